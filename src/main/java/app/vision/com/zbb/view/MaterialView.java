/*
 * Declares void callbacks on top of IView for browsing materials and brands: paged material lists,
 * brand info, details, screens and attributes, material categories and classification, shelving,
 * adding to the shop cart and a buyer check. Most report success only; brand details, shelving and
 * adding to cart also have String failures.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.activity.brand.bean.BrandCategoryBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BrandAttrBean;
import app.vision.com.zbb.bean.CheckCard;
import app.vision.com.zbb.bean.GetBrandResultBean;
import app.vision.com.zbb.bean.MaterialResultBean;
import app.vision.com.zbb.bean.MerchantBean;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.fragment.bean.MaterialClassifyBean;
import app.vision.com.zbb.fragment.bean.MaterialsFzResultBean;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;

import com.base.library.mvp.view.IView;
import com.base.library.net.GsonBaseProtocol;

public interface MaterialView extends IView {
    /**
     * The materials, Fz materials and Fen Lei callbacks each pass an int page alongside the bean,
     * so the page index arrives with the data.
     */
    void getMaterialSuccuss(MaterialsResultBean materialsResultBean, int page);
    void getBrandInfoNew(GetBrandResultBean getBrandResultBean);
    void getBrandDetailsSuccuss(MaterialResultBean materialResultBean);
    void getMaterialFzSuccuss(MaterialsFzResultBean materialsFzResultBean,int page);
    void getFenLeiSuccuss(MerchantBean merchantBean, int page);
    void getBrandDetailsFail(String meg);
    void getCategoryInfoSuccuss(BrandCategoryBean brandCategoryBean);
    void getBrandScreenSuccuss(MaterialResultBean materialResultBean);
    void getBrandAttrsNewSuccess(BrandAttrBean brandAttrBean);
    void getMaterialCategoryListDataSuccuss(MaterialCategoryBean brandAttrBean);
    /**
     * Besides the category bean, this variant passes the categoryID and an isFocusGoodsList flag,
     * so the implementation receives both with the data.
     */
    void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean brandAttrBean, String categoryID, boolean isFocusGoodsList);
    /**
     * Shelving results come as the raw GsonBaseProtocol from the network library, not as an app
     * bean.
     */
    void shelvesServiceSuccuss(GsonBaseProtocol gsonBaseProtocol);
    void shelvesServiceFail(String msg);
    void getMtaterialClassifySuccuss(MaterialClassifyBean materialClassifyBean);
    void addShopCardSuccuss(Active active);
    void addShopCArdFail(String msg);

    /**
     * Unlike checkBuyerSuccuss in MaterialsDetailsView, this one also receives an int code with
     * the CheckCard.
     */
    void checkBuyerSuccuss(CheckCard checkCard,int code);

}
