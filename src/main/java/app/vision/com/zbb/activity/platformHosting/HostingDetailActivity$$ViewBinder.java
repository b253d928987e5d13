/*
 * Connects the hosting detail screen's layout views to the activity's fields and sends taps to the
 * activity's single click handler. bind looks up each view by id in the source, casts it to the
 * field's type and stores it on the target. For seven ids it also attaches a debouncing listener
 * that forwards to target.onViewClicked, which branches on the view id. Two of those seven views
 * are also stored as fields; the other five are tap-only. unbind nulls the twelve stored fields so
 * the activity stops holding view references after it is destroyed.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HostingDetailActivity$$ViewBinder<T extends HostingDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each castView or setOnClickListener must run
        // before the next findRequiredView overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.rv_project, "field 'rv_project'");
        target.rv_project = finder.castView(view, R.id.rv_project, "field 'rv_project'");
        // tv_detail is needed both as a field and as a tap target, so the same view gets stored
        // and then given a listener.
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onViewClicked'");
        target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
        // The debouncing listener swallows a rapid second tap, so one tap reaches onViewClicked
        // only once instead of opening a screen or dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same handler with the tapped view, and the handler
                // tells them apart by id, so a new tappable id needs a case in onViewClicked as
                // well as a lookup here.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ck, "field 'tv_ck' and method 'onViewClicked'");
        target.tv_ck = finder.castView(view, R.id.tv_ck, "field 'tv_ck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
        target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
        view = finder.findRequiredView(source, R.id.tv_validEndDate, "field 'tv_validEndDate'");
        target.tv_validEndDate = finder.castView(view, R.id.tv_validEndDate, "field 'tv_validEndDate'");
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tv_company_name'");
        target.tv_company_name = finder.castView(view, R.id.tv_company_name, "field 'tv_company_name'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
        target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
        view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'tv_address_detail'");
        target.tv_address_detail = finder.castView(view, R.id.tv_address_detail, "field 'tv_address_detail'");
        // From here the views are found only to attach listeners and are never stored, which is
        // why unbind does not mention them.
        view = finder.findRequiredView(source, R.id.iv_finish_supplier_for_purchase, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_fymx, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_zfjl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_dddt, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_kxbg, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the fields assigned in bind are cleared; the listeners stay on their views and are
     * released together with the view hierarchy.
     */
    @Override
    public void unbind(T target) {
        target.refresh = null;
        target.rv_project = null;
        target.tv_detail = null;
        target.tv_ck = null;
        target.iv_status = null;
        target.tv_status = null;
        target.tv_validEndDate = null;
        target.tv_company_name = null;
        target.tv_name = null;
        target.tv_address = null;
        target.tv_amount = null;
        target.tv_address_detail = null;
    }
}
