/*
 * Drives the order-detail screen: each public method builds an ApiService call from the shared
 * retrofit field, runs it through RetrofitClient with a result model class, and reports success or
 * failure to the attached IOrderDetailView. Most calls send Constant.key, Constant.userId, a fresh
 * timestamp and a signature as separate arguments. The update and export calls also encrypt a
 * small parameter map and sign that same map. attachView must run before any request, because that
 * is where retrofit is built. Only the detail and export requests show the loading indicator.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ExportOrderResult;
import app.vision.com.zbb.bean.OrderDetailsResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IOrderDetailView;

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

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {

    public OrderDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter t) {

    }

    /**
     * Shows the loading indicator first. Both callbacks dismiss it before notifying the view, so
     * it closes however the request ends.
     */
    public void getOrderDetails(String orderId) {
        showLoading();
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .getOrderDetails(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), orderId);
        // The ResultListener receives the body parsed as the class given to setModel, which is why
        // success can cast it straight to OrderDetailsResult.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(OrderDetailsResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                dissLoading();
                OrderDetailsResult result = (OrderDetailsResult) t;
                getView().getOrderDetailsSuccuss(result);
            }

            @Override
            public void error(String t) {
                dissLoading();
                getView().getOrderDetailsFail(t);
            }
        });
    }

    /**
     * No loading indicator here. On success the requested orderStatus is handed back with the
     * result, so the view knows which status was applied.
     */
    public void getUpdateOrderStatus(String id, int orderStatus) {
        ApiService service = retrofit.create(ApiService.class);
        // The same map feeds both getSignWithMap and mapEncrypt, so the signature covers exactly
        // the encrypted fields. orderStatus is sent as text: 3 becomes "3".
        Map params = new HashMap<>();
        params.put("id", id);
        params.put("orderStatus", "" + orderStatus);
        Observable<ResponseBody> observable = service
                .getUpdateOrderStatus(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                Active result = (Active) t;
                getView().updateOrderStatusSuccuss(result, orderStatus);
            }

            @Override
            public void error(String t) {
                getView().updateOrderStatusFail(t);
            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    public void deleteOrder(String orderId) {
        // Only the order id is sent as a business value. It is signed with the map-less getSign,
        // and no loading indicator is shown.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .deleteOrder(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), orderId);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                Active result = (Active) t;
                getView().deleteOrderSuccuss(result);
            }

            // Failures are shown as a toast rather than passed to the view, so the view only hears
            // about a successful delete.
            @Override
            public void error(String t) {
                showToast(t);
            }
        });
    }

    /***
     * 导出订单
     * @param orderNo
     */
    public void getExportOrder(String orderNo) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map params = new HashMap<>();
        // The order number is sent under the key "orderId".
        params.put("orderId", orderNo);
        Observable<ResponseBody> observable = service
                .exportOrder(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ExportOrderResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                dissLoading();
                ExportOrderResult result = (ExportOrderResult) t;
                getView().exportOrderSuccuss(result);
            }

            @Override
            public void error(String t) {
                dissLoading();
                getView().exportOrderFail(t);
            }
        });


    }

    @Override
    public void attachView(IOrderDetailView mRootView) {
        super.attachView(mRootView);
        // 首先验证type 是否相同 若不同 置空，然后重新创建
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        // This check also covers the first attach, when no retrofit exists yet.
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }


}
