/*
 * Sends edits for a purchase order's materials and status changes for a demand order's purchase
 * node, both against CommonUrl.type 3, which attachView sets before building retrofit. Each call
 * shows the loading indicator, signs and encrypts its parameter map, and closes the indicator in
 * both callbacks before reporting success or failure to the view.
 */
package supplier.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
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

import supplier.view.SeePurchaseOrderMaterialsView;

public class SeePurchaseOrderMaterialsPresenter extends BasePresenter<SeePurchaseOrderMaterialsView> {
    public SeePurchaseOrderMaterialsPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(SeePurchaseOrderMaterialsView seePurchaseOrderMaterialsView) {
        super.attachView(seePurchaseOrderMaterialsView);
        // Type 3 is forced regardless of what another presenter left in the shared static field;
        // retrofit is dropped only when the value actually changes.
        if (CommonUrl.type!=3){
            CommonUrl.type=3;
            retrofit=null;
        }
        if (retrofit==null){
            retrofit=buildRetrofit();
        }
    }

    /**
     * @describe  修改商品信息
     *  orderDataId  采购单商品id
     *    orderId       采购单id
     *    num    数量
     *    size   尺寸
     *    waveDot    波点
     *    texture    纹理
     */
    public void updateMaterialsInfo(String orderDataId,String orderId,String num,String size,String waveDot ,String texture,String remarks){
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map=new HashMap<>();
        // The server keys differ from the parameter names: size is sent as remarks, waveDot as
        // remarks2 and texture as remarks3. All entries must be in place before the map is signed
        // and encrypted below.
        map.put("orderDataId",orderDataId);
        map.put("num",num);
        map.put("remarks",size);
        map.put("remarks2",waveDot);
        map.put("remarks3",texture);
        map.put("orderId",orderId);

        Observable<ResponseBody> observable=service.updateGysMaterials(Constant.key,Constant.userId,DateUtils.getTimestamp()+"",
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
                        getView().updateMaterialsSuccuss(baseInfo);
                    }
                    @Override
                    public void error(String failMsg) {  //失败
                        dissLoading();
                        // On failure the server's message is passed to the view as it arrives.
                        getView().updateMaterialsFail(failMsg);
                    }
                });

    }

    /**
     * @describe 修改需求单采购节点的状态接口
     */
    public void updateServiceOrderNodeData(String id,String status,String fileUrls){
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map=new HashMap<>();
        // id, status and fileUrls are sent exactly as passed, with no null or empty checks.
        map.put("id",id);
        map.put("status",status);
        map.put("fileUrls",fileUrls);
        Observable<ResponseBody> observable=service.updateServiceOrderNodeData(Constant.key,Constant.userId,DateUtils.getTimestamp()+"",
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
                        // The status that was sent is handed back with the result, so the view
                        // knows which state the node moved to.
                        getView().updateNodesSuccuss(baseInfo,status);
                    }
                    @Override
                    public void error(String failMsg) {  //失败
                        dissLoading();
                        getView().updateNodesFail(failMsg);
                    }
                });
    }


    /**
     * Events delivered through EventCenter are ignored here.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
