/*
 * Issues the wallet screen's requests: wallet info, bound-account list, withdrawal records, income
 * and expense details, withdrawal, fetching an Alipay sign and binding an account. Each method
 * creates an ApiService observable from the shared retrofit instance with Constant.key,
 * Constant.userId and "APP". It gives RetrofitClient the model class to decode into and forwards
 * the result to the paired success or fail method of IMyWalletView. The first five methods show
 * the loading indicator and dismiss it in both callbacks before notifying the view; getAlipaytSign
 * and bindAccount do neither. Caller-supplied maps are passed through Encryption.mapEncrypt before
 * being sent.
 */
package app.vision.com.zbb.activity.mine.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.mine.view.IMyWalletView;
import app.vision.com.zbb.base.BindAccountListResult;
import app.vision.com.zbb.bean.BindAccountResult;
import app.vision.com.zbb.bean.IncomeDetailListResult;
import app.vision.com.zbb.bean.MyWallInfoResult;
import app.vision.com.zbb.bean.StringResult;
import app.vision.com.zbb.bean.WithDrawResult;
import app.vision.com.zbb.bean.WithdrawRecordListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.RetrofitClient;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class MyWalletPresenter extends BasePresenter<IMyWalletView> {
    public MyWalletPresenter(Context context) {
        super(context);
    }

    /**
     * Events from EventCenter are not handled here.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * 获取我的钱包
     */
    public void getMyWalletInfo() {
        // Dismissed in both callbacks, so a failed request does not leave the indicator showing.
        showLoading();
        // Constant.userId is passed twice: once as the usual second argument and again as the
        // fourth argument of getWalletInfo.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).getWalletInfo(Constant.key, Constant.userId, "APP", Constant.userId);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(MyWallInfoResult.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol protocol) {
                        dissLoading();
                        // The cast relies on setModel(MyWallInfoResult.class) above; both must
                        // name the same type.
                        MyWallInfoResult result = (MyWallInfoResult) protocol;
                        getView().getMyWalletInfoSuccess(result);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                        getView().getMyWalletFail(error);
                    }
                });
    }

    /**
     * 获取绑定账户列表
     */
    public void getBindAccountList() {
        showLoading();
        // This request sends nothing beyond the three common arguments.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).getBindAccountList(Constant.key, Constant.userId, "APP");
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(BindAccountListResult.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol protocol) {
                        dissLoading();
                        BindAccountListResult result = (BindAccountListResult) protocol;
                        getView().getBindAccountListSuccess(result);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                        getView().getBindAccountListFail(error);
                    }
                });
    }

    /**
     * 获取提现记录列表
     */
    public void getWithdrawRecordList(Map<String, Object> map) {
        showLoading();
        // The filter map comes from the caller and is passed through Encryption.mapEncrypt; this
        // method adds no keys of its own.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).getWithdrawRecordList(Constant.key, Constant.userId, "APP", Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(WithdrawRecordListResult.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol protocol) {
                        dissLoading();
                        WithdrawRecordListResult result = (WithdrawRecordListResult) protocol;
                        getView().getWithDrawListSuccess(result);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                        getView().getWithDrawListFail(error);

                    }
                });
    }

    /**
     * 获取收支明细
     *
     * @param map
     */
    public void getIncomedetailsList(Map<String, Object> map) {
        showLoading();
        // As with the withdrawal records, the caller builds the map, which goes through
        // Encryption.mapEncrypt as the fourth argument.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).getIncomedetailsList(Constant.key, Constant.userId, "APP",
                Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(IncomeDetailListResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                dissLoading();
                IncomeDetailListResult result = (IncomeDetailListResult) protocol;
                getView().getIncomeDetailListSuccess(result);
            }

            @Override
            public void error(String error) {
                dissLoading();
                getView().getIncomeDetailListFail(error);
            }
        });
    }

    /**
     * 钱包 → 提现
     *
     * @param map
     */
    public void withdraw(Map<String, Object> map) {
        showLoading();
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).withdraw(Constant.key,
                Constant.userId, "APP", Encryption.mapEncrypt(map));
        // Decoded as WithDrawResult, which withdrawSuccess receives through its GsonBaseProtocol
        // parameter.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(WithDrawResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                dissLoading();
                WithDrawResult result = (WithDrawResult) protocol;
                getView().withdrawSuccess(result);
            }

            @Override
            public void error(String error) {
                dissLoading();
                getView().withdrawFail(error);
            }
        });
    }


    /**
     * 获取后台 alipaySign
     */
    public void getAlipaytSign() {
        // Unlike the other requests, the fourth argument is a fresh empty HashMap passed directly,
        // not through Encryption.mapEncrypt.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).
                getAlipaySign(Constant.key, Constant.userId, "APP", new HashMap<String, Object>());
        // No loading indicator is shown or dismissed for this request.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(StringResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                // StringResult carries the response to getAlipaySignSuccess; the fail path
                // receives only the error string.
                StringResult result = (StringResult) protocol;
                getView().getAlipaySignSuccess(result);
            }

            @Override
            public void error(String error) {
                getView().getAlipaySignFail(error);
            }
        });
    }

    /**
     * 钱包  --- 绑定账户
     *
     * @param map
     */
    public void bindAccount(Map<String, Object> map) {
        // The caller's map is sent to the bindAlipay endpoint; as with getAlipaytSign, nothing
        // shows or dismisses the loading indicator.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class).bindAlipay(Constant.key, Constant.userId, "APP", Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(BindAccountResult.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol protocol) {
                        // The cast matches setModel(BindAccountResult.class) in the chain above.
                        BindAccountResult result = (BindAccountResult) protocol;
                        getView().bindAccountSuccess(result);
                    }

                    @Override
                    public void error(String error) {
                        getView().bindAccountFail(error);
                    }
                });


    }

}
