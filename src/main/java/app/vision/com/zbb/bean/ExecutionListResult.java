/*
 * Declares only nested types. The outer result has no field of type BodyBean or DataBean, so
 * instances carry just what GsonBaseProtocol defines, and the item type is used on its own as
 * ExecutionListResult.BodyBean.DataBean.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class ExecutionListResult extends GsonBaseProtocol implements Serializable {

    /**
     * BodyBean has no fields and serves only to enclose DataBean.
     */
    public static class BodyBean implements Serializable {

        public static class DataBean implements Serializable {

            /**
             * category and unitType are int codes that stay 0 when unset.
             */
            private int category;
            /**
             * count is a float while cusPrice is a double, so multiplying them promotes count to
             * double.
             */
            private float count;
            private double cusPrice;
            private String id;
            private String name;
            private String type;
            private int unitType;

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public float getCount() {
                return count;
            }

            public void setCount(float count) {
                this.count = count;
            }

            public double getCusPrice() {
                return cusPrice;
            }

            public void setCusPrice(double cusPrice) {
                this.cusPrice = cusPrice;
            }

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getUnitType() {
                return unitType;
            }

            public void setUnitType(int unitType) {
                this.unitType = unitType;
            }
        }
    }
}
