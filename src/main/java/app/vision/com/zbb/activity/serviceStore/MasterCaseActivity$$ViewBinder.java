/*
 * Connects MasterCaseActivity's view fields to the inflated layout and later releases them. bind
 * looks up each id in source, casts the view to the field's type and stores it on target. For the
 * three filter headers it also installs a click listener that forwards to target.onViewClicked.
 * unbind nulls the same twelve fields so the activity stops holding views.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over MasterCaseActivity and its subclasses, so the fields it writes must stay
 * non-private in that activity and keep the same names and types.
 */
public class MasterCaseActivity$$ViewBinder<T extends MasterCaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing from the layout,
        // and the quoted text names the field in that failure message; castView does the same when
        // the view has the wrong type.
        view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack'");
        target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_house_case_style, "field 'tvHouseCaseStyle'");
        target.tvHouseCaseStyle = finder.castView(view, R.id.tv_house_case_style, "field 'tvHouseCaseStyle'");
        view = finder.findRequiredView(source, R.id.ll_house_case_style, "field 'llHouseCaseStyle' and method 'onViewClicked'");
        target.llHouseCaseStyle = finder.castView(view, R.id.ll_house_case_style, "field 'llHouseCaseStyle'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap on a header reaches onViewClicked once; the same listener is repeated for the
        // type and area headers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_house_case_type, "field 'tvHouseCaseType'");
        target.tvHouseCaseType = finder.castView(view, R.id.tv_house_case_type, "field 'tvHouseCaseType'");
        view = finder.findRequiredView(source, R.id.ll_house_case_type, "field 'llHouseCaseType' and method 'onViewClicked'");
        target.llHouseCaseType = finder.castView(view, R.id.ll_house_case_type, "field 'llHouseCaseType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_house_case_area, "field 'tvHouseCaseArea'");
        target.tvHouseCaseArea = finder.castView(view, R.id.tv_house_case_area, "field 'tvHouseCaseArea'");
        view = finder.findRequiredView(source, R.id.ll_house_case_area, "field 'llHouseCaseArea' and method 'onViewClicked'");
        target.llHouseCaseArea = finder.castView(view, R.id.ll_house_case_area, "field 'llHouseCaseArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.house_case_recycler, "field 'houseCaseRecycler'");
        target.houseCaseRecycler = finder.castView(view, R.id.house_case_recycler, "field 'houseCaseRecycler'");
        view = finder.findRequiredView(source, R.id.house_case_refresh, "field 'houseCaseRefresh'");
        target.houseCaseRefresh = finder.castView(view, R.id.house_case_refresh, "field 'houseCaseRefresh'");
        view = finder.findRequiredView(source, R.id.tv_house_case_no_data, "field 'tvHouseCaseNoData'");
        target.tvHouseCaseNoData = finder.castView(view, R.id.tv_house_case_no_data, "field 'tvHouseCaseNoData'");
        // ll_case_type gets no listener here; the activity uses it only as the anchor the filter
        // popup drops down from.
        view = finder.findRequiredView(source, R.id.ll_case_type, "field 'll_case_type'");
        target.ll_case_type = finder.castView(view, R.id.ll_case_type, "field 'll_case_type'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, so a field added to bind also needs a matching
        // line in this method.
        target.btnLeftBack = null;
        target.tv_title = null;
        target.tvHouseCaseStyle = null;
        target.llHouseCaseStyle = null;
        target.tvHouseCaseType = null;
        target.llHouseCaseType = null;
        target.tvHouseCaseArea = null;
        target.llHouseCaseArea = null;
        target.houseCaseRecycler = null;
        target.houseCaseRefresh = null;
        target.tvHouseCaseNoData = null;
        target.ll_case_type = null;
    }
}
