/*
 * Runs the merchant screen's network calls: requesting an SMS code, binding a merchant, switching
 * merchant type and switching user. Each public method builds an ApiService observable from the
 * shared retrofit instance and hands it to RetrofitClient along with the model class to decode the
 * response into. The outcome goes to the matching success or fail method of the attached
 * IMerchantView. Every method except getSmsCode shows the loading indicator first and dismisses it
 * in both callbacks before notifying the view. Bind and both switch requests send their parameters
 * as a map passed through Encryption.mapEncrypt, while getSmsCode sends the mobile number as a
 * plain argument.
 */
package app.vision.com.zbb.activity.mine.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.mine.view.IMerchantView;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;

import okhttp3.ResponseBody;

import rx.Observable;

public class MerchantPresenter extends BasePresenter<IMerchantView> {
    public MerchantPresenter(Context context) {
        super(context);
    }

    /**
     * Events delivered through EventCenter are ignored; this presenter reacts only to its own
     * request callbacks.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * 获取验证码
     */
    public void getSmsCode(final String mobile) {
        // The request carries the current timestamp from DateUtils and the value of
        // MyNetUtils.getSign() alongside the mobile number, rather than a map passed through
        // Encryption.mapEncrypt.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).getCode(
                Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), mobile
        );
        // No loading indicator is shown here, so the view is called back without any dismissal
        // step.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(CodeResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                // The cast holds only because setModel(CodeResult.class) names the type the
                // response is decoded into; the two must be changed together or the cast throws
                // ClassCastException.
                CodeResult result = (CodeResult) protocol;
                getView().getCodeSuccuss(result);
            }

            @Override
            public void error(String error) {
                getView().getCodeFail(error);
            }
        });
    }

    /**
     * 切换商户
     *
     * @param merchantType
     */
    public void switchMerchant(String merchantType) {
        // Paired with dissLoading in both callbacks below, so the indicator is dismissed whether
        // the switch succeeds or fails.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("merchantType", merchantType);
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).switchMerchant(Constant.key,
                Constant.userId, "APP", Encryption.mapEncrypt(map));
        // The response is decoded as NewLoginServiceResult, the same type switchMerchantSuccess
        // expects.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(NewLoginServiceResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                dissLoading();
                NewLoginServiceResult result = (NewLoginServiceResult) protocol;
                getView().switchMerchantSuccess(result);
            }

            @Override
            public void error(String error) {
                dissLoading();
                getView().switchMerchantFail(error);
            }
        });
    }

    /**
     * 切换身份
     *
     * @param userId
     */
    public void switchUser(String userId) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // Only the target userId goes into the map; Constant.userId is still sent as the second
        // argument.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).switchUser(Constant.key, Constant.userId, "APP", Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(NewLoginResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                dissLoading();
                NewLoginResult result = (NewLoginResult) protocol;
                getView().switchUserSuccess(result);
            }

            @Override
            public void error(String error) {
                dissLoading();
                getView().switchUserFail(error);
            }
        });
    }

    /**
     * 绑定商户
     *
     * @param mobile
     * @param validateCode
     * @param merchantType
     */
    public void bindMerchant(String mobile, String validateCode, String merchantType) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("validateCode", validateCode);
        map.put("merchantType", merchantType);
        // All three values travel together in one map passed through Encryption.mapEncrypt, under
        // the keys mobile, validateCode and merchantType.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).bindMerchant(Constant.key,
                Constant.userId, "APP", Encryption.mapEncrypt(map));
        // GsonBaseProtocol itself is the model, so the success callback passes the protocol on
        // without a cast.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(GsonBaseProtocol.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol protocol) {
                        dissLoading();
                        getView().bindMerchantSuccess(protocol);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                        getView().bindMerchantFail(error);
                    }
                });
    }
}
