package app.vision.com.zbb.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.vision.com.zbb.R;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;

public class GlideUtils {
    public static void load(Context context, String url, ImageView imageView, int holderImageRes, int defailtImageRes) {
        // A resource id of zero means none was given, so both the placeholder and the error image
        // fall back to the default loading drawable.
        if (holderImageRes == 0) {
            holderImageRes = R.drawable.default_loading_img;
        }
        if (defailtImageRes == 0) {
            defailtImageRes = R.drawable.default_loading_img;
        }
        if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
            Glide.with(context)
                    .load(CommonUrl.IMGOSS + "/" + url)
                    .error(defailtImageRes)
                    .into(imageView);

        } else if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .error(defailtImageRes)
                    .into(imageView);
        } else {
            // No request is made for an empty url; only the placeholder drawable is shown, and no
            // error image applies.
            Glide.with(context)
                    .load(holderImageRes)
                    .into(imageView);
        }
    }
}
