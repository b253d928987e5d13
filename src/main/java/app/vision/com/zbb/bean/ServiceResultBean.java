/*
 * Extends GsonBaseProtocol with one DataBean whose records list holds ServiceBean entries, each
 * with head URL, id, individual labels, mobile, name and user name strings. ServiceBean is nested
 * inside BodyBean, which has no fields of its own, so BodyBean acts only as an enclosing name.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class ServiceResultBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Never needs an instance: ServiceBean is static, so it is created as new
     * ServiceResultBean.BodyBean.ServiceBean() with no BodyBean object.
     */
    public static class BodyBean implements Serializable {

        public static class ServiceBean implements Serializable {

            private String headUrl;
            private String id;
            /**
             * individualLabels is a single String, not a list, so any splitting into separate
             * labels happens outside this class.
             */
            private String individualLabels;
            private String mobile;
            private String name;
            private String userName;

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIndividualLabels() {
                return individualLabels;
            }

            public void setIndividualLabels(String individualLabels) {
                this.individualLabels = individualLabels;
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

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }

    public static class DataBean implements Serializable {

        /**
         * Uses the fully qualified nested name ServiceResultBean.BodyBean.ServiceBean; moving or
         * renaming BodyBean means changing this type as well as the accessors below.
         */
        private List<ServiceResultBean.BodyBean.ServiceBean> records;

        public List<ServiceResultBean.BodyBean.ServiceBean> getRecords() {
            return records;
        }

        public void setRecords(List<ServiceResultBean.BodyBean.ServiceBean> records) {
            this.records = records;
        }
    }
}
