/*
 * Loads the worker's construction sites page by page, deletes a site, and fetches the customer
 * total for the same screen, passing results to MyConstructionView. attachView may rebuild the
 * retrofit before any request, so it must run first; each method then creates an ApiService and
 * runs its Observable through RetrofitClient with a ResultListener. Request data comes from
 * Constant.accountResult plus the page or id the caller gives. The values in requestType and
 * position are not sent; they are handed back on success so the view can place the answer.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CustomerResult;
import app.vision.com.zbb.bean.GetSiteListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.MyConstructionView;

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

public class MyConstructionPresenter extends BasePresenter<MyConstructionView> {

    public MyConstructionPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Views must attach through this method before the request methods, since they all use the
     * retrofit it may replace.
     */
    @Override
    public void attachView(MyConstructionView myConstructionView) {
        super.attachView(myConstructionView);
        // When the shared CommonUrl.type is 2, it is reset to 1 before buildRetrofit runs and the
        // old client is dropped; being static, the reset is seen by every later reader of
        // CommonUrl.type.
        if (CommonUrl.type == 2) {
            CommonUrl.type = 1;
            retrofit = null;
            retrofit = buildRetrofit();
        }
    }

    public void getConstructionInfo(int page, int requestType) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("storeId", Constant.accountResult.getData().getStore().getId());
        // size is the shared PAGESIZE and current is the 1-based page number from the caller.
        params.put("size", Constant.PAGESIZE+"");
        params.put("current", page+"");
        // jobType is sent as it is here, without the 999/4 mapping used by other presenters.
        params.put("jobType", Constant.accountResult.getData().getWorker().getJobType()+"");
        params.put("workerId", Constant.accountResult.getData().getWorker().getId());
        // The sign covers exactly the five entries above; changing the map after this line would
        // send unsigned data.
        Observable<ResponseBody> observable = apiService.getConstructionInfo(Constant.key,Constant.userId,DateUtils.getTimestamp()+"",MyNetUtils.getSignWithMap(params),
                Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(GetSiteListResult.class).
                structureObservable(observable).executor(new ResultListener() {
            // Errors are dropped, so the view gets no callback when a page fails to load.
            @Override
            public void error(String msg) {

            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                GetSiteListResult result = (GetSiteListResult) baseProtocol;
                // requestType is echoed back so the view can tell which kind of load this page
                // answers.
                getView().getInfoSuccuss(result, requestType);
            }
        });
    }

    public void delete(String id, int position) {
        ApiService apiService = retrofit.create(ApiService.class);

        // The id goes as a plain argument, not in an encrypted map, and the sign comes from
        // getSign() alone.
        Observable<ResponseBody> observable = apiService.deleteConsturction(Constant.key,Constant.userId,DateUtils.getTimestamp()+"",MyNetUtils.getSign(),id);
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).
                structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                getView().deleteFail(msg);
            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                Active result = (Active) baseProtocol;
                // position is returned with the result so the view can remove the matching row.
                getView().deleteSuccuss(result, position);
            }
        });
    }

    public void getCustomerResult() {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<String, Object>();
        // Empty mobile and realName mean no search filter; only the first page is requested.
        map.put("mobile", "");
        map.put("realName", "");
        map.put("mobileFlag", "true");
        map.put("current", "1");
        map.put("size", Constant.PAGESIZE+"");
        map.put("worker", Constant.accountResult.getData().getWorker().getId());
        map.put("store", Constant.accountResult.getData().getStore().getId());
        map.put("jobType", Constant.accountResult.getData().getWorker().getJobType()+"");

         Observable<ResponseBody> observable = apiService.getMyCustomerResult(Constant.key,Constant.userId,
                 DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),
                 Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(CustomerResult.class).
                structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                dissLoading();
            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dissLoading();
                CustomerResult customerResult = (CustomerResult) baseProtocol;
                // Only the total count is passed on; the list in the response is not used here.
                getView().customerSize(customerResult.getData().getTotal());
            }
        });

    }

}
