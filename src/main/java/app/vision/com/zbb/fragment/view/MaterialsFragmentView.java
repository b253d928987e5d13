/*
 * Callbacks a presenter uses to give a materials fragment its classification trees, material lists
 * (plain, active and Fz variants), banners, brand screens, cart outcomes and buyer checks. Several
 * list callbacks echo an int type, and the child classification one echoes the requested parent
 * id.
 */
package app.vision.com.zbb.fragment.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BannerResultBean;
import app.vision.com.zbb.bean.CheckCard;
import app.vision.com.zbb.fragment.bean.MaterialClassifyBean;
import app.vision.com.zbb.fragment.bean.MaterialsActiveResultBean;
import app.vision.com.zbb.fragment.bean.MaterialsFzResultBean;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;

import com.base.library.mvp.view.IView;

public interface MaterialsFragmentView extends IView {
    void getMtaterialClassifySuccuss(MaterialClassifyBean materialClassifyBean);
    void getMaterialSuccuss(MaterialsResultBean materialsResultBean, int type);
    void getMaterialActiveSuccuss(MaterialsActiveResultBean materialsActiveResultBean, int type);
    void getMaterialFzSuccuss(MaterialsFzResultBean materialsFzResultBean, int type);
    /**
     * materialClassfifyId and isAll come back next to the child classes, so the view knows which
     * parent was expanded and whether the whole set was requested.
     */
    void getMtaterialChildClassifySuccuss(MaterialClassifyBean materialClassifyBean, String materialClassfifyId, boolean isAll);
    void getSelfBannerSuccuss(BannerResultBean bannerResultBean);
    void getBrandScreenSuccuss(BannerResultBean bannerResultBean);
    void addShopCardSuccuss(Active active, String imgkey);
    void addShopCArdFail(String msg);
    /**
     * position returns the list index that started the buyer check, so the view can update that
     * one row.
     */
    void checkBuyerSuccuss(CheckCard checkCard, int position);
}
