/*
 * Loads data for the house case list screen through three requests: the village list, a filtered
 * and paged case search, and a paged search by case type. Each request puts its parameters in a
 * map, signs that map with MyNetUtils.getSignWithMap and sends it encrypted by
 * Encryption.mapEncrypt. The shared Constant key, the user id and a fresh timestamp go along as
 * plain arguments. RetrofitClient parses the reply into the given bean, and success hands it to
 * the HouseCaseView. In the two searches, the caller's type value is echoed back to the view as
 * requestType.
 */
package app.vision.com.zbb.activity.housecase.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.housecase.bean.HouseCaseBean;
import app.vision.com.zbb.activity.housecase.bean.VillageListBean;
import app.vision.com.zbb.activity.housecase.view.HouseCaseView;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class HouseCasePresenter extends BasePresenter<HouseCaseView> {

    public HouseCasePresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }


    /**
     * Requests the village list for the current account's store. Success passes the parsed
     * VillageListBean straight to the view. Failure only shows a toast and, unlike the two
     * searches, does not call dissLoading.
     */
    public void getVillageData() {
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // The store id goes in under the key userId. When the account data or its store is null,
        // the value is an empty string rather than being left out. Constant.accountResult itself
        // is dereferenced, so it must be set before this call.
        map.put("userId", Constant.accountResult.getData()!=null&&Constant.accountResult.getData().getStore()!=null?Constant.accountResult.getData().getStore().getId():"");
        // The same map feeds both the signature and the encrypted payload, so the two always cover
        // exactly the entries put above.
        Observable<ResponseBody> observable = service.getVillageList(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(VillageListBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        VillageListBean resultBean = (VillageListBean) result;
                        getView().getVillageSuccuss(resultBean);
                    }

                    @Override
                    public void error(String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * 案例查询
     *
     * @param current   加载页数
     * @param caseStyle  风格
     * @param houseArea  面积
     * @param houseType  户型
     */
    public void getHouseCase(final int current, final int type, String caseStyle, String houseArea, String communityName, String houseType, String caseRemarks,String userId,String citysubtationId) {
        // The type argument is never sent to the server; it only travels to the view together with
        // the result.
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("houseArea", houseArea);
        map.put("caseStyle", caseStyle);
        map.put("houseType", houseType);
        map.put("communityName", communityName);
        map.put("caseRemarks", caseRemarks);
        // A userId that StringUtil.isEmpty rejects falls back to the logged-in Constant.userId, so
        // the key is always present.
        if (!StringUtil.isEmpty(userId)){
            map.put("userId", userId);
        }else {
            map.put("userId", Constant.userId);
        }
        // citySubstation is always set: first the explicit id, then the account's city substation
        // id, and otherwise an empty string.
        if (!StringUtil.isEmpty(citysubtationId)){
            map.put("citySubstation", citysubtationId);
        }else {
            // Each link of the chain is checked for null before getId is read, so a partly filled
            // account still yields a request. Only Constant.accountResult itself is assumed
            // non-null.
            if (Constant.accountResult.getData()!=null&&Constant.accountResult.getData().getCitySubstation()!=null&&Constant.accountResult.getData().getCitySubstation().getId()!=null){
                map.put("citySubstation", Constant.accountResult.getData().getCitySubstation().getId());
            }else {
                map.put("citySubstation", "");
            }

        }
        // current selects the page and size is always Constant.PAGESIZE, so callers only vary the
        // page number.
        map.put("current", current);
        map.put("size", Constant.PAGESIZE);
        Observable<ResponseBody> observable = service.getHouseCase(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(HouseCaseBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        HouseCaseBean resultBean = (HouseCaseBean) result;
                        // type is the final parameter captured by this anonymous listener and is
                        // returned unchanged as requestType.
                        getView().getHouseCaseSuccuss(resultBean,type);
                    }

                    @Override
                    public void error(String message) {
                        dissLoading();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * 案例查询
     *
     * @param current   加载页数
     * @param caseType  案例类型
     * @param caseStyle 风格
     * @param houseArea 面积
     * @param houseType 户型
     */
    public void getServiceHouseCase(final int current, final int type, int caseType, String caseStyle, String houseArea, String houseType) {
        // Same flow as getHouseCase, but filtered by caseType sent under the key type. It has no
        // community, remarks, user or city substation entries.
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("type", caseType);
        map.put("houseArea", houseArea);
        map.put("caseStyle", caseStyle);
        map.put("houseType", houseType);
        map.put("current", current);
        map.put("size", Constant.PAGESIZE);
        Observable<ResponseBody> observable = service.getServiceHouseCase(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(HouseCaseBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        HouseCaseBean resultBean = (HouseCaseBean) result;
                        // Both searches report through getHouseCaseSuccuss, so the view receives
                        // the same bean type whichever request produced it.
                        getView().getHouseCaseSuccuss(resultBean,type);
                    }

                    @Override
                    public void error(String message) {
                        dissLoading();
                        ToastUtils.show(message);
                    }
                });
    }
}
