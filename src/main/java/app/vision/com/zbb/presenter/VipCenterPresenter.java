/*
 * Presenter for the member center that requests the rank list, the credits exchange goods list,
 * the user's rank value and the store's level info, passing each parsed result to IVipCenterView.
 * Three of the requests share a signing sequence: put key and timeStamp plus any ids into a map,
 * compute the sign over those entries with CreateSignUtils.validateParam, add the sign, then
 * encrypt the whole map as the body. The response goes through RetrofitClient with a model class
 * and a ResultListener; only successes reach the view and every error callback is empty. The rank
 * value and level info requests read the worker and store from Constant.accountResult, which must
 * be loaded first.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.GoodsInteialsResult;
import app.vision.com.zbb.bean.RankInfoResult;
import app.vision.com.zbb.bean.RankListResult;
import app.vision.com.zbb.bean.RankUtilsResults;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IVipCenterView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class VipCenterPresenter extends BasePresenter<IVipCenterView> {


    public VipCenterPresenter(Context mContext)
    {
        // The context is later passed to RetrofitClient.client for every request.
        super(mContext);
    }

    public void getVipRankList()
    {
        final ApiService api = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // The rank list request encrypts a map with no entries, so it carries neither key,
        // timestamp nor sign.
        Observable<ResponseBody> observable = api.getVipRankList(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(RankListResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                final RankListResult results = (RankListResult) protocol;
                getView().getVipRankListSuccuss(results);
            }

            // Failures are dropped here as in every request of this presenter, so the view only
            // ever hears about success.
            @Override
            public void error(String errMsg) {
            }
        });
    }
    public void getCreditsExchangeList()
    {
        final ApiService api = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("key", Constant.key);
        map.put("timeStamp", DateUtils.getTimestamp() + "");
        // The sign covers only key and timeStamp; it is added after signing, so the sign itself is
        // not part of its own input and must stay after this line.
        String sign = CreateSignUtils.validateParam(map);
        map.put("sign", sign);
        Observable<ResponseBody> observable = api.getCreditsExchangeList(Encryption.mapEncrypt(map));
        // The parsed GoodsInteialsResult must match the class given to setModel for the cast in
        // success to hold.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(GoodsInteialsResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
               final GoodsInteialsResult results = (GoodsInteialsResult) protocol;
               getView().getCreditsExchangeListSuccuss(results);
            }

            @Override
            public void error(String errMsg) {

            }
        });
    }
    public void getRankValue()
    {
        final ApiService api = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("key", Constant.key);
        // The worker id and store id both come from Constant.accountResult, so a missing account,
        // worker or store throws before any request is made.
        map.put("id", Constant.accountResult.getData().getWorker().getId());
        map.put("store.id", Constant.accountResult.getData().getStore().getId());
        map.put("timeStamp", DateUtils.getTimestamp() + "");
        // Here the sign covers four entries, key, id, store.id and timeStamp, in whatever way
        // validateParam combines them.
        String sign = CreateSignUtils.validateParam(map);
        map.put("sign", sign);
        // This endpoint expects the store key spelled store.id, while getPurLevelInfo sends
        // storeId for the same value.
        Observable<ResponseBody> observable = api.getRankNum(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(RankUtilsResults.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                final RankUtilsResults results = (RankUtilsResults) protocol;
                getView().getRankNumSuccuss(results);
            }

            @Override
            public void error(String errMsg) {

            }
        });

    }
    public void getPurLevelInfo()
    {
        final ApiService api = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("key", Constant.key);
        // The store id is sent under storeId here, with no worker id.
        map.put("storeId", Constant.accountResult.getData().getStore().getId());

        map.put("timeStamp", DateUtils.getTimestamp() + "");
        // The sign is computed over key, storeId and timeStamp before sign is put into the map.
        String sign = CreateSignUtils.validateParam(map);
        map.put("sign", sign);
        Observable<ResponseBody> observable = api.getVipRankInfo(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(RankInfoResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                final RankInfoResult results = (RankInfoResult) protocol;
                // The level info reaches the view through getVipRankInfoSuccuss.
                getView().getVipRankInfoSuccuss(results);
            }

            @Override
            public void error(String errMsg) {

            }
        });


    }

    public void getVipGrow()
    {

    }


    /**
     * EventCenter events are ignored by this presenter.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter)
    {

    }
}
