/*
 * Drives the registration screens: it loads province and city lists, requests SMS codes, looks up
 * operators by area, and submits several variants of the registration form, handing each parsed
 * reply to an IRegisterView. Each request builds a parameter map, passes it through
 * Encryption.mapEncrypt into an ApiService call, and lets RetrofitClient parse the ResponseBody
 * into the class given to setModel before calling a ResultListener. All methods share the retrofit
 * field that attachView prepares, so attachView must run before any request. Most failures become
 * a toast, while SMS-code failures go to the view.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.NewRegisterResult;
import app.vision.com.zbb.bean.OperatorBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IRegisterView;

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

public class RegisterPresenter extends BasePresenter<IRegisterView>{
    public RegisterPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
    /**
     * CommonUrl.type is static and shared with other presenters. When another screen left it at a
     * different value, the flag is set back to 1 and buildRetrofit is called only after that
     * change. When the flag is already 1, the current retrofit is kept as is. Every request method
     * below calls retrofit.create, so each one depends on this having run.
     */
    @Override
    public void attachView(IRegisterView view) {
        super.attachView(view);
        if(CommonUrl.type!=1){
            CommonUrl.type=1;
            retrofit=null;
            retrofit=buildRetrofit();
        }
    }

    /**
     * Sends an empty parameter map through Encryption.mapEncrypt, so the request carries no
     * filters. The loading indicator is dismissed on both success and failure, and success passes
     * the CityResultBean to getProviceSuccuss.
     */
    public void getProviceListResult() {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        Observable<ResponseBody> observable = apiService.getProviceListResult(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(CityResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dissLoading();
                        // The cast holds because setModel(CityResultBean.class) tells
                        // RetrofitClient which type to parse into; changing one without the other
                        // throws ClassCastException here.
                        CityResultBean result = (CityResultBean) data;
                        getView().getProviceSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                        ToastUtils.show(error);
                    }
                });
    }

    /**
     * The province id goes to getCity2ListResult as a plain argument, not in an encrypted map. The
     * reply uses the same CityResultBean model as the province list but is routed to
     * getCitySuccuss.
     */
    public void getCityList(String proviceId) {
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        Observable<ResponseBody> observable = apiService.getCity2ListResult(proviceId);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(CityResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        dissLoading();
                        CityResultBean result = (CityResultBean) data;
                        getView().getCitySuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                        ToastUtils.show(error);
                    }
                });
    }

    /**
     * Third-party-login variant with contacts. The agreement checkbox is its only check. id,
     * openId and authLoginType are sent only when openId is non-empty, so an ordinary sign-up
     * omits all three keys. It always sends contacts, flag 2 and isCheck 3, and unlike the
     * province and city loaders it shows no loading indicator.
     */
    public void register(String id, String openId, String authLoginType, String contacts, int storeType, int type, String companyName, String userPsd, String registerCode, String phoneReg, String invitationCode, String province, String city, String county, String substationId, boolean cbIsEnabled) {
        // Returning before retrofit.create means nothing is sent while the box is unticked; the
        // user only sees a toast.
        if (!cbIsEnabled) {
            ToastUtils.show("请同意并勾选住保保服务协议");
            return;
        }
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        if (!StringUtil.isEmpty(openId)) {
            map.put("id", id);
            map.put("openId", openId);
            map.put("authLoginType", authLoginType);
        }
        map.put("contacts", contacts);
        map.put("flag", 2);
        map.put("isCheck", 3);
        map.put("type", type);
        map.put("storeType", storeType);
        map.put("mobile", phoneReg);
        // An empty invitation code leaves refereePhone out of the map entirely rather than sending
        // an empty string.
        if (!StringUtil.isEmpty(invitationCode)) {
            map.put("refereePhone", invitationCode);
        }
        map.put("userName", companyName);
        // Only the value returned by CreateSignUtils.passWord goes into the map, never userPsd
        // itself.
        map.put("password", CreateSignUtils.passWord(userPsd));
        map.put("provinceId", province);//省id
        map.put("cityId", city);
        map.put("districtId", county);
        map.put("citySubstation", substationId);
        // Unlike getSMSCode, no key, userId, timestamp or signature goes with this call; the
        // encrypted map is its only argument.
        Observable<ResponseBody> observable = apiService.registe(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(NewRegisterResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {

                        NewRegisterResult result = (NewRegisterResult) data;
                        getView().registerSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        ToastUtils.show(error);
                    }
                });
    }

    /**
     * Same flow as the variant above but without id and contacts. An openId adds only openId and
     * authLoginType, and the form is sent with flag 2 and isCheck 4 instead of 3. Java picks this
     * overload by its 14-parameter signature, so callers must keep exactly this argument order.
     */
    public void register(String openId, String authLoginType, int storeType, int type, String companyName, String userPsd, String registerCode, String phoneReg, String invitationCode, String province, String city, String county, String substationId, boolean cbIsEnabled) {
        if (!cbIsEnabled) {
            ToastUtils.show("请同意并勾选住保保服务协议");
            return;
        }
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        if (!StringUtil.isEmpty(openId)) {
            map.put("openId", openId);
            map.put("authLoginType", authLoginType);
        }
        map.put("flag", 2);
        map.put("isCheck", 4);
        map.put("type", type);
        map.put("storeType", storeType);
        map.put("mobile", phoneReg);
        if (!StringUtil.isEmpty(invitationCode)) {
            map.put("refereePhone", invitationCode);
        }
        map.put("userName", companyName);
        map.put("password", CreateSignUtils.passWord(userPsd));
        map.put("provinceId", province);//省id
        map.put("cityId", city);
        map.put("districtId", county);
        map.put("citySubstation", substationId);
        Observable<ResponseBody> observable = apiService.registe(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(NewRegisterResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {

                        NewRegisterResult result = (NewRegisterResult) data;
                        getView().registerSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        ToastUtils.show(error);
                    }
                });
    }

    /**
     * SMS-verified variant. Checks run in the order code empty, code length, agreement, so a user
     * with an empty code and an unticked box sees only the empty-code toast. The code is sent as
     * validateCode, and no flag key is sent.
     */
    public void register(String id, String contacts, int storeType, int type, String companyName, String userPsd, String registerCode, String phoneReg, String invitationCode, String smsCode, String province, String city, String county, String substationId, boolean cbIsEnabled) {
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show("验证码为空！");
            return;
        }
        // Only a lower bound is enforced: "12345" is rejected, while "123456" and "1234567" both
        // pass and are sent as typed.
        if (smsCode.length() < 6) {
            ToastUtils.show("请输入6位验证码！");
            return;
        }
        if (!cbIsEnabled) {
            ToastUtils.show("请同意并勾选《入驻协议》 和《隐私条款》");
            return;
        }
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // type 2 is the only value that adds id and contacts and uses isCheck 3. Any other type,
        // such as 1, sends isCheck 4 and neither key.
        if (type == 2) {
            map.put("id", id);
            map.put("isCheck", 3);
            map.put("contacts", contacts);
        } else {
            map.put("isCheck", 4);
        }
        map.put("type", type);
        map.put("storeType", storeType);
        map.put("mobile", phoneReg);
        if (!StringUtil.isEmpty(invitationCode)) {
            map.put("refereePhone", invitationCode);
        }
        map.put("userName", companyName);
        map.put("password", CreateSignUtils.passWord(userPsd));
        map.put("validateCode", smsCode);
        map.put("provinceId", province);
        map.put("cityId", city);
        map.put("districtId", county);
        map.put("citySubstation", substationId);
        Observable<ResponseBody> observable = apiService.registe(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(NewRegisterResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {

                        NewRegisterResult result = (NewRegisterResult) data;
                        getView().registerSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        ToastUtils.show(error);
                    }
                });
    }

    /**
     * Same checks and keys as the SMS-verified register, except that isCheck is 4 for every type.
     * type 2 still adds id and contacts.
     */
    public void register2(String id, String contacts, int storeType, int type, String companyName, String userPsd, String registerCode, String phoneReg, String invitationCode, String smsCode, String province, String city, String county, String substationId, boolean cbIsEnabled) {
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show("验证码为空！");
            return;
        }
        if (smsCode.length() < 6) {
            ToastUtils.show("请输入6位验证码！");
            return;
        }
        if (!cbIsEnabled) {
            ToastUtils.show("请同意并勾选《入驻协议》 和《隐私条款》");
            return;
        }
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        if (type == 2) {
            map.put("id", id);
            map.put("isCheck", 4);
            map.put("contacts", contacts);
        } else {
            map.put("isCheck", 4);
        }
        map.put("type", type);
        map.put("storeType", storeType);
        map.put("mobile", phoneReg);
        if (!StringUtil.isEmpty(invitationCode)) {
            map.put("refereePhone", invitationCode);
        }
        map.put("userName", companyName);
        map.put("password", CreateSignUtils.passWord(userPsd));
        map.put("validateCode", smsCode);
        map.put("provinceId", province);
        map.put("cityId", city);
        map.put("districtId", county);
        map.put("citySubstation", substationId);
        Observable<ResponseBody> observable = apiService.registe(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(NewRegisterResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {

                        NewRegisterResult result = (NewRegisterResult) data;
                        getView().registerSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        ToastUtils.show(error);
                    }
                });
    }

    /**
     * Service-provider registration. It validates regCode and the agreement in the same order as
     * the SMS-verified register, then posts to registeServiceFirst with its own key names: smsCode
     * for the code, provId for the province and substationId for the substation. The reply is
     * parsed as NewLoginServiceResult for registerServiceSuccuss.
     */
    public void registeServiceFirst(int serviceType, int merchantType, int isComFlag, String userName, String userPsd, String mobile, String companyName, String regCode, String province, String city, String substationId, boolean cbIsEnabled) {
        if (TextUtils.isEmpty(regCode)) {
            ToastUtils.show("验证码为空！");
            return;
        }
        if (regCode.length() < 6) {
            ToastUtils.show("请输入6位验证码！");
            return;
        }
        if (!cbIsEnabled) {
            ToastUtils.show("请同意并勾选《注册协议》和《隐私条款》");
            return;
        }
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        map.put("password", CreateSignUtils.passWord(userPsd));
        map.put("mobile", mobile);
        map.put("merchantType", merchantType);
        // userName and name are separate keys here: userName carries userName and name carries
        // companyName, whereas the register methods put companyName under userName.
        map.put("name", companyName);
        map.put("isComFlag", isComFlag);
        map.put("serviceType", serviceType);
        map.put("smsCode", regCode);
        map.put("provId", province);//省id
        map.put("cityId", city);
        map.put("substationId", substationId);
        Observable<ResponseBody> observable = apiService.registeServiceFirst(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(NewLoginServiceResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {

                        NewLoginServiceResult result = (NewLoginServiceResult) data;
                        getView().registerServiceSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        ToastUtils.show(error);
                    }
                });
    }

    /**
     * Posts a caller-built map to the same endpoint as registeServiceFirst. No code, agreement or
     * password handling runs here, so the caller must fill and validate every key beforehand.
     */
    public void registerBrandFirst(Map<String,Object> map){
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.registeServiceFirst(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(NewLoginServiceResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {

                        NewLoginServiceResult result = (NewLoginServiceResult) data;
                        getView().registerServiceSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        ToastUtils.show(error);
                    }
                });
    }

    /**
     * Same as registerBrandFirst but calls registeServiceFirstV2, which also receives
     * Constant.key, Constant.userId and the literal "APP" ahead of the encrypted map. Those
     * Constant fields are read at call time.
     */
    public void registerBrandFirstV2(Map<String,Object> map){
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.registeServiceFirstV2(Constant.key,Constant.userId,"APP",Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(NewLoginServiceResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {

                        NewLoginServiceResult result = (NewLoginServiceResult) data;
                        getView().registerServiceSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        ToastUtils.show(error);
                    }
                });
    }
    /**
     * The phone number is passed as is, not through Encryption.mapEncrypt, along with
     * Constant.key, Constant.userId, the current timestamp as a string and a signature from
     * MyNetUtils.getSign(). Success and failure both go to the view, through getCodeSuccuss or
     * getCodeFail, rather than a toast, so the view decides how to report an error.
     */
    public void getSMSCode(String phone) {
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = apiService.getCode(Constant.key, Constant.userId, DateUtils.getTimestamp()+"", MyNetUtils.getSign(), phone);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(CodeResult.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        CodeResult result = (CodeResult) data;
                        getView().getCodeSuccuss(result);
                    }

                    @Override
                    public void error(String error) {
                        getView().getCodeFail(error);
                    }
                });
    }

    /**
     * Looks up operators for an area id passed straight to getAreaListResult. Success hands the
     * OperatorBean to getOperatorSuccuss; a failure produces no toast or view call.
     */
    public void getOperator(String areaId) {
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable=apiService.getAreaListResult(areaId);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(OperatorBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol data) {
                        OperatorBean result=(OperatorBean)data;
                        getView().getOperatorSuccuss(result);
                    }

                    @Override
                    public void error(String error) {

                    }
                });
    }
}
