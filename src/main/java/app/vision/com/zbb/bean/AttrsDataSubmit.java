/*
 * Carries a selection to submit: an id and a list of value entries, each holding only an id. Its
 * shape matches BrandAttrBean's group id and value ids, though nothing here copies between them.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;
import java.util.List;

public class AttrsDataSubmit implements Serializable {

    private List<AttrDataValueListBean> attrDataValueList;
    private String id;

    public List<AttrDataValueListBean> getAttrDataValueList() {
        return attrDataValueList;
    }

    public void setAttrDataValueList(List<AttrDataValueListBean> attrDataValueList) {
        this.attrDataValueList = attrDataValueList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static class AttrDataValueListBean implements Serializable {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
