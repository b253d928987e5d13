/*
 * Asks the server whether the logged-in worker can withdraw points, and hands the answer to the
 * view. getIntegralWithDrawal builds a signed parameter map, encrypts it and runs the call through
 * RetrofitClient. The success callback returns the parsed result together with the four values the
 * caller supplied.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.CanWithDrawResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IIntegralWithdrawalView;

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
 * 提现
 */
public class IntegralWithdrawalPresenter extends BasePresenter<IIntegralWithdrawalView> {
    public IntegralWithdrawalPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * None of the four parameters is sent to the server. They are only carried through to
     * getWithdrawalSuccuss, so the view gets back the amount, bank, account and code it asked
     * about.
     */
    public void getIntegralWithDrawal(final int currentIntegral, final String currentBank, final String currentAccount, final String bankCode) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // This call chain dereferences Constant.accountResult down to the worker, so a loaded
        // account with worker data must already be stored, or it throws NullPointerException.
        map.put("workerId", Constant.accountResult.getData().getWorker().getId());
        map.put("key", Constant.key);
        map.put("timeStamp", DateUtils.getTimestamp()+"");
        // The sign is computed while the map holds only workerId, key and timeStamp, so it covers
        // those three and not itself; an entry added after this line would not be signed.
        map.put("sign", CreateSignUtils.validateParam(map));

        Observable<ResponseBody> withDrawal = apiService.getIntegralWithdrawal(Encryption.mapEncrypt(map));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(CanWithDrawResult.class)
                .structureObservable(withDrawal)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        CanWithDrawResult result = (CanWithDrawResult) data;
                        getView().getWithdrawalSuccuss(result,currentIntegral,currentBank,currentAccount,bankCode);
                    }

                    @Override
                    public void error(String err) {
                        getView().getWithdrawalFail(err);
                    }
                });

    }
}
