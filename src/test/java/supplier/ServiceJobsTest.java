/*
 * Robolectric tests drive the role-99 home screen through its orders, listings and "mine" tabs
 * using the helpers statically imported from TestSupport and SupplierSupport. They assert on
 * visible text, toasts and the Intents read back with nextStarted(timeout), and build started
 * screens with start(...) when later steps need them. Every test begins with home(99); some first
 * seed an order with order(...) or change server state through ZbbServer. Asynchronous loads are
 * awaited with until(...), whose boolean result is asserted. m2 switches the session to role 4
 * partway through, so its payment steps run as the buyer.
 */
package supplier;

import static app.vision.com.zbb.TestSupport.*;
import static org.junit.Assert.*;
import static supplier.SupplierSupport.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import app.vision.com.zbb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import supplier.activity.NodesPicUploadActivity;
import supplier.activity.OrderServiceDetailsActivity;
import supplier.fragment.ManageServiceFragment;
import supplier.fragment.OrderServiceFragment;
import supplier.fragment.ServiceMineFragment;

import app.vision.com.zbb.activity.mine.DataCenterAct;
import app.vision.com.zbb.activity.mine.DataCenterDownloadAct;
import app.vision.com.zbb.constant.Constant;

import java.io.File;
import zbbserver.ZbbServer;

/** Jobs M1-M6: the service provider's (role 99) side. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @Test
    public void m1_serviceOrdersByStatus() {
        String orderId = order("2099", "5099", 1);
        FragmentActivity home = home(99);
        click(view(home, R.id.bottom_supplier_purchase_rb));
        View tab = fragment(home, OrderServiceFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.spell_group_recycler);
        TabLayout status = tab.findViewById(R.id.tl_order_manage);
        // Tab index 1 is the tab whose first row must read "待确认". The order must then vanish under
        // index 2 and come back under index 1, so the filter is checked in both directions.
        status.getTabAt(1).select();
        assertTrue(until(() -> texts(row(list, 0)).contains("待确认")));
        // Takes the first line of the row text, trims it and drops the "订单号:" prefix. For example,
        // a first line "订单号:123 " yields "123", which identifies the order across the tab
        // switches.
        String orderNo = texts(row(list, 0)).split("\n")[0].trim().substring("订单号:".length());
        status.getTabAt(2).select();
        // The negated check succeeds once the list text no longer holds the order number, and an
        // empty list also satisfies it.
        assertTrue(until(() -> !texts(list).contains(orderNo)));
        status.getTabAt(1).select();
        assertTrue(until(() -> texts(list).contains(orderNo)));
        click(row(list, 0));
        Intent opened = nextStarted(1000);
        // The row click must start the service details screen and pass the seeded order's id as
        // the "orderId" extra.
        assertEquals(OrderServiceDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(orderId, opened.getStringExtra("orderId"));
    }

    @Test
    public void m2_confirmWithATimeLimitRepriceAndBuyerPays() {
        String orderId = order("2099", "5099", 1);
        home(99);
        OrderServiceDetailsActivity details = details(OrderServiceDetailsActivity.class, orderId);
        assertTrue(shows(details, "确认订单"));
        // The price dialog is found with onTop, so it must be showing above the details page;
        // confirming 28800 must put that amount on the page.
        click(view(details, R.id.tv_purchase_order_details_modify_money));
        ((EditText) onTop(R.id.et_update_service_money)).setText("28800");
        click(onTop(R.id.tv_confirm_update_service_money));
        assertTrue(shows(details, "28800"));
        click(view(details, R.id.tv_purchase_order_details_confirm_order));
        // Confirming with no duration must toast "请输入工期时长", so the confirm button is pressed again
        // to reopen the dialog before "60" is entered.
        click(onTop(R.id.tv_goto_login));
        assertEquals("请输入工期时长", lastToast());
        click(view(details, R.id.tv_purchase_order_details_confirm_order));
        ((EditText) onTop(R.id.et_time)).setText("60");
        click(onTop(R.id.tv_goto_login));
        assertTrue(shows(details, "商家已确认"));

        app.vision.com.zbb.Session.login(4); // the buyer pays the confirmed order
        // A new details screen is built after the login switch, so the same orderId is shown from
        // the buyer's side, where "付款" must appear.
        OrderServiceDetailsActivity bought = details(OrderServiceDetailsActivity.class, orderId);
        assertTrue(shows(bought, "付款"));
        click(view(bought, R.id.tv_purchase_order_details_confirm_order));
        click(onTop(R.id.tv_goto_login));
        Intent pay = nextStarted(1000);
        assertEquals("app.vision.com.zbb.activity.order.PaySelectAct", pay.getComponent().getClassName());
        // The repriced 28800 must reach the payment screen as the double extra "payOrderMoneyPro".
        // The default of 0 makes a missing extra fail the comparison.
        assertEquals(28800, pay.getDoubleExtra("payOrderMoneyPro", 0), 0.001);
    }

    @Test
    public void m3_uploadNodePhotos() throws Exception {
        String orderId = order("2099", "5099", 1);
        // Marking the order paid on the server is what makes the node list show row 0 as "状态:待完成".
        ZbbServer.markPaid(orderId);
        home(99);
        OrderServiceDetailsActivity details = details(OrderServiceDetailsActivity.class, orderId);
        RecyclerView nodes = details.findViewById(R.id.recycler_order_details_list);
        assertTrue(until(() -> texts(row(nodes, 0)).contains("状态:待完成")));
        click(row(nodes, 0).findViewById(R.id.tv_acceptance));
        NodesPicUploadActivity upload = start(NodesPicUploadActivity.class, nextStarted(1000));
        // Submitting the upload screen with no picture must toast "请添加节点图片". That screen is then
        // finished, and nodePhoto performs the upload for node 0.
        click(view(upload, R.id.tv_comfirm));
        assertEquals("请添加节点图片", lastToast());
        upload.finish();
        nodePhoto(details, 0, "node-m3");
        // A fresh details screen is needed to read the reloaded node state, where row 0 must now
        // read "状态:待验收".
        details = details(OrderServiceDetailsActivity.class, orderId);
        RecyclerView reloaded = details.findViewById(R.id.recycler_order_details_list);
        assertTrue(until(() -> texts(row(reloaded, 0)).contains("状态:待验收")));
    }

    @Test
    public void m4_putListingsOnAndOffTheShelf() {
        FragmentActivity home = home(99);
        click(view(home, R.id.bottom_material_rb));
        RecyclerView list = fragment(home, ManageServiceFragment.class).getView().findViewById(R.id.spell_group_recycler);
        row(list, 1);
        // The "旧房翻新" listing is taken from whichever of the first two rows names it, so its
        // position in the list is not fixed.
        View renovation = texts(row(list, 0)).contains("旧房翻新") ? row(list, 0) : row(list, 1);
        assertTrue(texts(renovation).contains("上架"));
        click(renovation.findViewById(R.id.tv_shelves));
        // After the first toggle, the list text must contain "下架" followed by a newline and no
        // "上架" anywhere. The second toggle at the end must bring "上架" back.
        assertTrue(until(() -> texts(list).contains("下架\n") && !texts(list).contains("上架")));
        click(renovation.findViewById(R.id.tv_preview));
        Intent preview = nextStarted(1000);
        assertEquals("app.vision.com.zbb.activity.MaterialsDetails3Activity", preview.getComponent().getClassName());
        click(renovation.findViewById(R.id.tv_shelves));
        assertTrue(until(() -> texts(list).contains("上架")));
    }

    @Test
    public void m5_downloadFromTheDataCentre() {
        FragmentActivity home = home(99);
        click(view(home, R.id.bottom_supplier_mine_rb));
        RecyclerView rows = fragment(home, ServiceMineFragment.class).getView().findViewById(R.id.recyclerView_fragment_supplier_mine);
        // Row 3 of the mine list is the entry that must start DataCenterAct.
        click(row(rows, 3));
        DataCenterAct centre = start(DataCenterAct.class, nextStarted(1000));
        RecyclerView files = centre.findViewById(R.id.recycler_center_data);
        // The "2024产品手册" folder is picked by its text from the first two rows.
        View manual = texts(row(files, 0)).contains("2024产品手册") ? row(files, 0) : row(files, 1);
        click(manual);
        DataCenterDownloadAct download = start(DataCenterDownloadAct.class, nextStarted(1000));
        RecyclerView items = download.findViewById(R.id.recycler_download_data);
        assertTrue(texts(row(items, 0)).contains("2M"));
        File pdf = new File(Constant.folderPath + "2024产品手册.pdf");
        // Deleting the PDF first ties the later wait to this run. It needs the file to have a
        // non-zero length and the row's tv_to_view to be visible.
        pdf.delete();
        click(row(items, 0));
        // Tapping the item before it is downloaded must toast "先下载后查看" and not open it.
        assertEquals("先下载后查看", lastToast());
        click(row(items, 0).findViewById(R.id.iv_download));
        assertTrue(until(() -> pdf.length() > 0 && row(items, 0).findViewById(R.id.tv_to_view).getVisibility() == View.VISIBLE));
        click(row(items, 1));
        Intent picture = nextStarted(1000);
        // Row 1 must start a screen with fromType 89 and a "content" URL ending in the catalogue
        // picture path.
        assertEquals(89, picture.getIntExtra("fromType", 0));
        assertTrue(picture.getStringExtra("content").endsWith("oss/file/catalog-2024.png"));
    }

    @Test
    public void m6_serviceProfileHeadImageAndSettings() throws Exception {
        FragmentActivity home = home(99);
        click(view(home, R.id.bottom_supplier_mine_rb));
        View mine = fragment(home, ServiceMineFragment.class).getView();
        // The header is awaited until it shows "孙师傅装修队" before any rows are read.
        assertTrue(until(() -> texts(mine).contains("孙师傅装修队")));
        RecyclerView rows = mine.findViewById(R.id.recyclerView_fragment_supplier_mine);
        assertTrue(texts(row(rows, 1)).contains("手机号"));
        click(mine.findViewById(R.id.imgDesign));
        assertEquals("app.vision.com.zbb.activity.mine.MoreAct", nextStarted(1000).getComponent().getClassName());
        // Storage is granted before the head image is tapped, so the picture option goes straight
        // to picking. The wait then needs gysLoginBean's head URL to differ from the value saved
        // just before.
        grantStorage();
        String before = Constant.gysLoginBean.getHeadUrl();
        click(mine.findViewById(R.id.iv_fragment_supplier_mine_company_head));
        click(onTop(R.id.tvPicture));
        pickPicture("head-m6");
        assertTrue(until(() -> !before.equals(Constant.gysLoginBean.getHeadUrl())));
    }

    @Test
    public void m7_headPictureOnceStorageIsGrantedInThePrompt() {
        FragmentActivity home = home(99);
        click(view(home, R.id.bottom_supplier_mine_rb));
        View mine = fragment(home, ServiceMineFragment.class).getView();
        assertTrue(until(() -> texts(mine).contains("孙师傅装修队")));
        click(mine.findViewById(R.id.iv_fragment_supplier_mine_company_head));
        click(onTop(R.id.tvPicture));
        // In this test storage is not granted before the tap, so choosing tvPicture must record a
        // permission request, which is captured here.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(home).getLastRequestedPermission();
        assertNotNull(asked);
        grantStorage();
        // Clearing the queued starts means the next nextStarted returns what the grant triggers,
        // not anything started earlier.
        org.robolectric.Shadows.shadowOf(home.getApplication()).clearNextStartedActivities(); // the system prompt
        // The captured request code and permissions are passed back with PERMISSION_GRANTED, so
        // the activity receives a result that matches its own request.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent picker = nextStarted(1000);
        assertNotNull("no picker after the grant", picker);
        assertEquals("com.yancy.gallerypick.activity.GalleryPickActivity", picker.getComponent().getClassName());
    }
}
