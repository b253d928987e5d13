/*
 * Tests how RetrofitClient sorts responses, using a local HttpServer that serves a canned response
 * chosen by the last path segment. request() hands RetrofitClient the test's Retrofit and the
 * NameResult model, pumps Robolectric's main looper until a listener callback stores an outcome,
 * and returns that outcome. A body that parses reaches success whatever its code; a 500, an empty
 * body, a non-JSON body or a missing network reach error with the Chinese messages asserted.
 */
package app.vision.com.zbb.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.base.library.Event.ResultListener;
import com.base.library.net.GsonBaseProtocol;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/**
 * RetrofitClient hands every body that parses to success, whatever its code, and calls error only
 * when there is nothing to parse.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {
    interface Api {
        @GET("r/{name}")
        Observable<ResponseBody> get(@Path("name") String name);
    }

    /**
     * Gson fills the private data field from the "data" key, and the tests read it directly.
     */
    public static class NameResult extends GsonBaseProtocol {
        private String data;
    }

    private HttpServer server;
    private Retrofit retrofit;
    /**
     * Written by the listener callbacks and reset by each request, so a leftover result from an
     * earlier call can't be mistaken for a new one.
     */
    private Object outcome;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which then goes into the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/r/", exchange -> {
            // Drops the "/r/" prefix, so "/r/ok" becomes "ok".
            String name = exchange.getRequestURI().getPath().substring(3);
            String body = name.equals("ok") ? "{\"code\":0,\"msg\":\"成功\",\"data\":\"张三\"}"
                    : name.equals("review") ? "{\"code\":21,\"msg\":\"审核中\"}"
                    : name.equals("html") ? "<html>busy</html>" : "";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For HttpServer a length of -1 means no response body, so "down" answers 500 with
            // nothing, and "empty" answers 200 with nothing.
            exchange.sendResponseHeaders(name.equals("down") ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The RxJava call adapter lets Api return an Observable, which structureObservable needs.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Object request(String name) throws InterruptedException {
        outcome = null;
        Context context = RuntimeEnvironment.getApplication();
        RetrofitClient.client(context).setRetrofit(retrofit).setModel(NameResult.class)
                .structureObservable(retrofit.create(Api.class).get(name)).executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol object) {
                        outcome = object;
                    }

                    @Override
                    public void error(String message) {
                        outcome = message;
                    }
                });
        // Up to 500 rounds of 10 ms, about 5 s; idling the main looper runs callbacks posted to
        // it, and null comes back if neither callback fired.
        for (int i = 0; i < 500 && outcome == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return outcome;
    }

    @Test
    public void parsedBodiesGoToSuccessWithTheirCode() throws Exception {
        NameResult ok = (NameResult) request("ok");
        // The numeric code comes back as the string "0".
        assertEquals("0", ok.getErrorCode());
        assertEquals("张三", ok.data);
        NameResult review = (NameResult) request("review");
        assertEquals("21", review.getErrorCode());
        assertEquals("审核中", review.getMsg());
        // The review body carries no data key, so the field stays null even though the call
        // succeeds.
        assertNull(review.data);
    }

    @Test
    public void errorWhenThereIsNothingToParse() throws Exception {
        assertEquals("服务器异常", request("down"));
        assertEquals("未知异常", request("empty"));
        assertEquals("解析失败", request("html"));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the error is "没有网络" even for the "ok" path.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("没有网络", request("ok"));
    }
}
