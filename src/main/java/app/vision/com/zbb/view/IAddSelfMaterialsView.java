/*
 * Extends IView with a success callback taking a ClassifyResult and an int type, and a failure
 * callback taking a String message.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.ClassifyResult;

import com.base.library.mvp.view.IView;

public interface IAddSelfMaterialsView extends IView {
    void getMaterialClassifySuccuss(ClassifyResult bean,int type);

    void getMaterialClassifyFail(String msg);

}
