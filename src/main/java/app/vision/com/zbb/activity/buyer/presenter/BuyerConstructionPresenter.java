/*
 * Presenter for a list of construction sites: it pages the sites of the logged-in account's store,
 * deletes a site, and fetches the total size of the worker's customer list. Each request builds a
 * parameter map from Constant.accountResult and sends it with Constant.key, Constant.userId, a
 * timestamp and a signature through RetrofitClient, using the shared retrofit field. The parsed
 * bean then goes to the attached BuyerConstructionView. attachView has to run before any request,
 * because it is where retrofit is made non-null before the methods below call retrofit.create.
 */
package app.vision.com.zbb.activity.buyer.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.buyer.view.BuyerConstructionView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CustomerResult;
import app.vision.com.zbb.bean.GetSiteListResult;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class BuyerConstructionPresenter extends BasePresenter<BuyerConstructionView> {
    public BuyerConstructionPresenter(Context context) {
        super(context);
    }

    /**
     * current is the page number and is sent with the fixed page size Constant.PAGESIZE.
     * requestType is never sent to the server; it is handed back unchanged with the result so the
     * view can tell which of its calls this page answers.
     */
    public void getConstructionInfo(int current, final int requestType, boolean isQueryAllBullingSite) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("storeId", Constant.accountResult.getData().getStore().getId());
        map.put("size", Constant.PAGESIZE + "");
        map.put("current", current + "");
        //督导查看所有人的工地列表
        map.put("jobType", Constant.accountResult.getData().getWorker().getJobType() + "");
        // Job type 999 or 4, or a true isQueryAllBullingSite, sends an empty workerId. For
        // example, job type 2 with the flag false sends the worker's own id.
        if (Constant.accountResult.getData().getWorker().getJobType() == 999 || Constant.accountResult.getData().getWorker().getJobType() == 4
                ||isQueryAllBullingSite
                ) {
            map.put("workerId", "");
        } else {//只能查看自己的工地列表
            map.put("workerId", Constant.accountResult.getData().getWorker().getId());
        }
        // The signature is computed over the same map that is encrypted, so every key must be in
        // the map before this call.
        Observable<ResponseBody> e = apiService.getConstructionInfo(
                Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "",
                MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(GetSiteListResult.class)
                .structureObservable(e)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        // The cast matches the model class given to setModel above.
                        GetSiteListResult accountResult = (GetSiteListResult) result;
                        getView().getConstructionSuccuss(accountResult, requestType);
                    }

                    @Override
                    public void error(final String msg) {
                        getView().getConstructionFail(msg);
                    }
                });
    }

    /**
     * Deletes one site by id. Unlike the list calls, this request is signed with
     * MyNetUtils.getSign(), takes no map, and passes siteId as it is. position is echoed back
     * unchanged to deleteSuccuss.
     */
    public void delete(String siteId, final int position) {
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> send = apiService.deleteConsturction(
                Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), siteId);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(send)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        Active accountResult = (Active) result;
                        getView().deleteSuccuss(accountResult, position);
                    }

                    @Override
                    public void error(final String msg) {
                        getView().deleteFail(msg);
                    }
                });
    }


    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void attachView(BuyerConstructionView mView) {
        super.attachView(mView);
        // CommonUrl.type is shared static state. When another value is found, it is set back to 1
        // and the cached retrofit is dropped, so the next check builds a fresh one. When the type
        // is already 1, an existing instance is reused.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }
    /**
     * 获取客户列表大小
     */
    public void getCustomerResult() {
        // Asks for page 1 with empty mobile and realName and mobileFlag "true", and only passes
        // the total to the view. The loading indicator shown here is hidden in both callbacks.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", "");
        map.put("realName", "");
        map.put("mobileFlag", "true");
        map.put("current", "1");
        map.put("size", Constant.PAGESIZE + "");
        map.put("worker", Constant.accountResult.getData().getWorker().getId());
        map.put("store", Constant.accountResult.getData().getStore().getId());

        map.put("jobType", Constant.accountResult.getData().getWorker().getJobType() + "");

        Observable<ResponseBody> e = apiService.getMyCustomerResult(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "",
                MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(CustomerResult.class)
                .structureObservable(e)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        CustomerResult accountResult = (CustomerResult) result;
                        // Only the total count from the response data reaches the view, not the
                        // customer list.
                        getView().customerSize(accountResult.getData().getTotal());
                    }

                    @Override
                    public void error(final String msg) {
                        // On failure the indicator is hidden but the view gets no callback at all.
                        dissLoading();
                    }
                });
    }

}
