/*
 * Fetches material details by scanned code and adds items to the cart for a
 * QRMaterialsDetailsView. attachView makes sure CommonUrl.type is 1 and that a retrofit client
 * exists, so the request methods rely on attachView having run first. The two detail methods put
 * key, timestamp and a sign from CreateSignUtils.validateParam into one map and send only its
 * encrypted form to getMaterialDetails. addShopCard instead passes key, user id, timestamp and
 * sign as separate arguments. The detail lookups show a loading indicator and close it on both
 * outcomes; on error the view gets no callback.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CodeMaterialsResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.FreeMaterialsResultBean;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.QRMaterialsDetailsView;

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

public class QRMaterialsDetailsPresenter extends BasePresenter<QRMaterialsDetailsView> {

    public QRMaterialsDetailsPresenter(Context context) {
        super(context);
    }

    /**
     * Runs the base attach first. If CommonUrl.type was left at another value it resets retrofit,
     * and it builds a client when none exists, so every request made after attach has a client.
     */
    @Override
    public void attachView(QRMaterialsDetailsView baseView) {
        super.attachView(baseView);
        if(CommonUrl.type!=1){
            CommonUrl.type=1;
            retrofit=null;
        }
        if (retrofit==null){
            retrofit=buildRetrofit();
        }
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {
    }

    /**
     * 报单物料详情
     */
    public void getQRMaterialsDetailsForBill(String sn,String packageId){
        showLoading();
        ApiService service= retrofit.create(ApiService.class);
        Map<String,Object> map=new HashMap<>();
        map.put("id",sn);
        map.put("key",Constant.key);
        map.put("packageId",packageId);
        // The store id comes from the logged-in account, so Constant.accountResult and its nested
        // data and store must already be loaded, or this chain throws NullPointerException.
        map.put("storeId",Constant.accountResult.getData().getStore().getId());
        map.put("timeStamp",DateUtils.getTimestamp()+"");
        // sign is computed over the map before sign itself is added, so validateParam covers id,
        // key, packageId, storeId and timeStamp. The whole map, sign included, is then encrypted
        // into the single argument.
        map.put("sign", CreateSignUtils.validateParam(map));
        Observable<ResponseBody> observable=service.getMaterialDetails(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(CodeMaterialsResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                dissLoading();
                CodeMaterialsResult bean=(CodeMaterialsResult) result;
                getView().getMaterialDetailSuccussForBill(bean);
            }

            @Override
            public void error(String error) {
                dissLoading();
            }
        });
    }
    /**
     * 获取物料详情
     */
    public void getQRMaterialsDetails(String sn,int flowDirection,String storeId){
        showLoading();
        ApiService service= retrofit.create(ApiService.class);
        Map<String,Object> map=new HashMap<>();
        map.put("id",sn);
        map.put("key",Constant.key);
        // If flowDirection is 21, the caller's storeId argument is used. Any other value, for
        // example 20, uses the logged-in account's own store id.
        if(flowDirection!=21){
            map.put("storeId",Constant.accountResult.getData().getStore().getId());
        }else{
            map.put("storeId",storeId);
        }
        map.put("timeStamp",DateUtils.getTimestamp()+"");
        map.put("sign", CreateSignUtils.validateParam(map));
        Observable<ResponseBody> observable=service.getMaterialDetails(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(FreeMaterialsResultBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                dissLoading();
                FreeMaterialsResultBean bean=(FreeMaterialsResultBean) result;
                getView().getMaterialDetailSuccuss(bean);
            }

            @Override
            public void error(String error) {
                dissLoading();
            }
        });
    }
    /**
     * 加入购物车
     */
    public void addShopCard(String itemId, String storeId, String skuId) {
        ApiService service = retrofit.create(ApiService.class);
        // The map is raw because it mixes Integer values (operType, num) with the String skuId.
        // Each call adds a quantity of 1.
        Map map = new HashMap<>();
        map.put("operType", 2);
        map.put("num", 1);
        map.put("skuId", skuId);
        Observable<ResponseBody> observable = service.addShopCard(Constant.key,Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                Active activeBean=(Active) result;
                getView().addShopCardSuccuss(activeBean);
            }

            @Override
            public void error(String error) {
                // Unlike the detail lookups, failure here is reported to the view so it can react.
                getView().addShopCardFail(error);
            }
        });
    }

}
