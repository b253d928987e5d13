/*
 * Drives the supplier withdrawal screen through three requests: an account lookup, a withdrawal,
 * and an SMS code. On attach it picks the shared static CommonUrl.type from the activity's
 * isGetHFUserInfo flag (3 when true, 4 when false) and builds retrofit for it, so attachView must
 * run before any request method. The account and withdrawal requests show a loading indicator and
 * send an encrypted parameter map through RetrofitClient with a model class. The listener casts
 * the parsed result to that class and hands it to the view. The SMS request switches the shared
 * type to 1 for its call, and restoreServiceAddress switches it back.
 */
package supplier.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.AccountBean;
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

import supplier.activity.SupplierWithDrawalActivity;
import supplier.view.SupplierWithDrawalView;

public class SupplierWithDrawalPresenter extends BasePresenter<SupplierWithDrawalView> {



    public SupplierWithDrawalPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void attachView(SupplierWithDrawalView baseView) {
        super.attachView(baseView);

        // 切换服务地址类型时重建 retrofit
        if(SupplierWithDrawalActivity.isGetHFUserInfo){
            // Retrofit is dropped only when the type really changes, so an instance already built
            // for the right address is kept. For example, with the flag true and type 4, the type
            // becomes 3 and retrofit is rebuilt; with the flag true and type already 3, the
            // existing instance stays.
            if(CommonUrl.type!=3){
                CommonUrl.type=3;
                retrofit=null;
            }
        }else{
            if(CommonUrl.type!=4){
                CommonUrl.type=4;
                retrofit=null;
            }
        }
        // This also covers the case where the type already matched but no retrofit has been built
        // yet.
        if(retrofit==null)
         retrofit=buildRetrofit();

    }


    /**
     * 获取账户信息
     */
    public  void getAccountUserInfo(String userId){
        showLoading();
        ApiService service=retrofit.create(ApiService.class);
        Map<String,String> map=new HashMap<>();
        map.put("userId",userId);

        // The sign comes from MyNetUtils.getSign() without the map, unlike the history list, which
        // signs over its map. The parameters go as the encrypted map in the last argument.
        Observable<ResponseBody> observable=service.getAccountInfo(Constant.key,Constant.userId,DateUtils.getTimestamp()+"", MyNetUtils.getSign(),Encryption.mapEncrypt(map) );
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(AccountBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        // The cast is valid only while it matches the class passed to setModel
                        // above; changing one without the other throws ClassCastException.
                        AccountBean bean= (AccountBean) result;

                        getView().getAccountInfoSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {
                        // On error the loading indicator is hidden and the view gets no account
                        // data, so it drops the old data, stops its refresh and tells the user.
                        dissLoading();
                        getView().getAccountInfoSuccuss(null);
                    }
                });
    }


    /**
     * 提现
     */
    public void gotoWithoraw(String userId,String amount,String description,String settleAccountId){
        showLoading();
        ApiService service=retrofit.create(ApiService.class);
        Map<String,String> map=new HashMap<>();
        map.put("userId",userId);
        map.put("amount",amount);
        map.put("description",description);
        map.put("settleAccountId",settleAccountId);
        map.put("userFeeFlag","");

        Observable<ResponseBody> observable=service.gotoWithoraw(Constant.key,Constant.userId,DateUtils.getTimestamp()+"", MyNetUtils.getSign(),Encryption.mapEncrypt(map) );
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        // This cast is tied to setModel(Active.class) in the same way.
                        Active bean= (Active) result;

                        getView().getWithdrawalSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {
                        // On error the loading indicator is hidden and the user is told the
                        // withdrawal failed.
                        dissLoading();
                        showToast(error);
                    }
                });
    }

    /**
     * 获取验证码
     * @param phone
     */
    public void getSMSCode(String phone) {
        // This switches the shared address to type 1 and rebuilds retrofit on every call, before
        // the phone check. The screen's own address is restored when the number is rejected or the
        // request completes.
        CommonUrl.type=1;
        retrofit=null;
        retrofit= buildRetrofit();

        // A rejected number ends with only a toast: getCodeFail is not called and no request is
        // sent.
        if(!CheckMobileUtils.isPhoneNumber(phone)){
            showToast("您输入的手机号有误");
            restoreServiceAddress();
            return;
        }
        ApiService service = retrofit.create(ApiService.class);
        // The phone goes as a plain argument rather than an encrypted map, and this request shows
        // no loading indicator.
        Observable<ResponseBody> observable = service.getCode(Constant.key, Constant.userId,DateUtils.getTimestamp()+"",  MyNetUtils.getSign(), phone);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(CodeResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        // The address is restored before the view is told, so any request the view
                        // makes from its callback already uses the screen's own server type.
                        restoreServiceAddress();
                        CodeResult bean= (CodeResult) result;
                        getView().getCodeSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {
                        restoreServiceAddress();
                        getView().getCodeFail(error);
                    }
                });
    }

    /**
     * The rebuild is unconditional because getSMSCode left the type at 1. The flag maps the same
     * way as in attachView: true gives 3, false gives 4.
     */
    private void restoreServiceAddress() {
        CommonUrl.type = SupplierWithDrawalActivity.isGetHFUserInfo ? 3 : 4;
        retrofit = buildRetrofit();
    }
}
