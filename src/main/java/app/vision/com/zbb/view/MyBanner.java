package app.vision.com.zbb.view;

import android.content.Context;
import android.util.AttributeSet;

import app.vision.com.zbb.R;
import app.vision.com.zbb.widget.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Banner that can fall back to a default picture when it has no images.
 */
public class MyBanner extends Banner {

    private boolean empty = true;

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public com.youth.banner.Banner setImages(List<?> imageUrls) {
        empty = imageUrls == null || imageUrls.isEmpty();
        return super.setImages(imageUrls);
    }

    /**
     * Call after setImages: with no images, the banner shows the default picture instead.
     */
    public MyBanner setDefaultImage() {
        if (empty) {
            super.setImages(new ArrayList<>(Collections.singletonList(R.drawable.default_img)));
        }
        return this;
    }
}
