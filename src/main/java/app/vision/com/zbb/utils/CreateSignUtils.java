/*
 * Produces MD5-based request signatures and password digests. validateParam joins the map entries
 * as key=value pairs, sorts them without regard to case, puts the sign key constant at both ends,
 * strips every "=" and hashes twice. passWord hashes the password between two copies of the hashed
 * salt constant.
 */
package app.vision.com.zbb.utils;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;

import org.xutils.common.util.MD5;

public class CreateSignUtils {
    public void map( Map<String, String> params){

    }



    /**
     * Every value must be non-null, since toString is called on it. Whole "key=value" strings are
     * sorted, so {"b":"2","A":"1"} yields key + "A1b2" + key before hashing. An empty map signs
     * just the two key copies.
     */
    public static String validateParam(Map<String, ?> maps) {
        StringBuffer sb = new StringBuffer();
        String keyValue = "";
        for (Map.Entry<String, ?> entry : maps.entrySet()) {
            keyValue = entry.getKey() + "=" + entry.getValue().toString();
            Log.d("MAP_keyValue", keyValue + "&");
            sb.append(entry.getKey()).append("=").append(entry.getValue().toString()).append("&");//键值连接

        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        //参数按键名排序后，首尾拼接密钥并去掉"="再签名
        String[] str = sb.toString().split("&");
        Arrays.sort(str,String.CASE_INSENSITIVE_ORDER);
        StringBuffer sb1 = new StringBuffer();
        sb1.append("YOUR_SIGN_KEY");
        for (int i=0;i<str.length;i++){
            System.out.print(str[i] + ",");
            sb1.append(str[i]);
        }
        sb1.append("YOUR_SIGN_KEY");
        String s = sb1.toString().replaceAll("=", "");
        // The text goes through MD5Util.encode and then MD5.md5, and only the second hash is
        // returned.
        String signStr = MD5Util.encode(s);
        String signStr1 = MD5.md5(signStr);
        System.err.println("md5前:"+signStr+"");
        System.err.println("md5后:" + signStr1);
        Log.d("MAP_keyValue", "sign" + "=" + signStr1 + "&");
        return signStr1;
    }

    /**
     * The hashed salt is placed on both sides of the password before the final hash, so a given
     * password always yields the same digest.
     */
    public static String passWord(String passWord) {
        String md5 = MD5.md5("YOUR_PASSWORD_SALT");
        return MD5.md5(new StringBuffer().append(md5).append(passWord).append(md5).toString());
    }
}
