/*
 * Extends GsonBaseProtocol with one DataBean that carries two lists, cases of CaseBean and team of
 * TeamBean, both from the same package.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class TeamAndCaseResultBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Either list, and data itself, may be null when never set, so check before iterating.
         */
        private List<CaseBean> cases;
        private List<TeamBean> team;

        public List<CaseBean> getCases() {
            return cases;
        }

        public void setCases(List<CaseBean> cases) {
            this.cases = cases;
        }

        public List<TeamBean> getTeam() {
            return team;
        }

        public void setTeam(List<TeamBean> team) {
            this.team = team;
        }
    }
}
