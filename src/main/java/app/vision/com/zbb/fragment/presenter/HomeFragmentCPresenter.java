/*
 * Presenter for a home fragment view that fetches house cases, background images, user info and
 * advertisements, and performs an automatic login, each as one asynchronous request. Every method
 * creates an ApiService from the inherited retrofit instance and builds the request.
 * RetrofitClient then parses the reply into the named bean class and calls success or error, which
 * forward the result to the attached view. attachView has to run before any request because it is
 * where retrofit gets built. Three of the five requests pass Constant.key, Constant.userId, a
 * timestamp and a sign as separate arguments, and every request that takes a parameter map sends
 * that map encrypted.
 */
package app.vision.com.zbb.fragment.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.housecase.bean.HouseCaseBean;
import app.vision.com.zbb.bean.AdvListResult;
import app.vision.com.zbb.bean.BackImglListBean;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.view.HomeFragmentCView;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;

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

public class HomeFragmentCPresenter extends BasePresenter<HomeFragmentCView> {

    public HomeFragmentCPresenter(Context context) {
        super(context);
    }

    /**
     * The order matters here. When CommonUrl.type is 2, it is reset to 1 and retrofit is cleared,
     * so the null check below builds a fresh client. Because type is a shared static value, a
     * presenter attached later sees 1 and builds a client only if its retrofit is still null at
     * that point.
     */
    @Override
    public void attachView(HomeFragmentCView view) {
        super.attachView(view);
        // 用于切换服务器的,切换服务器后的配置
        if (CommonUrl.type == 2) {
            CommonUrl.type = 1;
            retrofit = null;
        }

        // This check also covers the first attach, when no client exists yet.
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Loads house cases filtered by style, area, community, type and remarks. isScrollOrSelect is
     * not sent to the server; the callback captures it and returns it unchanged with the result,
     * which is why it is final.
     */
    public void getHouseCase(int currentIndex, final int isScrollOrSelect, String caseStyle, String houseArea, String communityName, String houseType, String caseRemarks, String userId,String citySubstation) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("houseArea",houseArea);
        map.put("caseStyle",caseStyle);
        map.put("houseType",houseType);
        map.put("communityName",communityName);
        map.put("caseRemarks",caseRemarks);
        // An empty userId argument falls back to Constant.userId, so the map always carries a
        // userId key.
        if(!StringUtil.isEmpty(userId)){
            map.put("userId",userId);
        }else{
            map.put("userId",Constant.userId);
        }
        //citySubstation
        if(!StringUtil.isEmpty(citySubstation)){
            map.put("citySubstation",citySubstation);
        }else{
            if(Constant.accountResult.getData().getCitySubstation() != null &&  Constant.accountResult.getData().getCitySubstation().getId() != null){
                map.put("citySubstation",Constant.accountResult.getData().getCitySubstation().getId());
            }else{
                map.put("citySubstation","");
            }
        }
        // current passes currentIndex through unchanged, and size fixes five cases per request.
        map.put("current",currentIndex);
        map.put("size", 5);

        // The sign and the encrypted body are both computed from the finished map, so every
        // parameter has to be put into the map before this line.
        Observable<ResponseBody> houseCaseObservable = apiService.getHouseCase(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(HouseCaseBean.class)
                .structureObservable(houseCaseObservable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseBean) {
                        // Loading is dismissed in both callbacks. On error the message is only
                        // shown as a toast and is not passed to the view.
                        dissLoading();
                        HouseCaseBean bean = (HouseCaseBean) baseBean;
                        getView().getHouseCaseSuccuss(bean, isScrollOrSelect);
                    }

                    @Override
                    public void error(String msg) {
                        dissLoading();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Requests the background image list with no parameters, so the sign comes from getSign()
     * rather than from a map. The loading indicator shown here is dismissed in both callbacks
     * before the view is told.
     */
    public void getBackImgInfo() {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);

       Observable<ResponseBody> apiServiceBackImgInfo = apiService.getBackImgInfo(Constant.key, Constant.userId, ""+DateUtils.getTimestamp(),MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(BackImglListBean.class)
                .structureObservable(apiServiceBackImgInfo)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseBean) {
                        dissLoading();
                        BackImglListBean bean = (BackImglListBean) baseBean;
                        getView().getBackImgInfoSuccuss( bean);
                    }

                    @Override
                    public void error(String msg) {
                        dissLoading();
                        getView().getBackImgInfoFail( msg);
                    }
                });

    }

    /**
     * Fetches the current user's profile as a LoginResult. On error, only the loading indicator is
     * dismissed and the view gets no callback.
     */
    public void getUserInfo() {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> responseBodyObservable = apiService.getUserInfo(Constant.key, Constant.userId, ""+DateUtils.getTimestamp(),MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(LoginResult.class)
                .structureObservable(responseBodyObservable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseBean) {
                        dissLoading();
                        LoginResult loginResult = (LoginResult) baseBean;
                        getView().userInfoSuccuss(loginResult);
                    }

                    @Override
                    public void error(String msg) {
                        dissLoading();
                    }
                });
    }
    /**
     * Logs in with the id given in params. Unlike the other requests, the timestamp and sign
     * travel inside the encrypted map rather than as separate arguments. No loading indicator is
     * shown, and an error reaches the view through no callback.
     */
    public void automaticLogin(String params) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", params);
        map.put("timeStamp", "" + DateUtils.getTimestamp());
        // validateParam is evaluated before put runs, so the sign covers only id and timeStamp,
        // never the sign entry itself.
        map.put("sign", CreateSignUtils.validateParam(map));
        Observable<ResponseBody> responseBodyObservable = apiService.automaticLogin(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(LoginResult.class)
                .structureObservable(responseBodyObservable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseBean) {
                        LoginResult loginBean = (LoginResult) baseBean;
                        getView().automaticLoginSuccuss(loginBean);
                    }

                    @Override
                    public void error(String msg) {

                    }
                });
    }

    /*
     * 获取广告
     * */
    public void getAdvList(Map<String, Object> map) {
        // Sends the caller's map encrypted, along with the literal "APP" and no timestamp or sign.
        // The result or error message goes straight to the view, and no loading indicator is
        // shown.
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> responseBodyObservable = apiService.getAdvList(Constant.key, Constant.userId, "APP", Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(AdvListResult.class)
                .structureObservable(responseBodyObservable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseBean) {
                        AdvListResult bean = (AdvListResult) baseBean;
                        getView().getAdvListSuccess(bean);
                    }

                    @Override
                    public void error(String msg) {
                        getView().getAdvListFail(msg);
                    }
                });
    }

}
