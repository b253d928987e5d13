/*
 * Loads banner and brand data for material merchants and passes the decoded result to the view.
 * The request carries the current account's city sub-station, read from the shared
 * Constant.accountResult, so an account must be loaded before getBannerData runs. Failures are
 * dropped, and no loading indicator is used.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.BannerResultBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.FreeMaterialsView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class FreeMaterialsPresenter extends BasePresenter<FreeMaterialsView> {

    public FreeMaterialsPresenter(Context context) {
        super(context);
    }

    public void getBannerData(){
        ApiService apiService = retrofit.create(ApiService.class);

        Map<String, Object> map = new HashMap<>();
        map.put("merchantType", "1");//1 物料
        // If the account has no store, or the store has no city sub-station, an empty string is
        // sent instead, so the key is always present. getData() itself is not checked and must be
        // non-null.
        map.put("substationId", Constant.accountResult.getData().getStore()!=null?
                (Constant.accountResult.getData().getStore().getCitySubstation()!=null?Constant.accountResult.getData().getStore().getCitySubstation():""):"");
        // Brand type and name are sent as empty strings but are still part of the signed and
        // encrypted map.
        map.put("brandType", "");
        map.put("brandName", "");

        Observable<ResponseBody> observable = apiService.getBannerData(
                Constant.key,Constant.userId,DateUtils.getTimestamp()+"",
                MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));

        // The body is decoded as BannerResultBean and handed to getBrandScreenSuccuss. The error
        // callback leaves the view untouched.
        RetrofitClient.client(mContext).setModel(BannerResultBean.class).setRetrofit(retrofit).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                BannerResultBean updateBean = (BannerResultBean) object;
                getView().getBrandScreenSuccuss(updateBean);
            }

            @Override
            public void error(String errorMsg) {
            }

        });
    }

    public void getMaterialInfo(final int page, String brandType, String brandName,
                                String priceSection,String merchantType, String substationId
                                ,String sortField ,int sortType,String serviceRange){
    }

    public void getMaterialInfos(int page, String brandName,
                                 String priceSection,String merchantType, String substationId
            ,String sortField,int sortType,String serviceRange){
    }

    @Override
    public void onReceiverEvent(EventCenter event) {

    }


}
