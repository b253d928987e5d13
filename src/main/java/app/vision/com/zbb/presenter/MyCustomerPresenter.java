/*
 * Searches, pages and deletes the worker's customers for MyCustomerView. getCustomerResult uses
 * isNumeric to choose whether the search text filters by mobile or by realName, then signs and
 * encrypts the map and returns the result with the caller's requestType. deleteCustomer sends the
 * ids and returns the list position on success. Both depend on Constant.accountResult only for the
 * search, not the delete.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CustomerResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.MyCustomerView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import rx.Observable;

public class MyCustomerPresenter extends BasePresenter<MyCustomerView> {

    public MyCustomerPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * 判断是否只含数字（空串也返回true）
     *
     * @param str 传入的字符串
     * @return 只含数字返回true, 否则返回false
     */
    public boolean isNumeric(String str) {
        // matches() needs the whole string to fit [0-9]*, so "138" gives true, "13a" and "Li" give
        // false, and the empty string gives true.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher number = pattern.matcher(str);
        if (number.matches()) {
            return true;
        }
        return false;
    }

    //获取我的客户信息;
    public void getCustomerResult(int page, int requestType, String searchContent) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<String, Object>();
        // The search text goes to exactly one key: "138" is sent as mobile and "Zhang" as
        // realName; an empty search counts as numeric and is sent as an empty mobile.
        if (isNumeric(searchContent)) {
            map.put("mobile", searchContent);
        } else {
            map.put("realName", searchContent);
        }
        map.put("mobileFlag", "true");
        map.put("current", page+"");
        map.put("size", Constant.PAGESIZE+"");
        // For job types 999 and 4 the worker is sent empty; any other type sends the worker's own
        // id.
        if (Constant.accountResult.getData().getWorker().getJobType() != 999 && Constant.accountResult.getData().getWorker().getJobType() != 4) {
            map.put("worker", Constant.accountResult.getData().getWorker().getId());
        } else {
            map.put("worker", "");
        }
        map.put("store", Constant.accountResult.getData().getStore().getId());
        // jobType itself is always sent unchanged, whichever worker value was chosen above.
        map.put("jobType", Constant.accountResult.getData().getWorker().getJobType()+"");

        Observable<ResponseBody> observable = apiService.getMyCustomerResult(Constant.key,Constant.userId,
                DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(CustomerResult.class).
                structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                // A failed search only hides the loading; the view is not told.
                dissLoading();
            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dissLoading();
                CustomerResult customerResult = (CustomerResult) baseProtocol;
                getView().cusomerResuslt(customerResult, requestType);
            }
        });

    }


    //删除客户;
    public void deleteCustomer(String ids, int postion) {
        ApiService apiService = retrofit.create(ApiService.class);

        Map<String, Object> map = new HashMap<String, Object>();
        // ids is passed through as one string, in whatever form the caller built it.
        map.put("ids", ids);
        // Here the sign comes from getSign() and does not cover the encrypted map, unlike in the
        // search.
        Observable<ResponseBody> observable = apiService.deleteCusomter(Constant.key,Constant.userId,
                DateUtils.getTimestamp()+"",MyNetUtils.getSign(), Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).
                structureObservable(observable).executor(new ResultListener() {
            @Override
            public void error(String msg) {
                getView().deleteCustomerFail(msg);
            }

            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                Active customerResult = (Active) baseProtocol;
                // postion is echoed back so the view can drop that row.
                getView().deleteCusomterSuccuss(customerResult, postion);
            }
        });

    }
}
