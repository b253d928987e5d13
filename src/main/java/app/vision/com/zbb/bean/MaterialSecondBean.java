/*
 * Wraps a response whose data holds an integer start flag, a long value named second and a list of
 * DataBean materials. All parts are plain holders with no logic.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class MaterialSecondBean extends GsonBaseProtocol implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private int isStart;

        /**
         * Stored as a long, so values beyond int range fit; no unit conversion happens here.
         */
        private long second;

        public List<DataBean> getMaterList() {
            return materList;
        }

        public void setMaterList(List<DataBean> materList) {
            this.materList = materList;
        }

        /**
         * Declared after its accessors and null until setMaterList runs.
         */
        private List<DataBean> materList;

        public int getIsStart() {
            return isStart;
        }

        public void setIsStart(int isStart) {
            this.isStart = isStart;
        }

        public long getSecond() {
            return second;
        }

        public void setSecond(long second) {
            this.second = second;
        }
    }
}
