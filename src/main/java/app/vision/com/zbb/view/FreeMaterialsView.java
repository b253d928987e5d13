/*
 * Extends IView with five success callbacks and no failure callback; two of them take a
 * MaterialClassifyBean and two take a BannerResultBean.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.BannerResultBean;
import app.vision.com.zbb.fragment.bean.MaterialClassifyBean;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;

import com.base.library.mvp.view.IView;

public interface FreeMaterialsView extends IView {
    void getMaterialSuccuss(MaterialsResultBean bean, int loadMore);

    void getMtaterialClassifySuccuss(MaterialClassifyBean active);

    void getSelfBannerSuccuss(BannerResultBean active);

    void getBrandScreenSuccuss(BannerResultBean active);

    /**
     * Differs from the classify callback above by also taking a class id and a level-change flag.
     */
    void getMtaterialChildClassifySuccuss(MaterialClassifyBean active, String classId, boolean isChangeLevel);
}
