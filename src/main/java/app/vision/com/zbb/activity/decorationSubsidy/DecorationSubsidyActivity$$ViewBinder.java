/*
 * Connects DecorationSubsidyActivity's view fields to the views in its layout and routes clicks on
 * four views to the activity's onViewClicked. bind looks up each view by id in source and casts it
 * to the field's type. unbind clears the seven fields again. Every lookup is required, so a
 * missing id or a view of the wrong type throws, and the quoted description names the field or
 * method in the message.
 */
package app.vision.com.zbb.activity.decorationSubsidy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DecorationSubsidyActivity$$ViewBinder < T extends DecorationSubsidyActivity > implements ButterKnife.ViewBinder < T > {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.refresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'"), R.id.rv_list, "field 'recyclerView'");
        target.rv_project = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_project, "field 'rv_project'"), R.id.rv_project, "field 'rv_project'");
        target.tvNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
        View view;
        // ll_vip is both a field and a click target, so its view is looked up once and used for
        // both the cast and the listener. The reused local view then serves the three click-only
        // views below, which get no field.
        view = (View) finder.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onViewClicked'");
        target.ll_vip = (LinearLayout) finder.castView(view, R.id.ll_vip, "field 'll_vip'");
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked(v);
            }
        });
        target.ll_no_data = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'"), R.id.ll_no_data, "field 'll_no_data'");
        target.rv_cp = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_cp, "field 'rv_cp'"), R.id.rv_cp, "field 'rv_cp'");
        view = (View) finder.findRequiredView(source, R.id.iv_finish_supplier_for_purchase, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_to_record, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_to_subsidy_policy, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay on their views
        // and still call the activity.
        target.refresh = null;
        target.recyclerView = null;
        target.rv_project = null;
        target.tvNoData = null;
        target.ll_vip = null;
        target.ll_no_data = null;
        target.rv_cp = null;
    }
}
