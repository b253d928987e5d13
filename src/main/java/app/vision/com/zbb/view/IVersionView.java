/*
 * Declares success and failure callback pairs on top of IView for three separate results: the
 * version code, the start page and user info delivered as a LoginResult. Each outcome reports
 * through its own pair.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.AppStartPageResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.VersionCodeResult;

import com.base.library.mvp.view.IView;

public interface IVersionView extends IView {
    void getVersionSuccuss(VersionCodeResult versionCodeResult);
    void getVersionFail(String msg);

    void getStartPageSuccuss(AppStartPageResult startPageResult);
    void getStartPageFail(String msg);

    void userInfoSuccuss(LoginResult userInfoResult);
    void userInfoFail(String msg);
}
