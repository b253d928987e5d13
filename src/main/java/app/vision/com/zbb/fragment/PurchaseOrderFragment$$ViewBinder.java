/*
 * Connects the purchase-order fragment's layout to its fields and click handling. bind looks up
 * each required view in the source by resource id, casts it to the field's declared type and
 * stores it on the target. Seven of these views also get a debouncing click listener that sends
 * the click to the target's single onViewClicked(View) method, which branches on the view id.
 * unbind only sets the same fields back to null, so bind has to run again before the fields are
 * used.
 */
package app.vision.com.zbb.fragment;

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
 * Generic over any PurchaseOrderFragment subtype, so the same binder fills the fields declared on
 * the base fragment.
 */
public class PurchaseOrderFragment$$ViewBinder<T extends PurchaseOrderFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per inflated layout, called through ButterKnife.bind from onCreateView; the single
     * local view is reused for each lookup in turn.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, using the description string in its message, when the id is
        // absent from the layout, so every id listed here must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click goes to this same method, so adding a clickable view here also
                // needs a matching case on its id in the fragment's switch.
                target.onViewClicked( p0);}});
        view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
        // The right title text toggles the fragment between edit (delete) mode and normal mode
        // through onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0);}});
        view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
        target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
        // viewLine is declared as a plain View, so the found view is assigned directly with no
        // cast.
        view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.tvOrderPrice, "field 'tvOrderPrice'");
        target.tvOrderPrice = finder.castView(view, R.id.tvOrderPrice, "field 'tvOrderPrice'");
        view = finder.findRequiredView(source, R.id.tvAddPrice, "field 'tvAddPrice'");
        target.tvAddPrice = finder.castView(view, R.id.tvAddPrice, "field 'tvAddPrice'");
        view = finder.findRequiredView(source, R.id.tvSelectNum, "field 'tvSelectNum'");
        target.tvSelectNum = finder.castView(view, R.id.tvSelectNum, "field 'tvSelectNum'");
        view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
        // The submit-order bar is one of the click-bound views; onViewClicked applies its own
        // extra click throttle and selection check on top of the debounce.
        view = finder.findRequiredView(source, R.id.layoutSubmitOrder, "field 'layoutSubmitOrder' and method 'onViewClicked'");
        target.layoutSubmitOrder = finder.castView(view, R.id.layoutSubmitOrder, "field 'layoutSubmitOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0);}});
        view = finder.findRequiredView(source, R.id.imageCarDefault, "field 'imageCarDefault'");
        target.imageCarDefault = finder.castView(view, R.id.imageCarDefault, "field 'imageCarDefault'");
        view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0);}});
        // The id and field keep the spelling "layooutBottom", and the fragment refers to that same
        // name.
        view = finder.findRequiredView(source, R.id.layooutBottom, "field 'layooutBottom'");
        target.layooutBottom = finder.castView(view, R.id.layooutBottom, "field 'layooutBottom'");
        // The field type is SmartRefreshLayout, so castView requires the layout to declare that
        // widget for this id.
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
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
        // Both address layouts, the filled one and the empty "no address" one, open the same
        // address picker from onViewClicked.
        view = finder.findRequiredView(source, R.id.layoutChoiceSite, "field 'layoutChoiceSite' and method 'onViewClicked'");
        target.layoutChoiceSite = finder.castView(view, R.id.layoutChoiceSite, "field 'layoutChoiceSite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0);}});
        view = finder.findRequiredView(source, R.id.layoutNoChoice, "field 'layoutNoChoice' and method 'onViewClicked'");
        target.layoutNoChoice = finder.castView(view, R.id.layoutNoChoice, "field 'layoutNoChoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0);}});
        view = finder.findRequiredView(source, R.id.layoutFont, "field 'layoutFont'");
        target.layoutFont = finder.castView(view, R.id.layoutFont, "field 'layoutFont'");
        // The coupon hint text is click-bound; onViewClicked only acts on it for one VIP type.
        view = finder.findRequiredView(source, R.id.tv_coupon_hint, "field 'tv_coupon_hint' and method 'onViewClicked'");
        target.tv_coupon_hint = finder.castView(view, R.id.tv_coupon_hint, "field 'tv_coupon_hint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0);}});
    }

    /**
     * Clears every field that bind set, so the fragment holds no views after onDestroyView. It
     * does not remove the click listeners attached in bind.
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
