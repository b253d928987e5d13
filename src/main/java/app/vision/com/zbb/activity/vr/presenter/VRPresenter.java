/*
 * Loads a page of VR entries, and the viewing link of a single design, and reports both to an
 * attached VRView. As in the detail presenter, attachView forces the shared CommonUrl.type to 1
 * and rebuilds the inherited retrofit when it was different, so it must come before either
 * request. Each request builds a parameter map, signs and encrypts it, and sends the call through
 * RetrofitClient with the bean class the response is parsed into. The anonymous ResultListener
 * casts the result back and forwards it to the view, together with values captured from the call.
 */
package app.vision.com.zbb.activity.vr.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.vr.bean.VRBean;
import app.vision.com.zbb.activity.vr.bean.VRDetailsUrlBean;
import app.vision.com.zbb.activity.vr.view.VRView;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;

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

public class VRPresenter extends BasePresenter<VRView> {


    public VRPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(VRView view) {
        super.attachView(view);
        // The client is switched and rebuilt only when another setting left the static type
        // different; repeated attaches reuse the same client.
        if(CommonUrl.type!=1){
            CommonUrl.type=1;
            retrofit = null;
            retrofit = buildRetrofit();
        }

    }


    /**
     * 加载VR数据
     */
    public void getVRData(int start, final int requestType){

        ApiService apiService = retrofit.create(ApiService.class);
        Map mapParams = new HashMap();
        // The user id sent is the worker's appUid, falling back to the worker id when appUid is
        // empty.
        if(StringUtil.isEmpty(Constant.accountResult.getData().getWorker().getAppUid())){
            mapParams.put("userId",Constant.accountResult.getData().getWorker().getId());
        }else{
            mapParams.put("userId",Constant.accountResult.getData().getWorker().getAppUid());
        }
        // start comes from the caller, while the page size is always Constant.PAGESIZE.
        mapParams.put("start",start);
        mapParams.put("num",Constant.PAGESIZE);

        Observable<ResponseBody> resultObervable =apiService.getVRData(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(mapParams),Encryption.mapEncrypt(mapParams));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(VRBean.class)
                .structureObservable(resultObervable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        VRBean gsonBaseProtocol=(VRBean)result;
                        // requestType is returned unchanged so the view can tell which call this
                        // page answers.
                        getView().getVRDataSuccuss(gsonBaseProtocol,requestType);
                    }

                    @Override
                    public void error(String msg) {
                        dissLoading();
                        getView().getVRDataFail(msg);
                    }
                });
    }

    /**
     * 获取vr链接
     */
    public void getVRDetailsURL(String designID, final String vr_logo_url, final String vrTitle){
        // vr_logo_url and vrTitle are not sent to the server; they are final so that the success
        // listener can pass them back to the view along with the link.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map mapParams = new HashMap();
        mapParams.put("designId",designID);

        Observable<ResponseBody> resultObervable =apiService.getVRDetails(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(mapParams),Encryption.mapEncrypt(mapParams));
        RetrofitClient
                .client(mContext)
                .setRetrofit(retrofit)
                .setModel(VRDetailsUrlBean.class)
                .structureObservable(resultObervable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        VRDetailsUrlBean gsonBaseProtocol=(VRDetailsUrlBean)result;
                        getView().getVRUrlSuccuss(gsonBaseProtocol, vr_logo_url,vrTitle);

                    }

                    @Override
                    public void error(String msg) {
                        dissLoading();
                        // A failure here is shown as a toast rather than through a VRView
                        // callback, so the view is not told about it.
                        ToastUtils.show(msg);

                    }
                });
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

}
