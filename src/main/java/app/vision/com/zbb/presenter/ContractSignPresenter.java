/*
 * Signs a contract for a ContractSignView by sending its id as contractId in a signed, encrypted
 * map. attachView sets the shared static CommonUrl.type to 1 and rebuilds the inherited retrofit
 * that signContract uses, so signing belongs after attaching.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;
import android.view.View;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.ContractSignView;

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

public class ContractSignPresenter extends BasePresenter<ContractSignView> {
    private View mView;

    public ContractSignPresenter(Context context) {
        super(context);
    }


    /**
     * Runs the context constructor, then keeps the given View in mView.
     */
    public ContractSignPresenter(Context context, View view) {
        this(context);
        this.mView = view;
    }

    public void signContract(String id) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("contractId", id);
        Observable<ResponseBody> observable = service.signContract(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                Active entity = (Active) result;
                getView().getSignContractSuccuss(entity);
                // On success the view is notified before the indicator is dismissed. On failure
                // only the indicator is dismissed and the view gets no callback.
                dissLoading();

            }

            @Override
            public void error(String msg) {
                dissLoading();
            }
        });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void attachView(ContractSignView v) {
        super.attachView(v);
        // A type other than 1 is reset and retrofit is cleared, so the next check builds a new
        // one; a null retrofit is built whatever the type.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

}
