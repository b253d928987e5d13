/*
 * Presenter for a MaterialView that sends material-related requests and hands the parsed results
 * back to the view. The requests cover category lists, brand info, brand attributes and brand
 * categories, paged material searches, adding to the cart, and shelving. attachView sets up the
 * shared retrofit field, and every request method then calls retrofit.create(ApiService.class) on
 * it, so attachView has to run first. Most requests build a parameter map, sign it, encrypt it
 * with Encryption.mapEncrypt, and pass it to RetrofitClient together with the bean class to parse
 * into; the success callback casts to that class and calls the matching view method. Several
 * methods read static state in Constant (accountResult, loginType, materialsType, key, userId) and
 * SharedUtils' "isLogin" flag, and each method that calls showLoading calls dissLoading on both
 * its success and error paths.
 */
package app.vision.com.zbb.fragment.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.vision.com.zbb.activity.brand.bean.BrandCategoryBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BrandAttrBean;
import app.vision.com.zbb.bean.GetBrandResultBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.fragment.bean.MaterialsFzResultBean;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.view.MaterialView;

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

/**
 * Request methods keep no state of their own between calls: each builds its map from scratch, or
 * takes one from the caller, and the view result is delivered asynchronously through a
 * ResultListener.
 */
public class MaterialPresenter extends BasePresenter<MaterialView> {
    public MaterialPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void attachView(MaterialView view) {
        // The base class attaches the view first, so getView() works inside callbacks of requests
        // started after this returns.
        super.attachView(view);
        //判断零售接口回去地址
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            // Dropping the old instance makes the null check below build a fresh one after the
            // type change, instead of reusing one built while type held a different value.
            retrofit = null;
        }

        // When the type was already 1 and retrofit exists, the existing instance is kept and no
        // rebuild happens.
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

    /**
     * 零售物料加入购物车
     *
     * @param shopId
     * @param storeId
     * @param skuId
     */
    public void addShopCard(String shopId, String storeId, String skuId) {
        // The quantity is always 1 per call; adding two items takes two calls.
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("num", 1);
        map.put("skuId", skuId);

        // The signature comes from getSignWithMap over the same map that is encrypted as the body,
        // unlike the category and brand lookups, which use the map-less getSign().
        Observable<ResponseBody> observable = apiService.addShopCard(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        Active bean = (Active) baseProtocol;
                        // The result goes to the view as an Active; a failure goes to
                        // addShopCArdFail with the error text.
                        getView().addShopCardSuccuss(bean);


                    }

                    @Override
                    public void error(String error) {
                        getView().addShopCArdFail(error);
                    }

                });
    }

    /**
     * @param isOption
     * @param id
     * @param showLeft
     */
    public void getMaterialCategoryListDataById(boolean isOption, final String id, final boolean showLeft, int categoryType) {
        // id must be non-null, because id.equals is called on it below.
        ApiService apiService = retrofit.create(ApiService.class);

        Map<String, Object> params = new HashMap<>();

        // The root id "1" is sent as "type", and any other id as "parentId". For example, id "1"
        // with categoryType 2 sends {type:"1", categoryType:2}, while id "25" sends
        // {parentId:"25", categoryType:2}.
        if (id.equals("1")) {
            params.put("type", id);
        } else {
            params.put("parentId", id);
        }
        params.put("categoryType", categoryType);
        // "subsidy" is present only when isOption is true; otherwise the key is absent rather than
        // 0.
        if (isOption) {
            params.put("subsidy", 1);
        }

        // The signature here comes from getSign() without the map, while the params still travel
        // encrypted.
        Observable<ResponseBody> observable = apiService.getMaterialCategoryListDataById(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), Encryption.mapEncrypt(params));

        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(MaterialCategoryBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        MaterialCategoryBean bean = (MaterialCategoryBean) baseProtocol;

                        // id and showLeft are handed back unchanged, so the view can tell which
                        // category level this response belongs to.
                        getView().getMaterialCategoryListDataByIdSuccuss(bean, id, showLeft);


                    }

                    // Failures produce no view callback.
                    @Override
                    public void error(String error) {

                    }

                });
    }


    public void getBrandInfoNew(String id) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);


        // The brand id is passed as its own argument; no parameter map is built or encrypted here.
        Observable<ResponseBody> observable = apiService.getBrandThree(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), id);
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(GetBrandResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        // The loading indicator is closed before the view callback on success, and
                        // on its own on error.
                        dissLoading();
                        GetBrandResultBean bean = (GetBrandResultBean) baseProtocol;
                        getView().getBrandInfoNew(bean);


                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }

                });
    }

    public void getBrandAttrsNew(String id) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        // Same request shape as getBrandInfoNew: a plain id argument and getSign(), parsed into a
        // BrandAttrBean.
        Observable<ResponseBody> observable = apiService.getBrandAttrsNew(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), id);

        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(BrandAttrBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        // On error only the loading indicator is closed; the view gets no attrs
                        // callback.
                        dissLoading();
                        BrandAttrBean bean = (BrandAttrBean) baseProtocol;
                        getView().getBrandAttrsNewSuccess(bean);


                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }

                });
    }

    /**
     * 获取品牌分类信息
     */
    public void getCategoryInfo(String type) {

        // Unlike the other requests, key and timestamp go inside the encrypted map rather than as
        // separate arguments.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);


        Map<String, Object> params = new HashMap<>();
        params.put("key", Constant.key);
        params.put("brandType", type);
        params.put("timeStamp", DateUtils.getTimestamp() + "");
        // The sign is computed from the map holding key, brandType and timeStamp, and is put in
        // last so that it is not part of its own input.
        params.put("sign", CreateSignUtils.validateParam(params));


        // The encrypted map is the only argument, so everything the server checks travels inside
        // it.
        Observable<ResponseBody> observable = apiService.getCategoryInfo(Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(BrandCategoryBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dissLoading();
                        BrandCategoryBean bean = (BrandCategoryBean) baseProtocol;
                        getView().getCategoryInfoSuccuss(bean);


                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }

                });
    }

    public void getMaterialInfo3(int current, String name, String isOneSell, String materialsType, int requestType) {
        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("materialsType", materialsType);
        // Requires Constant.accountResult and its getData() to be non-null. When the store or its
        // cityId is null, the fallback "430100" is sent as cityId.
        String cityIds = Constant.accountResult.getData().getStore() != null && Constant.accountResult.getData().getStore().getCityId() != null ? Constant.accountResult.getData().getStore().getCityId() : "430100";
        map.put("cityId", cityIds);
        // Falls back to an empty string when the store or its citySubstation is missing.
        String substationId = Constant.accountResult.getData().getStore() != null && Constant.accountResult.getData().getStore().getCitySubstation() != null ? Constant.accountResult.getData().getStore().getCitySubstation() : "";
        //区县id
        map.put("substationld", substationId);

        map.put("isOneSell", isOneSell);
        map.put("name", name);
        map.put("current", current);
        // Page size is fixed by Constant.PAGESIZE; current selects the page.
        map.put("size", Constant.PAGESIZE);
        // Requests made while "isLogin" is false carry isVisitor 1; logged-in requests omit the
        // key entirely.
        if (!SharedUtils.getBoolean("isLogin")) {
            map.put("isVisitor", 1);
        }
        Observable<ResponseBody> observable = apiService.getMaterialInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(MaterialsResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dissLoading();
                        MaterialsResultBean bean = (MaterialsResultBean) baseProtocol;
                        // requestType is passed back so the view can tell which caller this page
                        // belongs to.
                        getView().getMaterialSuccuss(bean, requestType);


                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }

                });
    }

    public void getMaterialInfo3(int current,String name,String merchantId,String id,String name2,String categoryId,String database,String isOneSell,String materialsType,int requestType,int sort){
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String,Object> map = new HashMap<>();
        // A materialsType of "3" is sent as "1", and any other value is replaced by
        // Constant.materialsType. For example, "3" sends "1", while "2" sends whatever
        // Constant.materialsType holds. A null materialsType throws here.
        if(materialsType.equals("3")){
            map.put("materialsType","1");
        }else {
            map.put("materialsType",Constant.materialsType);

        }
        //区县id
        String cityIds = Constant.accountResult.getData().getStore() != null && Constant.accountResult.getData().getStore().getCityId() != null ? Constant.accountResult.getData().getStore().getCityId() : "430100";
        map.put("cityId", cityIds);
        String substationId = Constant.accountResult.getData().getStore() != null && Constant.accountResult.getData().getStore().getCitySubstation() != null ? Constant.accountResult.getData().getStore().getCitySubstation() : "";
        map.put("substationld", substationId);
        // The UI sort code maps to the server sortType: 1 is sent as 1, 2 becomes 3, 3 becomes 4,
        // and 4 becomes 7. Any other value, such as 0 or 5, matches no case, and sortType is left
        // out of the map.
        if (sort != 1) {
            switch (sort) {
                case 2:
                    map.put("sortType", 3);
                    break;

                case 3:
                    map.put("sortType", 4);
                    break;

                case 4:
                    map.put("sortType", 7);
                    break;
            }

        } else {
            map.put("sortType", sort);
        }

        map.put("isOneSell", isOneSell);
        map.put("name", name);
        // Brand filters are added only when non-empty, so an empty id or name2 sends no brandId or
        // brandName key.
        if(!TextUtils.isEmpty(id)){
            map.put("brandId", id);

        }
        if(!TextUtils.isEmpty(name2)){
            map.put("brandName",name2);
        }
        // A categoryId that is null or "0" is sent as an empty "categorycId", so the key is always
        // present.
        if (categoryId != null && !categoryId.equals("0")) {

            map.put("categorycId", categoryId);

        } else {
            map.put("categorycId", "");
        }

        // merchantId is included only when it has text.
        if(!TextUtils.isEmpty(merchantId)){
            map.put("merchantId", merchantId);
        }

        map.put("current",current);
        map.put("size", Constant.PAGESIZE);
        if (!SharedUtils.getBoolean("isLogin")) {
            map.put("isVisitor", 1);
        }
        Observable<ResponseBody> observable = apiService.getMaterialInfo(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(MaterialsResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dissLoading();
                        MaterialsResultBean bean = (MaterialsResultBean) baseProtocol;
                        // requestType is echoed to the view just as in the shorter overload.
                        getView().getMaterialSuccuss(bean,requestType);


                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }

                });
    }

    /**
     * The caller's map is used directly and changed in place: isSelfSupport and possibly isVisitor
     * are added to it before sending.
     */
    public void getMaterialInfo3New(Map<String,Object> map,int action,int isSelfSupport) {
        ApiService apiService = retrofit.create(ApiService.class);


        // isSelfSupport is normalized so that only 1 passes through; any other value, such as 2 or
        // -1, is sent as 0.
        if(isSelfSupport == 1){

            map.put("isSelfSupport",isSelfSupport);

        }else {

            map.put("isSelfSupport",0);

        }
        if (!SharedUtils.getBoolean("isLogin")) {
            map.put("isVisitor", 1);
        }
        // The map is signed and encrypted after those additions, so the signature covers the added
        // keys.
        Observable<ResponseBody> observable = apiService.getMaterialInfo(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(MaterialsResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dissLoading();
                        MaterialsResultBean bean = (MaterialsResultBean) baseProtocol;
                        // action is echoed as the view's second argument.
                        getView().getMaterialSuccuss(bean,action);


                    }

                    @Override
                    public void error(String error) {
                        dissLoading();

                    }

                });
    }

    /**
     * 获取物料列表
     */
    public void getMaterialInfo(int current, String name, String brandId, String categoryId, String isOneSell, String shopId, int brandType) {


        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // The materials type always comes from Constant.materialsType here; no argument overrides
        // it.
        map.put("materialsType", Constant.materialsType);
        map.put("current", current);
        map.put("size", Constant.PAGESIZE);
        // The search word is sent even when empty or null, since the key is put unconditionally.
        map.put("name", name);//搜索词
        // The brandId argument is sent under the key "brandName".
        map.put("brandName", brandId);
        // Same store-based city lookup and fallback as getMaterialInfo3; the substation key here
        // is "substationId".
        String cityId = Constant.accountResult.getData().getStore() != null && Constant.accountResult.getData().getStore().getCityId() != null ? Constant.accountResult.getData().getStore().getCityId() : "430100";
        //区县id
        String substationId = Constant.accountResult.getData().getStore() != null && Constant.accountResult.getData().getStore().getCitySubstation() != null ? Constant.accountResult.getData().getStore().getCitySubstation() : "";
        map.put("substationId", substationId);
        map.put("cityId", cityId);
        // Sort is always type "4", sent as a string rather than the integer used by
        // getMaterialInfo3.
        map.put("sortType", "4");
        // A null or "0" categoryId sends an empty "category" value, so the key is always present.
        if (categoryId != null && !categoryId.equals("0")) {

            map.put("category", categoryId);

        } else {
            map.put("category", "");
        }

        map.put("isOneSell", isOneSell);
        if (!SharedUtils.getBoolean("isLogin")) {
            map.put("isVisitor", 1);
        }

        Observable<ResponseBody> observable = apiService.getMaterialInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(MaterialsResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dissLoading();
                        MaterialsResultBean bean = (MaterialsResultBean) baseProtocol;
                        // brandType is echoed as the view's second argument.
                        getView().getMaterialSuccuss(bean, brandType);


                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }

                });


    }


    public void getMaterialBrandInfo(int current, String name, String shopId, String categoryId, String brandId, int brandType) {


        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("materialsType", Constant.materialsType);

        // A null shopId becomes "", so merchantId is never null for login types 2 and 99.
        if (shopId == null) shopId = "";

        map.put("current", current);
        map.put("size", Constant.PAGESIZE);
        map.put("name", name);//搜索词

        String cityId = "";
        // Login types 2 and 99 send merchantId and take the substation from gysLoginBean. Type 3
        // takes it from fzUserBean's id. Any other type sends an empty substationId.
        if (Constant.loginType == 2 || Constant.loginType == 99) {
            map.put("merchantId", shopId);
            cityId = Constant.gysLoginBean.getSubstationId() != null ? Constant.gysLoginBean.getSubstationId() : "";

        } else if (Constant.loginType == 3) {
            cityId = Constant.fzUserBean.getId() != null ? Constant.fzUserBean.getId() : "";

        }
        //区县id
        map.put("substationId", cityId);

        map.put("sortType", "4");
        if (categoryId != null && !categoryId.equals("0")) {

            map.put("category", categoryId);

        } else {
            map.put("category", "");
        }

        // isOneSell is always "0" here, regardless of the caller.
        map.put("isOneSell", "0");
        if (!SharedUtils.getBoolean("isLogin")) {
            map.put("isVisitor", 1);
        }

        Observable<ResponseBody> observable = apiService.getMaterialInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));

        // The parse model depends on login type. Types 2 and 99 parse a MaterialsResultBean for
        // getMaterialSuccuss, and type 3 parses a MaterialsFzResultBean for getMaterialFzSuccuss.
        if (Constant.loginType == 2 || Constant.loginType == 99) {
            RetrofitClient.client(mContext).setRetrofit(retrofit)
                    .setModel(MaterialsResultBean.class)
                    .structureObservable(observable)
                    .executor(new ResultListener() {
                        @Override
                        public void success(GsonBaseProtocol baseProtocol) {
                            dissLoading();
                            MaterialsResultBean bean = (MaterialsResultBean) baseProtocol;
                            getView().getMaterialSuccuss(bean, brandType);


                        }

                        @Override
                        public void error(String error) {
                            dissLoading();
                        }

                    });

        } else if (Constant.loginType == 3) {

            // Same observable as the branch above; only the model class and the view callback
            // differ.
            RetrofitClient.client(mContext).setRetrofit(retrofit)
                    .setModel(MaterialsFzResultBean.class)
                    .structureObservable(observable)
                    .executor(new ResultListener() {
                        @Override
                        public void success(GsonBaseProtocol baseProtocol) {
                            dissLoading();
                            MaterialsFzResultBean bean = (MaterialsFzResultBean) baseProtocol;
                            getView().getMaterialFzSuccuss(bean, brandType);


                        }

                        @Override
                        public void error(String error) {
                            dissLoading();
                        }

                    });
        } else {
            // For any other login type the observable is never passed to RetrofitClient, so only
            // the loading shown above is closed.
            dissLoading();
        }


    }


    public void shelvesService(String id, int action) {
        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // upperFlag carries the caller's action value unchanged alongside the item id.
        map.put("upperFlag", action);
        map.put("id", id);
        Observable<ResponseBody> observable = apiService.shelvesService(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dissLoading();
                        // The view receives the parsed protocol without a cast to Active.
                        getView().shelvesServiceSuccuss(baseProtocol);
                    }

                    @Override
                    public void error(String error) {
                        // Unlike the list loads, the error path also reports the message to the
                        // view.
                        dissLoading();

                        getView().shelvesServiceFail(error);

                    }

                });
    }


}
