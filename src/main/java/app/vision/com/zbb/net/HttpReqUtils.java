/*
 * Sends a form-encoded POST with optional headers through Apache HttpClient and returns the
 * response body as text. Each call creates its own client with 5-second connect and read timeouts
 * and shuts it down in a finally block. It returns the body only for status 200 with a readable
 * entity; any other outcome that does not throw yields the empty string. Exceptions from executing
 * or reading the request reach the caller.
 */
package app.vision.com.zbb.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public class HttpReqUtils {

    /**
     * post封装
     * @param urlPath  请求路径
     * @param paramsMap  请求参数
     * @param headerMap  请求头
     */
    public static String handleHttpPostReq(String urlPath, Map<String, ?> paramsMap, Map<String, Object> headerMap) throws Exception {
        // A new client per call means no connection pooling between requests; the finally block
        // below releases it.
        DefaultHttpClient client = new DefaultHttpClient();
        HttpParams httpParams = client.getParams();
        // Both timeouts are in milliseconds, so a slow connect or a silent server fails after 5
        // seconds with an exception.
        httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);//连接超时
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);//读取超时

        HttpPost httpPost = new HttpPost(urlPath);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        //请求参数
        if(paramsMap != null){
            Set<String> paramsKeySet = paramsMap.keySet();
            // The form entity is set only when there is at least one parameter, so an empty map
            // sends a POST with no body.
            if(paramsKeySet != null && paramsKeySet.size() > 0){
                for (String paramKey : paramsKeySet) {
                    // 请求参数(格式:根据指定的协议)
                    String param = (String) paramsMap.get(paramKey);
                    nameValuePairs.add(new BasicNameValuePair(paramKey, param));
                }
                // Pairs are URL-encoded as application/x-www-form-urlencoded in UTF-8.
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
            }
        }
        //请求头
        if(headerMap != null){
            Set<String> headerKeySet = headerMap.keySet();
            if(headerKeySet != null && headerKeySet.size() > 0){
                for (String headerKey : headerKeySet) {
                    // 请求头
                    String headerValue = (String) headerMap.get(headerKey);
                    httpPost.addHeader(new BasicHeader(headerKey, headerValue));
                }
            }
        }

        try {
            // IOException from the request passes up unchanged, after the finally block has shut
            // down the client.
            HttpResponse response = client.execute(httpPost);

            if (response != null) {
                int statusCode = response.getStatusLine().getStatusCode();
                // The status is printed to standard output on every response.
                System.out.println("statusCode = " + statusCode);
                //当HTTP响应码等于200时，表示数据传输成功
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = response.getEntity().getContent();
                    if (inputStream != null) {
                        // 获得返回的数据
                        byte[] b = readInputStream(inputStream);
                        // The bytes are decoded as UTF-8 whatever charset the response declares.
                        return new String(b, HTTP.UTF_8);
                    }
                }
            }
            return "";
        } finally {
            // This runs on both return and exception, closing the client's connections once the
            // body has been read into memory.
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * Copies the stream into memory in 1 KB chunks until read returns -1, then closes it; the
     * caller must not use the stream afterwards.
     */
    public static byte[] readInputStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        byte[] data = outputStream.toByteArray();// 网页的二进制数据
        outputStream.close();
        inputStream.close();
        return data;
    }
}
