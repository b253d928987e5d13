// Stand-in for the JChat UI module's jiguang.chat.utils.imagepicker.loader.ImageLoader: how the
// image picker shows a picked image file.
package jiguang.chat.utils.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
