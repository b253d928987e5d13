/*
 * Wraps a DataBean of three account amounts in the data field; data and its amounts stay at null
 * or 0.0 until set.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class MyWallInfoResult extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Shadows any package-level DataBean within this file.
     */
    public static class DataBean implements Serializable {

        /**
         * accountAmount is text while the other two amounts are doubles, so arithmetic on it needs
         * parsing first, and an unset value is null rather than 0.0.
         */
        private String accountAmount;
        private double accountTotalAmount;
        private double withdrawAmount;

        public String getAccountAmount() {
            return accountAmount;
        }

        public void setAccountAmount(String accountAmount) {
            this.accountAmount = accountAmount;
        }

        public double getAccountTotalAmount() {
            return accountTotalAmount;
        }

        public void setAccountTotalAmount(double accountTotalAmount) {
            this.accountTotalAmount = accountTotalAmount;
        }

        public double getWithdrawAmount() {
            return withdrawAmount;
        }

        public void setWithdrawAmount(double withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }
    }
}
