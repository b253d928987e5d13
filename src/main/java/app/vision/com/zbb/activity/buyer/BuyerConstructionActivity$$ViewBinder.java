/*
 * Binds the views of BuyerConstructionActivity's layout to its fields and wires two of them to the
 * activity's click handler. bind must run before the activity touches any of these fields. unbind
 * clears the same seven fields again.
 */
package app.vision.com.zbb.activity.buyer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets the same binder fill any subclass of the activity, since it only writes
 * fields declared there.
 */
public class BuyerConstructionActivity$$ViewBinder<T extends BuyerConstructionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so every id here must exist in buyer_construction_activity.
        view = finder.findRequiredView(source, R.id.iv_finish_buyerconstruction, "field 'ivFinishBuyerconstruction' and method 'onViewClicked'");
        target.ivFinishBuyerconstruction = finder.castView(view, R.id.iv_finish_buyerconstruction, "field 'ivFinishBuyerconstruction'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, which keeps a double tap from finishing the screen twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Both clickable views route to the single onViewClicked, which tells them
                        // apart by view id.
                        target.onViewClicked(p0);
                    }
                });
        // The title, search box, list, empty-state text and refresh layout are bound without
        // listeners; the activity attaches its own to the list and the refresh layout.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_add_buyer_construction, "field 'tvAddBuyerConstruction' and method 'onViewClicked'");
        target.tvAddBuyerConstruction = finder.castView(view, R.id.tv_add_buyer_construction, "field 'tvAddBuyerConstruction'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.etSearchConstruction = finder.castView(finder.findRequiredView(source, R.id.et_search_construction, "field 'etSearchConstruction'"), R.id.et_search_construction, "field 'etSearchConstruction'");
        target.recyclerBuyerConstruction = finder.castView(finder.findRequiredView(source, R.id.recycler_buyer_construction, "field 'recyclerBuyerConstruction'"), R.id.recycler_buyer_construction, "field 'recyclerBuyerConstruction'");
        target.tvBuyerConstructionNoData = finder.castView(finder.findRequiredView(source, R.id.tv_buyer_construction_no_data, "field 'tvBuyerConstructionNoData'"), R.id.tv_buyer_construction_no_data, "field 'tvBuyerConstructionNoData'");
        target.refreshBuyerConstruction = finder.castView(finder.findRequiredView(source, R.id.refresh_buyer_construction, "field 'refreshBuyerConstruction'"), R.id.refresh_buyer_construction, "field 'refreshBuyerConstruction'");
    }

    /**
     * Nulling every bound field lets the views be released once the activity stops using them; a
     * field read after this gives null.
     */
    @Override
    public void unbind(
            T target
    ) {
        target.ivFinishBuyerconstruction = null;
        target.tv_title = null;
        target.tvAddBuyerConstruction = null;
        target.etSearchConstruction = null;
        target.recyclerBuyerConstruction = null;
        target.tvBuyerConstructionNoData = null;
        target.refreshBuyerConstruction = null;
    }
}
