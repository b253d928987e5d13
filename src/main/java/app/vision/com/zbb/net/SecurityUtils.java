/*
 * Computes an HMAC-SHA1 over a sequence of strings. Each part is encoded through
 * StringUtils.toBytes and fed to the MAC in order.
 */
package app.vision.com.zbb.net;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils {

    /**
     * HMAC-SHA1 under the key over the parts one after the other (UTF-8).
     */
    public static byte[] hmacSha1(String[] parts, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            // Parts are joined with no separator, so ["ab", "c"] and ["a", "bc"] produce the same
            // MAC.
            for (String part : parts) {
                mac.update(StringUtils.toBytes(part));
            }
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            // Wraps the checked exception, such as an unavailable algorithm or a rejected key, so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
