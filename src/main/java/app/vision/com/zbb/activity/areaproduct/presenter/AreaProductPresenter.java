/*
 * Issues the area-agency screen's network requests and delivers each parsed result or error text
 * to the attached IAreaProductView. Every query method follows the same path: build an ApiService
 * from the inherited retrofit, create an Observable from Constant.key, Constant.userId, a third
 * string and the params passed through Encryption.mapEncrypt, then hand it to RetrofitClient with
 * a model class and a ResultListener. The listener casts the parsed GsonBaseProtocol to that model
 * class and calls the matching view method, so each request's model class and its cast must change
 * together. The methods keep no state of their own beyond the inherited retrofit, mContext and
 * view.
 */
package app.vision.com.zbb.activity.areaproduct.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.areaproduct.view.IAreaProductView;
import app.vision.com.zbb.bean.AreaAdvertResultBean;
import app.vision.com.zbb.bean.AreaBrandResultBean;
import app.vision.com.zbb.bean.BrandProductListResultBean;
import app.vision.com.zbb.bean.BrandProductResultBean;
import app.vision.com.zbb.bean.StoreDetailResultBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class AreaProductPresenter extends BasePresenter<IAreaProductView> {

    public AreaProductPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * 获取区域代理品牌列表
     * 
     * @param params
     */
    public void queryAreaBrand(Map<String, Object> params) {
        // A new ApiService proxy is created from the inherited retrofit on every call, and
        // setRetrofit below hands the same instance to RetrofitClient.
        ApiService apiService = retrofit.create(ApiService.class);
        // The third argument is the fixed string "APP" here and in the next three queries; callers
        // build the params map, and this method only passes it through Encryption.mapEncrypt.
        Observable<ResponseBody> observable = apiService.getAreaBrand(Constant.key, Constant.userId,
                "APP", Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(AreaBrandResultBean.class)
                .structureObservable(observable).executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol t) {
                        // The cast holds only while setModel above names AreaBrandResultBean; if
                        // the two disagree, a ClassCastException is thrown here.
                        AreaBrandResultBean resultBean = (AreaBrandResultBean) t;
                        getView().getAreaBrandListSuccess(resultBean);
                    }

                    @Override
                    public void error(String resp) {
                        // resp is the error text from RetrofitClient, handed to the view
                        // unchanged.
                        getView().getAreaBrandListFaild(resp);
                    }
                });
    }

    /**
     * 获取品牌推荐商品
     * 
     * @param params
     */
    public void queryBrandOrProduct(Map<String, Object> params) {
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.queryBrandOrProduct(Constant.key,
                Constant.userId, "APP", Encryption.mapEncrypt(params));
        // Same pipeline as queryAreaBrand, but the response is parsed as
        // BrandProductListResultBean and reported through the getBrandProductList callbacks.
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(BrandProductListResultBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol t) {
                        BrandProductListResultBean resultBean = (BrandProductListResultBean) t;
                        getView().getBrandProductListSuccess(resultBean);
                    }

                    @Override
                    public void error(String resp) {
                        getView().getBrandProductListFaild(resp);
                    }
                });
    }

    /**
     * 获取品牌商品列表
     */
    public void queryRegionBrandProductPage(Map<String, Object> params) {
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.queryRegionBrandProductPage(Constant.key,
                Constant.userId, "APP", Encryption.mapEncrypt(params));
        // Parsed as BrandProductResultBean, not the list bean used by queryBrandOrProduct; the two
        // models and their view callbacks must not be swapped.
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(BrandProductResultBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol t) {
                        BrandProductResultBean resultBean = (BrandProductResultBean) t;
                        getView().getBrandProductSuccess(resultBean);
                    }

                    @Override
                    public void error(String resp) {
                        getView().getBrandProductFaild(resp);
                    }
                });
    }

    /**
     * 获取区域代理广告图
     * 
     * @param params
     */
    public void regionalAdvertImg(Map<String, Object> params) {
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.getRegionalAdvertImg(Constant.key,
                Constant.userId, "APP", Encryption.mapEncrypt(params));
        // Parsed as AreaAdvertResultBean and reported through the advert callbacks; the cast below
        // depends on this model class.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(AreaAdvertResultBean.class)
                .structureObservable(observable).executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol t) {
                        AreaAdvertResultBean resultBean = (AreaAdvertResultBean) t;
                        getView().getAdvertSuccess(resultBean);
                    }

                    @Override
                    public void error(String resp) {
                        getView().getAdvertFaild(resp);
                    }
                });
    }

    /**
     * 获取代理品牌门店详情
     * 
     * @param params
     */
    public void queryStoreDetail(Map<String, Object> params) {
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.queryStoreDetail(Constant.key,
                Constant.userId, "APP", Encryption.mapEncrypt(params));
        // Parsed as StoreDetailResultBean; the cast in success must name the same class.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(StoreDetailResultBean.class)
                .structureObservable(observable).executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol t) {
                        StoreDetailResultBean resultBean = (StoreDetailResultBean) t;
                        getView().getStoreDetailSuccess(resultBean);
                    }

                    @Override
                    public void error(String resp) {
                        getView().getStoreDetailFaild(resp);
                    }
                });
    }

    /**
     * 获取材料分类数据
     */
    public void getMaterialCategoryListDataById(String categoryId, int categoryType) {
        ApiService apiService = retrofit.create(ApiService.class);
        // 获取参数
        Map<String, Object> params = new HashMap<String, Object>();

        // categoryId picks the query key: the value "1" is sent as "type", and any other value as
        // "parentId". Example: ("1", 2) sends {type="1", categoryType=2}, and ("37", 2) sends
        // {parentId="37", categoryType=2}. categoryId must not be null, since equals is called on
        // it.
        if (categoryId.equals("1")) {
            params.put("type", categoryId);
        } else {
            params.put("parentId", categoryId);
        }
        params.put("categoryType", categoryType);
        // Unlike the other requests, this one passes the current timestamp as a string and the
        // value of MyNetUtils.getSign() in place of "APP" before the encrypted params.
        Observable<ResponseBody> observable = apiService.getMaterialCategoryListDataById(
                Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(),
                Encryption.mapEncrypt(params));
        RetrofitClient.client(this.mContext).setRetrofit(retrofit)
                .setModel(MaterialCategoryBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol t) {
                        // The view interface has only a success callback for this request.
                        MaterialCategoryBean materialCategory = (MaterialCategoryBean) t;
                        getView().getMaterialCategoryListDataByIdSuccuss(materialCategory);
                    }

                    @Override
                    public void error(String resp) {

                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter event) {

    }
}
