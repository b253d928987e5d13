/*
 * A WebView that passes each onScrollChanged call, with the new and old offsets, to at most one
 * listener, after the WebView's own handling has run.
 */
package app.vision.com.zbb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports each scroll position change to a ScrollViewListener.
 */
public class ObservableWebView extends WebView {

    private ScrollViewListener scrollViewListener;

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call runs first, so the WebView's scroll state is already updated when the
        // listener runs. With no listener set, scrolling behaves as in a plain WebView.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ObservableWebView scrollView, int x, int y, int oldx, int oldy);
    }
}
