/*
 * Connects the views of the order-details layout to the matching fields of an OrderDetailsAct and
 * routes clicks on nine of them to its single onViewClicked handler. bind looks up each view by
 * resource id through the supplied Finder, casts it to the field's declared type and stores it on
 * the target. unbind sets every one of those fields back to null. bind must run before the
 * activity touches any bound field, and after unbind the fields must not be used until bound
 * again.
 */
package app.vision.com.zbb.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.widget.MyExpandableMostListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type parameter lets the same binder serve OrderDetailsAct and any subclass of it. Because
 * fields are assigned directly, the activity's bound fields must stay at least package-visible.
 */
public class OrderDetailsAct$$ViewBinder<T extends OrderDetailsAct> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity bind, source is the object the Finder searches. target is final so that the
   * anonymous listeners can capture it. The single view variable is reused for every lookup, so
   * each setOnClickListener must stay directly after the findRequiredView whose view it belongs
   * to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView fails with an error that quotes the
    // description string. A layout edit that drops a view therefore breaks the screen when it is
    // bound, not later when the field is used.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    // castView performs the cast to the field's type. If the layout puts a view of an incompatible
    // class under this id, it fails with a message built from the description.
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops further clicks, on this or any other view using it, until
    // the main thread runs the re-enable it posts. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, which tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.imgCall, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = finder.castView(view, R.id.imgCall, "field 'imgCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.expandListView, "field 'expandListView'");
    target.expandListView = finder.castView(view, R.id.expandListView, "field 'expandListView'");
    view = finder.findRequiredView(source, R.id.content_ll, "field 'content_ll'");
    target.content_ll = finder.castView(view, R.id.content_ll, "field 'content_ll'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tvMaterialsPrice, "field 'tvMaterialsPrice'");
    target.tvMaterialsPrice = finder.castView(view, R.id.tvMaterialsPrice, "field 'tvMaterialsPrice'");
    view = finder.findRequiredView(source, R.id.tvMaterialsNum, "field 'tvMaterialsNum'");
    target.tvMaterialsNum = finder.castView(view, R.id.tvMaterialsNum, "field 'tvMaterialsNum'");
    view = finder.findRequiredView(source, R.id.tvServicePrice, "field 'tvServicePrice'");
    target.tvServicePrice = finder.castView(view, R.id.tvServicePrice, "field 'tvServicePrice'");
    view = finder.findRequiredView(source, R.id.tvServiceCount, "field 'tvServiceCount'");
    target.tvServiceCount = finder.castView(view, R.id.tvServiceCount, "field 'tvServiceCount'");
    view = finder.findRequiredView(source, R.id.tvAllPrice, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tvAllPrice, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.tvOrderNum, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tvOrderNum, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = finder.castView(view, R.id.tvCopy, "field 'tvCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderData, "field 'tvOrderData'");
    target.tvOrderData = finder.castView(view, R.id.tvOrderData, "field 'tvOrderData'");
    // The id here is tvPay while the field is tvUpdataStatus. onViewClicked matches on R.id.tvPay,
    // so a rename must keep this lookup and that switch case in step.
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvUpdataStatus' and method 'onViewClicked'");
    target.tvUpdataStatus = finder.castView(view, R.id.tvPay, "field 'tvUpdataStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvProcurement, "field 'tvProcurement' and method 'onViewClicked'");
    target.tvProcurement = finder.castView(view, R.id.tvProcurement, "field 'tvProcurement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCanceOrder, "field 'tvCanceOrder' and method 'onViewClicked'");
    target.tvCanceOrder = finder.castView(view, R.id.tvCanceOrder, "field 'tvCanceOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvExportOrder, "field 'tvExportOrder' and method 'onViewClicked'");
    target.tvExportOrder = finder.castView(view, R.id.tvExportOrder, "field 'tvExportOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvPlot, "field 'tvPlot'");
    target.tvPlot = finder.castView(view, R.id.tvPlot, "field 'tvPlot'");
    view = finder.findRequiredView(source, R.id.tvRoom, "field 'tvRoom'");
    target.tvRoom = finder.castView(view, R.id.tvRoom, "field 'tvRoom'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvPriceType, "field 'tvPriceType'");
    target.tvPriceType = finder.castView(view, R.id.tvPriceType, "field 'tvPriceType'");
    view = finder.findRequiredView(source, R.id.tvServicePriceType, "field 'tvServicePriceType'");
    target.tvServicePriceType = finder.castView(view, R.id.tvServicePriceType, "field 'tvServicePriceType'");
    view = finder.findRequiredView(source, R.id.imgStatus, "field 'imgStatus'");
    target.imgStatus = finder.castView(view, R.id.imgStatus, "field 'imgStatus'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    // Clicks on this view reach the order-editing branch of onViewClicked through the
    // R.id.UpdataOrder case.
    view = finder.findRequiredView(source, R.id.UpdataOrder, "field 'UpdataOrder' and method 'onViewClicked'");
    target.UpdataOrder = finder.castView(view, R.id.UpdataOrder, "field 'UpdataOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBt is a layout container, not a text view. Taps inside it that no clickable child consumes
    // still reach onViewClicked under the llBt id.
    view = finder.findRequiredView(source, R.id.llBt, "field 'llBt' and method 'onViewClicked'");
    target.llBt = finder.castView(view, R.id.llBt, "field 'llBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBtPrice, "field 'tvBtPrice'");
    target.tvBtPrice = finder.castView(view, R.id.tvBtPrice, "field 'tvBtPrice'");
  }

  /**
   * Clears, in the same order, every field that bind assigned. Any field added to bind needs a
   * matching null here, or the activity keeps a reference to a view from a discarded layout.
   */
  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.tvOrderStatus = null;
    target.imgCall = null;
    target.expandListView = null;
    target.content_ll = null;
    target.tablayout = null;
    target.viewpager = null;
    target.tvMaterialsPrice = null;
    target.tvMaterialsNum = null;
    target.tvServicePrice = null;
    target.tvServiceCount = null;
    target.tvAllPrice = null;
    target.textView3 = null;
    target.tvOrderNum = null;
    target.tvCopy = null;
    target.tvOrderData = null;
    target.tvUpdataStatus = null;
    target.tvProcurement = null;
    target.tvCanceOrder = null;
    target.tvExportOrder = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvPlot = null;
    target.tvRoom = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.tvPriceType = null;
    target.tvServicePriceType = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.UpdataOrder = null;
    target.llBt = null;
    target.tvBtPrice = null;
  }
}
