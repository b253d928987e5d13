/*
 * Loads one page of purchase orders for the list screen, shaping the query by the signed-in role
 * in Constant.loginType and by the requested state. attachView must run first to set
 * CommonUrl.type to 1 and build the retrofit that getMsgPurchaseOrder uses. The result goes back
 * through the view together with the caller's requestType.
 */
package supplier.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.vision.com.zbb.activity.NewLoginActivity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.SharedUtils;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.CommonUrl;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ActivityCollector;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

import supplier.bean.PurchaseOrderBean;
import supplier.view.PurchaseOrderView;

public class PurchaseOrderPresenter extends BasePresenter<PurchaseOrderView> {
    public PurchaseOrderPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(PurchaseOrderView purchaseOrderView) {
        super.attachView(purchaseOrderView);
        if (CommonUrl.type!=1){
            CommonUrl.type=1;
            retrofit=null;
        }
        if (retrofit==null){
            retrofit=buildRetrofit();
        }
    }

    /**
     * @describe 根据状态获取采购单列表的信息
     * @param purchaseState
     * @param purchaseType
     * @param keyWord
     * @param current
     * @param requestType
     */
    public void getMsgPurchaseOrder(String purchaseState,String purchaseType,String storeId,String keyWord, int current, final int requestType){
        // Turning null into an empty string lets the equals checks below run without a
        // NullPointerException; an empty state then takes each else branch.
        if (purchaseState==null){
            purchaseState="";
        }
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map=new HashMap<>();
        map.put("orderStatusStr",purchaseType);
        map.put("keyWord",keyWord);
        map.put("current",current);
        map.put("size", Constant.PAGESIZE);
       // Which of merchantId, workerId and storeId are sent depends on the role; for a loginType
       // other than 2, 3 or 4 none of them is added. For loginType 2 the merchant id is the
       // supplier's own id, and storeId is sent as workerId unless the state is "3".
       if (Constant.loginType==2){  //供应商登录
            if (purchaseState.equals("3")){
                map.put("merchantId", Constant.gysLoginBean.getId());
                map.put("workerId", "");
            }else {
                map.put("merchantId", Constant.gysLoginBean.getId());
                map.put("workerId", TextUtils.isEmpty(storeId) ? "" :storeId);
            }
        }else if (Constant.loginType==3){
           if (purchaseState.equals("3")){
               map.put("merchantId", "");
               map.put("workerId", TextUtils.isEmpty(storeId) ? "" :storeId);
           }else  if (purchaseState.equals("2")){
               map.put("merchantId", TextUtils.isEmpty(storeId) ? "" :storeId);
               map.put("workerId","");
           }else {
               map.put("merchantId", "");
               map.put("workerId",TextUtils.isEmpty(storeId) ? "" :storeId);
           }
           // When the role data is missing, the session is torn down, the login screen is opened,
           // and the method returns before any request is sent.
           if (Constant.fzUserBean==null || Constant.fzUserBean==null){
                //登录异常
                Toast.makeText(mContext, "登录信息失效，请重新登录", Toast.LENGTH_SHORT).show();
                ActivityCollector.finishAll();
                SharedUtils.init(mContext,"loginType");
                SharedUtils.put("isLogin",false);
                Constant.accountResult=null;
                BaseUtils.with(mContext).into(NewLoginActivity.class);
                return;
            }

        }else if (Constant.loginType==4){  //工长登录
            // Example: state "3" sends empty merchantId and storeId; otherwise the passed storeId
            // becomes merchantId ("" when null) and storeId is the account's own store id.
            if (purchaseState.equals("3")){
                map.put("merchantId", "");
                map.put("storeId", "");
            }else {
                if (storeId==null){
                    map.put("merchantId", "");
                }else {
                    map.put("merchantId", storeId);
                }
                // These reads expect Constant.accountResult with its store and worker to be
                // loaded; a null anywhere in the chain throws.
                map.put("storeId", Constant.accountResult.getData().getStore().getId());
            }
            // A worker whose jobType is 999 sends an empty workerId; any other worker sends their
            // own id.
            if (Constant.accountResult.getData().getWorker().getJobType()==999){
                map.put("workerId", "");
            }else {
                map.put("workerId", Constant.accountResult.getData().getWorker().getId());
            }

        }


        Observable<ResponseBody> observable=service.getFzPurchaseOrder(Constant.key,Constant.userId,DateUtils.getTimestamp()+"",
                MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(PurchaseOrderBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol obj) {  //成功
                        PurchaseOrderBean baseInfo=(PurchaseOrderBean) obj;
                        getView().getPurchaseOrderSuccuss(baseInfo,requestType);
                    }

                    @Override
                    public void error(String failMsg) {  //失败
                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
