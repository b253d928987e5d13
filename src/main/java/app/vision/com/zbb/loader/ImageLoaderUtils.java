/*
 * Adapts the banner library's loader interface by always creating a plain ImageView, leaving
 * subclasses to implement only displayImage.
 */
package app.vision.com.zbb.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoaderUtils implements com.youth.banner.loader.ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
