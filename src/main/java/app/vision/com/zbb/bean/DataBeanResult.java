/*
 * Wraps a response whose body holds a list of DataBean items, adding only this nesting to what
 * GsonBaseProtocol carries.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class DataBeanResult extends GsonBaseProtocol implements Serializable {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * This nested type also implements Serializable, so serializing the outer result can include
     * the body.
     */
    public static class BodyBean implements Serializable {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }
}
