/*
 * Wraps a GsonBaseProtocol envelope around one DataBean of four int counters, reached through
 * getData(), which is null until set. Nothing here sums the counters or keeps them consistent with
 * each other.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class MsgCountBean extends GsonBaseProtocol implements Serializable{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * The counters are int rather than Integer, so a value never set reads 0 just like a real
         * zero, and negative values are stored as given.
         */
        private int imUnReadMsgCount;
        private int noticeCount;
        private int dealtWithCount;
        private int msgCount;

        public int getImUnReadMsgCount() {
            return imUnReadMsgCount;
        }

        public void setImUnReadMsgCount(int imUnReadMsgCount) {
            this.imUnReadMsgCount = imUnReadMsgCount;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }

        public int getDealtWithCount() {
            return dealtWithCount;
        }

        public void setDealtWithCount(int dealtWithCount) {
            this.dealtWithCount = dealtWithCount;
        }

        public int getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }
    }
}
