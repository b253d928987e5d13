/*
 * Carries three money figures nested under body then data in a GsonBaseProtocol subclass, with no
 * arithmetic of its own.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class PayRateBean extends GsonBaseProtocol implements Serializable {

    /**
     * Null until setBody runs; each nesting level must be checked before descending to the next.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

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
             * payMoney is a primitive and reads 0.0 when unset, while the two Double fields below
             * can be null.
             */
            private double payMoney;
            /**
             * Nothing here derives one figure from another. A caller that multiplies or adds them
             * must null-check both Double fields first, because unboxing null throws
             * NullPointerException.
             */
            private Double platServiceMoneyRate;
            private Double platformTradServiceMoney;

            public double getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(double payMoney) {
                this.payMoney = payMoney;
            }

            public Double getPlatServiceMoneyRate() {
                return platServiceMoneyRate;
            }

            public void setPlatServiceMoneyRate(Double platServiceMoneyRate) {
                this.platServiceMoneyRate = platServiceMoneyRate;
            }

            public Double getPlatformTradServiceMoney() {
                return platformTradServiceMoney;
            }

            public void setPlatformTradServiceMoney(Double platformTradServiceMoney) {
                this.platformTradServiceMoney = platformTradServiceMoney;
            }
        }
    }
}
