// Stand-in for XPopup's com.lxj.xpopup.core.DrawerPopupView: a BasePopupView whose layout fills the height on
// the left, or on the right with PopupPosition.Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    FrameLayout.LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                popupPosition == PopupPosition.Right ? Gravity.RIGHT : Gravity.LEFT);
    }
}
