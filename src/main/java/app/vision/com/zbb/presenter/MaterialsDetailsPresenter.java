/*
 * Loads a material's detail for MaterialsDetailsView by two routes, and adds a SKU to the shopping
 * cart. getMaterialDetailInfo sends an encrypted map with auth fields and an optional
 * entranceType, while getMaterialDetailInfoNew sends only plain arguments. Both report through
 * getMaterialSuccuss, so the view cannot tell which route answered. The detail loads show and
 * dismiss loading; addShopCard runs without it and reports success or failure to the view.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.MaterialDetailResultBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.MaterialsDetailsView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class MaterialsDetailsPresenter extends BasePresenter<MaterialsDetailsView> {
    public MaterialsDetailsPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    public void getMaterialDetailInfo(String materialsId, int companyId, String userId, String activityId) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // The auth values appear twice: inside the encrypted body (userId, accessToken taken from
        // Constant.key, timestamp) and again as separate request arguments.
        map.put("userId", Constant.userId);
        map.put("accessToken", Constant.key);
        map.put("timestamp", DateUtils.getTimestamp() + "");
        map.put("materialsId", materialsId);
        // entranceType is sent only when companyId is non-zero; with companyId 0 the key is left
        // out rather than sent as 0.
        if (companyId != 0) {
            map.put("entranceType", companyId);
        }
        map.put("skuId", userId);
        map.put("activityId", activityId);


        // The sign here comes from MyNetUtils.getSign() without the map, unlike addShopCard, which
        // passes its map to getSignWithMap.
        Observable<ResponseBody> observable = apiService.getMaterialDetailInfo(Constant.key,Constant.userId,""+ DateUtils.getTimestamp(),MyNetUtils.getSign(),Encryption.mapEncrypt(map));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(MaterialDetailResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dissLoading();
                        MaterialDetailResultBean result=(MaterialDetailResultBean)data;
                        getView().getMaterialSuccuss(result);
                    }

                    @Override
                    public void error(String err) {
                        // Errors only dismiss loading; the view is not told that the load failed.
                        dissLoading();
                    }
                });
    }

    //通过materialsId获取商品详情 新接口
    public void getMaterialDetailInfoNew(String materialsId) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        // Takes only the key, the userId, the literal APP and the id, with no timestamp or sign.
        Observable<ResponseBody> observable = apiService.getMaterialDetailInfoNew(Constant.key,Constant.userId,"APP",materialsId);
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(MaterialDetailResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dissLoading();
                        MaterialDetailResultBean result=(MaterialDetailResultBean)data;
                        getView().getMaterialSuccuss(result);
                    }

                    @Override
                    public void error(String err) {
                        dissLoading();
                    }
                });
    }

    /**
     * 加入购物车
     */
    public void addShopCard(String id, int num, String merchantId) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // operType is fixed at 2 for this call. num is passed as given, with no range check here.
        map.put("operType", 2);
        map.put("num", num);
        map.put("skuId", id);
        map.put("merchantId", merchantId);

        Observable<ResponseBody> observable = apiService.addShopCard(Constant.key,Constant.userId,""+DateUtils.getTimestamp(),MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        Active result = (Active) data;
                        getView().addShopCardSuccuss(result);
                    }

                    @Override
                    public void error(String err) {
                        getView().addShopCArdFail(err);
                    }
                });
    }
}
