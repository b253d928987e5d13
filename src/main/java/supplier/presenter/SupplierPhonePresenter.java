/*
 * Handles changing a supplier's contact phone: fetching SMS codes, checking the code sent to the
 * old number, and submitting the new number with its code. attachView fixes the static
 * CommonUrl.type at 1 and rebuilds the cached Retrofit when the type was different, so it must run
 * before any request. Each request shows the loading indicator and sends a signed call through
 * RetrofitClient. On either outcome it hides the indicator before reporting to SupplierPhoneView.
 */
package supplier.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CheckMobileUtils;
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

import supplier.view.SupplierPhoneView;

public class SupplierPhonePresenter extends BasePresenter<SupplierPhoneView> {
    public SupplierPhonePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(SupplierPhoneView view) {
        super.attachView(view);
        // Whatever type another presenter left in the static field, this screen resets it to 1 and
        // discards a retrofit built under another type.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null){
            retrofit = buildRetrofit();
        }
    }

    //校验原手机号的验证码
    public void getCodePasswordOld(String phoneOld, String validateCode) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> param = new HashMap<>();
        param.put("mobile", phoneOld);
        param.put("validateCode", validateCode);
        // Mobile and code go encrypted in the body while the signature comes from the map-less
        // getSign(). Success is reported through updateGysPhoneSuccuss and failure through
        // getCodeFail.
        Observable<ResponseBody> update = service.getCodePasswordOld(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), Encryption.mapEncrypt(param));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(update).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dissLoading();
                Active activity = (Active) baseProtocol;
                getView().updateGysPhoneSuccuss(activity);
            }
            @Override
            public void error(String error) {
                dissLoading();
                getView().getCodeFail(error);
            }
        });
    }

    public void getSMSCode(String phone, boolean isOld) {
        // An invalid number shows a toast and returns before showLoading, so neither a request nor
        // a loading indicator follows.
        if (!CheckMobileUtils.isPhoneNumber(phone)) {
            showToast("您输入的手机号有误");
            return;
        }
        showLoading();
        // The phone is passed as a plain argument rather than inside an encrypted map.
        Observable<ResponseBody> family = retrofit.create(ApiService.class).getCode(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), phone);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(CodeResult.class).structureObservable(family).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dissLoading();
                CodeResult loginResult = (CodeResult) baseProtocol;
                // isOld is passed unchanged from the caller to getCodeSuccuss alongside the
                // result.
                getView().getCodeSuccuss(loginResult, isOld);
            }
            @Override
            public void error(String error) {
                dissLoading();
                getView().getCodeFail(error);
            }
        });
    }

    //供应商更改联系电话
    public void updateGysPhone(String newPhone, String oldPhone, String validateCode) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, String> param = new HashMap<>();
        param.put("newMobile", newPhone);
        // merchantId comes from Constant.gysLoginBean, so a supplier login bean must be present
        // before this is called.
        param.put("merchantId", Constant.gysLoginBean.getId());
        param.put("oldMobile", oldPhone);
        param.put("validateCode", validateCode);
        // Here the signature is taken over the same four-entry map that is encrypted into the
        // body.
        Observable<ResponseBody> update = service.updateGysTel(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(param), Encryption.mapEncrypt(param));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(update).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dissLoading();
                Active activity = (Active) baseProtocol;
                getView().updateGysPhoneSuccuss(activity);
            }
            @Override
            public void error(String error) {
                dissLoading();
                getView().updateGysPhoneFail(error);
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
