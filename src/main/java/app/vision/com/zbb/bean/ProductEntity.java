/*
 * Holds one product or material line as a Serializable object made of plain getters and setters.
 * It carries three prices as doubles, a float quantity, several boolean flags for selection and
 * check-box display, and nested objects for the product category and a material template. No
 * accessor derives or validates anything: each reads or writes one field. Two getters share a
 * field, since getMerchantBrandName and getBrandName both return merchantBrandName, which only
 * setMerchantBrandName writes.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

/**
 * Because the class is Serializable, every non-transient field, including category,
 * yzbFreeTemplate and whatever Object sits in beforeUnitType, must itself be serializable at run
 * time, or writing the object throws NotSerializableException.
 */
@SuppressWarnings("all")
public class ProductEntity implements Serializable {
    /**
     * productCategory : 管理类
     * productPackageName : 样品测土
     * productName : 三天以内
     * productImg : ""
     * productPrice : 价格
     * productUnit : 单位
     * productRemark : 备注
     * productNum : 数量
     */

    private String productCategory;
    private String productPackageName;
    private String productName;
    private String productImg;
    //价格
    private double productPrice;
    //+商户价
    private double productPriceCustom;
    //+进货价
    private double productPriceShow;

    private int productUnit;
    private String productRemark;
    /**
     * Quantity is a float, so fractional amounts such as 2.5 are allowed; float keeps only about
     * seven significant digits.
     */
    private float productNum;
    //+是否一件代发 0:不支持 1:支持
    private int isOneSell;
    //是否选中
    private boolean isSelected;
    //物料下单带搭配物料种类切换（true:默认搭配 false:自定义搭配）
    private boolean isSelectedMaterial;

    /**
     * Returns the same field as getBrandName; the only writer of that field is
     * setMerchantBrandName.
     */
    public String getMerchantBrandName() {
        return merchantBrandName;
    }

    //品牌名称
    private String merchantBrandName;

    /**
     * Reads the getOrderType field declared further down; it defaults to 0, which per its field
     * note is the normal ordering mode.
     */
    public int getGetOrderType() {
        return getOrderType;
    }

    public void setGetOrderType(int getOrderType) {
        this.getOrderType = getOrderType;
    }

    //是否自定义搭配
    private boolean isCustomMaterilas;
    //选择的材料清单是哪个item
    private String packageType = "1";
    private int materialsUnit = 0;
    //材料清单详情
    private String materDatailsUrl;
    //添加的商品所属类别
    private ProductCategoryEntity category;
    //购物车界面的勾选图标是否展示
    private boolean isShowCheckImg = false;
    //已添加的商品，全选时用到的变量标识
    private boolean checkType = false;
    //是否是材料清单
    private boolean isMaterial;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuAttr() {
        return skuAttr;
    }

    public void setSkuAttr(String skuAttr) {
        this.skuAttr = skuAttr;
    }

    private String skuId;
    private String skuAttr;

    /**
     * Typed as Object, so callers must cast the value they read back; nothing checks its type when
     * it is set.
     */
    public Object getBeforeUnitType() {
        return beforeUnitType;
    }

    public void setBeforeUnitType(Object beforeUnitType) {
        this.beforeUnitType = beforeUnitType;
    }

    //材料清单id，商品只有自定义搭配时为空或者null
    private String materialsId;
    private Object beforeUnitType;
    /**
     * An int that defaults to 0; no accessor limits its range.
     */
    private int materialsType;
    //物料ID、名称、物料单位类型id、物料图片、物料最小单位类型名称、物料最小单位、该物料总单价、物料数量、标准说明
    private FreedomMaterialsResult.YzbFreeTemplateBean yzbFreeTemplate;
    //修改传给后台的name
    private String packageCategory;
    //区分是商品还是服务
    private boolean isAdd;
    /**
     * Both int flags default to 0, so an entity that never had them set behaves as their 0 case.
     */
    private int isSelfSupport;//0:0供货价 1:供货价
    private int productTypeIdentification;//0= 自营packageCategory 订购单价 1=自营materials 真采指导价
    private int subsidy;

    public int getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(int subsidy) {
        this.subsidy = subsidy;
    }

    public int getProductTypeIdentification() {
        return productTypeIdentification;
    }

    public void setProductTypeIdentification(int productTypeIdentification) {
        this.productTypeIdentification = productTypeIdentification;
    }

    public int getIsSelfSupport() {
        return isSelfSupport;
    }

    public void setIsSelfSupport(int isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    //0:普通下单方式 1:服务采购指导价下单
    private int getOrderType;

    public int getMaterialsType() {
        return materialsType;
    }

    public void setMaterialsType(int materialsType) {
        this.materialsType = materialsType;
    }

    /**
     * Lists most fields but leaves out merchantBrandName, skuId, skuAttr, beforeUnitType,
     * materialsType, isSelfSupport, productTypeIdentification, subsidy and getOrderType, so those
     * do not show in its output; category and yzbFreeTemplate appear through their own toString.
     */
    @Override
    public String toString() {
        return "ProductEntity{" +
                "productCategory='" + productCategory + '\'' +
                ", productPackageName='" + productPackageName + '\'' +
                ", productName='" + productName + '\'' +
                ", productImg='" + productImg + '\'' +
                ", productPrice=" + productPrice +
                ", productPriceCustom=" + productPriceCustom +
                ", productPriceShow=" + productPriceShow +
                ", productUnit=" + productUnit +
                ", productRemark='" + productRemark + '\'' +
                ", productNum=" + productNum +
                ", isOneSell=" + isOneSell +
                ", isSelected=" + isSelected +
                ", isSelectedMaterial=" + isSelectedMaterial +
                ", isCustomMaterilas=" + isCustomMaterilas +
                ", packageType='" + packageType + '\'' +
                ", materialsUnit=" + materialsUnit +
                ", materDatailsUrl='" + materDatailsUrl + '\'' +
                ", category=" + category +
                ", isShowCheckImg=" + isShowCheckImg +
                ", checkType=" + checkType +
                ", isMaterial=" + isMaterial +
                ", materialsId='" + materialsId + '\'' +
                ", yzbFreeTemplate=" + yzbFreeTemplate +
                ", packageCategory='" + packageCategory + '\'' +
                ", isAdd=" + isAdd +
                '}';
    }

    /**
     * A second name for the brand getter; it reads merchantBrandName, the same field as
     * getMerchantBrandName.
     */
    public String getBrandName() {
        return merchantBrandName;
    }

    public void setMerchantBrandName(String merchantBrandName) {
        this.merchantBrandName = merchantBrandName;
    }

    /**
     * The boolean flags follow the JavaBean pattern with the "is" prefix dropped from the setter,
     * so for example setAdd writes isAdd.
     */
    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public FreedomMaterialsResult.YzbFreeTemplateBean getYzbFreeTemplate() {
        return yzbFreeTemplate;
    }

    public void setYzbFreeTemplate(FreedomMaterialsResult.YzbFreeTemplateBean yzbFreeTemplate) {
        this.yzbFreeTemplate = yzbFreeTemplate;
    }

    public String getPackageCategory() {
        return packageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        this.packageCategory = packageCategory;
    }

    public String getMaterialsId() {
        return materialsId;
    }

    public void setMaterialsId(String materialsId) {
        this.materialsId = materialsId;
    }

    /**
     * Reports the isMaterial flag; nothing ties it to materialsId or yzbFreeTemplate, so callers
     * must keep them in step.
     */
    public boolean isMaterial() {
        return isMaterial;
    }

    public void setMaterial(boolean material) {
        isMaterial = material;
    }

    public boolean isCheckType() {
        return checkType;
    }

    public void setCheckType(boolean checkType) {
        this.checkType = checkType;
    }

    public boolean isShowCheckImg() {
        return isShowCheckImg;
    }

    public void setShowCheckImg(boolean showCheckImg) {
        isShowCheckImg = showCheckImg;
    }

    public ProductCategoryEntity getCategory() {
        return category;
    }

    public void setCategory(ProductCategoryEntity category) {
        this.category = category;
    }

    public String getMaterDatailsUrl() {
        return materDatailsUrl;
    }

    public void setMaterDatailsUrl(String materDatailsUrl) {
        this.materDatailsUrl = materDatailsUrl;
    }

    public int getMaterialsUnit() {
        return materialsUnit;
    }

    public void setMaterialsUnit(int materialsUnit) {
        this.materialsUnit = materialsUnit;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public boolean isCustomMaterilas() {
        return isCustomMaterilas;
    }

    public void setCustomMaterilas(boolean customMaterilas) {
        isCustomMaterilas = customMaterilas;
    }

    public boolean isSelectedMaterial() {
        return isSelectedMaterial;
    }

    public void setSelectedMaterial(boolean selectedMaterial) {
        isSelectedMaterial = selectedMaterial;
    }

    /**
     * Returns the stored price as is; the custom and show prices are separate fields and are not
     * combined here.
     */
    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public int getProductUnit() {
        return productUnit;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getProductPackageName() {
        return productPackageName;
    }

    public void setProductPackageName(String productPackageName) {
        this.productPackageName = productPackageName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public double getProductPriceCustom() {
        return productPriceCustom;
    }

    public void setProductPriceCustom(double productPriceCustom) {
        this.productPriceCustom = productPriceCustom;
    }

    public double getProductPriceShow() {
        return productPriceShow;
    }

    public void setProductPriceShow(double productPriceShow) {
        this.productPriceShow = productPriceShow;
    }

    public void setProductUnit(int productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductRemark() {
        return productRemark;
    }

    public void setProductRemark(String productRemark) {
        this.productRemark = productRemark;
    }

    /**
     * Returns the float quantity unchanged; callers that need a whole count must round it
     * themselves.
     */
    public float getProductNum() {
        return productNum;
    }

    public void setProductNum(float productNum) {
        this.productNum = productNum;
    }

    public int getIsOneSell() {
        return isOneSell;
    }

    public void setIsOneSell(int isOneSell) {
        this.isOneSell = isOneSell;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
