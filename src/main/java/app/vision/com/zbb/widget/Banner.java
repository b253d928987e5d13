package app.vision.com.zbb.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picture carousel of com.youth.banner, as the product detail layouts name it.
 */
public class Banner extends com.youth.banner.Banner {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
