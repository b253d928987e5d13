/*
 * Holds a GsonBaseProtocol envelope plus one nested DataBean record of text, numeric and untyped
 * values, reached through getData(). Both classes are plain mutable holders: each setter stores
 * the value it is given and each getter returns it unchanged, with no validation, parsing or
 * copying. Until something sets them, int fields read 0 and String and Object fields read null, so
 * readers must handle null. Object-typed fields declare no shape, so a reader has to test the
 * runtime type before casting.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class
 * structure; changing this class's fields or non-private methods makes previously serialized
 * instances fail to read with InvalidClassException.
 */
public class MerchantQualificationBean  extends GsonBaseProtocol implements Serializable{

    /**
     * Null until setData runs or a deserializer fills it; getData() returns this same DataBean, so
     * edits made through the returned object show up in this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean holds no hidden reference to an enclosing
     * MerchantQualificationBean and can be built and serialized on its own; it too lacks a
     * serialVersionUID and shares the same sensitivity to structural changes.
     */
    public static class DataBean implements Serializable {

        /**
         * Fields are declared in case-sensitive alphabetical order while the accessors below
         * follow a different order, so locate an accessor by name rather than by position.
         */
        private String address;
        /**
         * Every Object field accepts any value; Java serialization of the DataBean throws
         * NotSerializableException if one of them holds an object that is not Serializable.
         */
        private Object appversion;
        private String brandName;
        private Object businessScope;
        private Object businessTermEnd;
        private Object businessTermStart;
        private String categoryaId;
        private String certCode;
        private String certpicUrl;
        private Object cityId;
        /**
         * companyType, isActive, isCheck, isshow, merchantType and no are primitive int, so a
         * value never set reads 0 and cannot be told apart from an explicit 0.
         */
        private int companyType;
        private String contacts;
        private String contactsTel;
        private Object createBy;
        /**
         * createDate and updateDate are kept as raw Strings with no parsing, while startDate,
         * lastLoginTime and the term start and end fields are Object, so date handling differs
         * field by field and ordering or formatting needs a parse first.
         */
        private String createDate;
        /**
         * delFlag and tgStatus are Strings, isCheck and isActive are ints, and ishide and
         * isComFlag are Object, so each status-like value needs its own kind of test: equals(), an
         * int comparison, or an instanceof check.
         */
        private String delFlag;
        private Object devicename;
        private Object devicesystem;
        private Object devicetype;
        private Object distId;
        private Object email;
        private Object evaluate;
        private Object evaluateScore;
        private Object headUrl;
        private String id;
        private Object idCard;
        private Object idcardTermEnd;
        private Object idcardTermStart;
        private String idcardpicUrlB;
        private String idcardpicUrlF;
        private int isActive;
        private int isCheck;
        private Object isComFlag;
        private Object ishide;
        private int isshow;
        private Object lastLoginIp;
        private Object lastLoginTime;
        /**
         * latitude and longitude are Object, so any arithmetic on them must first check whether
         * the stored value is a Number or text and convert it.
         */
        private Object latitude;
        private Object legalRepresentative;
        private String logoUrl;
        private Object longitude;
        private Object merchantNo;
        private int merchantType;
        private String mobile;
        private Object money;
        private String name;
        private int no;
        /**
         * password is a String but safepassword is Object; neither field is transient, so Java
         * serialization writes both along with the rest of the record.
         */
        private String password;
        private Object personal;
        private Object priceSellXs;
        private Object priceShowXs;
        private Object provId;
        private Object qq;
        private String realName;
        private Object regIp;
        private Object registeredCapital;
        private Object relatedQualifications;
        private Object remarks;
        private Object safepassword;
        /**
         * salesAmount is text and money is Object, so totals need parsing first; for example a
         * salesAmount of "12.50" must go through a parse such as new BigDecimal before it can be
         * added to anything.
         */
        private String salesAmount;
        private Object serviceType;
        private String servicephone;
        private Object size;
        private Object startDate;
        private String storeId;
        private String substationId;
        private String tgStatus;
        private Object tgUserId;
        private Object tgUserName;
        private Object type;
        private Object updateBy;
        private String updateDate;
        private String userName;
        private Object vol;
        private Object wechat;
        private Object workType;
        private Object workingYears;

        /**
         * getProvId, getCityId and getDistId return Object, so comparing region ids means casting
         * or calling equals on the stored value; a plain == compares references only.
         */
        public Object getProvId() {
            return provId;
        }

        public void setProvId(Object provId) {
            this.provId = provId;
        }

        public Object getCityId() {
            return cityId;
        }

        public void setCityId(Object cityId) {
            this.cityId = cityId;
        }

        public Object getDistId() {
            return distId;
        }

        public void setDistId(Object distId) {
            this.distId = distId;
        }

        /**
         * The getter keeps the field's spelling, so bean introspection derives the property name
         * categoryaId from it; renaming the field or the accessors alone splits them.
         */
        public String getCategoryaId() {
            return categoryaId;
        }

        public void setCategoryaId(String categoryaId) {
            this.categoryaId = categoryaId;
        }

        /**
         * The picture URLs are stored as given with no format check, so null, an empty string and
         * a malformed URL are all possible and are distinct cases for whatever loads them.
         */
        public String getIdcardpicUrlF() {
            return idcardpicUrlF;
        }

        public void setIdcardpicUrlF(String idcardpicUrlF) {
            this.idcardpicUrlF = idcardpicUrlF;
        }

        public String getIdcardpicUrlB() {
            return idcardpicUrlB;
        }

        public void setIdcardpicUrlB(String idcardpicUrlB) {
            this.idcardpicUrlB = idcardpicUrlB;
        }
        public String getCertpicUrl() {
            return certpicUrl;
        }

        public void setCertpicUrl(String certpicUrl) {
            this.certpicUrl = certpicUrl;
        }
        /**
         * certCode is a String, so leading zeros or letters survive exactly as stored.
         */
        public String getCertCode() {
            return certCode;
        }

        public void setCertCode(String certCode) {
            this.certCode = certCode;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContactsTel() {
            return contactsTel;
        }

        public void setContactsTel(String contactsTel) {
            this.contactsTel = contactsTel;
        }

        /**
         * getNo returns a copy of the primitive, so changing the result does not alter the bean,
         * unlike the reference-returning getters such as getData.
         */
        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }
        /**
         * getIshide returns Object, not boolean, so introspection derives the property ishide from
         * it and callers must check the stored type before treating it as a flag.
         */
        public Object getIshide() {
            return ishide;
        }

        public void setIshide(Object ishide) {
            this.ishide = ishide;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        /**
         * Returns int rather than boolean, so any meaning of particular values lies with the
         * caller; this class accepts any int, including negatives.
         */
        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public int getCompanyType() {
            return companyType;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        public String getSalesAmount() {
            return salesAmount;
        }

        public void setSalesAmount(String salesAmount) {
            this.salesAmount = salesAmount;
        }

        /**
         * priceShowXs and priceSellXs are independent Objects; nothing here relates one to the
         * other or checks their type.
         */
        public Object getPriceShowXs() {
            return priceShowXs;
        }

        public void setPriceShowXs(Object priceShowXs) {
            this.priceShowXs = priceShowXs;
        }

        public Object getPriceSellXs() {
            return priceSellXs;
        }

        public void setPriceSellXs(Object priceSellXs) {
            this.priceSellXs = priceSellXs;
        }

        /**
         * tgStatus is a String while tgUserId and tgUserName are Object, so the three tg values
         * are read with different checks even though they are set separately.
         */
        public String getTgStatus() {
            return tgStatus;
        }

        public void setTgStatus(String tgStatus) {
            this.tgStatus = tgStatus;
        }

        public Object getTgUserId() {
            return tgUserId;
        }

        public void setTgUserId(Object tgUserId) {
            this.tgUserId = tgUserId;
        }

        public Object getTgUserName() {
            return tgUserName;
        }

        public void setTgUserName(Object tgUserName) {
            this.tgUserName = tgUserName;
        }

        public Object getIsComFlag() {
            return isComFlag;
        }

        public void setIsComFlag(Object isComFlag) {
            this.isComFlag = isComFlag;
        }

        public Object getServiceType() {
            return serviceType;
        }

        public void setServiceType(Object serviceType) {
            this.serviceType = serviceType;
        }

        public Object getRelatedQualifications() {
            return relatedQualifications;
        }

        public void setRelatedQualifications(Object relatedQualifications) {
            this.relatedQualifications = relatedQualifications;
        }

        /**
         * idcardTermStart and idcardTermEnd are set independently and never compared here, so an
         * end earlier than the start is stored without complaint.
         */
        public Object getIdcardTermStart() {
            return idcardTermStart;
        }

        public void setIdcardTermStart(Object idcardTermStart) {
            this.idcardTermStart = idcardTermStart;
        }

        public Object getIdcardTermEnd() {
            return idcardTermEnd;
        }

        public void setIdcardTermEnd(Object idcardTermEnd) {
            this.idcardTermEnd = idcardTermEnd;
        }

        public Object getWorkType() {
            return workType;
        }

        public void setWorkType(Object workType) {
            this.workType = workType;
        }

        public Object getWorkingYears() {
            return workingYears;
        }

        public void setWorkingYears(Object workingYears) {
            this.workingYears = workingYears;
        }

        /**
         * DataBean does not override equals or hashCode, so two records with the same id are still
         * unequal and count as different keys in a HashSet or HashMap; compare getId() values with
         * equals when matching records.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * delFlag is a String, so test it with equals; == compares object identity and can fail
         * for equal text.
         */
        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public Object getMerchantNo() {
            return merchantNo;
        }

        public void setMerchantNo(Object merchantNo) {
            this.merchantNo = merchantNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getQq() {
            return qq;
        }

        public void setQq(Object qq) {
            this.qq = qq;
        }

        public Object getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(Object headUrl) {
            this.headUrl = headUrl;
        }

        public Object getPersonal() {
            return personal;
        }

        public void setPersonal(Object personal) {
            this.personal = personal;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public Object getVol() {
            return vol;
        }

        public void setVol(Object vol) {
            this.vol = vol;
        }

        public Object getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(Object evaluate) {
            this.evaluate = evaluate;
        }

        public Object getEvaluateScore() {
            return evaluateScore;
        }

        public void setEvaluateScore(Object evaluateScore) {
            this.evaluateScore = evaluateScore;
        }

        public Object getRegIp() {
            return regIp;
        }

        public void setRegIp(Object regIp) {
            this.regIp = regIp;
        }

        public Object getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(Object lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public Object getLastLoginIp() {
            return lastLoginIp;
        }

        public void setLastLoginIp(Object lastLoginIp) {
            this.lastLoginIp = lastLoginIp;
        }

        public int getIsActive() {
            return isActive;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }

        public Object getIdCard() {
            return idCard;
        }

        public void setIdCard(Object idCard) {
            this.idCard = idCard;
        }

        public Object getDevicename() {
            return devicename;
        }

        public void setDevicename(Object devicename) {
            this.devicename = devicename;
        }

        public Object getAppversion() {
            return appversion;
        }

        public void setAppversion(Object appversion) {
            this.appversion = appversion;
        }

        public Object getDevicetype() {
            return devicetype;
        }

        public void setDevicetype(Object devicetype) {
            this.devicetype = devicetype;
        }

        public Object getDevicesystem() {
            return devicesystem;
        }

        public void setDevicesystem(Object devicesystem) {
            this.devicesystem = devicesystem;
        }

        public Object getSize() {
            return size;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        public Object getWechat() {
            return wechat;
        }

        public void setWechat(Object wechat) {
            this.wechat = wechat;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getMoney() {
            return money;
        }

        public void setMoney(Object money) {
            this.money = money;
        }

        public Object getSafepassword() {
            return safepassword;
        }

        public void setSafepassword(Object safepassword) {
            this.safepassword = safepassword;
        }

        public String getServicephone() {
            return servicephone;
        }

        public void setServicephone(String servicephone) {
            this.servicephone = servicephone;
        }

        /**
         * isshow is an int, so unlike ishide it reads 0 when unset instead of null; the two are
         * unrelated fields with separate accessors.
         */
        public int getIsshow() {
            return isshow;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }

        public String getSubstationId() {
            return substationId;
        }

        public void setSubstationId(String substationId) {
            this.substationId = substationId;
        }

        /**
         * legalRepresentative, businessScope and registeredCapital are Object, so turning them
         * into display text needs a null check first, since String.valueOf on a null Object yields
         * the text "null".
         */
        public Object getLegalRepresentative() {
            return legalRepresentative;
        }

        public void setLegalRepresentative(Object legalRepresentative) {
            this.legalRepresentative = legalRepresentative;
        }

        public Object getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(Object businessScope) {
            this.businessScope = businessScope;
        }

        public Object getRegisteredCapital() {
            return registeredCapital;
        }

        public void setRegisteredCapital(Object registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        public Object getBusinessTermStart() {
            return businessTermStart;
        }

        public void setBusinessTermStart(Object businessTermStart) {
            this.businessTermStart = businessTermStart;
        }

        /**
         * businessTermStart and businessTermEnd, like the ID card terms, are stored independently
         * with no ordering check; the setters accept any Object, including null.
         */
        public Object getBusinessTermEnd() {
            return businessTermEnd;
        }

        public void setBusinessTermEnd(Object businessTermEnd) {
            this.businessTermEnd = businessTermEnd;
        }
    }
}
