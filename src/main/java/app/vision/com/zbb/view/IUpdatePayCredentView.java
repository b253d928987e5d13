/*
 * Declares two argument-less success callbacks on top of IView, with no failure method.
 */
package app.vision.com.zbb.view;

import com.base.library.mvp.view.IView;

public interface IUpdatePayCredentView extends IView {
    void saveSuccuss();
    void saveOrderSuccuss();
}
