/*
 * Requests the current worker's points detail and reports either the decoded result or the error
 * message to the attached view. Every parameter, including key and timestamp, goes into one map
 * that CreateSignUtils signs and that is then encrypted as the only request argument.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.InterialsDeatilsResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IIntegralDetailView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class IntegralDetailPresenter extends BasePresenter<IIntegralDetailView> {

    public IntegralDetailPresenter(Context context) {
        super(context);
    }

    public void getIntegralDetal() {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // The worker id is read from the shared Constant.accountResult, so a worker account must
        // already be loaded; a missing worker fails here before any request is made.
        map.put("worker.id", Constant.accountResult.getData().getWorker().getId());
        map.put("type", "2");
        map.put("key", Constant.key);
        map.put("timeStamp", DateUtils.getTimestamp()+"");
        // The sign is computed from the map before "sign" itself is added. It has to stay the last
        // entry, because anything put afterwards would not be covered by the signature.
        map.put("sign", CreateSignUtils.validateParam(map));
        Observable<ResponseBody> observable = apiService.getIntegralDetail(
                Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(InterialsDeatilsResult.class).structureObservable
                (observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                InterialsDeatilsResult updateBean = (InterialsDeatilsResult) object;
                getView().getDetailSuccuss(updateBean);
            }

            @Override
            public void error(String errorMsg) {
                getView().getDetailFail(errorMsg);
            }

        });
    }

    @Override
    public void onReceiverEvent(EventCenter event) {

    }
}
