/*
 * Nests change entries under body, then a data list of DataBean items, each with a change detail,
 * time and value held as Strings. Accessors only store and return references, so a null body or
 * data list must be checked before iterating.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class InterialsDeatilsResult extends GsonBaseProtocol implements Serializable {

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

            private String changeDetail;
            private String changeTime;
            /**
             * Kept as text, so a change value such as "-20" must be parsed by the caller:
             * Integer.parseInt("-20") gives -20, and non-numeric text throws
             * NumberFormatException.
             */
            private String changeValue;

            public String getChangeDetail() {
                return changeDetail;
            }

            public void setChangeDetail(String changeDetail) {
                this.changeDetail = changeDetail;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public String getChangeValue() {
                return changeValue;
            }

            public void setChangeValue(String changeValue) {
                this.changeValue = changeValue;
            }
        }
    }
}
