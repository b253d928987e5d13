/*
 * Models a response holding complaint records: data wraps a records list, and each RecordDataBean
 * carries the problem type, the party complained about, and a description with its picture url.
 * Each record also holds creation and update times and the handling result with its picture url.
 * Reading a record takes getData().getRecords(), and each step is null when absent.
 */
package app.vision.com.zbb.activity.decorationProtection.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class DecorationProtectionBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; callers see a null list and an empty list as different cases.
         */
        private List<RecordDataBean> records;

        public List<RecordDataBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordDataBean> records) {
            this.records = records;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so its name is
     * DecorationProtectionBean.RecordDataBean.
     */
    public static class RecordDataBean implements Serializable {

        /**
         * A primitive int, so it is 0 rather than null when never set; the meaning of each number
         * is not defined here.
         */
        private int problemType;
        private String complaintObject;
        private String problemDescription;
        private String problemPicUrl;
        /**
         * Both times stay as the strings received; nothing in this class parses them.
         */
        private String createDate;
        private String updateDate;
        private String dealResult;
        private String dealPicUrl;

        public int getProblemType() {
            return problemType;
        }

        public void setProblemType(int problemType) {
            this.problemType = problemType;
        }

        public String getComplaintObject() {
            return complaintObject;
        }

        public void setComplaintObject(String complaintObject) {
            this.complaintObject = complaintObject;
        }

        public String getProblemDescription() {
            return problemDescription;
        }

        public void setProblemDescription(String problemDescription) {
            this.problemDescription = problemDescription;
        }

        public String getProblemPicUrl() {
            return problemPicUrl;
        }

        public void setProblemPicUrl(String problemPicUrl) {
            this.problemPicUrl = problemPicUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getDealResult() {
            return dealResult;
        }

        public void setDealResult(String dealResult) {
            this.dealResult = dealResult;
        }

        public String getDealPicUrl() {
            return dealPicUrl;
        }

        public void setDealPicUrl(String dealPicUrl) {
            this.dealPicUrl = dealPicUrl;
        }
    }
}
