package app.vision.com.zbb.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-height expandable list of MyExpandableListView, under the name the order details bind.
 */
public class MyExpandableMostListView extends MyExpandableListView {

    public MyExpandableMostListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
