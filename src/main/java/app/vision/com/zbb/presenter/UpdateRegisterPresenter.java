/*
 * Sends registration and certification data to the server and reports the outcome to
 * IUpdateRegisterView. saveCompletionData and registeServiceLast build their request maps from a
 * RegisterUtils holder and add some keys only when their values are present. registeBrandLast and
 * submitData take a ready-made map instead. Each method encrypts its map with
 * Encryption.mapEncrypt, has RetrofitClient parse the reply as Active, and calls saveSuccuss on
 * success. registeBrandLast and submitData also show a loading indicator, which both of their
 * callbacks hide.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.RegisterUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.view.IUpdateRegisterView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class UpdateRegisterPresenter extends BasePresenter<IUpdateRegisterView>{

    public UpdateRegisterPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter center) {

    }

    /**
     * Success and error both reach the view; no loading indicator is involved. type is sent as its
     * string form.
     */
    public void saveCompletionData(String openId, String authLoginType, String id, RegisterUtils registerUtils, int type) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String,Object> parameter = new HashMap<>();
        // openId and authLoginType are added together or not at all; with an empty openId neither
        // key is sent.
        if(!StringUtil.isEmpty(openId)){
            parameter.put("openId",openId);
            parameter.put("authLoginType",authLoginType);
        }
        parameter.put("id",id);
        // An empty company name falls back to the contact name; for example, comName "" with
        // contacts "A" sends comName "A".
        if(StringUtil.isEmpty(registerUtils.getComName())){
            parameter.put("comName", registerUtils.getContacts());
        }else {
            parameter.put("comName", registerUtils.getComName());
        }
        parameter.put("comAddress",registerUtils.getComAddress());
        parameter.put("contacts",registerUtils.getContacts());
        parameter.put("licenseUrl",registerUtils.getLicenseUrl());
        parameter.put("storeLogo",registerUtils.getStoreLogo());
        parameter.put("setUpTime",registerUtils.getSetUpTime());
        parameter.put("size",registerUtils.getSize());
        parameter.put("output",registerUtils.getOutput());
        // The two ID-card image URLs are left out of the map when empty rather than sent as blank
        // values.
        if(!StringUtil.isEmpty(registerUtils.getIdcardpicUrlF())){
            parameter.put("idcardpicUrlF",registerUtils.getIdcardpicUrlF());
        }
        if(!StringUtil.isEmpty(registerUtils.getIdcardpicUrlB())){
            parameter.put("idcardpicUrlB",registerUtils.getIdcardpicUrlB());
        }
        parameter.put("practitionersTime",registerUtils.getPractitionersTime());
        // type goes out as text, so 2 becomes "2", and isCheck is fixed at "3" for every call.
        parameter.put("type",type+"");
        parameter.put("isCheck","3");
        parameter.put("idcardNo", registerUtils.getIdcardNo());
        // No timestamp or signature is added here; the encrypted map is the whole request.
        Observable<ResponseBody> observable = apiService.registe(Encryption.mapEncrypt(parameter));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        // The parsed Active is not passed on; the view gets the no-argument
                        // saveSuccuss.
                        getView().saveSuccuss();
                    }

                    @Override
                    public void error(String msg) {
                    }
                });
    }

    public void registeServiceLast(String id, RegisterUtils registerUtils) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String,Object> parameter = new HashMap<>();
        parameter.put("id",id);
        // The person's name is read from the same comName field that holds the company name in
        // saveCompletionData.
        parameter.put("name", registerUtils.getComName());
        parameter.put("sex", registerUtils.getSex());
        parameter.put("idCard", registerUtils.getIdcardNo());
        parameter.put("workingYears", registerUtils.getWorkingYears());
        parameter.put("individualLabels", registerUtils.getIndividualLabels());
        // Unlike the other optional checks, this calls String.isEmpty directly, so licenseUrl must
        // be non-null; an empty one leaves relatedQualifications out.
        if(!registerUtils.getLicenseUrl().isEmpty()){
            parameter.put("relatedQualifications", registerUtils.getLicenseUrl());
        }
        parameter.put("headUrl",registerUtils.getStoreLogo());
        // Both ID-card image URLs are always put here, even when empty, unlike in
        // saveCompletionData.
        parameter.put("idcardpicUrlF",registerUtils.getIdcardpicUrlF());
        parameter.put("idcardpicUrlB",registerUtils.getIdcardpicUrlB());
        // workType, designType and designStyle are each sent only when non-empty.
        if(!StringUtil.isEmpty(registerUtils.getWorkType())){
            parameter.put("workType",registerUtils.getWorkType());
        }
        if(!StringUtil.isEmpty(registerUtils.getDesignType())){
            parameter.put("designType",registerUtils.getDesignType());
        }
        if(!StringUtil.isEmpty(registerUtils.getDesignStyle())){
            parameter.put("designStyle",registerUtils.getDesignStyle());
        }
        Observable<ResponseBody> observable = apiService.registeServiceLast(Encryption.mapEncrypt(parameter));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        getView().saveSuccuss();
                    }

                    @Override
                    public void error(String msg) {
                        // Failures pass their message string to saveFail.
                        getView().saveFail(msg);
                    }
                });
    }

    public void registeBrandLast(Map<String, Object> map) {
        // The loading indicator shown here is hidden in both callbacks.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        // The caller builds the whole map; this method only encrypts it and posts it to the same
        // registeServiceLast endpoint used above.
        Observable<ResponseBody> observable = apiService.registeServiceLast(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        getView().saveSuccuss();
                    }

                    @Override
                    public void error(String msg) {
                        // On failure the indicator is hidden, but the view gets no callback.
                        dissLoading();
                    }
                });
    }

    public void submitData(Map<String, Object> map) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.authSubmitNew(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        // Here the parsed Active is handed to the view through the saveSuccuss
                        // overload that takes it, unlike in the other methods.
                        Active active = (Active) result;
                        getView().saveSuccuss(active);
                    }

                    @Override
                    public void error(String msg) {
                        // The indicator is hidden before the view is told of the failure.
                        dissLoading();
                        getView().saveFail(msg);
                    }
                });
    }
}
