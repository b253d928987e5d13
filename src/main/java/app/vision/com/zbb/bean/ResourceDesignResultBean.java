/*
 * Response wrapper whose data payload carries two independent lists: designers as TeamBean entries
 * and cases as CaseBean entries. Each list is read and written through plain accessors. Nothing
 * links the two lists by index, and either one stays null until it is set.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class ResourceDesignResultBean extends GsonBaseProtocol implements Serializable{
    private BodyBean data;

    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    public static class BodyBean implements Serializable{
        private List<TeamBean> designerData;
        private List<CaseBean> caseData;

        public List<TeamBean> getDesignerData() {
            return designerData;
        }

        public void setDesignerData(List<TeamBean> designerData) {
            this.designerData = designerData;
        }

        public List<CaseBean> getCaseData() {
            return caseData;
        }

        public void setCaseData(List<CaseBean> caseData) {
            this.caseData = caseData;
        }
    }
}
