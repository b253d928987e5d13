/*
 * Holds one nested OrderTempBean plus a count, both reached through plain getters and setters that
 * assign without checks or copies. The outer class and the nested class both implement
 * Serializable, so the nested object is serialized together with its holder.
 */
package supplier.bean;

import java.io.Serializable;

public class CusMaterialsList implements Serializable {

    private OrderTempBean orderTemp;
    /**
     * Kept as text; nothing here parses it or checks that it is numeric.
     */
    private String materialsCount;

    public OrderTempBean getOrderTemp() {
        return orderTemp;
    }

    public void setOrderTemp(OrderTempBean orderTemp) {
        this.orderTemp = orderTemp;
    }

    public String getMaterialsCount() {
        return materialsCount;
    }

    public void setMaterialsCount(String materialsCount) {
        this.materialsCount = materialsCount;
    }

    public static class OrderTempBean implements Serializable {

        private String name;
        private String unitType;
        private String spec;
        /**
         * A primitive double, so an unset price reads as 0.0 rather than null.
         */
        private double costPrice;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnitType() {
            return unitType;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }
    }
}
