// Stand-in for XPopup's com.lxj.xpopup.XPopup: its Builder hands the chosen options to a custom popup view.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private Boolean dismissOnTouchOutside;
        private PopupPosition popupPosition;

        public Builder(Context context) {
        }

        /** Keeps the popup clear of the soft keyboard; there is no keyboard here, so nothing to move. */
        public Builder moveUpToKeyboard(Boolean isMoveUp) {
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            this.popupPosition = popupPosition;
            return this;
        }

        /** Shades the status bar behind a drawer; the popups here sit below the status bar already. */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(dismissOnTouchOutside, popupPosition);
            return popupView;
        }
    }
}
