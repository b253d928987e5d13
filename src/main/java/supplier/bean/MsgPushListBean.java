/*
 * Nests titles two levels deep: a BodyBean holding a List of DataBean, each with one messageTitle.
 * Body and data stay null until set, so readers must check both.
 */
package supplier.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class MsgPushListBean extends GsonBaseProtocol implements Serializable {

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

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            private String messageTitle;

            public String getMessageTitle() {
                return messageTitle;
            }

            public void setMessageTitle(String messageTitle) {
                this.messageTitle = messageTitle;
            }
        }
    }
}
