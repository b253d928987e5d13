/*
 * Loads the brand square banner data for a BrandHallView. getBannerData builds a parameter map and
 * signs it. It then sends the map encrypted together with the key, user id and timestamp. The
 * response is parsed as a BannerResultBean and handed back to the view. The loading indicator is
 * shown before the request starts and dismissed in both callbacks.
 */
package app.vision.com.zbb.activity.brand.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.brand.bean.BannerResultBean;
import app.vision.com.zbb.activity.brand.view.BrandHallView;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class BrandHallPresenter extends BasePresenter<BrandHallView> {


    public BrandHallPresenter(Context context) {
        super(context);
    }


    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    //品牌广场
    public void getBannerData(int isFz) {
        // The loading indicator is dismissed in both the success and error callbacks.
        showLoading();
        // Builds a fresh ApiService from the base presenter's retrofit instance on every call.
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> maps = new HashMap<>();
        maps.put("merchantType", "1");
        // Falls back to an empty substation id when the logged-in account has no store or the
        // store has no city substation, so the nested getters are only read when non-null.
        maps.put("substationId", Constant.accountResult.getData().getStore() != null && Constant.accountResult.getData().getStore().getCitySubstation() != null ? Constant.accountResult.getData().getStore().getCitySubstation() : "");
        maps.put("brandType", "");
        maps.put("brandName", "");
        // isFz is sent only when it is 0 or above; passing -1 leaves the key out of both the
        // signature and the payload.
        if (isFz > -1)
            maps.put("isFz", isFz);
        // The signature and the encrypted payload are both computed from the same finished map, so
        // any parameter must be added before this call.
        Observable<ResponseBody> observable = apiService.getBannerData(Constant.key,
                Constant.userId,
                DateUtils.getTimestamp() + "",
                MyNetUtils.getSignWithMap(maps),
                Encryption.mapEncrypt(maps));
        // The response body is parsed into BannerResultBean, which is why success can cast the
        // protocol to that type.
        RetrofitClient.client(mContext)
                .setModel(BannerResultBean.class)
                .setRetrofit(retrofit)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol protocol) {
                        dissLoading();
                        BannerResultBean bannerResultBean = (BannerResultBean) protocol;
                        getView().getBrandScreenSuccuss(bannerResultBean);
                    }

                    @Override
                    public void error(String erresp) {
                        // On error only the indicator is dismissed; the view gets no callback.
                        dissLoading();
                    }
                });

    }


}
