/*
 * View contract whose single callback signals that a house case detail loaded, carrying no data.
 */
package app.vision.com.zbb.activity.housecase.view;

import com.base.library.mvp.view.IView;

public interface HouseCaseDetailsView extends IView {
    void getHouseCaseDetailSuccuss();
}
