// Stand-in for Banner 1.4's com.youth.banner.loader.ImageLoaderInterface: makes a page's view and shows one image
// (url, path, resource...) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    T createImageView(Context context);

    void displayImage(Context context, Object path, T imageView);
}
