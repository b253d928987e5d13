package jpush;

public class ExampleUtil {

    /**
     * null, empty or blank (push extras arrive as text).
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
