/*
 * Declares a success and failure callback pair on top of IView, delivering a LoginResult or an
 * error message.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.LoginResult;

import com.base.library.mvp.view.IView;

public interface IReGetUserInfoView  extends IView {

    void reGetInfoSuccuss(LoginResult userInfoResult);
    void reGetInfoFail(String message);
}
