package com.base.library.util;

import android.util.Base64;

import com.base.library.net.CommonUrl;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request parameters travel encrypted: each value, as text, is encrypted with AES/ECB/PKCS5Padding
 * under the 16-byte MD5 digest of CommonUrl.ENCRYPTION_KEY and sent as Base64 (standard alphabet,
 * no line breaks). Keys stay readable; null values are left out.
 */
public class Encryption {

    public static HashMap<String, Object> mapEncrypt(Map<String, ?> map) {
        HashMap<String, Object> result = new HashMap<>();
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = MessageDigest.getInstance("MD5").digest(CommonUrl.ENCRYPTION_KEY.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    byte[] encrypted = cipher.doFinal(String.valueOf(entry.getValue()).getBytes(StandardCharsets.UTF_8));
                    result.put(entry.getKey(), Base64.encodeToString(encrypted, Base64.NO_WRAP));
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
