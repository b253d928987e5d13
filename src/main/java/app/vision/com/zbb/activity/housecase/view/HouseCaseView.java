/*
 * View contract for the case list screen: one callback receives a page of cases with the caller's
 * request type, the other receives the village list.
 */
package app.vision.com.zbb.activity.housecase.view;

import app.vision.com.zbb.activity.housecase.bean.HouseCaseBean;
import app.vision.com.zbb.activity.housecase.bean.VillageListBean;

import com.base.library.mvp.view.IView;

public interface HouseCaseView extends IView {
    void getHouseCaseSuccuss(HouseCaseBean resultBean, int requestType);

    void getVillageSuccuss(VillageListBean resultBean);
}
