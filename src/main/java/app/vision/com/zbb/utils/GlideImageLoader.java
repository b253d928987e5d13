/*
 * Lets the gallery picker load its images through Glide: each image path is loaded into the
 * picker's GalleryImageView with center cropping. The activity, width and height arguments are not
 * passed to Glide, so the view's own size governs the crop, and clearMemoryCache does nothing.
 */
package app.vision.com.zbb.utils;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

public class GlideImageLoader implements ImageLoader {
    private static final String TAG = "GlideImageLoader";

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
        //加载图片
        Glide.with(context)
                .load(path)
                .centerCrop()
                .into(galleryImageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
