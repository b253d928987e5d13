/*
 * Twelve callbacks in six success and failure pairs, one pair for each request: the market home, a
 * clearance page, clearance filters, a promotional page, promotional categories and promotional
 * brands.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.ClearanceCategoryAndBrandBean;
import app.vision.com.zbb.bean.ClearanceSaleBean;
import app.vision.com.zbb.bean.PromotionalBean;
import app.vision.com.zbb.bean.PromotionalCategoryBean;
import app.vision.com.zbb.bean.SADHomeBean;

import com.base.library.mvp.view.IView;

import java.util.List;

/**
 * Supply-and-demand market: the home data, clearance activities with their categories and
 * brands, and promotional materials with theirs. Each failure carries the message.
 */
public interface SupplyAndDemandView extends IView {
    void getSadHomeDataSuccess(SADHomeBean bean);

    void getSadHomeDataFail(String msg);

    void getClearanceAactivitiesPageSuccess(ClearanceSaleBean bean);

    void getClearanceAactivitiesPageFail(String msg);

    void getClearanceActivitiesBrandAndCateGorySuccess(ClearanceCategoryAndBrandBean bean);

    void getClearanceActivitiesBrandAndCateGoryFail(String msg);

    void getPromotionalMaterialsSuccess(PromotionalBean bean);

    void getPromotionalMaterialsFail(String msg);

    /**
     * Categories arrive as the inner CategoryBean list rather than the whole
     * PromotionalCategoryBean.
     */
    void getPromotionalMaterialsCateGorySuccess(List<PromotionalCategoryBean.CategoryBean> list);

    void getPromotionalMaterialsCateGoryFail(String msg);

    /**
     * Brands are delivered as plain name strings, with no wrapping bean.
     */
    void getPromotionalMaterialsBrandSuccess(List<String> list);

    void getPromotionalMaterialsBrandFail(String msg);
}
