package com.base.library.util;

/**
 * App version, sent by BasePresenter as request headers. The launcher copies it from the package
 * info.
 */
public class Constant {
    public static int versionCode;
    public static String versionName = "";
}
