/*
 * Callback contract for a screen that loads group invitation lists, promotional material brands,
 * categories and items, material categories, clearance brands and categories, clearance activity
 * pages and home data. Every request has a Success/Fail pair: the success method gets the parsed
 * bean or list, and the fail method gets only an error string. Callers pick one of the two for
 * each response.
 */
package app.vision.com.zbb.activity.supply.view;

import app.vision.com.zbb.activity.supply.bean.BrandsResultBean;
import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.bean.ClearanceCategoryAndBrandBean;
import app.vision.com.zbb.bean.ClearanceSaleBean;
import app.vision.com.zbb.bean.PromotionalBean;
import app.vision.com.zbb.bean.PromotionalCategoryBean;
import app.vision.com.zbb.bean.SADHomeBean;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;

import com.base.library.mvp.view.IView;

import java.util.List;

//团购  团队邀约  列表    营销标签+free+系统标签
public interface GroupInvitationListView  extends IView {
    void getGroupInvitationListSuccess(GroupInvitationListBean.DataBean listBean);
    void getGroupInvitationListFail(String error);
    //营销素材：品牌、分类、列表
    void getPromotionalMaterialsBrandSuccess(List<String> strings);
    void getPromotionalMaterialsBrandFail(String error);
    void getPromotionalMaterialsCateGorySuccess(List<PromotionalCategoryBean.CategoryBean> categoryBeans);
    void getPromotionalMaterialsCateGoryFail(String error);
    void getPromotionalMaterialsSuccess(PromotionalBean promotionalBean);
    void getPromotionalMaterialsFail(String error);

    //获取材料分类
    void getCategoryListSuccess(List<MaterialCategoryBean.DataBean> categoryBeans);
    void getCategoryListFail(String error);

    //获取清仓品牌列表
    void getBrandsSuccess(BrandsResultBean brandsResultBean);
    void getBrandsFail(String error);

    //清仓品牌和分类
    void getClearanceActivitiesBrandAndCateGorySuccess(ClearanceCategoryAndBrandBean categoryAndBrandBean);
    void getClearanceActivitiesBrandAndCateGoryFail(String error);

    void getClearanceAactivitiesPageSuccess(ClearanceSaleBean clearanceSaleBean);
    void getClearanceAactivitiesPageFail(String error);

    /**
     * Home data is reported as a whole SADHomeBean, and failure as a message string.
     */
    void getSadHomeDataSuccess(SADHomeBean sadHomeBean);
    void getSadHomeDataFail(String error);
}
