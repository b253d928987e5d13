/*
 * Models one material line of a package list as it is edited on screen. It holds identity and
 * package links, several price fields, a quantity, unit and room codes, and flags for check boxes,
 * selection and navigation. All of it is plain state with accessors plus field defaults: a
 * quantity of 1, a package type of "1", a navigation type of 1 and a list position of -1. Some
 * concepts are held twice in different fields, such as costPrice and priceCost or count and
 * materialsCount, so callers must pick one and use it consistently.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

/**
 * 套餐列表
 */

public class packageList implements Serializable {
    /**
     * category and categorya are separate strings with separate accessors; nothing here copies one
     * into the other.
     */
    private String category;
    private String categorya;
    /**
     * Like unitTypePosition, this is stored as given, with no range check against any list.
     */
    private int index;
    private int unitTypePosition;
    //品牌名称
    private String  materialsBrandName;
    /**
     * costPrice uses getCostPrice and setCostPrice, while priceCost uses getPriceCost and
     * setPriceCost; the two fields hold independent values.
     */
    private double costPrice;
    /**
     * The count is a String and materialsCount is a float; setting one does not update the other.
     */
    private String count;
    private int type;

    //1.未操作之前不确定是新增还是修改2.只有两种状态 新增或者修改
    private boolean checkType= false;
    /**
     * unitType and materialsUnit are separate int codes, and nothing here maps one to the other.
     */
    private int unitType;
    private int roomType;
    private String id;
    /**
     * Read through both isNewRecord and isIsNewRecord, and written through both setNewRecord and
     * setIsNewRecord; all four act on this one field.
     */
    private boolean isNewRecord;
    /**
     * remarks, createDate, updateDate and materialsplus are typed Object, so they hold whatever
     * value is assigned; serializing the bean requires each of them to be serializable or null.
     */
    private Object remarks;
    private Object createDate;
    private Object updateDate;
    private Object materialsplus;
    /**
     * name and materialsName are two separate strings, each with its own accessors.
     */
    private String name;
    /**
     * 复选框是否显示
     */
    private boolean isShowCheckImg=false;
    /**
     * 是否添加到清单列表
     */
    private boolean isExistPackageList=false;

    /**
     * 自定义价格
     */
    private double price=0.00;

    /**
     *移动套餐清单的物料类型
     */
    private String packageType = "1";

    /**
     * Starts at -1, which is not a valid list index, until a position is set.
     */
    private int  currentMatPosition=-1;

    private boolean isAdd=false;
    //数量
    private float materialsCount=1.00f;
    private String materialsImg;
    private String materDetailsUrl;
    /**
     * packagePrice is independent of the per-material price fields; nothing here sums or derives
     * it.
     */
    private double packagePrice;

    private String packageCategory;//套餐机制
    private String packageId;//套包主键id
    private String materialsId;
    private String categoryName;//名称
    private String packageMatCategory;
    private double priceCost;//成本价
    /**
     * Written by setPriceCustom but read only through getPriceSellMin; there is no getPriceCustom.
     */
    private double priceCustom;//自定义价格
    private double priceSell;//最终销售价
    private double priceShow;//展示价
    private String yzbSpecification;//规格
    /**
     * An int rather than a boolean, so values other than 0 and 1 are accepted without any check.
     */
    private int isOneSell;//是否允许单卖 1:是  0:否
    private int materialsUnit;//单位
    /**
     * isChoiceMaterials and isExistPackageList are separate flags; setting one leaves the other
     * unchanged.
     */
    private boolean isChoiceMaterials;//是否被选择
    private boolean isCustomMaterials;//是否为自定义物料

    public int getIsOneSell() {
        return isOneSell;
    }

    public void setIsOneSell(int isOneSell) {
        this.isOneSell = isOneSell;
    }

    public String getYzbSpecification() {
        return yzbSpecification;
    }

    public void setYzbSpecification(String yzbSpecification) {
        this.yzbSpecification = yzbSpecification;
    }

    /**
     * This getter returns priceCustom, the value stored by setPriceCustom.
     */
    public double getPriceSellMin() {
        return priceCustom;
    }

    public void setPriceCustom(double priceCustom) {
        this.priceCustom = priceCustom;
    }


    public boolean isShowCheckImg() {
        return isShowCheckImg;
    }

    public void setShowCheckImg(boolean showCheckImg) {
        isShowCheckImg = showCheckImg;
    }

    public boolean isCheckType() {
        return checkType;
    }

    public void setCheckType(boolean checkType) {
        this.checkType = checkType;
    }

    public String getMaterDetailsUrl() {
        return materDetailsUrl;
    }

    public void setMaterDetailsUrl(String materDetailsUrl) {
        this.materDetailsUrl = materDetailsUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    private String merchantId;



    public String getPackageCategory() {
        return packageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        this.packageCategory = packageCategory;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public double getPriceCost() {
        return priceCost;
    }

    public void setPriceCost(double priceCost) {
        this.priceCost = priceCost;
    }

    public double getPriceSell() {
        return priceSell;
    }

    public void setPriceSell(double priceSell) {
        this.priceSell = priceSell;
    }

    public double getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(double priceShow) {
        this.priceShow = priceShow;
    }

    public String getPackageMatCategory() {
        return packageMatCategory;
    }

    public void setPackageMatCategory(String packageMatCategory) {
        this.packageMatCategory = packageMatCategory;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getMaterialsId() {
        return materialsId;
    }

    public void setMaterialsId(String materialsId) {
        this.materialsId = materialsId;
    }

    public boolean isExistPackageList() {
        return isExistPackageList;
    }

    public void setExistPackageList(boolean existPackageList) {
        isExistPackageList = existPackageList;
    }

    public boolean isChoiceMaterials() {
        return isChoiceMaterials;
    }

    public void setChoiceMaterials(boolean choiceMaterials) {
        isChoiceMaterials = choiceMaterials;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCategorya() {
        return categorya;
    }

    public void setCategorya(String categorya) {
        this.categorya = categorya;
    }

    public int getUnitTypePosition() {
        return unitTypePosition;
    }

    public void setUnitTypePosition(int unitTypePosition) {
        this.unitTypePosition = unitTypePosition;
    }

    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public int getCurrentMatPosition() {
        return currentMatPosition;
    }

    public void setCurrentMatPosition(int currentMatPosition) {
        this.currentMatPosition = currentMatPosition;
    }

    /**
     * Declared among the methods, but its default of 1 still applies to every new instance.
     */
    private int toType=1;//0-套包跳转 1-物料跳转

    public String getMaterialsName() {
        return materialsName;
    }

    public void setMaterialsName(String materialsName) {
        this.materialsName = materialsName;
    }

    private String materialsName;

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public boolean isCustomMaterials() {
        return isCustomMaterials;
    }

    public void setCustomMaterials(boolean customMaterials) {
        isCustomMaterials = customMaterials;
    }

    public String getMaterialsImg() {
        return materialsImg;
    }

    public void setMaterialsImg(String materialsImg) {
        this.materialsImg = materialsImg;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public int getMaterialsUnit() {
        return materialsUnit;
    }

    public void setMaterialsUnit(int materialsUnit) {
        this.materialsUnit = materialsUnit;
    }



    public String getMaterialsBrandName() {
        return materialsBrandName;
    }

    public void setMaterialsBrandName(String  materialsBrandName) {
        this.materialsBrandName = materialsBrandName;
    }

    /**
     * Returns the float quantity, which is 1.0 unless changed and is independent of the String
     * count.
     */
    public float getMaterialsCount() {
        return materialsCount;
    }

    public void setMaterialsCount(float materialsCount) {
        this.materialsCount = materialsCount;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    /**
     * Returns price, 0.0 by default; this is a different field from priceCustom, although both are
     * described as custom prices.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    /**
     * Returns the raw String, so callers must parse it and handle null or non-numeric text
     * themselves.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
