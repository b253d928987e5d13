/*
 * Response wrapper for one team's detail view. Its data payload carries the team info, its cases,
 * its workers, a worker count and a materials list. Each piece is stored and returned exactly as
 * set, with no derivation between them.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class WorkerTeamDetailsResultBean extends GsonBaseProtocol implements Serializable{
    private BodyBean data;

    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    public static class BodyBean implements Serializable{
        private TeamBean info;
        private List<CaseBean> cases;
        private List<ServiceWorkerBean> workerData;
        /**
         * Stored separately; nothing here keeps it equal to the size of workerData, and it reads 0
         * until set.
         */
        private int workerNum;
        /**
         * This class has no nested DataBean, so this refers to the DataBean type in this package.
         */
        private List<DataBean> materials;

        public List<DataBean> getMaterials() {
            return materials;
        }

        public void setMaterials(List<DataBean> materials) {
            this.materials = materials;
        }

        public List<CaseBean> getCases() {
            return cases;
        }

        public void setCases(List<CaseBean> cases) {
            this.cases = cases;
        }

        public List<ServiceWorkerBean> getWorkerData() {
            return workerData;
        }

        public void setWorkerData(List<ServiceWorkerBean> workerData) {
            this.workerData = workerData;
        }

        public int getWorkerNum() {
            return workerNum;
        }

        public void setWorkerNum(int workerNum) {
            this.workerNum = workerNum;
        }


        public TeamBean getInfo() {
            return info;
        }

        public void setInfo(TeamBean info) {
            this.info = info;
        }
    }
}
