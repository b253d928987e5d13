/*
 * Drives the home screen: it reads base info, logs in automatically by phone number and fetches
 * activity icons, and forwards each result to the attached view on success. attachView must run
 * first, because it ensures the shared Retrofit instance that every request uses. The three calls
 * build their requests differently. Base info is signed with plain arguments. Automatic login
 * sends one encrypted map that carries its own sign. The icon request carries no timestamp or
 * signature.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.ActivityIconResult;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IHomeView;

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

public class HomePresenter extends BasePresenter<IHomeView> {

    public HomePresenter(Context context) {
        super(context);
    }
    /**
     * Switching the static CommonUrl.type to 1 also drops any Retrofit made for another type, so a
     * new one is built. When the type is already 1, the existing instance is kept.
     */
    @Override
    public void attachView(IHomeView view) {
        super.attachView(view);
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

    /**
     * No parameter map is sent here. On error the message is shown as a toast instead of being
     * passed to the view.
     */
    public void getBaseInfo() {
        ApiService api = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = api.getBaseInfo(Constant.key,Constant.userId,DateUtils.getTimestamp()+"",MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(BaseResultInfo.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                BaseResultInfo result = (BaseResultInfo) protocol;
                getView().infoSuccuss(result);

            }

            @Override
            public void error(String errorMsg) {
                showToast(errorMsg);
            }

        });
    }
    /**
     * phone is sent as the "id" field. timeStamp is put into the map before the sign, because
     * validateParam reads the map as it stands when its argument is evaluated. The sign therefore
     * covers id and timeStamp but not itself, and only the encrypted map reaches the server.
     */
    public void automaticLogin(String phone) {
        showLoading();
        ApiService api =  retrofit.create(ApiService.class);
        Map<String,Object> params = new HashMap<>();
        params.put("id",phone);
        params.put("timeStamp",DateUtils.getTimestamp()+"");
        params.put("sign",CreateSignUtils.validateParam(params));
        Observable<ResponseBody> observable = api.automaticLogin(Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(LoginResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                // The indicator shown at the start is dismissed in both callbacks. A failed login
                // reaches the view only through the indicator closing.
                dissLoading();
                LoginResult result = (LoginResult) object;
                getView().automaticLoginSuccuss(result);
            }

            @Override
            public void error(String errorMsg) {
                dissLoading();

            }

        });
    }

    public void getActivityIcon(){
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        Observable<ResponseBody> observable = apiService.getActivityIcon(
                Constant.key,Constant.userId,"APP");

        // Success casts the decoded body to ActivityIconResult and passes it to
        // getActivityIconSuccess.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ActivityIconResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                ActivityIconResult updateBean = (ActivityIconResult) object;
                getView().getActivityIconSuccess(updateBean);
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
