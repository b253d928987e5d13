/*
 * Contract for pluggable image loaders: one method makes the view and another fills it from a path
 * of any type.
 */
package app.vision.com.zbb.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    /**
     * 根据你选择的加载器去实现自己的加载图片方式
     */
    void displayImage(Context context, Object path, T imageView);

    /**
     * 创建ImageView
     */
    T createImageView(Context context);
}
