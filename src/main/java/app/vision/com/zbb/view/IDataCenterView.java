/*
 * Extends IView with a success callback taking a DataCenterResult and a failure callback taking a
 * String.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.DataCenterResult;

import com.base.library.mvp.view.IView;

public interface IDataCenterView  extends IView {
    void getListSuccuss(DataCenterResult loginResult);


    void getListFail(String msg);

}
