// Stand-in for the Baidu map SDK's com.baidu.mapapi.http.HttpClient: the auth token, phone-info
// query string and the request callback type. The token comes from the SDK's key (licence) check,
// which can't run here, so there is none (null).
package com.baidu.mapapi.http;

import android.net.Uri;
import android.os.Build;

public class HttpClient {

    public enum HttpStateError {
        NETWORK_ERROR, REQUEST_ERROR
    }

    public abstract static class ProtoResultCallback {
        public abstract void onSuccess(String data);

        public abstract void onFailed(HttpStateError error);
    }

    public static String getAuthToken() {
        return null;
    }

    /** Query parameters that describe the device, each led by "&". */
    public static String getPhoneInfo() {
        return "&os=android&mb=" + Uri.encode(Build.MODEL) + "&os_v=" + Uri.encode(Build.VERSION.RELEASE);
    }
}
