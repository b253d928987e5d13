/*
 * Describes a price response. getBody() gives a BodyBean whose data list holds DataBean entries,
 * and each entry pairs a customer price with a material id and a package id. Callers walk body,
 * then data, then each entry, checking each link for null since none is defaulted.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class materialPriceResult extends GsonBaseProtocol implements Serializable {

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

            /**
             * The price is kept as a String, so callers must parse it before comparing or summing
             * and must handle text that is not a number.
             */
            private String cusPrice;
            /**
             * The two ids are plain strings with no validation; matching entries to materials or
             * packages is left to callers.
             */
            private String materialsId;
            private String packageId;

            public String getCusPrice() {
                return cusPrice;
            }

            public void setCusPrice(String cusPrice) {
                this.cusPrice = cusPrice;
            }

            public String getMaterialsId() {
                return materialsId;
            }

            public void setMaterialsId(String materialsId) {
                this.materialsId = materialsId;
            }

            public String getPackageId() {
                return packageId;
            }

            public void setPackageId(String packageId) {
                this.packageId = packageId;
            }
        }
    }
}
