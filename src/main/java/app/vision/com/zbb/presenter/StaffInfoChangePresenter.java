/*
 * Submits an update to the logged-in worker's profile and reports the outcome to an
 * IChangeStaffInfoView. changeStaffInfo builds a map with operType "update", signs it with
 * MyNetUtils.getSignWithMap and encrypts it. It sends the result with Constant.key,
 * Constant.userId and a timestamp, and the reply is parsed as SaveStaffResult. Success and failure
 * both go to the view; there is no toast or loading indicator here, and attachView is not
 * overridden, so the client BasePresenter holds is used.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.SaveStaffResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IChangeStaffInfoView;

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
 *    更改个人信息
 */
public class StaffInfoChangePresenter extends BasePresenter<IChangeStaffInfoView>{
    public StaffInfoChangePresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
    /**
     * The id key is added only when the account has a worker, so an account without one sends no
     * id. isEnabled is sent as a string, so 1 becomes "1". Constant.accountResult and its data
     * must be non-null.
     */
    public void changeStaffInfo(int isEnabled,String telephone, String companyInfo, String headPhoto) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        if(Constant.accountResult.getData().getWorker()!=null){
            map.put("id", Constant.accountResult.getData().getWorker().getId());
        }
        map.put("operType", "update");
        map.put("headUrl", headPhoto);//头像路径
        map.put("sex", isEnabled+"");//性别
        map.put("intro",companyInfo );//简介

        Observable<ResponseBody> observable = apiService.staffInfoChange(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(SaveStaffResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        SaveStaffResult result = (SaveStaffResult) data;
                        getView().changeStaffInfoSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        getView().changeStaffInfoFail(error);
                    }
                });
    }
}
