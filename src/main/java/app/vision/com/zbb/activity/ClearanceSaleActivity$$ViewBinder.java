/*
 * Wires the clearance-sale screen's views into a ClearanceSaleActivity through ButterKnife's
 * Finder. bind looks up each required view by resource id, casts it and stores it in the matching
 * package-visible field on the target. It attaches a debouncing click listener to four views
 * (category, brand, back, price), and each one forwards to the target's single onViewClicked
 * dispatcher. unbind clears the nine stored view fields.
 */
package app.vision.com.zbb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClearanceSaleActivity$$ViewBinder<T extends ClearanceSaleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the handler, so a missing or wrongly
        // typed view produces an error that points at both; the same View is then reused for the
        // cast and the listener.
        view = (View) finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
        target.tvCategory = (TextView) finder.castView(view, R.id.tv_category, "field 'tvCategory'");
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the first, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views that only need a field are found and cast in one expression and get no listener.
        target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search_materials, "field 'etSearch'"), R.id.et_search_materials, "field 'etSearch'");
        target.ivPrice = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'"), R.id.iv_price, "field 'ivPrice'");
        target.ivCategory = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_category, "field 'ivCategory'"), R.id.iv_category, "field 'ivCategory'");
        view = (View) finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
        target.tvBrand = (TextView) finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivBrand = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_brand, "field 'ivBrand'"), R.id.iv_brand, "field 'ivBrand'");
        target.imgNoRecord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'"), R.id.imgNoRecord, "field 'imgNoRecord'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        // iv_back and tv_price get a click handler but no field, so the activity reaches them only
        // through the view passed to onViewClicked and its id switch.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_price, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Drops the target's references to the bound views; activity code that touches these fields
     * after this point would hit null.
     */
    @Override
    public void unbind(T target) {
        target.tvCategory = null;
        target.etSearch = null;
        target.ivPrice = null;
        target.ivCategory = null;
        target.tvBrand = null;
        target.ivBrand = null;
        target.imgNoRecord = null;
        target.recyclerView = null;
        target.refresh = null;
    }
}
