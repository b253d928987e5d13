/*
 * Sends the payment screen's network requests: account info, member upgrades, order payment and
 * status updates, Sand order status, member lists, and coupon queries. attachView first makes sure
 * the retrofit field matches static CommonUrl.type 2. Each request method then builds an
 * ApiService call, hands its Observable to RetrofitClient with a model class, and casts the parsed
 * GsonBaseProtocol entry to that class in success before passing it to the IPaySelectView. Most
 * calls put their fields in a map passed through Encryption.mapEncrypt. Most also send
 * Constant.key, Constant.userId, a timestamp string and a sign. Methods that call showLoading call
 * dissLoading in both callbacks.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.vision.com.zbb.activity.buyer.bean.PayMemberSuccussBean;
import app.vision.com.zbb.activity.buyer.bean.PaySuccussBean;
import app.vision.com.zbb.activity.buyer.bean.SandOrderBean;
import app.vision.com.zbb.bean.AccountBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.PlanCouponsResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IPaySelectView;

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

public class PaySelectPresenter extends BasePresenter<IPaySelectView> {

    public PaySelectPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(IPaySelectView view) {
        super.attachView(view);
        // CommonUrl.type is static and shared with other presenters. If another presenter left it
        // at a different value, it is set to 2 and retrofit is cleared, so buildRetrofit runs
        // after the change. An instance that was already built is reused when the type is already
        // 2.
        if (CommonUrl.type != 2) {
            CommonUrl.type = 2;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

    /*
        获取账户基本信息
     */
    public void getAccountUserInfo(String userId) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map map = new HashMap();
        map.put("userId", userId);
        // The userId argument travels in the encrypted map, while Constant.userId is sent
        // separately. The sign comes from getSign(), which takes no map, unlike the signWithMap
        // calls further down. On error only the loader is dismissed, and the view gets no
        // callback.
        Observable<ResponseBody> observable = apiService.getAccountInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(AccountBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        dissLoading();
                        AccountBean accountBean = (AccountBean) entry;
                        getView().getAccountInfoSuccuss(accountBean);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }
                });
    }

    public void balancePayCode(String payToken) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        // No map is sent; the request carries only key, user id, timestamp and a parameterless
        // sign. A success result is passed to vailPayCodeSuccuss as an Active.
        Observable<ResponseBody> observable = apiService.balancePayCode(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        dissLoading();
                        Active active = (Active) entry;
                        getView().vailPayCodeSuccuss(active);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }
                });
    }

    /*
        提交会员升级  无需支付逻辑
     */
    public void submitMemberPayFree(String levelId) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map map = new HashMap();
        map.put("levelId", levelId);
        // Here the sign is computed over the same map that is encrypted, so the signed and sent
        // fields match. Adding a field to the map changes both.
        Observable<ResponseBody> observable = apiService.submitMemberPayFree(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        dissLoading();
                        Active active = (Active) entry;
                        getView().payMemberFreeSuccuss(active);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }
                });
    }

    /*
        提交会员升级
     */
    public void submitMemberPay(String payType, String memberLevelId) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("payType", payType);
        map.put("userId", Constant.userId);
        map.put("memberLevelId", memberLevelId);
        // This request sends only the encrypted map, with no separate key, timestamp or sign
        // arguments. userId is placed inside the map from Constant.userId. On error the loader is
        // hidden and the view is not told.
        Observable<ResponseBody> observable = apiService.submitMemberPay(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PayMemberSuccussBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        dissLoading();
                        PayMemberSuccussBean bean = (PayMemberSuccussBean) entry;
                        getView().payMemberSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }
                });
    }

    /*
       提交会员升级
    */
    public void submitMemberPayNew(Map<String, Object> map) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);

        // The caller builds the whole map. This submitMemberPay overload takes key and user id but
        // no timestamp or sign. Success reaches the same payMemberSuccuss callback as
        // submitMemberPay and both order-pay methods, so the view cannot tell which request
        // finished.
        Observable<ResponseBody> observable = apiService.submitMemberPay(Constant.key, Constant.userId, Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PayMemberSuccussBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        dissLoading();
                        PayMemberSuccussBean bean = (PayMemberSuccussBean) entry;
                        getView().payMemberSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }
                });
    }

    /*
        提交订单支付
     */
    public void submitOrderPay(double discountMoney, String couponIds, String payType, String orderId) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map map = new HashMap();
        map.put("discountMoney", discountMoney);
        map.put("couponIds", couponIds);
        map.put("payType", payType);
        map.put("orderId", orderId);
        // discountMoney is stored as a Double while the other values are strings. Every field is
        // put in the map even when empty, and all of them are signed by getSignWithMap and sent.
        Observable<ResponseBody> observable = apiService.submitOrderPay(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PayMemberSuccussBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        dissLoading();
                        PayMemberSuccussBean bean = (PayMemberSuccussBean) entry;
                        getView().payMemberSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }
                });
    }

    /*
        提交订单支付
     */
    public void submitOrderPayNew(String orderId, double discountMoney, String couponIds) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map map = new HashMap();
        map.put("orderId", orderId);
        // Optional fields are left out of the map, so they are neither signed nor sent. For
        // example, orderId "A", discountMoney 0 and couponIds null or "" produce a map holding
        // only orderId. TextUtils.isEmpty treats null and "" alike. A discount of exactly 0.0 is
        // dropped, but any other value, even a negative one, is kept.
        if (discountMoney != 0) {
            map.put("discountMoney", discountMoney);
        }
        if (!TextUtils.isEmpty(couponIds)) {
            map.put("couponIds", couponIds);
        }
        Observable<ResponseBody> observable = apiService.submitOrderPayNew(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PayMemberSuccussBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        dissLoading();
                        PayMemberSuccussBean bean = (PayMemberSuccussBean) entry;
                        getView().payMemberSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                    }
                });
    }

    public void submitPay(String payType, String orderId, String code) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map map = new HashMap();
        map.put("payType", payType);
        map.put("orderId", orderId);
        map.put("code", code);
        // This reuses the submitOrderPay endpoint with a different field set and parses the
        // response as PaySuccussBean. No loader is shown, and on error nothing happens, so the
        // caller gets no callback when the request fails.
        Observable<ResponseBody> observable = apiService.submitOrderPay(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PaySuccussBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        PaySuccussBean bean = (PaySuccussBean) entry;
                        getView().paySuccuss(bean);
                    }

                    @Override
                    public void error(String error) {
                    }
                });
    }

    /*
    查询杉德订单状态
 */
    public void querySandOrderStatus(Map<String, Object> map) {

        ApiService apiService = retrofit.create(ApiService.class);

        // The caller supplies the map, and only key, user id and the encrypted map are sent.
        // Failures are silent, so a polling caller sees no result when a request fails.
        Observable<ResponseBody> observable = apiService.querySandOrderStatus(Constant.key, Constant.userId, Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(SandOrderBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        SandOrderBean bean = (SandOrderBean) entry;
                        getView().getSandorderStatus(bean);
                    }

                    @Override
                    public void error(String error) {
                    }
                });
    }


    /*
        更改订单支付状态
     */
    public void orderUpdate(String id) {
        // Calling attachView again re-checks CommonUrl.type before the request. Another presenter
        // may have switched it since this one was attached, and in that case retrofit is rebuilt
        // for type 2. This depends on getView() still returning the attached view.
        attachView(getView());
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map map = new HashMap();
        map.put("id", id);
        // payStatus is sent as the string "3", built by concatenation, and the id is the only
        // other field. Unlike most methods here, a failure is passed to updateOrderStatusFail.
        map.put("payStatus", 3 + "");
        Observable<ResponseBody> observable = apiService.orderUpdate(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        dissLoading();
                        Active bean = (Active) entry;
                        getView().updateOrderStatusSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                        getView().updateOrderStatusFail(error);
                    }
                });
    }

    /*
      获取会员列表
    */
    public void getMembersInfo(String accountId) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap hashMap = new HashMap();
        // An empty map is both signed and encrypted, so the request carries no body fields besides
        // the common arguments.
        Observable<ResponseBody> observable = apiService.getMembersInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(hashMap), Encryption.mapEncrypt(hashMap));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(MembersInfoBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        MembersInfoBean bean = (MembersInfoBean) entry;
                        getView().getMembersInfoSuccuss(bean);
                        // Here the loader is hidden after the view callback rather than before it.
                        // If getMembersInfoSuccuss throws, dissLoading is not reached. Errors are
                        // shown as a toast.
                        dissLoading();
                    }

                    @Override
                    public void error(String error) {
                        showToast(error);
                        dissLoading();
                    }
                });
    }

    public void getDiscountCouponsByIds2(String orderId, String materialsIdStr,  int current,int size) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map map = new HashMap();
        map.put("orderId", orderId);
        map.put("materialsIdStr", materialsIdStr);
        // current and size are sent as strings; for example, page 1 with size 10 sends "1" and
        // "10". This method and getDiscountByIds build the same map but call different endpoints
        // and different view callbacks.
        map.put("current", current+"");
        map.put("size", size+"");

        Observable<ResponseBody> observable = apiService.getDiscountCouponsByIds(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(DiscountCouponsResult.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        DiscountCouponsResult result = (DiscountCouponsResult) entry;
                        getView().getDiscountCouponsByIdsSuccuss2(result);
                    }

                    @Override
                    public void error(String error) {
                    }
                });
    }

    /*
        通过商品id 获取优惠券
     */
    public void getDiscountByIds(String orderId, String materialsIdStr,  int current,int size) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map map = new HashMap();
        map.put("orderId", orderId);
        map.put("materialsIdStr", materialsIdStr);
        map.put("current", current+"");
        map.put("size", size+"");
        // Neither this call nor getDiscountCouponsByIds2 shows a loader, and both ignore errors,
        // so the view only hears back on success.
        Observable<ResponseBody> observable = apiService.getDiscountByIds(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(DiscountCouponsResult.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        DiscountCouponsResult result = (DiscountCouponsResult) entry;
                        getView().getDiscountByIdsSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                    }
                });
    }

    /*
        获取用户可用的计划赠券
    */
    public void getUsableCouponPlan(String orderId, String materialsIdStr) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map map = new HashMap();
        map.put("orderId", orderId);
        map.put("materialsIdStr", materialsIdStr);
        // Only orderId and materialsIdStr are sent, with no paging fields. The response is parsed
        // as PlanCouponsResult, and failures produce no callback.
        Observable<ResponseBody> observable = apiService.getUsableCouponPlanById(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PlanCouponsResult.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        PlanCouponsResult result = (PlanCouponsResult) entry;
                        getView().getUsableCouponPlanSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter event) {

    }
}
