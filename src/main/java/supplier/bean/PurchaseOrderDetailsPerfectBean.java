/*
 * Models the nested details of one purchase order: the outer object holds a single data body, and
 * the body groups the order record, its line items, the merchant, the worker, the store, a node
 * list and the merchant's store. Each level is a static nested class with plain getters and
 * setters, so filling it means setting fields. Reading it means walking getData(), then a body
 * getter, then a leaf getter, with a null check at each step because any field not set stays null.
 * Every nested class implements Serializable so the whole graph can go through Java serialization
 * with the outer object.
 */
package supplier.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

/**
 * Extends GsonBaseProtocol, so whatever that base declares sits beside data in the same object;
 * this subclass adds only the body.
 */
public class PurchaseOrderDetailsPerfectBean extends GsonBaseProtocol implements Serializable {

    /**
     * Null until setData is called or the object is otherwise filled, so every read of the body
     * has to handle a null.
     */
    private BodyBean data;

    /**
     * Returns the stored body itself, not a copy: setting a field on the result changes what every
     * later getData() caller sees.
     */
    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    /**
     * Static, so a BodyBean needs no enclosing instance and can be created and serialized on its
     * own; it only groups the parts below and adds no logic.
     */
    public static class BodyBean implements Serializable {

        /**
         * The order's own record, with amounts, integer codes, times, logistics fields and a
         * worker object of its own.
         */
        private PurchaseOrderDataRespBean order;
        /**
         * MaterialsList and NodesBean are declared elsewhere; Java serialization of this body
         * succeeds only if the list objects and their elements are serializable too.
         */
        private List<MaterialsList> orderData;
        /**
         * merchant, worker, store and merchantStore each stay null when absent, so a chain such as
         * getMerchant().getMobile() needs the first call checked before the second.
         */
        private MerchantBean merchant;
        /**
         * Same WorkerBean class as PurchaseOrderDataRespBean.worker; the two fields are separate,
         * and nothing here copies one into the other or checks that they match.
         */
        private WorkerBean worker;
        private StoreBean store;
        /**
         * Kept in whatever order it was set; nothing here sorts, filters or checks it.
         */
        private List<NodesBean> nodeDataList;
        /**
         * A second store object holding only an id and a name, separate from store; nothing here
         * checks that both describe the same store.
         */
        private MerchantStoreBean merchantStore;

        public PurchaseOrderDataRespBean getOrder() {
            return order;
        }

        public void setOrder(PurchaseOrderDataRespBean order) {
            this.order = order;
        }

        /**
         * Returns the list reference as stored, so the result can be null, and adding or removing
         * entries through it changes this body.
         */
        public List<MaterialsList> getOrderData() {
            return orderData;
        }

        public void setOrderData(List<MaterialsList> orderData) {
            this.orderData = orderData;
        }

        public MerchantBean getMerchant() {
            return merchant;
        }

        public void setMerchant(MerchantBean merchant) {
            this.merchant = merchant;
        }

        public WorkerBean getWorker() {
            return worker;
        }

        public void setWorker(WorkerBean worker) {
            this.worker = worker;
        }

        public StoreBean getStore() {
            return store;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public List<NodesBean> getNodeDataList() {
            return nodeDataList;
        }

        public void setNodeDataList(List<NodesBean> nodeDataList) {
            this.nodeDataList = nodeDataList;
        }

        public MerchantStoreBean getMerchantStore() {
            return merchantStore;
        }

        public void setMerchantStore(MerchantStoreBean merchantStore) {
            this.merchantStore = merchantStore;
        }

        /**
         * Identity and contact data for the merchant as seven strings that start as null. name and
         * realName are kept apart, as are servicephone and mobile, and nothing here falls back
         * from one to the other when one is missing.
         */
        public static class MerchantBean implements Serializable {

            private String userName;
            private String name;
            private String servicephone;
            private String address;
            private String realName;
            /**
             * Stored as given, with no check that it is a well-formed URL.
             */
            private String headUrl;
            private String mobile;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getServicephone() {
                return servicephone;
            }

            public void setServicephone(String servicephone) {
                this.servicephone = servicephone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * Only an id and a name, both strings; unlike StoreBean it has no address, phone numbers
         * or picture.
         */
        public static class MerchantStoreBean implements Serializable {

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
         * The order record itself: amounts, integer codes, times, contact and logistics details,
         * the ids that tie it to a worker, merchant and store, and a nested worker object. All
         * accessors are plain, and the class keeps each value exactly as set.
         */
        public static class PurchaseOrderDataRespBean implements Serializable {

            /**
             * payMoney, serviceMoney, discountMoney and supplyMoney are doubles that read 0.0 when
             * never set, so a zero can mean either a real zero amount or a value that never
             * arrived.
             */
            private double payMoney;
            private String orderNo;
            /**
             * orderTime, timeLimit, orderPayTime, recevingTerm and orderUneffectiveTime are plain
             * strings: no date format is parsed or checked, so comparing two of them as strings
             * compares characters, not instants.
             */
            private String orderTime;
            private String timeLimit;
            private String remarks;
            private String storeName;
            private String merchantName;
            private String contact;
            private String tel;
            private String address;
            private double serviceMoney;
            /**
             * orderStatus, payStatus, activityType and payType are integer codes whose meanings
             * are not defined in this class; each reads 0 when unset.
             */
            private int orderStatus;
            /**
             * qualityMoney and platformTradServiceMoney are strings, unlike the double amounts, so
             * they come back unparsed and possibly null; combining them with the doubles needs an
             * explicit parse that handles both cases.
             */
            private String qualityMoney;
            private String orderPayTime;
            private int payStatus;
            private String recevingTerm;
            private String orderUneffectiveTime;
            private int activityType;
            private String platformTradServiceMoney;
            private double discountMoney;
            private int payType;
            private String id;
            /**
             * workerId and workerName sit beside the nested worker object, and nothing keeps this
             * name equal to worker.getRealName().
             */
            private String workerId;
            private String workerName;
            /**
             * merchantId and storeId are string ids; the matching details live in the body's
             * merchant, store and merchantStore fields, and nothing here checks that they refer to
             * the same records.
             */
            private String merchantId;
            private String storeId;
            private String serviceRemarks;
            /**
             * The three logistics strings stay null until set, and nothing requires them to be set
             * together.
             */
            private String logisticsCompany;
            private String logisticsNo;
            private String logisticsRemarks;
            private double supplyMoney;
            /**
             * Declared as BodyBean.WorkerBean, the same class as the body's own worker field, so
             * one WorkerBean instance could be set in both places.
             */
            private BodyBean.WorkerBean worker;

            public double getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(double payMoney) {
                this.payMoney = payMoney;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public String getTimeLimit() {
                return timeLimit;
            }

            public void setTimeLimit(String timeLimit) {
                this.timeLimit = timeLimit;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getServiceMoney() {
                return serviceMoney;
            }

            public void setServiceMoney(double serviceMoney) {
                this.serviceMoney = serviceMoney;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getQualityMoney() {
                return qualityMoney;
            }

            public void setQualityMoney(String qualityMoney) {
                this.qualityMoney = qualityMoney;
            }

            public String getOrderPayTime() {
                return orderPayTime;
            }

            public void setOrderPayTime(String orderPayTime) {
                this.orderPayTime = orderPayTime;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public String getRecevingTerm() {
                return recevingTerm;
            }

            public void setRecevingTerm(String recevingTerm) {
                this.recevingTerm = recevingTerm;
            }

            public String getOrderUneffectiveTime() {
                return orderUneffectiveTime;
            }

            public void setOrderUneffectiveTime(String orderUneffectiveTime) {
                this.orderUneffectiveTime = orderUneffectiveTime;
            }

            public int getActivityType() {
                return activityType;
            }

            public void setActivityType(int activityType) {
                this.activityType = activityType;
            }

            public String getPlatformTradServiceMoney() {
                return platformTradServiceMoney;
            }

            public void setPlatformTradServiceMoney(String platformTradServiceMoney) {
                this.platformTradServiceMoney = platformTradServiceMoney;
            }

            public double getDiscountMoney() {
                return discountMoney;
            }

            public void setDiscountMoney(double discountMoney) {
                this.discountMoney = discountMoney;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getServiceRemarks() {
                return serviceRemarks;
            }

            public void setServiceRemarks(String serviceRemarks) {
                this.serviceRemarks = serviceRemarks;
            }

            public String getLogisticsCompany() {
                return logisticsCompany;
            }

            public void setLogisticsCompany(String logisticsCompany) {
                this.logisticsCompany = logisticsCompany;
            }

            public String getLogisticsNo() {
                return logisticsNo;
            }

            public void setLogisticsNo(String logisticsNo) {
                this.logisticsNo = logisticsNo;
            }

            public String getLogisticsRemarks() {
                return logisticsRemarks;
            }

            public void setLogisticsRemarks(String logisticsRemarks) {
                this.logisticsRemarks = logisticsRemarks;
            }

            public double getSupplyMoney() {
                return supplyMoney;
            }

            public void setSupplyMoney(double supplyMoney) {
                this.supplyMoney = supplyMoney;
            }

            public BodyBean.WorkerBean getWorker() {
                return worker;
            }

            public void setWorker(BodyBean.WorkerBean worker) {
                this.worker = worker;
            }
        }

        /**
         * Store name, address, picture and up to three phone numbers in tel1, tel2 and tel3; the
         * fields are independent, so any of them may be null while the others are set.
         */
        public static class StoreBean implements Serializable {

            private String tel3;
            private String name;
            private String address;
            private String tel1;
            private String headUrl;
            private String tel2;

            public String getTel3() {
                return tel3;
            }

            public void setTel3(String tel3) {
                this.tel3 = tel3;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTel1() {
                return tel1;
            }

            public void setTel1(String tel1) {
                this.tel1 = tel1;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getTel2() {
                return tel2;
            }

            public void setTel2(String tel2) {
                this.tel2 = tel2;
            }
        }

        /**
         * Three strings for a worker's phone, picture and real name, used both by BodyBean.worker
         * and by PurchaseOrderDataRespBean.worker.
         */
        public static class WorkerBean implements Serializable {

            private String mobile;
            private String headUrl;
            private String realName;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
        }
    }
}
