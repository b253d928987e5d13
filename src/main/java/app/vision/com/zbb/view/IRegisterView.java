/*
 * Declares void callbacks on top of IView for registration: verification code, city and province
 * lists, operator lookup and two registration results. The code request is the only one with a
 * failure callback.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.NewRegisterResult;
import app.vision.com.zbb.bean.OperatorBean;

import com.base.library.mvp.view.IView;

public interface IRegisterView extends IView {

    void getCodeSuccuss(CodeResult codeResult);
    void getCodeFail(String msg);
    /**
     * City and province share CityResultBean; only the method called separates them.
     */
    void getCitySuccuss(CityResultBean cityResultBean);
    void getProviceSuccuss(CityResultBean cityResultBean);
    void registerSuccuss(NewRegisterResult newRegisterResult);
    void getOperatorSuccuss(OperatorBean operatorBean);
    void registerServiceSuccuss(NewLoginServiceResult loginResult);

}
