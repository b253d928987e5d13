/*
 * Encodes text as UTF-8 bytes; a null text throws, because getBytes is called on it.
 */
package app.vision.com.zbb.net;

import java.nio.charset.StandardCharsets;

public class StringUtils {

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
