/*
 * Callback pair for new-arrival data: success receives the NewArrivalInfo result, and failure a
 * message string.
 */
package app.vision.com.zbb.activity.supply.view;

import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;

import com.base.library.mvp.view.IView;

public interface NewArrivalView extends IView {
    void getDataSuccess(NewArrivalInfo data) ;
    void getDataFaild(String msg);
}
