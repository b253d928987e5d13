/*
 * Extends FileProvider without overriding anything, so it behaves exactly like FileProvider.
 */
package app.vision.com.zbb.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
