/*
 * Requests pages of discount coupons filtered by use status, and in the second overload also by
 * coupon type, then passes the decoded list to the view. Both overloads build the same signed and
 * encrypted query. Each shows a loading indicator and hides it again however the call ends. Only
 * success reaches the view; on error the indicator is dismissed and nothing else is reported.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IDiscountCouponsView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class DiscountConponsPresenter extends BasePresenter<IDiscountCouponsView> {

    public DiscountConponsPresenter(Context context) {
        super(context);
    }

    /**
     * status is sent plus one, so a status of 0 becomes useStatus 1 and 2 becomes 3. Unlike the
     * data-center list, page is put in as an integer, not a string.
     */
    public void getDiscountCouponsList(final int page,int status){
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);

        Map<String, Object> map = new HashMap<>();
        map.put("useStatus", status+1);
        map.put("current", page);
        map.put("size", Constant.PAGESIZE);

        // Key, user id and the current timestamp travel as separate arguments, while the map is
        // both signed by getSignWithMap and encrypted. The map must therefore be complete before
        // this call, because entries added later would be neither signed nor sent.
        Observable<ResponseBody> observable = apiService.getDiscountCouponsList(
                Constant.key,Constant.userId,DateUtils.getTimestamp()+"",
                MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(DiscountCouponsResult.class)
                .structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                dissLoading();
                DiscountCouponsResult updateBean = (DiscountCouponsResult) object;
                getView().getListSuccuss(updateBean);
            }

            @Override
            public void error(String errorMsg) {
                dissLoading();
            }

        });
    }

//    useStatus: "1" 可使用 "2" 已使用 3"已过期"
//    cashCouponType: "1" 服务券 "2" 现金券
    public void getDiscountCouponsList(final int page, int status, String type){
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);

        Map<String, Object> map = new HashMap<>();
        map.put("useStatus", status+1);
        // A null or empty type falls back to "2", so this overload always sends cashCouponType. A
        // non-empty value such as "1" passes through unchanged.
        map.put("cashCouponType", TextUtils.isEmpty(type)?"2":type);
        map.put("current", page);
        map.put("size", Constant.PAGESIZE);

        Observable<ResponseBody> observable = apiService.getDiscountCouponsList(
                Constant.key,Constant.userId,DateUtils.getTimestamp()+"",
                MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(DiscountCouponsResult.class)
                .structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                dissLoading();
                DiscountCouponsResult updateBean = (DiscountCouponsResult) object;
                getView().getListSuccuss(updateBean);
            }

            @Override
            public void error(String errorMsg) {
                dissLoading();
            }

        });
    }

    @Override
    public void onReceiverEvent(EventCenter event) {

    }
}
