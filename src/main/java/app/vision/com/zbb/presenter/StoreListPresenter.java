/*
 * Loads a merchant's store list for a keyword and hands it to a StoreListView. getCustomerResult
 * shows a loading indicator, signs and encrypts its two parameters, and sends them through
 * RetrofitClient. On success it passes the parsed StoreBeanResult to the view along with the
 * caller's requestType. isNumeric is a standalone digit check.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.StoreBeanResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.StoreListView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import rx.Observable;

public class StoreListPresenter extends BasePresenter<StoreListView> {
    public StoreListPresenter(Context context) {
        super(context);
    }
    @Override
    public void onReceiverEvent(EventCenter center) {

    }

    public boolean isNumeric(String str){
        // The star allows zero digits, so an empty string matches and returns true; "12a" fails
        // because matches() requires the whole input to be digits.
        Pattern pattern = Pattern.compile("[0-9]*");
        if(!pattern.matcher(str).matches()){
            return false;
        }
        return true;
    }

    public void getCustomerResult(int position, final int requestType, String merchantId, String keyWord){
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String,Object> parameter = new HashMap<>();
        parameter.put("merchantId", merchantId);
        parameter.put("keyWord", keyWord);
        // The signature and the encrypted payload are both built from the same parameter map, so
        // any new key must be put into the map before this line.
        Observable<ResponseBody> observable = apiService.getStoreList(Constant.key, Constant.userId, ""+ DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(parameter), Encryption.mapEncrypt(parameter));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(StoreBeanResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        // The cast holds because setModel above named StoreBeanResult as the parse
                        // target.
                        StoreBeanResult storeBeanResult = (StoreBeanResult) result;
                        // requestType reaches the view unchanged, so the view sees exactly the
                        // value the caller passed in.
                        getView().cusomerResuslt(storeBeanResult, requestType);
                    }

                    @Override
                    public void error(String msg) {
                        // On failure only the indicator is hidden; the view gets no callback.
                        dissLoading();
                    }
                });
    }
}
