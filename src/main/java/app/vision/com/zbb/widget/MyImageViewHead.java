package app.vision.com.zbb.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round company head picture; see CircleImageView.
 */
public class MyImageViewHead extends CircleImageView {

    public MyImageViewHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
