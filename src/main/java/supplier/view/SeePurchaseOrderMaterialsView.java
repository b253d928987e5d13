/*
 * Success and failure callbacks for updating the nodes and the materials of a purchase order; the
 * node success also passes a string along with its result.
 */
package supplier.view;

import app.vision.com.zbb.bean.Active;

import com.base.library.mvp.view.IView;

public interface SeePurchaseOrderMaterialsView extends IView {
    void updateNodesSuccuss(Active active, String s);

    void updateNodesFail(String s);

    void updateMaterialsSuccuss(Active active);

    void updateMaterialsFail(String s);
}
