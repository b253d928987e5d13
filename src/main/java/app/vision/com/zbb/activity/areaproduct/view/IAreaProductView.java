/*
 * Declares the callbacks AreaProductPresenter uses to hand request results back to the screen.
 * Five requests each have a success method that takes the parsed bean and a Faild method that
 * takes the error text. The material category request has only a success method.
 */
package app.vision.com.zbb.activity.areaproduct.view;

import app.vision.com.zbb.bean.AreaAdvertResultBean;
import app.vision.com.zbb.bean.AreaBrandResultBean;
import app.vision.com.zbb.bean.BrandProductListResultBean;
import app.vision.com.zbb.bean.BrandProductResultBean;
import app.vision.com.zbb.bean.StoreDetailResultBean;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;

import com.base.library.mvp.view.IView;

public interface IAreaProductView extends IView {
    /**
     * 获取区域代理品牌列表
     * 
     * @param resultBean
     */
    void getAreaBrandListSuccess(AreaBrandResultBean resultBean);

    /**
     * Receives the error text from the network layer unchanged; the other Faild methods work the
     * same way.
     */
    void getAreaBrandListFaild(String msg);

    /**
     * 获取品牌推荐商品列表
     * 
     * @param resultBean
     */
    void getBrandProductListSuccess(BrandProductListResultBean resultBean);

    void getBrandProductListFaild(String msg);

    /**
     * 获取品牌商品列表
     * 
     * @param resultBean
     */
    void getBrandProductSuccess(BrandProductResultBean resultBean);

    void getBrandProductFaild(String msg);

    /**
     * 获取广告图数据
     * 
     * @param resultBean
     */
    void getAdvertSuccess(AreaAdvertResultBean resultBean);

    void getAdvertFaild(String msg);

    /**
     * 获取门店详情
     * 
     * @param resultBean
     */
    void getStoreDetailSuccess(StoreDetailResultBean resultBean);

    void getStoreDetailFaild(String msg);

    /**
     * 获取材料分类数据
     */
    void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean bean);
}
