package com.base.library.util;

import android.widget.TextView;

public class ViewUtils {

    /**
     * The view's text without surrounding blanks.
     */
    public static String getTextValue(TextView view) {
        return view.getText().toString().trim();
    }
}
