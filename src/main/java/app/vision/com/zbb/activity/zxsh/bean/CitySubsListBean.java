/*
 * Holds a response whose data is a list of groups, each with a groupName, an id and a
 * merchantCount, exposed through getters and setters only.
 */
package app.vision.com.zbb.activity.zxsh.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class CitySubsListBean extends GsonBaseProtocol implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String groupName;
        private String id;
        /**
         * merchantCount is a String, so summing counts across groups needs Integer.parseInt on
         * each entry, which throws NumberFormatException for text such as "12a" or "n/a".
         */
        private String merchantCount;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchantCount() {
            return merchantCount;
        }

        public void setMerchantCount(String merchantCount) {
            this.merchantCount = merchantCount;
        }
    }
}
