/*
 * Loads bill materials for a package in the current store, either one page at a time or as a
 * single large search. Both request methods build a parameter map that includes key, timeStamp and
 * a sign computed over the other entries. They then encrypt the whole map, send it as the only
 * argument, and pass the parsed DataBeanResult to the view with the caller's requestType. Store
 * and city come from the logged-in account in Constant.accountResult, which must therefore be
 * loaded before either call.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.DataBeanResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CheckStringIsEmpty;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IPackageOrderNewView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class PackageOrderNewPresenter extends BasePresenter<IPackageOrderNewView> {
    public PackageOrderNewPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter t) {

    }


    public void getFreeMaterialInfo(String packageTypeId, int typeId, String searchString, int pageIndex) {

    }

    /**
     * 按 current 查
     *
     * @param current
     * @param searchString
     * @param packageTypeId
     */

    public void getBillMaterialInfo(int current, String searchString, String packageTypeId, int requestType) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map params = new HashMap<>();
        // Paging: current 3 is sent as "3", and Constant.PAGESIZE is sent as text under size.
        params.put("current", "" + current);
        params.put("size", "" + Constant.PAGESIZE);
        String cityId = "";
        // A missing city id is sent as an empty string instead of null.
        if (Constant.accountResult.getData().getStore().getCityId() != null) {
            cityId = Constant.accountResult.getData().getStore().getCityId();

        }
        String StoreId = Constant.accountResult.getData().getStore().getId();
        params.put("city.id", cityId);
        params.put("storeId", StoreId);
        // The search text passes through CheckStringIsEmpty before it is sent under
        // materials.name.
        params.put("materials.name", CheckStringIsEmpty.checkIsEmpty(searchString));

        params.put("packageId", packageTypeId);

        params.put("key", Constant.key);
        params.put("timeStamp", "" + DateUtils.getTimestamp());
        // sign must be computed after key and timeStamp are added and before it is put into the
        // map, so it covers every other entry but not itself.
        params.put("sign", CreateSignUtils.validateParam(params));

        Observable<ResponseBody> observable = service.getBillMaterial(Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(DataBeanResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                dissLoading();
                DataBeanResult result = (DataBeanResult) t;
                // requestType is passed back unchanged, so the view can tell which kind of load
                // produced this result.
                getView().succuss(result, requestType);
            }

            // Errors only close the loading indicator; the view is not notified.
            @Override
            public void error(String t) {
                dissLoading();
            }
        });
    }

    /***
     * 查询
     * @param searchString
     * @param packageTypeId
     */
    public void getBillMaterialInfo(String searchString, String packageTypeId, int requestType) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map params = new HashMap<>();
        // This overload is fixed at page 1 with size 500, so a search is fetched in one request
        // rather than page by page.
        params.put("current", "" + 1);
        params.put("size", "" + 500);
        String cityId = "";
        if (Constant.accountResult.getData().getStore().getCityId() != null) {
            cityId = Constant.accountResult.getData().getStore().getCityId();

        }
        String StoreId = Constant.accountResult.getData().getStore().getId();
        params.put("city.id", cityId);
        params.put("storeId", StoreId);
        params.put("materials.name", CheckStringIsEmpty.checkIsEmpty(searchString));

        params.put("packageId", packageTypeId);

        params.put("key", Constant.key);
        params.put("timeStamp", "" + DateUtils.getTimestamp());
        params.put("sign", CreateSignUtils.validateParam(params));
        Observable<ResponseBody> observable = service.getBillMaterial(Encryption.mapEncrypt(params));

        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(DataBeanResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                dissLoading();
                DataBeanResult result = (DataBeanResult) t;
                getView().succuss(result, requestType);
            }

            @Override
            public void error(String t) {
                dissLoading();
            }
        });
    }


}
