/*
 * The class body is empty: no fields and no methods.
 */
package app.vision.com.zbb.utils;

public class MyLoadingUtils {
}
