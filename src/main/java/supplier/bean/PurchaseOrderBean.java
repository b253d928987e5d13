/*
 * Holds one decoded page of purchase orders: the inherited protocol fields, plus a body with four
 * totals and an OrderPage of PurchaseOrder records. Callers reach the rows through getData, then
 * getOrderPage, then getRecords. Each level is a plain holder with no checks, so any level may be
 * null if the source left it out.
 */
package supplier.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class PurchaseOrderBean extends GsonBaseProtocol implements Serializable {

    private BodyBean data;


    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    /**
     * Each amount is a double that defaults to 0.0 when it is never set, so a missing value reads
     * the same as a real zero.
     */
    public static class BodyBean implements Serializable {

        private OrderPage orderPage;
        private double orderAmount;
        private double serviceAmount;
        private double divideAmount;
        private double serviceChargeAmount;

        public double getServiceChargeAmount() {
            return serviceChargeAmount;
        }

        public void setServiceChargeAmount(double serviceChargeAmount) {
            this.serviceChargeAmount = serviceChargeAmount;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public double getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(double serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public double getDivideAmount() {
            return divideAmount;
        }

        public void setDivideAmount(double divideAmount) {
            this.divideAmount = divideAmount;
        }

        public OrderPage getOrderPage() {
            return orderPage;
        }

        public void setOrderPage(OrderPage orderPage) {
            this.orderPage = orderPage;
        }

    }

    /**
     * The page counters default to 0 when absent, and nothing checks that current stays within
     * pages or that records holds at most size items.
     */
    public static class OrderPage implements Serializable{

        private int total;
        private int size;
        private int current;
        private int pages;
        /**
         * records has no initializer, so it stays null, not empty, until setRecords is called;
         * callers that iterate it must check for null first.
         */
        private List<PurchaseOrder> records;


        public List<PurchaseOrder> getRecords() {
            return records;
        }

        public void setRecords(List<PurchaseOrder> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

    }
}
