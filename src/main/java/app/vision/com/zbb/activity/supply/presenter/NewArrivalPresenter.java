/*
 * Fetches the paged new-arrival list for the filters in the caller's map and hands the
 * NewArrivalInfo to NewArrivalView. A loading indicator is shown before the request and hidden in
 * both callbacks. The request sends a timestamp, a signature and the encrypted map.
 */
package app.vision.com.zbb.activity.supply.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;
import app.vision.com.zbb.activity.supply.view.NewArrivalView;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class NewArrivalPresenter extends BasePresenter<NewArrivalView> {

    public NewArrivalPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    public void getNewProductPreOrderData() {

    }

    public void getNewArrivalData(Map<String, Object> map) {
        // showLoading is paired with dissLoading in both callbacks, so the indicator is hidden
        // whether the request succeeds or fails.
        showLoading();
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .getNewArrivalList(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(NewArrivalInfo.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                NewArrivalInfo info = (NewArrivalInfo) baseProtocol;
                // The view is told first and the indicator is hidden afterwards.
                getView().getDataSuccess(info);
                dissLoading();
            }

            @Override
            public void error(String msg) {
                getView().getDataFaild(msg);
                dissLoading();
            }
        });

    }


}
