/*
 * Describes the home-screen materials response. getData() gives a DataBean with a city substation
 * id and three lists of the app's shared DataBean items, named data2, data3 and data4. The nested
 * BodyBean and its empty AdvertBean are declared but not referenced by any field, so parsing never
 * fills them.
 */
package app.vision.com.zbb.fragment.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class MaterialsResultHomeBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No field of this class has type BodyBean, so it stays unused during parsing.
     */
    public static class BodyBean implements Serializable {

        public static class AdvertBean implements Serializable {
        }
    }

    /**
     * Each of the three lists is independent and null until set; callers check each one
     * separately.
     */
    public static class DataBean implements Serializable {

        private String jcpCitySubstationId;
        /**
         * The shared bean type is written out in full because this nested class is itself named
         * DataBean.
         */
        private List<app.vision.com.zbb.bean.DataBean> data3;
        private List<app.vision.com.zbb.bean.DataBean> data4;
        private List<app.vision.com.zbb.bean.DataBean> data2;

        public String getJcpCitySubstationId() {
            return jcpCitySubstationId;
        }

        public void setJcpCitySubstationId(String jcpCitySubstationId) {
            this.jcpCitySubstationId = jcpCitySubstationId;
        }

        public List<app.vision.com.zbb.bean.DataBean> getData3() {
            return data3;
        }

        public void setData3(List<app.vision.com.zbb.bean.DataBean> data3) {
            this.data3 = data3;
        }

        public List<app.vision.com.zbb.bean.DataBean> getData4() {
            return data4;
        }

        public void setData4(List<app.vision.com.zbb.bean.DataBean> data4) {
            this.data4 = data4;
        }

        public List<app.vision.com.zbb.bean.DataBean> getData2() {
            return data2;
        }

        public void setData2(List<app.vision.com.zbb.bean.DataBean> data2) {
            this.data2 = data2;
        }
    }
}
