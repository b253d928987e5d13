/*
 * Binds the design-resource list screen's view fields to their layout views by id, and sends taps
 * on the three filter header strips to the activity's onViewClicked. bind must run before the
 * activity touches any of these fields, and unbind clears them all again.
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

public class ResourcesDesignListActivity$$ViewBinder<T extends ResourcesDesignListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // and castView does the same if the view is not of the field's type, so a layout mismatch
        // shows up at bind time.
        target.btnLeftBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack'"), R.id.btn_left_back, "field 'btnLeftBack'");
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tvHouseCaseStyle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_case_style, "field 'tvHouseCaseStyle'"), R.id.tv_house_case_style, "field 'tvHouseCaseStyle'");
        // This view gets both a field and a click listener, which is why its description names the
        // field and the method.
        View view = (View) finder.findRequiredView(source, R.id.ll_house_case_style, "field 'llHouseCaseStyle' and method 'onViewClicked'");
        target.llHouseCaseStyle = (LinearLayout) finder.castView(view, R.id.ll_house_case_style, "field 'llHouseCaseStyle'");
        // DebouncingOnClickListener drops a repeat click until the current one has been handled,
        // so quick double taps on a header do not open the popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHouseCaseType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_case_type, "field 'tvHouseCaseType'"), R.id.tv_house_case_type, "field 'tvHouseCaseType'");
        View view1 = (View) finder.findRequiredView(source, R.id.ll_house_case_type, "field 'llHouseCaseType' and method 'onViewClicked'");
        target.llHouseCaseType = (LinearLayout) finder.castView(view1, R.id.ll_house_case_type, "field 'llHouseCaseType'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHouseCaseArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_case_area, "field 'tvHouseCaseArea'"), R.id.tv_house_case_area, "field 'tvHouseCaseArea'");
        View view2 = (View) finder.findRequiredView(source, R.id.ll_house_case_area, "field 'llHouseCaseArea' and method 'onViewClicked'");
        target.llHouseCaseArea = (LinearLayout) finder.castView(view2, R.id.ll_house_case_area, "field 'llHouseCaseArea'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and its SmartRefreshLayout are driven by the activity's refresh and load-more
        // listeners.
        target.houseCaseRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.house_case_recycler, "field 'houseCaseRecycler'"), R.id.house_case_recycler, "field 'houseCaseRecycler'");
        target.houseCaseRefresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.house_case_refresh, "field 'houseCaseRefresh'"), R.id.house_case_refresh, "field 'houseCaseRefresh'");
        target.tvHouseCaseNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_case_no_data, "field 'tvHouseCaseNoData'"), R.id.tv_house_case_no_data, "field 'tvHouseCaseNoData'");
        // ll_case_type is the anchor the filter popup drops down from.
        target.ll_case_type = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_case_type, "field 'll_case_type'"), R.id.ll_case_type, "field 'll_case_type'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field drops the activity's references to the views, so no field may be
        // used after unbinding.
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
