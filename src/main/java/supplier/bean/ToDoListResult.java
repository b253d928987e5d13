/*
 * Models a list response: the outer object extends GsonBaseProtocol and holds one DataBean, which
 * holds the list of RecordsBean entries. Reading an entry means going through getData(), then
 * getRecords(), then an index, and either of the first two can return null when that part was
 * never set. Each record is a flat set of strings plus an int isRead. The classes compute nothing
 * and keep values exactly as set.
 */
package supplier.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data field to what GsonBaseProtocol declares.
 */
public class ToDoListResult extends GsonBaseProtocol implements Serializable {

    /**
     * Null until setData is called or the object is otherwise filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Returned as the same list reference, so an empty list and a null list are different
         * cases for callers: the first holds no entries, the second was never set.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Static nested and Serializable, so a record can be created, kept or serialized without
         * its DataBean or outer result.
         */
        public static class RecordsBean implements Serializable {

            /**
             * Its accessors are spelled getmName and setmName, with a lowercase m after get or
             * set, so callers must use that exact spelling.
             */
            private String mName;
            private String createTime;
            private String message;
            /**
             * An int flag whose values are not defined here; it reads 0 when unset.
             */
            private int isRead;
            /**
             * orderId, orderNo and id are three separate strings, and none is derived from
             * another.
             */
            private String orderId;
            private String storeName;
            private String storeContacts;
            /**
             * purchaseOrderType and orderType are two separate type strings; nothing here relates
             * one to the other.
             */
            private String purchaseOrderType;
            private String orderNo;
            private String id;
            private String orderType;
            private String comName;
            private String subTitle;

            public String getmName() {
                return mName;
            }

            public void setmName(String mName) {
                this.mName = mName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreContacts() {
                return storeContacts;
            }

            public void setStoreContacts(String storeContacts) {
                this.storeContacts = storeContacts;
            }

            public String getPurchaseOrderType() {
                return purchaseOrderType;
            }

            public void setPurchaseOrderType(String purchaseOrderType) {
                this.purchaseOrderType = purchaseOrderType;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getComName() {
                return comName;
            }

            public void setComName(String comName) {
                this.comName = comName;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }
        }
    }
}
