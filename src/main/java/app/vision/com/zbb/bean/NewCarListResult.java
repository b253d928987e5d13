/*
 * Carries a GsonBaseProtocol envelope whose data is a list of groups, each holding its own list of
 * DataBean entries, so reaching an entry takes two levels of iteration.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class NewCarListResult extends GsonBaseProtocol implements Serializable{

    private List<MerchantProductBean> data;


    public List<MerchantProductBean> getData() {
        return data;
    }

    public void setData(List<MerchantProductBean> data) {
        this.data = data;
    }


    public static class MerchantProductBean implements Serializable{
        /**
         * Null until set; code walking data and then each group must null-check both lists.
         */
        private List<DataBean> merchantProductList;

        public List<DataBean> getMerchantProductList() {
            return merchantProductList;
        }

        public void setMerchantProductList(List<DataBean> merchantProductList) {
            this.merchantProductList = merchantProductList;
        }
    }
}
