/*
 * Declares a classification response type whose nested BodyBean.DataBean holds a name, a choice
 * flag and a list of child entries from MaterialClassifyChildBean. The outer class has no field of
 * type BodyBean, so parsing into it fills only the GsonBaseProtocol fields. The nested types are
 * used on their own.
 */
package app.vision.com.zbb.fragment.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class MaterialClassifyBean extends GsonBaseProtocol implements Serializable {

    public static class BodyBean implements Serializable {

        public static class DataBean implements Serializable {

            /**
             * Holds child entries of MaterialClassifyChildBean's nested DataBean, each with its
             * own name and choice flag, forming a two-level pick list.
             */
            private List<MaterialClassifyChildBean.BodyBean.DataBean> childDatas;
            private String name;
            /**
             * false until set; selection state is stored on the bean itself.
             */
            private boolean choice;

            public List<MaterialClassifyChildBean.BodyBean.DataBean> getChildDatas() {
                return childDatas;
            }

            public void setChildDatas(List<MaterialClassifyChildBean.BodyBean.DataBean> childDatas) {
                this.childDatas = childDatas;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }
        }
    }
}
