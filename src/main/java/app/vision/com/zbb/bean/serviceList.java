/*
 * Models one service line in a package's service list. It holds identity and category links, a
 * quantity, a custom price, unit and room codes, and flags for editing, check boxes and membership
 * in the chosen set. It holds state only, with defaults of a quantity of 1, a service type of 1
 * and all flags false. Unlike packageList, it does not implement Serializable, so it cannot be
 * passed where a Serializable value is required.
 */
package app.vision.com.zbb.bean;

public class serviceList {
    /**套餐服务集合
     * 代表其属于哪一个集合
     */
    private int serviceCatagory;
    private String id;
/**
 * category, type and sort are typed Object, so any value can be assigned, and callers must check
 * the runtime type before use.
 */
private Object category;
/**
 * A float defaulting to 1.0, so fractional quantities are allowed and no lower bound is enforced.
 */
private float serviceCount=1.00f;

    /**
     * Accessed through both isNewRecord/setNewRecord and isIsNewRecord/setIsNewRecord; all four
     * read or write this one field.
     */
    private boolean isNewRecord;
    private Object remarks;
    private Object createDate;
    private Object updateDate;
    private Object materialsplus;
    private Object type;
    private String name;
    private int unitType;
    private String intro;
    private Object sort;
    /**
     * The only price field in this bean; it defaults to 0.0 until set.
     */
    private double cusPrice;
    private int roomType;

    /**
     * 是否可编辑
     */
    private boolean isAdd=false;

    /**
     *复选框是否显示
     */
    private boolean isShowCheckImg=false;

    /**
     * Defaults to 1, and setServiceType accepts any int without a check.
     */
    private int  serviceType=1;

    /**
     * 是否添加到所选集合 默认没有
     */
    private boolean isExistServiceList=false;

    public boolean isExistServiceList() {
        return isExistServiceList;
    }

    public void setExistServiceList(boolean existServiceList) {
        isExistServiceList = existServiceList;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public boolean isShowCheckImg() {
        return isShowCheckImg;
    }

    public void setShowCheckImg(boolean showCheckImg) {
        isShowCheckImg = showCheckImg;
    }

    /**
     * Returns checkType, which is declared further down and starts as false.
     */
    public boolean isCheckType() {
        return checkType;
    }

    public void setCheckType(boolean checkType) {
        this.checkType = checkType;
    }

    /**
     * 1. 单复选框未操作之前，不知道是新增还是修改
     * 2.只有两种状态 1.新增。2.修改
     */
    private boolean checkType=false;

    /**
     * A plain int, and nothing here checks it against any known set of collections.
     */
    public int getServiceCatagory() {
        return serviceCatagory;
    }

    public void setServiceCatagory(int serviceCatagory) {
        this.serviceCatagory = serviceCatagory;
    }

    public float getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(float serviceCount) {
        this.serviceCount = serviceCount;
    }

    public Object getCategory() {
        return category;
    }

    public void setCategory(Object category) {
        this.category = category;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A second getter for isNewRecord that returns the same value as isNewRecord().
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getMaterialsplus() {
        return materialsplus;
    }

    public void setMaterialsplus(Object materialsplus) {
        this.materialsplus = materialsplus;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public double getCusPrice() {
        return cusPrice;
    }

    public void setCusPrice(double cusPrice) {
        this.cusPrice = cusPrice;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }
}
