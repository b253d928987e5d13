/*
 * Request signing helpers. Each method turns every parameter into key plus value with no separator
 * and sorts those strings, so the map's iteration order has no effect on the result. The first
 * method signs the URL path followed by the sorted pairs with HMAC-SHA1 and returns hex. The
 * second appends the sorted pairs to a fixed prefix and MD5-hashes the result.
 */
package app.vision.com.zbb.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;
import org.xutils.common.util.MD5;

public class CommonUtils {
    private CommonUtils() {}

    /**
     * 对URL路径以及里面的请求参数进行签名
     * @param urlPath 去掉IP地址和端口号之外的URL地址，
     *        从uri开始截取的，不包括restful风格的参数
     *        比如接口为 order-collate 时，截取的urlPath为order-collate，从order-collate开始往后截取，不包括问号后面的参数
     * @param params 路径中的变量以及接口传参
     * @param secret 对URL路径以及里面的请求参数用密钥
     */
    public static String signatureWithParamsAndUrlPath(String urlPath, Map<String, Object> params, String secret) {
        List<String> urlPathList = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // String concatenation turns a null value into the text "null". Pairs such as a=1
                // and a1 become the same string, so they sign the same.
                urlPathList.add(param.getKey() + param.getValue());
            }
        }
        //将拼接的参数放在URL数组里面
        String[] urlPathArray = new String[urlPathList.size() + 1];
        //将url地址放到数组第一个位置
        urlPathArray[0] = urlPath;
        //对后面的参数进行排序
        Collections.sort(urlPathList);
        for (int i = 0; i < urlPathList.size(); i++) {
            urlPathArray[i + 1] = urlPathList.get(i);
        }

        // The array and the UTF-8 bytes of the secret go to SecurityUtils.hmacSha1, which decides
        // how the parts are joined.
        byte[] sign = SecurityUtils.hmacSha1(urlPathArray, StringUtils.toBytes(secret));
        // Bouncy Castle's Hex writes lowercase hex digits.
        return Hex.toHexString(sign);
    }

    /**
     * 对请求参数进行签名
     * @param params 路径中的变量以及接口传参
     */
    public static String signatureWithParamsAndUrlPath(Map<String, ?> params) {
        List<String> urlPathList = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                urlPathList.add(param.getKey() + param.getValue());
            }
        }

        // Sorting is lexicographic on the joined strings, so a key of "a10" sorts before "a2".
        Collections.sort(urlPathList);
        String s = "YOUR_SIGN_SECRET";
        // For pairs a1 and b2 the hashed string is the prefix followed by "a1b2". A null or empty
        // map hashes the prefix alone.
        for(int i = 0;i<urlPathList.size();i++){
            s = s.concat(urlPathList.get(i));
        }

        // xUtils' MD5.md5 returns the digest as a hex string.
        return MD5.md5(s);
    }
}
