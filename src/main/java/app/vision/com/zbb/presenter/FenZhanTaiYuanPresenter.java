/*
 * Loads the sub-stations under a fixed parent from the server and passes the decoded list to the
 * attached view. attachView sets up the shared Retrofit instance, which getCitySubsList needs
 * before it can run. No loading indicator is shown, and a failed request never reaches the view.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.zxsh.bean.CitySubsListBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.FenZhanTaiYuanView;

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

public class FenZhanTaiYuanPresenter extends BasePresenter<FenZhanTaiYuanView> {

    public FenZhanTaiYuanPresenter(Context context) {
        super(context);
    }

    public void getCitySubsList(){
        ApiService apiService = retrofit.create(ApiService.class);

        Map<String, Object> map = new HashMap<>();
        // The parent id is always 1, and it is the only entry in the encrypted map.
        map.put("parentId", 			1);

        // The sign comes from MyNetUtils.getSign(), which is given no arguments. It is therefore
        // built without the map contents, unlike the list presenters that call getSignWithMap.
        Observable<ResponseBody> observable = apiService.getCitySubsList(
                Constant.key,Constant.userId,DateUtils.getTimestamp()+"",
                MyNetUtils.getSign(),
                Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(CitySubsListBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                CitySubsListBean updateBean = (CitySubsListBean) object;
                getView().getCitySubsList(updateBean);
            }

            @Override
            public void error(String errorMsg) {
            }

        });
    }

    @Override
    public void onReceiverEvent(EventCenter event) {

    }

    @Override
    public void attachView(FenZhanTaiYuanView view) {
        super.attachView(view);
        // Resets the static CommonUrl.type to 1 and discards any Retrofit built while it held
        // another value, so the null check below rebuilds it.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }
}
