/*
 * Extends IView with a success callback taking a getAllOrderListResult and a failure callback
 * taking a String.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.getAllOrderListResult;

import com.base.library.mvp.view.IView;

public interface IMyOrderListView extends IView {
    void getOrderListSuccuss(getAllOrderListResult loginResult);


    void getOrderListFail(String msg);

}
