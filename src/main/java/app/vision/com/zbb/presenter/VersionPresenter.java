/*
 * Presenter for the version screen that fetches the start page, the version code and the user's
 * info, and sends logout. Each request follows the same path: it builds an ApiService from the
 * inherited retrofit and creates an Observable. RetrofitClient then parses the response into the
 * model class given by setModel and hands it to a ResultListener, which forwards it to the
 * attached IVersionView. The requests rely on static Constant fields (login type, key, user id,
 * account beans) and on the retrofit chosen in attachView, which switches CommonUrl.type between
 * supplier and normal modes.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.AppStartPageResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.VersionCodeResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.ApiService;
import app.vision.com.zbb.net.MyNetUtils;
import app.vision.com.zbb.net.RetrofitClient;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.view.IVersionView;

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

public class VersionPresenter extends BasePresenter<IVersionView>
{


    /**
     * The context stored here is the one every request later passes to RetrofitClient.client.
     */
    public VersionPresenter(Context mContext)
    {
        super(mContext);
    }

    /**
     * 获取启动页
     */
    public void getAppStartPage()
    {

        final ApiService api = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        Observable<ResponseBody> observable = api.getAppStartPage();
        // setModel names the GsonBaseProtocol subclass the body is parsed into, so the cast in
        // success must use the same class.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(AppStartPageResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                final AppStartPageResult result = (AppStartPageResult) protocol;
                getView().getStartPageSuccuss(result);
            }

            // Failures are dropped, so the view gets no callback when the start page cannot be
            // loaded.
            @Override
            public void error(String errMsg) {
            }
        });
    }


    public void getVersionCode()
    {
        final ApiService api = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // The body is the Encryption.mapEncrypt result of a map with no entries; unlike loginOut,
        // no key, user id, timestamp or sign is sent.
        Observable<ResponseBody> observable = api.getVersionCode(Encryption.mapEncrypt(map));
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(VersionCodeResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                final VersionCodeResult result = (VersionCodeResult) protocol;
                getView().getVersionSuccuss(result);
            }

            @Override
            public void error(String errMsg) {
                // Unlike the start page request, a failure here reaches the view with the error
                // message.
                getView().getVersionFail(errMsg);
            }
        });
    }

    /*
   退出
    */
    public void loginOut()
    {
        final ApiService api = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // The user id comes from whichever bean matches the login type: types 2 and 99 read
        // gysLoginBean, 3 reads fzUserBean, and any other value, for example 1, reads the worker
        // inside accountResult; that bean must be loaded or this line throws.
        if (Constant.loginType == 2 || Constant.loginType == 99)
        {
            //供应商
            map.put("userId", Constant.gysLoginBean.getId());
        } else if (Constant.loginType == 3)
        {
            map.put("userId", Constant.fzUserBean.getId());
        } else
        {
            //店长
            map.put("userId", Constant.accountResult.getData().getWorker().getId());
        }
        // The sign is computed from the same one-entry map that is encrypted into the body, so the
        // map must be complete before this call; the timestamp is turned into a string by
        // concatenation.
        Observable<ResponseBody> observable = api.loginOut(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSignWithMap(map), Encryption.mapEncrypt(map));
        // Both callbacks are empty, so the view is told nothing whether logout succeeds or fails.
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(Active.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol)
            {

            }

            @Override
            public void error(String errMsg)
            {
            }
        });


    }


    /*
  获取用户信息
   */
    public void getJzUserInfo()
    {
        final ApiService api = retrofit.create(ApiService.class);
        // No body map is sent; MyNetUtils.getSign() takes no parameters, and key, user id and
        // timestamp travel as separate arguments.
        Observable<ResponseBody> observable = api.getUserInfo(Constant.key, Constant.userId, DateUtils.getTimestamp() + "", MyNetUtils.getSign());
        RetrofitClient.client(mContext).setRetrofit(retrofit).setModel(LoginResult.class).structureObservable(observable).executor(new ResultListener() {
            @Override
            public void success(GsonBaseProtocol protocol) {
                LoginResult loginResult = (LoginResult) protocol;
                // The parsed LoginResult goes straight to the view; nothing is stored in Constant
                // here.
                getView().userInfoSuccuss(loginResult);
            }

            @Override
            public void error(String errorMsg) {
                getView().userInfoFail(errorMsg);
            }

        });

    }

    /**
     * Events from EventCenter are ignored by this presenter.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter)
    {

    }

    //动态切换连接
    @Override
    public void attachView(IVersionView view)
    {
        super.attachView(view);
        // In supplier mode retrofit is discarded on every attach, even when CommonUrl.type is
        // already 3, so a fresh instance is always built below.
        if (Constant.isGys)
        {
            CommonUrl.type = 3;

            //切换类型时，重新创建
            retrofit = null;

        } else
        {

            // In normal mode retrofit is discarded only when switching away from another type, for
            // example from 3 to 1; if the type is already 1 the existing instance is kept.
            if (CommonUrl.type != 1)
            {
                CommonUrl.type = 1;

                //切换类型时，重新创建
                retrofit = null;

            }

        }
        // This also covers the first attach when no retrofit exists yet, not only a type switch.
        if (retrofit == null)
        {
            retrofit = buildRetrofit();
        }

    }
}
