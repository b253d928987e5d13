/*
 * Returns a random 32-character lowercase hex string, taken from a UUID with its hyphens removed.
 */
package app.vision.com.zbb.utils;

import android.util.Log;

import java.util.UUID;

public class RandomUUIDUitls {
    public static String uuid(){
        String uuid="";
        // Each pass overwrites uuid, so only the last generated value is logged and returned.
        for (int i = 0;i<32;i++){
           uuid = UUID.randomUUID().toString().replaceAll("-", "");
        }
        Log.e("UUID", uuid+"  "+uuid.length());
        return uuid;
    }
}
