/*
 * Binds the views of the SearchAreaProductActivity layout to that activity's fields and sends
 * their clicks to its onViewClicked. bind looks up each id in source, casts the view to the
 * field's type and stores it on target. Five views also get a DebouncingOnClickListener that
 * passes the clicked View on: the finish button, the search box and the three sort headers. unbind
 * nulls the same seventeen fields that bind set, releasing the activity's view references.
 */
package app.vision.com.zbb.activity.areaproduct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAreaProductActivity$$ViewBinder<T extends SearchAreaProductActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for each clickable view, so one found instance gets both the
        // field assignment and the listener.
        view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = finder.castView(view, R.id.iv_finish, "field 'ivFinish'");
        // The debouncing wrapper ignores further clicks until it re-enables itself on the main
        // thread. A fast double tap therefore runs onViewClicked once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search_materials, "field 'etSearchMaterials' and method 'onViewClicked'");
        target.etSearchMaterials = finder.castView(view, R.id.et_search_materials, "field 'etSearchMaterials'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need only a field and no click handler are found and cast in a single
        // expression.
        target.imgCance = finder.castView((View) finder.findRequiredView(source, R.id.imgCance, "field 'imgCance'"), R.id.imgCance, "field 'imgCance'");
        target.tvSortTypeName = finder.castView((View) finder.findRequiredView(source, R.id.tv_sort_type_name, "field 'tvSortTypeName'"), R.id.tv_sort_type_name, "field 'tvSortTypeName'");
        target.ivSortTypeName = finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_type_name, "field 'ivSortTypeName'"), R.id.iv_sort_type_name, "field 'ivSortTypeName'");
        view = finder.findRequiredView(source, R.id.ll_sort_product, "field 'llSortProduct' and method 'onViewClicked'");
        target.llSortProduct = finder.castView(view, R.id.ll_sort_product, "field 'llSortProduct'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSortKb = finder.castView((View) finder.findRequiredView(source, R.id.tv_sort_kb, "field 'tvSortKb'"), R.id.tv_sort_kb, "field 'tvSortKb'");
        target.ivSortKb = finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_kb, "field 'ivSortKb'"), R.id.iv_sort_kb, "field 'ivSortKb'");
        view = finder.findRequiredView(source, R.id.ll_sort_kb, "field 'llSortKb' and method 'onViewClicked'");
        target.llSortKb = finder.castView(view, R.id.ll_sort_kb, "field 'llSortKb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSortFilt = finder.castView((View) finder.findRequiredView(source, R.id.tv_sort_filt, "field 'tvSortFilt'"), R.id.tv_sort_filt, "field 'tvSortFilt'");
        target.ivSortFiltIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_filt_icon, "field 'ivSortFiltIcon'"), R.id.iv_sort_filt_icon, "field 'ivSortFiltIcon'");
        target.ivSortFiltLine = finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_filt_line, "field 'ivSortFiltLine'"), R.id.iv_sort_filt_line, "field 'ivSortFiltLine'");
        view = finder.findRequiredView(source, R.id.ll_sort_filt, "field 'llSortFilt' and method 'onViewClicked'");
        target.llSortFilt = finder.castView(view, R.id.ll_sort_filt, "field 'llSortFilt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSort = finder.castView((View) finder.findRequiredView(source, R.id.ll_sort, "field 'llSort'"), R.id.ll_sort, "field 'llSort'");
        // rvList is bound to recycler_view and smartRefresh to material_fragment_refresh. These
        // field names differ from their ids, so renaming either side means changing this line too.
        target.rvList = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'rvList'"), R.id.recycler_view, "field 'rvList'");
        target.ll_data = finder.castView((View) finder.findRequiredView(source, R.id.ll_data, "field 'll_data'"), R.id.ll_data, "field 'll_data'");
        target.smartRefresh = finder.castView((View) finder.findRequiredView(source, R.id.material_fragment_refresh, "field 'smartRefresh'"), R.id.material_fragment_refresh, "field 'smartRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.ivFinish = null;
        target.etSearchMaterials = null;
        target.imgCance = null;
        target.tvSortTypeName = null;
        target.ivSortTypeName = null;
        target.llSortProduct = null;
        target.tvSortKb = null;
        target.ivSortKb = null;
        target.llSortKb = null;
        target.tvSortFilt = null;
        target.ivSortFiltIcon = null;
        target.ivSortFiltLine = null;
        target.llSortFilt = null;
        target.llSort = null;
        target.rvList = null;
        target.ll_data = null;
        target.smartRefresh = null;
    }
}
