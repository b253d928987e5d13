/*
 * Loads the list of groups for the current user and passes its records to GroupsInvitationView.
 * getGroup adds the user id to the caller's map and sends the map encrypted through
 * ApiService.getGroups. On success the view gets the records, or a failure with an empty message
 * when the response has no data. On error it gets the failure message.
 */
package app.vision.com.zbb.activity.supply.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.supply.bean.ResuleGroupsBean;
import app.vision.com.zbb.activity.supply.view.GroupsInvitationView;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.RetrofitClient;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class GroupsPresenter extends BasePresenter<GroupsInvitationView> {

    public GroupsPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    public void getGroup(Map<String ,Object> map){

        ApiService apiService = retrofit.create(ApiService.class);
        // Writes into the caller's map, so the map must be mutable. A map that rejects put, such
        // as one from Collections.unmodifiableMap, throws UnsupportedOperationException here.
        map.put("userId",Constant.userId);
        Observable<ResponseBody> observable = apiService.getGroups(Constant.key,Constant.userId,Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ResuleGroupsBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol bean) {
                ResuleGroupsBean resultBean = (ResuleGroupsBean) bean;
                // A reply whose data is null counts as a failure and is reported with an empty
                // message rather than an empty list.
                if (resultBean.getData()!=null){
                    getView().getGroupSuccess(resultBean.getData().getRecords());
                }else {
                    getView().getGroupFail("");
                }
            }

            @Override
            public void error(String msg) {
                // Here the view is called directly, without the getView() null check that
                // GroupInvitationListPresenter uses.
                getView().getGroupFail(msg);
            }
        });

    }
}
