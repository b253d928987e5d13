/*
 * Builds and sends the material-list, activity-list and add-to-cart requests for the materials
 * page, and hands each parsed result to the attached MaterialsFragmentView. Every request follows
 * one path: fill a parameter map, compute a signature from it with MyNetUtils.getSignWithMap,
 * encrypt it with Encryption.mapEncrypt, call the ApiService method with Constant.key,
 * Constant.userId and the current timestamp, then let RetrofitClient parse the body into the named
 * bean class and call back. Query values come from shared static state in Constant and
 * SharedUtils. attachView must run before any request, because it creates the retrofit instance
 * the requests use.
 */
package app.vision.com.zbb.fragment.presenter;

import android.content.Context;
import android.view.View;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.MaterialsActiveResultBean;
import app.vision.com.zbb.fragment.bean.MaterialsFzResultBean;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;
import app.vision.com.zbb.fragment.view.MaterialsFragmentView;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;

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
 * 建材主页面
 */

public class MaterialsFragmentPresenter extends BasePresenter<MaterialsFragmentView> {

    /**
     * Set only by the two-argument constructor; it stays null when the one-argument constructor is
     * used.
     */
    private View mView;

    public MaterialsFragmentPresenter(Context context) {
        super(context);
    }

    public MaterialsFragmentPresenter(Context context, View view) {
        this(context);
        mView = view;
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * 主材活动列表
     *
     * @param merchantId
     * @param type
     */
    public void getMaterialActiveInfo(int merchantId, int type, int isMore) {
        // Only the type value goes into this map, so the signature and the encrypted body are both
        // derived from this one entry.
        ApiService bills = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();


        map.put("type", type);

        // The map must be complete before this call, because both the signature and the encrypted
        // body are computed from its contents here; a key added afterwards would reach neither.
        // The timestamp is turned into a String by concatenation.
        Observable<ResponseBody> observable = bills.getMaterialActiveInfo(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        // The class given to setModel decides what success receives, so the cast in the callback
        // has to name the same class.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(MaterialsActiveResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        MaterialsActiveResultBean bean = (MaterialsActiveResultBean) result;
                        // isMore is not sent to the server; it is passed through unchanged so the
                        // view gets it along with the bean.
                        getView().getMaterialActiveSuccuss(bean, isMore);
                    }

                    @Override
                    public void error(String errorType) {

                    }
                });
    }

    /**
     * 保荐列表
     *
     * @param current
     * @param name
     * @param brandId
     * @param categoryId
     * @param isOneSell
     * @param position
     */
    public void getMaterialInfo(int current, String name, String brandId, String categoryId, String isOneSell, String position, int isMore) {
        // materialsType is fixed at 1 here, unlike getMaterialInfoFz, which takes it from
        // Constant.materialsType or sends it empty.
        ApiService bills = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();

        map.put("materialsType", 1);
        map.put("current", current);
        map.put("size", Constant.PAGESIZE);
        //类型		 Integer	defaultValue（‘1’ ）--原材料	递增：  1/2/3类目
        map.put("name", name);
        //	名称	 String

        String substationId = "";//站点id 非 String
        // cityId starts at this default and substationId starts empty; the login-type branches
        // below may overwrite either one.
        String cityId = "430100";//城市id 非	 String

        // The login type picks which logged-in bean supplies the merchant and substation values: 2
        // or 99 use Constant.gysLoginBean, 3 uses Constant.fzUserBean, and every other value uses
        // Constant.accountResult. The bean for the chosen branch is dereferenced without a null
        // check, so it must be set before this call when loginType is 2, 3 or 99.
        if (Constant.loginType == 2 || Constant.loginType == 99) {
            // When StringUtil.isEmpty reports the supplier id empty, merchantId is still sent, as
            // an empty string, rather than left out.
            if (!StringUtil.isEmpty(Constant.gysLoginBean.getId())) {
                map.put("merchantId", Constant.gysLoginBean.getId());
            } else {
                map.put("merchantId", "");
            }

            if (Constant.gysLoginBean.getCityId() != null) {
                cityId = "";
            }
            if (Constant.gysLoginBean.getSubstationId() != null) {
                substationId = Constant.gysLoginBean.getSubstationId();
            } else {
                substationId = "";
            }
        } else if (Constant.loginType == 3) {


            if (Constant.fzUserBean.getCityId() != null) {
                cityId = "";
            }
            if (Constant.fzUserBean.getId() != null) {
                substationId = Constant.fzUserBean.getId();
            } else {
                substationId = "";
            }
        } else {
            // Only this branch adds brandName, and it carries the brandId argument.
            map.put("brandName", brandId);

            // The store city id replaces the default only when accountResult, its store and the
            // store's city id are all present; getData() is expected to be non-null once
            // accountResult is set.
            if (Constant.accountResult != null && Constant.accountResult.getData().getStore() != null&&Constant.accountResult.getData().getStore().getCityId()!=null) {
                cityId = Constant.accountResult.getData().getStore().getCityId();
            }

            if (Constant.accountResult != null && Constant.accountResult.getData().getStore() != null&&Constant.accountResult.getData().getStore().getCitySubstation()!=null) {
                substationId = Constant.accountResult.getData().getStore().getCitySubstation();
            } else {
                // Without a store substation this method sends a fixed substation id, whereas
                // getMaterialInfoFz falls back to an empty string.
                substationId = "76c39ae304a74edea82e0a6c414de395";
            }

        }

        map.put("substationId", substationId);


        map.put("cityId", cityId);


        map.put("sortType", "4");

        // A null category and "0" both become an empty category, so categoryId "0" and categoryId
        // null produce the same request.
        if (categoryId != null && !categoryId.equals("0")) {

            map.put("category", categoryId);

        } else {
            map.put("category", "");
        }


        map.put("isOneSell", isOneSell);

        //原材料类型: '1=原材料，2=成品，9=全部，3=材料  //9:全部，1,2 :成品和原材料，仅选择3时不展示积分变现商家


        if (!SharedUtils.getBoolean("isLogin")) {
            // isVisitor is added only when the stored isLogin flag is false; logged-in requests
            // carry no isVisitor key at all.
            map.put("isVisitor", 1);
        }

        // This is the same endpoint getMaterialInfoFz calls; the two methods differ in their
        // parameters and in the bean the body is parsed into.
        Observable<ResponseBody> observable = bills.getMaterialInfo(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(MaterialsResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        MaterialsResultBean bean = (MaterialsResultBean) result;
                        getView().getMaterialSuccuss(bean, isMore);
                    }

                    @Override
                    public void error(String errorType) {

                    }
                });
    }

    /**
     * 保荐列表
     *
     * @param current
     * @param name
     * @param brandId
     * @param categoryId
     * @param isOneSell
     * @param position
     */
    public void getMaterialInfoFz(int current, String name, String brandId, String categoryId, String isOneSell, String position, int isMore) {
        ApiService bills = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // Login type 3 sends an empty materialsType, and every other login type sends the shared
        // Constant.materialsType.
        if(Constant.loginType == 3){
            map.put("materialsType","");
        }else{
            map.put("materialsType", Constant.materialsType);
        }

        map.put("current", current);
        map.put("size", Constant.PAGESIZE);
        //类型		 Integer	defaultValue（‘1’ ）--原材料	递增：  1/2/3类目
        map.put("name", name);
        //	名称	 String

        String substationId = "";//站点id 非 String
        String cityId = "430100";//城市id 非	 String

        if (Constant.loginType == 2 || Constant.loginType == 99) {
            if (!StringUtil.isEmpty(Constant.gysLoginBean.getId())) {
                map.put("merchantId", Constant.gysLoginBean.getId());
            } else {
                map.put("merchantId", "");
            }

            if (Constant.gysLoginBean.getCityId() != null) {
                cityId = "";
            }
            if (Constant.gysLoginBean.getSubstationId() != null) {
                substationId = Constant.gysLoginBean.getSubstationId();
            } else {
                substationId = "";
            }
        } else if (Constant.loginType == 3) {


            if (Constant.fzUserBean.getCityId() != null) {
                cityId = "";
            }
            if (Constant.fzUserBean.getId() != null) {
                substationId = Constant.fzUserBean.getId();
            } else {
                substationId = "";
            }
        } else {
            map.put("brandName", brandId);

            if (Constant.accountResult != null && Constant.accountResult.getData().getStore() != null&&Constant.accountResult.getData().getStore().getCityId()!=null) {
                cityId = Constant.accountResult.getData().getStore().getCityId();
            }

            if (Constant.accountResult != null && Constant.accountResult.getData().getStore() != null&&Constant.accountResult.getData().getStore().getCitySubstation()!=null) {
                substationId = Constant.accountResult.getData().getStore().getCitySubstation();
            } else {
                // Unlike getMaterialInfo, a missing store substation leaves substationId empty
                // here.
                substationId = "";
            }

        }

        map.put("substationId", substationId);


        map.put("cityId", cityId);


        map.put("sortType", "4");

        if (categoryId != null && !categoryId.equals("0")) {

            map.put("category", categoryId);

        } else {
            map.put("category", "");
        }


        map.put("isOneSell", isOneSell);

        //原材料类型: '1=原材料，2=成品，9=全部，3=材料  //9:全部，1,2 :成品和原材料，仅选择3时不展示积分变现商家


        if (!SharedUtils.getBoolean("isLogin")) {
            map.put("isVisitor", 1);
        }

        Observable<ResponseBody> observable = bills.getMaterialInfo(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        // The body is parsed as MaterialsFzResultBean and delivered through getMaterialFzSuccuss,
        // which keeps these results apart from getMaterialInfo's.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(MaterialsFzResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        MaterialsFzResultBean bean = (MaterialsFzResultBean) result;
                        getView().getMaterialFzSuccuss(bean, isMore);
                    }

                    @Override
                    public void error(String errorType) {

                    }
                });
    }

    /**
     * 添加商品到购物车
     *
     * @param materialsId
     * @param id
     * @param skuId
     */
    public void addShoppingCar(String materialsId, String id, String skuId) {

        ApiService bills = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();

        // Each call adds a quantity of 1, and only num and skuId are sent. materialsId stays in
        // the callback and is handed back to the view on success.
        map.put("num", 1);
        map.put("skuId", skuId);


        Observable<ResponseBody> observable = bills.addShopCard(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        Active active = (Active) result;
                        getView().addShopCardSuccuss(active, materialsId);
                    }

                    @Override
                    public void error(String errorType) {
                        // Failure text is forwarded to the view, so it can react to a failed add.
                        getView().addShopCArdFail(errorType);
                    }
                });
    }

    @Override
    public void attachView(MaterialsFragmentView view) {
        super.attachView(view);
        // Switching CommonUrl.type to 1 discards any existing retrofit, so the next check builds a
        // fresh one; if the type is already 1, an existing instance is reused. Every request
        // method calls retrofit.create, so this must run before any of them.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }


}
