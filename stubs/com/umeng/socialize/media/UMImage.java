// Stand-in for Umeng share's com.umeng.socialize.media.UMImage: an image to share, given as a URL, a
// drawable resource or a bitmap, with an optional thumbnail.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {
    private final Context context;
    private String url;
    private int resId;
    private Bitmap bitmap;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    /** The image as a bitmap: the one given, or the decoded resource; null for a URL image. */
    public Bitmap asBitmap() {
        if (bitmap == null && resId != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap;
    }
}
