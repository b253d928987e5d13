/*
 * Extends IView with three success and failure pairs; the code pair receives a CodeResult and the
 * two password pairs an Active, with the same signatures as IPasswordChangeView.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CodeResult;

import com.base.library.mvp.view.IView;

public interface IPasswordForgetView extends IView {
    void getCodeSuccuss(CodeResult loginResult);


    void getCodeFail(String msg);

    void changePasswordSuccuss(Active loginResult);

    void changePasswordFail(String msg);
    void changeGysPasswordSuccuss(Active loginResult);

    void changeGysPasswordFail(String msg);
}
