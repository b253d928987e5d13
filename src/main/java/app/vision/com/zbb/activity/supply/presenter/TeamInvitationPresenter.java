/*
 * Saves a group invitation and loads one material's details for TeamInvitationView. Each method
 * shows a loading indicator, sends one request through RetrofitClient and hides the indicator in
 * its callbacks before it calls the view. saveInvitation signs the caller's map with
 * getSignWithMap. getMaterialDetailInfo builds its own map and uses getSign() without a map.
 */
package app.vision.com.zbb.activity.supply.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.supply.bean.InvitationResultBean;
import app.vision.com.zbb.activity.supply.view.TeamInvitationView;
import app.vision.com.zbb.bean.MaterialDetailResultBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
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

public class TeamInvitationPresenter extends BasePresenter<TeamInvitationView> {
    public TeamInvitationPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * 保存团邀请信息
     *
     * @param map
     */
    public void saveInvitation(Map<String, Object> map) {
        showLoading();
        // The caller's map is both signed and encrypted, so it must already hold every field the
        // save needs.
        Observable<ResponseBody> observable = retrofit.create(ApiService.class)
                .saveInvitation(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(InvitationResultBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                // The indicator is hidden before the view is called, which is the reverse of the
                // order in NewArrivalPresenter.
                dissLoading();
                InvitationResultBean resultBean = (InvitationResultBean) baseProtocol;
                getView().saveSuccess(resultBean);
            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().saveFaild(msg);
            }
        });
    }

    /**
     * 获取物料详情
     */
    public void getMaterialDetailInfo(String materialsId, int entranceType, String skuId, String activityId) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map map = new HashMap<String, Object>();
        // Besides the values passed as call arguments, the encrypted map repeats the user id, the
        // access key and a timestamp. That timestamp comes from its own DateUtils.getTimestamp
        // call.
        map.put("userId", Constant.userId);
        map.put("accessToken", Constant.key);
        map.put("timestamp", DateUtils.getTimestamp() + "");
        map.put("materialsId", materialsId);
        // An entranceType of 0 leaves the key out of the map: 0 sends no entranceType, while 3
        // sends entranceType:3.
        if (entranceType != 0) {
            map.put("entranceType", entranceType);
        }
        // skuId and activityId are put even when they are null.
        map.put("skuId", skuId);
        map.put("activityId", activityId);
        Observable<ResponseBody> observable = apiService.getMaterialDetailInfo(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(MaterialDetailResultBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol baseProtocol) {
                dissLoading();
                MaterialDetailResultBean materialDetailResultBean = (MaterialDetailResultBean) baseProtocol;
                getView().getMaterialSuccuss(materialDetailResultBean);

            }

            // On error the indicator is hidden, but the view is not notified.
            @Override
            public void error(String msg) {
                dissLoading();
            }
        });
    }


}
