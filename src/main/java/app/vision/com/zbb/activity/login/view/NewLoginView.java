/*
 * Declares the callbacks a login screen implements to receive the outcomes of its requests. Each
 * success method takes the parsed result bean for its request, and several requests also have a
 * failure method that takes a message string.
 */
package app.vision.com.zbb.activity.login.view;

import app.vision.com.zbb.bean.CheckMobileResult;
import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.OperatorBean;

import com.base.library.mvp.view.IView;
import com.base.library.net.GsonBaseProtocol;

public interface NewLoginView extends IView {


    void getCodeSuccuss(CodeResult result);

    void getCodeFail(String message);

    void checkMobileSuccess(CheckMobileResult result);

    /**
     * Besides the result, this callback receives a mobile string, as loginServiceSuccuss does.
     */
    void loginSuccuss(NewLoginResult result, String mobile);

    void loginFail(String message);


    void getCitySuccuss(CityResultBean result);

    void getProviceSuccuss(CityResultBean result);

    void loginServiceSuccuss(NewLoginServiceResult result, String mobile);

    void checkMobileFail(String message);

    /**
     * Takes the generic protocol type rather than a specific bean, as saveBaseInfoSuccess does.
     */
    void checkValidateCodeSuccess(GsonBaseProtocol result);

    void checkValidateCodeFail(String message);

    void saveBaseInfoSuccess(GsonBaseProtocol result);

    void saveBaseInfoFail(String message);

    void getOperatorSuccuss(OperatorBean result);

    void getMembersInfoSuccuss(MembersInfoBean result);

    void infoSuccuss(LoginResult result);
}
