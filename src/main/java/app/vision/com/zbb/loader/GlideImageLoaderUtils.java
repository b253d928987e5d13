/*
 * Banner image loader that fetches any source Glide accepts into the ImageView that its parent
 * class creates.
 */
package app.vision.com.zbb.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideImageLoaderUtils extends ImageLoaderUtils {

    @Override
    public void displayImage(Context context, Object object, ImageView imageView) {
        // Tying the request to the application context keeps it from depending on the lifecycle of
        // the Context passed in, and RESULT caches the transformed image on disk.
        Glide.with(context.getApplicationContext())
                .load(object)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }
}
