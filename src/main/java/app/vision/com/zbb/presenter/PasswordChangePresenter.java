/*
 * Changes the password of whoever is logged in. The user id and mobile number are taken from the
 * account object that matches Constant.loginType, combined with the old and new passwords, then
 * signed, encrypted and sent. attachView ensures retrofit exists and was built with CommonUrl.type
 * set to 1 before any request.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IPasswordChangeView;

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

public class PasswordChangePresenter extends BasePresenter<IPasswordChangeView> {
    public PasswordChangePresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter t) {

    }

    /**
     * 更改密码
     *
     * @param orginPassword
     * @param newPassword
     */
    public void changePassword(String orginPassword, String newPassword) {
        showLoading();
        ApiService service = retrofit.create(ApiService.class);
        Map params = new HashMap<>();

        // Where the id comes from: types 1 and 4, and any unlisted type, read the worker id from
        // accountResult. Types 2 and 99 read gysLoginBean, and type 3 reads fzUserBean.
        switch (Constant.loginType) {
            case 1:
                params.put("id", Constant.accountResult.getData().getWorker().getId());
                break;
            case 2:
                params.put("id", Constant.gysLoginBean.getId());
                break;
            case 3:
                params.put("id", Constant.fzUserBean.getId());
                break;
            case 4:
                params.put("id", Constant.accountResult.getData().getWorker().getId());
                break;
            case 99:
                params.put("id", Constant.gysLoginBean.getId());
                break;
            default:
                params.put("id", Constant.accountResult.getData().getWorker().getId());
                break;
        }
        params.put("password", orginPassword);
        params.put("newPassword", newPassword);

        // The mobile starts empty and is filled only for types 1, 4, 2 and 99, when the matching
        // account object is non-null. Type 3, for example, sends an empty mobile with the
        // fzUserBean id.
        String phone = "";
        if (Constant.loginType == 1 || Constant.loginType == 4) {
            if (Constant.accountResult != null) {
                phone = Constant.accountResult.getData().getWorker().getMobile();
            }
        } else if (Constant.loginType == 2 || Constant.loginType == 99) {
            if (Constant.gysLoginBean != null) {
                phone = Constant.gysLoginBean.getMobile();
            }

        }
        params.put("mobile", phone);

        // The same map is signed and encrypted, so the signature covers the id, both passwords and
        // the mobile.
        Observable<ResponseBody> observable = service.passwordChange(Constant.key, Constant.userId, "" + DateUtils.getTimestamp(), MyNetUtils.getSignWithMap(params), Encryption.mapEncrypt(params));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol t) {
                dissLoading();
                Active result = (Active) t;
                getView().changePasswordSuccuss(result);
            }

            // Both callbacks close the loading indicator before notifying the view.
            @Override
            public void error(String t) {
                dissLoading();
                getView().changePasswordFail(t);
            }
        });
    }

    @Override
    public void attachView(IPasswordChangeView mRootView) {
        super.attachView(mRootView);
        // A CommonUrl.type other than 1 is reset to 1 and the cached retrofit is dropped. The null
        // check below then builds a new one, which also covers the first attach.
        if (CommonUrl.type != 1) {
            CommonUrl.type = 1;
            retrofit = null;
        }
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
    }


}
