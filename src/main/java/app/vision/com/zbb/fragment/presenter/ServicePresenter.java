/*
 * Fetches the service home page data (merchant pages, worker and design resource lists, foreman
 * teams and their details, substation cities) and records consultation counts, passing most parsed
 * results to the attached ServiceView. Every method shows a loading indicator and builds an
 * optional parameter map. It then signs with MyNetUtils.getSignWithMap, or in three methods with
 * the map-free MyNetUtils.getSign, and calls ApiService. RetrofitClient parses the body into a
 * bean, and both callbacks dismiss the indicator. Three list methods share the view callback
 * getDesignResourcesListSuccuss and pass back a caller-given requestType with the result.
 * attachView must run first, since it creates the retrofit instance every request uses.
 */
package app.vision.com.zbb.fragment.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ResourceDesignListResultBean;
import app.vision.com.zbb.bean.ResourceDesignResultBean;
import app.vision.com.zbb.bean.ServiceResultBean;
import app.vision.com.zbb.bean.SubstationCityBean;
import app.vision.com.zbb.bean.TeamAndCaseResultBean;
import app.vision.com.zbb.bean.WorkerTeamDetailsResultBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.view.ServiceView;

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

/**
 * 服务首页
 */
public class ServicePresenter extends BasePresenter<ServiceView> {

    public ServicePresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void attachView(ServiceView view) {
        super.attachView(view);
        // Forcing CommonUrl.type to 1 drops a retrofit built for another type, so it is rebuilt
        // just below; when the type is already 1, the existing instance is kept.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }

    /**
     * @param request
     * @param type    1=工长 2=工人 3=保洁 4=搬运 5设计 6 维修
     */
    public void getServiceMerchantPage(int request, int type) {
        // Loading is shown before each request and dismissed in the success and error callbacks.
        showLoading();
        ApiService bills = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("serviceType", type);
        // Only two service types get a sortType: type 5 sends 3 and type 6 sends 1. Any other
        // type, for example 1, sends just serviceType, current and size.
        if (type == 5) {

            map.put("sortType", 3);
        } else if (type == 6) {
            map.put("sortType", 1);
        }
        map.put("current", request);
        map.put("size", Constant.PAGESIZE);

        // The signature and the encrypted body are both built from the finished map, so every put
        // has to come before this call.
        Observable<ResponseBody> observable = bills.getServiceMerchantPage(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ServiceResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        ServiceResultBean bean = (ServiceResultBean) result;
                        getView().getServiceSuccuss(bean);
                    }

                    @Override
                    public void error(String errorType) {
                        dissLoading();
                    }
                });
    }

    public void getForemanTeamAndCase() {
        showLoading();
        ApiService bills = retrofit.create(ApiService.class);

        // No parameter map exists here, so the signature comes from the map-free getSign and the
        // call carries no encrypted body.
        Observable<ResponseBody> observable = bills.getForemanTeamAndCase(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(TeamAndCaseResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        TeamAndCaseResultBean bean = (TeamAndCaseResultBean) result;
                        getView().getTeamAndCaseSuccuss(bean);
                    }

                    @Override
                    public void error(String errorType) {
                        dissLoading();
                    }
                });
    }

    /**
     * @param request
     * @param requestType
     * @param workType
     * @param provId  省份Id 非 String
     * @param cityId  城市Id 非 String
     * @param substationId
     * @param sortType
     */
    public void getServiceWorkerPage(int request, int requestType, int workType, String provId, String cityId, String substationId, String sortType) {
        showLoading();
        ApiService bills = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // serviceType is fixed at 5 and sortType defaults to the integer 3, whatever the caller
        // passes.
        map.put("serviceType", 5);
        map.put("sortType", 3);


        // Filters are added only when set: workType when positive, and each location id when
        // StringUtil.isEmpty reports it non-empty. Omitted filters are absent from the map rather
        // than sent empty.
        if (workType > 0) {
            map.put("workType", workType);
        }

        if (!StringUtil.isEmpty(provId)) {
            map.put("provId", provId);
        }

        if (!StringUtil.isEmpty(cityId)) {
            map.put("cityId", cityId);
        }

        if (!StringUtil.isEmpty(substationId)) {
            map.put("substationId", substationId);
        }


        // sortType must be non-null because equals is called on it. Only "2" replaces the default,
        // and then as a String: "2" sends "2", while "1" or "3" leave the integer 3 in place.
        if (sortType.equals("2")) {
            map.put("sortType", sortType);
        }

        map.put("current", request);
        map.put("size", Constant.PAGESIZE);

        Observable<ResponseBody> observable = bills.getServiceWorkerPage(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        // Parsed as ResourceDesignListResultBean, the same model that getMoreForemanTeam and
        // getDesignResourcesList use.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ResourceDesignListResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        ResourceDesignListResultBean bean = (ResourceDesignListResultBean) result;
                        // requestType is never sent to the server; it only comes back to the view
                        // with the result, through the callback shared with the other two list
                        // methods.
                        getView().getDesignResourcesListSuccuss(bean, requestType);
                    }

                    @Override
                    public void error(String errorType) {
                        dissLoading();
                    }
                });
    }

    public void getMoreForemanTeam(int current, int requestType, String cityId, String sortType) {
        showLoading();
        ApiService bills = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        // cityId is put unconditionally, even when null or empty, unlike getServiceWorkerPage,
        // which leaves out empty location ids.
        map.put("cityId", cityId);

        // sortType must be non-null. Only "2" or "3" is sent, and any other value leaves sortType
        // out of the request.
        if (sortType.equals("2") || sortType.equals("3")) {
            map.put("sortType", sortType);
        }


        map.put("current", current);
        map.put("size", Constant.PAGESIZE);

        Observable<ResponseBody> observable = bills.getMoreForemanTeam(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ResourceDesignListResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        ResourceDesignListResultBean bean = (ResourceDesignListResultBean) result;
                        getView().getDesignResourcesListSuccuss(bean, requestType);
                    }

                    @Override
                    public void error(String errorType) {
                        dissLoading();
                    }
                });
    }

    public void getForemanTeamDetails(String id) {
        showLoading();
        ApiService bills = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();


        //@name id	String 	      	必需			详情id


        map.put("id", id);

        Observable<ResponseBody> observable = bills.getForemanTeamDetails(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(WorkerTeamDetailsResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        WorkerTeamDetailsResultBean bean = (WorkerTeamDetailsResultBean) result;
                        // Delivered through the same bean class and view callback as
                        // getPersonalDetails, although the two call different endpoints.
                        getView().getWorkerTeamDetailsSuccuss(bean);
                    }

                    @Override
                    public void error(String errorType) {
                        dissLoading();
                    }
                });
    }

    public void getDesignResources() {
        showLoading();
        ApiService bills = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();

        map.put("sortType", 1);

        // Signed with the map-free getSign, while the encrypted body still carries sortType 1.
        Observable<ResponseBody> observable = bills.getDesignResources(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSign(), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ResourceDesignResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        ResourceDesignResultBean bean = (ResourceDesignResultBean) result;
                        getView().getDesignResourcesSuccuss(bean);
                    }

                    @Override
                    public void error(String errorType) {
                        dissLoading();
                    }
                });
    }

    /**
     * @param request
     * @param requestType
     * @param sortType
     * @param designType
     * @param designStyle 风格
     */
    public void getDesignResourcesList(int request, int requestType, String sortType, String designType, String designStyle) {
        showLoading();
        ApiService bills = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();

        // An empty sortType is left out, but designType and designStyle are always put, even when
        // null or empty.
        if (!StringUtil.isEmpty(sortType)) {
            map.put("sortType", sortType);
        }
        map.put("designType", designType);
        map.put("designStyle", designStyle);

        map.put("current", request);
        map.put("size", Constant.PAGESIZE);

        Observable<ResponseBody> observable = bills.getDesignResourcesList(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(ResourceDesignListResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        ResourceDesignListResultBean bean = (ResourceDesignListResultBean) result;
                        // requestType is returned with the result exactly as the caller gave it.
                        getView().getDesignResourcesListSuccuss(bean, requestType);
                    }

                    @Override
                    public void error(String errorType) {
                        dissLoading();
                    }
                });
    }

    /**
     * 资源设计详情
     *
     * @param id
     */
    public void getPersonalDetails(String id) {
        showLoading();
        ApiService bills = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();


        //@name id	String 	      	必需			详情id


        map.put("id", id);

        Observable<ResponseBody> observable = bills.getPersonalDetails(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(WorkerTeamDetailsResultBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        WorkerTeamDetailsResultBean bean = (WorkerTeamDetailsResultBean) result;
                        // Shares WorkerTeamDetailsResultBean and getWorkerTeamDetailsSuccuss with
                        // getForemanTeamDetails, so the view receives both kinds of details
                        // through one path.
                        getView().getWorkerTeamDetailsSuccuss(bean);
                    }

                    @Override
                    public void error(String errorType) {
                        dissLoading();
                    }
                });
    }


    public void getSubstationCity() {
        showLoading();
        ApiService bills = retrofit.create(ApiService.class);

        // As in getForemanTeamAndCase, no parameters are sent, so signing uses the map-free
        // getSign.
        Observable<ResponseBody> observable = bills.getSubstationCity(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(SubstationCityBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();


                        SubstationCityBean bean = (SubstationCityBean) result;
                        getView().getCitySuccuss(bean);
                    }

                    @Override
                    public void error(String errorType) {
                        dissLoading();
                    }
                });
    }

    /**
     * @param id 对象id
     */
    public void updConsultNum(String id) {
        showLoading();
        ApiService bills = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();


        //@name id	String 	      	必需			详情id


        map.put("id", id);

        Observable<ResponseBody> observable = bills.updConsultNum(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        // The parsed Active result is not read; success only dismisses the loading indicator, and
        // nothing is passed to the view.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                    }

                    @Override
                    public void error(String errorType) {
                        dissLoading();
                    }
                });
    }


}
