/*
 * Sends customer create and update requests for the current worker and store, and reports each
 * outcome to an AddCustomerView. Both methods build the same parameter map, sign it with
 * MyNetUtils.getSignWithMap and encrypt it with Encryption.mapEncrypt. They pass key, user id and
 * timestamp to ApiService as separate arguments. RetrofitClient parses the response as Active and
 * calls a ResultListener, whose success and failure branches forward to the view's save callbacks.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.AddCustomerView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class AddCustomerPresenter extends BasePresenter<AddCustomerView> {
    public AddCustomerPresenter(Context context) {
        super(context);
    }

    public void saveCustomerInfo(String phone, String headUrl, String realName,
                                 String qq, String intro, int sex) {
        ApiService service = retrofit.create(ApiService.class);
        Map<String ,Object> map = new HashMap<>();
        // Worker and store ids are read from the shared Constant.accountResult, so the account
        // must already be loaded. A null anywhere in the getData, getWorker or getStore chain
        // throws before any request is built.
        map.put("workerId", Constant.accountResult.getData().getWorker().getId());
        map.put("storeId", Constant.accountResult.getData().getStore().getId());
        map.put("mobile", phone);
        map.put("headUrl", headUrl);
        map.put("realName", realName);
        map.put("qq", qq);
        map.put("intro", intro);
        // Sex travels as a string, so 1 becomes "1". The map must be complete at this point,
        // because the signature and the encrypted body on the next line are both derived from it.
        map.put("sex", sex+"");
        Observable<ResponseBody> observable = service.saveCustomerInfo(Constant.key , Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                Active active=(Active) result;
                getView().saveCustomerSuccuss(active,"添加成功");
            }

            @Override
            public void error(String msg) {
                getView().saveCustomerFail(msg);
            }
        });
    }



    /**
     * Builds the same request as saveCustomerInfo plus an id entry naming the customer to change,
     * and sends it to the update endpoint. The view gets the same success and failure callbacks,
     * told apart only by the message string.
     */
    public void updateCustomerInfo(String phone, String headUrl, String realName,
                                 String qq, String intro, int sex, String id) {
        ApiService service = retrofit.create(ApiService.class);
        Map<String ,Object> map = new HashMap<>();
        map.put("id", id);
        map.put("workerId", Constant.accountResult.getData().getWorker().getId());
        map.put("storeId", Constant.accountResult.getData().getStore().getId());
        map.put("mobile", phone);
        map.put("headUrl", headUrl);
        map.put("realName", realName);
        map.put("qq", qq);
        map.put("intro", intro);
        map.put("sex", sex+"");
        Observable<ResponseBody> observable = service.updateCustomerInfo(Constant.key , Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                Active active=(Active) result;
                getView().saveCustomerSuccuss(active,"修改成功");
            }

            @Override
            public void error(String msg) {
                getView().saveCustomerFail(msg);
            }
        });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
