package app.vision.com.zbb.widget.customerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round head picture of widget.CircleImageView, under the name some screens bind.
 */
public class CircleImageView extends app.vision.com.zbb.widget.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
