/*
 * Submits, for the current worker, an exchange of one goods item for points. The request map
 * combines the caller's contact details with fixed fields, is signed by CreateSignUtils and is
 * encrypted before sending. On success the contact, address and phone that were passed in are
 * returned to the view together with the server result; on failure the error message is.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IExchangeGoodsView;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.Encryption;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class IntegralExchangeGoodsPresenter extends BasePresenter<IExchangeGoodsView> {

    public IntegralExchangeGoodsPresenter(Context context) {
        super(context);
    }

    public void getExchangeGoods(String goodId,String contact,String address, String phone, String integral) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("goods.id", goodId);//商品
        // Reading the worker id requires Constant.accountResult to hold a loaded worker account.
        map.put("worker.id", Constant.accountResult.getData().getWorker().getId());//工人信息
        map.put("contact", contact);//联系人
        map.put("address", address);//地址
        map.put("tel", phone);//手机号
        map.put("type", "1");//1 商品兑换 2 工人提现
        // The integral argument is sent unchanged as the string value of "money".
        map.put("money", integral);
        map.put("key", Constant.key);
        map.put("goodsCount", "1");//1 兑换数量
        map.put("timeStamp", DateUtils.getTimestamp()+"");
        // The sign covers every entry put above this line, so any new field must be added before
        // it.
        map.put("sign", CreateSignUtils.validateParam(map));

        Observable<ResponseBody> observable = apiService.getIntegralExchange(
                Encryption.mapEncrypt(map));

        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(
                observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol object) {
                Active updateBean = (Active) object;
                // contact, address and phone are captured from the method arguments, which Java
                // allows because they are effectively final.
                getView().getExchangeGoodsSuccuss(updateBean, contact, address, phone);
            }

            @Override
            public void error(String errorMsg) {
                getView().getExchangeGoodsFail(errorMsg);
            }

        });
    }

    @Override
    public void onReceiverEvent(EventCenter event) {

    }
}
