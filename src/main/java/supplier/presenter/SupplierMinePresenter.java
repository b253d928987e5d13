/*
 * Drives the account screen for two kinds of signed-in user: attachView picks a server type, and
 * the request methods then send signed, encrypted calls through a shared Retrofit instance. Each
 * request builds a parameter map and passes the signed Observable to RetrofitClient with a
 * response model class. On success it casts the parsed protocol to that model and hands it to
 * SupplierMineView. attachView must run before any request, because every method calls
 * retrofit.create and retrofit is only sure to be non-null after it. CommonUrl.type is static, so
 * the value set here is also what SupplierPhonePresenter finds when it attaches.
 */
package supplier.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.AccountBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.LoginResult;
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

import supplier.fragment.SupplierMineFragment;
import supplier.view.SupplierMineView;

public class SupplierMinePresenter extends BasePresenter<SupplierMineView> {

    public SupplierMinePresenter(Context mContext) {
        super(mContext);
    }

    /**
     * SupplierMineFragment.isGys selects type 3, otherwise type 1. When the stored type differs,
     * the cached retrofit is dropped so the null check below builds a new one; when it already
     * matches, the existing instance is reused. For example, with type 1 left by
     * SupplierPhonePresenter and isGys true, type becomes 3 and retrofit is rebuilt.
     */
    @Override
    public void attachView(SupplierMineView view) {
        super.attachView(view);
        if (SupplierMineFragment.isGys) {
            if (CommonUrl.type != 3) {
                CommonUrl.type = 3;
                retrofit = null;
            }
        } else {
            if (CommonUrl.type != 1) {
                CommonUrl.type = 1;
                retrofit = null;
            }
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

    public void getUserInfo() {
        showLoading();
        // Uses the map-less getSign() and sends no encrypted body; the timestamp becomes a string
        // by concatenation with "".
        Observable<ResponseBody> user = retrofit.create(ApiService.class).getUserInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(LoginResult.class).structureObservable(user).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dissLoading();
                LoginResult loginResult = (LoginResult) baseProtocol;
                getView().getUserInfoSuccuss(loginResult);
            }
            // On failure only the loading indicator is hidden; the view gets no callback.
            @Override
            public void error(String error) {
                dissLoading();
            }
        });
    }

    public void loginOut() {
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // A loginType of 2 or 99 takes the id from gysLoginBean and every other value takes it
        // from fzUserBean, so the matching bean must be set or getId() throws
        // NullPointerException.
        if (Constant.loginType == 2 || Constant.loginType == 99) {
            map.put("userId", Constant.gysLoginBean.getId());
        } else {
            map.put("userId", Constant.fzUserBean.getId());
        }
        // Unlike getUserInfo, the signature is computed over the same map that is encrypted into
        // the body.
        Observable<ResponseBody> update = service.loginOut(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        // Neither callback touches the view or the loading indicator, so the outcome of the logout
        // call is not reported.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(update).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
            }
            @Override
            public void error(String error) {
            }
        });
    }

    public void getAccountUserInfo(String userid) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        // The map holding userId is encrypted into the body, but the signature comes from
        // getSign() rather than from the map.
        Observable<ResponseBody> update = service.getAccountInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(AccountBean.class).structureObservable(update).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dissLoading();
                AccountBean loginResult = (AccountBean) baseProtocol;
                getView().getAccountInfoSuccuss(loginResult);
            }
            @Override
            public void error(String error) {
                dissLoading();
            }
        });
    }

    //供应商更新头像或客服电话
    public void updateHeadGys(String id, String headUrl, String phone) {
        // headUrl and phone must be non-null because equals is called on them. An empty string
        // leaves that key out, so ("7", "", "123") sends only id and servicephone.
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        if (!headUrl.equals("")) {
            map.put("headUrl", headUrl);
        }
        if (!phone.equals("")) {
            map.put("servicephone", phone);
        }
        Observable<ResponseBody> update = service.updateHeadGys(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        // Failures reach the view through updateHeadFail with the error text, unlike the two info
        // requests.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(update).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dissLoading();
                Active activity = (Active) baseProtocol;
                getView().updateHeadSuccuss(activity);
            }
            @Override
            public void error(String error) {
                dissLoading();
                getView().updateHeadFail(error);
            }
        });
    }

    //分站更新头像或客服电话
    public void updateHeadFZ(String id, String headUrl, String phone) {
        // Builds the same id/headUrl/servicephone map as updateHeadGys under the same empty-string
        // rule, and differs only in calling service.updateHeadFZ.
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        if (!headUrl.equals("")) {
            map.put("headUrl", headUrl);
        }
        if (!phone.equals("")) {
            map.put("servicephone", phone);
        }
        Observable<ResponseBody> update = service.updateHeadFZ(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(update).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dissLoading();
                Active activity = (Active) baseProtocol;
                getView().updateHeadSuccuss(activity);
            }
            @Override
            public void error(String error) {
                dissLoading();
                getView().updateHeadFail(error);
            }
        });
    }

    /**
     * Events from EventCenter are ignored by this presenter.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
