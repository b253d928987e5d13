/*
 * Presenter for the decoration subsidy screen. Each public method builds a parameter map and
 * passes it, together with Constant.key, Constant.userId and the current timestamp, to one
 * ApiService call. It then runs the resulting observable through RetrofitClient with the bean
 * class to parse into. On success the parsed object is cast to that bean and handed to the
 * matching DecorationSubsidyView callback. Every request uses the inherited retrofit instance
 * prepared in attachView, so attachView has to run before any request method.
 */
package app.vision.com.zbb.activity.decorationSubsidy.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.decorationSubsidy.bean.InvoiceInfoBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyApplyInfo;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyApplyInfoBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyOrderBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyPolicyBean;
import app.vision.com.zbb.activity.decorationSubsidy.view.DecorationSubsidyView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ProductBean;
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

public class DecorationSubsidyPresenter extends BasePresenter<DecorationSubsidyView> {


    public DecorationSubsidyPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * Events from EventCenter are ignored by this presenter.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void attachView(DecorationSubsidyView view) {
        super.attachView(view);
        // CommonUrl.type is static state shared with other code. When it holds any value other
        // than 1, it is reset to 1 and the cached retrofit is dropped, so buildRetrofit runs again
        // after the change.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            if (retrofit != null) {
                retrofit = null;
            }
        }
        // This also covers the first attach, when no retrofit exists yet. The request methods call
        // retrofit.create directly and depend on this step.
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

    /**
     * Requests a list with the fixed parameters type 4 and limitSize 3. The loading indicator
     * stays up until either callback clears it, and on success the response parsed as ProductBean
     * goes to getListByTypeSuccuss.
     */
    public void getListByType(){
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> records = new HashMap<>();
        records.put("type", 4);
        records.put("limitSize", 3);
        // The sign and the encrypted value are both computed from the map as it is at this call,
        // so every key must be put before it. The timestamp becomes a string through concatenation
        // with "".
        Observable<ResponseBody> observable = apiService.getListByType(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(records), Encryption.mapEncrypt(records));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ProductBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                // dissLoading runs before the view callback, so the indicator is cleared even if
                // that callback throws.
                dissLoading();
                ProductBean productBean = (ProductBean) object;
                getView().getListByTypeSuccuss(productBean);
            }

            @Override
            public void error(String ex) {
                dissLoading();
            }
        });
    }


    /**
     * Fetches the subsidy policy with an empty parameter map, so the sign and the encrypted value
     * are computed from no entries. The result is parsed as SubsidyPolicyBean.
     */
    public void getSubsidyPolicy(int PAGE){
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        HashMap<String, Object> records = new HashMap<>();
        Observable<ResponseBody> observable = apiService.getSubsidyPolicy(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(records), Encryption.mapEncrypt(records));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(SubsidyPolicyBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                dissLoading();
                SubsidyPolicyBean subsidyPolicyBean = (SubsidyPolicyBean) object;
                getView().getSubsidyPolicySuccuss(subsidyPolicyBean);
            }

            @Override
            public void error(String ex) {
                dissLoading();
            }
        });
    }


    /**
     * Loads the stored application for one order id without showing a loading indicator. The error
     * callback is empty, so on failure the view receives no call at all.
     */
    public void getApplySubsidyInfo(String id){
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> orderRecords = new HashMap<>();
        orderRecords.put("id", id);
        Observable<ResponseBody> observable = apiService.getApplySubsidyInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(orderRecords), Encryption.mapEncrypt(orderRecords));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(SubsidyApplyInfoBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                SubsidyApplyInfoBean subsidyApplyinfoBean = (SubsidyApplyInfoBean) object;
                getView().getApplySubsidyInfoSuccuss(subsidyApplyinfoBean);
            }
            @Override
            public void error(String ex) { }
        });
    }

    /**
     * Sends one URL under the invoiceUrl key and returns the parsed InvoiceInfoBean to the view.
     * Like getApplySubsidyInfo, it shows no loading indicator and does nothing on error.
     */
    public void getInvoiceInfo(String url){
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> records = new HashMap<>();
        records.put("invoiceUrl", url);
        Observable<ResponseBody> observable = apiService.getInvoiceInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(records), Encryption.mapEncrypt(records));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(InvoiceInfoBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                InvoiceInfoBean infoBean = (InvoiceInfoBean) object;
                getView().getInvoiceInfoSuccuss(infoBean);
            }
            @Override
            public void error(String ex) {

            }
        });
    }

    /**
     * Requests one page of subsidy orders filtered by status. For example, status 1 and PAGE 2
     * send {status=1, current=2, size=Constant.PAGESIZE}.
     */
    public void getSubsidyOrder(int status, int PAGE, final int requestType){
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> records = new HashMap<>();
        records.put("status", status);
        records.put("current", PAGE);
        records.put("size", Constant.PAGESIZE);
        Observable<ResponseBody> observable = apiService.getSubsidyOrder(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(records), Encryption.mapEncrypt(records));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(SubsidyOrderBean.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                dissLoading();
                SubsidyOrderBean subsidyPolicyBean = (SubsidyOrderBean) object;
                // requestType is never sent to the server. It is captured by the anonymous
                // listener (hence final) and passed back unchanged, so the view can match the
                // response to the call that made it.
                getView().getSubsidyOrderSuccuss(subsidyPolicyBean, requestType);
            }

            @Override
            public void error(String ex) {
                dissLoading();
            }
        });
    }

    /**
     * Submits an application: the order id plus each listed field of subsidyApplyInfo goes into
     * one map before the sign and encryption are computed. subsidyApplyInfo must not be null,
     * because its getters are called before any request is made.
     */
    public void applySubsidy(String id, SubsidyApplyInfo subsidyApplyInfo){
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> records = new HashMap<>();
        records.put("id", id);
        records.put("name", subsidyApplyInfo.getName());
        records.put("mobile", subsidyApplyInfo.getMobile());
        records.put("idCard", subsidyApplyInfo.getIdCard());
        records.put("address", subsidyApplyInfo.getAddress());
        records.put("areaUrl", subsidyApplyInfo.getAreaUrl());
        records.put("unitUrl", subsidyApplyInfo.getUnitUrl());
        records.put("indoorUrl", subsidyApplyInfo.getIndoorUrl());
        records.put("invoiceUrl", subsidyApplyInfo.getInvoiceUrl());
        records.put("outboundOrderUrl", subsidyApplyInfo.getOutboundOrderUrl());
        records.put("toHouseUrl", subsidyApplyInfo.getToHouseUrl());
        records.put("payee", subsidyApplyInfo.getPayee());
        records.put("payer", subsidyApplyInfo.getPayer());
        records.put("invoiceAmount", subsidyApplyInfo.getInvoiceAmount());
        // Appends a midnight time so a day-only invoiceTime is sent as a date-time string. A null
        // invoiceTime would be sent as the text "null 00:00:00", because string concatenation
        // turns null into "null".
        records.put("invoiceTime", subsidyApplyInfo.getInvoiceTime() + " 00:00:00");
        Observable<ResponseBody> observable = apiService.applySubsidy(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(records), Encryption.mapEncrypt(records));
        // The submit response is parsed as Active and passed to applySubsidySuccuss after the
        // indicator is cleared.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                dissLoading();
                Active infoBean = (Active) object;
                getView().applySubsidySuccuss(infoBean);
            }
            @Override
            public void error(String ex) {
                dissLoading();
            }
        });
    }
}
