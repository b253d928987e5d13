/*
 * Drives the forgotten-password screen by sending a password reset request or an SMS code request
 * and passing the parsed bean or error text to the attached IPasswordForgetView. attachView
 * prepares the shared retrofit field. Each request then builds an ApiService call and hands the
 * Observable to RetrofitClient with the model class used for parsing. Both requests read retrofit
 * and call getView() in their callbacks, so a view must be attached first.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CheckMobileUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IPasswordForgetView;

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

public class PasswordForgetPresenter extends BasePresenter<IPasswordForgetView> {

    public PasswordForgetPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(IPasswordForgetView view) {
        super.attachView(view);
        // CommonUrl.type is static, and other presenters set other values. When it is not 1, it is
        // set to 1 and the cached retrofit is dropped, so the instance built next is created after
        // the change. When it is already 1, an existing instance is reused.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

    public void passwordForget(String userType,String password,String mobile,String validateCode) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("userType", userType);
        map.put("password", password);
        map.put("mobile", mobile);
        map.put("validateCode", validateCode);
        // All four fields, including the new password, go in one map passed through
        // Encryption.mapEncrypt. Unlike getSMSCode, no key, userId, timestamp or sign arguments
        // are sent.
        Observable<ResponseBody> observable = apiService.passwordForget(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        Active active = (Active) entry;
                        getView().changePasswordSuccuss(active);
                    }

                    @Override
                    public void error(String error) {
                        getView().changePasswordFail(error);
                    }
                });
    }

    /**
     * 获取手机验证码
     */
    public void getSMSCode(String phone) {
        // A number rejected by CheckMobileUtils only shows a toast, so no request is made and no
        // view callback fires.
        if (!CheckMobileUtils.isPhoneNumber(phone)) {
            showToast("您输入的手机号有误");
            return;
        }
        ApiService apiService = retrofit.create(ApiService.class);
        // The timestamp becomes a string by appending an empty string. The phone is a plain
        // argument rather than part of an encrypted map, and getSign() takes no request
        // parameters.
        Observable<ResponseBody> observable = apiService.getCode(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), phone);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(CodeResult.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol entry) {
                        CodeResult result = (CodeResult) entry;
                        getView().getCodeSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        getView().getCodeFail(error);
                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter event) {

    }
}
