/*
 * Extends IView with thirteen callbacks; three take a String message and the rest receive result
 * beans, several paired with a user name.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.BindMobileBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.VipMoneyBean;

import com.base.library.mvp.view.IView;

public interface ILoginView extends IView {
    void loginSuccuss(NewLoginResult loginResult,String userName);
    /**
     * Takes a NewLoginServiceResult, unlike the other login callbacks here, which take a
     * NewLoginResult.
     */
    void loginServiceSuccuss(NewLoginServiceResult loginResult, String userName);
    void infoSuccuss(LoginResult info);
    void loginFail(String msg);
    void getCodeSuccuss(CodeResult codeResult);
    void checkOpenIdSuccuss(BindMobileBean bean);
    void checkOpenIdFail(String msg);
    /**
     * Shares the BindMobileBean parameter type with checkOpenIdSuccuss above.
     */
    void checkMobileSuccuss(BindMobileBean bean);
    void getMembersInfoSuccuss(MembersInfoBean bean);
    void getVipMoneySuccuss(VipMoneyBean bean);
    /**
     * Has the same parameters as loginSuccuss and the next callback: a NewLoginResult and a user
     * name.
     */
    void fzLoginSuccuss(NewLoginResult loginResult, String userName);
    void gysLoginSuccuss(NewLoginResult loginResult, String userName);
    void getCodeFail(String msg);
}
