/*
 * Holds one string, content, two levels down at body and then data. Reading it takes
 * getBody().getData().getContent(), and on an instance that was never filled each level can be
 * null.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class BrandDetailsBean extends GsonBaseProtocol implements Serializable {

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

        /**
         * Inside this class the simple name DataBean means this nested type, which shadows the
         * package's top-level DataBean.
         */
        public static class DataBean implements Serializable {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
