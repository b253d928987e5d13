// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener: told the chosen
// positions (one list here, so options2 and options3 are 0) and the view that confirmed them.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
