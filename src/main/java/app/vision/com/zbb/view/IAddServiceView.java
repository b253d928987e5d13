/*
 * Extends IView with a success callback for an ExecutionListResult and a failure callback taking a
 * String message.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.ExecutionListResult;

import com.base.library.mvp.view.IView;

public interface IAddServiceView extends IView {
    void getServiceListSuccuss(ExecutionListResult bean);

    void getServiceListFail(String msg);
}
