// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): the served 2.x kernel
// (io.github.scwang90:refresh-layout-kernel) does the work; this class adds the 1.x names the app calls, and a
// plain text header and footer (the kernel only refreshes or loads with one) where the layout gives none.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The static block registers the plain text header and footer as process-wide defaults, so kernel
 * layouts created after this class loads get them too; 1.x itself falls back to a
 * BezierRadarHeader and BallPulseFooter when no creator is set.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context,
                                                     com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                return new PlainHeader(context);
            }
        });
        setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context,
                                                     com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                return new PlainFooter(context);
            }
        });
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(final OnLoadmoreListener listener) {
        setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onLoadmore(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        finishLoadMore();
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enabled) {
        setEnableLoadMore(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enabled) {
        setEnableAutoLoadMore(enabled);
        return this;
    }

    /** A line of text that tells the refresh or load state. */
    private static class PlainComponent extends SimpleComponent {
        private final TextView text;
        private final String idle;
        private final String busy;
        private final RefreshState busyState;

        PlainComponent(Context context, String idle, String busy, RefreshState busyState) {
            super(context, null, 0);
            this.idle = idle;
            this.busy = busy;
            this.busyState = busyState;
            mSpinnerStyle = SpinnerStyle.Translate;
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, padding, 0, padding);
            text.setText(idle);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   RefreshState oldState, RefreshState newState) {
            // Only the exact busy state shows the busy text, so pull, release and finish states
            // all show the idle text, unlike the library's classic header and footer.
            text.setText(newState == busyState ? busy : idle);
        }
    }

    private static class PlainHeader extends PlainComponent implements RefreshHeader {
        PlainHeader(Context context) {
            super(context, "下拉刷新", "正在刷新...", RefreshState.Refreshing);
        }
    }

    private static class PlainFooter extends PlainComponent implements RefreshFooter {
        PlainFooter(Context context) {
            super(context, "上拉加载更多", "正在加载...", RefreshState.Loading);
        }
    }
}
