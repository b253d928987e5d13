/*
 * A view interface that adds no callbacks to those of IView.
 */
package supplier.view;

import com.base.library.mvp.view.IView;

public interface SupplierMessageView extends IView {
}
