/*
 * Handles a points withdrawal confirmed by an SMS code. getSMSCode asks the server to send a code
 * to a phone number, and getWithdrawal submits the withdrawal with the code that was entered. Both
 * report either success or the error message to the attached view. The withdrawal uses the same
 * exchange endpoint and signed, encrypted map style as goods exchange. The code request instead
 * passes key, user id, timestamp and sign as separate arguments.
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
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IIntegralWithdralCodeView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class IntegralWithdrawalCodePresenter extends BasePresenter<IIntegralWithdralCodeView> {

    public IntegralWithdrawalCodePresenter(Context context) {
        super(context);
    }

    /**
     * The phone argument fills both "tel" and "mobile". Contact and address are sent as empty
     * strings, and the worker id requires a loaded worker account in Constant.accountResult.
     */
    public void getWithdrawal(String phone,String integral,String mobile,String validateCode) {

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("worker.id", Constant.accountResult.getData().getWorker().getId());//工人信息
        map.put("contact", "");//联系人
        map.put("address", "");//地址
        map.put("tel", phone);//手机号
        map.put("type", "2");//1 商品兑换 2 工人提现
        map.put("money", integral);// 用户提现金额
        map.put("key", Constant.key);
        map.put("validateCode", validateCode);
        map.put("mobile", phone);
        map.put("timeStamp", DateUtils.getTimestamp()+"");
        // As with goods exchange, the sign is computed over every entry above and added last, so
        // validateCode and mobile are both covered by it.
        map.put("sign", CreateSignUtils.validateParam(map));

        Observable<ResponseBody> observable = apiService.getIntegralExchange(
                Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(
                observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                Active updateBean = (Active) object;
                getView().getWithdralSuccuss(updateBean);
            }

            @Override
            public void error(String errorMsg) {
                getView().getWithdralFail(errorMsg);
            }

        });
    }

    /**
     * A number that fails CheckMobileUtils.isPhoneNumber produces only a toast and an early
     * return, so no request is made and neither view callback runs. Otherwise the phone number is
     * sent as the last, unencrypted argument, and getSign() is given no arguments, so it is not
     * passed the number.
     */
    public void getSMSCode(String phone) {
        if (!CheckMobileUtils.isPhoneNumber(phone)) {
            showToast("您输入的手机号有误");
            return;
        }
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .getCode(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), phone);

        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(CodeResult.class)
                .structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                CodeResult codeResult = (CodeResult) object;
                getView().getCodeSuccuss(codeResult);
            }

            @Override
            public void error(String errorMsg) {
                getView().getCodeFail(errorMsg);
            }

        });
    }

    @Override
    public void onReceiverEvent(EventCenter event) {

    }
}
