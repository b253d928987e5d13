/*
 * Backs the screen that adds materials to a purchase order: getMaterialSkuInfo pages through
 * material SKUs filtered by name and merchant, and addMaterials attaches one SKU to an order.
 * attachView must run before either call, because it picks the CommonUrl.type value from the
 * activity's static REQUEST_URL and builds the retrofit that both methods use. Each request puts
 * its parameters in a map that is both signed and encrypted, then hands the parsed bean back
 * through the attached view.
 */
package supplier.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;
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

import supplier.activity.AddPurchaseMaterailsActivity;
import supplier.view.AddPurchaseMaterailsView;

public class AddPurchaseMaterailsPresenter extends BasePresenter<AddPurchaseMaterailsView> {
    public AddPurchaseMaterailsPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(AddPurchaseMaterailsView addPurchaseMaterailsView) {
        super.attachView(addPurchaseMaterailsView);
        // REQUEST_URL 1 selects type 1 and 2 selects type 3; any other value leaves the shared
        // static type as it is. Clearing retrofit when the type changes makes the null check below
        // build a new one, so a client built for the old type is not reused.
        if (AddPurchaseMaterailsActivity.REQUEST_URL==1){
            if (CommonUrl.type!=1){
                CommonUrl.type=1;
                retrofit=null;
            }
        }else  if (AddPurchaseMaterailsActivity.REQUEST_URL==2){
            if (CommonUrl.type!=3){
                CommonUrl.type=3;
                retrofit=null;
            }
        }
        if (retrofit==null){
            retrofit=buildRetrofit();
        }
    }


    /**
     * @describe 获取商品列表的信息
     * @param materialsName
     * @param merchantId
     */
    public void getMaterialSkuInfo(int current,String materialsName,String merchantId,String storeId,final int requestType){
        ApiService service = retrofit.create(ApiService.class);
        // Every entry must be in the map before getSignWithMap and mapEncrypt read it, since the
        // signature and the encrypted payload are both built from this same map.
        Map<String, Object> map=new HashMap<>();
        map.put("current",current);
        map.put("size", Constant.PAGESIZE);
        map.put("materialsName",materialsName);
        map.put("merchantId",merchantId);
        Observable<ResponseBody> observable=service.getMaterialSkuInfo(Constant.key,Constant.userId,DateUtils.getTimestamp()+"",
                MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(MaterialsResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol obj) {  //成功
                        MaterialsResultBean baseInfo=(MaterialsResultBean) obj;
                        // requestType is passed back unchanged so the view can tell which call
                        // this result answers; a failed request does not reach the view.
                        getView().getMaterialSuccuss(baseInfo,requestType);
                    }

                    @Override
                    public void error(String failMsg) {  //失败
                    }
                });
    }

    /**
     * @describe 添加商品
     * @param orderId
     * @param skuId
     */
    public void addMaterials(String orderId,String skuId){
        // The loading indicator opened here is closed in both callbacks, before the view is told
        // of success or failure.
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map=new HashMap<>();
        map.put("orderId",orderId);
        map.put("skuId",skuId);
        Observable<ResponseBody> observable=service.addGysMaterials(Constant.key,Constant.userId,DateUtils.getTimestamp()+"",
                MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol obj) {  //成功
                        dissLoading();
                        Active baseInfo=(Active) obj;
                        getView().addMaterialsSuccuss(baseInfo);
                    }
                    @Override
                    public void error(String failMsg) {  //失败
                        dissLoading();
                        getView().addMaterialsFail(failMsg);
                    }
                });
    }


    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
