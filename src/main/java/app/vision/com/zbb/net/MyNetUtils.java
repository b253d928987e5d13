/*
 * Builds request signatures through the MD5 variant in CommonUtils. getSign signs only the current
 * user id, key and a fresh timestamp, and getSignWithMap signs whatever map the caller passes.
 */
package app.vision.com.zbb.net;

import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络上传需要签名的工具类(传签名计算的所有参数即可调用)
 */

public class MyNetUtils {

    public static String getSign(){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", Constant.userId);
        map.put("accessToken", Constant.key);
        // The timestamp is converted to a string, and since it is read on every call, two calls
        // seconds apart give different signatures.
        map.put("timestamp", DateUtils.getTimestamp() + "");

        return CommonUtils.signatureWithParamsAndUrlPath(map);
    }

    public static String getSignWithMap(Map<String, ?> param){
        return CommonUtils.signatureWithParamsAndUrlPath(param);
    }


}
