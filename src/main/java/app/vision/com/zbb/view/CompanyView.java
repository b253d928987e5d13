package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.CertificateListBean;
import app.vision.com.zbb.bean.CompanyDetailBean;
import app.vision.com.zbb.bean.TeamMemberListResult;

import com.base.library.mvp.view.IView;

/**
 * There are three success callbacks, one per result type. The certificate list and the team
 * member page also report a failed request, so the screen can stop its refresh.
 */
public interface CompanyView extends IView {
    void getDetailsSuccuss(CompanyDetailBean active);

    void getCertificateListSuccuss(CertificateListBean active);

    void getCertificateListFaild(String msg);

    void getTeamMemberSuccuss(TeamMemberListResult active);

    void getTeamMemberFaild(String msg);
}
