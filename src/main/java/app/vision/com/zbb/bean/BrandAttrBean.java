/*
 * Describes a brand's attributes: data holds attribute groups, each with an id, a name and a list
 * of values, and each value has its own id and name. A group id plus chosen value ids match the
 * shape of AttrsDataSubmit, and AttrClassification has the same nesting without ids.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class BrandAttrBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable at every level, so the whole data, groups, values chain
     * serializes with the result; any list that is never set stays null.
     */
    public static class DataBean implements Serializable {

        private List<AttrDataListBean> attrDataList;

        public List<AttrDataListBean> getAttrDataList() {
            return attrDataList;
        }

        public void setAttrDataList(List<AttrDataListBean> attrDataList) {
            this.attrDataList = attrDataList;
        }

        public static class AttrDataListBean implements Serializable {

            private List<AttrDataValueListBean> attrDataValueList;
            private String attrName;
            private String id;

            public List<AttrDataValueListBean> getAttrDataValueList() {
                return attrDataValueList;
            }

            public void setAttrDataValueList(List<AttrDataValueListBean> attrDataValueList) {
                this.attrDataValueList = attrDataValueList;
            }

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Has the same simple name as the class in AttrClassification but is a different class
             * with an extra id field, so import the one meant.
             */
            public static class AttrDataValueListBean implements Serializable {

                private String attrName;
                private String id;

                public String getAttrName() {
                    return attrName;
                }

                public void setAttrName(String attrName) {
                    this.attrName = attrName;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
