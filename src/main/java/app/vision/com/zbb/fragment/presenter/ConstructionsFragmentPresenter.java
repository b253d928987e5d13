/*
 * Presenter for a constructions fragment view. It adds an item to the shopping cart over the
 * network and reports the outcome to the attached view through its success and failure callbacks.
 */
package app.vision.com.zbb.fragment.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.view.ConstructionsFragmentView;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class ConstructionsFragmentPresenter extends BasePresenter<ConstructionsFragmentView> {


    public ConstructionsFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }


    public void getConstructionScreen() {
    }


    /**
     * Sends a cart request for one unit of the SKU passed as categoryId. The map holding num 1 and
     * skuId is the input both for MyNetUtils.getSignWithMap and for Encryption.mapEncrypt, so the
     * sign and the encrypted body are built from identical parameters.
     */
    public void addShoppingCar(final String plsmsId, final String type, String name, String categoryId) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("num", 1);
        map.put("skuId", categoryId);

        Observable<ResponseBody> addShoppingCar = apiService.addShopCard(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        // RetrofitClient parses the reply into an Active bean and calls success, or it passes a
        // message to error. Both callbacks call getView() when the reply arrives, which is after
        // this method has already returned.
        RetrofitClient.client(mContext).setRetrofit(retrofit)
                .setModel(Active.class)
                .structureObservable(addShoppingCar)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol baseBean) {
                        Active bean = (Active) baseBean;
                        getView().addShopCardSuccuss(bean);
                    }

                    @Override
                    public void error(String msg) {
                        getView().addShopCArdFail(msg);
                    }
                });
    }


}
