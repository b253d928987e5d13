/*
 * Fetches plan order details and submits purchase orders, reporting outcomes to an
 * ICombineOrderView. Most calls pass key, user id, timestamp and a MyNetUtils signature as
 * separate arguments beside an encrypted map. getPlanOrderDetails instead folds key, timestamp and
 * a CreateSignUtils signature into the map and sends only its encryption. The six-argument
 * commitOrder first forces the shared static CommonUrl.type to 1 and rebuilds the inherited
 * retrofit; the other methods skip this and use whichever retrofit is current. Both commitOrder
 * overloads share the same view callbacks.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.PlanOrderDetailsResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.view.ICombineOrderView;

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

public class CombineOrderPresenter extends BasePresenter<ICombineOrderView> {

    public CombineOrderPresenter(Context context) {
        super(context);

    }
    public void getPlanOrderDetails(String orderId){
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("key", Constant.key);
        map.put("timeStamp", DateUtils.getTimestamp()+"");
        // The sign is computed over orderId, key and timeStamp before being inserted, so it does
        // not cover itself; inserting it earlier would change the signed input.
        map.put("sign",  CreateSignUtils.validateParam(map));
        // The encrypted map is the only argument, so every parameter, including the sign, travels
        // inside it.
        Observable<ResponseBody> observable = service.getPlanOrderList(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PlanOrderDetailsResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                PlanOrderDetailsResult entity = (PlanOrderDetailsResult) result;
                getView().planOrderSuccuss(entity);

            }

            @Override
            public void error(String msg) {
                getView().planOrderFail(msg);
            }
        });
    }

    public void commitOrder(int orderType, String orderId,
                            String planId, String houseId, String skuStr,int purtype) {
        // CommonUrl.type is static and shared with other presenters. When it is not 1 it is set to
        // 1 and retrofit is dropped, so the next check builds a fresh one for that setting.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }

        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("from", "APP");
        // An orderId that StringUtil.isEmpty treats as empty is still sent, as an empty string, so
        // the orderId key is always present.
        if (StringUtil.isEmpty(orderId)) {
            map.put("orderId", "");
        } else {
            map.put("orderId", orderId);
        }
        map.put("houseId", houseId);
        map.put("orderDatas", skuStr);
        // purtype 105 selects a different shape: activityType is left out and orderType is "1".
        // Any other purtype sends the int orderType argument under activityType and sets orderType
        // to "3". For example, purtype 105 with orderType 2 sends no activityType, while purtype 7
        // with orderType 2 sends activityType 2 and orderType "3".
        if (purtype !=  105) {
            map.put("activityType", orderType);
        }
        map.put("activityId", planId);
        if (purtype == 105) {
            map.put("orderType", "1");
        } else {
            map.put("orderType", "3");
        }
        Observable<ResponseBody> observable = service.purchaseCommitOrder(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                Active entity = (Active) result;
                getView().commitOrderSuccuss(entity);

            }

            @Override
            public void error(String msg) {
                getView().commitOrderFail(msg);
            }
        });
    }




    /**
     * Submits a prepared comOrderStr as the only parameter, using the current retrofit without the
     * CommonUrl switch done by the other overload.
     */
    public void commitOrder(String comOrderStr) {
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("comOrderStr", comOrderStr);
        Observable<ResponseBody> observable = service.commitOrder(Constant.key, Constant.userId, DateUtils.getTimestamp() + "",
                MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                Active entity = (Active) result;
                getView().commitOrderSuccuss(entity);

            }

            @Override
            public void error(String msg) {
                getView().commitOrderFail(msg);
            }
        });
    }

    /**
     * Same request as the cart presenter's delete: ids is sent unchanged as skuIds, and the result
     * goes to the view's delete callbacks.
     */
    public void deleteCartAllList(String ids) {
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("skuIds", ids);
        Observable<ResponseBody> observable = service.deleteCartAllList(Constant.key, Constant.userId,DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                Active entity = (Active) result;
                getView().deleteCartListSuccuss(entity);

            }

            @Override
            public void error(String msg) {
                getView().deleteCartListFail(msg);
            }
        });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

}
