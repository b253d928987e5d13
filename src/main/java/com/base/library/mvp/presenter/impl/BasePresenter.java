/*
 * Base presenter that keeps a weak link to its view, shares one Retrofit instance across every
 * presenter, and ties EventBus registration to the attach and detach cycle. attachView must run
 * before network use, because it lazily builds the shared Retrofit and registers this presenter on
 * the bus. detachView undoes the registration and closes any loading indicator. Events posted on
 * the bus reach subclasses through onReceiverEvent on the main thread. Two loading indicators, a
 * LoadingUtil and a ProgressDialog, are shown and dismissed through the helper methods.
 */
package com.base.library.mvp.presenter.impl;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.Window;

import com.base.library.Event.EventCenter;
import com.base.library.R;
import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;
import com.base.library.net.CommonUrl;
import com.base.library.net.HttpLoader;
import com.base.library.net.MyApplication;
import com.base.library.util.Constant;
import com.base.library.util.LoadingUtil;
import com.base.library.util.ToastUtil;
import com.base.library.util.loding.VaryViewHelperController;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class BasePresenter<V extends IView> implements IPresenter<V> {
    /**
     * Held weakly so the presenter does not keep a destroyed view alive; getView can therefore
     * return null once the view has been collected.
     */
    private WeakReference<V> viewRef;
    private ProgressDialog progressDialog;
    private LoadingUtil loadingUtil;
    public Context mContext;
    /**
     * Static, so one client is shared by all presenters and built by the first attachView; its
     * base address is fixed from CommonUrl at that moment.
     */
    public static Retrofit retrofit;
    public static VaryViewHelperController varyViewHelperController;

    public BasePresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears the shared Retrofit so that the next attachView on any presenter rebuilds it with the
     * CommonUrl settings current at that time.
     */
    public void setRetrofit1() {
        retrofit = null;
    }

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
        // The isRegistered check keeps a repeated attachView from registering the same subscriber
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            if (isRegisterEventbusForSticky()) {
                // Sticky registration also delivers the most recent sticky event of each
                // subscribed type right away.
                EventBus.getDefault().registerSticky(this);
            } else {
                EventBus.getDefault().register(this);
            }
        }
        if (loadingUtil == null) {
            loadingUtil = new LoadingUtil(mContext, R.style.CustomDialog);
        }
    }

    public void showLoading(String msg) {
        // If a dialog is already visible the call does nothing, so the new msg is not shown;
        // otherwise a fresh dialog is created on every call.
        if (progressDialog != null && progressDialog.isShowing()) {
        } else {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setProgressStyle(R.style.CustomProgressBar_Small);
            // The no-title feature has to be requested before the dialog is shown, so this step
            // must stay ahead of show().
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    public void showLoading() {
        if (null == loadingUtil) {
            loadingUtil = new LoadingUtil(mContext, R.style.CustomDialog);
        }
        loadingUtil.show();
    }

    public void dissLoading() {
        // Creating the helper here means dismiss never runs on null, even when showLoading was
        // never called; both kinds of indicator are then closed.
        if (null == loadingUtil) {
            loadingUtil = new LoadingUtil(mContext, R.style.CustomDialog);
        }
        loadingUtil.dismiss();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // 是否以粘性方式注册 EventBus
    public boolean isRegisterEventbusForSticky() {
        return false;
    }

    @Override
    public void detachView(boolean retainPresenterInstance) {
        // After these steps no bus events are delivered and getView returns null; a later
        // attachView sets both up again.
        dissLoading();
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public V getView() {
        // Null either when no view is attached or when the weakly held view has already been
        // collected.
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * EventBus接收消息.
     */
    public void onEventMainThread(EventCenter eventCenter) {
        // Runs on the main thread because of the onEventMainThread naming that EventBus uses; null
        // events are dropped before they reach onReceiverEvent.
        if (eventCenter != null) {
            onReceiverEvent(eventCenter);
        }
    }

    /**
     * 抽象事件接收方法，当接收到EventBus发送的事件后，将调用该方法
     *
     * @param eventCenter 事件实体
     **/
    public abstract void onReceiverEvent(EventCenter eventCenter);

    public void showToast(String string) {
        // A message equal to exactly "timeout" is suppressed; any other string goes to a short
        // toast shown with the application context.
        if (!"timeout".equals(string)) {
            ToastUtil.showShort(MyApplication.getContext(), string);
        }
    }

    /**
     * 创建 Retrofit 对象
     */
    public Retrofit buildRetrofit() {
        // Logs full request and response bodies through Log.d under the tag HTTP.
        HttpLoggingInterceptor interceptor=new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("HTTP",message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The logging interceptor is added before the header interceptor, so as an application
        // interceptor it records each request before these headers are attached. All three
        // timeouts use HttpLoader.DEFAULT_TIMEOUT in seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request()
                                .newBuilder();
                        int versionCode;
                        String versionName;
                        versionCode = Constant.versionCode;
                        versionName = Constant.versionName;
                        // appVersion carries Constant.versionCode as a decimal string and
                        // appVersionCode carries Constant.versionName; both are read again on
                        // every request.
                        builder.addHeader("fromType", "APP")
                                .addHeader("appVersion", versionCode+"")
                                .addHeader("appVersionCode", versionName)
                                .addHeader("clientType", "Android");
                        return chain.proceed(builder.build());
                    }
                })
                .connectTimeout(HttpLoader.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(HttpLoader.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HttpLoader.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // getRootUrl also rewrites CommonUrl's image, upload and file address fields as a side
        // effect.
        return new Retrofit
                .Builder()
                .baseUrl(CommonUrl.getRootUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * 创建 Retrofit 对象
     */
    public Retrofit buildRetrofit2() {
        // Same client setup as buildRetrofit, except that only the fromType header is added and
        // the base address is fixed instead of coming from CommonUrl.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("HTTP", message);
            }
        });

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request()
                                .newBuilder();
                        builder.addHeader("fromType", "APP");
                        return chain.proceed(builder.build());

                    }
                })
                .connectTimeout(HttpLoader.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(HttpLoader.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HttpLoader.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit
                .Builder()
                .baseUrl("http://192.168.1.60:9999/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }
}
