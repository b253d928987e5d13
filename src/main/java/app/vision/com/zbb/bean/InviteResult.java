/*
 * Nests totals three levels deep: body, then data, then a count, a summed value and a worker list
 * whose entries carry a create date, integration and real name. Every leaf is a String, so any
 * arithmetic on counts or totals starts with parsing. Accessors store and return references
 * unchanged, so each level can be null and must be checked on the way down.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class InviteResult extends GsonBaseProtocol implements Serializable {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            /**
             * countWorker is stored text, not derived from workerList, so the two can disagree,
             * for example "5" alongside a list of three entries.
             */
            private String countWorker;
            /**
             * sumIntegral is likewise stored as given, not computed from the integration values of
             * the workerList entries.
             */
            private String sumIntegral;
            private List<WorkerListBean> workerList;

            public String getCountWorker() {
                return countWorker;
            }

            public void setCountWorker(String countWorker) {
                this.countWorker = countWorker;
            }

            public String getSumIntegral() {
                return sumIntegral;
            }

            public void setSumIntegral(String sumIntegral) {
                this.sumIntegral = sumIntegral;
            }

            public List<WorkerListBean> getWorkerList() {
                return workerList;
            }

            public void setWorkerList(List<WorkerListBean> workerList) {
                this.workerList = workerList;
            }

            public static class WorkerListBean implements Serializable {

                private String createDate;
                /**
                 * One String per worker, so totalling them means parsing each value, and any null
                 * or non-numeric one makes that parse throw.
                 */
                private String integration;
                private String realName;

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getIntegration() {
                    return integration;
                }

                public void setIntegration(String integration) {
                    this.integration = integration;
                }

                public String getRealName() {
                    return realName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }
            }
        }
    }
}
