/*
 * Holds one wide, flat record of strings, numbers and flags, plus two SKU lists and several nested
 * objects for categories, a merchant, a specification and another record of the same type. The
 * accessors read or assign fields directly, so values are stored exactly as given and nothing is
 * derived or checked. Several facts appear in two forms, such as categorya beside categoryaName
 * and unitType beside unitTypeName, and setting one never updates the other. Unset fields keep
 * Java defaults of 0, 0.0, false or null. Because materials is itself a DataBean, records can
 * nest.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class shape.
 * Adding, removing or retyping any member or nested type changes that id and makes older
 * serialized instances fail to load.
 */
public class DataBean implements Serializable {

    private String activityId;
    /**
     * The max and min are stored independently, and nothing keeps activityPriceMin at or below
     * activityPriceMax.
     */
    private double activityPriceMax;
    private double activityPriceMin;
    /**
     * An int that defaults to 0, so 0 also covers a type that was never set.
     */
    private int activityType;
    /**
     * Starts false and changes through setAdd.
     */
    private boolean add;
    /**
     * This flag, like installationFlag, logisticsFlag, upperFlag and upstairsFlag, is a String
     * rather than a boolean, so its values are compared as text.
     */
    private String allDeliverFlag;
    private String applicableArea;
    /**
     * Reference held as given, and null until set.
     */
    private AttrClassification attrClassification;
    /**
     * Untyped number as parsed: callers compare its text with "3" and "3.0".
     */
    private Object beforeUnitType;
    /**
     * Plain brand text, independent of yzbMerchant.getBrandName().
     */
    private String brandName;
    /**
     * A float, so fractional quantities fit, but with only about seven significant digits:
     * 16777217 stored here reads back as 16777216.
     */
    private float buyCount;
    private String buyRemarks;
    private String capacity;
    /**
     * category is a single String, while categorya to categoryc hold the nested levels, and no
     * link is kept between them.
     */
    private String caseStyleName;
    private String category;
    /**
     * The nested object and categoryaName below are separate fields. Setting one leaves the other
     * unchanged, so the two can name different categories.
     */
    private CategoryaBean categorya;
    private String categoryaName;
    /**
     * Level b follows the same pairing: categoryb sits beside categorybName, and each is set on
     * its own.
     */
    private CategorybBean categoryb;
    private String categorybName;
    /**
     * Level c follows the same rule, and categorycName is not read from categoryc.getName().
     */
    private CategorycBean categoryc;
    private String categorycName;
    /**
     * Selection flag, false until setChoice(true).
     */
    private boolean choice;
    private String content;
    /**
     * A whole-number count, unlike the float fields buyCount and num; all three are separate
     * fields.
     */
    private int count;
    /**
     * A double, so amounts are approximate: 0.1 + 0.2 gives 0.30000000000000004, and totals built
     * by repeated addition can drift by such tiny amounts.
     */
    private double cusPrice;
    /**
     * energyLabel, productTypeIdentification and linkType are ints with no range check, so
     * negative values are stored as given.
     */
    private int energyLabel;
    /**
     * Three packaging dimensions are text while exPackagingSize is an int. Multiplying the
     * dimensions needs parsing first, and Double.parseDouble throws on null or non-numeric text.
     */
    private String exPackagingHigh;
    private String exPackagingLong;
    private int exPackagingSize;
    private String exPackagingWide;
    private String id;
    /**
     * image, imageUrl and images are three separate strings. images is one String, not a list, and
     * this class does no splitting.
     */
    private String image;
    private String imageUrl;
    private String images;
    /**
     * Held as text, so ordering by it compares characters and puts "10" before "9".
     */
    private String index;
    private String installationFlag;
    /**
     * Named like flags but typed int, so any value, not just 0 or 1, can be stored.
     */
    private int isOneSell;
    private int isSelfSupport;
    private int linkType;
    private String logisticsFlag;
    private String marketId;
    /**
     * This list and materialsSkuList are held independently. Each setter stores the list reference
     * it is given, so a caller's later edits to that list show up here.
     */
    private List<SkuBean> marketingMaterialsSkuList;
    /**
     * Same type as the enclosing class, so one record can contain another, and a walk through
     * repeated getMaterials() calls ends only at null. Java serialization writes the nested record
     * too, writing each shared object once.
     */
    private DataBean materials;
    /**
     * Flat values held beside the materials object; neither is read from it.
     */
    private String materialsId;
    private String materialsName;
    private List<SkuBean> materialsSkuList;
    /**
     * Untyped number as parsed: callers compare its text with "2" and "2.0".
     */
    private Object materialsType;
    /**
     * Kept apart from subsidy and subsidyRatio, and no method here applies the ratio or caps
     * anything by this amount.
     */
    private double maxSubsidyAmount;
    /**
     * Merchant details are flat strings here, separate from the nested yzbMerchant object; setting
     * yzbMerchant does not fill them.
     */
    private String merchantAddress;
    private String merchantHeadUrl;
    private String merchantId;
    private String merchantMobile;
    private String merchantName;
    private String merchantRealName;
    private String merchantServicephone;
    private String merchantUserName;
    /**
     * Outer name, separate from materialsName, the nested category names and yzbMerchant's
     * brandName.
     */
    private String name;
    /**
     * A second float quantity beside buyCount and count; as with buyCount, 0.1f stored here is
     * only close to 0.1.
     */
    private float num;
    private double plusPrice;
    /**
     * Every price field is a primitive double except priceCustom, so each reads 0.0 when never set
     * and cannot show that a value is missing.
     */
    private double price;
    private double priceCost;
    /**
     * A boxed Double, unlike its neighbours, so it can hold null. Assigning a null
     * getPriceCustom() result to a double throws NullPointerException through auto-unboxing.
     */
    private Double priceCustom;
    private double priceSell;
    /**
     * Range pairs such as priceSellMin and priceSellMax are stored as given, and nothing checks
     * that the min is at or below the max.
     */
    private double priceSellMax;
    private double priceSellMin;
    /**
     * priceShow, with its own Min and Max, is a separate set from the priceSell fields, and no
     * field here is computed from another.
     */
    private double priceShow;
    private double priceShowMax;
    private double priceShowMin;
    private double priceSupplyMax;
    /**
     * A second supply range: priceSupplyMin2 and priceSupplyMax2 are independent of priceSupplyMin
     * and priceSupplyMax.
     */
    private double priceSupplyMax2;
    private double priceSupplyMin;
    private double priceSupplyMin2;
    /**
     * One String, not a structured map, and this class does not parse it.
     */
    private String productParamAttr;
    private int productTypeIdentification;
    /**
     * A long, so values beyond the int limit of 2147483647 fit; the class attaches no unit to it.
     */
    private long promotionalTime;
    private String recevingTerm;
    /**
     * remarks, remarks2 and remarks3 are three unrelated strings, and none falls back to another
     * when it is null.
     */
    private String remarks;
    private String remarks2;
    private String remarks3;
    /**
     * An int: adding 1 to 2147483647 before calling setSaleNum wraps to -2147483648.
     */
    private int saleNum;
    /**
     * Starts false and changes through setSave.
     */
    private boolean save;
    private String skuAttr;
    private String skuCode;
    /**
     * An int stored apart from the two SKU lists, and it is not updated when those lists change.
     */
    private int skuFlag;
    /**
     * Reads 0 on a new instance, so 0 also covers a status that was never set.
     */
    private int status;
    private int subsidy;
    /**
     * A double, so a ratio times an amount gives binary-rounded results; for example, 0.1 * 3
     * yields 0.30000000000000004.
     */
    private double subsidyRatio;
    private int type;
    /**
     * The typed counterpart of the untyped beforeUnitType. The two are separate fields, and
     * unitTypeName is a third, independent text form.
     */
    private int unitType;
    private String unitTypeName;
    private String upperFlag;
    private String upstairsFlag;
    private String url;
    /**
     * Weight as text; parsing it fails on null or non-numeric values.
     */
    private String weight;
    /**
     * Refers to the nested YzbMerchantBean below, which holds only a brand name and an id.
     */
    private YzbMerchantBean yzbMerchant;
    /**
     * Resolves to this class's nested YzbSpecificationBean, not directly to the package-level
     * class of the same name.
     */
    private YzbSpecificationBean yzbSpecification;
    /**
     * A separate name string, not derived from yzbSpecification.
     */
    private String yzbSpecificationName;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public double getActivityPriceMax() {
        return activityPriceMax;
    }

    public void setActivityPriceMax(double activityPriceMax) {
        this.activityPriceMax = activityPriceMax;
    }

    public double getActivityPriceMin() {
        return activityPriceMin;
    }

    public void setActivityPriceMin(double activityPriceMin) {
        this.activityPriceMin = activityPriceMin;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getAllDeliverFlag() {
        return allDeliverFlag;
    }

    public void setAllDeliverFlag(String allDeliverFlag) {
        this.allDeliverFlag = allDeliverFlag;
    }

    public String getApplicableArea() {
        return applicableArea;
    }

    public void setApplicableArea(String applicableArea) {
        this.applicableArea = applicableArea;
    }

    public AttrClassification getAttrClassification() {
        return attrClassification;
    }

    public void setAttrClassification(AttrClassification attrClassification) {
        this.attrClassification = attrClassification;
    }

    /**
     * Returns the stored object unchanged; casting it without checking its runtime class can throw
     * ClassCastException.
     */
    public Object getBeforeUnitType() {
        return beforeUnitType;
    }

    public void setBeforeUnitType(Object beforeUnitType) {
        this.beforeUnitType = beforeUnitType;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public float getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(float buyCount) {
        this.buyCount = buyCount;
    }

    public String getBuyRemarks() {
        return buyRemarks;
    }

    public void setBuyRemarks(String buyRemarks) {
        this.buyRemarks = buyRemarks;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getCaseStyleName() {
        return caseStyleName;
    }

    public void setCaseStyleName(String caseStyleName) {
        this.caseStyleName = caseStyleName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public CategoryaBean getCategorya() {
        return categorya;
    }

    public void setCategorya(CategoryaBean categorya) {
        this.categorya = categorya;
    }

    public String getCategoryaName() {
        return categoryaName;
    }

    public void setCategoryaName(String categoryaName) {
        this.categoryaName = categoryaName;
    }

    public CategorybBean getCategoryb() {
        return categoryb;
    }

    public void setCategoryb(CategorybBean categoryb) {
        this.categoryb = categoryb;
    }

    public String getCategorybName() {
        return categorybName;
    }

    public void setCategorybName(String categorybName) {
        this.categorybName = categorybName;
    }

    public CategorycBean getCategoryc() {
        return categoryc;
    }

    public void setCategoryc(CategorycBean categoryc) {
        this.categoryc = categoryc;
    }

    public String getCategorycName() {
        return categorycName;
    }

    public void setCategorycName(String categorycName) {
        this.categorycName = categorycName;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getCusPrice() {
        return cusPrice;
    }

    public void setCusPrice(double cusPrice) {
        this.cusPrice = cusPrice;
    }

    public int getEnergyLabel() {
        return energyLabel;
    }

    public void setEnergyLabel(int energyLabel) {
        this.energyLabel = energyLabel;
    }

    public String getExPackagingHigh() {
        return exPackagingHigh;
    }

    public void setExPackagingHigh(String exPackagingHigh) {
        this.exPackagingHigh = exPackagingHigh;
    }

    public String getExPackagingLong() {
        return exPackagingLong;
    }

    public void setExPackagingLong(String exPackagingLong) {
        this.exPackagingLong = exPackagingLong;
    }

    public int getExPackagingSize() {
        return exPackagingSize;
    }

    public void setExPackagingSize(int exPackagingSize) {
        this.exPackagingSize = exPackagingSize;
    }

    public String getExPackagingWide() {
        return exPackagingWide;
    }

    public void setExPackagingWide(String exPackagingWide) {
        this.exPackagingWide = exPackagingWide;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getInstallationFlag() {
        return installationFlag;
    }

    public void setInstallationFlag(String installationFlag) {
        this.installationFlag = installationFlag;
    }

    public int getIsOneSell() {
        return isOneSell;
    }

    public void setIsOneSell(int isOneSell) {
        this.isOneSell = isOneSell;
    }

    public int getIsSelfSupport() {
        return isSelfSupport;
    }

    public void setIsSelfSupport(int isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLogisticsFlag() {
        return logisticsFlag;
    }

    public void setLogisticsFlag(String logisticsFlag) {
        this.logisticsFlag = logisticsFlag;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public List<SkuBean> getMarketingMaterialsSkuList() {
        return marketingMaterialsSkuList;
    }

    public void setMarketingMaterialsSkuList(List<SkuBean> marketingMaterialsSkuList) {
        this.marketingMaterialsSkuList = marketingMaterialsSkuList;
    }

    /**
     * Returns the nested record itself, not a copy, so changes made through it affect this
     * record's materials.
     */
    public DataBean getMaterials() {
        return materials;
    }

    public void setMaterials(DataBean materials) {
        this.materials = materials;
    }

    public String getMaterialsId() {
        return materialsId;
    }

    public void setMaterialsId(String materialsId) {
        this.materialsId = materialsId;
    }

    public String getMaterialsName() {
        return materialsName;
    }

    public void setMaterialsName(String materialsName) {
        this.materialsName = materialsName;
    }

    public List<SkuBean> getMaterialsSkuList() {
        return materialsSkuList;
    }

    /**
     * Stores the list passed in, not a copy.
     */
    public void setMaterialsSkuList(List<SkuBean> materialsSkuList) {
        this.materialsSkuList = materialsSkuList;
    }

    /**
     * As with getBeforeUnitType, the result is untyped, so check instanceof before casting.
     */
    public Object getMaterialsType() {
        return materialsType;
    }

    public void setMaterialsType(Object materialsType) {
        this.materialsType = materialsType;
    }

    public double getMaxSubsidyAmount() {
        return maxSubsidyAmount;
    }

    public void setMaxSubsidyAmount(double maxSubsidyAmount) {
        this.maxSubsidyAmount = maxSubsidyAmount;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getMerchantHeadUrl() {
        return merchantHeadUrl;
    }

    public void setMerchantHeadUrl(String merchantHeadUrl) {
        this.merchantHeadUrl = merchantHeadUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantMobile() {
        return merchantMobile;
    }

    public void setMerchantMobile(String merchantMobile) {
        this.merchantMobile = merchantMobile;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantRealName() {
        return merchantRealName;
    }

    public void setMerchantRealName(String merchantRealName) {
        this.merchantRealName = merchantRealName;
    }

    public String getMerchantServicephone() {
        return merchantServicephone;
    }

    public void setMerchantServicephone(String merchantServicephone) {
        this.merchantServicephone = merchantServicephone;
    }

    public String getMerchantUserName() {
        return merchantUserName;
    }

    public void setMerchantUserName(String merchantUserName) {
        this.merchantUserName = merchantUserName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public double getPlusPrice() {
        return plusPrice;
    }

    public void setPlusPrice(double plusPrice) {
        this.plusPrice = plusPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceCost() {
        return priceCost;
    }

    public void setPriceCost(double priceCost) {
        this.priceCost = priceCost;
    }

    /**
     * Can return null, unlike every primitive price getter here.
     */
    public Double getPriceCustom() {
        return priceCustom;
    }

    public void setPriceCustom(Double priceCustom) {
        this.priceCustom = priceCustom;
    }

    public double getPriceSell() {
        return priceSell;
    }

    public void setPriceSell(double priceSell) {
        this.priceSell = priceSell;
    }

    public double getPriceSellMax() {
        return priceSellMax;
    }

    public void setPriceSellMax(double priceSellMax) {
        this.priceSellMax = priceSellMax;
    }

    public double getPriceSellMin() {
        return priceSellMin;
    }

    public void setPriceSellMin(double priceSellMin) {
        this.priceSellMin = priceSellMin;
    }

    public double getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(double priceShow) {
        this.priceShow = priceShow;
    }

    public double getPriceShowMax() {
        return priceShowMax;
    }

    public void setPriceShowMax(double priceShowMax) {
        this.priceShowMax = priceShowMax;
    }

    public double getPriceShowMin() {
        return priceShowMin;
    }

    public void setPriceShowMin(double priceShowMin) {
        this.priceShowMin = priceShowMin;
    }

    public double getPriceSupplyMax() {
        return priceSupplyMax;
    }

    public void setPriceSupplyMax(double priceSupplyMax) {
        this.priceSupplyMax = priceSupplyMax;
    }

    public double getPriceSupplyMax2() {
        return priceSupplyMax2;
    }

    public void setPriceSupplyMax2(double priceSupplyMax2) {
        this.priceSupplyMax2 = priceSupplyMax2;
    }

    public double getPriceSupplyMin() {
        return priceSupplyMin;
    }

    public void setPriceSupplyMin(double priceSupplyMin) {
        this.priceSupplyMin = priceSupplyMin;
    }

    public double getPriceSupplyMin2() {
        return priceSupplyMin2;
    }

    public void setPriceSupplyMin2(double priceSupplyMin2) {
        this.priceSupplyMin2 = priceSupplyMin2;
    }

    public String getProductParamAttr() {
        return productParamAttr;
    }

    public void setProductParamAttr(String productParamAttr) {
        this.productParamAttr = productParamAttr;
    }

    public int getProductTypeIdentification() {
        return productTypeIdentification;
    }

    public void setProductTypeIdentification(int productTypeIdentification) {
        this.productTypeIdentification = productTypeIdentification;
    }

    public long getPromotionalTime() {
        return promotionalTime;
    }

    public void setPromotionalTime(long promotionalTime) {
        this.promotionalTime = promotionalTime;
    }

    public String getRecevingTerm() {
        return recevingTerm;
    }

    public void setRecevingTerm(String recevingTerm) {
        this.recevingTerm = recevingTerm;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks2() {
        return remarks2;
    }

    public void setRemarks2(String remarks2) {
        this.remarks2 = remarks2;
    }

    public String getRemarks3() {
        return remarks3;
    }

    public void setRemarks3(String remarks3) {
        this.remarks3 = remarks3;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public String getSkuAttr() {
        return skuAttr;
    }

    public void setSkuAttr(String skuAttr) {
        this.skuAttr = skuAttr;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public int getSkuFlag() {
        return skuFlag;
    }

    public void setSkuFlag(int skuFlag) {
        this.skuFlag = skuFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(int subsidy) {
        this.subsidy = subsidy;
    }

    public double getSubsidyRatio() {
        return subsidyRatio;
    }

    public void setSubsidyRatio(double subsidyRatio) {
        this.subsidyRatio = subsidyRatio;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public void setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
    }

    public String getUpperFlag() {
        return upperFlag;
    }

    public void setUpperFlag(String upperFlag) {
        this.upperFlag = upperFlag;
    }

    public String getUpstairsFlag() {
        return upstairsFlag;
    }

    public void setUpstairsFlag(String upstairsFlag) {
        this.upstairsFlag = upstairsFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public YzbMerchantBean getYzbMerchant() {
        return yzbMerchant;
    }

    public void setYzbMerchant(YzbMerchantBean yzbMerchant) {
        this.yzbMerchant = yzbMerchant;
    }

    public YzbSpecificationBean getYzbSpecification() {
        return yzbSpecification;
    }

    public void setYzbSpecification(YzbSpecificationBean yzbSpecification) {
        this.yzbSpecification = yzbSpecification;
    }

    public String getYzbSpecificationName() {
        return yzbSpecificationName;
    }

    public void setYzbSpecificationName(String yzbSpecificationName) {
        this.yzbSpecificationName = yzbSpecificationName;
    }

    /**
     * Category level a, with an id and a name, separate from categoryaName on the outer class.
     */
    public static class CategoryaBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Level b has the same id and name shape as level a but is a distinct type.
     */
    public static class CategorybBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Level c is likewise a distinct type despite the shared shape.
     */
    public static class CategorycBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * An id and name pair, separate from YzbMerchantBean, which holds a brand name in place of a
     * name.
     */
    public static class MerchantBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds a brand name and an id; this brandName is independent of the outer brandName field.
     */
    public static class YzbMerchantBean implements Serializable {

        private String brandName;
        private String id;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Declares no members and inherits all of them from the package-level YzbSpecificationBean.
     * The full name is needed because the nested class's own simple name would otherwise refer to
     * itself.
     */
    public static class YzbSpecificationBean extends app.vision.com.zbb.bean.YzbSpecificationBean implements Serializable {
    }
}
