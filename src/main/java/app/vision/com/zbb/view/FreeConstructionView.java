/*
 * Extends IView with one callback taking an ExecutionListResult and an int refresh value.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.ExecutionListResult;

import com.base.library.mvp.view.IView;

public interface FreeConstructionView extends IView {
    void getDataSuccus(ExecutionListResult active, int refresh);

}
