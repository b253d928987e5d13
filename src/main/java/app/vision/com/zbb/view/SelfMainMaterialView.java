package app.vision.com.zbb.view;

import com.base.library.mvp.view.IView;

/**
 * View of SelfMainMaterialPresenter, which sends it nothing.
 */
public interface SelfMainMaterialView extends IView {
}
