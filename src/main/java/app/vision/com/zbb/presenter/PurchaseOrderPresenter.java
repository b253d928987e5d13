/*
 * Sends the purchase-order, cart, credit-purchase, payment and store requests for an
 * IPurcahseOrderView and passes the parsed bean or the error text back to it. Most methods build a
 * parameter map, sign it with MyNetUtils and encrypt it with Encryption. Each request goes through
 * an ApiService created from the shared retrofit field, along with Constant.key, Constant.userId
 * and a fresh timestamp. Only commitOrder switches CommonUrl.type to 1 and rebuilds retrofit; the
 * other methods use the field as it already stands. Some methods show a loading indicator and
 * close it in both callbacks, while others report straight to the view.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.vision.com.zbb.activity.zxsh.bean.AuthTypeBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.PaySuccessInfo;
import app.vision.com.zbb.bean.PurchaseOrderListResult;
import app.vision.com.zbb.bean.StoreBeanResult;
import app.vision.com.zbb.bean.SubsidedInfoBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.view.IPurcahseOrderView;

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

/**
 * 采购订单
 */

public class PurchaseOrderPresenter extends BasePresenter<IPurcahseOrderView> {
    public PurchaseOrderPresenter(Context context) {
        super(context);
    }
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {
    }
    /**
     * 保存订单
     */
    public void commitOrder(String id,String merchantStoreId,String houseId,String orderDatas) {
        // CommonUrl.type is a static value that other presenters also set. When it is not 1, this
        // sets it to 1 and drops the current client so the next step has to build a new one.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("from", "APP");
        // When StringUtil.isEmpty reports the id as empty, orderId is sent as an empty string. In
        // both branches the key is present in the map, so it is always signed and encrypted.
        if(StringUtil.isEmpty(id)){
            map.put("orderId","");
        }else{
            map.put("orderId",id);
        }
        map.put("merchantStoreId",merchantStoreId);
        map.put("houseId",houseId);
        map.put("orderDatas",orderDatas);
        // The same map feeds both the signature and the encrypted body, so an entry added to the
        // map after this line would appear in neither.
        Observable<ResponseBody> observable = service.purchaseCommitOrder(Constant.key,Constant.userId, DateUtils.getTimestamp()+"",
                MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        // setModel tells RetrofitClient which bean to parse the reply into, which is why success
        // can cast the result to PaySuccessInfo.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PaySuccessInfo.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                PaySuccessInfo orderList = (PaySuccessInfo) result;
               getView().commitOrderSuccuss(orderList);
            }
            @Override
            public void error(String error) {
                getView().commitOrderFail(error);
            }
        });
    }
    /**
     * 获取订单列表
     */
    public void getCartListInfo() {
        // Unlike commitOrder, this does not build retrofit, so the field must already hold a
        // client. The cart list takes no parameters, so only getSign() is sent and there is no
        // encrypted body.
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.getCartList(Constant.key,Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PurchaseOrderListResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                PurchaseOrderListResult orderList = (PurchaseOrderListResult) result;
                getView().getCartListSuccuss(orderList);
            }
            @Override
            public void error(String error) {
                getView().getCartListFail(error);
            }
        });
    }

    /**
     * 删除订单列表
     */
    public void deleteCartAllList(String skuIds){
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // skuIds is sent as the single string the caller built; this method neither splits it nor
        // checks it.
        map.put("skuIds", skuIds);
        Observable<ResponseBody> observable = service.deleteCartAllList(Constant.key,Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                Active bean= (Active) result;
                getView().deleteCartListSuccuss(bean);
            }
            @Override
            public void error(String error) {
                getView().deleteCartListFail(error);
            }
        });
    }
    /////////////////////////////////////////////////////授信采购
    /**
     * 授信采购
     */
    public void getMembersInfo() {
        // The loading indicator shown here is closed in both callbacks. On failure the error text
        // goes to a toast instead of to the view.
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // The map is empty, but it still goes through signing and encryption, so this request has
        // the same shape as the calls that carry parameters.
        Observable<ResponseBody> observable = service.getMembersInfo(Constant.key,Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(MembersInfoBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                MembersInfoBean activeBean= (MembersInfoBean) result;
                getView().getMembersInfoSuccuss(activeBean);
                dissLoading();
            }
            @Override
            public void error(String error) {
                showToast(error);
                dissLoading();
            }
        });
    }
    /**
     * 获取授信采购补贴信息
     */
    public void getSubsidyInfo(String categoryAid) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // A null or empty categoryAid becomes "", so the signed map never holds null.
        map.put("categoryAid", TextUtils.isEmpty(categoryAid) ? "" : categoryAid);
        Observable<ResponseBody> observable = service.getSubsidyInfo(Constant.key,Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(SubsidedInfoBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                SubsidedInfoBean result1=(SubsidedInfoBean) result;
                getView().getSubsidyInfoSuccuss(result1);
                dissLoading();
            }
            @Override
            public void error(String error) {
                showToast(error);
                dissLoading();
            }
        });
    }

    /**
     * 获取认证引导信息
     */
    public void getAuthType() {
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // The signature comes from getSign() while the body is the encrypted empty map. On failure
        // the view gets no callback and nothing is shown.
        Observable<ResponseBody> observable = service.getAuthType(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSign(),Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(AuthTypeBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                AuthTypeBean activeBean= (AuthTypeBean) result;

                getView().getAuthTypeSuccuss(activeBean);
            }
            @Override
            public void error(String error) {
            }
        });
    }

    /**
     * 订单支付
     */
    public void payPurchaseOrder(String orderId) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // Only orderId changes between calls; payChannel and payAcct are fixed values sent with
        // every payment.
        map.put("orderId",orderId);
        map.put("payChannel", "1");
        map.put("payAcct", "1111111");
        Observable<ResponseBody> observable = service.payPurchaseOrder(Constant.key,Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                Active activeBean=(Active) result;
                getView().payPurchaseOrderSuccuss(activeBean);
                dissLoading();
            }
            @Override
            public void error(String error) {
                showToast(error);
                dissLoading();
            }
        });
    }

    /**
     * 获取用户详情
     */
    public void getCustomerResult(String merchantId) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        // The merchantId lookup goes to getStoreList and is parsed as StoreBeanResult. Loading is
        // closed before the view is called, and on error it is closed with no message.
        Observable<ResponseBody> observable = service.getStoreList(Constant.key,Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(StoreBeanResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                dissLoading();
                StoreBeanResult result1=(StoreBeanResult) result;
                getView().cusomerResuslt(result1);
            }
            @Override
            public void error(String error) {
                dissLoading();
            }
        });
    }
}
