/*
 * Builds and sends the requests for creating and editing a construction site, with or without a
 * linked customer, and loads province, city and area lists. The save and update methods pick ids
 * and coordinates from whichever of the passed beans is present. The two save methods also add the
 * store and worker from Constant.accountResult. The map is then signed with
 * MyNetUtils.getSignWithMap and encrypted before the ApiService call. Results go to the attached
 * NewAddConstructionView. Each request method shows a loading indicator and hides it in both the
 * success and the error callback. The region lookups go one level at a time, each taking the id of
 * a province or a city.
 */
package app.vision.com.zbb.activity.construction.presetner;

import android.content.Context;
import android.text.TextUtils;

import app.vision.com.zbb.activity.construction.view.NewAddConstructionView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.AddSiteResult;
import app.vision.com.zbb.bean.AddressResult;
import app.vision.com.zbb.bean.AloneSiteResult;
import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CustomerResult;
import app.vision.com.zbb.bean.GetSiteListResult;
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
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class NewAddConstructionPresenter extends BasePresenter<NewAddConstructionView> {
    public NewAddConstructionPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * 保存并关联客户
     */
    public void saveConstructionAndCustomer( CustomerResult.BodyBean.DataBean dataBean,
                                            int fromWhere,
                                            AddressResult mAddress,
                                            final String houseAddress, final String plotName,
                                            final String houseNum, final String houseNickName, GetSiteListResult.DataBean dataBean2,
                                            AloneSiteResult.BodyBean.DataBean singleData,String ppid,
                                             final String customerPhone,
                                            final String customerAvater,
                                             final String customName,
                                             final String customerWeChat,
                                             final String customNickName,
                                             final int sexInt,
                                             String contactName,
                                             String addrDetail,

                                             String contactPersonPhone,
                                             String cityPhone,


                                             String provinceId,
                                             String cityId,
                                             String areaId){
        // Creates a site and its customer in one request. Customer fields are sent under flat keys
        // and house fields under "house." keys. fromWhere only chooses the customer id and is
        // echoed back to saveSuccuss.
        showLoading();
        String customId = "";
        // With fromWhere 2, the id stays empty. Otherwise it comes from dataBean2.getCustomId()
        // when no dataBean is given, or from dataBean when that bean's id is non-empty. For
        // example, fromWhere 1, a null dataBean and a dataBean2 with customId "c7" sends id "c7".
        // If neither case matches, an empty id is still sent.
        if (fromWhere!=2) {
            if (dataBean == null && dataBean2!=null) {
                customId = dataBean2.getCustomId();
            } else if (dataBean!=null&&!TextUtils.isEmpty(dataBean.getId())){
                customId = dataBean.getId();
            }
        }

        String cityPhonestr;
        // Whatever StringUtil.isEmpty treats as empty is sent as an empty string instead of the
        // raw value.
        if (StringUtil.isEmpty(cityPhone)){
            cityPhonestr = "";
        }else {
            cityPhonestr= cityPhone;
        }

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // The store and worker come from the global account bean, so a logged-in account must be
        // loaded before this is called.
        map.put("storeId", Constant.accountResult.getData().getStore().getId());
        map.put("workerId", Constant.accountResult.getData().getWorker().getId());
        //工地添加传递的参数
        map.put("realName", customName);
        map.put("sex", sexInt + "");
        map.put("mobile", customerPhone);
        map.put("qq", customerWeChat);//微信号
        map.put("headUrl", customerAvater);

        map.put("intro", customNickName);
        //工地添加传递的参数
        map.put("house.id", singleData == null ? "" : singleData.getId());
        map.put("house.space", houseNickName);
        map.put("house.roomNo", houseNum);
        map.put("house.address", houseAddress);

        map.put("house.plotName", plotName);
        map.put("id", customId);
        map.put("house.expressAdd", contactName);
        map.put("house.expressName", addrDetail);
        map.put("house.expressTel", contactPersonPhone);
        map.put("house.expressPhone",cityPhonestr);
        //省市县
        map.put("house.provinceId", provinceId);
        map.put("house.cityId", cityId);
        map.put("house.areaId", areaId);

        // All keys must already be in the map, because both the signature and the encrypted
        // payload are built from it here.
        Observable<ResponseBody> e = apiService.addConstructionAndCustomer(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "",
                MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(AddSiteResult.class)
                .structureObservable(e)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        AddSiteResult accountResult = (AddSiteResult) result;
                        // fromWhere is passed through so the view can tell which entry path this
                        // save came from.
                        getView().saveSuccuss(accountResult,fromWhere);
                        dissLoading();
                    }

                    @Override
                    public void error(final String msg) {
                        getView().saveFail(msg);
                        dissLoading();
                    }
                });

    }
    /**
     * 修改工地并关联客户
     */
    public void updateConstructionAndCustomer( CustomerResult.BodyBean.DataBean dataBean,
                                            int fromWhere,
                                            AddressResult mAddress,
                                            final String houseAddress, final String plotName,
                                            final String houseNum, final String houseNickName, GetSiteListResult.DataBean dataBean2,
                                            AloneSiteResult.BodyBean.DataBean singleData,String ppid,
                                            final String customerPhone,
                                            final String customerAvater,
                                            final String customName,
                                            final String customerWeChat,
                                            final String customNickName,
                                            final int sexInt,
                                            String contactName,
                                            String addrDetail,

                                            String contactPersonPhone,
                                            String cityPhone,


                                            String provinceId,
                                            String cityId,
                                            String areaId){
        // Updates a site's fields under unprefixed keys, with no store or worker keys. It reports
        // through the same saveSuccuss and saveFail callbacks as the create call.
        showLoading();
        String customId = "";
        // With fromWhere not 2 and no dataBean, the id comes from dataBean2.getId() and not from
        // its customId. Otherwise it comes from dataBean when that bean's id is non-empty.
        // fromWhere 2 leaves it empty.
        if (fromWhere!=2) {
            if (dataBean == null && dataBean2!=null) {
                customId = dataBean2.getId();
            } else if (dataBean!=null&&!TextUtils.isEmpty(dataBean.getId())){
                customId = dataBean.getId();
            }
        }

        String cityPhonestr;
        if (StringUtil.isEmpty(cityPhone)){
            cityPhonestr = "";
        }else {
            cityPhonestr= cityPhone;
        }

        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        //工地添加传递的参数
        map.put("id", customId);
        map.put("spec", houseNickName);
        map.put("roomNo", houseNum);
        map.put("address", houseAddress);

        map.put("plotName", plotName);

        map.put("expressAdd", contactName);
        map.put("expressName", addrDetail);
        map.put("expressTel", contactPersonPhone);
        map.put("expressPhone",cityPhonestr);
        //省市县
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("areaId", areaId);

        // The map is complete at this point; the signature and the encrypted body both come from
        // it.
        Observable<ResponseBody> e = apiService.updateConstructionAndCustomer(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "",
                MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(AddSiteResult.class)
                .structureObservable(e)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        AddSiteResult accountResult = (AddSiteResult) result;
                        getView().saveSuccuss(accountResult,fromWhere);
                        dissLoading();
                    }

                    @Override
                    public void error(final String msg) {
                        getView().saveFail(msg);
                        dissLoading();
                    }
                });

    }

    /**
     * 保存地址
     */
    public void saveConstruction(final CustomerResult.BodyBean.DataBean dataBean, int type,
                                 AddressResult mAddress,
                                 final String houseAddress, final String plotName,
                                 final String houseNum, final String houseNickName, GetSiteListResult.DataBean dataBean2,
                                 AloneSiteResult.BodyBean.DataBean singleData,String ppid,

                                 String contactName,
                                 String addrDetail,
                                 String contactCard,
                                 String cityPhone
                                 ) {
        // Saves a site's address. type decides where ids and coordinates come from. Type 1 sends
        // dataBean2's id as the site id, type 2 sends ppid, and any other value sends an empty
        // site id.
        showLoading();

        String customId = "";
        String customName = "";
        String customMobile = "";
        int customSex = 0;

        String lon = "";
        String lat = "";
// For any type other than 2, dataBean2 is read only when dataBean or mAddress is null. Otherwise
// the else branch dereferences dataBean and mAddress, so at least one of each pair must be
// non-null.
if (type!=2){
    if (dataBean == null && dataBean2 != null) {
        customId = dataBean2.getCustomId();
    } else {
        customId = dataBean.getId();
        customName = dataBean.getRealName();
        customMobile = dataBean.getMobile();
        customSex = dataBean.getSex();
    }
    //设置经纬度
    if (mAddress == null && dataBean2 != null) {
        lon = dataBean2.getLon();
        lat = dataBean2.getLat();
    } else {
        // Concatenating with "" turns the mAddress coordinates into text, and the result is never
        // null.
        lon = mAddress.getLog() + "";
        lat = mAddress.getLat() + "";
    }
    // Only the values from dataBean2.getLon() and getLat() can be null here.
    if (lat == null) {
        lat = "";
    }
    if (lon == null) {
        lon = "";
    }
}
//修改地址
        if (type == 2 && singleData != null) {
            lon = singleData.getPlot().getLon();
            lat = singleData.getPlot().getLat();

            customId =dataBean==null?singleData.getCustom().getId():dataBean.getId();

        }
        //修改地址 传递id
        String siteId = "";
        // Type 1 reads dataBean2 without a null check, so the caller must supply it.
        if (type == 1)
            siteId = dataBean2.getId();
        if (type == 2)
            siteId=ppid;

        //设置经纬度
        if (lon == null) {
            lon = "";
        }

        if (lat == null) {
            lat = "";
        }
        String cityPhonestr;
        if (StringUtil.isEmpty(cityPhone)){
            cityPhonestr = "";
        }else {
            cityPhonestr= cityPhone;
        }
        ApiService apiService = retrofit.create(ApiService.class);
        // raw map: customSex is sent as a number
        Map map = new HashMap<>();
        map.put("storeId", Constant.accountResult.getData().getStore().getId());
        map.put("space", houseNickName);
        map.put("plotName", plotName);
        map.put("roomNo", houseNum);
        map.put("customId", customId);
        // Name, mobile and sex are added only when customName is non-empty, which can only happen
        // when dataBean supplied the customer on a non-2 path. When the customer came from
        // dataBean2 or from type 2, only customId is sent.
        if (!StringUtil.isEmpty(customName)) {
            map.put("customName", customName);
            map.put("customMobile", customMobile);
            map.put("customSex", customSex);
        }
        // By this point lon and lat are never null, so both keys always carry a string.
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("address", houseAddress);
        map.put("id", siteId);
        map.put("expressAdd", contactName);
        map.put("expressName", addrDetail);
        map.put("expressTel", contactCard);
        map.put("expressPhone",cityPhonestr);
        map.put("workerId", Constant.accountResult.getData().getWorker().getId());

        // The signature and the encrypted body are taken from the finished map, so workerId above
        // must be the last key added.
        Observable<ResponseBody> e = apiService.addConstruction(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "",
                MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(AddSiteResult.class)
                .structureObservable(e)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        AddSiteResult accountResult = (AddSiteResult) result;
                        // type is echoed so the view knows which of the three id cases was saved.
                        getView().saveSuccuss(accountResult, type);
                    }

                    @Override
                    public void error(final String msg) {
                        dissLoading();
                        getView().saveFail(msg);
                    }
                });
    }

    /**
     * 修改地址
     */
    public void updateConstruction(CustomerResult.BodyBean.DataBean dataBean, int type,
                                   AddressResult mAddress,
                                   final String houseAddress, final String plotName,
                                   final String houseNum, final String houseNickName, GetSiteListResult.DataBean dataBean2
            ,AloneSiteResult.BodyBean.DataBean singleData,String ppid,
                                   String contactName,
                                   String addrDetail,
                                   String contactCard,
                                   String cityPhone
    ) {
        // Chooses ids and coordinates in the same way as saveConstruction. The map, though,
        // carries only the site's address, contact and room fields and the site id. The response
        // is parsed as Active and delivered through saveActiveSuccuss, while failures share
        // saveFail.
        showLoading();

        String customId = "";

        String lon = "";
        String lat = "";
        if (type!=2){
            if (dataBean == null && dataBean2 != null) {
                customId = dataBean2.getCustomId();
            } else {
                customId = dataBean.getId();
            }
            //设置经纬度
            if (mAddress == null && dataBean2 != null) {
                lon = dataBean2.getLon();
                lat = dataBean2.getLat();
            } else {
                lon = mAddress.getLog() + "";
                lat = mAddress.getLat() + "";
            }
            if (lat == null) {
                lat = "";
            }
            if (lon == null) {
                lon = "";
            }

        }


        //修改地址
        if (type == 2 && singleData != null) {
            // As in saveConstruction, the plot must be non-null when type is 2 and singleData is
            // given.
            lon = singleData.getPlot().getLon();
            lat = singleData.getPlot().getLat();

            customId =dataBean==null?singleData.getCustom().getId():dataBean.getId();

        }
        //修改地址 传递id
        String siteId = "";
        // Type 1 again reads dataBean2 without a null check.
        if (type == 1)
            siteId = dataBean2.getId();
        if (type == 2)
            siteId=ppid;

        //设置经纬度
        if (lon == null) {
            lon = "";
        }

        if (lat == null) {
            lat = "";
        }
        String cityPhoneStr="";
        if (StringUtil.isEmpty(cityPhone)){
            cityPhoneStr="";
        }else {
            cityPhoneStr=cityPhone;
        }
        ApiService apiService = retrofit.create(ApiService.class);
        // Unlike saveConstruction, there is no storeId, workerId or customer key here.
        Map<String, String> map = new HashMap<>();

        map.put("lon", lon);
        map.put("lat", lat);
        map.put("address", houseAddress);
        map.put("plotName", plotName);

        map.put("expressAdd", contactName);
        map.put("expressName", addrDetail);
        map.put("expressTel", contactCard);
        map.put("expressPhone",cityPhoneStr);


        map.put("space", houseNickName);
        map.put("roomNo", houseNum);
        map.put("id", siteId);

        // The signature and the encryption cover exactly the map built above.
        Observable<ResponseBody> e = apiService.updateConstruction(Constant.key, Constant.userId,
                DateUtils.getTimestamp() + "",
                MyNetUtils.getSignWithMap(map),
                Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(e)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        Active accountResult = (Active) result;
                        getView().saveActiveSuccuss(accountResult, type);
                    }

                    @Override
                    public void error(final String msg) {
                        dissLoading();
                        getView().saveFail(msg);
                    }
                });
    }

    /**
     * 获取省份列表
     */
    public void getProviceList(){
        // Sends only an encrypted empty map, with no key, userId, timestamp or signature. Errors
        // are shown as a toast instead of going through a view callback.
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        Observable<ResponseBody> e = apiService.getProviceList( Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(CityResultBean.class)
                .structureObservable(e)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        CityResultBean accountResult = (CityResultBean) result;
                        getView().getProviceSuccuss(accountResult);
                    }

                    @Override
                    public void error(final String msg) {
                        dissLoading();
                        // No error callback exists on the view for region lookups, so the toast is
                        // the only feedback.
                        ToastUtils.show(msg);
                    }
                });

    }
    /**
     * Loads the cities of one province. The result goes to getCitySuccuss, and errors are shown as
     * a toast.
     */
    public void getCityByProviceId(String ProviceId){
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // The province id is passed as it is, unsigned and unencrypted, unlike the site requests.
        Observable<ResponseBody> e = apiService.getCityListByProvId( ProviceId);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(CityResultBean.class)
                .structureObservable(e)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        CityResultBean accountResult = (CityResultBean) result;
                        getView().getCitySuccuss(accountResult);
                    }

                    @Override
                    public void error(final String msg) {
                        dissLoading();
                        ToastUtils.show(msg);
                    }
                });

    }
    /**
     * Loads the areas of one city in the same way as the city lookup. The result goes to
     * getAreaSuccess.
     */
    public void getAreaByCityId(String cityId){
        showLoading();
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // The city id goes to the call as it is, with no signature or encryption.
        Observable<ResponseBody> e = apiService.getAreaByCityId( cityId);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(CityResultBean.class)
                .structureObservable(e)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        CityResultBean accountResult = (CityResultBean) result;
                        getView().getAreaSuccess(accountResult);
                    }

                    @Override
                    public void error(final String msg) {
                        dissLoading();
                        ToastUtils.show(msg);
                    }
                });

    }

}
