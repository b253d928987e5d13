package app.vision.com.zbb.net;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.base.library.Event.ResultListener;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.EmptyUtils;
import com.base.library.util.JsonUtil;
import com.base.library.util.NetworkUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs one request built by a presenter and hands the result to its listener on the main thread.
 * Every body that parses into the model goes to success, whatever its code: the callers read
 * getErrorCode() themselves ("0" is success, other codes carry their own meaning). error gets a
 * message when there is nothing to parse: "没有网络" (no network, nothing is sent), "timeout",
 * "服务器异常" (the call failed), "未知异常" (empty body) or "解析失败" (the body does not fit the model).
 */
public class RetrofitClient {
    private static final String TAG = "RetrofitClient";
    private final Context context;
    private Retrofit retrofit;
    private Class<? extends GsonBaseProtocol> model;
    private Observable<ResponseBody> observable;

    private RetrofitClient(Context context) {
        this.context = context;
    }

    public static RetrofitClient client(Context context) {
        return new RetrofitClient(context);
    }

    public RetrofitClient setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
        return this;
    }

    public RetrofitClient setModel(Class<? extends GsonBaseProtocol> model) {
        this.model = model;
        return this;
    }

    public RetrofitClient structureObservable(Observable<ResponseBody> observable) {
        this.observable = observable;
        return this;
    }

    /**
     * A screen that has been destroyed has let go of its presenter's view: its results are dropped.
     */
    private boolean screenGone() {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    public void executor(final ResultListener listener) {
        if (!NetworkUtils.checkNetwork(context)) {
            listener.error("没有网络");
            return;
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "request failed", e);
                        if (screenGone()) {
                            return;
                        }
                        listener.error(e instanceof SocketTimeoutException ? "timeout" : "服务器异常");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (screenGone()) {
                            return;
                        }
                        String result;
                        try {
                            result = responseBody.string();
                        } catch (IOException e) {
                            listener.error("服务器异常");
                            return;
                        }
                        if (EmptyUtils.isEmpty(result)) {
                            listener.error("未知异常");
                            return;
                        }
                        GsonBaseProtocol bean = JsonUtil.parseJsonToBean(result, model);
                        if (bean == null) {
                            listener.error("解析失败");
                        } else {
                            listener.success(bean);
                        }
                    }
                });
    }
}
