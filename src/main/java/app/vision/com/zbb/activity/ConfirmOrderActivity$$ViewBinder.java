/*
 * Connects ConfirmOrderActivity's layout to its view fields and its click handler through
 * ButterKnife. bind looks up each view by resource id in source, casts it to the field's declared
 * type and stores it on the target. For seven views it also installs a DebouncingOnClickListener
 * that forwards to target.onViewClicked; one of them, tv_to_auth, has no field. unbind later
 * clears the 35 fields that bind set. The activity calls ButterKnife.bind in onCreate before
 * touching any field, and ButterKnife.unbind in onDestroy.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T, so the same binder serves ConfirmOrderActivity and any subclass. The activity's
 * fields must stay non-private because this class assigns them directly from the same package.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. The listeners capture target, which is final,
    // rather than view, so reassigning view afterwards does not change what they call.
    View view;
    // findRequiredView throws instead of returning null when the id is absent. The description
    // string, naming the field and the method, goes into that error, so a layout missing this id
    // fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    // castView casts to the field's type; a view of another type fails here and the error carries
    // the field description.
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // Each clickable view gets its own listener, but all of them call the single onViewClicked,
    // which switches on the view id. A new clickable view therefore needs both a listener here and
    // a case in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are only looked up and cast; no listener is attached.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.tvOrderPrice, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tvOrderPrice, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tvAddPrice, "field 'tvAddPrice'");
    target.tvAddPrice = finder.castView(view, R.id.tvAddPrice, "field 'tvAddPrice'");
    view = finder.findRequiredView(source, R.id.tvSelectNum, "field 'tvSelectNum'");
    target.tvSelectNum = finder.castView(view, R.id.tvSelectNum, "field 'tvSelectNum'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tvPricePro, "field 'tvPricePro'");
    target.tvPricePro = finder.castView(view, R.id.tvPricePro, "field 'tvPricePro'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    // The submit area is both a field and a click source. Its listener leads to the order
    // validation and submission path in the activity.
    view = finder.findRequiredView(source, R.id.layoutSubmitOrder, "field 'layoutSubmitOrder' and method 'onViewClicked'");
    target.layoutSubmitOrder = finder.castView(view, R.id.layoutSubmitOrder, "field 'layoutSubmitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageCarDefault, "field 'imageCarDefault'");
    target.imageCarDefault = finder.castView(view, R.id.imageCarDefault, "field 'imageCarDefault'");
    view = finder.findRequiredView(source, R.id.layooutBottom, "field 'layooutBottom'");
    target.layooutBottom = finder.castView(view, R.id.layooutBottom, "field 'layooutBottom'");
    view = finder.findRequiredView(source, R.id.content_ll, "field 'content_ll'");
    target.content_ll = finder.castView(view, R.id.content_ll, "field 'content_ll'");
    view = finder.findRequiredView(source, R.id.purchaseListView, "field 'purchaseListView'");
    target.purchaseListView = finder.castView(view, R.id.purchaseListView, "field 'purchaseListView'");
    view = finder.findRequiredView(source, R.id.type_ll, "field 'type_ll'");
    target.type_ll = finder.castView(view, R.id.type_ll, "field 'type_ll'");
    view = finder.findRequiredView(source, R.id.imgSelect, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.imgSelect, "field 'imgSelect'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvmj, "field 'tvmj'");
    target.tvmj = finder.castView(view, R.id.tvmj, "field 'tvmj'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvNameConsignee, "field 'tvNameConsignee'");
    target.tvNameConsignee = finder.castView(view, R.id.tvNameConsignee, "field 'tvNameConsignee'");
    view = finder.findRequiredView(source, R.id.tvPhoneConsignee, "field 'tvPhoneConsignee'");
    target.tvPhoneConsignee = finder.castView(view, R.id.tvPhoneConsignee, "field 'tvPhoneConsignee'");
    view = finder.findRequiredView(source, R.id.tvAddressConsignee, "field 'tvAddressConsignee'");
    target.tvAddressConsignee = finder.castView(view, R.id.tvAddressConsignee, "field 'tvAddressConsignee'");
    view = finder.findRequiredView(source, R.id.imgCompile, "field 'imgCompile'");
    target.imgCompile = finder.castView(view, R.id.imgCompile, "field 'imgCompile'");
    // layoutChoiceSite and layoutNoChoice share one handler branch in the activity, which opens
    // the site picker.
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
    view = finder.findRequiredView(source, R.id.layoutFont, "field 'layoutFont'");
    target.layoutFont = finder.castView(view, R.id.layoutFont, "field 'layoutFont'");
    // The coupon hint is clickable; the activity branch for it may request member info.
    view = finder.findRequiredView(source, R.id.tv_coupon_hint, "field 'tv_coupon_hint' and method 'onViewClicked'");
    target.tv_coupon_hint = finder.castView(view, R.id.tv_coupon_hint, "field 'tv_coupon_hint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The store row is clickable, and the activity opens the store list from it.
    view = finder.findRequiredView(source, R.id.rl_store, "field 'rl_store' and method 'onViewClicked'");
    target.rl_store = finder.castView(view, R.id.rl_store, "field 'rl_store'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bt_un, "field 'rl_bt_un'");
    target.rl_bt_un = finder.castView(view, R.id.rl_bt_un, "field 'rl_bt_un'");
    view = finder.findRequiredView(source, R.id.ll_bt_info, "field 'll_bt_info'");
    target.ll_bt_info = finder.castView(view, R.id.ll_bt_info, "field 'll_bt_info'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tv_idcard'");
    target.tv_idcard = finder.castView(view, R.id.tv_idcard, "field 'tv_idcard'");
    view = finder.findRequiredView(source, R.id.ll_btrz, "field 'll_btrz'");
    target.ll_btrz = finder.castView(view, R.id.ll_btrz, "field 'll_btrz'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tv_store'");
    target.tv_store = finder.castView(view, R.id.tv_store, "field 'tv_store'");
    // tv_to_auth is required in the layout and wired to onViewClicked, but nothing is stored for
    // it on the target, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_to_auth, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field assigned in bind, in the same order. Only the fields are cleared; the click
   * listeners set in bind remain attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitle = null;
    target.lieanTitle = null;
    target.tvOrderPrice = null;
    target.tvAddPrice = null;
    target.tvSelectNum = null;
    target.tvTotalPrice = null;
    target.tvPricePro = null;
    target.tvMoney = null;
    target.layoutSubmitOrder = null;
    target.imageCarDefault = null;
    target.layooutBottom = null;
    target.content_ll = null;
    target.purchaseListView = null;
    target.type_ll = null;
    target.imgSelect = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvmj = null;
    target.tvAddress = null;
    target.tvNameConsignee = null;
    target.tvPhoneConsignee = null;
    target.tvAddressConsignee = null;
    target.imgCompile = null;
    target.layoutChoiceSite = null;
    target.layoutNoChoice = null;
    target.layoutFont = null;
    target.tv_coupon_hint = null;
    target.rl_store = null;
    target.rl_bt_un = null;
    target.ll_bt_info = null;
    target.tv_name = null;
    target.tv_idcard = null;
    target.ll_btrz = null;
    target.tv_store = null;
  }
}
