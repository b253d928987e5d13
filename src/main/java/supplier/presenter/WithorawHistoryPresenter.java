/*
 * Loads one page of withdrawal history. It puts the page number and the fixed page size in a map,
 * signs the map with getSignWithMap and sends it encrypted. It hides the loading indicator, then
 * passes the WithorawListBean or the error message to the view. It uses the inherited retrofit as
 * it stands and never sets CommonUrl.type itself.
 */
package supplier.presenter;

import android.content.Context;

import app.vision.com.zbb.constant.Constant;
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

import supplier.bean.WithorawListBean;
import supplier.view.WithorawHistoryView;

public class WithorawHistoryPresenter extends BasePresenter<WithorawHistoryView> {


    public WithorawHistoryPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * 提现列表
     */
    public void getWithorawList(int currPage, String keyword){
        showLoading();
        ApiService service=retrofit.create(ApiService.class);
        Map<String,String> map=new HashMap<>();
        // The page number is sent as text, so page 2 gives "current"="2" next to "size" from
        // Constant.PAGESIZE.
        map.put("current",currPage+"");
        map.put("size",""+ Constant.PAGESIZE);

        // Here the sign is computed over the same map that is encrypted, unlike the withdrawal
        // presenter's getSign() calls.
        Observable<ResponseBody> observable=service.getWithorawList(Constant.key,Constant.userId,DateUtils.getTimestamp()+"", MyNetUtils.getSignWithMap(map),Encryption.mapEncrypt(map) );
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(WithorawListBean.class).structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        dissLoading();
                        WithorawListBean bean= (WithorawListBean) result;

                        getView().getDataListSuccuss(bean);
                    }

                    @Override
                    public void error(String error) {
                        dissLoading();
                        getView().getDataListFail(error);
                    }
                });
    }
}
