// Stand-in for GalleryPick's com.yancy.gallerypick.inter.ImageLoader: shows a picture file in the picker.
package com.yancy.gallerypick.inter;

import android.app.Activity;
import android.content.Context;

import com.yancy.gallerypick.widget.GalleryImageView;

public interface ImageLoader {

    void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView,
                      int width, int height);

    void clearMemoryCache();
}
