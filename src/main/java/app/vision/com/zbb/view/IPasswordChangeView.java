/*
 * Extends IView with two success and failure pairs; both success callbacks receive an Active and
 * both failures a String message.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;

import com.base.library.mvp.view.IView;

public interface IPasswordChangeView  extends IView {
    void changePasswordSuccuss(Active loginResult);

    void changePasswordFail(String msg);

    void changeGysPasswordSuccuss(Active loginResult);

    void changeGysPasswordFail(String msg);


}
