/*
 * Response wrapper for subsidy figures. Its data payload holds a maximum subsidy, an amount
 * already subsidised, a subsidy amount, a ratio, a category name and the consumer record. The bean
 * computes nothing, and the amounts and ratio are stored independently. Any relation between them,
 * such as the room left under the maximum, has to be worked out by callers.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class SubsidedInfoBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * All amounts and the ratio are doubles that default to 0.0 until set, so a zero cannot be
         * told apart from a value that was never filled.
         */
        private double maxSubsidyAmount;
        private double subsidedAmount;
        private double subsidyAmount;
        private double subsidyRatio;
        private String categoryName;
        /**
         * 可补贴的用户信息
         */
        private ConsumerAuthInfo consumer;

        /**
         * The ratio is returned exactly as stored; nothing here scales it or checks its range.
         */
        public double getSubsidyRatio() {
            return subsidyRatio;
        }

        public void setSubsidyRatio(double subsidyRatio) {
            this.subsidyRatio = subsidyRatio;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public ConsumerAuthInfo getConsumer() {
            return consumer;
        }

        public void setConsumer(ConsumerAuthInfo consumer) {
            this.consumer = consumer;
        }

        public double getMaxSubsidyAmount() {
            return maxSubsidyAmount;
        }

        public void setMaxSubsidyAmount(double maxSubsidyAmount) {
            this.maxSubsidyAmount = maxSubsidyAmount;
        }

        public double getSubsidedAmount() {
            return subsidedAmount;
        }

        public void setSubsidedAmount(double subsidedAmount) {
            this.subsidedAmount = subsidedAmount;
        }

        public double getSubsidyAmount() {
            return subsidyAmount;
        }

        public void setSubsidyAmount(double subsidyAmount) {
            this.subsidyAmount = subsidyAmount;
        }
    }
}
