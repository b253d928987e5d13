/*
 * Models a material listing response as a body holding a list of categories. Each category carries
 * its id, sort number, name, brand list and classify entries taken from MaterialClassifyBean, and
 * the outer object also holds a separate key string. Every level is a Serializable holder with no
 * logic, and nested lists are returned as stored.
 */
package app.vision.com.zbb.bean;

import app.vision.com.zbb.fragment.bean.MaterialClassifyBean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

/**
 * 更多材料
 */
public class MaterialResultBean extends GsonBaseProtocol implements Serializable {

    private BodyBean body;
    /**
     * Sits beside body rather than inside it, and nothing here ties its value to the body
     * contents.
     */
    private String key;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public static class BodyBean implements Serializable {
        private List<Data0Bean> data;

        public List<Data0Bean> getData() {
            return data;
        }

        public void setData(List<Data0Bean> data) {
            this.data = data;
        }

        public static class Data0Bean implements Serializable {

            private String categoryId;
            /**
             * Defaults to 0 when unset. The bean never sorts by it, so any ordering is left to
             * callers.
             */
            private int sortNo;
            private String categoryName;
            /**
             * Brand entries use the same StoreBrandBean type as the list in GetBrandResultBean.
             */
            private List<StoreBrandBean> brandList;
            /**
             * Reuses the nested DataBean type from MaterialClassifyBean, so classify entries have
             * one shape in both responses.
             */
            private List<MaterialClassifyBean.BodyBean.DataBean> classifyData;

            public List<MaterialClassifyBean.BodyBean.DataBean> getClassifyData() {
                return classifyData;
            }

            public void setClassifyData(List<MaterialClassifyBean.BodyBean.DataBean> classifyData) {
                this.classifyData = classifyData;
            }

            public int getSortNo() {
                return sortNo;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public List<StoreBrandBean> getBrandList() {
                return brandList;
            }

            public void setBrandList(List<StoreBrandBean> brandList) {
                this.brandList = brandList;
            }



        }
    }
}
