/*
 * Loads the list of certification types for a CertifiedTypeView. attachView resets the shared
 * static CommonUrl.type to 1 and builds retrofit when needed, the same preparation
 * CertifiedPresenter does, and getAuthType depends on it. getAuthType sends an empty encrypted map
 * with key, user id, timestamp and signature, then passes the parsed AuthTypeBean to the view.
 */
package app.vision.com.zbb.activity.zxsh.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.zxsh.bean.AuthTypeBean;
import app.vision.com.zbb.activity.zxsh.view.CertifiedTypeView;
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

import rx.Observable;

public class CertifiedTypePresenter extends BasePresenter<CertifiedTypeView> {

    public CertifiedTypePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(CertifiedTypeView view) {
        super.attachView(view);
        // 切换接口类型时重建 retrofit
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }

    }
    /** 获取认证类型列表数据
     *
     * */
    public void getAuthType() {

        // retrofit must already be built by attachView; no filters are sent, only an empty
        // encrypted map.
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        Observable observable = apiService.getAuthType(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(AuthTypeBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        AuthTypeBean bean = (AuthTypeBean) result;
                        getView().getAuthTypeSuccuss(bean);
                    }

                    // Failures are dropped: no toast and no view callback.
                    @Override
                    public void error(String error) {

                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

}
