/*
 * Requests one house case's detail for a HouseCaseDetailsView. getHouseCaseDetail signs the
 * request with the shared Constant key and user id plus a fresh timestamp, adds the case id, and
 * passes the observable to RetrofitClient, which parses the reply as Active and reports back
 * through a ResultListener. On error it hides the loading indicator and shows the message as a
 * toast.
 */
package app.vision.com.zbb.activity.housecase.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.housecase.view.HouseCaseDetailsView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.ToastUtils;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;

import okhttp3.ResponseBody;

import rx.Observable;

public class HouseCaseDetailsPresenter extends BasePresenter<HouseCaseDetailsView> {

    public HouseCaseDetailsPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    public void getHouseCaseDetail(String id) {
        // Creates the API proxy from the retrofit instance inherited from BasePresenter.
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.getHouseCaseDetail(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), id);
        // The chain gives the client this presenter's retrofit and the Active model class, wraps
        // the observable, and then executes it with the listener below.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {

                    }

                    @Override
                    public void error(String message) {
                        // dissLoading runs before the toast so the loading indicator is cleared
                        // even though the request failed.
                        dissLoading();
                        ToastUtils.show(message);
                    }
                });
    }

}
