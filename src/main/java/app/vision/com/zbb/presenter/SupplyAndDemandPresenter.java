/*
 * Fetches supply-and-demand data: the home page, paged clearance-sale listings with their category
 * and brand filters, and promotional materials with their categories, brands and paged list.
 * attachView first sets the shared CommonUrl.type to 1 and makes sure a Retrofit instance exists.
 * Each fetch method then creates an ApiService from that instance and sends Constant.key and
 * Constant.userId with its request. RetrofitClient parses the reply into the bean class given to
 * setModel. Most methods forward success and error to the matching SupplyAndDemandView method, and
 * only while a view is attached.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.ClearanceCategoryAndBrandBean;
import app.vision.com.zbb.bean.ClearanceSaleBean;
import app.vision.com.zbb.bean.PromotionalBean;
import app.vision.com.zbb.bean.PromotionalBrandBean;
import app.vision.com.zbb.bean.PromotionalCategoryBean;
import app.vision.com.zbb.bean.SADHomeBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.SupplyAndDemandView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.CommonUrl;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class SupplyAndDemandPresenter extends BasePresenter<SupplyAndDemandView> {
    public SupplyAndDemandPresenter(Context context) {
        super(context);
    }


    @Override
    public void onReceiverEvent(EventCenter center) {

    }

    @Override
    public void attachView(SupplyAndDemandView view) {
        super.attachView(view);
        // switch to the base URL of type 1 and rebuild retrofit if another one was active
        if (CommonUrl.type != 1) {
            // CommonUrl.type is a static field, so this switch also changes the value that every
            // other reader of CommonUrl sees.
            CommonUrl.type = 1;
            // Dropping the old instance forces the null check below to rebuild it, because a
            // Retrofit instance keeps the base URL it was built with.
            retrofit = null;
        }
        if (retrofit == null) {
            // This runs after the type is set, so the new instance is built with type 1 in effect;
            // every fetch method below calls retrofit.create and depends on this step having
            // produced an instance.
            retrofit = buildRetrofit();
        }
    }

    /**
     * 获取供需内容主页所有数据
     */
    public void getSadHomeData() {
        // Only the key and user id are sent, and the reply is parsed into SADHomeBean by the
        // setModel call below.
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.getSADHomeData(Constant.key, Constant.userId);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(SADHomeBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        // The cast matches the class given to setModel, and the same pairing holds
                        // in every callback in this class.
                        SADHomeBean bean = (SADHomeBean) result;
                        // The view can be gone by the time the response arrives, so the result is
                        // dropped when getView() returns null.
                        if (getView() != null) {
                            getView().getSadHomeDataSuccess(bean);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // Errors reach the view as a message string, under the same attach check.
                        if (getView() != null) {
                            getView().getSadHomeDataFail(msg);
                        }
                    }
                });
    }


    /**
     * 获取特卖页面分页数据
     */
    public void getClearanceAactivitiesPage(String brandName, String categoryaId, String priceSort, String materialsName, int current) {
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("brandName", brandName);
        params.put("categoryaId", categoryaId);
        params.put("priceSort", priceSort);
        params.put("materialsName", materialsName);
        // isCheck and shelfFlag are fixed at 1 for every page request; only the filters and the
        // page change with the caller.
        params.put("isCheck", 1);
        params.put("shelfFlag", 1);
        // current is the page index and size is the fixed page length from Constant.PAGESIZE, so
        // each call asks for one page.
        params.put("current", current);
        params.put("size", Constant.PAGESIZE);

        // Unlike getMaterialCategoryListDataById, these parameters go out as a plain map with no
        // timestamp, signature or encryption.
        Observable<ResponseBody> observable = apiService.getClearanceAactivitiesPage(Constant.key, Constant.userId, params);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(ClearanceSaleBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        ClearanceSaleBean bean = (ClearanceSaleBean) result;
                        if (getView() != null) {
                            getView().getClearanceAactivitiesPageSuccess(bean);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (getView() != null) {
                            getView().getClearanceAactivitiesPageFail(msg);
                        }
                    }
                });
    }

    /**
     * 获取特卖页面分类和品牌
     */
    public void getClearanceActivitiesBrandAndCateGory() {
        // Takes no filter arguments and returns both lists in one ClearanceCategoryAndBrandBean.
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.getClearanceActivitiesBrandAndCateGory(Constant.key, Constant.userId);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(ClearanceCategoryAndBrandBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        ClearanceCategoryAndBrandBean bean = (ClearanceCategoryAndBrandBean) result;
                        if (getView() != null) {
                            getView().getClearanceActivitiesBrandAndCateGorySuccess(bean);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (getView() != null) {
                            getView().getClearanceActivitiesBrandAndCateGoryFail(msg);
                        }
                    }
                });
    }


    /**
     * 促销物料分类
     */
    public void getPromotionalMaterialsCateGory(){
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.getPromotionalMaterialsCateGory(Constant.key, Constant.userId);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(PromotionalCategoryBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        PromotionalCategoryBean bean = (PromotionalCategoryBean) result;
                        if (getView() != null) {
                            // Here the view receives bean.getData() rather than the whole bean,
                            // and the brand call below does the same; the two paged list calls
                            // pass the full bean.
                            getView().getPromotionalMaterialsCateGorySuccess(bean.getData());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (getView() != null) {
                            getView().getPromotionalMaterialsCateGoryFail(msg);
                        }
                    }
                });
    }

    /**
     * 获取促销物料的品牌
     */
    public void getPromotionalMaterialsBrand(){
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.getPromotionalMaterialsBrand(Constant.key, Constant.userId);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(PromotionalBrandBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        PromotionalBrandBean bean = (PromotionalBrandBean) result;
                        if (getView() != null) {
                            getView().getPromotionalMaterialsBrandSuccess(bean.getData());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (getView() != null) {
                            getView().getPromotionalMaterialsBrandFail(msg);
                        }
                    }
                });
    }


    /**
     * 获取促销物料列表
     */
    public void getPromotionalMaterials(String brandName, String categoryaId, int current){
        // Uses the same paging scheme as the clearance page request (current page,
        // Constant.PAGESIZE items), filtered only by brand name and category id.
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("brandName", brandName);
        params.put("categoryaId", categoryaId);
        params.put("current", current);
        params.put("size", Constant.PAGESIZE);
        Observable<ResponseBody> observable = apiService.getPromotionalMaterials(Constant.key, Constant.userId, params);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(PromotionalBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        PromotionalBean bean = (PromotionalBean) result;
                        if (getView() != null) {
                            getView().getPromotionalMaterialsSuccess(bean);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (getView() != null) {
                            getView().getPromotionalMaterialsFail(msg);
                        }
                    }
                });
    }


    public void getMaterialCategoryListDataById(String parentId, int replenishmentAuthFlag) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> parms = new HashMap<>();
        // A parentId of "1" is sent under the key type instead of parentId. For example, ("1", 2)
        // gives {type: "1", categoryType: 2}, while ("15", 2) gives {parentId: "15", categoryType:
        // 2}. A null parentId throws here before any request is made.
        if (parentId.equals("1")) {
            parms.put("type", parentId);
        } else {
            parms.put("parentId", parentId);
        }
        parms.put("categoryType", replenishmentAuthFlag);
        // This request adds a timestamp and MyNetUtils.getSign(), which takes no map, and sends
        // the map encrypted by Encryption.mapEncrypt.
        Observable<ResponseBody> observable = apiService.getMaterialCategoryListDataById(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(parms));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(MaterialCategoryBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        MaterialCategoryBean bean = (MaterialCategoryBean) result;

                    }

                    @Override
                    public void error(String msg) {

                    }
                });
    }

}
