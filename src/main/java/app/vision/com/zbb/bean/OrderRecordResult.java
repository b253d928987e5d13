/*
 * Holds a list of entries, each pairing a month string with a list of orders and a total amount,
 * under a GsonBaseProtocol subclass; nothing is computed here.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class OrderRecordResult extends GsonBaseProtocol implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String month;
        /**
         * Null until set; a month entry may hold null or an empty list, and callers iterating it
         * should handle both.
         */
        private List<OrderListBean> orderList;
        /**
         * Stored independently of orderList, since nothing here sums the orders; if orders of 10.5
         * and 20.0 arrive, totalAmount is 30.5 only if that value was set as well.
         */
        private double totalAmount;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Each order keeps only its creation date as text, a type code defaulting to 0 and a
         * double amount.
         */
        public static class OrderListBean implements Serializable {

            private String createDate;
            private int orderType;
            private double payMoney;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public double getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(double payMoney) {
                this.payMoney = payMoney;
            }
        }
    }
}
