/*
 * Loads a store's details, certificates and team members for a CompanyView, and sends a
 * consultation count update. Each request goes through a signed and encrypted map sent via
 * ApiService. attachView switches the shared static CommonUrl.type to 1 and rebuilds the inherited
 * retrofit, and every request method uses that retrofit, so they belong after attachView. Each
 * request shows a loading indicator that both of its callbacks dismiss, and parsed results go to
 * the view's success callbacks.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CertificateListBean;
import app.vision.com.zbb.bean.CompanyDetailBean;
import app.vision.com.zbb.bean.TeamMemberListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.CompanyView;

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

public class CompanyPresenter extends BasePresenter<CompanyView> {

    public CompanyPresenter(Context context) {
        super(context);
    }

    @Override
    public void attachView(CompanyView v) {
        // The base attach runs first. Then a type other than 1 is reset to 1 and retrofit is
        // cleared, so the following check rebuilds it; a null retrofit is also built when the type
        // was already 1.
        super.attachView(v);
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }
    /**
     * The id argument is sent as storeId. On failure only the indicator is dismissed and the view
     * receives no callback, so it keeps whatever it showed before.
     */
    public void companyDetail(String id){
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", id);
        Observable<ResponseBody> observable = service.companyDetail(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(CompanyDetailBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                dissLoading();
                CompanyDetailBean entity = (CompanyDetailBean) result;
                getView().getDetailsSuccuss(entity);

            }

            @Override
            public void error(String msg) {
                dissLoading();
            }
        });
    }

    /**
     * Sends the id as storeId, like companyDetail, but here failure also reaches the view through
     * getCertificateListFaild.
     */
    public void getCertificateList(String id){
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", id);
        Observable<ResponseBody> observable = service.getCertificateList(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(CertificateListBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                dissLoading();
                CertificateListBean entity = (CertificateListBean) result;
                getView().getCertificateListSuccuss(entity);

            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().getCertificateListFaild(msg);
            }
        });
    }

    /**
     * Paged request: page is sent as current and the fixed Constant.PAGESIZE as size, so page 2
     * sends current 2 and the caller cannot choose the page size.
     */
    public void getTeamMemberList(int page,String id){
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", id);
        map.put("current", page);
        map.put("size", Constant.PAGESIZE);
        Observable<ResponseBody> observable = service.getTeamMemberList(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(TeamMemberListResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                dissLoading();
                TeamMemberListResult entity = (TeamMemberListResult) result;
                getView().getTeamMemberSuccuss(entity);

            }

            @Override
            public void error(String msg) {
                dissLoading();
                getView().getTeamMemberFaild(msg);
            }
        });
    }




    /**
     * Sends the id under the key id. The parsed Active result is not passed on, so both outcomes
     * only dismiss the loading indicator.
     */
    public void updConsultNum(String id) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        Observable<ResponseBody> observable = service.updConsultNum(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol result) {
                dissLoading();
            }

            @Override
            public void error(String msg) {
                dissLoading();
            }
        });
    }


    /**
     * EventCenter events are ignored.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
