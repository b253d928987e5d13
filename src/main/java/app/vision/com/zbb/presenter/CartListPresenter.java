/*
 * Loads the shopping cart, adds to it and deletes from it through ApiService. Each call parses its
 * response through RetrofitClient and forwards success or failure to a matching ICarListView
 * callback. Calls that send parameters put them in a map that is both signed by
 * MyNetUtils.getSignWithMap and encrypted by Encryption.mapEncrypt. The list request sends no map
 * and is signed with MyNetUtils.getSign alone.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.NewCarListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.ICarListView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class CartListPresenter extends BasePresenter<ICarListView> {
    public CartListPresenter(Context context) {
        super(context);
    }

    public void getCartListInfo(String startTime,String endTime){
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.getCartList(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(NewCarListResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                NewCarListResult entity = (NewCarListResult) result;
                getView().getCartListSuccuss(entity);

            }

            @Override
            public void error(String msg) {
                getView().getCartListFail(msg);
            }
        });
    }


    public void addShopCard(String skuId,int num) {
        // Only this method shows a loading indicator, so both callbacks dismiss it; removing
        // either dissLoading leaves the indicator up after that outcome.
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // operType is fixed at 1 for every call, and num and skuId are stored as given, so the
        // count and sku are not checked here.
        map.put("operType",  1);
        map.put("num", num);
        map.put("skuId", skuId);
        Observable<ResponseBody> observable = service.addShopCard(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                dissLoading();
                Active entity = (Active) result;
                getView().addShopCardSuccuss(entity);

            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().addShopCArdFail(msg);
            }
        });
    }

    /**
     * Removes cart entries in one request. ids is sent unchanged as the skuIds value, so its
     * format is whatever the caller built.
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

    /**
     * EventCenter events are ignored by this presenter.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

}
