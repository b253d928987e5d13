/*
 * Nests a list of income records two levels down: the response holds a DataBean, which holds a
 * RecordsBean list. Each record keeps content, create time, estimated income, status and type. All
 * record fields are Strings, so callers parse any amount or time themselves. Getters return stored
 * references without copying.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class IncomeDetailListResult extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * getRecords hands back this list itself, so callers that sort or filter it in place
         * change the bean's contents.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private String content;
            private String createTime;
            /**
             * A String, not a number, so summing records needs parsing: new BigDecimal("12.50")
             * gives 12.50, and null or non-numeric text throws.
             */
            private String estimatedIncome;
            private String status;
            private String type;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEstimatedIncome() {
                return estimatedIncome;
            }

            public void setEstimatedIncome(String estimatedIncome) {
                this.estimatedIncome = estimatedIncome;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
