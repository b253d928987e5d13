/*
 * Presenter for the main home fragment view. It loads materials, background images, server time,
 * user info, member menu data, the unread message count, advertisements and contract info; it also
 * adds items to the cart and performs an automatic login. Each method creates an ApiService from
 * the inherited retrofit, issues one asynchronous request and lets RetrofitClient parse the reply
 * into the named bean, after which success or error forwards it to getView(). attachView has to
 * run before any request, since it creates retrofit when it is absent or after a server switch.
 * Every method that calls showLoading dismisses the indicator in both callbacks, so it never stays
 * up after a failure.
 */
package app.vision.com.zbb.fragment.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.AdvListResult;
import app.vision.com.zbb.bean.BackImglListBean;
import app.vision.com.zbb.bean.ContractInfoBean;
import app.vision.com.zbb.bean.CurrentTimeBean;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.MsgCountBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.MaterialsResultHomeBean;
import app.vision.com.zbb.fragment.view.HomeFragmentView;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;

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

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentView> {

    public HomeFragmentPresenter(Context context) {
        super(context);
    }

    /**
     * super.attachView runs first, then the switch check. When CommonUrl.type is 2, it is set back
     * to 1 and retrofit is cleared, which forces the rebuild below. Because the reset changes a
     * shared static value, another presenter attached afterwards rebuilds only if its retrofit is
     * null.
     */
    @Override
    public void attachView(HomeFragmentView view) {

        super.attachView(view);
        // 用于切换服务器的,切换服务器后的配置
        if (CommonUrl.type == 2) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        // On the first attach, retrofit is still null and is built here.
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }


    /**
     * Loads the home materials using only the standard key, user, timestamp and getSign()
     * arguments. No loading indicator is shown, and on error the view gets no callback.
     */
    public void getMaterialInfo() {
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> responseBodyObservable = apiService.getMaterialHomeInfo(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(MaterialsResultHomeBean.class)
                .structureObservable(responseBodyObservable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseBean) {
                        MaterialsResultHomeBean bean = (MaterialsResultHomeBean) baseBean;
                        getView().getMaterialSuccuss(bean);
                    }

                    @Override
                    public void error(String msg) {
                    }
                });
    }

    /**
     * Adds one unit of the SKU given as categoryId. plsmsId is final because the anonymous success
     * callback captures it and passes it to the view alongside the Active result.
     */
    public void addShoppingCar(final String plsmsId, final String type, String categoryId) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("num", 1);
        map.put("skuId", categoryId);

        // The sign and the encrypted body are both derived from the same map of num 1 and skuId.
        Observable<ResponseBody> addShoppingCar = apiService.addShopCard(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(addShoppingCar)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseBean) {
                        Active bean = (Active) baseBean;
                        getView().addShopCardSuccuss(bean, plsmsId);
                    }

                    @Override
                    public void error(String msg) {
                        getView().addShopCArdFail(msg);
                    }
                });
    }


    /**
     * Requests the background image list without parameters, signing with getSign(). Loading is
     * dismissed before either view callback runs.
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
     * Asks for the current time with an encrypted empty map as its only argument, with no key,
     * user, timestamp or sign. Either the bean or the error message is passed to the view.
     */
    public void getCurrentTime() {

        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> createOrderResult = apiService.getCurrentTime(Encryption.mapEncrypt(new HashMap<String, Object>()));

        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(CurrentTimeBean.class)
                .structureObservable(createOrderResult)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseBean) {
                        CurrentTimeBean bean = (CurrentTimeBean) baseBean;
                        getView().getCurrentTimeSuccuss(bean);
                    }

                    @Override
                    public void error(String msg) {

                        getView().getCurrentTimeFail(msg);
                    }
                });
    }

    /**
     * Fetches the user's profile as a LoginResult. On error, only the loading indicator is
     * dismissed and the view is not called.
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
     * Performs the automatic login for the id in params. Here timeStamp and sign are placed inside
     * the map and encrypted together, instead of being sent as separate arguments. A failure
     * produces no view callback.
     */
    public void automaticLogin(String params) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", params);
        map.put("timeStamp", "" + DateUtils.getTimestamp());
        // The argument is evaluated before put, so the sign is computed over id and timeStamp
        // alone.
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

    // 获取个人中心菜单数据
    public void getMembersInfo(String params) {
        // Loads the personal-center menu data, signing and encrypting an empty map as the request
        // body.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        Observable<ResponseBody> responseBodyObservable = apiService.getMembersInfo(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(MembersInfoBean.class)
                .structureObservable(responseBodyObservable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseBean) {
                        // The view is updated before the loading indicator is dismissed. On error,
                        // the message appears as a toast instead of going to the view.
                        MembersInfoBean bean = (MembersInfoBean) baseBean;
                        getView().getMembersInfoSuccuss(bean);
                        dissLoading();
                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                        dissLoading();
                    }
                });
    }

    // 获取消息条数
    public void getTotalUnReadMsgNum() {
        // Fetches the unread message count with only key, userId and an encrypted empty map, with
        // no timestamp or sign. No loading indicator is used, and on error the view gets no
        // callback.
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        Observable<ResponseBody> msgAllCount = apiService.getMsgAllCount(Constant.key, Constant.userId, Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(MsgCountBean.class).structureObservable(msgAllCount)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseBean) {
                        MsgCountBean bean = (MsgCountBean) baseBean;
                        getView().getMsgCountSuccess(bean);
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
        // Sends the caller's map encrypted, with the literal "APP" in place of a timestamp and no
        // sign. Success and failure both go to the view, without a loading indicator.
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

    /**
     * Loads contract info for the logged-in user's type. Because it reads
     * Constant.accountResult.getData() right away, account data must be loaded before this is
     * called.
     */
    public void getContractInfo() {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // userType is the only parameter, and both the sign and the encrypted body are computed
        // from this one-entry map.
        map.put("userType",Constant.accountResult.getData().getUserType());
        Observable<ResponseBody> contractInfo = apiService.getContractInfo(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(ContractInfoBean.class)
                .structureObservable(contractInfo)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseBean) {
                        // The view receives the contract bean before loading is dismissed. On
                        // error, the message is shown as a toast and the view is not called.
                        ContractInfoBean contractInfoBean = (ContractInfoBean) baseBean;
                        getView().getContractInfoSuccuss(contractInfoBean);
                        dissLoading();
                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                        dissLoading();
                    }
                });
    }
}
