/*
 * Extends IView with a success callback for a BaseResultInfo and a failure callback taking a
 * String.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.BaseResultInfo;

import com.base.library.mvp.view.IView;

public interface IBaseInfoView extends IView {
    void infoSuccuss(BaseResultInfo info);

    void infoFail(String msg);


}
