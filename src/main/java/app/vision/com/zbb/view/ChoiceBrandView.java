/*
 * Extends IView with one callback taking a GetBarndResult and an int position.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.GetBarndResult;

import com.base.library.mvp.view.IView;

public interface ChoiceBrandView extends IView {
    void sussuss(GetBarndResult picBean, int partPosition);
}
