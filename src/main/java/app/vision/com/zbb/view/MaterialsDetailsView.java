/*
 * Declares void callbacks on top of IView for material details: the detail data, two CheckCard
 * checks, and add-to-cart success and failure.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CheckCard;
import app.vision.com.zbb.bean.MaterialDetailResultBean;

import com.base.library.mvp.view.IView;

public interface MaterialsDetailsView extends IView {
    void getMaterialSuccuss(MaterialDetailResultBean materialDetailResultBean);
    /**
     * checkSuccuss and checkBuyerSuccuss both take a CheckCard; only the method name separates the
     * two results.
     */
    void checkSuccuss(CheckCard checkCard);
    void addShopCardSuccuss(Active active);
    void addShopCArdFail(String msg);
    void checkBuyerSuccuss(CheckCard checkCard);
}
