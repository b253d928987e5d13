/*
 * Describes a response listing withdrawal records. The chain is getData(), then getRecords(), then
 * each RecordsBean's channel, status, update time and amount. Every link in that chain is null
 * until it is set, so callers check both data and records before iterating.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class WithdrawRecordListResult extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Holds the list reference it is given, with no copying or defaulting, so an absent list
         * reads as null rather than empty.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private String channel;
            private String status;
            /**
             * Kept as raw text; nothing here parses or orders it, so any date handling belongs to
             * the caller.
             */
            private String updateTime;
            /**
             * A double, so amounts can show binary rounding, for example 0.1 + 0.2 reading
             * 0.30000000000000004, unless the caller formats them.
             */
            private double withdrawAmount;

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public double getWithdrawAmount() {
                return withdrawAmount;
            }

            public void setWithdrawAmount(double withdrawAmount) {
                this.withdrawAmount = withdrawAmount;
            }
        }
    }
}
