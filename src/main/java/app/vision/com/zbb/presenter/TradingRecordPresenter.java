/*
 * Requests the logged-in worker's trading records for a fixed month value and passes either the
 * parsed OrderRecordResult or the error message to ITradingRecordView.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.OrderRecordResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.ITradingRecordView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class TradingRecordPresenter extends BasePresenter<ITradingRecordView> {
    public TradingRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter center) {

    }

    public void getTradingRecord(){
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        // Reads the worker id through Constant.accountResult, so account data must already be
        // loaded; a null anywhere in this chain throws before the request is built.
        params.put("workerId", Constant.accountResult.getData().getWorker().getId());
        // The month value is always the string "3", and callers cannot change it.
        params.put("month", "3");
        // The signature is computed over the same map that is encrypted as the payload, alongside
        // a timestamp string.
        Observable<ResponseBody> observable = service.getTradingRecordList(Constant.key, Constant.userId, ""+ DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(OrderRecordResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        // The cast relies on setModel having named OrderRecordResult.
                        OrderRecordResult orderRecordResult = (OrderRecordResult) result;
                        getView().getTradingRecordListSuccuss(orderRecordResult);
                    }

                    @Override
                    public void error(String msg) {
                        getView().getTradingRecordListFail(msg);
                    }
                });
    }
}
