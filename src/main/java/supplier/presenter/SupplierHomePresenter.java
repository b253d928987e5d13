/*
 * Drives the supplier home screen: getBaseInfo and getUserInfo load base data and the signed-in
 * user, and addInfo submits a caller-built map to create a record. attachView forces the shared
 * CommonUrl.type to 1 and rebuilds retrofit if needed, so it must run before any request. Results
 * are parsed into beans and passed to the matching view method.
 */
package supplier.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.BaseResultInfo;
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

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

import supplier.view.SupplierHomeView;

public class SupplierHomePresenter extends BasePresenter<SupplierHomeView> {
    public SupplierHomePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(SupplierHomeView supplierHomeView) {
        super.attachView(supplierHomeView);
        if (CommonUrl.type!=1){
            CommonUrl.type=1;
            retrofit=null;
        }
        if (retrofit==null){
            retrofit=buildRetrofit();
        }
    }

    /**
     * Sends only the key, user id, a timestamp and a plain signature; there are no request
     * parameters.
     */
    public void getBaseInfo(){
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable=service.getBaseInfo(Constant.key,Constant.userId,DateUtils.getTimestamp()+"",MyNetUtils.getSign());
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(BaseResultInfo.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol obj) {  //成功
                        BaseResultInfo baseInfo=(BaseResultInfo) obj;
                        getView().infoSuccuss(baseInfo);
                    }

                    @Override
                    public void error(String failMsg) {  //失败
                        // A failure is shown as a toast with the server's message rather than
                        // passed to the view.
                        showToast(failMsg);
                    }
                });
    }

    //获取登录用户信息
    public void getUserInfo(){
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable=service.getUserInfo(Constant.key,Constant.userId,DateUtils.getTimestamp()+"",MyNetUtils.getSign());
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(LoginResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol obj) {  //成功
                        // dissLoading runs on both outcomes; the user info itself reaches the view
                        // only on success.
                        dissLoading();
                        LoginResult baseInfo=(LoginResult) obj;
                        getView().getUserInfoSuccess(baseInfo);
                    }

                    @Override
                    public void error(String failMsg) {  //失败
                        dissLoading();
                    }
                });
    }


    /**
     * @describe 新建工长的接口
     */
    public void addInfo(Map<String, Object> map){
        // The caller owns the map contents; unlike the other calls, this request carries no
        // timestamp or signature, only the key, user id and the encrypted map.
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable=service.addInfo(Constant.key,Constant.userId,Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol obj) {  //成功
                        getView().addInfoSuccess(obj);
                    }

                    @Override
                    public void error(String failMsg) {  //失败
                        getView().addInfoFaild(failMsg);
                    }
                });
    }
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
