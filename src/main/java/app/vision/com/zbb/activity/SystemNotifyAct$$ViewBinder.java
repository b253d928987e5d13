/*
 * Wires the views of the system-notification screen into SystemNotifyAct's fields and clears them
 * again. bind looks up each id in the source view, casts it to the field's type and stores it on
 * the target. The back arrow and iv_introduce also get a click listener that forwards to
 * target.onViewClicked. unbind nulls the same seven fields, so bind must run before the activity
 * touches any of them.
 */
package app.vision.com.zbb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemNotifyAct$$ViewBinder<T extends SystemNotifyAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so the layout
        // must contain every id looked up here.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.refresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        view = (View) finder.findRequiredView(source, R.id.iv_introduce, "field 'iv_introduce' and method 'onViewClicked'");
        target.iv_introduce = (TextView) finder.castView(view, R.id.iv_introduce, "field 'iv_introduce'");
        // This view goes to the same handler, but onViewClicked has a case only for iv_back, so a
        // click here changes nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_coupons = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_coupons, "field 'rv_coupons'"), R.id.rv_coupons, "field 'rv_coupons'");
        target.imgNoRecord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'"), R.id.imgNoRecord, "field 'imgNoRecord'");
        // rl_title stays a plain View because the activity only sets its visibility.
        target.rl_title = (View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    }

    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.tv_title = null;
        target.refresh = null;
        target.iv_introduce = null;
        target.rv_coupons = null;
        target.imgNoRecord = null;
        target.rl_title = null;
    }
}
