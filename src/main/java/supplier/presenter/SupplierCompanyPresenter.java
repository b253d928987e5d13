package supplier.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.MerchantQualificationBean;
import app.vision.com.zbb.bean.MerchantQualificationPicBean;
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

import message.fragment.ToDoFragment;

import okhttp3.ResponseBody;

import rx.Observable;

import supplier.view.SupplierCompanyView;

public class SupplierCompanyPresenter extends BasePresenter<SupplierCompanyView> {
    public SupplierCompanyPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(SupplierCompanyView supplierCompanyView) {
        super.attachView(supplierCompanyView);
        // The mapping is 1 to type 1 and 2 to type 3; other values keep the current type. Because
        // the choice reads a static field of another class at attach time, that field must be set
        // before this presenter is attached.
        if (ToDoFragment.REQUEST_URL==1){
            if (CommonUrl.type!=1){
                CommonUrl.type=1;
                retrofit=null;
            }
        }else  if (ToDoFragment.REQUEST_URL==2){
            if (CommonUrl.type!=3){
                CommonUrl.type=3;
                retrofit=null;
            }
        }
        if (retrofit==null){
            retrofit=buildRetrofit();
        }
    }



    public void getQuaInfo(String stockId) {
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.getMerchantQuaInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), stockId);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(MerchantQualificationBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    // Only success reaches the view; a failed lookup leaves the screen as it was
                    // and shows nothing.
                    @Override
                    public void success(GsonBaseProtocol obj) {  //成功
                        MerchantQualificationBean baseInfo = (MerchantQualificationBean) obj;
                        getView().getQuaInfo(baseInfo);
                    }

                    @Override
                    public void error(String failMsg) {  //失败
                    }
                });
    }

    /*获取商户资质图片*/
    public void getMerchantQuaPicInfo(String id) {
        // The indicator opened here is closed on both outcomes, but only a success is reported to
        // the view.
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Observable<ResponseBody> observable = service.getMerchantQuaPicInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign(), id);
        RetrofitClient.client(mContext)
                .setRetrofit(retrofit)
                .setModel(MerchantQualificationPicBean.class)
                .structureObservable(observable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol obj) {  //成功
                        dissLoading();
                        MerchantQualificationPicBean baseInfo = (MerchantQualificationPicBean) obj;
                        getView().getQuaPicInfo(baseInfo);
                    }

                    @Override
                    public void error(String failMsg) {  //失败
                        dissLoading();
                    }
                });
    }


    /**
     * Events from EventCenter are not handled.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
