/*
 * Loads membership and certification information for a RanksView. attachView switches
 * CommonUrl.type to 1 if needed and builds the retrofit client, so both requests depend on the
 * view being attached first. Each request signs and encrypts an empty parameter map and sends it
 * with Constant.key, Constant.userId and a fresh timestamp. Parsed MembersInfoBean results go to
 * the view and errors are shown as toasts.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.RanksView;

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
 * 权益
 */

public class RanksPresenter extends BasePresenter<RanksView> {
    public RanksPresenter(Context context) {
        super(context);
    }

    /**
     * Resets retrofit when another presenter has changed CommonUrl.type, then builds a client if
     * there is none, before any request method runs.
     */
    @Override
    public void attachView(RanksView baseView) {
        super.attachView(baseView);
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {
    }
    /**
     * 获取用户认证情况
     */
    public void getMembersCerterInfo() {
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // The map is empty, but it is still signed and encrypted, so the request matches the
        // format of calls that carry parameters.
        Observable<ResponseBody> observable = service.getMembersCerterInfo(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(MembersInfoBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                MembersInfoBean activeBean= (MembersInfoBean) result;
                getView().getMembersCerterInfoSuccuss(activeBean);
            }
            @Override
            public void error(String error) {
                // This method shows no loading indicator, so there is nothing to close on failure.
                showToast(error);
            }
        });
    }
    /**
     * 获取授信采购基础信息
     */
    public void getMembersInfo(String customerAId) {
        // Loading is closed on both outcomes; on success it is closed only after the view has
        // received the bean.
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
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


}
