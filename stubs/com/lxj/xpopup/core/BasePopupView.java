// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView: show() lays the popup over the activity's content
// (a dimmed backdrop holding the subclass's layout, getImplLayoutId(), inflated on the first show, then
// onCreate()); onShow() follows each show. dismiss() removes it and calls onDismiss(). A tap on the backdrop
// or the back key dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {

    private boolean dismissOnTouchOutside = true;
    PopupPosition popupPosition = PopupPosition.Left;
    private FrameLayout content;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /** Takes the options given to XPopup.Builder (null: keep the default). */
    public void applyOptions(Boolean dismissOnTouchOutside, PopupPosition popupPosition) {
        if (dismissOnTouchOutside != null) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
        }
        if (popupPosition != null) {
            this.popupPosition = popupPosition;
        }
    }

    /** Where the layout sits on the backdrop. */
    abstract FrameLayout.LayoutParams contentLayoutParams();

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        boolean first = content == null;
        if (first) {
            content = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    int maxHeight = getMaxHeight();
                    if (maxHeight > 0) {
                        int size = MeasureSpec.getSize(heightMeasureSpec);
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                                size > 0 ? Math.min(size, maxHeight) : maxHeight, MeasureSpec.AT_MOST);
                    }
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            };
            content.setClickable(true);
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
            addView(content, contentLayoutParams());
        }
        ViewGroup root = findActivity(getContext()).findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (first) {
            onCreate();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && showing) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract int getImplLayoutId();

    /** The highest the layout may be, in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
