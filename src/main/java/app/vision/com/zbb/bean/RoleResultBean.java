/*
 * Holds a list of RoleBean records under data.records, where each RoleBean carries contact,
 * location and logo text plus a nested materialsList. The path is getData(), then getRecords(),
 * then an index, and each step may be null when unset. RoleBean sits two levels deep as
 * RoleResultBean.BodyBean.RoleBean and is not in scope by its simple name inside DataBean, so
 * DataBean names it in full.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class RoleResultBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * BodyBean declares no fields or getters; it only encloses RoleBean, and no field of this
     * class has type BodyBean.
     */
    public static class BodyBean implements Serializable {

        public static class RoleBean implements Serializable {

            private String address;
            /**
             * cityName and citySubstation are independent strings, and nothing ties either one to
             * address.
             */
            private String cityName;
            private String citySubstation;
            private String id;
            /**
             * logoUrl and storeLogo are two separate image fields, filled and read independently.
             */
            private String logoUrl;
            /**
             * Inside RoleBean the simple name DataBean resolves to RoleResultBean.DataBean, the
             * enclosing class's member, not the package-level DataBean used elsewhere.
             */
            private List<DataBean> materialsList;
            private String mobile;
            private String name;
            private String storeLogo;
            private String userName;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCitySubstation() {
                return citySubstation;
            }

            public void setCitySubstation(String citySubstation) {
                this.citySubstation = citySubstation;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public List<DataBean> getMaterialsList() {
                return materialsList;
            }

            public void setMaterialsList(List<DataBean> materialsList) {
                this.materialsList = materialsList;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }

    /**
     * DataBean is the wrapper that data points to; records holds the RoleBean entries and is null
     * until set.
     */
    public static class DataBean implements Serializable {

        private List<RoleResultBean.BodyBean.RoleBean> records;

        public List<RoleResultBean.BodyBean.RoleBean> getRecords() {
            return records;
        }

        public void setRecords(List<RoleResultBean.BodyBean.RoleBean> records) {
            this.records = records;
        }
    }
}
