/*
 * Fetches the invite list for the logged-in worker and reports it to the view. getInviteListInfo
 * signs and encrypts a small map, sends it, and forwards either the parsed InviteResult or the
 * error text to IInviteListView.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.InviteResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IInviteListView;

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
 * 邀请好友
 */
public class InviteListPresenter extends BasePresenter<IInviteListView> {
    public InviteListPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    public void getInviteListInfo() {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // The worker id is sent under the key id here, not workerId. It comes from
        // Constant.accountResult, which must already hold a worker, or the chain throws
        // NullPointerException.
        map.put("id", Constant.accountResult.getData().getWorker().getId());
        map.put("key", Constant.key);
        map.put("timeStamp", DateUtils.getTimestamp()+"");
        // The signature is taken over id, key and timeStamp as they stand at this point; sign is
        // put last so it is not part of its own input.
        map.put("sign", CreateSignUtils.validateParam(map));

        Observable<ResponseBody> invite = apiService.getInviteList(Encryption.mapEncrypt(map));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(InviteResult.class)
                .structureObservable(invite)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        // The cast relies on setModel(InviteResult.class) above naming the type
                        // the response is parsed into.
                        InviteResult result = (InviteResult) data;
                        getView().getInviteListSuccuss(result);
                    }

                    @Override
                    public void error(String err) {
                        getView().getInviteListFail(err);
                    }
                });

    }
}
