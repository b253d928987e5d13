/*
 * Fetches one page of a data-center list from the server and hands either the decoded result or
 * the error message to the attached view. attachView prepares the shared Retrofit instance, and
 * getDataList builds a signed, encrypted request from it, so attachView must run before any
 * request. A loading indicator is shown before the call and dismissed in both the success and the
 * error callback.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.DataCenterResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IDataCenterView;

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

public class DataCenterPresenter extends BasePresenter<IDataCenterView> {

    public DataCenterPresenter(Context context) {
        super(context);
    }

    /**
     * The page number goes out as a string in "current", with the fixed page size from Constant.
     * The same map is both signed and encrypted, so any entry added after the call below would be
     * in neither.
     */
    public void getDataList(final int page){
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);

        Map<String, Object> map = new HashMap<>();
        map.put("current", page+"");
        map.put("size", Constant.PAGESIZE);

        Observable<ResponseBody> observable = apiService.getDataCenterList(
                Constant.key,Constant.userId,DateUtils.getTimestamp()+"",
                MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));

        // RetrofitClient is told to decode the body as DataCenterResult, which is why the cast in
        // success matches.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(DataCenterResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                dissLoading();
                DataCenterResult updateBean = (DataCenterResult) object;
                getView().getListSuccuss(updateBean);
            }

            @Override
            public void error(String errorMsg) {
                dissLoading();
                getView().getListFail(errorMsg);
            }

        });
    }

    @Override
    public void onReceiverEvent(EventCenter event) {

    }

    @Override
    public void attachView(IDataCenterView view) {
        super.attachView(view);
        // CommonUrl.type is static and shared with other presenters. If another screen left it at
        // a different value, it is set back to 1 and the old Retrofit is dropped, so the null
        // check below builds a fresh one. Otherwise the existing instance is reused.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }
}
