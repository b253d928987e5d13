/*
 * Holds a list of priced items nested two levels down, body then data, under a GsonBaseProtocol
 * subclass. Each item is an id, a name, a double price and two int codes.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class PackageListResult extends GsonBaseProtocol implements Serializable {

    /**
     * Null until setBody runs, so getBody().getData() throws NullPointerException on a bean whose
     * body was never filled.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            private String id;
            private String name;
            /**
             * This price is a double that defaults to 0.0 when unset, unlike the package price in
             * PlanOrderDetailsResult, which is kept as a String.
             */
            private double price;
            /**
             * Both codes default to 0; their meanings are not defined in this class.
             */
            private int type;
            private int unitType;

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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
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
