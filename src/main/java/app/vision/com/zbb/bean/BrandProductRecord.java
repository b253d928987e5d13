/*
 * Plain data holder for a brand or product listing with forty-four private fields and a getter and
 * setter for each, all direct reads and writes with no validation, defaults or derived values.
 * Thirteen fields are Strings and two are ints; the other twenty-nine are typed Object, so they
 * accept any value and a caller must check the runtime type before use. It implements Serializable
 * and extends nothing, and no method relates one field to another.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only while each Object field holds null or a
 * Serializable value; a non-serializable value in any of them makes writeObject throw
 * NotSerializableException.
 */
public class BrandProductRecord implements Serializable   {

    /**
     * id : 1
     * brandImg : 品牌图片
     * brandName : 品牌名称/注册商标
     * brandType : 品牌类型(需查询字典表)
     * checkStatus : 规范化检索
     * upperStatus : 上架状态（0：下架，1：上架）
     * merchantId : 商家id
     * createTime :
     * updateTime :
     * content : 介绍
     * delFlag : 0(逻辑删除)
     * sortNo : 排序，数字越大，最显眼最前面
     * brandManageQualifi : 品牌经营资质
     * remarks : 备注
     * brandProtection : (勾选) 品牌保护
     * productMerchant : (勾选) 产品提供商家
     * citySubstation : (主站品牌 品牌归属的分站id)
     * url : 系统展示链接
     * merchantName : 商家名称 模糊搜索
     * substationId : 归属分站id
     * groupName : 归属集团id : groupId
     * brandTypeName : 品牌类型名字 加盟代理商/投资品牌商/生产商/供货商/经营商/零售商
     * isFz : 是否是非资产(0是,1不是)
     * categoryaId : 分类
     * merchantType : 政府机构 银行金融 学校机构等
     * materialsCount : 产品下的物料个数
     * brandNames : 品牌查询(品牌名称,热门查询)
     * isStatistics : 是否查询分类数量统计
     * distanceMin : 定位 经度
     * distanceMax : 定位 纬度
     * distance : 定位 获得距离
     * praise : 用户点赞次数
     * productProtection : 产品保护
     * productNum : 用户获取产品素材数量
     * productNumMin : 按产品获取素材数量从小到大排列
     * productNumMax : 按产品获取素材数量从大到小排列
     * pariseSort : 按点赞量排序
     * longitude : 经度
     * latitude : 纬度
     * merchantAddress : 商户地址
     * serviceRegion : 服务区域
     * brandSort : 品牌排序（1：主站品牌；2：他站品牌；3：其他品牌）
     * brandProtectionList : 品牌保护列表名称
     * brandIdList : 品牌id列表接受参数
     */

    private String id;
    private String brandImg;
    private String brandName;
    private String brandType;
    /**
     * A String here, whereas BrandMerchantAuthInfo keeps its checkStatus as an int, so values from
     * the two classes must be converted before comparing; "2".equals(2) is false.
     */
    private String checkStatus;
    /**
     * Also text, so a status of 1 is held as "1" and must be compared with equals, not ==.
     */
    private String upperStatus;
    private String merchantId;
    /**
     * Typed Object, so the getter returns whatever was stored, a String, a number or null, and the
     * caller has to cast or check with instanceof.
     */
    private Object createTime;
    private Object updateTime;
    private String content;
    /**
     * Object rather than a number, so the runtime type depends on what was passed to setDelFlag;
     * compare only after converting to one type.
     */
    private Object delFlag;
    /**
     * Ordering records by this field needs a conversion to a number first; the class offers no
     * Comparable or comparator.
     */
    private Object sortNo;
    private Object brandManageQualifi;
    private Object remarks;
    private Object brandProtection;
    private Object productMerchant;
    private Object citySubstation;
    /**
     * Stored as plain text; nothing here checks that it is a usable link.
     */
    private String url;
    private String merchantName;
    /**
     * Object, as is citySubstation, while merchantId is a String; none of these ids are checked
     * against each other here.
     */
    private Object substationId;
    private Object groupName;
    private Object brandTypeName;
    /**
     * Object, so a flag may be held as a number or as text; checks must handle both, since
     * "0".equals(0) is false.
     */
    private Object isFz;
    private Object categoryaId;
    private Object merchantType;
    /**
     * One of only two int fields; an unset count reads as 0, the same as a real zero.
     */
    private int materialsCount;
    private Object brandNames;
    private Object isStatistics;
    private Object distanceMin;
    private Object distanceMax;
    /**
     * Kept as a String while distanceMin and distanceMax are Object, so none of the three can be
     * compared with another without converting each one first.
     */
    private String distance;
    private Object praise;
    private Object productProtection;
    /**
     * An int like materialsCount, while the related productNumMin and productNumMax are Object; no
     * code here keeps the three consistent.
     */
    private int productNum;
    private Object productNumMin;
    private Object productNumMax;
    private Object pariseSort;
    /**
     * Object, so a coordinate must be converted before any arithmetic, for example
     * Double.parseDouble("121.5") when it holds the text "121.5".
     */
    private Object longitude;
    private Object latitude;
    private String merchantAddress;
    private String serviceRegion;
    private Object brandSort;
    /**
     * Typed Object, not List, so a caller must check its runtime type before iterating; nothing
     * here casts or copies it.
     */
    private Object brandProtectionList;
    /**
     * Same as brandProtectionList: an Object that must be type-checked before any list use.
     */
    private Object brandIdList;

    /**
     * Returns the text id as stored, for example "1", so ids are compared with equals.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrandImg() {
        return brandImg;
    }

    public void setBrandImg(String brandImg) {
        this.brandImg = brandImg;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getUpperStatus() {
        return upperStatus;
    }

    public void setUpperStatus(String upperStatus) {
        this.upperStatus = upperStatus;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Object delFlag) {
        this.delFlag = delFlag;
    }

    public Object getSortNo() {
        return sortNo;
    }

    public void setSortNo(Object sortNo) {
        this.sortNo = sortNo;
    }

    public Object getBrandManageQualifi() {
        return brandManageQualifi;
    }

    public void setBrandManageQualifi(Object brandManageQualifi) {
        this.brandManageQualifi = brandManageQualifi;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getBrandProtection() {
        return brandProtection;
    }

    public void setBrandProtection(Object brandProtection) {
        this.brandProtection = brandProtection;
    }

    public Object getProductMerchant() {
        return productMerchant;
    }

    public void setProductMerchant(Object productMerchant) {
        this.productMerchant = productMerchant;
    }

    public Object getCitySubstation() {
        return citySubstation;
    }

    public void setCitySubstation(Object citySubstation) {
        this.citySubstation = citySubstation;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Object getSubstationId() {
        return substationId;
    }

    public void setSubstationId(Object substationId) {
        this.substationId = substationId;
    }

    public Object getGroupName() {
        return groupName;
    }

    public void setGroupName(Object groupName) {
        this.groupName = groupName;
    }

    public Object getBrandTypeName() {
        return brandTypeName;
    }

    public void setBrandTypeName(Object brandTypeName) {
        this.brandTypeName = brandTypeName;
    }

    public Object getIsFz() {
        return isFz;
    }

    public void setIsFz(Object isFz) {
        this.isFz = isFz;
    }

    public Object getCategoryaId() {
        return categoryaId;
    }

    public void setCategoryaId(Object categoryaId) {
        this.categoryaId = categoryaId;
    }

    public Object getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Object merchantType) {
        this.merchantType = merchantType;
    }

    public int getMaterialsCount() {
        return materialsCount;
    }

    public void setMaterialsCount(int materialsCount) {
        this.materialsCount = materialsCount;
    }

    public Object getBrandNames() {
        return brandNames;
    }

    public void setBrandNames(Object brandNames) {
        this.brandNames = brandNames;
    }

    public Object getIsStatistics() {
        return isStatistics;
    }

    public void setIsStatistics(Object isStatistics) {
        this.isStatistics = isStatistics;
    }

    public Object getDistanceMin() {
        return distanceMin;
    }

    public void setDistanceMin(Object distanceMin) {
        this.distanceMin = distanceMin;
    }

    public Object getDistanceMax() {
        return distanceMax;
    }

    public void setDistanceMax(Object distanceMax) {
        this.distanceMax = distanceMax;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Object getPraise() {
        return praise;
    }

    public void setPraise(Object praise) {
        this.praise = praise;
    }

    public Object getProductProtection() {
        return productProtection;
    }

    public void setProductProtection(Object productProtection) {
        this.productProtection = productProtection;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public Object getProductNumMin() {
        return productNumMin;
    }

    public void setProductNumMin(Object productNumMin) {
        this.productNumMin = productNumMin;
    }

    public Object getProductNumMax() {
        return productNumMax;
    }

    public void setProductNumMax(Object productNumMax) {
        this.productNumMax = productNumMax;
    }

    public Object getPariseSort() {
        return pariseSort;
    }

    public void setPariseSort(Object pariseSort) {
        this.pariseSort = pariseSort;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getServiceRegion() {
        return serviceRegion;
    }

    public void setServiceRegion(String serviceRegion) {
        this.serviceRegion = serviceRegion;
    }

    public Object getBrandSort() {
        return brandSort;
    }

    public void setBrandSort(Object brandSort) {
        this.brandSort = brandSort;
    }

    public Object getBrandProtectionList() {
        return brandProtectionList;
    }

    /**
     * Stores the reference given, so later changes to that object show through
     * getBrandProtectionList.
     */
    public void setBrandProtectionList(Object brandProtectionList) {
        this.brandProtectionList = brandProtectionList;
    }

    public Object getBrandIdList() {
        return brandIdList;
    }

    public void setBrandIdList(Object brandIdList) {
        this.brandIdList = brandIdList;
    }
}
