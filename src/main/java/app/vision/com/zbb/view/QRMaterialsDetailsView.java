package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CheckCard;
import app.vision.com.zbb.bean.CodeMaterialsResult;
import app.vision.com.zbb.fragment.bean.FreeMaterialsResultBean;

import com.base.library.mvp.view.IView;

/**
 * Scanned or bill product details, adding it to the cart, and the buyer check.
 */
public interface QRMaterialsDetailsView extends IView {
    void getMaterialDetailSuccuss(FreeMaterialsResultBean result);

    void getMaterialDetailSuccussForBill(CodeMaterialsResult result);

    void addShopCardSuccuss(Active active);

    void addShopCardFail(String msg);

    void checkSuccuss(CheckCard result);
}
