package app.vision.com.zbb.utils;

public class CheckAccoutUtils {
    /***
     * 验证账号是否有效
     * @param setting  传递入的参数
     * @return  true/false
     */
    public static boolean CheckString(String setting){
        //this is character string regular expression
        String regex = "^[a-zA-Z][A-Za-z0-9_]{5,11}$";
        // Accepts 6 to 12 characters in all: one leading character from the first class, then 5 to
        // 11 letters, digits or underscores. A null argument throws NullPointerException.
        return setting.matches(regex);
    }
}
