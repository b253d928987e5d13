/*
 * Maps a null string to an empty one; any other string, empty included, is returned as is.
 */
package app.vision.com.zbb.utils;

/**
 * 判断字符串是否为空
 *
 */
public class CheckStringIsEmpty {
    /***
     * 判断数据是否为空，为空时返回空字符串
     * @param mStr  传递入的参数
     */
    public static String checkIsEmpty(String mStr){
        if(null == mStr){
            return "";
        }
        return mStr;
    }
}
