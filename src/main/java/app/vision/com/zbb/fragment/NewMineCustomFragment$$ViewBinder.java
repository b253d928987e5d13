/*
 * Connects the views of an inflated NewMineCustomFragment layout to its fields and click handling.
 * bind looks up each view by id in source, stores it on the target fragment and, for clickable
 * ids, installs a listener that forwards to the fragment's single onViewClicked(View), which then
 * switches on the view id. unbind is its counterpart: the fragment calls it from onDestroyView
 * through ButterKnife.unbind, and it clears every field that bind set.
 */
package app.vision.com.zbb.fragment;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds any T that extends NewMineCustomFragment, so a subclass gets the same field and click
 * wiring.
 */
public class NewMineCustomFragment$$ViewBinder<T extends NewMineCustomFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails the whole
     * bind with an exception whose message includes the quoted description. castView fails the
     * same way if the view is not of the field's declared type. The single local view is reused
     * for each id, so each listener must be attached before the next lookup overwrites it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgDesign, "field 'imgDesign' and method 'onViewClicked'");
        target.imgDesign = finder.castView(view, R.id.imgDesign, "field 'imgDesign'");
        // DebouncingOnClickListener uses one flag shared by all such listeners and clears it on
        // the next main-thread pass. A fast double tap, or taps on two of these views at the same
        // moment, therefore reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imghead, "field 'imghead' and method 'onViewClicked'");
        target.imghead = finder.castView(view, R.id.imghead, "field 'imghead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener, such as tvName and imgJobType, only display data; their
        // clicks never reach onViewClicked.
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.imgJobType, "field 'imgJobType'");
        target.imgJobType = finder.castView(view, R.id.imgJobType, "field 'imgJobType'");
        view = finder.findRequiredView(source, R.id.ll_supply_demand, "field 'll_supply_demand' and method 'onViewClicked'");
        target.ll_supply_demand = finder.castView(view, R.id.ll_supply_demand, "field 'll_supply_demand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_mine_construction, "field 'll_mine_construction' and method 'onViewClicked'");
        target.ll_mine_construction = finder.castView(view, R.id.ll_mine_construction, "field 'll_mine_construction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_data_center, "field 'll_data_center' and method 'onViewClicked'");
        target.ll_data_center = finder.castView(view, R.id.ll_data_center, "field 'll_data_center'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgChatPoint, "field 'imgChatPoint'");
        target.imgChatPoint = finder.castView(view, R.id.imgChatPoint, "field 'imgChatPoint'");
        view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
        target.tvCompanyName = finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
        view = finder.findRequiredView(source, R.id.layoutVipCenter, "field 'layoutVipCenter' and method 'onViewClicked'");
        target.layoutVipCenter = finder.castView(view, R.id.layoutVipCenter, "field 'layoutVipCenter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutMyOrder, "field 'layoutMyOrder' and method 'onViewClicked'");
        target.layoutMyOrder = finder.castView(view, R.id.layoutMyOrder, "field 'layoutMyOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.layoutChangeUser, "field 'layoutChangeUser' and method 'onViewClicked'");
        target.layoutChangeUser = finder.castView(view, R.id.layoutChangeUser, "field 'layoutChangeUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvChangeUser, "field 'tvChangeUser'");
        target.tvChangeUser = finder.castView(view, R.id.tvChangeUser, "field 'tvChangeUser'");
        view = finder.findRequiredView(source, R.id.item_point_icon, "field 'item_point_icon'");
        target.item_point_icon = finder.castView(view, R.id.item_point_icon, "field 'item_point_icon'");
        view = finder.findRequiredView(source, R.id.layoutMaterials, "field 'layoutMaterials' and method 'onViewClicked'");
        target.layoutMaterials = finder.castView(view, R.id.layoutMaterials, "field 'layoutMaterials'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_materials, "field 'tv_materials'");
        // tv_materials is stored without castView because the field is declared as a plain View,
        // so any view type with this id is accepted.
        target.tv_materials = view;
        // tv_msg and tv_contact get a click listener but no field. The fragment reacts to them
        // only through their ids in onViewClicked, which is why unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls each field that bind assigned, so the fragment holds no view references after its view
     * is destroyed. The click listeners set in bind are not removed here.
     */
    @Override public void unbind(T target) {
        target.imgDesign = null;
        target.imghead = null;
        target.tvName = null;
        target.imgJobType = null;
        target.ll_supply_demand = null;
        target.ll_mine_construction = null;
        target.ll_data_center = null;
        target.imgChatPoint = null;
        target.tvCompanyName = null;
        target.layoutVipCenter = null;
        target.layoutMyOrder = null;
        target.refresh = null;
        target.layoutChangeUser = null;
        target.tvChangeUser = null;
        target.item_point_icon = null;
        target.layoutMaterials = null;
        target.tv_materials = null;
    }
}
