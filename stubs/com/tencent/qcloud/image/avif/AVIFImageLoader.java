// Stand-in for Tencent Cloud's AVIF loader (com.tencent.qcloud.image.avif.AVIFImageLoader): shows the image with
// the platform decoder (which reads AVIF from Android 12 on, and the common formats always); what it cannot
// decode leaves the view as it was.
package com.tencent.qcloud.image.avif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.net.URI;

public class AVIFImageLoader {

    public static void displayWithFileUri(ImageView imageView, URI fileUri) {
        show(imageView, BitmapFactory.decodeFile(new File(fileUri).getPath()));
    }

    public static void displayWithData(ImageView imageView, byte[] data) {
        show(imageView, data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    private static void show(ImageView imageView, Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
