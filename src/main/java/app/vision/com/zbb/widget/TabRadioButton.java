package app.vision.com.zbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A tab of the home screens' bottom bar; the layout gives its icon and text.
 */
public class TabRadioButton extends RadioButton {

    public TabRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
