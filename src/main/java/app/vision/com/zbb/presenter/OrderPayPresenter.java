/*
 * Handles payment for purchase orders. It loads the order details, submits a payment in one of two
 * request styles and checks an SMS code, each time building a call from the inherited retrofit and
 * reporting parsed results to IOrderPayView. The payment methods pick a payChannel value from the
 * isFromAccount flag and channelType before the map is encrypted and sent. Every request shows the
 * loading indicator and each callback dismisses it. Failures of the payment and code requests are
 * shown as toasts.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.OrderPaySuccussBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IOrderPayView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

import supplier.bean.PurchaseOrderDetailsPerfectBean;

public class OrderPayPresenter extends BasePresenter<IOrderPayView> {

    public OrderPayPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter t) {

    }

    public void getPurchaseOrderDetails(String id){
        // Re-attaches the current view before using retrofit, so the inherited attach logic runs
        // again before the request is built.
        attachView(getView());
        showLoading();
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .getPurchaseOrderDetailsPerfect(Constant.key,Constant.userId,""+ DateUtils.getTimestamp(),MyNetUtils.getSign(),id);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PurchaseOrderDetailsPerfectBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                dissLoading();
                PurchaseOrderDetailsPerfectBean resultInfo=(PurchaseOrderDetailsPerfectBean)t;
                getView().getPurchaseOrderDetailsSuccuss(resultInfo);
            }

            // A failed detail load only closes the loading indicator; the view is not told and no
            // message is shown.
            @Override
            public void error(String t) {
                dissLoading();
            }
        });
    }


    public void payPlatformHostOrder(String orderId,boolean isFromAccount,int channelType){
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map params = new HashMap<>();
        // The order id goes out under the key "nodeId", unlike payPurchaseOrder, which uses
        // "orderId".
        params.put("nodeId",orderId);
        if(isFromAccount){
            params.put("payAcct","");
        }

        // Channel choice: isFromAccount takes priority and sends "2" with an empty payAcct.
        // Otherwise channelType 1 sends "50", and any other value, such as 0 or 2, sends "4".
        if (isFromAccount) {
            params.put("payChannel", "2");
            params.put("payAcct", "");
        } else if (channelType== 1) {
            params.put("payChannel", "50");
        } else {
            params.put("payChannel", "4");
        }

        // The signature comes from the map-less getSign, computed without the params map, while
        // the map itself is encrypted and sent.
        Observable<ResponseBody> observable = service
                .payPlatformHostOrder(Constant.key,Constant.userId,""+ DateUtils.getTimestamp(),MyNetUtils.getSign(),Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(OrderPaySuccussBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                dissLoading();
                OrderPaySuccussBean resultInfo=(OrderPaySuccussBean)t;
                getView().payPurchaseOrderSuccuss(resultInfo);
            }

            @Override
            public void error(String t) {
                showToast(t);
                dissLoading();
            }
        });
    }
    /**
     * 支付采购单
     * @param orderId
     */
    public void payPurchaseOrder(String orderId,boolean isFromAccount,int channelType) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map params = new HashMap<>();
        params.put("orderId", orderId);
        // The channel rules match payPlatformHostOrder, but here the map is both signed with
        // getSignWithMap and encrypted. The signature therefore covers orderId, payChannel and any
        // payAcct.
        if (isFromAccount) {
            params.put("payChannel", "2");
            params.put("payAcct", "");
        } else if (channelType== 1) {
            params.put("payChannel", "50");
        } else {
            params.put("payChannel", "4");
        }
        Observable<ResponseBody> observable = service
                .payPurchaseOrder(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(OrderPaySuccussBean.class).structureObservable(observable).executor(new ResultListener() {
            // Unlike the other callbacks, this one notifies the view before the loading indicator
            // is dismissed.
            @Override
            public void success(GsonBaseProtocol t) {
                OrderPaySuccussBean resultInfo = (OrderPaySuccussBean) t;
                getView().payPurchaseOrderSuccuss(resultInfo);
                dissLoading();
            }

            @Override
            public void error(String t) {
                showToast(t);
                dissLoading();
            }
        });
    }


    /**
     * 校验采购单短信验证码
     * @param params
     */
    public void checkValidateCode(Map<String, Object> params) {
        // The caller builds the whole parameter map, which is signed and encrypted as given.
        showLoading();
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .smsPurchaseOrder(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        // The model is GsonBaseProtocol itself, so success hands the base protocol object to the
        // view without a cast.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(GsonBaseProtocol.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                dissLoading();
                getView().checkValidateCodeSuccess(t);
            }

            @Override
            public void error(String t) {
                showToast(t);
                dissLoading();
            }
        });
    }


}
