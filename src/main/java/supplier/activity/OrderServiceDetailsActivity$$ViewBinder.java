/*
 * Connects the order details screen's layout views to fields of the activity, and sends taps on
 * nine of those views to a single handler on it. It runs in two phases. bind looks up each view by
 * its resource id, casts it, stores it in the target's field and, for clickable views, attaches a
 * listener. unbind sets the same 31 fields back to null. Each lookup goes through the supplied
 * ButterKnife Finder, so the same code works for whatever kind of source that finder knows how to
 * search.
 */
package supplier.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Implements ButterKnife.ViewBinder for OrderServiceDetailsActivity and its subclasses, so a
 * subclass reuses these bindings. It reads and writes the target's fields directly, so each of
 * them must be visible from this package.
 */
public class OrderServiceDetailsActivity$$ViewBinder<T extends OrderServiceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field uses findRequiredView, so if any id is missing from the source's layout, binding
   * stops with an exception and later fields stay unassigned. The description string in each call
   * goes into that exception's message, which tells you which field or method failed.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup in turn. Each listener gets its clicked view as a
    // parameter, so overwriting this local does not change what a listener receives.
    View view;
    // castView takes its target type from the declared type of the field being assigned. If the
    // layout holds a different view class under this id, the cast fails here and not later in the
    // activity.
    view = finder.findRequiredView(source, R.id.ll_order_details_limit_time, "field 'll_order_details_limit_time'");
    target.ll_order_details_limit_time = finder.castView(view, R.id.ll_order_details_limit_time, "field 'll_order_details_limit_time'");
    view = finder.findRequiredView(source, R.id.tv_order_details_limit_time, "field 'tv_order_details_limit_time'");
    target.tv_order_details_limit_time = finder.castView(view, R.id.tv_order_details_limit_time, "field 'tv_order_details_limit_time'");
    // Descriptions for clickable views also name 'onViewClicked', so a missing view is reported
    // against both the field and the handler.
    view = finder.findRequiredView(source, R.id.iv_finish_purchase_order_details, "field 'ivFinishPurchaseOrderDetails' and method 'onViewClicked'");
    target.ivFinishPurchaseOrderDetails = finder.castView(view, R.id.iv_finish_purchase_order_details, "field 'ivFinishPurchaseOrderDetails'");
    // target is final, so each anonymous listener captures this activity instance.
    // DebouncingOnClickListener drops a second click that arrives before the re-enable it posts to
    // the main thread has run, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine clickable views call this same method with the view that was clicked.
        // onViewClicked must therefore tell them apart, for example by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_details_order_number, "field 'tvOrderDetailsOrderNumber'");
    target.tvOrderDetailsOrderNumber = finder.castView(view, R.id.tv_order_details_order_number, "field 'tvOrderDetailsOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_status, "field 'tvOrderDetailsOrderStatus'");
    target.tvOrderDetailsOrderStatus = finder.castView(view, R.id.tv_order_details_order_status, "field 'tvOrderDetailsOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_remarks, "field 'tvOrderDetailsOrderRemarks'");
    target.tvOrderDetailsOrderRemarks = finder.castView(view, R.id.tv_order_details_order_remarks, "field 'tvOrderDetailsOrderRemarks'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_time, "field 'tvOrderDetailsOrderTime'");
    target.tvOrderDetailsOrderTime = finder.castView(view, R.id.tv_order_details_order_time, "field 'tvOrderDetailsOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_details_buying_unit, "field 'tvOrderDetailsBuyingUnit'");
    target.tvOrderDetailsBuyingUnit = finder.castView(view, R.id.tv_order_details_buying_unit, "field 'tvOrderDetailsBuyingUnit'");
    view = finder.findRequiredView(source, R.id.tv_order_details_gys, "field 'tv_order_details_gys'");
    target.tv_order_details_gys = finder.castView(view, R.id.tv_order_details_gys, "field 'tv_order_details_gys'");
    view = finder.findRequiredView(source, R.id.tv_order_details_consignee, "field 'tvOrderDetailsConsignee'");
    target.tvOrderDetailsConsignee = finder.castView(view, R.id.tv_order_details_consignee, "field 'tvOrderDetailsConsignee'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_phone, "field 'tvOrderDetailsOrderPhone'");
    target.tvOrderDetailsOrderPhone = finder.castView(view, R.id.tv_order_details_order_phone, "field 'tvOrderDetailsOrderPhone'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_address, "field 'tvOrderDetailsOrderAddress'");
    target.tvOrderDetailsOrderAddress = finder.castView(view, R.id.tv_order_details_order_address, "field 'tvOrderDetailsOrderAddress'");
    // The buyer-contact and call-up views share the handler, the same as the finish icon above.
    // Adding another clickable view means adding its id to the branching inside onViewClicked as
    // well.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_contact_buyers, "field 'tvPurchaseOrderDetailsContactBuyers' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsContactBuyers = finder.castView(view, R.id.tv_purchase_order_details_contact_buyers, "field 'tvPurchaseOrderDetailsContactBuyers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_call_up, "field 'tvPurchaseOrderDetailsCallUp' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsCallUp = finder.castView(view, R.id.tv_purchase_order_details_call_up, "field 'tvPurchaseOrderDetailsCallUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Seller call-up is a separate id from the buyer call-up, so the handler can tell the two
    // calls apart.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_seller_call_up, "field 'tvPurchaseOrderDetailsSellerCallUp' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsSellerCallUp = finder.castView(view, R.id.tv_purchase_order_details_seller_call_up, "field 'tvPurchaseOrderDetailsSellerCallUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The money label and the money value are bound separately, so the activity can change the
    // caption apart from the amount.
    view = finder.findRequiredView(source, R.id.tv_order_details_order_money_name, "field 'tvOrderDetailsOrderMoneyName'");
    target.tvOrderDetailsOrderMoneyName = finder.castView(view, R.id.tv_order_details_order_money_name, "field 'tvOrderDetailsOrderMoneyName'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_money, "field 'tvOrderDetailsOrderMoney'");
    target.tvOrderDetailsOrderMoney = finder.castView(view, R.id.tv_order_details_order_money, "field 'tvOrderDetailsOrderMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_pay_type, "field 'tvOrderDetailsOrderPayType'");
    target.tvOrderDetailsOrderPayType = finder.castView(view, R.id.tv_order_details_order_pay_type, "field 'tvOrderDetailsOrderPayType'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_pay_time, "field 'tvOrderDetailsOrderPayTime'");
    target.tvOrderDetailsOrderPayTime = finder.castView(view, R.id.tv_order_details_order_pay_time, "field 'tvOrderDetailsOrderPayTime'");
    // Pay time has both a container and its text bound, so the activity can hide the whole row
    // instead of showing an empty value.
    view = finder.findRequiredView(source, R.id.ll_order_details_order_pay_time, "field 'llOrderDetailsOrderPayTime'");
    target.llOrderDetailsOrderPayTime = finder.castView(view, R.id.ll_order_details_order_pay_time, "field 'llOrderDetailsOrderPayTime'");
    // The two RecyclerView-style fields are bound only here. Adapters and layout managers are not
    // set in this binder, so the activity has to provide them after bind.
    view = finder.findRequiredView(source, R.id.recycler_purchase_order_details_goods, "field 'recyclerPurchaseOrderDetailsGoods'");
    target.recyclerPurchaseOrderDetailsGoods = finder.castView(view, R.id.recycler_purchase_order_details_goods, "field 'recyclerPurchaseOrderDetailsGoods'");
    view = finder.findRequiredView(source, R.id.recycler_order_details_list, "field 'recycler_order_details_list'");
    target.recycler_order_details_list = finder.castView(view, R.id.recycler_order_details_list, "field 'recycler_order_details_list'");
    // The money-modify view is clickable and routes to onViewClicked like the others.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_modify_money, "field 'tv_purchase_order_details_modify_money' and method 'onViewClicked'");
    target.tv_purchase_order_details_modify_money = finder.castView(view, R.id.tv_purchase_order_details_modify_money, "field 'tv_purchase_order_details_modify_money'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cancel container is bound as a field but gets no listener. Only the inner cancel view on
    // the next lookup reacts to taps.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_cancle_order_rl, "field 'tv_purchase_order_details_cancle_order_rl'");
    target.tv_purchase_order_details_cancle_order_rl = finder.castView(view, R.id.tv_purchase_order_details_cancle_order_rl, "field 'tv_purchase_order_details_cancle_order_rl'");
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_cancle_order, "field 'tvPurchaseOrderDetailsCancleOrder' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsCancleOrder = finder.castView(view, R.id.tv_purchase_order_details_cancle_order, "field 'tvPurchaseOrderDetailsCancleOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Confirm and cancel both end in onViewClicked, so which action runs depends only on the id
    // check there.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_confirm_order, "field 'tvPurchaseOrderDetailsConfirmOrder' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsConfirmOrder = finder.castView(view, R.id.tv_purchase_order_details_confirm_order, "field 'tvPurchaseOrderDetailsConfirmOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The bottom bar and the scroll view are bound without listeners. The activity can use them to
    // change visibility or scroll position.
    view = finder.findRequiredView(source, R.id.ll_purchase_order_details_bottom, "field 'llPurchaseOrderDetailsBottom'");
    target.llPurchaseOrderDetailsBottom = finder.castView(view, R.id.ll_purchase_order_details_bottom, "field 'llPurchaseOrderDetailsBottom'");
    view = finder.findRequiredView(source, R.id.sv_purchase_order_details, "field 'svPurchaseOrderDetails'");
    target.svPurchaseOrderDetails = finder.castView(view, R.id.sv_purchase_order_details, "field 'svPurchaseOrderDetails'");
    // The contact-seller view is bound out of layout order, after the scroll view, but order does
    // not matter here because each lookup is independent.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_contact_seller, "field 'tvPurchaseOrderDetailsContactSeller' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsContactSeller = finder.castView(view, R.id.tv_purchase_order_details_contact_seller, "field 'tvPurchaseOrderDetailsContactSeller'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The refresh field's type comes from the activity's declaration. The id only has to resolve
    // to a view of that type.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // The quality-assurance view is the last clickable binding, so nine views in all feed
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_quality_assurance, "field 'tv_quality_assurance' and method 'onViewClicked'");
    target.tv_quality_assurance = finder.castView(view, R.id.tv_quality_assurance, "field 'tv_quality_assurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * unbind only clears the field references on the target. Listeners attached in bind stay on the
   * views themselves, and calling it twice just writes null again.
   */
  @Override
  public void unbind(T target) {
    // Nulling follows the same order as the assignments in bind, which makes it easier to check
    // the two lists side by side when a field is added.
    target.ll_order_details_limit_time = null;
    target.tv_order_details_limit_time = null;
    target.ivFinishPurchaseOrderDetails = null;
    target.tvOrderDetailsOrderNumber = null;
    target.tvOrderDetailsOrderStatus = null;
    target.tvOrderDetailsOrderRemarks = null;
    target.tvOrderDetailsOrderTime = null;
    target.tvOrderDetailsBuyingUnit = null;
    target.tv_order_details_gys = null;
    target.tvOrderDetailsConsignee = null;
    target.tvOrderDetailsOrderPhone = null;
    target.tvOrderDetailsOrderAddress = null;
    target.tvPurchaseOrderDetailsContactBuyers = null;
    target.tvPurchaseOrderDetailsCallUp = null;
    target.tvPurchaseOrderDetailsSellerCallUp = null;
    target.tvOrderDetailsOrderMoneyName = null;
    target.tvOrderDetailsOrderMoney = null;
    target.tvOrderDetailsOrderPayType = null;
    target.tvOrderDetailsOrderPayTime = null;
    target.llOrderDetailsOrderPayTime = null;
    target.recyclerPurchaseOrderDetailsGoods = null;
    target.recycler_order_details_list = null;
    target.tv_purchase_order_details_modify_money = null;
    target.tv_purchase_order_details_cancle_order_rl = null;
    target.tvPurchaseOrderDetailsCancleOrder = null;
    target.tvPurchaseOrderDetailsConfirmOrder = null;
    target.llPurchaseOrderDetailsBottom = null;
    target.svPurchaseOrderDetails = null;
    target.tvPurchaseOrderDetailsContactSeller = null;
    target.refresh = null;
    // Each of the 31 fields assigned in bind is cleared here. A new binding needs a matching null
    // line, or the activity keeps a reference to its old view after unbind.
    target.tv_quality_assurance = null;
  }
}
