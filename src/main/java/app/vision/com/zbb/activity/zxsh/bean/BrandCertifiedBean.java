/*
 * Holds a response whose data is a list of named groups, each with its own list of StoreBrandBean
 * entries, so brands are reached by walking the groups first and then each group's brandList.
 */
package app.vision.com.zbb.activity.zxsh.bean;

import app.vision.com.zbb.bean.StoreBrandBean;
import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class BrandCertifiedBean extends GsonBaseProtocol implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        /**
         * The setter stores the given list as is, with no copy or check, and a group that was
         * never given brands holds null here rather than an empty list.
         */
        private List<StoreBrandBean> brandList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<StoreBrandBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<StoreBrandBean> brandList) {
            this.brandList = brandList;
        }
    }
}
