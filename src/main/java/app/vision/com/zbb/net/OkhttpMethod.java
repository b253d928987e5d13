package app.vision.com.zbb.net;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain OkHttp calls outside Retrofit. The callback runs on OkHttp's thread.
 */
public class OkhttpMethod {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * POSTs the map as a form; null values are left out.
     */
    public static void httpPost(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(callback);
    }
}
