/*
 * Serves the supplier to-do screen: a one-order probe of the order list, the buyer and supplier
 * to-do pages, marking a message read, deleting a to-do message and the unread message count.
 * Every request builds an ApiService from the inherited retrofit field. Unlike the purchase
 * presenter, attachView here does not build that client. No method shows a loading dialog. Only
 * getMyOrderListInfo passes an error to the view; the other error handlers are empty, so failures
 * there are silent.
 */
package supplier.presenter;

import android.content.Context;
import android.util.Log;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.MsgCountBean;
import app.vision.com.zbb.bean.getAllOrderListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

import supplier.bean.SupplierToDoBean;
import supplier.bean.ToDoListResult;
import supplier.view.SupplierToDoView;

public class SupplierToDoPresenter extends BasePresenter<SupplierToDoView> {


    public SupplierToDoPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void attachView(SupplierToDoView mvpView) {
        super.attachView(mvpView);

    }

    public void getMyOrderListInfo(String freash) {
        // This log line reads accountResult's worker, so calling the method before accountResult,
        // its data and its worker are set throws NullPointerException.
        Log.e("JobType","getMyOrderListInfo JobType:"+Constant.accountResult.getData().getWorker().getJobType());
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> param = new HashMap<>();
        // Asks for page 1 with a size of 1, so at most one order is requested. The values go out
        // as strings, not the ints the purchase presenter sends.
        param.put("orderStatus", "");
        param.put("size", "1");
        param.put("current", "1");
        Observable<ResponseBody> call = apiService.getOrderList(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(param), Encryption.mapEncrypt(param));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(getAllOrderListResult.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                getAllOrderListResult result = (getAllOrderListResult) model;
                getView().getOrderListSuccuss(result);
            }

            @Override
            public void error(String msg) {
                getView().getOrderListFail(msg);
            }
        });
    }

    //  设置已读
    public void getIsRead(String id, final SupplierToDoBean toDoBeans) {

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("isRead", "0");
        Observable<ResponseBody> call = apiService.setIsRead(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(param), Encryption.mapEncrypt(param));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                Active active = (Active) model;
                getView().isReadSuccuss(active, toDoBeans);
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    // 总仓待办
    public void getBuyerToDoList(String type, String workerid, int page) {
        // Only size, current and messageType "2" are sent. Page numbers and PAGESIZE are turned
        // into strings, and the result goes to buyerToDoListSuccuss.
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> param = new HashMap<>();
        param.put("size", Constant.PAGESIZE + "");
        param.put("current", page + "");
        param.put("messageType", "2");
        Observable<ResponseBody> call = apiService.getBuyerToDoList(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(param), Encryption.mapEncrypt(param));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ToDoListResult.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                ToDoListResult result = (ToDoListResult) model;
                getView().buyerToDoListSuccuss(result);
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    // 供应商待办
    public void getToDoList(String type, String workerid, int page) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> param = new HashMap<>();
        param.put("size", Constant.PAGESIZE + "");
        param.put("current", page + "");
        param.put("messageType", "2");
        Observable<ResponseBody> call = apiService.getToDoList(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(param), Encryption.mapEncrypt(param));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ToDoListResult.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                ToDoListResult result = (ToDoListResult) model;
                getView().toDoListSuccuss(result);
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    //  供应商删除
    public void deleteToDoMsg(String id) {
        // Unlike the other calls, key and timeStamp travel inside the map and the encrypted map is
        // the only argument; userId is not sent.
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("key", Constant.key);
        param.put("timeStamp", DateUtils.getTimestamp() + "");
        // The signature is computed from id, key and timeStamp, then stored in the same map. This
        // must come after the other puts and before encryption, or the sent sign would not cover
        // them.
        param.put("sign", CreateSignUtils.validateParam(param));
        Observable<ResponseBody> call = apiService.deleteTodoMsg(Encryption.mapEncrypt(param));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                Active active = (Active) model;
                getView().toDoDeleteSuccuss(active);
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    //获取未读数量
    public void getTotalUnReadMsgNum() {
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        // An empty map is encrypted and sent with key and userId only; there is no timestamp or
        // signature.
        Observable<ResponseBody> call = apiService.getMsgAllCount(Constant.key, Constant.userId, Encryption.mapEncrypt(hashMap));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(MsgCountBean.class).structureObservable(call).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol model) {
                MsgCountBean msgCountBean = (MsgCountBean) model;
                getView().getMsgCountSuccess(msgCountBean);
            }

            @Override
            public void error(String msg) {
            }
        });
    }


}
