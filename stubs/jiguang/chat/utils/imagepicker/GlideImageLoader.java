// Stand-in for the JChat UI module's jiguang.chat.utils.imagepicker.GlideImageLoader: shows picked
// image files with Glide.
package jiguang.chat.utils.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import jiguang.chat.utils.imagepicker.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).override(width, height).into(imageView);
    }
}
