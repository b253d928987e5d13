/*
 * Requests two paged lists from the server and reports each outcome to a MemberbenefitsView. Each
 * method builds a parameter map and encrypts it with Encryption.mapEncrypt, then sends it with
 * Constant.key, Constant.userId and the "APP" marker through ApiService. RetrofitClient parses the
 * reply into the given model class. The listener passes a result that has data to the view's
 * success callback, and turns both a null data payload and a transport error into the matching
 * failure callback.
 */
package app.vision.com.zbb.activity.memberbenefits.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.memberbenefits.view.MemberbenefitsView;
import app.vision.com.zbb.bean.ActivitiesResultBean;
import app.vision.com.zbb.bean.MemberProductListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.RetrofitClient;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class MemberbenefitsPresenter extends BasePresenter<MemberbenefitsView> {

    public MemberbenefitsPresenter(Context context) {
        super(context);

    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * * 获取营销活动
     **/
    public void getjcdMarketingActivities( int index) {
        // index is passed through as the page counter, so getjcdMarketingActivities(3) sends
        // current=3 with size "10"; status and openStatus are fixed filters sent as strings.
        Map<String, Object> params = new HashMap<>();
        params.put("status", "2");
        params.put("openStatus", "2");
        params.put("current", index);
        params.put("size", "10");


        Observable<ResponseBody> mObservable = retrofit.create(ApiService.class).getjcdMarketingActivities(Constant.key, Constant.userId,
                "APP", Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ActivitiesResultBean.class)
                .structureObservable(mObservable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol response) {
                        // The cast holds because setModel named ActivitiesResultBean above; a
                        // reply with null data is reported as a failure with an empty message, so
                        // the view must cope with an empty error string.
                        ActivitiesResultBean homePageListResult = (ActivitiesResultBean) response;
                        if (homePageListResult.getData() != null) {
                            getView().getActivitiesListSuccess(homePageListResult);
                        } else {
                            getView().getActivitiesListFaild("");
                        }
                    }

                    @Override
                    public void error(String errorMsg) {
                        getView().getActivitiesListFaild(errorMsg);
                    }
                });
    }


    /** 获取会员营销活动素材 */
    public void getMarketMaterialsPage(int index){
        Map<String, Object> params = new HashMap<>();
        params.put("current", index);
        params.put("size", "10");
        // Unlike the activities call, this request pins a fixed marketId, so only index changes
        // between calls.
        params.put("marketId", "8365d861b394bedfe0966eaecc739018");

        Observable<ResponseBody> mObservable = retrofit.create(ApiService.class).getMarketMaterialsPage(Constant.key, Constant.userId,
                "APP", Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(MemberProductListResult.class)
                .structureObservable(mObservable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol response) {
                        // Same shape as the activities handler: MemberProductListResult matches
                        // setModel, and null data goes to getMemberProductListFaild with an empty
                        // message.
                        MemberProductListResult goodsListResult = (MemberProductListResult) response;
                        if (goodsListResult.getData() != null) {
                            getView().getMemberProductListSuccess(goodsListResult);
                        } else {
                            getView().getMemberProductListFaild("");
                        }
                    }

                    @Override
                    public void error(String errorMsg) {
                        getView().getMemberProductListFaild(errorMsg);
                    }
                });
    }

}
