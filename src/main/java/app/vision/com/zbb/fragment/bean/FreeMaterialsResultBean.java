/*
 * Describes a response whose body wraps a single DataBean from the app's shared bean package, not
 * a nested class; callers read getBody().getData(), and both are null until set.
 */
package app.vision.com.zbb.fragment.bean;

import app.vision.com.zbb.bean.DataBean;
import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class FreeMaterialsResultBean extends GsonBaseProtocol implements Serializable {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }
    }
}
