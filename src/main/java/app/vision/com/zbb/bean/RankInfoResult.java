/*
 * Describes a three-level result: body holds a BodyBean, which holds a single DataBean with the
 * rate fields. Reading a value means getBody().getData() and then the getter, and either link may
 * be null when not set.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class RankInfoResult extends GsonBaseProtocol implements Serializable {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * BodyBean only adds one level of nesting around data and has no other fields.
     */
    public static class BodyBean implements Serializable {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            /**
             * maxInterval and minInterval are two independent doubles; nothing here checks that
             * min is not above max or that totalPurchasesMoney falls between them.
             */
            private double maxInterval;
            private double minInterval;
            /**
             * nextRateName and rateName are free text, and rateId is the only id kept, so no id is
             * stored for the next rate.
             */
            private String nextRateName;
            private String rateId;
            private String rateName;
            /**
             * As a double, totalPurchasesMoney holds binary approximations of decimal amounts, so
             * 0.1 + 0.2 gives 0.30000000000000004 and exact equality checks can fail.
             */
            private double totalPurchasesMoney;

            public double getMaxInterval() {
                return maxInterval;
            }

            public void setMaxInterval(double maxInterval) {
                this.maxInterval = maxInterval;
            }

            public double getMinInterval() {
                return minInterval;
            }

            public void setMinInterval(double minInterval) {
                this.minInterval = minInterval;
            }

            public String getNextRateName() {
                return nextRateName;
            }

            public void setNextRateName(String nextRateName) {
                this.nextRateName = nextRateName;
            }

            public String getRateId() {
                return rateId;
            }

            public void setRateId(String rateId) {
                this.rateId = rateId;
            }

            public String getRateName() {
                return rateName;
            }

            public void setRateName(String rateName) {
                this.rateName = rateName;
            }

            public double getTotalPurchasesMoney() {
                return totalPurchasesMoney;
            }

            public void setTotalPurchasesMoney(double totalPurchasesMoney) {
                this.totalPurchasesMoney = totalPurchasesMoney;
            }
        }
    }
}
