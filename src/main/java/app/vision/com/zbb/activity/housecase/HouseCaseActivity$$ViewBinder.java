/*
 * Binds the activity's view fields from the layout by resource id and hooks the search clear icon
 * and the four filter rows to the activity's onViewClicked. bind looks each view up in the source,
 * casts it to the field's type and stores it on the target; unbind sets the same fields back to
 * null. The layout must hold every id used here, because each lookup is a required one.
 */
package app.vision.com.zbb.activity.housecase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets the same binder fill any subclass of HouseCaseActivity, since it only
 * touches fields and the onViewClicked method declared there.
 */
public class HouseCaseActivity$$ViewBinder<T extends HouseCaseActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed sequence and writes each result straight into the target's
     * package-private fields. Each lookup's description string, such as "field 'btnLeftBack'", is
     * the text ButterKnife puts in its error when the id is missing from the layout or the view
     * has the wrong class.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, and castView
        // checks that the found view really is an ImageView before the assignment.
        target.btnLeftBack = (ImageView)finder.castView((View)finder.findRequiredView(source ,R.id.btn_left_back,"field \'btnLeftBack\'"),R.id.btn_left_back,"field \'btnLeftBack\'");
        target.etSearchHouseCase = (EditText)finder.castView((View)finder.findRequiredView(source ,R.id.et_search_house_case,"field \'etSearchHouseCase\'") ,R.id.et_search_house_case,"field \'etSearchHouseCase\'");
        // The local view is kept and not only cast into the field, because the click listener
        // below must be attached to this same view. The description mentions both the field and
        // onViewClicked so a failure names both uses.
        View view = (View)finder.findRequiredView(source,R.id.iv_clear_house_case_search,"field \'ivClearHouseCaseSearch\' and method \'onViewClicked\'"); target.ivClearHouseCaseSearch = (ImageView)finder.castView(view,R.id.iv_clear_house_case_search,"field \'ivClearHouseCaseSearch\'");
        // ButterKnife's debouncing listener ignores a further click until its posted re-enable
        // runs, so a fast double tap reaches onViewClicked once. onViewClicked tells the sources
        // apart by view id, so one method serves the clear icon and all four filter rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onViewClicked(view);} }); target.tvHouseCaseVillage = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_house_case_village,"field \'tvHouseCaseVillage\'"),R.id.tv_house_case_village,"field \'tvHouseCaseVillage\'");
                // The same local is reused for each clickable row, so each listener must be
                // attached before the variable is overwritten by the next lookup.
                view = (View)finder.findRequiredView(source,R.id.ll_house_case_village,"field \'llHouseCaseVillage\' and method \'onViewClicked\'"); target.llHouseCaseVillage = (LinearLayout)finder.castView(view,R.id.ll_house_case_village,"field \'llHouseCaseVillage\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view); }} ); target.tvHouseCaseStyle = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_house_case_style,"field \'tvHouseCaseStyle\'"),R.id.tv_house_case_style,"field \'tvHouseCaseStyle\'");
                view = (View)finder.findRequiredView(source,R.id.ll_house_case_style,"field \'llHouseCaseStyle\' and method \'onViewClicked\'");
                 target.llHouseCaseStyle = (LinearLayout)finder.castView(view,R.id.ll_house_case_style,"field \'llHouseCaseStyle\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked); }} ); target.tvHouseCaseType = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_house_case_type,"field \'tvHouseCaseType\'"),R.id.tv_house_case_type,"field \'tvHouseCaseType\'");
                view = (View)finder.findRequiredView(source,R.id.ll_house_case_type,"field \'llHouseCaseType\' and method \'onViewClicked\'"); target.llHouseCaseType = (LinearLayout)finder.castView(view,R.id.ll_house_case_type,"field \'llHouseCaseType\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) { target.onViewClicked(clicked);
            } } ); target.tvHouseCaseArea = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_house_case_area,"field \'tvHouseCaseArea\'"),R.id.tv_house_case_area,"field \'tvHouseCaseArea\'");
                view = (View)finder.findRequiredView(source,R.id.ll_house_case_area,"field \'llHouseCaseArea\' and method \'onViewClicked\'"); target.llHouseCaseArea = (LinearLayout)finder.castView(view,R.id.ll_house_case_area,"field \'llHouseCaseArea\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) { target.onViewClicked(clicked);
            } } ); target.showPopwindowLine = (View)finder.findRequiredView(source,R.id.show_popwindow_line,"field \'showPopwindowLine\'");
                // The recycler and refresh layout are bound like any other field. The activity's
                // onCreate uses them right after bind, so they must exist in the layout.
                target.houseCaseRecycler = (RecyclerView)finder.castView((View)finder.findRequiredView(source ,R.id.house_case_recycler,"field \'houseCaseRecycler\'"),R.id.house_case_recycler ,"field \'houseCaseRecycler\'");
                target.houseCaseRefresh = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source ,R.id.house_case_refresh,"field \'houseCaseRefresh\'"),R.id.house_case_refresh ,"field \'houseCaseRefresh\'");
                target.tvHouseCaseNoData = (TextView)finder.castView((View)finder.findRequiredView(source ,R.id.tv_house_case_no_data,"field \'tvHouseCaseNoData\'"),R.id.tv_house_case_no_data,"field \'tvHouseCaseNoData\'"); }
    /**
     * Clears every field assigned in bind so the activity no longer points at its views. The click
     * listeners stay set on the views themselves.
     */
    @Override
    public void unbind(T target) { target.btnLeftBack = null;
        target.etSearchHouseCase = null;
        target.ivClearHouseCaseSearch = null; target.tvHouseCaseVillage = null;
                target.llHouseCaseVillage = null;
        target.tvHouseCaseStyle = null;
        target.llHouseCaseStyle = null;
        target.tvHouseCaseType = null;
        target.llHouseCaseType = null;
        target.tvHouseCaseArea = null;
        target.llHouseCaseArea = null;
        target.showPopwindowLine = null;
        target.houseCaseRecycler = null;
        target.houseCaseRefresh = null;
        target.tvHouseCaseNoData = null; } }
