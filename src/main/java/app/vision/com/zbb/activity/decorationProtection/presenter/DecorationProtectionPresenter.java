/*
 * Sends decoration-protection requests for a DecorationProtectionView: one submits a complaint
 * record, the other fetches a page of records filtered by dealState. Both build a parameter map
 * and send Constant.key, Constant.userId, the current timestamp, MyNetUtils.getSignWithMap of the
 * map and Encryption.mapEncrypt of the map through an ApiService call. RetrofitClient then parses
 * the body into the model it was given and hands it back through a ResultListener. attachView
 * builds the retrofit instance both requests use when it is null.
 */
package app.vision.com.zbb.activity.decorationProtection.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.decorationProtection.bean.DecorationProtectionBean;
import app.vision.com.zbb.activity.decorationProtection.view.DecorationProtectionView;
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

public class DecorationProtectionPresenter extends BasePresenter<DecorationProtectionView> {
    public DecorationProtectionPresenter(Context context) {
        super(context);
    }


    /**
     * 提交投诉
     */
    public void saveDecoratProtection(DecorationProtectionBean.RecordDataBean recordData) {

        // The loading indicator shown here is dismissed in both the success and the error
        // callback.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);

        // Only these four fields of recordData are sent. The same map feeds both the signature and
        // the encrypted payload, so a new field must be put in the map before both calls.
        Map<String, Object> map = new HashMap<>();
        map.put("problemType", recordData.getProblemType());
        map.put("complaintObject", recordData.getComplaintObject());
        map.put("problemDescription", recordData.getProblemDescription());
        map.put("problemPicUrl", recordData.getProblemPicUrl());

        Observable<ResponseBody> ob = apiService.addDecoratProtection(Constant.key
                , Constant.userId
                , "" + DateUtils.getTimestamp()
                , MyNetUtils.getSignWithMap(map)
                , Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext).
                setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(ob)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol base) {
                        // The cast holds because setModel(Active.class) told RetrofitClient which
                        // type to parse the body into.
                        Active bean = (Active) base;
                        getView().submitDecoratProtectionSuccuss(bean);
                        dissLoading();
                    }

                    @Override
                    public void error(String s) {
                        // On failure the message string is shown as a toast, and the view callback
                        // is not called.
                        showToast(s);
                        dissLoading();
                    }
                });
    }


    /**
     * 获取订单列表
     */
    public void getOrderList(int dealState, String searchContent
            , int pageNo, int type) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);

        Map<String, Object> map = new HashMap<>();
        // pageNo goes out as current, with Constant.PAGESIZE as size.
        map.put("dealState", dealState);
        map.put("current", pageNo);
        map.put("size", Constant.PAGESIZE);
        Observable<ResponseBody> ob = apiService.getDecoratProtection(Constant.key
                , Constant.userId
                , "" + DateUtils.getTimestamp()
                , MyNetUtils.getSignWithMap(map)
                , Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext).
                setRetrofit(retrofit)
                .setModel(DecorationProtectionBean.class)
                .structureObservable(ob)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol base) {
                        // type is passed back unchanged, so the view can tell which request this
                        // page answers.
                        dissLoading();
                        DecorationProtectionBean resultsBean = (DecorationProtectionBean) base;
                        getView().getDecoratProtectionSuccuss(resultsBean, type);
                    }

                    @Override
                    public void error(String s) {
                        // Errors only dismiss the loading indicator: no toast is shown and the
                        // view gets no callback.
                        dissLoading();
                    }
                });
    }


    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }


    @Override
    public void attachView(DecorationProtectionView view) {
        super.attachView(view);
        // CommonUrl.type is static and shared. When it differs from 1 it is set to 1 and the
        // cached retrofit is dropped, so the null check below rebuilds it after the switch rather
        // than reusing one made under the other type.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }

        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }
}
