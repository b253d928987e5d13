package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.CertificateListBean;
import app.vision.com.zbb.bean.CompanyDetailBean;
import app.vision.com.zbb.bean.TeamMemberListResult;

import com.base.library.mvp.view.IView;

/**
 * There are three success callbacks, one per result type. This view declares no failure callback.
 */
public interface CompanyView extends IView {
    void getDetailsSuccuss(CompanyDetailBean active);

    void getCertificateListSuccuss(CertificateListBean active);

    void getTeamMemberSuccuss(TeamMemberListResult active);
}
