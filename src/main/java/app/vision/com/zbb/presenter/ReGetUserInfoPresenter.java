/*
 * Re-requests the logged-in worker's details. On success it records the login state and the
 * refreshed account in local storage, then may close the calling activity. The caller supplies a
 * ready request body, and the signature comes from MyNetUtils.getSign() rather than from that
 * body.
 */
package app.vision.com.zbb.presenter;

import app.vision.com.zbb.bean.WorkerResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.view.IReGetUserInfoView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.activity.MvpActivity;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 重新请求用户信息
 */

public class ReGetUserInfoPresenter extends BasePresenter<IReGetUserInfoView> {
    /**
     * Kept so that the success callback can finish the screen that started the request.
     */
    private MvpActivity activity;
    public ReGetUserInfoPresenter(MvpActivity context) {
        super(context);
        this.activity=context;
    }
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {
    }

    public void reGetUserInfo(String requestBody,final String key,final int loginType,final int fromType) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.reGetUserInfo(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSign(),requestBody);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(WorkerResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                dissLoading();
                WorkerResult bean= (WorkerResult) result;
                SharedUtils.init(mContext,"loginType");
                // The login flag, the loginType argument, the worker's mobile and the caller's key
                // are written together, so stored login state reflects this response.
                SharedUtils.put("isLogin",true);
                SharedUtils.put("isLoginType",loginType);
                SharedUtils.put("phone",bean.getData().getMobile());
                SharedUtils.put("key",key);
                // The fresh worker replaces the one held in the shared Constant.accountResult, and
                // that whole object is then saved under "userData", so the stored copy matches
                // memory. accountResult must already be set.
                Constant.accountResult.getData().setWorker(bean.getData());
                saveObjectUtils.putBean(mContext,"userData",Constant.accountResult,"user");
                // A fromType of 99 keeps the activity open; any other value, for example 1,
                // finishes it after the data is saved.
                if(fromType!=99){
                    activity.finish();
                }
            }
            @Override
            public void error(String error) {
                // On failure only the loading indicator closes; nothing is stored and the activity
                // stays open.
                dissLoading();
            }
        });
    }
}
