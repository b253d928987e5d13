/*
 * View callback that receives an AuthTypeBean when fetching authentication types succeeds.
 */
package app.vision.com.zbb.activity.zxsh.view;

import app.vision.com.zbb.activity.zxsh.bean.AuthTypeBean;

import com.base.library.mvp.view.IView;

public interface CertifiedTypeView extends IView {
    void getAuthTypeSuccuss(AuthTypeBean authTypeBean);
}
