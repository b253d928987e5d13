/*
 * Handles the login screen's requests for ILoginView: password login, SMS-code login, sending an
 * SMS code, loading member or base user info, and third-party openId checks with mobile binding.
 * attachView resets CommonUrl.type and rebuilds the shared retrofit, so the request methods expect
 * the view to be attached first. Both login methods turn Constant.loginType into a server type
 * value and choose the response model from it. The other methods send key, userId and a timestamp
 * as separate arguments, signed through MyNetUtils. Most methods pair showLoading with dissLoading
 * on both the success and the error path.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.BindMobileBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CheckMobileUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.ILoginView;

import cn.jpush.android.api.JPushInterface;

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

public class LoginPresenter extends BasePresenter<ILoginView> {
    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void attachView(ILoginView iLoginView) {
        super.attachView(iLoginView);
        // CommonUrl.type is set to 1 before the rebuild, so anything buildRetrofit reads from it
        // sees that value. The old instance is dropped and replaced, and later requests from this
        // presenter use the rebuilt client.
        CommonUrl.type = 1;
        retrofit=null;
        retrofit = buildRetrofit();
    }

    /**
     * ispwdkey says whether pwd is already in its sent form: true sends it unchanged, false passes
     * it through CreateSignUtils.passWord first.
     */
    public void userNameLogin(final String username, String pwd, boolean ispwdkey) {
        final String password = ispwdkey ? pwd : CreateSignUtils.passWord(pwd);
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // Maps Constant.loginType to the server's type field: 1 and 4 give 5, 2 gives 4, 3 gives
        // 1, and 99 gives 6. Any other loginType leaves type out of the map entirely.
        switch (Constant.loginType) {
            case 1:
                map.put("type", 5);
                break;
            case 2:
                map.put("type", 4);
                break;
            case 3:
                map.put("type", 1);
                break;
            case 4:
                map.put("type", 5);
                break;
                case 99:
                map.put("type", 6);
                break;
        }
        // Username and password travel only inside the encrypted body map; no separate sign entry
        // is added for login.
        map.put("username", username);
        map.put("fromType", "APP");
        map.put("deviceId", JPushInterface.getRegistrationID(mContext));
        map.put("password", password);
        // Both branches call the same loginForUserName endpoint. loginType 99 or 2 parses the
        // response into NewLoginServiceResult and reports through loginServiceSuccuss; every other
        // type parses NewLoginResult and uses loginSuccuss. For example, loginType 2 sends type 4
        // and takes this first branch.
        if (Constant.loginType==99||Constant.loginType==2){
            Observable<ResponseBody> observable = apiService.loginForUserName(Encryption.mapEncrypt(map));
            RetrofitClient
                    .client(mContext)
                    .setRetrofit(retrofit)
                    .setModel(NewLoginServiceResult.class)
                    .structureObservable(observable)
                    .executor(new ResultListener() {
                        @Override
                        public void success(GsonBaseProtocol data) {
                            NewLoginServiceResult result = (NewLoginServiceResult) data;
                            getView().loginServiceSuccuss(result, username);
                            // dissLoading runs on both outcomes, after the view is told, so the
                            // loading shown at the start of the method is closed either way.
                            dissLoading();
                        }

                        @Override
                        public void error(String err) {
                            getView().loginFail(err);
                            dissLoading();
                        }
                    });
        }else {
            Observable<ResponseBody> observable = apiService.loginForUserName(Encryption.mapEncrypt(map));
            RetrofitClient
                    .client(mContext)
                    .setRetrofit(retrofit)
                    .setModel(NewLoginResult.class)
                    .structureObservable(observable)
                    .executor(new ResultListener() {
                        @Override
                        public void success(GsonBaseProtocol data) {
                            NewLoginResult result = (NewLoginResult) data;
                            getView().loginSuccuss(result, username);
                            dissLoading();
                        }

                        @Override
                        public void error(String err) {
                            getView().loginFail(err);
                            dissLoading();
                        }
                    });
        }
    }

    /**
     * 验证码登录
     *
     * @param phoneNumber
     * @param code
     */
    public void codeLogin(final String phoneNumber, final String code) {
        // Uses the same loginType-to-type mapping and the same endpoint as userNameLogin, but
        // sends mobile and randCode in place of username and password.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        switch (Constant.loginType) {
            case 1:
                map.put("type", 5);
                break;
            case 2:
                map.put("type", 4);
                break;
            case 3:
                map.put("type", 1);
                break;
            case 4:
                map.put("type", 5);
                break;
            case 99:
                map.put("type", 6);
                break;
        }
        map.put("fromType", "APP");
        map.put("deviceId", JPushInterface.getRegistrationID(mContext.getApplicationContext()));
        map.put("mobile", phoneNumber);
        map.put("randCode", code);
       // Here only loginType 99 takes the service-result branch; loginType 2 falls to the
       // NewLoginResult branch, unlike in userNameLogin.
       if (Constant.loginType==99){
           Observable<ResponseBody> observable = apiService.loginForUserName(Encryption.mapEncrypt(map));
           RetrofitClient
                   .client(mContext)
                   .setRetrofit(retrofit)
                   .setModel(NewLoginServiceResult.class)
                   .structureObservable(observable)
                   .executor(new ResultListener() {
                       @Override
                       public void success(GsonBaseProtocol data) {
                           NewLoginServiceResult result = (NewLoginServiceResult) data;
                           getView().loginServiceSuccuss(result, phoneNumber);
                           dissLoading();
                       }

                       @Override
                       public void error(String err) {
                           // On this path the error is both shown as a toast and passed to
                           // loginFail, whereas userNameLogin only calls loginFail.
                           showToast(err);
                           getView().loginFail(err);
                           dissLoading();
                       }
                   });
       }else {
           Observable<ResponseBody> observable = apiService.loginForUserName(Encryption.mapEncrypt(map));
           RetrofitClient
                   .client(mContext)
                   .setRetrofit(retrofit)
                   .setModel(NewLoginResult.class)
                   .structureObservable(observable)
                   .executor(new ResultListener() {
                       @Override
                       public void success(GsonBaseProtocol data) {
                           NewLoginResult result = (NewLoginResult) data;
                           getView().loginSuccuss(result, phoneNumber);
                           dissLoading();
                       }

                       @Override
                       public void error(String err) {
                           showToast(err);
                           getView().loginFail(err);
                           dissLoading();
                       }
                   });
       }
    }

    /**
     * 获取验证码
     */
    public void getSMSCode(String phoneNumber) {
        // An invalid number stops here with a toast and no request. getCodeFail is not called and
        // no loading is shown, so the view gets no callback for this case.
        if (!CheckMobileUtils.isPhoneNumber(phoneNumber)) {
            showToast("您输入的手机号有误");
            return;
        }
        ApiService apiService = retrofit.create(ApiService.class);
        // The auth values go as separate arguments signed with MyNetUtils.getSign(); the phone
        // number is passed directly, not in an encrypted map.
        Observable<ResponseBody> observable = apiService.getCode(Constant.key,Constant.userId,""+ DateUtils.getTimestamp(),MyNetUtils.getSign(),phoneNumber);
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(CodeResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        CodeResult result = (CodeResult) data;
                        getView().getCodeSuccuss(result);
                    }

                    @Override
                    public void error(String err) {
                        getView().getCodeFail(err);
                    }
                });
    }

    /**
     * 通过userId获取新的用户信息
     */
    public void getMembersInfo(final String userId){
        // The request body is an empty map, signed and encrypted as it is. The user sent is
        // Constant.userId from the arguments.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String,Object> map=new HashMap<>();
        Observable<ResponseBody> observable = apiService.getMembersInfo(Constant.key,Constant.userId,""+ DateUtils.getTimestamp(),MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(MembersInfoBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        MembersInfoBean bean = (MembersInfoBean) data;
                        getView().getMembersInfoSuccuss(bean);
                        dissLoading();
                    }

                    @Override
                    public void error(String err) {
                        // A failure here only shows a toast and dismisses loading; no view method
                        // is called.
                        showToast(err);
                        dissLoading();
                    }
                });
    }

    public void getBaseInfo() {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        // Unlike getMembersInfo there is no body map; only the key, userId, timestamp and sign
        // arguments are sent.
        Observable<ResponseBody> observable = apiService.getUserInfo(Constant.key,Constant.userId,""+ DateUtils.getTimestamp(),MyNetUtils.getSign());
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(LoginResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        // Loading is dismissed before infoSuccuss is called. A failure only
                        // dismisses it, with no message shown.
                        dissLoading();
                        LoginResult result = (LoginResult) data;
                        getView().infoSuccuss(result);
                    }

                    @Override
                    public void error(String err) {
                        dissLoading();
                    }
                });
    }
    /**
     * 检测用户openId
     */
    public void checkOpenId(String openId, String type) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("openId", openId);
        map.put("type", type);
        // The sign is built from the same map that is encrypted as the body, so openId and type
        // are both covered by it.
        Observable<ResponseBody> observable = apiService.checkOpenId(Constant.key,Constant.userId,""+DateUtils.getTimestamp(),MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(BindMobileBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        BindMobileBean result = (BindMobileBean) data;
                        getView().checkOpenIdSuccuss(result);
                        dissLoading();
                    }

                    @Override
                    public void error(String err) {
                        // Errors are shown as a toast and also passed to checkOpenIdFail, so the
                        // view can react to a failed check.
                        showToast(err);
                        getView().checkOpenIdFail(err);
                        dissLoading();
                    }
                });
    }

    /**
     * 绑定手机号
     */
    public void checkMobile(final String mobile, final String code, String openId, String type) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("openId", openId);
        map.put("type", type);
        // mobile, code, openId and type are signed and encrypted together in a single map.
        Observable<ResponseBody> observable = apiService.checkMobile(Constant.key,Constant.userId,""+DateUtils.getTimestamp(),MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(BindMobileBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        BindMobileBean result = (BindMobileBean) data;
                        getView().checkMobileSuccuss(result);
                        dissLoading();
                    }

                    @Override
                    public void error(String err) {
                        // Unlike checkOpenId, a failure here only shows a toast; no view method is
                        // called for a failed binding.
                        showToast(err);
                        dissLoading();
                    }
                });
    }
}
