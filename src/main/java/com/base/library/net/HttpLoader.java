/*
 * Base for one-off API requests: a subclass supplies the Observable for its endpoint, and executor
 * or imageUpLoad run it off the main thread and report through a listener. The constructor builds
 * a private Retrofit whose base address comes from CommonUrl.getRootUrl, so the environment at
 * construction time decides the server. Plain replies are parsed into parseClass and routed by
 * code to success, error or a bus event. Upload replies are parsed into ImageEntity and routed by
 * msg_code. A missing network is reported at once on the calling thread; every other callback
 * arrives on the Android main thread.
 */
package com.base.library.net;

import android.util.Log;

import com.base.library.Event.EventCenter;
import com.base.library.Event.ImageResultListener;
import com.base.library.Event.ResultListener;
import com.base.library.model.ImageEntity;
import com.base.library.util.EmptyUtils;
import com.base.library.util.JsonUtil;
import com.base.library.util.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class HttpLoader {
    private Retrofit mRetrofit;
    public static final String TAG = "HttpLoader";

    //请求超时时间
    public static int DEFAULT_TIMEOUT = 15;
    /**
     * Gson target for executor replies; it must extend GsonBaseProtocol so that the code and msg
     * fields can be read.
     */
    public Class<? extends GsonBaseProtocol> parseClass;


    public HttpLoader(Class<? extends GsonBaseProtocol> parseClass) {
        this.parseClass = parseClass;
        // Built once per loader, so each instance carries its own client and fixes its base
        // address at construction.
        mRetrofit = buildRetrofit();
    }

    /**
     * 请求数据
     */
    public void executor(final ResultListener mResultListener) {
        // Without a network the listener gets the error immediately and no request is started.
        if (!NetworkUtils.checkNetwork(MyApplication.getContext())) {
            mResultListener.error("没有网络");
            return;
        }
        //  进行网络请求,并获得返回结果
        structureObservable(mRetrofit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection failures and non-2xx replies both end up here and get the
                        // same generic server-error message.
                        mResultListener.error("服务器异常");
                        Log.e("====================>", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // If reading the body throws IOException, the trace is printed and the
                        // listener gets an error.
                        try {
                            dispatchResult(responseBody, mResultListener);
                        } catch (IOException e) {
                            e.printStackTrace();
                            mResultListener.error("服务器异常");
                        }

                    }
                });

    }

    public void imageUpLoad(final ImageResultListener mResultListener) {
        // Same network check and threading as executor, but the reply is read as an ImageEntity.
        if (!NetworkUtils.checkNetwork(MyApplication.getContext())) {
            mResultListener.error("没有网络");
            return;
        }
        //  进行网络请求,并获得返回结果
        structureObservable(mRetrofit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mResultListener.error("服务器异常");
                        Log.e("====================>", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            dispatchImageResult(responseBody, mResultListener);
                        } catch (IOException e) {
                            e.printStackTrace();
                            mResultListener.error("服务器异常");
                        }
                    }
                });

    }

    /**
     * response，由各子类进行重写，返回自己的订阅
     */
    public abstract Observable<ResponseBody> structureObservable(Retrofit retrofit);

    /**
     * 创建 Retrofit 对象
     */
    private Retrofit buildRetrofit() {
        // Unlike BasePresenter's client this one has no logging interceptor; each request only
        // gets the fromType header.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request()
                                .newBuilder();
                        builder.addHeader("fromType", "APP");
                        return chain.proceed(builder.build());
                    }
                })
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        return new Retrofit
                .Builder()
                .baseUrl(CommonUrl.getRootUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * 处理返回的结果，只处理两个回调方式
     */
    private void dispatchResult(ResponseBody response, ResultListener mResultListener) throws IOException {
        // string() reads and closes the whole body, so the body can be consumed only once.
        String result = response.string();
        Log.e("====================>", "" + result);
        // Parsing happens before the emptiness check; an empty body still goes to the
        // unknown-error branch whatever parsing returned.
        GsonBaseProtocol bean = JsonUtil.parseJsonToBean(result, parseClass);
        if (!EmptyUtils.isEmpty(result)) {
            if (null == bean) {
                mResultListener.error("解析失败");
                return;
            }
            // "0" calls success. "001" posts EventCenter(111) on the bus and does not call the
            // listener. Any other code passes the server msg to error.
            if ("0".equals(bean.getErrorCode())) {
                //解析结果成功
                mResultListener.success(bean);
            } else if ("001".equals(bean.getErrorCode())) {
                EventBus.getDefault().post(new EventCenter(111));
            } else {
                //请求失败
                mResultListener.error(bean.getMsg());
            }
        } else {
            mResultListener.error("未知异常");
        }
    }

    /**
     * 处理返回的结果，只处理两个回调方式
     */
    private void dispatchImageResult(ResponseBody response, ImageResultListener mResultListener) throws IOException {
        String result = response.string();
        ImageEntity imageEntity = JsonUtil.parseJsonToBean(result, ImageEntity.class);
        if (!EmptyUtils.isEmpty(result)) {
            // Only msg_code "0" counts as success; any other code gives a fixed upload-failure
            // message instead of the server's text.
            if ("0".equals(imageEntity.getMsg_code())) {
                //解析结果成功
                mResultListener.success(imageEntity);
            } else {
                //上传失败
                mResultListener.error("上传图片失败");
            }
        } else {
            mResultListener.error("未知异常");
        }
    }
}
