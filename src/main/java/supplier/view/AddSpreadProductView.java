/*
 * Callbacks that report a product save as either a success with its result or a failure with a
 * message.
 */
package supplier.view;

import app.vision.com.zbb.bean.Active;

import com.base.library.mvp.view.IView;

public interface AddSpreadProductView extends IView {
    void saveSuccuss(Active result);

    void saveFail(String message);
}
