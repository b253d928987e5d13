/*
 * Runs the supplier purchase screen's network calls: order lists, urgent and stock-out removals,
 * order status changes, new-arrival items and group invitations. Each method builds a parameter
 * map, then signs it with MyNetUtils.getSignWithMap and encrypts it with Encryption.mapEncrypt,
 * except the new-arrival delete and group-invitation calls, which sign nothing. It gets an
 * ApiService from the shared retrofit field and runs the call through RetrofitClient with the bean
 * class to parse into. A success casts the parsed model and hands it to the attached view.
 * attachView must run before any request, because it is what builds retrofit with CommonUrl.type
 * set to 1.
 */
package supplier.presenter;

import android.content.Context;
import android.widget.Toast;

import app.vision.com.zbb.activity.NewLoginActivity;
import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ReleaseListrBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.CommonUrl;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ActivityCollector;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

import supplier.bean.PurchaseOrderBean;
import supplier.view.SupplierPurchaseView;

public class SupplierPurchasePresenter extends BasePresenter<SupplierPurchaseView> {


    public SupplierPurchasePresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void attachView(SupplierPurchaseView mvpView) {
        super.attachView(mvpView);
        if (CommonUrl.type != 1) {
            // 重新选一遍type后 retrofit 要重新请求
            CommonUrl.type = 1;
            // Clearing retrofit makes the null check below call buildRetrofit again once type is
            // back to 1; when type was already 1, an existing client is kept.
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

    /*
    * 加急列表
    * */

    public void getPublishList(int status, int page, final int pullFlag) {
        // Loads one page of the urgent list: status goes out as entranceType, page as current, and
        // the size is always Constant.PAGESIZE. pullFlag is not sent; it is returned to the view
        // unchanged with the result. On error only the loading dialog is closed and the view gets
        // no message.
        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("entranceType", status);
        params.put("current", page);
        params.put("size", Constant.PAGESIZE);
        // The timestamp is sent beside the signature, but the signature here is computed from the
        // params map alone.
        String timeStamp = "" + DateUtils.getTimestamp();
        // Both the signature and the encrypted body read params at this point, so a key added
        // after this line would be neither signed nor sent.
        Observable<ResponseBody> call = apiService.getPublishList(Constant.key, Constant.userId, timeStamp, MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ReleaseListrBean.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                dissLoading();
                ReleaseListrBean loginBean = (ReleaseListrBean) model;
                getView().getReleaseListSuccuss(loginBean, pullFlag);
            }

            @Override
            public void error(String msg) {

                dissLoading();
            }
        });
    }


    /*
    * 获取采购订单
    * */
    public void getFzPurchaseOrder(int orderType,String orderStatusStr,String keyWord, int page, final int pullFlag) {
        // Loads one page of purchase orders filtered by orderType, orderStatusStr and keyWord,
        // plus scope keys chosen from Constant.loginType below. As in getPublishList, pullFlag
        // only travels back to the view.
        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("orderType", orderType);
        params.put("orderStatusStr",orderStatusStr);
        params.put("keyWord", keyWord);
        params.put("current", page);
        params.put("size", Constant.PAGESIZE);
        // Login type 2 or 99 scopes by the supplier's merchantId. Type 3 sends blank merchantId
        // and storeId plus citySubstationId. Type 4 sends workerId and storeId. Any other type
        // adds no scope key at all.
        if (Constant.loginType==2||Constant.loginType==99){
            params.put("merchantId", Constant.gysLoginBean.getId());
        }else if (Constant.loginType==3){
            params.put("merchantId", "");
            params.put("storeId", "");
            // Without fzUserBean there is no citySubstationId to send. The session is reset
            // instead: every activity is finished, isLogin is stored as false, accountResult is
            // cleared and the login screen is opened, and no request is made.
            if (Constant.fzUserBean==null){
                Toast.makeText(mContext,"登录信息失效，请重新登录",Toast.LENGTH_SHORT).show();
                ActivityCollector.finishAll();
                // init selects the "loginType" preference store, and it must come before put so
                // the flag is written there.
                SharedUtils.init(mContext, "loginType");
                SharedUtils.put("isLogin", false);
                Constant.accountResult=null;
                BaseUtils.with(mContext).into(NewLoginActivity.class);
                return;
            }
            params.put("citySubstationId", Constant.fzUserBean.getId());
        }else if (Constant.loginType==4){
            // For a worker whose jobType is 999, workerId is sent empty. Any other jobType sends
            // the worker's own id. This chain needs accountResult, its data and its worker to be
            // non-null, or it throws NullPointerException.
            if (Constant.accountResult.getData().getWorker().getJobType()==999){
                params.put("workerId", "");
            }else {
                params.put("workerId", Constant.accountResult.getData().getWorker().getId());
            }

            params.put("storeId",Constant.accountResult.getData().getStore().getId());
        }
        String timeStamp = "" + DateUtils.getTimestamp();
        Observable<ResponseBody> call = apiService.getFzPurchaseOrder(Constant.key, Constant.userId, timeStamp, MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PurchaseOrderBean.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                dissLoading();
                PurchaseOrderBean loginBean = (PurchaseOrderBean) model;
                getView().getPurchaseOrderSuccuss(loginBean, pullFlag);
            }

            @Override
            public void error(String msg) {
                // The screen's own loading, shown when a tab is picked, is closed there.
                getView().getDataFaild(msg);
                dissLoading();
            }
        });
    }

    /*
    * 删除加急列表项
    * */
    public void deletePreferential(String id) {
        // Removes one urgent-list entry by id. The result goes to the same deleteSuccuss callback
        // that deleteClearance uses, and a failure only closes the loading dialog.
        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String timeStamp = "" + DateUtils.getTimestamp();
        Observable<ResponseBody> call = apiService.deletePreferential(Constant.key, Constant.userId, timeStamp, MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                dissLoading();
                Active active = (Active) model;
                getView().deleteSuccuss(active);
            }

            @Override
            public void error(String msg) {

                dissLoading();
            }
        });
    }

    /*
    * 断货清除
    * */
    public void deleteClearance(String id) {
        // Clears a stock-out entry by id. It follows the same path and callbacks as
        // deletePreferential and differs only in the endpoint.
        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String timeStamp = "" + DateUtils.getTimestamp();
        Observable<ResponseBody> call = apiService.deleteClearance(Constant.key, Constant.userId, timeStamp, MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                dissLoading();
                Active active = (Active) model;
                getView().deleteSuccuss(active);
            }

            @Override
            public void error(String msg) {

                dissLoading();
            }
        });
    }


    /*
        * 总仓确认
        * */
    public void orderConfirm(String orderStatusStr, String id, String logistikbackInfo, int pullFlag, String recevingTerm) {
        // Re-running attachView with the current view repeats the type check, so the request below
        // goes out on a client built for type 1.
        attachView(getView());
        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        // Only id and, when non-empty, recevingTerm go into the request.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // When recevingTerm is empty the key is left out of the map, so it is neither signed nor
        // sent.
        if (!StringUtil.isEmpty(recevingTerm)) {
            params.put("recevingTerm", recevingTerm);
        }
        String timeStamp = "" + DateUtils.getTimestamp();
        Observable<ResponseBody> call = apiService.orderConfirm(Constant.key, Constant.userId, timeStamp, MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {

                dissLoading();
                Active active = (Active) model;
                // All three order-status methods report success to updateOrderStatusSuccuss and
                // failure to updateOrderStatusFail, so the view handles their outcomes alike.
                getView().updateOrderStatusSuccuss(active);
            }

            @Override
            public void error(String msg) {

                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }

    /*
     * 总仓通知发货
     * */
    public void orderUpdate(String orderStatusStr, String id, String recevingTerm, int orderStatus, String logistikbackInfo) {
        // Sends the order id and the new numeric orderStatus; these are the only fields in the
        // request body.
        attachView(getView());
        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("orderStatus", orderStatus);
        String timeStamp = "" + DateUtils.getTimestamp();
        Observable<ResponseBody> call = apiService.orderUpdate(Constant.key, Constant.userId, timeStamp, MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {

                dissLoading();
                Active active = (Active) model;
                getView().updateOrderStatusSuccuss(active);
            }

            @Override
            public void error(String msg) {

                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }

    /*
     * 供应商通知发货
     * */
    public void orderUpdateSupply(String orderId) {
        // Posts orderId rather than id, so this endpoint expects a different key from orderConfirm
        // and orderUpdate.
        attachView(getView());
        showLoading();

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        String timeStamp = "" + DateUtils.getTimestamp();
        Observable<ResponseBody> call = apiService.orderUpdateSupply(Constant.key, Constant.userId, timeStamp, MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {

                dissLoading();
                Active active = (Active) model;
                getView().updateOrderStatusSuccuss(active);
            }

            @Override
            public void error(String msg) {

                dissLoading();
                getView().updateOrderStatusFail(msg);
            }
        });
    }


    //显示最新到货的列表的数据
    public void getNewArrivalData(Map<String, Object> map) {
        // The caller supplies the whole map, and it is signed and encrypted exactly as passed.
        // As with the purchase order list, a failure reaches the view through getDataFaild.
        showLoading();
        ApiService build = retrofit.create(ApiService.class);
        String timestamp = "" + DateUtils.getTimestamp();
        // The signature is taken from the plain map before it is encrypted.
        String sign = MyNetUtils.getSignWithMap(map);
        HashMap<String, Object> infoStr = Encryption.mapEncrypt(map);
        Observable<ResponseBody> call = build.getNewArrivalList(Constant.key, Constant.userId, timestamp, sign, infoStr);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(NewArrivalInfo.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                // Here the view receives the data before the loading dialog closes, the reverse of
                // the other list calls.
                NewArrivalInfo getDatas = (NewArrivalInfo) model;
                getView().getDataSuccess(getDatas);
                dissLoading();//网络请求结束，关闭显示框
            }

            @Override
            public void error(String msg) {
                getView().getDataFaild(msg);
                dissLoading();//网络请求结束，关闭显示框
            }
        });
    }

    //删除最新到货里的item
    public void delectNewProductById(String id, final int postion) {
        showLoading();
        // The position is reported to the view as removed before the server answers.
        getView().delectProductSuccess(postion);
        ApiService build = retrofit.create(ApiService.class);
        // This call passes id straight through with key and userId only, with no timestamp,
        // signature or encrypted map.
        Observable<ResponseBody> observable = build.deletenewProductsById(Constant.key, Constant.userId, id);
        // The model is the base GsonBaseProtocol, so the success branch has nothing to cast and
        // just repeats the position.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(GsonBaseProtocol.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                getView().delectProductSuccess(postion);
                dissLoading();
            }

            @Override
            public void error(String msg) {
                getView().delectProductFail();
                dissLoading();
            }
        });
    }

    /**
     * 获取群邀请列表
     */
    public void getGroupInvitationList(Map mParams) {

        // Sends the caller's map encrypted, with no timestamp or signature and no loading dialog.
        // Success hands only getData() to the view, and an error message is passed on.
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> call = apiService.getGroupInvitationList(Constant.key, Constant.userId, Encryption.mapEncrypt(mParams));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(GroupInvitationListBean.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                GroupInvitationListBean groupInvitationListBean = (GroupInvitationListBean) model;
                getView().getGroupInvitationListSuccess(groupInvitationListBean.getData());
            }

            @Override
            public void error(String msg) {
                getView().getGroupInvitationListFail(msg);
            }
        });
    }

}
