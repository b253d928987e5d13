package app.vision.com.zbb.utils;

public class MD5Util {

    /**
     * The MD5 of the text as 32 lower-case hex digits (the same digest as Md5Tool.hashKey).
     */
    public static String encode(String text) {
        return Md5Tool.hashKey(text);
    }
}
