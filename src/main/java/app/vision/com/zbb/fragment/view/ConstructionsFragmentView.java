/*
 * Callbacks through which a presenter hands a fragment an execution list, plus success and failure
 * results for adding an Active to the shop card.
 */
package app.vision.com.zbb.fragment.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ExecutionListResult;

import com.base.library.mvp.view.IView;

public interface ConstructionsFragmentView extends IView {
    void getDataSuccus(ExecutionListResult executionListResult, int type);

    void addShopCardSuccuss(Active active);

    void addShopCArdFail(String msg);
}
