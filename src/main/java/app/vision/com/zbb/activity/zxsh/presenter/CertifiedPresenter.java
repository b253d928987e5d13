/*
 * Sends the certification requests of the merchant onboarding screens and hands each parsed
 * response to a CertifiedlView. attachView forces the shared static CommonUrl.type to 1 and makes
 * sure the inherited retrofit exists, so it must run before any request method. Every request
 * builds an ApiService from retrofit, passes Constant.key, Constant.userId, a timestamp string and
 * a signature, then runs the Observable through RetrofitClient with a response class. Success
 * casts to that class and calls one view method. Save methods show a loading indicator and choose
 * an edit call when an id is given, else an add call; read methods report nothing on failure.
 */
package app.vision.com.zbb.activity.zxsh.presenter;

import android.content.Context;

import app.vision.com.zbb.activity.zxsh.bean.BrandCertifiedBean;
import app.vision.com.zbb.activity.zxsh.bean.BrandMechartAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.CitySubsListBean;
import app.vision.com.zbb.activity.zxsh.bean.ConsumerAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawingListBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawrBean;
import app.vision.com.zbb.activity.zxsh.bean.MerchantPageBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderDetailBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderListBean;
import app.vision.com.zbb.activity.zxsh.view.CertifiedlView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BrandMerchantAuthInfo;
import app.vision.com.zbb.bean.ConsumerAuthInfo;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.StringUtil;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.CommonUrl;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * The type parameter fixes getView() to CertifiedlView, whose callbacks are the only way the
 * success handlers below hand results back.
 */
public class CertifiedPresenter extends BasePresenter<CertifiedlView> {

    /**
     * The context given here is the mContext later passed to RetrofitClient.client in every
     * request.
     */
    public CertifiedPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(CertifiedlView view) {
        super.attachView(view);
        // 切换接口类型时重建 retrofit
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        // Builds retrofit when it is still null, including right after the reset above; when the
        // type was already 1, the existing instance is reused instead of being rebuilt on every
        // attach.
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

    /**
     * 创业商户成为商家---品牌授权创业商户设计稿列表
     */

    public void getDesignDrawListData(int type, String word, int index, int pageSize) {

        // Every request method calls retrofit.create, so retrofit must be non-null here, which
        // attachView ensures.
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        // Page size is Constant.PAGESIZE, sent as a string like current.
        params.put("size", "" + Constant.PAGESIZE);
        params.put("current", "" + index);
        // Example: index 3 and type 2 give current "3" and checkStatus 2; checkStatus stays an
        // Integer while size and current are strings, and mapEncrypt receives the mixed map.
        params.put("checkStatus",type);
        // The signature here comes from getSign() with no arguments, unlike the save methods,
        // which sign the params map; the encrypted map is passed as the last argument.
        Observable observable = apiService.getDesignDrawList(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(params));
        // setModel names the response class; the cast in success must match that class, or a
        // ClassCastException follows when changing either one.
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(DesignDrawingListBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        DesignDrawingListBean designDrawingListBean = (DesignDrawingListBean) result;
                        getView().getDesignDrawListDataSuccuss(designDrawingListBean);
                    }

                    // Empty handler: a failed list request produces no toast and no view callback.
                    @Override
                    public void error(String error) {
                    }

                });
    }
    /**
     * 根据ID获取设计稿状态
     */

    public void getDesignDrawingDataById(String id) {

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();

        // The id goes to getDesignDraw as a plain argument, not inside an encrypted map.
        Observable observable = apiService.getDesignDraw(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSign(),id);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(DesignDrawrBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        DesignDrawrBean bean = (DesignDrawrBean) result;
                        // The view receives the whole bean, whose draft fields sit in
                        // DesignDrawrBean.DataBean.
                        getView().getDesignDrawDataByIdSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {

                    }
                });
    }

    /**
     * 创业商户提交设计稿认证信息
     */

    public void saveDesignDrawingAuth(String id, DesignDrawrBean.DataBean info) {
        // The loading indicator shown here is closed in both callbacks, success and error, so each
        // path must keep its dissLoading call.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        // A non-empty id selects the modify request; an empty one sends the add request.
        boolean isEdit = !StringUtil.isEmpty(id);
        // info must be non-null, since its getters are called directly.
        params.put("fileName", info.getFileName());
        params.put("fileUrl", info.getFileUrl());
        Observable observable;
        if (isEdit) {
            // id joins the map before signing and encryption, so both the signature and the
            // encrypted body include it; any key added later than the call below would be missing
            // from both.
            params.put("id",id);
            // getSignWithMap and mapEncrypt read the same map, so every key must be in place
            // before this call.
            observable = apiService.modifyDesignDraw(Constant.key, Constant.userId,
                    "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        } else {
            observable = apiService.addDesignDraw(Constant.key, Constant.userId,
                    "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        }
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        Active bean = (Active) result;
                        // The view callback runs first, then the loading indicator is closed.
                        getView().submitDesignDrawAuthSuccuss(bean);
                        dissLoading();
                    }

                    @Override
                    public void error(String error) {
                        // Failure shows the error text as a toast; the view's submit callback is
                        // not called.
                        showToast(error);

                        dissLoading();
                    }
                });
    }

    /**
     * 创业商户成为商家---服务商家列表
     */

    public void getServiceMerchantListData(int type, String word, int index, int pageSize) {

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("size", "" + Constant.PAGESIZE);
        params.put("current", "" + index);
        // Status is fixed at the string "1" for this list; type is used for identityType below
        // instead.
        params.put("checkStatus", "1");
        // identityType is type plus one: type 0 sends 1, type 1 sends 2, and the value is an
        // Integer, not a string.
        params.put("identityType", (type + 1));
        Observable observable = apiService.getServiceMerchantList(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(params));
        // The response is parsed as ServiceProviderListBean and passed whole to
        // getServiceMerchantListDataSuccuss.
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(ServiceProviderListBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        ServiceProviderListBean serviceProviderList = (ServiceProviderListBean) result;
                        getView().getServiceMerchantListDataSuccuss(serviceProviderList);
                    }

                    @Override
                    public void error(String error) {
                    }

                });
    }

    /**
     * 根据ID获取服务商家信息
     */

    public void getServiceProviderDataById(String id) {

        ApiService apiService = retrofit.create(ApiService.class);

        // id is passed as a plain argument; the response is parsed as ServiceProviderDetailBean,
        // whose data is a single ServiceProviderBean.DataBean.
        Observable observable = apiService.getServiceMerchant(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), id);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(ServiceProviderDetailBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        ServiceProviderDetailBean bean = (ServiceProviderDetailBean) result;
                        getView().getServiceProviderDataByIdSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {

                    }
                });
    }
    /**
     * 创业商户提交服务商家认证信息
     */
    public void saveServiceProviderAuth(String id, ServiceProviderBean.DataBean info) {
        // Same flow as saveDesignDrawingAuth: loading shown, edit chosen by a non-empty id, and
        // the map signed and encrypted only after every field is in place.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        boolean isEdit = !StringUtil.isEmpty(id);
        // Each field is copied from info as it stands; a null getter result is stored as a null
        // entry, which HashMap accepts.
        params.put("qualificationCertificateUrl", info.getQualificationCertificateUrl());
        params.put("idCardB", info.getIdCardB());
        params.put("idCardF", info.getIdCardF());
        params.put("workYears", info.getWorkYears());
        params.put("phoneNumber", info.getPhoneNumber());
        params.put("companyName", info.getCompanyName());
        params.put("fullName", info.getFullName());
        params.put("workType", info.getWorkType());
        // identityType is taken from info here, while the list request derives it from type plus
        // one.
        params.put("identityType", info.getIdentityType());
        params.put("companyAddress", info.getCompanyAddress());
        params.put("introduction", info.getIntroduction());
        params.put("dishonest", info.getDishonest());
        params.put("licenseUrl", info.getLicenseUrl());
        Observable observable;
        if (isEdit) {
            // id is added before signing, as in the other save methods, so an edit signs one more
            // key than an add.
            params.put("id", id);
            observable = apiService.modifyServiceMerchant(Constant.key, Constant.userId,
                    "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        } else {
            observable = apiService.addServiceMerchant(Constant.key, Constant.userId,
                    "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        }
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        Active bean = (Active) result;
                        getView().submitServiceProviderAuthSuccuss(bean);
                        dissLoading();
                    }

                    @Override
                    public void error(String error) {
                        // Errors are shown as a toast and the loading indicator is closed; the
                        // view is not told of the failure.
                        showToast(error);

                        dissLoading();
                    }
                });
    }
    /**
     * 创业商户成为普通商家--提交品牌商户授权
     */
    public void saveBrandMerchantAuth(String id, BrandMerchantAuthInfo info) {
        // Brand merchant submission follows the same order: show loading, fill the map, add id
        // when editing, then sign and encrypt.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        boolean isEdit = !StringUtil.isEmpty(id);
        // The map collects the company, license, bank account and identity card fields of info;
        // all puts must come before the signing below.
        params.put("bankCorporateAccount", info.getBankCorporateAccount());
        params.put("brandAuthLetterUrl", info.getBrandAuthLetterUrl());
        params.put("companyAddress", info.getCompanyAddress());
        params.put("companyName", info.getCompanyName());
        params.put("attachmentUrl", info.getAttachmentUrl());
        params.put("greenTestCertificateUrl", info.getGreenTestCertificateUrl());
        params.put("licenseNo", info.getLicenseNo());
        params.put("licenseUrl", info.getLicenseUrl());
        params.put("proveUrl", info.getProveUrl());
        params.put("licenseNo", info.getLicenseNo());
        params.put("citySubStationId", info.getCitySubStationId());
        params.put("idCardFrontUrl", info.getIdCardFrontUrl());
        params.put("idCardBackUrl", info.getIdCardBackUrl());
        params.put("bankAccountLicenseUrl", info.getBankAccountLicenseUrl());

        Observable observable;
        if (isEdit) {
            // editBrandMerchant is called when an id is given, addBrandMerchant otherwise.
            params.put("id", id);
            observable = apiService.editBrandMerchant(Constant.key, Constant.userId,
                    "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        } else {
            observable = apiService.addBrandMerchant(Constant.key, Constant.userId,
                    "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        }
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        Active bean = (Active) result;
                        // submitBrandMerchartAuthSuccuss receives the Active bean before the
                        // loading indicator is closed.
                        getView().submitBrandMerchartAuthSuccuss(bean);
                        dissLoading();
                    }

                    @Override
                    public void error(String error) {
                        showToast(error);

                        dissLoading();
                    }
                });
    }
    /**
     * 创业商户成为普通商家--品牌商家认证详情
     */
    public void getBrandMerchantAuthDataById(String id) {

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        // The lookup key is Constant.userId, placed in the encrypted map as well as sent as its
        // own argument.
        params.put("userId", Constant.userId);

        Observable observable = apiService.getBrandMerchant(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(BrandMechartAuthBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        // The auth fields arrive as a BrandMerchantAuthInfo inside getData() of
                        // this bean.
                        BrandMechartAuthBean bean = (BrandMechartAuthBean) result;
                        getView().getBrandMerchantAuthDataByIdSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {

                    }
                });
    }
    /**
     * 创业商户成为普通商家--提交用户授权数据信息
     */
    public void saveConsumerAuth(String id, ConsumerAuthInfo info) {
        // Consumer submission uses the same loading and edit-or-add flow as the other save
        // methods.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        boolean isEdit = !StringUtil.isEmpty(id);
        // Only four fields are sent, full name, phone number, identity card number and house
        // address, plus id when editing.
        params.put("fullName", info.getFullName());
        params.put("phoneNumber", info.getPhoneNumber());
        params.put("idCardNumber", info.getIdCardNumber());
        params.put("houseAddress", info.getHouseAddress());
        Observable observable;
        if (isEdit) {
            params.put("id", id);
            // modifyConsumer is used for a non-empty id, addConsumer otherwise; the map is
            // complete before either signs it.
            observable = apiService.modifyConsumer(Constant.key, Constant.userId,
                    "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        } else {
            observable = apiService.addConsumer(Constant.key, Constant.userId,
                    "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        }
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        Active bean = (Active) result;
                        getView().submitConsumerAuthSuccuss(bean);
                        dissLoading();
                    }

                    @Override
                    public void error(String error) {
                        // Errors reach the user only as a toast.
                        showToast(error);

                        dissLoading();
                    }
                });
    }
    /**
     * 普通商家---用户授权详情
     */
    public void getConsumerAuthDataById(String id) {

        ApiService apiService = retrofit.create(ApiService.class);

        // id is sent as a plain argument; the response bean exposes the ConsumerAuthInfo through
        // getData().
        Observable observable = apiService.getConsumer(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), id);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(ConsumerAuthBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        ConsumerAuthBean bean = (ConsumerAuthBean) result;
                        getView().getConsumerAuthDataByIdSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {

                    }
                });
    }
    /**
     * 品牌商户列表
     */
    public void getBrandMerchantListData() {

        ApiService apiService = retrofit.create(ApiService.class);
        // No filter or page values are set: an empty map is still encrypted and sent, keeping the
        // same argument shape as the other calls.
        Map<String, Object> params = new HashMap<>();

        Observable observable = apiService.getBrandMerchantList(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(BrandCertifiedBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        // The list is parsed as BrandCertifiedBean and handed whole to the view.
                        BrandCertifiedBean bean = (BrandCertifiedBean) result;
                        getView().getBrandMerchantListDataSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {

                    }
                });
    }
    /**
     * 识别营业执照
     */
    public void getRecognizeBusinessLicense(String url) {

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        // The caller's url is the only value sent, under the key businessLicenseUrl.
        params.put("businessLicenseUrl",url);

        Observable observable = apiService.getRecognizeBusinessLicense(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(params));
        // The result is parsed as BrandMechartAuthBean, the same type as the brand merchant
        // detail, so the returned fields arrive as a BrandMerchantAuthInfo in getData().
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(BrandMechartAuthBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        BrandMechartAuthBean bean = (BrandMechartAuthBean) result;
                        getView().getRecognizeBusinessLicenseSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {

                    }
                });
    }

    /**
     * 城市加盟列表
     */
    public void getCitySubsList(){

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        // parentId is fixed at 1 and sent as an Integer; callers cannot choose another parent.
        params.put("parentId",1);
        Observable observable = apiService.getCitySubsList(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(params));

        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(CitySubsListBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        CitySubsListBean bean = (CitySubsListBean) result;
                        // The view method here has the same name as this presenter method.
                        getView().getCitySubsList(bean);
                    }

                    @Override
                    public void error(String error) {

                    }
                });
    }

    /**
     * 获取商家信息
     */
    public void getMerchantPage(String citySubStationId,String keyWord,int index){

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        // Example: index 1 sends current "1" with size taken from Constant.PAGESIZE.
        params.put("size",""+Constant.PAGESIZE);                //每页显示个数
        params.put("current",""+index);               //当前页数
        // citySubStationId and keyWord go in unchanged; a null value is kept as a null entry in
        // the map.
        params.put("citySubStationId",citySubStationId);
        params.put("keyWord",keyWord);
        Observable observable = apiService.getMerchantPage(Constant.key, Constant.userId,
                "" + DateUtils.getTimestamp(), MyNetUtils.getSign(), Encryption.mapEncrypt(params));

        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(MerchantPageBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        MerchantPageBean model = (MerchantPageBean) result;
                        // The page result goes to the view as a MerchantPageBean.
                        getView().getMerchantPage(model);
                    }

                    @Override
                    public void error(String error) {

                    }
                });
    }

    /**
     * The body is empty, so events delivered to this presenter have no effect.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

}
