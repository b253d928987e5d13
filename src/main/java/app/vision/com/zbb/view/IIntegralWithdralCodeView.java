/*
 * Extends IView with two success and failure pairs: the code pair receives a CodeResult and the
 * withdrawal pair an Active.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CodeResult;

import com.base.library.mvp.view.IView;

public interface IIntegralWithdralCodeView extends IView {
    void getCodeSuccuss(CodeResult loginResult);
    void getWithdralFail(String msg);
    void getCodeFail(String msg);
    void getWithdralSuccuss(Active applyBean);

}
