/*
 * Binds each view field of a NewAddConstructionActivity to its layout view by resource ID, wires
 * five of those views to the activity's click handlers, and clears the fields again on unbind.
 * bind asks the Finder for each required ID, which fails when the view is absent, and casts the
 * result to the field's declared type. Four clickable views forward to onViewClicked and the
 * region selector row forwards to onViewClickedNew, so the activity tells them apart by view ID.
 * unbind nulls the same thirty fields that bind fills, so any field added to one method must also
 * be added to the other.
 */
package app.vision.com.zbb.activity.construction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.widget.customerview.CircleImageView;
import app.vision.com.zbb.widget.customerview.TextLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The type parameter accepts the activity or any subclass of it, so a subclass inherits these
 * bindings without its own binder.
 */
public class NewAddConstructionActivity$$ViewBinder<T extends NewAddConstructionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned in layout-ID order and none depends on another, so the order can change
   * freely. The listeners hold the final target, so a click on a still-attached view reaches the
   * activity even after unbind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so an error for a missing view lists
    // every member that depends on this ID.
    view = finder.findRequiredView(source, R.id.iv_finish_new_add_construction, "field 'ivFinishNewAddConstruction' and method 'onViewClicked'");
    // castView checks the view against the field's declared type, so a layout that reuses the ID
    // for another widget class fails here rather than later.
    target.ivFinishNewAddConstruction = finder.castView(view, R.id.iv_finish_new_add_construction, "field 'ivFinishNewAddConstruction'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap on the close icon opens a single confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewAddConstructionTitle = finder.castView(finder.findRequiredView(source, R.id.tv_new_add_construction_title, "field 'tvNewAddConstructionTitle'"), R.id.tv_new_add_construction_title, "field 'tvNewAddConstructionTitle'");
    target.rlNewAddConstructionTitle = finder.castView(finder.findRequiredView(source, R.id.rl_new_add_construction_title, "field 'rlNewAddConstructionTitle'"), R.id.rl_new_add_construction_title, "field 'rlNewAddConstructionTitle'");
    // Plain View fields skip castView because findRequiredView already returns a View.
    target.viewNewAddConstructionLine = finder.findRequiredView(source, R.id.view_new_add_construction_line, "field 'viewNewAddConstructionLine'");
    target.imgHead = finder.castView(finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'"), R.id.imgHead, "field 'imgHead'");
    // Tapping the head-image row runs the same handler as the close icon; the activity switches on
    // the view ID to tell them apart.
    view = finder.findRequiredView(source, R.id.layoutAddHead, "field 'layoutAddHead' and method 'onViewClicked'");
    target.layoutAddHead = finder.castView(view, R.id.layoutAddHead, "field 'layoutAddHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = finder.castView(finder.findRequiredView(source, R.id.edName, "field 'edName'"), R.id.edName, "field 'edName'");
    target.edPhone = finder.castView(finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'"), R.id.edPhone, "field 'edPhone'");
    target.textlayout = finder.castView(finder.findRequiredView(source, R.id.textlayout, "field 'textlayout'"), R.id.textlayout, "field 'textlayout'");
    target.edRemark = finder.castView(finder.findRequiredView(source, R.id.edRemark, "field 'edRemark'"), R.id.edRemark, "field 'edRemark'");
    target.tvLatLog = finder.castView(finder.findRequiredView(source, R.id.tvLatLog, "field 'tvLatLog'"), R.id.tvLatLog, "field 'tvLatLog'");
    // The map row is the only entry point to the location picker for the site address.
    view = finder.findRequiredView(source, R.id.layoutMapAddress, "field 'layoutMapAddress' and method 'onViewClicked'");
    target.layoutMapAddress = finder.castView(view, R.id.layoutMapAddress, "field 'layoutMapAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edAddress = finder.castView(finder.findRequiredView(source, R.id.edAddress, "field 'edAddress'"), R.id.edAddress, "field 'edAddress'");
    target.edPlot = finder.castView(finder.findRequiredView(source, R.id.edPlot, "field 'edPlot'"), R.id.edPlot, "field 'edPlot'");
    target.layoutPlot = finder.castView(finder.findRequiredView(source, R.id.layoutPlot, "field 'layoutPlot'"), R.id.layoutPlot, "field 'layoutPlot'");
    target.edBuildRoom = finder.castView(finder.findRequiredView(source, R.id.edBuildRoom, "field 'edBuildRoom'"), R.id.edBuildRoom, "field 'edBuildRoom'");
    target.edArea = finder.castView(finder.findRequiredView(source, R.id.edArea, "field 'edArea'"), R.id.edArea, "field 'edArea'");
    target.layoutDetails = finder.castView(finder.findRequiredView(source, R.id.layoutDetails, "field 'layoutDetails'"), R.id.layoutDetails, "field 'layoutDetails'");
    // Submit button; the activity disables it inside the handler, so debouncing here and that flag
    // both guard against double submits.
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddConstructionCustomer = finder.castView(finder.findRequiredView(source, R.id.ll_add_construction_customer, "field 'llAddConstructionCustomer'"), R.id.ll_add_construction_customer, "field 'llAddConstructionCustomer'");
    target.viewLayoutMapAddressLine = finder.findRequiredView(source, R.id.view_layoutMapAddress_line, "field 'viewLayoutMapAddressLine'");
    target.svAddConstruction = finder.castView(finder.findRequiredView(source, R.id.sv_add_construction, "field 'svAddConstruction'"), R.id.sv_add_construction, "field 'svAddConstruction'");
    target.etBuyerConsigneeName = finder.castView(finder.findRequiredView(source, R.id.et_buyer_consignee_name, "field 'etBuyerConsigneeName'"), R.id.et_buyer_consignee_name, "field 'etBuyerConsigneeName'");
    target.etBuyerConsigneePhone = finder.castView(finder.findRequiredView(source, R.id.et_buyer_consignee_phone, "field 'etBuyerConsigneePhone'"), R.id.et_buyer_consignee_phone, "field 'etBuyerConsigneePhone'");
    // The field name keeps underscores as declared in the activity, and the description string
    // must match it exactly.
    target.et_buyer_consignee_call = finder.castView(finder.findRequiredView(source, R.id.et_buyer_consignee_call, "field 'et_buyer_consignee_call'"), R.id.et_buyer_consignee_call, "field 'et_buyer_consignee_call'");
    target.tvBuyerConsigneeAddress = finder.castView(finder.findRequiredView(source, R.id.tv_buyer_consignee_address, "field 'tvBuyerConsigneeAddress'"), R.id.tv_buyer_consignee_address, "field 'tvBuyerConsigneeAddress'");
    target.llBuyerConsigneeAddress = finder.castView(finder.findRequiredView(source, R.id.ll_buyer_consignee_address, "field 'llBuyerConsigneeAddress'"), R.id.ll_buyer_consignee_address, "field 'llBuyerConsigneeAddress'");
    target.llBuyerConstruction = finder.castView(finder.findRequiredView(source, R.id.ll_buyer_construction, "field 'llBuyerConstruction'"), R.id.ll_buyer_construction, "field 'llBuyerConstruction'");
    target.tvShowProvinceCity = finder.castView(finder.findRequiredView(source, R.id.tv_show_province_city, "field 'tvShowProvinceCity'"), R.id.tv_show_province_city, "field 'tvShowProvinceCity'");
    // This row alone routes to onViewClickedNew, which opens or loads the province, city and area
    // picker.
    view = finder.findRequiredView(source, R.id.layoutSelectAddress, "field 'layoutSelectAddress' and method 'onViewClickedNew'");
    target.layoutSelectAddress = finder.castView(view, R.id.layoutSelectAddress, "field 'layoutSelectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClickedNew(p0);
      }
    });
  }

  /**
   * Listeners set in bind are left on the views; only the activity's references are cleared, so
   * code that runs after this and touches these fields sees null.
   */
  @Override public void unbind(T target) {
    target.ivFinishNewAddConstruction = null;
    target.tvNewAddConstructionTitle = null;
    target.rlNewAddConstructionTitle = null;
    target.viewNewAddConstructionLine = null;
    target.imgHead = null;
    target.layoutAddHead = null;
    target.edName = null;
    target.edPhone = null;
    target.textlayout = null;
    target.edRemark = null;
    target.tvLatLog = null;
    target.layoutMapAddress = null;
    target.edAddress = null;
    target.edPlot = null;
    target.layoutPlot = null;
    target.edBuildRoom = null;
    target.edArea = null;
    target.layoutDetails = null;
    target.tvBtn = null;
    target.llAddConstructionCustomer = null;
    target.viewLayoutMapAddressLine = null;
    target.svAddConstruction = null;
    target.etBuyerConsigneeName = null;
    target.etBuyerConsigneePhone = null;
    target.et_buyer_consignee_call = null;
    target.tvBuyerConsigneeAddress = null;
    target.llBuyerConsigneeAddress = null;
    target.llBuyerConstruction = null;
    target.tvShowProvinceCity = null;
    target.layoutSelectAddress = null;
  }
}
