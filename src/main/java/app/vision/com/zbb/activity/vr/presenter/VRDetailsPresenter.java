/*
 * Fetches the order details for one VR outfit listing and hands the result to an attached
 * VRDetailsView. attachView must run before getVROrder, because it makes sure the inherited
 * retrofit instance matches the shared CommonUrl.type value of 1, rebuilding it when some other
 * screen left a different type. getVROrder signs and encrypts a one-entry parameter map and sends
 * it through RetrofitClient. The listener then casts the parsed result to VROutfitOrderBean before
 * calling the view.
 */
package app.vision.com.zbb.activity.vr.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.vr.bean.VROutfitOrderBean;
import app.vision.com.zbb.activity.vr.view.VRDetailsView;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;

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

public class VRDetailsPresenter extends BasePresenter<VRDetailsView> {


    public VRDetailsPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(VRDetailsView view) {
        super.attachView(view);
        // CommonUrl.type is static and shared, so the client is rebuilt only when the type differs
        // from 1; otherwise the existing retrofit instance is kept.
        if(CommonUrl.type!=1){
            CommonUrl.type=1;
            retrofit = null;
            retrofit = buildRetrofit();
        }

    }

    /**
     * 加载购买vr服饰订单详情
     */
    public void getVROrder(String vrGoodsId, String vrLogoUrl){
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map mapParams = new HashMap();
        mapParams.put("listingId",vrGoodsId);
        // The signature and the encrypted payload are both derived from the same map, so any new
        // parameter must be put into it before this line.
        Observable<ResponseBody> resultObervable =apiService.getVROrder(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(mapParams),Encryption.mapEncrypt(mapParams));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(VROutfitOrderBean.class)
                .structureObservable(resultObervable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        // Both callbacks dismiss the loading shown at the start before they notify
                        // the view.
                        dissLoading();
                        VROutfitOrderBean gsonBaseProtocol=(VROutfitOrderBean)result;
                        getView().getVROrderInfoSuccuss(gsonBaseProtocol);
                    }

                    @Override
                    public void error(String msg) {
                        dissLoading();
                        getView().getVRORderInfoFail(msg);
                    }
                });
    }



    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

}
