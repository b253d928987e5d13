/*
 * Extends IView with three callbacks and no failure callback, each taking a result object together
 * with an int type.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.MaterialListResult;
import app.vision.com.zbb.bean.MaterialPlusResult;

import com.base.library.mvp.view.IView;

public interface BillSelectMaterialsView extends IView {
    void succuss(MaterialPlusResult brandResult, int type);
    /**
     * Only this callback takes a MaterialListResult.
     */
    void freeSuccuss(MaterialListResult brandResult, int type);
    void moreSuccuss(MaterialPlusResult brandResult, int type);

}
