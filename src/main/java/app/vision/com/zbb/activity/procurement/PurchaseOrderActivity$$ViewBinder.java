/*
 * Connects the purchase-order activity to its layout. bind looks up each view id through the
 * finder against the given source, casts it to the type of the matching field and assigns it. For
 * six of those views it also installs a click listener that forwards to the activity's
 * onViewClicked. Every id goes through findRequiredView, so a layout lacking any of them fails
 * during bind instead of leaving a null field. unbind sets every field that bind assigned back to
 * null, so the two methods must list the same fields.
 */
package app.vision.com.zbb.activity.procurement;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Typed on T extends PurchaseOrderActivity so it can write the activity's package-private view
 * fields directly. The binder and the activity must therefore stay in the same package.
 */
public class PurchaseOrderActivity$$ViewBinder<T extends PurchaseOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the looked-up view is
    // cast once and then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. A quick double tap on back, submit or delete therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target method, and onViewClicked tells the sources apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    // No cast is needed because viewLine is declared as a plain View.
    target.viewLine = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvOrderPrice = finder.castView(finder.findRequiredView(source, R.id.tvOrderPrice, "field 'tvOrderPrice'"), R.id.tvOrderPrice, "field 'tvOrderPrice'");
    target.tvAddPrice = finder.castView(finder.findRequiredView(source, R.id.tvAddPrice, "field 'tvAddPrice'"), R.id.tvAddPrice, "field 'tvAddPrice'");
    target.tvSelectNum = finder.castView(finder.findRequiredView(source, R.id.tvSelectNum, "field 'tvSelectNum'"), R.id.tvSelectNum, "field 'tvSelectNum'");
    target.tvTotalPrice = finder.castView(finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'"), R.id.tvTotalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.layoutSubmitOrder, "field 'layoutSubmitOrder' and method 'onViewClicked'");
    target.layoutSubmitOrder = finder.castView(view, R.id.layoutSubmitOrder, "field 'layoutSubmitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageCarDefault = finder.castView(finder.findRequiredView(source, R.id.imageCarDefault, "field 'imageCarDefault'"), R.id.imageCarDefault, "field 'imageCarDefault'");
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layooutBottom = finder.castView(finder.findRequiredView(source, R.id.layooutBottom, "field 'layooutBottom'"), R.id.layooutBottom, "field 'layooutBottom'");
    // The view with this id must be a SmartRefreshLayout, otherwise castView fails with a message
    // naming the refresh field.
    target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    target.content_ll = finder.castView(finder.findRequiredView(source, R.id.content_ll, "field 'content_ll'"), R.id.content_ll, "field 'content_ll'");
    target.purchaseListView = finder.castView(finder.findRequiredView(source, R.id.purchaseListView, "field 'purchaseListView'"), R.id.purchaseListView, "field 'purchaseListView'");
    target.type_ll = finder.castView(finder.findRequiredView(source, R.id.type_ll, "field 'type_ll'"), R.id.type_ll, "field 'type_ll'");
    target.imgSelect = finder.castView(finder.findRequiredView(source, R.id.imgSelect, "field 'imgSelect'"), R.id.imgSelect, "field 'imgSelect'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    target.tvNameConsignee = finder.castView(finder.findRequiredView(source, R.id.tvNameConsignee, "field 'tvNameConsignee'"), R.id.tvNameConsignee, "field 'tvNameConsignee'");
    target.tvPhoneConsignee = finder.castView(finder.findRequiredView(source, R.id.tvPhoneConsignee, "field 'tvPhoneConsignee'"), R.id.tvPhoneConsignee, "field 'tvPhoneConsignee'");
    target.tvAddressConsignee = finder.castView(finder.findRequiredView(source, R.id.tvAddressConsignee, "field 'tvAddressConsignee'"), R.id.tvAddressConsignee, "field 'tvAddressConsignee'");
    target.imgCompile = finder.castView(finder.findRequiredView(source, R.id.imgCompile, "field 'imgCompile'"), R.id.imgCompile, "field 'imgCompile'");
    view = finder.findRequiredView(source, R.id.layoutChoiceSite, "field 'layoutChoiceSite' and method 'onViewClicked'");
    target.layoutChoiceSite = finder.castView(view, R.id.layoutChoiceSite, "field 'layoutChoiceSite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutNoChoice, "field 'layoutNoChoice' and method 'onViewClicked'");
    target.layoutNoChoice = finder.castView(view, R.id.layoutNoChoice, "field 'layoutNoChoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFont = finder.castView(finder.findRequiredView(source, R.id.layoutFont, "field 'layoutFont'"), R.id.layoutFont, "field 'layoutFont'");
    target.tv_coupon_hint = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_hint, "field 'tv_coupon_hint'"), R.id.tv_coupon_hint, "field 'tv_coupon_hint'");
  }

  /**
   * Only drops the references; the listeners set in bind stay attached to the views. Any field
   * read after this call, for example by a late callback, is null.
   */
  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.viewLine = null;
    target.tvOrderPrice = null;
    target.tvAddPrice = null;
    target.tvSelectNum = null;
    target.tvTotalPrice = null;
    target.layoutSubmitOrder = null;
    target.imageCarDefault = null;
    target.tvDelete = null;
    target.layooutBottom = null;
    target.refresh = null;
    target.content_ll = null;
    target.purchaseListView = null;
    target.type_ll = null;
    target.imgSelect = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvNameConsignee = null;
    target.tvPhoneConsignee = null;
    target.tvAddressConsignee = null;
    target.imgCompile = null;
    target.layoutChoiceSite = null;
    target.layoutNoChoice = null;
    target.layoutFont = null;
    target.tv_coupon_hint = null;
  }
}
