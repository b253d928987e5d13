/*
 * Loads role data for a RoleView: a paged role list filtered by service type and substation, a
 * paged company list with optional filters, the substation city list, and a consult-count update.
 * Each request builds a parameter map and signs it with MyNetUtils.getSignWithMap, or with getSign
 * when there is no map. It is then sent encrypted with Constant.key, Constant.userId and a
 * timestamp, and the parsed reply is cast to the model given to setModel. The requests read login
 * state from static Constant fields and use the retrofit that attachView prepares.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;
import android.view.View;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.RoleResultBean;
import app.vision.com.zbb.bean.SubstationCityBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.view.RoleView;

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

public class RolePresenter extends BasePresenter<RoleView>{
    /**
     * Set only by the two-argument constructor, so it stays null when the presenter is created
     * with a context alone.
     */
    private View mView;

    public RolePresenter(Context context) {
        super(context);
    }
    public RolePresenter(Context context,View view) {
        this(context);
        this.mView=view;
    }

    /**
     * current and size are sent as strings, with size fixed at Constant.PAGESIZE. For loginType 3,
     * for example, citySubstation is fzUserBean's id, and it stays the empty string when the
     * chosen source returns null.
     */
    public void getRoleList(int current, int serviceType) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("serviceType", serviceType);//服务类型常量
        map.put("current", current + "");
        map.put("size", Constant.PAGESIZE + "");
        // the substation id comes from a different login bean depending on the login type
        String substationId = "";
        // Constant.gysLoginBean, Constant.fzUserBean, or Constant.accountResult with its data,
        // must be non-null for the matching login type, since only the final getter result is
        // null-checked.
        if (Constant.loginType == 2 || Constant.loginType == 99) {
            if (Constant.gysLoginBean.getSubstationId() != null) {
                substationId = Constant.gysLoginBean.getSubstationId();
            }
        } else if (Constant.loginType == 3) {
            if (Constant.fzUserBean.getId() != null) {
                substationId = Constant.fzUserBean.getId();
            }
        } else {
            if (Constant.accountResult.getData().getStore() != null && Constant.accountResult.getData().getStore().getCitySubstation() != null) {
                substationId = Constant.accountResult.getData().getStore().getCitySubstation();
            }
        }
        map.put("citySubstation", substationId);
        // The signature and the encrypted body are both computed from this finished map, so any
        // new key must be put before this call.
        Observable<ResponseBody> observable = apiService.getRoleList(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(RoleResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        RoleResultBean result = (RoleResultBean) data;
                        getView().getRoleListSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                    }
                });
    }

    /**
     * Filters are optional: storeType is sent only for a positive arrivalFlag, and sortType and
     * cityId only when non-empty. So arrivalFlag 0, sortType "" and cityId "12" give a map of
     * cityId, id, current and size. The id always comes from the logged-in account's store, which
     * must exist.
     */
    public void getRoleCompanyList(int current, int arrivalFlag, String sortType, String cityId) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        if (arrivalFlag > 0) {
            map.put("storeType", arrivalFlag);
        }
        if (!StringUtil.isEmpty(sortType)) {
            map.put("sortType", sortType);
        }
        if (!StringUtil.isEmpty(cityId)) {
            map.put("cityId", cityId);
        }
        map.put("id", Constant.accountResult.getData().getStore().getId());
        map.put("current", current + "");
        map.put("size", Constant.PAGESIZE + "");
        Observable<ResponseBody> observable = apiService.getRoleCompanyList(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(RoleResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        RoleResultBean result = (RoleResultBean) data;
                        getView().getRoleCompanyListSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                    }
                });
    }

    /**
     * No parameters are sent, so the signature comes from MyNetUtils.getSign() rather than from a
     * map. The loading indicator is dismissed on both paths, and only success reaches the view.
     */
    public void getSubstationCity() {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.getSubstationCity(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSign());
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(SubstationCityBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dissLoading();
                        SubstationCityBean result = (SubstationCityBean) data;
                        getView().getCitySuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }
                });
    }

    /**
     * The reply is parsed as Active but never passed to the view; either outcome only dismisses
     * the loading indicator.
     */
    public void updConsultNum(String id) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        Observable<ResponseBody> observable = apiService.updConsultNum(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dissLoading();
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
    /**
     * A client is built when retrofit is still null, even if CommonUrl.type is already 1. A
     * changed type forces a rebuild by clearing retrofit first.
     */
    @Override
    public void attachView(RoleView view) {
        super.attachView(view);
        if(CommonUrl.type!=1){
            CommonUrl.type=1;
            retrofit=null;
        }
        if (retrofit == null){
            retrofit=buildRetrofit();
        }
    }

}
