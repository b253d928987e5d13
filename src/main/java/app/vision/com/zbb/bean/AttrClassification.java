/*
 * Groups attribute values under named attributes: each group has a name and a list of values, and
 * each value has only a name. Unlike BrandAttrBean's types, neither level carries an id, so
 * entries here can only be matched by name.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;
import java.util.List;

public class AttrClassification implements Serializable {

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

        /**
         * Has the same simple name as the class in BrandAttrBean, but the two are distinct types
         * and can't be mixed in one list.
         */
        public static class AttrDataValueListBean implements Serializable {

            private String attrName;

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }
        }
    }
}
