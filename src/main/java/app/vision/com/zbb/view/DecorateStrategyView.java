/*
 * Extends IView with one callback that receives a DecorateStrategyResult; it declares no failure
 * callback.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.DecorateStrategyResult;

import com.base.library.mvp.view.IView;

public interface DecorateStrategyView extends IView {
    void getDecorateStrategySuccuss(DecorateStrategyResult active);

}
