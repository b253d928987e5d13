/*
 * Presenter for a purchase-order details screen that sends order, delivery, fee, coupon and user
 * requests and hands each parsed reply to the attached PurchaseOrderDetailsView. Each request
 * method gets an ApiService from the shared retrofit and sends key, userId, a timestamp and a
 * signature. Most methods also send an encrypted parameter map. RetrofitClient parses the reply
 * into the model class given to setModel, and the success callback casts it back to that class
 * before calling a view method. Many methods first set the static
 * PurchaseOrderDetailsActivity.requestDetails flag and then call attachView, which turns that flag
 * into CommonUrl.type and rebuilds retrofit, so the flag must be set before attachView for a
 * request to reach the intended base URL.
 */
package supplier.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.bean.PlanCouponsResult;
import app.vision.com.zbb.bean.WorkerResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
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

import supplier.activity.PurchaseOrderDetailsActivity;
import supplier.bean.PurchaseOrderDetailsOtherBean;
import supplier.bean.PurchaseOrderDetailsPerfectBean;
import supplier.view.PurchaseOrderDetailsView;

/**
 * Presenter bound to PurchaseOrderDetailsView. The retrofit, mContext, getView, showLoading and
 * dissLoading members used throughout are not declared here, so they come from BasePresenter.
 * Every request reuses the single retrofit field, which attachView may replace, so a request
 * always uses whichever instance is current when it is built.
 */
public class PurchaseOrderDetailsPresenter extends BasePresenter<PurchaseOrderDetailsView> {

    /**
     * Only forwards the context to the base class; the mContext later given to
     * RetrofitClient.client is not assigned in this class.
     */
    public PurchaseOrderDetailsPresenter(Context context) {
        super(context);
    }

    /**
     * Besides the normal attach, this re-selects the base URL. A true requestDetails flag means
     * CommonUrl.type 1 and false means type 3. Retrofit is cleared only when the type actually
     * changes, so repeated calls with the same flag keep the existing instance. Example: type is 1
     * and the flag is false, so type becomes 3, retrofit is nulled, and then rebuilt below; a
     * second call with the flag still false changes nothing.
     */
    @Override
    public void attachView(PurchaseOrderDetailsView view) {
        super.attachView(view);
        // Switch the base URL type and rebuild retrofit when the type changes
        if (PurchaseOrderDetailsActivity.requestDetails) {
            if(CommonUrl.type!=1) {
                CommonUrl.type = 1;
                retrofit = null;
            }
        }else {
            if(CommonUrl.type!=3) {
                CommonUrl.type = 3;
                retrofit = null;
            }
        }
        // Covers both the first attach, when retrofit was never built, and the case where a type
        // switch above has just cleared it, so retrofit is non-null after this method returns.
        if (null == retrofit) {
            retrofit = buildRetrofit();
        }
    }

    /**
     * Events delivered through EventCenter are ignored by this presenter.
     */
    @Override
    public void onReceiverEvent(EventCenter event) {

    }

    /**
     * Loads worker data for the given id on base URL type 1. The signature comes from
     * MyNetUtils.getSign() with no parameter map, and the id travels as a separate argument. The
     * reply is parsed as WorkerResult and given to the view's getUserInfo. The error callback is
     * empty, so a failed request produces no view call.
     */
    public void getUserInfo(String id) {
        PurchaseOrderDetailsActivity.requestDetails = true;
        // Re-attaching the current view exists only to re-run the URL selection in attachView. It
        // must come after the flag assignment and before retrofit.create, or the service would be
        // built on the previous base URL.
        attachView(getView());
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.reGetUserInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), id);
        // setModel decides the class the reply is parsed into, and the cast inside success relies
        // on it, so the two must name the same class.
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(WorkerResult.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {

            }

            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                WorkerResult active = (WorkerResult) info;
                getView().getUserInfo(active);
            }
        });
    }

    /**
     * Fetches the full order details for an id on base URL type 1, showing the loading indicator
     * for the duration. Both outcomes dismiss the indicator; only success reaches the view, with a
     * PurchaseOrderDetailsPerfectBean.
     */
    public void getPurchaseOrderDetails(String id) {
        PurchaseOrderDetailsActivity.requestDetails = true;
        attachView(getView());
        showLoading();
        ApiService purchaseOrderDetailsPresenter1 = retrofit.create(ApiService.class);
        // Like getUserInfo, this uses the map-less signature and passes the order id as its own
        // argument rather than inside an encrypted map.
        Observable<ResponseBody> observable = purchaseOrderDetailsPresenter1.getPurchaseOrderDetailsPerfect(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), id);
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PurchaseOrderDetailsPerfectBean.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                dissLoading();
            }

            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                PurchaseOrderDetailsPerfectBean active = (PurchaseOrderDetailsPerfectBean) info;
                getView().getPurchaseOrderDetailsSuccuss(active);
            }
        });
    }

    /**
     * Requests delivery-delay data on base URL type 1 with no order identifier, only the common
     * key, user, timestamp and signature. The reply is parsed as PurchaseOrderDetailsOtherBean and
     * passed to getPurchaseDelaySuccuss.
     */
    public void getPurchaseOrderDeliveryDelay() {
        PurchaseOrderDetailsActivity.requestDetails = true;
        attachView(getView());
        showLoading();
        ApiService purchaseOrderDetailsPresenter1 = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = purchaseOrderDetailsPresenter1.getPurchaseOrderDeliveryDelay(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign());
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PurchaseOrderDetailsOtherBean.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                dissLoading();
            }

            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                PurchaseOrderDetailsOtherBean active = (PurchaseOrderDetailsOtherBean) info;
                getView().getPurchaseDelaySuccuss(active);
            }
        });
    }

    /**
     * 删除待办消息
     * @param id
     */
    public void deleteToDoMsg(String id) {
        // Deletes a to-do message. This method neither sets the flag nor calls attachView, so it
        // goes to whatever base URL the previous request left selected. Unlike the other methods,
        // it puts key and timeStamp inside the map, signs the map with CreateSignUtils, and sends
        // only the encrypted map.
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("key", Constant.key);
        map.put("timeStamp", DateUtils.getTimestamp() + "");
        // The signature is computed before "sign" is added, so it covers exactly id, key and
        // timeStamp. Adding more entries after this line would leave them unsigned.
        String sign = CreateSignUtils.validateParam(map);
        map.put("sign", sign);

        // Encryption runs after the signature is inserted, so the sign value travels inside the
        // encrypted payload alongside the fields it covers.
        HashMap<String, Object> keyParam = Encryption.mapEncrypt(map);

        Observable<ResponseBody> observable = service.deleteTodoMsg(keyParam);

        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                Active active = (Active) info;
                getView().toDoDeleteSuccuss(active);
            }

            // A failed deletion is silently dropped; the view is not told.
            @Override
            public void error(String msg) {
            }
        });
    }

    /**
     * 修改采购订单总价
     * @param id
     * @param orderMoney 价格（元）
     */
    public void modifyOrderMoney(String id, final String orderMoney) {
        // Changes the order's payable amount on base URL type 1. The map holds id and payMoney,
        // with the amount as the caller's string in yuan. orderMoney is final so the success
        // callback can hand the same value back to the view with the result. A failure is reported
        // through updateServiceMoneyFail, the same callback used by updateServiceMoney.
        PurchaseOrderDetailsActivity.requestDetails = true;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("payMoney", orderMoney);

        // The same map object feeds both getSignWithMap and mapEncrypt, so the signature and the
        // encrypted payload always describe identical fields. The common auth values are passed as
        // separate arguments.
        Observable<ResponseBody> observable = service.orderUpdate(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().modifyOrderMoneySuccuss(active,orderMoney);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().updateServiceMoneyFail(msg);
            }
        });
    }

    /**
     * 修改服务费
     * @param money
     * @param remarks
     * @param orderId
     */
    public void updateServiceMoney(final String money, String remarks, String orderId) {
        // Edits the service fee on base URL type 3. The map holds editServiceMoney, remarks and
        // orderId, signed and encrypted together. money is final so it can be echoed back to
        // updateServiceMoneySuccuss together with the Active result.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("editServiceMoney", money);
        map.put("remarks", remarks);
        map.put("orderId", orderId);

        Observable<ResponseBody> observable = service.updateGysServiceMoney(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().updateServiceMoneySuccuss(active,money);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().updateServiceMoneyFail(msg);
            }
        });
    }

    /**
     * 确认订单
     * @param reason
     * @param id
     * @param reserved
     * @param state
     * @param receivingTerm
     */
    public void orderConfirm(String reason, String id, String reserved, int state,String receivingTerm) {
        // Confirms an order on base URL type 3 through the orderConfirm endpoint. The sent map
        // holds id and, optionally, the receiving term; success and failure go to the shared
        // order-status callbacks.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // A null or empty receivingTerm leaves the key out entirely, so the signed map is just
        // {id}. Example: receivingTerm "7" gives {id, recevingTerm:"7"}. The key is spelled
        // exactly as written here, and the server reads that spelling.
        if (!StringUtil.isEmpty(receivingTerm)){
            map.put("recevingTerm", receivingTerm);
        }

        Observable<ResponseBody> observable = service.orderConfirm(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().updateOrderStatusSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }

    /**
     * 确认订单（服务期限）
     * @param id
     * @param timeLimit
     */
    public void orderConfirmService(String id,String timeLimit) {
        // Uses the same orderConfirm endpoint as orderConfirm, but the optional field is timeLimit
        // rather than the receiving term. It shares the order-status callbacks, so the view cannot
        // tell the two confirmations apart by callback.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // An empty or null timeLimit is omitted, so only id is signed and sent.
        if (!StringUtil.isEmpty(timeLimit)){
            map.put("timeLimit", timeLimit);
        }

        Observable<ResponseBody> observable = service.orderConfirm(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().updateOrderStatusSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }

    /**
     * 采购商确收
     * @param orderId
     */
    public void orderReceiveUpdate(String orderId) {
        // Records the buyer's confirmation of receipt on base URL type 3, sending only orderId to
        // orderUpdateReceive. The outcome goes through the shared order-status callbacks.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        Observable<ResponseBody> observable = service.orderUpdateReceive(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().updateOrderStatusSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }

    /**
     * 更新采购订单的状态
     * @param reason
     * @param id
     * @param reserved
     * @param state
     */
    public void orderUpdate(String reason, String id, String reserved, int state,String researchRemarks) {
        // Sets an order's status on base URL type 3. The map carries id and orderStatus, with the
        // int state autoboxed to an Integer, and is sent to the same orderUpdate endpoint that
        // modifyOrderMoney uses with different fields.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("orderStatus", state);

        Observable<ResponseBody> observable = service.orderUpdate(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().updateOrderStatusSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }

    /**
     * 更新采购订单的状态
     * @param reason 理由
     * @param id
     * @param reserved
     * @param state
     */
    public void orderUpdate(String reason, String reserved, String id, String researchRemarks, int state,String string) {
        // Overload with six parameters, so it is distinct from the five-parameter version by
        // arity. Its parameter order differs: id is third and state fifth, so callers must follow
        // this order. It sends the same id and orderStatus plus operReason taken from reason.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("orderStatus", state);
        map.put("operReason", reason);

        Observable<ResponseBody> observable = service.orderUpdate(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().updateOrderStatusSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }

    /**
     * 供应商发货
     * @param orderId
     */
    public void orderUpdateSupply(String orderId) {
        // Marks the order as shipped by the supplier. It does not set the flag, so attachView
        // re-applies whatever requestDetails value the last flag-setting call left, and the base
        // URL depends on call history.
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        Observable<ResponseBody> observable = service.orderUpdateSupply(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().updateOrderStatusSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }

    /**
     * 供应商发货延期
     * @param id
     */
    public void orderDeliveryDelay(String id) {
        // Requests a delivery delay for the order id on base URL type 3. The outcome is reported
        // through updateOrderStatusSuccuss or updateOrderStatusFail.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        Observable<ResponseBody> observable = service.orderDeliveryDelay(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().updateOrderStatusSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }

    /**
     * 保存供应商发货信息
     * @param logisticsCompany
     * @param logisticsNo
     * @param id
     */
    public void orderDeliveryMsgSave(String logisticsCompany, String logisticsNo,String logisticsRemarks, String id) {
        // Saves shipping details on base URL type 3. Company, tracking number, remarks and id are
        // all signed and encrypted together. Null values are put into the map as given; no field
        // is filtered here.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("logisticsCompany", logisticsCompany);
        map.put("logisticsNo", logisticsNo);
        map.put("logisticsRemarks", logisticsRemarks);
        map.put("id", id);

        Observable<ResponseBody> observable = service.orderDeliveryMsgSave(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().updateOrderStatusSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }

    /**
     * 保存更改供应商发货信息
     * @param logisticsCompany
     * @param logisticsNo
     * @param id
     */
    public void orderEditDeliveryMsgSave(String logisticsCompany, String logisticsNo,String logisticsRemarks, String id) {
        // Edit counterpart of orderDeliveryMsgSave with the same inputs. The one difference in the
        // payload is that the identifier goes under "orderId" instead of "id", matching the
        // orderEditDeliveryMsgSave endpoint.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("logisticsCompany", logisticsCompany);
        map.put("logisticsNo", logisticsNo);
        map.put("logisticsRemarks", logisticsRemarks);
        map.put("orderId", id);

        Observable<ResponseBody> observable = service.orderEditDeliveryMsgSave(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().updateOrderStatusSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }

    /**
     * 复购
     * @param orderId
     */
    public void cartAddBatch(String orderId) {
        // Re-adds an order's items to the cart on base URL type 3 by orderId. Success has its own
        // callback, cartAddBatchSuccuss, while failure reuses updateOrderStatusFail.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        Observable<ResponseBody> observable = service.cartAddBatch(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().cartAddBatchSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }

    /**
     * Cancels a purchase order. There is no flag change and no attachView call, so the existing
     * retrofit is used as is. Like the detail queries, it signs without a map and passes id
     * separately; results go to cancleOrderSuccuss or cancleOrderFail.
     */
    public void cancleOrder(String id) {
        showLoading();

        ApiService service = retrofit.create(ApiService.class);

        Observable<ResponseBody> observable = service.canclePurchaseOrder(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), id);
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().cancleOrderSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().cancleOrderFail(msg);
            }
        });
    }

    /**
     * 删除采购订单材料
     * @param orderDataId
     * @param id
     */
    public void delOrderMaterials(String orderDataId, String id) {
        // Removes one material line from an order on base URL type 3. The signed and encrypted map
        // contains only orderDataId.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("orderDataId", orderDataId);

        Observable<ResponseBody> observable = service.delGysOrderMaterials(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().delOrderMaterialsSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().delOrderMaterialsFail(msg);
            }
        });
    }

    /**
     * 质保金
     * @param id
     */
    public void qualityAssurance(String id) {
        // Calls the qualityAssurance endpoint on base URL type 3. The encrypted map is empty, so
        // the signature comes from getSign() and id travels as a separate argument. It reuses
        // nodeAcceptanceSuccuss for success and delOrderMaterialsFail for failure, so those view
        // callbacks serve several actions.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<String, Object>();

        Observable<ResponseBody> observable = service.qualityAssurance(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), Encryption.mapEncrypt(map), id);
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().nodeAcceptanceSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().delOrderMaterialsFail(msg);
            }
        });
    }

    /**
     * 供应商验收节点
     * @param id
     */
    public void nodeAcceptance(String id,int status) {
        // Sets an acceptance-node status on base URL type 3. Only status is in the signed and
        // encrypted map, and id is a separate argument. It shares nodeAcceptanceSuccuss and
        // delOrderMaterialsFail with qualityAssurance.
        PurchaseOrderDetailsActivity.requestDetails = false;
        attachView(getView());
        showLoading();

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("status", status);

        Observable<ResponseBody> observable = service.nodeAcceptance(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map), id);
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class);
        client.structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol info) {
                dissLoading();
                Active active = (Active) info;
                getView().nodeAcceptanceSuccuss(active);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().delOrderMaterialsFail(msg);
            }
        });
    }

    /**
     * Loads the first page of coupons for an order and its materials, always page "1" with size
     * "50", sent as strings. The loading indicator is shown, and on failure it is only dismissed.
     * The method keeps the current base URL because it neither sets the flag nor attaches.
     */
    public void getDiscountCouponsByIds(String orderId, String materialsIdStr) {
         showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("materialsIdStr", materialsIdStr);
        map.put("current", "1");
        map.put("size", "50");

        Observable<ResponseBody> observable = service.getDiscountCouponsByIds(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(DiscountCouponsResult.class);
        client.structureObservable(observable).executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        dissLoading();
                        DiscountCouponsResult active = (DiscountCouponsResult) info;
                        getView().getDiscountCouponsByIdsSuccuss(active);
                    }

                    @Override
                    public void error(String str) {
                        dissLoading();
                    }
                });
    }

    /**
     * Paged variant with caller-chosen page and size, turned into strings before signing. Example:
     * num 2 and siz 20 send current "2" and size "20". No loading indicator is used, and results
     * go to the separate getDiscountCouponsByIdsSuccuss2 callback.
     */
    public void getDiscountCouponsByIds2(String orderId, String materialsIdStr,int num,int siz) {
         ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("materialsIdStr", materialsIdStr);
        map.put("current", num+"");
        map.put("size", siz+"");

        Observable<ResponseBody> observable = service.getDiscountCouponsByIds(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(DiscountCouponsResult.class);
        client.structureObservable(observable).executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        DiscountCouponsResult active = (DiscountCouponsResult) info;
                        getView().getDiscountCouponsByIdsSuccuss2(active);
                    }

                    @Override
                    public void error(String str) {
                    }
                });
    }

    /**
     * Fetches usable coupon plans for the same orderId and materialsIdStr pair as the coupon
     * queries, without paging parameters. The reply is parsed as PlanCouponsResult. Failures are
     * dropped and no loading indicator is involved.
     */
    public void getUsableCouponPlan(String orderId, String materialsIdStr) {

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("materialsIdStr", materialsIdStr);

        Observable<ResponseBody> observable = service.getUsableCouponPlanById(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        final RetrofitClient client = RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PlanCouponsResult.class);
        client.structureObservable(observable).executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol info) {
                        PlanCouponsResult active = (PlanCouponsResult) info;
                        getView().getUsableCouponPlanSuccuss(active);
                    }

                    @Override
                    public void error(String str) {
                    }
                });
    }
}
