/*
 * Runs the network requests behind the group-invitation list screen: sales home data, clearance
 * items and their filters, promotional categories, brands and items, material categories,
 * invitation search and brand search. Each method builds an ApiService from the inherited retrofit
 * instance and passes Constant.key and Constant.userId. The call then goes through RetrofitClient,
 * whose setModel picks the response class that success casts to. Each method reports to its own
 * pair of success and failure methods on GroupInvitationListView. Requests share no state, so any
 * number can be in flight, and each view method is called only when getView() is not null.
 */
package app.vision.com.zbb.activity.supply.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.supply.bean.BrandsResultBean;
import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.activity.supply.view.GroupInvitationListView;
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

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class GroupInvitationListPresenter extends BasePresenter<GroupInvitationListView> {

    public GroupInvitationListPresenter(Context context) {
        super(context);
    }

    /**
     * Events from EventCenter are ignored here.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Adds nothing to the base attach; the view is stored by BasePresenter and read back through
     * getView().
     */
    @Override
    public void attachView(GroupInvitationListView view) {
        super.attachView(view);


    }


    /**
     * 销售首页
     */
    public void getSadHomeData() {
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .getSADHomeData(Constant.key, Constant.userId);
        // The class given to setModel must match the cast in success. If the two differ, the cast
        // throws a ClassCastException inside the callback.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(SADHomeBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol bean) {
                SADHomeBean sadHomeBean = (SADHomeBean) bean;
                // If getView() returns null when the reply arrives, the result is dropped without
                // reaching the screen.
                if (getView() != null) {
                    getView().getSadHomeDataSuccess(sadHomeBean);
                }
            }

            @Override
            public void error(String msg) {
                if (getView() != null) {
                    getView().getSadHomeDataFail(msg);
                }
            }
        });
    }

    /**
     * 获取清货活动物料分页数据
     */
    public void getClearanceAactivitiesPage(String brandName, String categaroy, String priceSort, String keyword, int currentIndex) {
        ApiService apiService = retrofit.create(ApiService.class);
        // The caller's category goes in under the key "categoryaId". isCheck and shelfFlag are
        // always 1, current is the page index and size is Constant.PAGESIZE. A null filter
        // argument is stored in the HashMap as a null value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("brandName", brandName);
        params.put("categoryaId", categaroy);
        params.put("priceSort", priceSort);
        params.put("materialsName", keyword);
        params.put("isCheck", 1);
        params.put("shelfFlag", 1);
        params.put("current", currentIndex);
        params.put("size", Constant.PAGESIZE);
        // The parameter map is passed as it is; here no encryption, timestamp or signature is
        // added.
        Observable<ResponseBody> observable = apiService.getClearanceAactivitiesPage(Constant.key, Constant.userId, params);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ClearanceSaleBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol bean) {
                ClearanceSaleBean saleBean = (ClearanceSaleBean) bean;
                if (getView() != null) {
                    getView().getClearanceAactivitiesPageSuccess(saleBean);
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
     * 获取清货活动物料品牌和分类数据
     */
    public void getClearanceActivitiesBrandAndCateGory() {
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .getClearanceActivitiesBrandAndCateGory(Constant.key, Constant.userId);
        // One request returns both the brand filters and the category filters, and the whole bean
        // goes to the view.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ClearanceCategoryAndBrandBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol bean) {
                ClearanceCategoryAndBrandBean clearanceCategoryAndBrandBean = (ClearanceCategoryAndBrandBean) bean;
                if (getView() != null) {
                    getView().getClearanceActivitiesBrandAndCateGorySuccess(clearanceCategoryAndBrandBean);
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
     * 获取大促物料分类
     */
    public void getPromotionalMaterialsCateGory() {
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .getPromotionalMaterialsCateGory(Constant.key, Constant.userId);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PromotionalCategoryBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol bean) {
                PromotionalCategoryBean categoryBean = (PromotionalCategoryBean) bean;
                if (getView() != null) {
                    // Only getData() is passed on, so the view never sees the rest of the category
                    // bean.
                    getView().getPromotionalMaterialsCateGorySuccess(categoryBean.getData());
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
     * 获取大促品牌
     */
    public void getPromotionalMaterialsBrand() {
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .getPromotionalMaterialsBrand(Constant.key, Constant.userId);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PromotionalBrandBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol bean) {
                PromotionalBrandBean brandBean = (PromotionalBrandBean) bean;
                if (getView() != null) {
                    // As with categories, the view receives only getData() from the brand bean.
                    getView().getPromotionalMaterialsBrandSuccess(brandBean.getData());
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
     * 获取大促物料
     */
    public void getPromotionalMaterials(String brandName, String catergoryName, int index) {
        ApiService apiService = retrofit.create(ApiService.class);
        // Compared with the clearance request, this one sends only brand, category, page and page
        // size. The category name goes under the same "categoryaId" key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("brandName", brandName);
        params.put("categoryaId", catergoryName);
        params.put("current", index);
        params.put("size", Constant.PAGESIZE);
        Observable<ResponseBody> observable = apiService.getPromotionalMaterials(Constant.key, Constant.userId, params);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PromotionalBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol bean) {
                PromotionalBean promotionalBean = (PromotionalBean) bean;
                if (getView() != null) {
                    getView().getPromotionalMaterialsSuccess(promotionalBean);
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

    /**
     * 获取分类列表数据
     *
     * @param id         为"1"时作为type传入，否则作为父ID传入
     * @param updateType 分类类型
     */
    public void getMaterialCategoryListDataById(String id, int updateType) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map map = new HashMap<String, Object>();
        // id must not be null, because id.equals throws a NullPointerException for null. With id
        // "1" and updateType 2 the map is {type:"1", categoryType:2}; with id "42" it is
        // {parentId:"42", categoryType:2}.
        if (id.equals("1")) {
            map.put("type", id);
        }
        else {
            map.put("parentId", id);
        }
        map.put("categoryType", updateType);
        // This request also sends a timestamp string and MyNetUtils.getSign(). That signature is
        // built without the map, and the map travels encrypted by Encryption.mapEncrypt.
        Observable<ResponseBody> observable = apiService.getMaterialCategoryListDataById(
                Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(MaterialCategoryBean.class).structureObservable(observable).executor(new ResultListener() {
            // These callbacks, and those of the two methods below, drop the result when getView()
            // returns null.
            @Override
            public void success(GsonBaseProtocol bean) {
                MaterialCategoryBean categoryListBean = (MaterialCategoryBean) bean;
                if (getView() != null) {
                    getView().getCategoryListSuccess(categoryListBean.getData());
                }
            }

            @Override
            public void error(String msg) {
                if (getView() != null) {
                    getView().getCategoryListFail(msg);
                }
            }
        });
    }


    /**
     * 搜索邀请团
     */
    public void getGroupInvitationList(Map map) {
        // The caller's map is encrypted whole and sent without a timestamp or signature.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .getGroupInvitationList(Constant.key, Constant.userId, Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(GroupInvitationListBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                GroupInvitationListBean listBean = (GroupInvitationListBean) baseProtocol;
                if (getView() != null) {
                    // Only getData() of the list bean reaches the view.
                    getView().getGroupInvitationListSuccess(listBean.getData());
                }
            }

            @Override
            public void error(String msg) {
                if (getView() != null) {
                    getView().getGroupInvitationListFail(msg);
                }
            }
        });
    }


    /**
     * 搜索品牌
     */
    public void getBrands() {
        // Unlike the promotional brand request, the whole BrandsResultBean is passed to the view.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .getGroupInvitationBrands(Constant.key, Constant.userId);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(BrandsResultBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                BrandsResultBean listBean = (BrandsResultBean) baseProtocol;
                if (getView() != null) {
                    getView().getBrandsSuccess(listBean);
                }
            }

            @Override
            public void error(String msg) {
                if (getView() != null) {
                    getView().getBrandsFail(msg);
                }
            }
        });
    }


}
