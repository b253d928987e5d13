/*
 * Carries a page of profile records: data holds the records list and an int total. Each record is
 * a CustomerResult.BodyBean.DataBean, nested two levels down, while data's own type is the outer
 * CustomerResult.DataBean, so the simple name DataBean means different classes depending on where
 * it appears. BodyBean has no fields and only encloses the record type.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class CustomerResult extends GsonBaseProtocol implements Serializable {

    /**
     * Unqualified here, DataBean resolves to CustomerResult.DataBean, the page wrapper, not to the
     * record type or to the package's top-level DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class BodyBean implements Serializable {

        public static class DataBean implements Serializable {

            private String birthday;
            private String headUrl;
            private String id;
            private String intro;
            private String mobile;
            private String qq;
            private String realName;
            /**
             * An int that defaults to 0 on a new record, so 0 also covers a value that was never
             * set.
             */
            private int sex;

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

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

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }
    }

    /**
     * Page wrapper. total is stored apart from records and is never recomputed from the list, so
     * the two can differ.
     */
    public static class DataBean implements Serializable {

        /**
         * Qualified as CustomerResult.BodyBean.DataBean because the simple name DataBean inside
         * this class would mean this page wrapper itself.
         */
        private List<CustomerResult.BodyBean.DataBean> records;
        private int total;

        public List<CustomerResult.BodyBean.DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<CustomerResult.BodyBean.DataBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
