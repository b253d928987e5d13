/*
 * Backs the "mine" screen: each public method fires one request and reports the parsed result to
 * IMineView through the attached view. Every method makes an ApiService from the inherited
 * retrofit, builds an Observable, and hands it to RetrofitClient, which parses the response into
 * the class given to setModel and calls a ResultListener. Each success branch casts to that same
 * class, so the setModel argument and the cast must change together. Most calls send key, userId
 * and a timestamp beside a parameter map that is signed by MyNetUtils.getSignWithMap and
 * encrypted. getRankValue instead puts key, timestamp and sign inside the map. Methods that read
 * Constant.accountResult need it loaded before they are called.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ActivityIconResult;
import app.vision.com.zbb.bean.AdvListResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.OrderRecordResult;
import app.vision.com.zbb.bean.RankUtilsResults;
import app.vision.com.zbb.bean.SubsidedInfoBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.OrderNumberBean;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IMineView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class MinePresenter extends BasePresenter<IMineView> {
    public MinePresenter(Context context) {
        super(context);
    }

    /**
     * Events from EventCenter are ignored; this presenter acts only on its own request callbacks.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    //我的订单数量查询
    public void getAllOrderList() {
        // A new ApiService proxy is made on each call from the retrofit field held by
        // BasePresenter.
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<String, Object>();
        // Store and worker ids come from the logged-in account, so accountResult and its store and
        // worker must be set first.
        map.put("storeId", Constant.accountResult.getData().getStore().getId());
        map.put("orderStatus", "1");
        map.put("workerId", Constant.accountResult.getData().getWorker().getId());
        // Job types 999 and 4 are both sent as "999", and any other type is sent as itself:
        // jobType 4 gives "999", jobType 2 gives "2".
        if (Constant.accountResult.getData().getWorker().getJobType() != 999 && Constant.accountResult.getData().getWorker().getJobType() != 4) {
            map.put("jobType",Constant.accountResult.getData().getWorker().getJobType()+"");
        } else {
            map.put("jobType", "999");
        }
        // The signature and the encrypted payload are both built from the same map here, so every
        // entry must be in place before this call or it is left out of both.
        Observable<ResponseBody> observable = apiService.getOrderNumber(Constant.key,Constant.userId,
                DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));

        // The model class chosen here is the type RetrofitClient builds, and success casts to it.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(OrderNumberBean.class).
                structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                getView().getOrderListFail(msg);
            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                OrderNumberBean baseProtocol1 = (OrderNumberBean) baseProtocol;
                getView().getOrderListSuccuss(baseProtocol1);
            }
        });


    }

    //交易记录;
    public void getTradingRecordResult() {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("workerId", Constant.accountResult.getData().getWorker().getId());
        map.put("month", "1");
        // This request carries only the worker id and the month entry, signed and encrypted like
        // the order count.
        Observable<ResponseBody> observable = apiService.getTradingRecordList(Constant.key,Constant.userId,
                DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(OrderRecordResult.class).
                structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                if (getView() != null) {
                    getView().getTradingRecordListFail(msg);
                }
            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                OrderRecordResult baseProtocol1 = (OrderRecordResult) baseProtocol;
                getView().getTradingRecordListSuccuss(baseProtocol1);
            }
        });

    }


    /**
     * @Title: getRankValue
     * @Description: 获取排行
     */
    public void getRankValue() {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<String, Object>();
        // This request embeds key and timestamp in the map instead of passing them as separate
        // arguments.
        map.put("key",Constant.key);
        map.put("id", Constant.accountResult.getData().getWorker().getId());
        map.put("store.id", Constant.accountResult.getData().getStore().getId());
        map.put("timeStamp",DateUtils.getTimestamp()+"");
        // The sign is computed over the four entries already present and is added last, so it is
        // not part of its own input; anything put after this line would be sent but not signed.
        map.put("sign", CreateSignUtils.validateParam(map));
        // The whole map, sign included, is encrypted and sent as the only argument.
        Observable<ResponseBody> observable = apiService.getRankNum(Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(
                RankUtilsResults.class).structureObservable(observable).executor((new ResultListener() {
            @Override
            public void error(String msg) {
                getView().getRankNumFail(msg);
            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                RankUtilsResults results = (RankUtilsResults) baseProtocol;
                getView().getRankNumSuccuss(results);
            }
        }));
    }

    /**
     * @Title: getUserInfo
     * @Description: 获取个人信息
     */
    public void getUserInfo(String from, String storeKey) {
        // The loading shown here is dismissed on both the error and success branches.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        // No parameter map is sent; the sign comes from MyNetUtils.getSign() with no map input.
        Observable<ResponseBody> observable = apiService.getUserInfo(Constant.key,Constant.userId,DateUtils.getTimestamp()+"",MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(LoginResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void error(String msg) {
                        // On failure only the loading is hidden; the view gets no callback.
                        dissLoading();
                    }

                    @Override
                    public void success(GsonBaseProtocol baseProtocol) {
                        dissLoading();
                        LoginResult loginResult = (LoginResult) baseProtocol;
                        getView().userInfoSuccuss(loginResult);
                    }
                });
    }

    /***
     * 退出登录
     */
    public void loginOut() {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<String, Object>();
        // The worker id is sent under the "userId" key.
        map.put("userId", Constant.accountResult.getData().getWorker().getId());
        Observable<ResponseBody> observable = apiService.loginOut(Constant.key,Constant.userId,
                DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));
        // Both callbacks are empty, so the outcome of the logout call never reaches the view.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).
                structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
            }
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
            }
        });

    }


    /***
     * 修改新手指引标识
     */
    public void changeGuileFlag() {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<String, Object>();
        // The worker's guideFlag is set to 1 through the passwordChange endpoint; the loading
        // shown above is hidden on either outcome and nothing else reaches the view.
        map.put("id", Constant.accountResult.getData().getWorker().getId());
        map.put("guideFlag", 1);
        Observable<ResponseBody> observable = apiService.passwordChange(Constant.key,Constant.userId,
                DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).
                structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                dissLoading();
            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dissLoading();
            }
        });

    }

    /**
     * 获取补充待遇
     */
    public void getSubsidedInfo() {
        ApiService apiService = retrofit.create(ApiService.class);
        // An empty map is encrypted as the payload; the sign comes from getSign() and does not
        // cover it.
        HashMap<String, Object> params = new HashMap<>();
        Observable<ResponseBody> observable = apiService.getSubsidedInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(),
                Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(SubsidedInfoBean.class).
                structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                // Failure only calls dissLoading; no view callback is made.
                dissLoading();
            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                SubsidedInfoBean result = (SubsidedInfoBean) baseProtocol;
                // The parsed result is passed to the view as is.
                getView().getSubsidedInfoSuccess(result);
            }
        });
    }

    /**
     * 获取活动图标
     */
    public void getActivityIcon() {

        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> params = new HashMap<>();
        // Only key, userId and the literal "APP" are sent, with no timestamp or sign.
        Observable<ResponseBody> observable = apiService.getActivityIcon(Constant.key,Constant.userId,"APP");
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ActivityIconResult.class).
                structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                dissLoading();
            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                ActivityIconResult result = (ActivityIconResult) baseProtocol;
                getView().getActivityIconSuccess(result);
            }
        });
    }

    /**
     * 获取广告列表
     */
    public void getAdvList(Map<String, Object> params) {
        ApiService apiService = retrofit.create(ApiService.class);

        // The caller's map is encrypted unchanged and sent with "APP", without a timestamp or
        // sign.
        Observable<ResponseBody> observable = apiService.getAdvList(Constant.key,Constant.userId,"APP", Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(AdvListResult.class).
                structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                // Unlike the other loaders here, failure is forwarded to the view with the
                // message.
                getView().getAdvListFail(msg);
            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                AdvListResult result = (AdvListResult) baseProtocol;
                getView().getAdvListSuccess(result);
            }
        });
    }

}
