/*
 * Extends IView with a success callback taking an InviteResult and a failure callback taking a
 * String.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.InviteResult;

import com.base.library.mvp.view.IView;

public interface IInviteListView extends IView {
    void getInviteListSuccuss(InviteResult loginResult);


    void getInviteListFail(String msg);

}
