/*
 * bind gets a Finder and the source that ButterKnife.bind was given. It looks up each id in a
 * fixed order, casts the view to the type of the matching field on the activity, and stores it
 * there. Each id whose description names a method also gets a listener that hands the tapped view
 * to target.onViewClicked, so that one method tells all the buttons apart by the view it receives.
 * unbind sets every stored field back to null, so bind must run before the activity reads these
 * fields.
 */
package supplier.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds PurchaseOrderDetailsActivity's view fields by id and sends the taps of its buttons to
 * onViewClicked. rl_copy1 is a click target only.
 */
public class PurchaseOrderDetailsActivity$$ViewBinder<T extends PurchaseOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final because the anonymous click listeners below capture target and
   * call onViewClicked on it long after bind has returned. source is passed unchanged to every
   * lookup, and the Finder decides how to search it. An id missing from the layout makes
   * findRequiredView throw at that point, so the fields bound before it stay set and the ones
   * after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It holds each found view only long enough to cast it
    // into its field and, for clickable ids, to attach the listener, so it always refers to the id
    // looked up last.
    View view;
    // The quoted text is only the description ButterKnife puts into the exception when the id is
    // not found or the cast fails. It names the field, so a crash report points to the declaration
    // to check.
    view = finder.findRequiredView(source, R.id.tv_order_details_order_number, "field 'tvOrderDetailsOrderNumber'");
    // castView takes its result type from the field being assigned. Changing a field's declared
    // view type needs no change here, but the layout's view must then be of that type or binding
    // throws.
    target.tvOrderDetailsOrderNumber = finder.castView(view, R.id.tv_order_details_order_number, "field 'tvOrderDetailsOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_details_delivery_time, "field 'tv_order_details_delivery_time'");
    target.tv_order_details_delivery_time = finder.castView(view, R.id.tv_order_details_delivery_time, "field 'tv_order_details_delivery_time'");
    view = finder.findRequiredView(source, R.id.tv_order_details_failure_time, "field 'tv_order_details_failure_time'");
    target.tv_order_details_failure_time = finder.castView(view, R.id.tv_order_details_failure_time, "field 'tv_order_details_failure_time'");
    // This ll_ container is stored as a field only, with no listener, so a tap on it never reaches
    // onViewClicked; the same holds for every id here whose description names no method.
    view = finder.findRequiredView(source, R.id.ll_order_details_failure_time, "field 'll_order_details_failure_time'");
    target.ll_order_details_failure_time = finder.castView(view, R.id.ll_order_details_failure_time, "field 'll_order_details_failure_time'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_time, "field 'tvOrderDetailsOrderTime'");
    target.tvOrderDetailsOrderTime = finder.castView(view, R.id.tv_order_details_order_time, "field 'tvOrderDetailsOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_pay_time, "field 'tvOrderDetailsOrderPayTime'");
    target.tvOrderDetailsOrderPayTime = finder.castView(view, R.id.tv_order_details_order_pay_time, "field 'tvOrderDetailsOrderPayTime'");
    view = finder.findRequiredView(source, R.id.ll_order_details_order_pay_time, "field 'llOrderDetailsOrderPayTime'");
    target.llOrderDetailsOrderPayTime = finder.castView(view, R.id.ll_order_details_order_pay_time, "field 'llOrderDetailsOrderPayTime'");
    view = finder.findRequiredView(source, R.id.ll_cancle_reason, "field 'll_cancle_reason'");
    target.ll_cancle_reason = finder.castView(view, R.id.ll_cancle_reason, "field 'll_cancle_reason'");
    view = finder.findRequiredView(source, R.id.ll_cancle_time, "field 'll_cancle_time'");
    target.ll_cancle_time = finder.castView(view, R.id.ll_cancle_time, "field 'll_cancle_time'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_remarks, "field 'tvOrderDetailsOrderRemarks'");
    target.tvOrderDetailsOrderRemarks = finder.castView(view, R.id.tv_order_details_order_remarks, "field 'tvOrderDetailsOrderRemarks'");
    view = finder.findRequiredView(source, R.id.tv_order_details_consignee, "field 'tvOrderDetailsConsignee'");
    target.tvOrderDetailsConsignee = finder.castView(view, R.id.tv_order_details_consignee, "field 'tvOrderDetailsConsignee'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_phone, "field 'tvOrderDetailsOrderPhone'");
    target.tvOrderDetailsOrderPhone = finder.castView(view, R.id.tv_order_details_order_phone, "field 'tvOrderDetailsOrderPhone'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_address, "field 'tvOrderDetailsOrderAddress'");
    target.tvOrderDetailsOrderAddress = finder.castView(view, R.id.tv_order_details_order_address, "field 'tvOrderDetailsOrderAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_money_tradservice, "field 'tv_order_details_order_money_tradservice'");
    target.tv_order_details_order_money_tradservice = finder.castView(view, R.id.tv_order_details_order_money_tradservice, "field 'tv_order_details_order_money_tradservice'");
    // tv_order_details_order_money here and tv_order_details_money further down are two separate
    // ids bound to two separate fields; keep them apart when editing the layout or the activity.
    view = finder.findRequiredView(source, R.id.tv_order_details_order_money, "field 'tvOrderDetailsOrderMoney'");
    target.tvOrderDetailsOrderMoney = finder.castView(view, R.id.tv_order_details_order_money, "field 'tvOrderDetailsOrderMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_details_money_remark, "field 'tv_order_details_money_remark'");
    target.tv_order_details_money_remark = finder.castView(view, R.id.tv_order_details_money_remark, "field 'tv_order_details_money_remark'");
    view = finder.findRequiredView(source, R.id.tv_order_details_cancle_time, "field 'tv_order_details_cancle_time'");
    target.tv_order_details_cancle_time = finder.castView(view, R.id.tv_order_details_cancle_time, "field 'tv_order_details_cancle_time'");
    view = finder.findRequiredView(source, R.id.tv_order_details_cancle_reason, "field 'tv_order_details_cancle_reason'");
    target.tv_order_details_cancle_reason = finder.castView(view, R.id.tv_order_details_cancle_reason, "field 'tv_order_details_cancle_reason'");
    // From here on, some descriptions name both a field and onViewClicked: that view is stored and
    // also given a listener. The listener is a DebouncingOnClickListener, which ignores a tap on
    // this or any other debounced button that arrives before the reset it posts after the previous
    // tap, so a quick double tap on an order action reaches the activity once.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_contact_buyers, "field 'tvPurchaseOrderDetailsContactBuyers' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsContactBuyers = finder.castView(view, R.id.tv_purchase_order_details_contact_buyers, "field 'tvPurchaseOrderDetailsContactBuyers'");
    // Each clickable id gets its own listener object of the same shape. All of them call the one
    // onViewClicked, so the activity must switch on the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick runs on the main thread during the view's click handling, so onViewClicked may
      // change views directly.
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // contact_seller, and seller_call_up below, mirror contact_buyers and call_up. Each is its own
    // id, and onViewClicked tells them apart only by the view passed in.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_contact_seller, "field 'tvPurchaseOrderDetailsContactSeller' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsContactSeller = finder.castView(view, R.id.tv_purchase_order_details_contact_seller, "field 'tvPurchaseOrderDetailsContactSeller'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_call_up, "field 'tvPurchaseOrderDetailsCallUp' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsCallUp = finder.castView(view, R.id.tv_purchase_order_details_call_up, "field 'tvPurchaseOrderDetailsCallUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_update_service_money, "field 'tvPurchaseOrderDetailsUpdateServiceMoney' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsUpdateServiceMoney = finder.castView(view, R.id.tv_purchase_order_details_update_service_money, "field 'tvPurchaseOrderDetailsUpdateServiceMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_seller_call_up, "field 'tvPurchaseOrderDetailsSellerCallUp' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsSellerCallUp = finder.castView(view, R.id.tv_purchase_order_details_seller_call_up, "field 'tvPurchaseOrderDetailsSellerCallUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_confirm_order, "field 'tvPurchaseOrderDetailsConfirmOrder' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsConfirmOrder = finder.castView(view, R.id.tv_purchase_order_details_confirm_order, "field 'tvPurchaseOrderDetailsConfirmOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add_spread_product is looked up without a listener, unlike the buttons around it, so its
    // taps never reach onViewClicked through this class; any click handling for it has to be set
    // elsewhere.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_add_spread_product, "field 'tvPurchaseOrderDetailsAddSpreadProduct'");
    target.tvPurchaseOrderDetailsAddSpreadProduct = finder.castView(view, R.id.tv_purchase_order_details_add_spread_product, "field 'tvPurchaseOrderDetailsAddSpreadProduct'");
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_cancle_order, "field 'tvPurchaseOrderDetailsCancleOrder' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsCancleOrder = finder.castView(view, R.id.tv_purchase_order_details_cancle_order, "field 'tvPurchaseOrderDetailsCancleOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_add_materils, "field 'tvPurchaseOrderDetailsAddMaterils' and method 'onViewClicked'");
    target.tvPurchaseOrderDetailsAddMaterils = finder.castView(view, R.id.tv_purchase_order_details_add_materils, "field 'tvPurchaseOrderDetailsAddMaterils'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Several fields use snake_case names and others camelCase. Each assignment must match the
    // activity's field name exactly, case included, or Java rejects this class.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_delivery_delay, "field 'tv_purchase_order_details_delivery_delay' and method 'onViewClicked'");
    target.tv_purchase_order_details_delivery_delay = finder.castView(view, R.id.tv_purchase_order_details_delivery_delay, "field 'tv_purchase_order_details_delivery_delay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancle_order_rl and redo_order_rl are stored without listeners, while cancle_order above and
    // redo_order below get them; they are separate views with separate ids.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_cancle_order_rl, "field 'tv_purchase_order_details_cancle_order_rl'");
    target.tv_purchase_order_details_cancle_order_rl = finder.castView(view, R.id.tv_purchase_order_details_cancle_order_rl, "field 'tv_purchase_order_details_cancle_order_rl'");
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_redo_order_rl, "field 'tv_purchase_order_details_redo_order_rl'");
    target.tv_purchase_order_details_redo_order_rl = finder.castView(view, R.id.tv_purchase_order_details_redo_order_rl, "field 'tv_purchase_order_details_redo_order_rl'");
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_redo_order, "field 'tv_purchase_order_details_redo_order' and method 'onViewClicked'");
    target.tv_purchase_order_details_redo_order = finder.castView(view, R.id.tv_purchase_order_details_redo_order, "field 'tv_purchase_order_details_redo_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status text, lists and containers that follow are stored as fields only; none of them is
    // clickable through this class.
    view = finder.findRequiredView(source, R.id.tv_order_details_order_status, "field 'tvOrderDetailsOrderStatus'");
    target.tvOrderDetailsOrderStatus = finder.castView(view, R.id.tv_order_details_order_status, "field 'tvOrderDetailsOrderStatus'");
    // Both recycler ids are stored as plain fields; this class sets no adapter or layout manager
    // on them, so the activity has to set those before the lists show any rows.
    view = finder.findRequiredView(source, R.id.recycler_purchase_order_details_goods, "field 'recyclerPurchaseOrderDetailsGoods'");
    target.recyclerPurchaseOrderDetailsGoods = finder.castView(view, R.id.recycler_purchase_order_details_goods, "field 'recyclerPurchaseOrderDetailsGoods'");
    view = finder.findRequiredView(source, R.id.recycler_purchase_order_details_chajia_goods, "field 'recyclerPurchaseOrderDetailsChajiaGoods'");
    target.recyclerPurchaseOrderDetailsChajiaGoods = finder.castView(view, R.id.recycler_purchase_order_details_chajia_goods, "field 'recyclerPurchaseOrderDetailsChajiaGoods'");
    view = finder.findRequiredView(source, R.id.rl_purchase_order_details_chajia, "field 'rlPurchaseOrderDetailsChajia'");
    target.rlPurchaseOrderDetailsChajia = finder.castView(view, R.id.rl_purchase_order_details_chajia, "field 'rlPurchaseOrderDetailsChajia'");
    // refresh is bound by its bare id, and its view type comes from the activity's field
    // declaration.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.sv_purchase_order_details, "field 'svPurchaseOrderDetails'");
    target.svPurchaseOrderDetails = finder.castView(view, R.id.sv_purchase_order_details, "field 'svPurchaseOrderDetails'");
    view = finder.findRequiredView(source, R.id.ll_purchase_order_details_bottom, "field 'llPurchaseOrderDetailsBottom'");
    target.llPurchaseOrderDetailsBottom = finder.castView(view, R.id.ll_purchase_order_details_bottom, "field 'llPurchaseOrderDetailsBottom'");
    view = finder.findRequiredView(source, R.id.ll_order_details_money1, "field 'll_order_details_money1'");
    target.ll_order_details_money1 = finder.castView(view, R.id.ll_order_details_money1, "field 'll_order_details_money1'");
    // The back image is clickable like the buttons, and its tap goes to the same onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_finish_purchase_order_details, "field 'ivFinishPurchaseOrderDetails' and method 'onViewClicked'");
    target.ivFinishPurchaseOrderDetails = finder.castView(view, R.id.iv_finish_purchase_order_details, "field 'ivFinishPurchaseOrderDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_details_money1, "field 'tvOrderDetailsMoney1'");
    target.tvOrderDetailsMoney1 = finder.castView(view, R.id.tv_order_details_money1, "field 'tvOrderDetailsMoney1'");
    view = finder.findRequiredView(source, R.id.tv_order_details_money, "field 'tvOrderDetailsMoney'");
    target.tvOrderDetailsMoney = finder.castView(view, R.id.tv_order_details_money, "field 'tvOrderDetailsMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_money_service, "field 'tv_order_details_order_money_service'");
    target.tv_order_details_order_money_service = finder.castView(view, R.id.tv_order_details_order_money_service, "field 'tv_order_details_order_money_service'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_money_pay, "field 'tv_order_details_order_money_pay'");
    target.tv_order_details_order_money_pay = finder.castView(view, R.id.tv_order_details_order_money_pay, "field 'tv_order_details_order_money_pay'");
    // Each money row is bound as its ll_ container and its tv_ text in separate fields, so showing
    // or hiding a row and setting its text are independent of each other.
    view = finder.findRequiredView(source, R.id.ll_order_details_order_money_tradservice, "field 'll_order_details_order_money_tradservice'");
    target.ll_order_details_order_money_tradservice = finder.castView(view, R.id.ll_order_details_order_money_tradservice, "field 'll_order_details_order_money_tradservice'");
    view = finder.findRequiredView(source, R.id.ll_order_money_coupons, "field 'll_order_money_coupons'");
    target.ll_order_money_coupons = finder.castView(view, R.id.ll_order_money_coupons, "field 'll_order_money_coupons'");
    view = finder.findRequiredView(source, R.id.ll_order_money_pay, "field 'll_order_money_pay'");
    target.ll_order_money_pay = finder.castView(view, R.id.ll_order_money_pay, "field 'll_order_money_pay'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_money_coupons, "field 'tv_order_details_order_money_coupons'");
    target.tv_order_details_order_money_coupons = finder.castView(view, R.id.tv_order_details_order_money_coupons, "field 'tv_order_details_order_money_coupons'");
    // The three delivery rows are bound as ll_ 1 to 3 and then their texts as tv_ 1 to 3. The
    // order only decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.ll_order_details_delivery_1, "field 'll_order_details_delivery_1'");
    target.ll_order_details_delivery_1 = finder.castView(view, R.id.ll_order_details_delivery_1, "field 'll_order_details_delivery_1'");
    view = finder.findRequiredView(source, R.id.ll_order_details_delivery_2, "field 'll_order_details_delivery_2'");
    target.ll_order_details_delivery_2 = finder.castView(view, R.id.ll_order_details_delivery_2, "field 'll_order_details_delivery_2'");
    view = finder.findRequiredView(source, R.id.ll_order_details_delivery_3, "field 'll_order_details_delivery_3'");
    target.ll_order_details_delivery_3 = finder.castView(view, R.id.ll_order_details_delivery_3, "field 'll_order_details_delivery_3'");
    view = finder.findRequiredView(source, R.id.tv_order_details_delivery_1, "field 'tv_order_details_delivery_1'");
    target.tv_order_details_delivery_1 = finder.castView(view, R.id.tv_order_details_delivery_1, "field 'tv_order_details_delivery_1'");
    view = finder.findRequiredView(source, R.id.tv_order_details_delivery_2, "field 'tv_order_details_delivery_2'");
    target.tv_order_details_delivery_2 = finder.castView(view, R.id.tv_order_details_delivery_2, "field 'tv_order_details_delivery_2'");
    view = finder.findRequiredView(source, R.id.tv_order_details_delivery_3, "field 'tv_order_details_delivery_3'");
    target.tv_order_details_delivery_3 = finder.castView(view, R.id.tv_order_details_delivery_3, "field 'tv_order_details_delivery_3'");
    view = finder.findRequiredView(source, R.id.tv_order_details_order_money_name, "field 'tvOrderDetailsOrderMoneyName'");
    target.tvOrderDetailsOrderMoneyName = finder.castView(view, R.id.tv_order_details_order_money_name, "field 'tvOrderDetailsOrderMoneyName'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.ll_store, "field 'll_store'");
    target.ll_store = finder.castView(view, R.id.ll_store, "field 'll_store'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    // rl_copy2 is both stored and clickable, whereas rl_copy1 at the end gets a listener but no
    // field.
    view = finder.findRequiredView(source, R.id.rl_copy2, "field 'rl_copy2' and method 'onViewClicked'");
    target.rl_copy2 = finder.castView(view, R.id.rl_copy2, "field 'rl_copy2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // modify_money is the last id bound to both a field and a listener.
    view = finder.findRequiredView(source, R.id.tv_purchase_order_details_modify_money, "field 'tv_purchase_order_details_modify_money' and method 'onViewClicked'");
    target.tv_purchase_order_details_modify_money = finder.castView(view, R.id.tv_purchase_order_details_modify_money, "field 'tv_purchase_order_details_modify_money'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method. rl_copy1 must exist in the layout for binding to
    // succeed, but no field holds it, so the activity reaches it only through the view passed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_copy1, "method 'onViewClicked'");
    // The same debounced forwarding as the buttons above; the view is reached only through this
    // listener's argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind sets every field that bind assigned to null, in the same order, so the activity stops
   * holding these views once its bindings are released. rl_copy1 has no field to clear. After
   * this, reading any of these fields yields null.
   */
  @Override public void unbind(T target) {
    target.tvOrderDetailsOrderNumber = null;
    target.tv_order_details_delivery_time = null;
    target.tv_order_details_failure_time = null;
    target.ll_order_details_failure_time = null;
    target.tvOrderDetailsOrderTime = null;
    target.tvOrderDetailsOrderPayTime = null;
    target.llOrderDetailsOrderPayTime = null;
    target.ll_cancle_reason = null;
    target.ll_cancle_time = null;
    target.tvOrderDetailsOrderRemarks = null;
    target.tvOrderDetailsConsignee = null;
    target.tvOrderDetailsOrderPhone = null;
    target.tvOrderDetailsOrderAddress = null;
    target.tv_order_details_order_money_tradservice = null;
    target.tvOrderDetailsOrderMoney = null;
    target.tv_order_details_money_remark = null;
    target.tv_order_details_cancle_time = null;
    target.tv_order_details_cancle_reason = null;
    // Clearing a clickable field does not remove its listener; the view keeps the listener, and
    // the listener keeps target, until the views themselves are released.
    target.tvPurchaseOrderDetailsContactBuyers = null;
    target.tvPurchaseOrderDetailsContactSeller = null;
    target.tvPurchaseOrderDetailsCallUp = null;
    target.tvPurchaseOrderDetailsUpdateServiceMoney = null;
    target.tvPurchaseOrderDetailsSellerCallUp = null;
    target.tvPurchaseOrderDetailsConfirmOrder = null;
    target.tvPurchaseOrderDetailsAddSpreadProduct = null;
    target.tvPurchaseOrderDetailsCancleOrder = null;
    target.tvPurchaseOrderDetailsAddMaterils = null;
    target.tv_purchase_order_details_delivery_delay = null;
    target.tv_purchase_order_details_cancle_order_rl = null;
    target.tv_purchase_order_details_redo_order_rl = null;
    target.tv_purchase_order_details_redo_order = null;
    target.tvOrderDetailsOrderStatus = null;
    target.recyclerPurchaseOrderDetailsGoods = null;
    target.recyclerPurchaseOrderDetailsChajiaGoods = null;
    target.rlPurchaseOrderDetailsChajia = null;
    target.refresh = null;
    target.svPurchaseOrderDetails = null;
    target.llPurchaseOrderDetailsBottom = null;
    target.ll_order_details_money1 = null;
    target.ivFinishPurchaseOrderDetails = null;
    target.tvOrderDetailsMoney1 = null;
    target.tvOrderDetailsMoney = null;
    target.tv_order_details_order_money_service = null;
    target.tv_order_details_order_money_pay = null;
    target.ll_order_details_order_money_tradservice = null;
    target.ll_order_money_coupons = null;
    target.ll_order_money_pay = null;
    target.tv_order_details_order_money_coupons = null;
    target.ll_order_details_delivery_1 = null;
    target.ll_order_details_delivery_2 = null;
    target.ll_order_details_delivery_3 = null;
    target.tv_order_details_delivery_1 = null;
    target.tv_order_details_delivery_2 = null;
    target.tv_order_details_delivery_3 = null;
    target.tvOrderDetailsOrderMoneyName = null;
    target.tv_hint = null;
    target.ll_store = null;
    target.tvStore = null;
    target.rl_copy2 = null;
    // This is the last field bind stores. A field added to bind needs its own null line here, or
    // it keeps its view after unbind.
    target.tv_purchase_order_details_modify_money = null;
  }
}
