/*
 * Extends IView with three callbacks, taking a MaterialClassifyBean result, an Active result and a
 * String message.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.fragment.bean.MaterialClassifyBean;

import com.base.library.mvp.view.IView;

public interface AddSupplierView extends IView {
    void succuss(MaterialClassifyBean active);
    void addSuccuss(Active active);
    void addFail(String msg);
}
