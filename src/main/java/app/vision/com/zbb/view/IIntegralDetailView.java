/*
 * Extends IView with a success callback taking an InterialsDeatilsResult and a failure callback
 * taking a String.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.InterialsDeatilsResult;

import com.base.library.mvp.view.IView;

public interface IIntegralDetailView extends IView {
    void getDetailSuccuss(InterialsDeatilsResult loginResult);


    void getDetailFail(String msg);

}
