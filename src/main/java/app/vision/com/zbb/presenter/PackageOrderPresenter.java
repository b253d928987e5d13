/*
 * Supplies data for building a package order: base info, the goods in a package's rooms and an
 * existing plan order. It also submits the finished order string. Two request styles are used.
 * getPackageRoomGoods and getPlanOrderDetails put key, timeStamp and sign into the map and send
 * the whole encrypted map alone. getBaseInfo and commitOrder pass key, userId, timestamp and
 * signature as separate arguments. None of these calls shows a loading indicator. Results and most
 * failures go to IPackageOrderView callbacks, but getBaseInfo failures become toasts.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.PlanOrderDetailsResult;
import app.vision.com.zbb.bean.RoomMaterialsPlusResultNew;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IPackageOrderView;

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

public class PackageOrderPresenter extends BasePresenter<IPackageOrderView> {
    public PackageOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(IPackageOrderView mRootView) {
        super.attachView(mRootView);
        // Only a type of 2 triggers a rebuild, which sets the type to 1 and rebuilds retrofit.
        // With any other type the existing retrofit is kept unchanged.
        if (CommonUrl.type == 2) {
            CommonUrl.type = 1;
            retrofit = null;
            retrofit = buildRetrofit();
        }
    }

    @Override
    public void onReceiverEvent(EventCenter t) {

    }


    public void getBaseInfo () {
        // No business parameters are sent, and the signature comes from the map-less getSign.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).getBaseInfo(Constant.key,Constant.userId,""+DateUtils.getTimestamp(),MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(BaseResultInfo.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                BaseResultInfo resultInfo=(BaseResultInfo)t;
                getView().infoSuccuss(resultInfo);
            }

            @Override
            public void error(String t) {
                showToast(t);
            }
        });
    }


    public void getPackageRoomGoods(String packageId, String roomTypes) {
        ApiService service = retrofit.create(ApiService.class);
        Map params = new HashMap<>();

        // The package id is sent under the key "plus".
        params.put("plus", packageId);
        params.put("roomTypes", roomTypes);
        // Page 1 with size 1000 fetches the room goods in one request. mobileFlag is sent as the
        // text "true".
        params.put("size", "1000");
        params.put("mobileFlag", "true");
        params.put("current", "1");
        params.put("key", Constant.key);
        params.put("timeStamp", "" + DateUtils.getTimestamp());
        // The sign is computed over every entry above, including key and timeStamp, and only then
        // added, so it does not cover itself.
        params.put("sign", CreateSignUtils.validateParam(params));
        Observable<ResponseBody> observable = service.getPackageRoomGoodsList(Encryption.mapEncrypt(params));

        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(RoomMaterialsPlusResultNew.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                RoomMaterialsPlusResultNew rmprn = (RoomMaterialsPlusResultNew) t;
                getView().addRoomSuccuss(rmprn);
            }

            @Override
            public void error(String t) {
                getView().addRoomFail(t);
            }
        });
    }

    /**
     * 获取订单详情
     *
     * @param orderID
     */
    public void getPlanOrderDetails(String orderID) {
        ApiService service = retrofit.create(ApiService.class);
        Map params = new HashMap<>();

        params.put("orderId", orderID);
        params.put("key", Constant.key);
        params.put("timeStamp", "" + DateUtils.getTimestamp());
        // Same signing order as above: orderId, key and timeStamp are in the map before sign is
        // computed.
        params.put("sign", CreateSignUtils.validateParam(params));

        // The details of one plan order are fetched through getPlanOrderList, and the response is
        // parsed as PlanOrderDetailsResult.
        Observable<ResponseBody> observable = service.getPlanOrderList(Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(PlanOrderDetailsResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                PlanOrderDetailsResult result = (PlanOrderDetailsResult) t;
                getView().planOrderSuccuss(result);
            }

            @Override
            public void error(String t) {
                getView().planOrderFail(t);
            }
        });
    }

    public void commitOrder(String orderStr) {

        ApiService service = retrofit.create(ApiService.class);
        Map params = new HashMap<>();
        // The whole order travels as one string under comOrderStr. It is signed with
        // getSignWithMap over that single entry and then encrypted.
        params.put("comOrderStr", orderStr);
        Observable<ResponseBody> observable = service.commitOrder(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));

        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                Active result = (Active) t;
                getView().commitOrderSuccuss(result);
            }

            @Override
            public void error(String t) {
                getView().commitOrderFail(t);
            }
        });
    }

}
