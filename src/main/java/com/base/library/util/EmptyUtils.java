package com.base.library.util;

public class EmptyUtils {

    /**
     * null, empty or blank.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
