// Stand-in for the Baidu map SDK's com.baidu.mapapi.http.AsyncHttpClient: a GET on a background
// thread; the body goes to onSuccess, an I/O failure to onFailed(NETWORK_ERROR), a non-2xx answer to
// onFailed(REQUEST_ERROR).
package com.baidu.mapapi.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncHttpClient {

    public AsyncHttpClient() {
    }

    public void get(final String url, final HttpClient.ProtoResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        if (connection.getResponseCode() / 100 != 2) {
                            callback.onFailed(HttpClient.HttpStateError.REQUEST_ERROR);
                            return;
                        }
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                        body = out.toString("UTF-8");
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    callback.onFailed(HttpClient.HttpStateError.NETWORK_ERROR);
                    return;
                }
                callback.onSuccess(body);
            }
        }).start();
    }
}
