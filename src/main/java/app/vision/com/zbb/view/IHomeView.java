/*
 * Extends IView with four success callbacks and no failure callback, receiving a BaseResultInfo, a
 * LoginResult, an ActivityIconResult and a MsgPushListBean from the supplier bean package.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.ActivityIconResult;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.LoginResult;

import com.base.library.mvp.view.IView;

import supplier.bean.MsgPushListBean;

public interface IHomeView extends IView {
    void infoSuccuss(BaseResultInfo info);

    void automaticLoginSuccuss(LoginResult info);

    void getActivityIconSuccess(ActivityIconResult baseInfoResult);

    void getMsgPushSuccuss(MsgPushListBean msgListBean);
}
