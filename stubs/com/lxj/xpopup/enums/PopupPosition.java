// Stand-in for XPopup's com.lxj.xpopup.enums.PopupPosition: the side a drawer popup opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right
}
