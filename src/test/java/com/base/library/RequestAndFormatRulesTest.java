/*
 * Decrypts the output of Encryption.mapEncrypt with its own AES decoder, and pins the rounding and
 * grouping of the price helpers and a date round trip to minute precision.
 */
package com.base.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StringUtil;

import com.base.library.net.CommonUrl;
import com.base.library.util.DateUtil;
import com.base.library.util.Encryption;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The request encoding the backend reads back, and the price and date texts the screens show and
 * send.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestAndFormatRulesTest {

    /**
     * The key is the MD5 of CommonUrl.ENCRYPTION_KEY in UTF-8, giving 16 bytes for AES-128. Each
     * sent value is taken as Base64 text and decrypted in ECB mode with PKCS5 padding.
     */
    private static String decrypt(Object value) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(CommonUrl.ENCRYPTION_KEY.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode((String) value)), StandardCharsets.UTF_8);
    }

    /**
     * A null value drops its key, so three entries become two. Non-string values are encrypted as
     * their text, so the integer 5 comes back as "5".
     */
    @Test
    public void mapEncryptKeepsKeysAndEncryptsEachValueAsText() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("username", "张三 zhang");
        map.put("type", 5);
        map.put("deviceId", null);
        HashMap<String, Object> sent = Encryption.mapEncrypt(map);
        assertEquals(2, sent.size());
        assertFalse(sent.containsKey("deviceId"));
        assertEquals("张三 zhang", decrypt(sent.get("username")));
        assertEquals("5", decrypt(sent.get("type")));
    }

    /**
     * true keeps two decimals ("1799.00") and false drops trailing zeros ("12.50" gives "12.5").
     * Rounding is half up: 10.005 gives 10.01, and 3.333*3 = 9.999 gives "10". getPriceBt gives
     * 100*0.15 = 15 under the 2000 cap, while 20000*0.15 = 3000 is held to 2000.
     */
    @Test
    public void pricesRoundHalfUpToCents() {
        assertEquals("1799.00", PriceNumberFormatUtils.getPrice2(1799, true));
        assertEquals("1799", PriceNumberFormatUtils.getPrice2(1799.0, false));
        assertEquals("10.01", PriceNumberFormatUtils.getPrice2(10.005, true));
        assertEquals("12.5", PriceNumberFormatUtils.getPrice2("12.50", false));
        assertEquals("10", PriceNumberFormatUtils.getPrice2(3.333 * 3, false));
        assertEquals("5W", PriceNumberFormatUtils.getPriceInt(50000 / 10000.0) + "W");
        assertEquals(15.0, PriceNumberFormatUtils.getPriceBt(100, 0.15, 2000), 0);
        assertEquals(2000.0, PriceNumberFormatUtils.getPriceBt(20000, 0.15, 2000), 0);
        assertEquals("1,234,567.50", StringUtil.formatPrice(1234567.5, true));
        // 1234567 is grouped in threes as 1,234,567, so the count of commas is 2.
        assertEquals(2, StringUtil.countStr(StringUtil.formatPrice(1234567, false), ","));
    }

    @Test
    public void serverTimeIsShownToTheMinute() throws Exception {
        // The seconds are cut, not rounded: 09:07:59 is shown as 09:07.
        assertEquals("2021-03-05 09:07", DateUtil.date2Str(DateUtil.str2Date("2021-03-05 09:07:59", "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));
    }
}
