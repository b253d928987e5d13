/*
 * View contract for SignUpManagePresenter, declaring nothing beyond what IView provides.
 */
package app.vision.com.zbb.sign.view;

import com.base.library.mvp.view.IView;

public interface SignUpManageView extends IView{
}
