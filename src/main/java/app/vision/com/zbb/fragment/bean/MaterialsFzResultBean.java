/*
 * Describes a paged material response. The path is getData(), then getPage(), then getRecords(),
 * which lists the app's shared DataBean items. Each link is null until set, so callers check every
 * level.
 */
package app.vision.com.zbb.fragment.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class MaterialsFzResultBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class PageBean implements Serializable {

            /**
             * Fully qualified because the nested DataBean of this class would otherwise shadow the
             * shared bean type of that name.
             */
            private List<app.vision.com.zbb.bean.DataBean> records;

            public List<app.vision.com.zbb.bean.DataBean> getRecords() {
                return records;
            }

            public void setRecords(List<app.vision.com.zbb.bean.DataBean> records) {
                this.records = records;
            }
        }
    }
}
