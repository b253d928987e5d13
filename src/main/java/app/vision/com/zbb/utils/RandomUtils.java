/*
 * Builds a string of random decimal digits of the requested length, keeping leading zeros, e.g.
 * "0375" for 4; zero or a negative length returns an empty string.
 */
package app.vision.com.zbb.utils;

import java.util.Random;

public class RandomUtils {
    public static String createRandom(int length){
        String result="";
        Random rand = new Random();
        for(int i = 0 ; i < length; i++){
            //设置取值范围，0-9
            result +=rand.nextInt(10);
        }
        return result;
    }
}
