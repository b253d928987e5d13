/*
 * Sends the hosting-order requests and hands each parsed result to a PlatformHostingView: order
 * counts, a paged order list, order detail, termination, the activity log, payment and change
 * records, acceptance, and confirmation. Every request method follows one path. It shows loading,
 * creates an ApiService from the shared retrofit field and builds a parameter map. It passes key,
 * userId, a timestamp string, a signature and the encrypted map to the ApiService call, then runs
 * that call through RetrofitClient with a model class. Both callbacks dismiss loading first;
 * success casts to that model and calls the matching view method, while error only shows a toast.
 */
package app.vision.com.zbb.activity.platformHosting.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.platformHosting.bean.CountPlatformHostingBean;
import app.vision.com.zbb.activity.platformHosting.bean.DynamicsBean;
import app.vision.com.zbb.activity.platformHosting.bean.HostingDetailBean;
import app.vision.com.zbb.activity.platformHosting.bean.PayChangeRecordBean;
import app.vision.com.zbb.activity.platformHosting.bean.PayRecordBean;
import app.vision.com.zbb.activity.platformHosting.bean.PlatformHostingBean;
import app.vision.com.zbb.activity.platformHosting.view.PlatformHostingView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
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

public class PlatformHostingPresenter extends BasePresenter<PlatformHostingView> {


    public PlatformHostingPresenter(Context context) {
        super(context);
    }

    /**
     * Events delivered through the EventCenter are ignored by this presenter; its results reach
     * the view only through direct calls.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * 代维订单统计
     */
    public void countPlatformHostOrder() {
        showLoading();

        // A new ApiService is created from the current retrofit on every call, so a retrofit
        // rebuilt in attachView is picked up by the next request without further wiring.
        ApiService apiService = retrofit.create(ApiService.class);
        // The map stays empty, yet it is still given to getSignWithMap and mapEncrypt, so this
        // call has the same argument shape as the other signed requests.
        Map<String, String> map = new HashMap<>();

        // The timestamp is turned into a String by concatenation with "", since the ApiService
        // methods here take it as text.
        Observable<ResponseBody> countPlatformHostOrder = apiService.countPlatformHostOrder(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(CountPlatformHostingBean.class).structureObservable(countPlatformHostOrder).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol gsonBaseProtocol) {
                // Loading is dismissed before the view is touched, in the success branch and the
                // error branch alike, so the indicator closes whichever way the request ends.
                dissLoading();
                // The cast holds only because setModel above names CountPlatformHostingBean;
                // changing one without the other makes this line throw ClassCastException.
                CountPlatformHostingBean countPlatformHostingBean = (CountPlatformHostingBean) gsonBaseProtocol;
                getView().countPlatformHostOrderSuccuss(countPlatformHostingBean);
            }

            @Override
            public void error(String result) {
                // On failure the view receives no callback; only the message string is shown, so a
                // screen waiting on a result keeps its previous data.
                dissLoading();
                showToast(result);
            }
        });
    }

    /**
     * 代维列表
     *
     * @param state       状态
     * @param current     页码
     * @param requestType 刷新类型
     */
    public void getPlatformHostOrderList(final int state, int current, final int requestType) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // Concatenation runs left to right, so state + 1 is integer addition before it becomes
        // text: state 0 sends "1" and state 2 sends "3". A zero-based state argument is thus sent
        // as a one-based orderStatus.
        map.put("orderStatus", state + 1 + "");
        // current is stored as an Integer rather than a String, unlike orderStatus; the signature
        // and the encryption both receive the map with these mixed value types.
        map.put("current", current);
        map.put("size", Constant.PAGESIZE);

        // Only login types 2 and 99 add merchantId, read from Constant.gysLoginBean, which must
        // then be non-null. Every other login type sends the map without a merchant entry.
        if (Constant.loginType == 2 || Constant.loginType == 99) {
            map.put("merchantId", Constant.gysLoginBean.getId());
        }


        Observable<ResponseBody> platformHostOrderList = apiService.getPlatformHostOrderList(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PlatformHostingBean.class).structureObservable(platformHostOrderList).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol gsonBaseProtocol) {
                dissLoading();
                PlatformHostingBean platformHostingBean = (PlatformHostingBean) gsonBaseProtocol;
                // requestType is never sent to the server; it is captured (hence final) and handed
                // back unchanged, so the view can tell which kind of refresh this page answers.
                getView().getPlatformHostOrderListSuccuss(platformHostingBean, requestType);
            }

            @Override
            public void error(String result) {
                dissLoading();
                showToast(result);
            }
        });
    }

    /**
     * 代维详情
     *
     * @param id
     */
    public void getPlatformHostOrderDetail(String id) {
        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        // The detail call passes id as its own argument and takes its signature from getSign()
        // with no map, so no encrypted payload is built for this request.
        Observable<ResponseBody> platformHostOrderDetail = apiService.getPlatformHostOrderDetail(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), id);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(HostingDetailBean.class).structureObservable(platformHostOrderDetail).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol gsonBaseProtocol) {
                dissLoading();
                HostingDetailBean hostingDetailBean = (HostingDetailBean) gsonBaseProtocol;
                getView().getPlatformHostOrderDetailSuccuss(hostingDetailBean);
            }

            @Override
            public void error(String result) {
                dissLoading();
                showToast(result);
            }
        });
    }

    /**
     * 终止代维订单
     *
     * @param id
     * @param reason
     */
    public void terminatePlatformHostOrder(String id, String reason) {
        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        // The map is typed String to String here because both values are text; id and reason both
        // feed the signature and the encrypted payload.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("reason", reason);
        Observable<ResponseBody> observable = apiService.terminatePlatformHostOrder(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol gsonBaseProtocol) {
                dissLoading();
                // Active is the shared result model for terminate, acceptance and confirm, so the
                // same cast appears in all three.
                Active active = (Active) gsonBaseProtocol;
                getView().terminatePlatformHostOrderSuccuss(active);
            }

            @Override
            public void error(String result) {
                dissLoading();
                showToast(result);
            }
        });
    }

    /**
     * 代维订单动态
     *
     * @param id
     * @param current
     */
    public void logPlatformHostOrder(String id, int current) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        // Paging matches the list call: current is the page number and size is Constant.PAGESIZE,
        // while id picks the order whose log is fetched.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("current", current);
        map.put("size", Constant.PAGESIZE);
        Observable<ResponseBody> observable = apiService.logPlatformHostOrder(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(DynamicsBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol gsonBaseProtocol) {
                dissLoading();
                DynamicsBean dynamicsBean = (DynamicsBean) gsonBaseProtocol;
                getView().logPlatformHostOrderSuccuss(dynamicsBean);
            }

            @Override
            public void error(String result) {
                dissLoading();
                showToast(result);
            }
        });
    }

    /**
     * 代维订单付款记录
     *
     * @param orderId
     * @param current
     */
    public void getPayRecordHost(String orderId, int current) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // The order is keyed as "orderId" here, and in getPayChangeRecord too, whereas the log,
        // terminate, acceptance and confirm calls use "id".
        map.put("orderId", orderId);
        map.put("current", current);
        map.put("size", Constant.PAGESIZE);
        Observable<ResponseBody> payRecordHost = apiService.getPayRecordHost(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PayRecordBean.class).structureObservable(payRecordHost).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol gsonBaseProtocol) {
                dissLoading();
                PayRecordBean payRecordBean = (PayRecordBean) gsonBaseProtocol;
                getView().getPayRecordHostSuccuss(payRecordBean);
            }

            @Override
            public void error(String result) {
                dissLoading();
                showToast(result);
            }
        });
    }

    /**
     * 变更记录
     *
     * @param orderId
     * @param current
     */
    public void getPayChangeRecord(String orderId, int current) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("current", current);
        map.put("size", Constant.PAGESIZE);
        Observable<ResponseBody> payChangeRecord = apiService.getPayChangeRecord(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PayChangeRecordBean.class).structureObservable(payChangeRecord).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol gsonBaseProtocol) {
                dissLoading();
                PayChangeRecordBean payChangeRecordBean = (PayChangeRecordBean) gsonBaseProtocol;
                getView().getPayChangeRecordSuccuss(payChangeRecordBean);
            }

            @Override
            public void error(String result) {
                dissLoading();
                showToast(result);
            }
        });
    }

    /**
     * 验收
     *
     * @param id
     * @param acceptance 验收状态
     */
    public void acceptancePlatformHostOrder(String id, int acceptance) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The acceptance state goes into the map as an Integer, unconverted.
        map.put("acceptanceStatus", acceptance);
        // The map reaches the server here only through mapEncrypt; the signature comes from
        // getSign() without the map, unlike the list, log and record calls, which sign their map.
        Observable<ResponseBody> observable = apiService.acceptancePlatformHostOrder(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol gsonBaseProtocol) {
                dissLoading();
                Active active = (Active) gsonBaseProtocol;
                getView().acceptancePlatformHostOrderSuccuss(active);
            }

            @Override
            public void error(String result) {
                dissLoading();
                showToast(result);
            }
        });
    }

    /**
     * 确认
     *
     * @param id
     */
    public void confirmPlatformHostOrder(String id) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The id travels twice: inside the encrypted map and again as the last plain argument.
        Observable<ResponseBody> observable = apiService.confirmPlatformHostOrder(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(map), id);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol gsonBaseProtocol) {
                dissLoading();
                Active active = (Active) gsonBaseProtocol;
                getView().confirmPlatformHostOrderSuccuss(active);
            }

            @Override
            public void error(String result) {
                dissLoading();
                showToast(result);
            }
        });
    }

    @Override
    public void attachView(PlatformHostingView view) {
        // The base attach runs first; only then is the network client checked, so the view is in
        // place before any request can be made.
        super.attachView(view);

        // CommonUrl.type is static, so any other code that changes it affects this check. When it
        // is not 1, it is set back to 1 and the held retrofit is dropped, so the client is rebuilt
        // below rather than reused.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }

        // This also runs on the first attach, when no retrofit exists yet. Every request method
        // calls retrofit.create and would throw NullPointerException without it, so attachView
        // must precede any request.
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }
}
