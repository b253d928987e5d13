/*
 * Fetches base information for the current user and hands the parsed BaseResultInfo to an
 * IBaseInfoView. The request carries only key, user id, timestamp and a signature from the
 * no-argument MyNetUtils.getSign, with no parameter map or encrypted body.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IBaseInfoView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;

import okhttp3.ResponseBody;

import rx.Observable;

public class BaseInfoPresenter extends BasePresenter<IBaseInfoView> {
    public BaseInfoPresenter(Context context) {
        super(context);

    }

    public void getBaseInfo() {
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.getBaseInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(BaseResultInfo.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                BaseResultInfo entity = (BaseResultInfo) result;
                getView().infoSuccuss(entity);

            }

            @Override
            public void error(String msg) {
                // Failure goes to a toast rather than to the view, so the view receives no
                // callback when the request fails.
                showToast(msg);
            }
        });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

}
