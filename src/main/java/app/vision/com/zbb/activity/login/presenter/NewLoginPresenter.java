/*
 * Drives a login and registration screen: each public method sends one request through ApiService
 * and hands the parsed result to the NewLoginView. Most calls follow one pattern: show the loading
 * indicator, build an Observable, and run it through RetrofitClient with a model class. The
 * success listener casts the result to that class and forwards it to the view, and the error
 * listener forwards or toasts the message. The loading indicator is hidden on both paths. In the
 * two login methods, the global Constant.loginType picks both the model class and the view
 * callback.
 */
package app.vision.com.zbb.activity.login.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.login.view.NewLoginView;
import app.vision.com.zbb.bean.CheckMobileResult;
import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.OperatorBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.ToastUtils;

import cn.jpush.android.api.JPushInterface;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Uses the retrofit and mContext fields inherited from BasePresenter for every request, so the
 * base class must have set them up before any method here is called.
 */
public class NewLoginPresenter extends BasePresenter<NewLoginView> {
    /**
     * The context goes to BasePresenter and comes back as mContext, which RetrofitClient.client
     * and the JPush registration lookup use.
     */
    public NewLoginPresenter(Context context) {
        super(context);
    }

    /**
     * 检测手机号是否注册
     *
     * @param entity
     */
    public void checkMobile(Map<String, Object> entity) {
        showLoading();
        // The caller's map is passed through Encryption.mapEncrypt and is not changed here, so the
        // caller decides every field that is sent.
        Observable<ResponseBody> service = retrofit.create(ApiService.class).checkMobileNew(Encryption.mapEncrypt(entity));
        // setModel must name the class that success casts to; changing one without the other gives
        // a ClassCastException in the listener.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(CheckMobileResult.class).structureObservable(service).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                // The indicator is hidden before the view callback, so the view can start its own
                // next step, such as a new request with its own loading indicator.
                dissLoading();
                CheckMobileResult checkMobileResult = (CheckMobileResult) object;
                getView().checkMobileSuccess(checkMobileResult);
            }

            @Override
            public void error(String message) {
                dissLoading();
                getView().checkMobileFail(message);
            }
        });
    }

    /**
     * 检测验证码是否正确
     *
     * @param entity
     */
    public void checkValidateCode(Map<String, Object> entity) {
        showLoading();
        Observable<ResponseBody> service = retrofit.create(ApiService.class).checkValidateCode(Encryption.mapEncrypt(entity));
        // The model is the base GsonBaseProtocol itself, so success forwards the object uncast and
        // the view gets only the common response fields.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(GsonBaseProtocol.class).structureObservable(service).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                dissLoading();
                getView().checkValidateCodeSuccess(object);
            }

            @Override
            public void error(String message) {
                dissLoading();
                getView().checkValidateCodeFail(message);
            }
        });
    }

    /**
     * 注册个人基本信息
     *
     * @param entity
     */
    public void saveBaseInfo(Map<String, Object> entity) {
        showLoading();
        Observable<ResponseBody> service = retrofit.create(ApiService.class).saveBaseInfo(Encryption.mapEncrypt(entity));
        // Success is cast to NewLoginResult, the same type the plain username and code login paths
        // use.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(NewLoginResult.class).structureObservable(service).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                dissLoading();
                NewLoginResult newLoginResult = (NewLoginResult) object;
                getView().saveBaseInfoSuccess(newLoginResult);
            }

            @Override
            public void error(String message) {
                dissLoading();
                getView().saveBaseInfoFail(message);
            }
        });
    }

    /**
     * Loads the province list with no parameters; an empty HashMap is still run through mapEncrypt
     * so the request has the same shape as the others.
     */
    public void getProviceListResult() {
        showLoading();
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).
                getProviceListResult(Encryption.mapEncrypt(new HashMap<>()));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel
                (CityResultBean.class).structureObservable(observable).executor
                (new ResultListener() {
                    public void success(GsonBaseProtocol object) {
                        dissLoading();
                        CityResultBean bean = (CityResultBean) object;
                        getView().getProviceSuccuss(bean);
                    }

                    // Failures go straight to a toast, and the view gets no error callback, so it
                    // cannot react to a failed province load.
                    public void error(String message) {
                        dissLoading();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Takes provinceId as a raw argument instead of an encrypted map and parses the reply into the
     * same CityResultBean used for provinces.
     */
    public void getCityList(String provinceId) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        Observable<ResponseBody> observable = service.getCity2ListResult(provinceId);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel
                (CityResultBean.class).structureObservable(observable).executor
                (new ResultListener() {
                    public void success(GsonBaseProtocol object) {
                        dissLoading();
                        CityResultBean bean = (CityResultBean) object;
                        getView().getCitySuccuss(bean);
                    }

                    public void error(String message) {
                        dissLoading();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Unlike its neighbours, this call shows no loading indicator, so there is nothing to dismiss
     * in either listener.
     */
    public void getOperator(String areaId) {

        Observable<ResponseBody> observable = retrofit.create(ApiService.class).getAreaListResult(areaId);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel
                (OperatorBean.class).structureObservable(observable).executor
                (new ResultListener() {
                    public void success(GsonBaseProtocol object) {
                        OperatorBean bean = (OperatorBean) object;
                        getView().getOperatorSuccuss(bean);
                    }

                    // On failure the view is not notified and no toast is shown; the screen simply
                    // never gets getOperatorSuccuss.
                    public void error(String message) {
                    }
                });
    }


    /**
     * 登录
     *
     * @param useName
     * @param password
     */
    public void userNameLogin(String useName, String password, boolean isEncry) {
        // isEncry tells whether password is already in the form the server expects; only a raw
        // password goes through CreateSignUtils.passWord.
        String pwd=null;
        //已经加密的不需要再加密
        if(!isEncry){
           pwd = CreateSignUtils.passWord(password);
        }else {
            pwd=password;
        }
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        // Username login sends type 5, fromType "APP" and the JPush registration ID as deviceId,
        // in the same form as codeLogin except for the credential fields.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 5);
        map.put("username", useName);
        map.put("fromType", "APP");
        map.put("deviceId", JPushInterface.getRegistrationID(mContext));
        map.put("password", pwd);
        // Both branches call the same loginForUserName endpoint with the same map; only the
        // parsing model and the view callback differ. For example, loginType 2 takes the
        // NewLoginServiceResult path and ends in loginServiceSuccuss, while loginType 1 ends in
        // loginSuccuss.
        if (Constant.loginType == 99 || Constant.loginType == 2) {
            Observable<ResponseBody> observable = service.loginForUserName(Encryption.mapEncrypt(map));
            RetrofitClient.client(mContext).setRetrofit(retrofit).setModel
                    (NewLoginServiceResult.class).structureObservable(observable).executor
                    (new ResultListener() {
                        public void success(GsonBaseProtocol object) {
                            NewLoginServiceResult bean = (NewLoginServiceResult) object;
                            // The username is passed back with the result so the view knows which
                            // account succeeded without keeping its own copy.
                            getView().loginServiceSuccuss(bean, useName);
                            // In the login flows the view is called before the indicator is
                            // hidden, the reverse of the checks above.
                            dissLoading();
                        }

                        public void error(String message) {
                            getView().loginFail(message);
                            dissLoading();
                        }
                    });
        } else {
            Observable<ResponseBody> observable = service.loginForUserName(Encryption.mapEncrypt(map));
            RetrofitClient.client(mContext).setRetrofit(retrofit).setModel
                    (NewLoginResult.class).structureObservable(observable).executor
                    (new ResultListener() {
                        public void success(GsonBaseProtocol object) {
                            NewLoginResult bean = (NewLoginResult) object;
                            getView().loginSuccuss(bean, useName);
                            dissLoading();
                        }

                        public void error(String message) {
                            getView().loginFail(message);
                            dissLoading();
                        }
                    });
        }


    }

    /**
     * 获取短信验证码
     *
     * @param phone
     */
    public void getSmsCode(String phone) {
        // The SMS code request sends Constant.key, Constant.userId, a fresh timestamp and
        // MyNetUtils.getSign() as separate parameters, not an encrypted map. It shows no loading
        // indicator.
        Observable<ResponseBody> code = retrofit.create(ApiService.class).getCode
                (Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), phone);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel
                (CodeResult.class).structureObservable(code).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                CodeResult bean = (CodeResult) object;
                getView().getCodeSuccuss(bean);
            }

            @Override
            public void error(String message) {
                getView().getCodeFail(message);
            }
        });
    }

    /**
     * mobile is final because the anonymous listeners read it after this method returns.
     */
    public void codeLogin(final String mobile, String randCode) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("type", 5);
        map.put("fromType", "APP");
        // Here the JPush ID is read with the application context, while userNameLogin passes
        // mContext directly.
        map.put("deviceId", JPushInterface.getRegistrationID(mContext.getApplicationContext()));
        map.put("mobile", mobile);
        map.put("randCode", randCode);
        // Only loginType 99 takes the service path here. loginType 2, which userNameLogin treats
        // as a service login, falls to the plain NewLoginResult branch in code login.
        if (Constant.loginType == 99) {
            Observable<ResponseBody> observable = service.loginForUserName(Encryption.mapEncrypt(map));
            RetrofitClient.client(mContext).setRetrofit(retrofit).setModel
                    (NewLoginServiceResult.class).structureObservable(observable).executor
                    (new ResultListener() {
                        public void success(GsonBaseProtocol object) {
                            NewLoginServiceResult bean = (NewLoginServiceResult) object;
                            getView().loginServiceSuccuss(bean, mobile);
                            dissLoading();
                        }

                        public void error(String message) {
                            // Code login shows the error as a toast and also passes it to
                            // loginFail, so a view that shows the message itself would show it
                            // twice.
                            showToast(message);
                            getView().loginFail(message);
                            dissLoading();
                        }
                    });
        } else {
            Observable<ResponseBody> observable = service.loginForUserName(Encryption.mapEncrypt(map));
            RetrofitClient.client(mContext).setRetrofit(retrofit).setModel
                    (NewLoginResult.class).structureObservable(observable).executor
                    (new ResultListener() {
                        public void success(GsonBaseProtocol object) {
                            NewLoginResult bean = (NewLoginResult) object;
                            getView().loginSuccuss(bean, mobile);
                            dissLoading();
                        }

                        public void error(String message) {
                            showToast(message);
                            getView().loginFail(message);
                            dissLoading();
                        }
                    });
        }


    }

    /**
     * 注册
     *
     * @param phone
     * @param passworld
     * @param ranCode
     */
    public void toRegister(final String phone, String passworld, String ranCode) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("password", CreateSignUtils.passWord(passworld));
        map.put("mobile", phone);
        map.put("validateCode", ranCode);
        Observable<ResponseBody> observable = service.registerNew(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel
                (NewLoginServiceResult.class).structureObservable(observable).executor
                (new ResultListener() {
                    public void success(GsonBaseProtocol object) {
                        NewLoginServiceResult bean = (NewLoginServiceResult) object;
                        // Whatever the loginType, a successful registration is parsed as
                        // NewLoginServiceResult and reported through loginServiceSuccuss, the same
                        // callback a service login uses.
                        getView().loginServiceSuccuss(bean, phone);
                        dissLoading();
                    }

                    public void error(String message) {
                        showToast(message);
                        getView().loginFail(message);
                        dissLoading();
                    }
                });

    }

    /**
     * 获取用户基本信息
     */
    public void getBaseInfo() {
        // Reads the current user's profile using the key and userId already stored in Constant, so
        // it only makes sense after a login has filled them in.
        showLoading();
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).getUserInfo
                (Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel
                (LoginResult.class).structureObservable(observable).executor
                (new ResultListener() {
                    public void success(GsonBaseProtocol object) {
                        dissLoading();
                        LoginResult bean = (LoginResult) object;
                        getView().infoSuccuss(bean);
                    }

                    // A failure only hides the indicator; infoSuccuss is never called and no
                    // message reaches the user.
                    public void error(String message) {
                        dissLoading();
                    }
                });
    }

    public void getMembersInfo(String memberId) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // The sign is computed from the same map that is encrypted as the body, so any field added
        // to map is covered by both the signature and the payload.
        Observable<ResponseBody> observable = service.getMembersInfo
                (Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel
                (MembersInfoBean.class).structureObservable(observable).executor
                (new ResultListener() {
                    public void success(GsonBaseProtocol object) {
                        MembersInfoBean bean = (MembersInfoBean) object;
                        // The view is notified before the indicator is hidden, as in the login
                        // listeners.
                        getView().getMembersInfoSuccuss(bean);
                        dissLoading();
                    }

                    public void error(String message) {
                        //获取成员权限详情时如果出错，给出提示
                        showToast(message);
                        dissLoading();
                    }
                });
    }

    /**
     * Events from EventCenter are ignored by this presenter; the override exists because
     * BasePresenter requires it.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
