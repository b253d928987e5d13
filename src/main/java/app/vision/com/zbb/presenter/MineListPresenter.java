/*
 * Serves the message-centre screen: paged notice lists, buyer to-do lists, marking a to-do as read
 * and handled, and the total unread count. Each method builds a parameter map and encrypts it with
 * Encryption.mapEncrypt before calling the API through RetrofitClient. All but the unread count
 * also sign that map with MyNetUtils.getSignWithMap. Results go to IMineListView; only getHelpList
 * shows loading, and none of the error paths calls the view.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.HelpListResult;
import app.vision.com.zbb.bean.MsgCountBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IMineListView;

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

/**
 * 消息中心
 */
public class MineListPresenter extends BasePresenter<IMineListView> {
    public MineListPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * 获取消息列表
     *
     * @param current  页码
     */
    public void getHelpList(final int current) {
        // Loading is dismissed in both callbacks. current is the page number and size is
        // Constant.PAGESIZE, and both are sent as numbers here.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", Constant.PAGESIZE);


        // pushObj defaults to 1 and is switched on loginType: 2 gives 2, 3 gives 4, 99 gives 3,
        // and 1, 4 or any other type keep 1. For example, loginType 99 sends pushObj 3.
        int pushObj = 1;
        switch (Constant.loginType) {
            case 2:
                pushObj = 2;
                break;
            case 3:
                pushObj = 4;
                break;
            case 99:
                pushObj = 3;
                break;
        }
        map.put("pushObj", pushObj);
        // The sign covers current, size and pushObj, because all three are in the map before it is
        // computed.
        Observable<ResponseBody> observable = apiService.getHelpList(Constant.key,Constant.userId,""+DateUtils.getTimestamp(),MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(HelpListResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dissLoading();
                        HelpListResult result = (HelpListResult) data;
                        getView().getListSuccuss(result);
                    }

                    @Override
                    public void error(String err) {
                        dissLoading();
                    }
                });
    }

    /**
     * 获取代办消息采购商
     */
    public void getBuyerToDoList(final int current) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // The paging values are sent as strings here, unlike getHelpList, which sends them as
        // numbers; messageType is fixed at "3".
        map.put("size", Constant.PAGESIZE + "");
        map.put("current", current + "");
        map.put("messageType", "3");
        Observable<ResponseBody> observable = apiService.getBuyerToDoList(Constant.key,Constant.userId,""+DateUtils.getTimestamp(),MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(ToDoListResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        ToDoListResult result = (ToDoListResult) data;
                        getView().buyerToDoListSuccuss(result);
                    }

                    // Failures are dropped with no toast or callback, so the view keeps whatever
                    // list it already shows.
                    @Override
                    public void error(String err) {

                    }
                });
    }

    /**
     * 设置已读未读
     */
    public void getIsRead(final String id, final SupplierToDoBean toDoBean, final String message) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("isRead", "0");
        map.put("isDealwith", "1");
        Observable<ResponseBody> observable = apiService.setIsRead(Constant.key,Constant.userId,""+DateUtils.getTimestamp(),MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        Active result = (Active) data;
                        getView().isReadSuccuss(result, toDoBean, id, message);
                    }

                    @Override
                    public void error(String err) {

                    }
                });

    }


    /**
     * 获取未读消息数量
     */
    public void getTotalUnReadMsgNum() {
        // Sends an empty encrypted map with only key and userId; no timestamp or sign is passed
        // for this call.
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> map = new HashMap<>();
        Observable<ResponseBody> observable = apiService.getMsgAllCount(Constant.key,Constant.userId, Encryption.mapEncrypt(map));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(MsgCountBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        MsgCountBean bean = (MsgCountBean) data;
                        getView().getMsgCountSuccess(bean);
                    }

                    // A failure leaves the unread count unchanged, since nothing is reported to
                    // the view.
                    @Override
                    public void error(String err) {

                    }
                });
    }
}
