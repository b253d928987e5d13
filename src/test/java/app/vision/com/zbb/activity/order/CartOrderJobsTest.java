/*
 * Drives the company cart and customer orders through OrderKit, which logs in, fills the cart,
 * hosts fragments, starts screens and waits for text. Flows go from the cart to the combined
 * order, through the site picker, to the saved order list. Other tests page into an order's
 * details to change its status, export it, and buy its materials as a buyer. The tall screen
 * qualifier lets the cart ListView lay out the rows the tests reach by child index.
 */
package app.vision.com.zbb.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.MyConstructionActivity;
import app.vision.com.zbb.activity.mine.SupplierPurchaseAct;
import app.vision.com.zbb.activity.procurement.PurchaseOrderActivity;
import app.vision.com.zbb.adapter.OrderDetailCombineAdapter;
import app.vision.com.zbb.bean.ProductEntity;
import app.vision.com.zbb.fragment.ShoppingCarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The company cart and customer orders: F1, F2, F7, F8, F9. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CartOrderJobsTest {

    /** F1 + F2: tick two cart items, raise one, submit, pick the site, save the customer order. */
    @Test
    public void companyCartToSavedCustomerOrder() {
        OrderKit.login(1);
        OrderKit.cart("5001,5003,5005", 0);
        OrderKit.cart("5001", 2);
        OrderKit.cart("5005", 3);
        ShoppingCarFragment cart = OrderKit.host(new ShoppingCarFragment());
        OrderKit.see("抛釉砖 金刚石系列");
        ListView rows = cart.getActivity().findViewById(R.id.cartListView);
        // ListView child indexes count only the rows it has laid out. Row 1 is ticked and raised
        // once, and row 2 is ticked.
        TestSupport.click(rows.getChildAt(1).findViewById(R.id.imgCheck));
        TestSupport.click(rows.getChildAt(1).findViewById(R.id.imgAdd));
        TestSupport.click(rows.getChildAt(2).findViewById(R.id.imgCheck));
        TestSupport.click(cart.getActivity().findViewById(R.id.layoutSubmitOrder));
        CombineOrderAct order = OrderKit.open(OrderKit.next(CombineOrderAct.class));
        OrderKit.see("¥918.00");

        TestSupport.click(order.findViewById(R.id.layoutChoiceSite));
        MyConstructionActivity sites = OrderKit.open(OrderKit.next(MyConstructionActivity.class));
        OrderKit.see("刘业主");
        TestSupport.click(sites.findViewById(R.id.layoutFont));
        // The chosen site is handed back to the order screen, which then shows its address.
        OrderKit.result(order, sites);
        OrderKit.see("阳光小区3-2-501");
        OrderKit.tap("提交");
        OrderKit.see("保存订单成功");
        OrderKit.tap("确定");
        OrderKit.open(OrderKit.next(MyOrderListAct.class));
        OrderKit.see("刘业主");
    }

    /** F1: one ticked cart line already shows its total at the bottom. */
    @Test
    public void oneTickedCartLineShowsItsTotal() {
        OrderKit.login(1);
        OrderKit.cart("5001,5003,5005,5006", 0);
        OrderKit.cart("5006", 2); // the dearer of the floor's two options
        ShoppingCarFragment cart = OrderKit.host(new ShoppingCarFragment());
        OrderKit.see("实木地板 橡木");
        ListView rows = cart.getActivity().findViewById(R.id.cartListView);
        TestSupport.click(rows.getChildAt(1).findViewById(R.id.imgCheck));
        TextView total = cart.getActivity().findViewById(R.id.tvOrderPrice);
        // The cart total uses the full-width "￥" with one decimal, unlike the order screen's
        // "¥918.00".
        assertTrue(OrderKit.until(() -> "￥595.0".contentEquals(total.getText()), 5000));
    }

    /** F7 + F8: page to a customer order, confirm it (status dialog), export it. */
    @Test
    public void workOnCustomerOrder() {
        OrderKit.login(1);
        OrderKit.customerOrder("5003", "4", "5007", "10");
        OrderKit.start(MyOrderListAct.class);
        OrderKit.see("1290.00");
        OrderKit.tap("1290.00");
        OrderDetailsAct details = OrderKit.open(OrderKit.next(OrderDetailsAct.class));
        OrderKit.see("木纹砖 橡木纹");
        OrderKit.see("强化复合地板 灰橡");
        OrderKit.tap("更改状态");
        OrderKit.tap("已确认");
        // The status label changes only after the request returns, so the test waits for it.
        assertTrue(OrderKit.until(() -> "已确认".contentEquals(details.tvStatus.getText()), 5000));
        // Storage permission is granted so the export can write before it shares.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SECURE_SETTINGS);
        OrderKit.tap("导出订单");
        OrderKit.tap("继续");
        Intent share = OrderKit.started();
        // The started intent is a chooser, and the ACTION_SEND intent sits in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /** F7: at market price a line's badge is its own, also in a row the list reuses from a self-built (type 2) line. */
    @Test
    public void orderLineBadgeInAReusedRow() {
        // Both lines are materials with isOneSell 2. Only own is self-built (type 2).
        ProductEntity own = new ProductEntity(), market = new ProductEntity();
        for (ProductEntity e : new ProductEntity[]{own, market}) {
            e.setMaterial(true);
            e.setIsOneSell(2);
        }
        own.setMaterialsType(2);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        OrderDetailCombineAdapter lines = new OrderDetailCombineAdapter(RuntimeEnvironment.getApplication(), java.util.Arrays.asList(own, market));
        // The row built for position 0 is passed back as the convertView for position 1, so the
        // adapter must reset the image when it reuses the row.
        android.view.View row = lines.getView(1, lines.getView(0, null, list), list);
        // The market line's image must come from img_placeholder, not from the row's earlier
        // content.
        assertEquals(R.drawable.img_placeholder, shadowOf(((android.widget.ImageView) row.findViewById(R.id.goods_img)).getDrawable()).getCreatedFromResId());
    }

    /** F9 + F13: a buyer buys the materials of a confirmed customer order, then looks at the order submitted. */
    @Test
    public void procureCustomerOrder() {
        OrderKit.login(4);
        OrderKit.customerOrder("5011", "1", "5019", "2");
        OrderKit.start(MyOrderListAct.class);
        OrderKit.tap("3678.00");
        OrderKit.open(OrderKit.next(OrderDetailsAct.class));
        OrderKit.tap("更改状态");
        OrderKit.tap("已确认");
        OrderKit.tap("采购");
        PurchaseOrderActivity buy = OrderKit.open(OrderKit.next(PurchaseOrderActivity.class));
        OrderKit.see("嵌入式燃气灶 双眼");
        // The line must be selected before submitting, or the purchase has nothing to buy.
        TestSupport.click(buy.findViewById(R.id.imgSelect));
        OrderKit.tap("提交");
        OrderKit.open(OrderKit.next(OrderSubmitSucActivity.class));
        OrderKit.tap("查看订单");
        SupplierPurchaseAct mine = OrderKit.open(OrderKit.next(SupplierPurchaseAct.class));
        // The new purchase shows in the buyer's purchase list as waiting for the merchant to
        // confirm.
        assertTrue(OrderKit.until(() -> TestSupport.texts(mine).contains("等待商家确认"), 5000));
    }
}
