/*
 * Loads one page of orders filtered by status and passes it to IMyOrderListView, with a loading
 * indicator shown for the whole request. The map is signed with MyNetUtils.getSignWithMap and
 * encrypted. RetrofitClient parses the reply into getAllOrderListResult.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.getAllOrderListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IMyOrderListView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class MyOrderListPresenter extends BasePresenter<IMyOrderListView> {

    public MyOrderListPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    public void getMyOrderListInfo(int page, String stratus) {
        // Loading is shown here and hidden first thing in both callbacks.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<String, Object>();
        // No account fields are sent; the user is identified only by key and userId.
        params.put("size", Constant.PAGESIZE+"");
        params.put("current", page+"");
        // Appending "" turns a null status into the text "null" instead of failing.
        params.put("orderStatus", stratus+"");
        Observable<ResponseBody> observable = apiService.getOrderList(Constant.key,Constant.userId,DateUtils.getTimestamp()+"",MyNetUtils.getSignWithMap(params),
                Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(getAllOrderListResult.class).
                structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                dissLoading();
                // The view may already be detached when the error arrives, so it is checked before
                // use.
                if (getView() != null) {
                    getView().getOrderListFail(msg);
                }
            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dissLoading();
                getAllOrderListResult result = (getAllOrderListResult) baseProtocol;
                // The whole parsed page is handed to the view without changes.
                getView().getOrderListSuccuss(result);
            }
        });

    }

}
