/*
 * Extends IView with a success callback taking a SaveStaffResult and a failure callback taking a
 * String message.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.SaveStaffResult;

import com.base.library.mvp.view.IView;

public interface IChangeStaffInfoView extends IView {
    void changeStaffInfoSuccuss(SaveStaffResult info);

    void changeStaffInfoFail(String msg);
}
