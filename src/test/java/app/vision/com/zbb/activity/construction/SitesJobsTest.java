/*
 * Covers site and delivery-address screens against an in-process backend Store. A test inserts
 * address rows straight into the "houses" collection or fills the forms. It drives the list, form,
 * customer picker and map result, then checks toasts, returned intents and the stored rows. List
 * screens return a picked site as a Serializable "data" entry in a "bundle" extra.
 */
package app.vision.com.zbb.activity.construction;

import static app.vision.com.zbb.TestSupport.*;
import static app.vision.com.zbb.activity.mine.MineSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MapActivity;
import app.vision.com.zbb.activity.MyConstructionActivity;
import app.vision.com.zbb.activity.MyCustomerActivity;
import app.vision.com.zbb.bean.AddressResult;
import app.vision.com.zbb.activity.buyer.BuyerConstructionActivity;
import app.vision.com.zbb.bean.GetSiteListResult;
import zbbserver.Store;

/** G1, G2, G5: sites and delivery addresses. */
@RunWith(RobolectricTestRunner.class)
public class SitesJobsTest {
    /**
     * This counter is shared by every house() call in the run, so inserted addresses get distinct
     * street numbers: the first is 幸福路1号, the second 幸福路2号.
     */
    private static int seq;

    /** A delivery address of the logged-in store, stored in the backend. */
    static JsonObject house(String storeId, String name) {
        // The record is inserted directly into "houses", bypassing the form. The tests read "id"
        // from the returned object, so it carries the stored id.
        JsonObject h = new JsonObject();
        h.addProperty("storeId", storeId);
        h.addProperty("customName", name);
        h.addProperty("customMobile", "13700000000");
        h.addProperty("expressName", name);
        h.addProperty("expressTel", "13700000000");
        // The counter is incremented before use, so shippingAddress on the next line reuses the
        // same number.
        h.addProperty("expressAdd", "幸福路" + (++seq) + "号");
        h.addProperty("shippingAddress", "山西省太原市迎泽区幸福路" + seq + "号");
        h.addProperty("space", "90");
        return Store.get().insert("houses", h);
    }

    @Test
    public void g1_manageAddressesEditDeleteAddAndPick() {
        login(4);
        // Taking nanoTime modulo 100000 gives up to five digits, which makes the name unlikely to
        // match rows other tests left in the shared Store.
        String name = "地址人" + System.nanoTime() % 100000;
        JsonObject h = house("3004", name), other = house("3004", name + "乙");
        // fromWhere 0 with isAddressManage true opens the list in managing mode, where each row
        // offers 编辑 and 删除.
        Activity a = start(BuyerConstructionActivity.class, intent(BuyerConstructionActivity.class, "fromWhere", 0, "isAddressManage", true));
        assertTrue(waitFor(() -> texts(a).contains(name + "乙"), 5000));
        assertTrue(texts(row(a, name)).contains(h.get("shippingAddress").getAsString()));

        tapInRow(a, name, "编辑");
        Intent edit = nextStarted(1000);
        assertEquals(NewAddConstructionActivity.class.getName(), edit.getComponent().getClassName());
        // fromWhere 1 is what the list passes when it opens the form for editing, together with
        // the row's bean.
        assertEquals(1, edit.getIntExtra("fromWhere", 0));
        assertEquals(h.get("id").getAsString(), ((GetSiteListResult.DataBean) edit.getSerializableExtra("dataBean")).getId());

        tapInRow(a, name, "删除");
        tap(a, "确定");
        assertTrue(waitFor(() -> "删除成功".equals(lastToast()), 5000));
        // The delete must remove the row from the screen and the record from the Store.
        assertNull(byText(a.getWindow().getDecorView(), name));
        assertNull(Store.get().byId("houses", h.get("id").getAsString()));

        tap(a, "添加");
        Intent add = nextStarted(3000);
        // Which screen 添加 opens depends on whether store 3004 has customers, so the expectation is
        // read from the Store at run time.
        boolean hasCustomers = !Store.get().where("customers", "storeId", "3004").isEmpty();
        assertEquals(hasCustomers ? MyCustomerActivity.class.getName() : NewAddConstructionActivity.class.getName(), add.getComponent().getClassName());

        // fromType 1 opens the same list as a picker, where clicking a row finishes the screen
        // with that site.
        Activity p = start(BuyerConstructionActivity.class, intent(BuyerConstructionActivity.class, "fromType", 1));
        assertTrue(waitFor(() -> texts(p).contains(name + "乙"), 5000));
        click(row(p, name + "乙"));
        GetSiteListResult.DataBean site = (GetSiteListResult.DataBean) finished(p).getBundleExtra("bundle").getSerializable("data");
        assertEquals(other.get("id").getAsString(), site.getId());
    }

    @Test
    public void g2_addThenEditDeliveryAddress() {
        login(4);
        String name = "收货" + System.nanoTime() % 100000;
        Activity f = start(NewAddConstructionActivity.class, intent(NewAddConstructionActivity.class, "fromWhere", 0));
        // The first line of the screen's text is its title.
        assertEquals("新增客户工地", texts(f).split("\n")[0]);
        type(f, R.id.edName, name);
        type(f, R.id.edPhone, "13712345678");
        // Validation runs in order: the consignee name is checked before the region, and the
        // region before the street address.
        tap(f, "保存");
        assertEquals("请填写收货人姓名", lastToast());
        type(f, R.id.et_buyer_consignee_name, name);
        type(f, R.id.et_buyer_consignee_phone, "13712345678");
        tap(f, "保存");
        assertEquals("请选择省市区", lastToast());
        // Picking the region takes several confirmations. The test waits for the dialog and idles
        // 300 ms between them, and lands on 山西,太原,小店.
        tap(f, "所在地区");
        tap(f, "确定");
        assertTrue(waitFor(() -> dialog().isShowing(), 3000));
        tap(f, "确定");
        idle(300);
        tap(f, "确定");
        assertEquals("山西,太原,小店", ((android.widget.TextView) f.findViewById(R.id.tv_show_province_city)).getText().toString());
        type(f, R.id.tv_buyer_consignee_address, "阳光路8号");
        tap(f, "保存");
        assertTrue(waitFor(() -> "添加成功".equals(lastToast()), 5000));
        finished(f);
        JsonObject h = Store.get().find("houses", "expressName", name);
        assertEquals("阳光路8号", h.get("expressAdd").getAsString());
        // The chosen district is stored as area id 140105.
        assertEquals("140105", h.get("areaId").getAsString());

        Activity a = start(BuyerConstructionActivity.class, intent(BuyerConstructionActivity.class, "fromWhere", 0, "isAddressManage", true));
        // The failure message includes the screen text and the last toast, to show what the list
        // held.
        assertTrue(texts(a) + lastToast(), waitFor(() -> texts(a).contains(name), 5000));
        tapInRow(a, name, "编辑");
        Activity e = start(NewAddConstructionActivity.class, nextStarted(1000));
        // When the form is reopened for editing, it shows the full region names, not the short
        // ones shown right after picking.
        assertEquals("山西省,太原市,小店区", ((android.widget.TextView) e.findViewById(R.id.tv_show_province_city)).getText().toString());
        type(e, R.id.et_buyer_consignee_name, name + "改");
        tap(e, "保存");
        assertTrue(waitFor(() -> "修改成功".equals(lastToast()), 5000));
        // The still-open list must refresh itself after the edit returns.
        assertTrue(waitFor(() -> texts(a).contains(name + "改"), 5000));
        assertEquals(name + "改", Store.get().byId("houses", h.get("id").getAsString()).get("expressName").getAsString());
    }

    @Test
    public void g5_legacyPickerAddsSiteForCustomerAndReturnsIt() {
        login(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.LOCATION_HARDWARE);
        // fromWhere 3 opens the older site list. Its 添加 sends the user through the customer picker
        // with fromType 1.
        Activity a = start(MyConstructionActivity.class, intent(MyConstructionActivity.class, "fromWhere", 3));
        assertTrue(waitFor(() -> texts(a).contains("小区：阳光小区"), 5000));
        tap(a, "添加");
        Intent pick = nextStarted(3000);
        assertEquals(1, pick.getIntExtra("fromType", 0));
        Activity c = start(MyCustomerActivity.class, pick);
        assertTrue(waitFor(() -> texts(c).contains("刘业主"), 5000));
        assertTrue(texts(c).startsWith("请选择客户"));
        click(row(c, "刘业主").findViewById(R.id.layoutView));
        Activity f = start(NewAddConstructionActivity.class, nextStarted(1000));
        // Picking a customer opens a form titled with that customer's name.
        assertTrue(texts(f).startsWith("刘业主的工地"));

        tap(f, "地图选址");
        Intent map = nextStarted(1000);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        AddressResult place = new AddressResult();
        place.setTitle("星河湾");
        place.setText("太原市小店区星河路9号");
        place.setLat(37.81);
        place.setLog(112.55);
        // Delivers the map's answer as MapActivity would, with request code 666. The form joins
        // title and text with two spaces.
        shadowOf(f).receiveResult(map, 666, new Intent().putExtra("address", place).putExtra("type", false));
        assertEquals("星河湾  太原市小店区星河路9号", ((TextView) f.findViewById(R.id.edAddress)).getText().toString());
        tap(f, "保存");
        assertTrue(waitFor(() -> "添加成功".equals(lastToast()), 5000));
        // Saving also closes the customer picker, and the site list finishes holding the new site.
        assertTrue(c.isFinishing());
        GetSiteListResult.DataBean site = (GetSiteListResult.DataBean) finished(a).getBundleExtra("bundle").getSerializable("data");
        assertEquals("刘业主", site.getCustomName());
        JsonObject h = Store.get().byId("houses", site.getId());
        // The stored site is linked to 刘业主 by customer id 3501.
        assertEquals("3501", h.get("customId").getAsString());
        assertEquals("星河湾  太原市小店区星河路9号", h.get("address").getAsString());
    }

    /** With the location permissions an app can be granted, 地图选址 opens the map. */
    @Test
    public void g5_mapPickOpensWithLocationPermissions() {
        // Unlike the test above, this one grants only coarse and fine location.
        login(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Activity f = start(NewAddConstructionActivity.class, intent(NewAddConstructionActivity.class, "fromWhere", 0));
        tap(f, "地图选址");
        assertEquals(MapActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void rules_addressRowsAndPickerResults() {
        login(4);
        String name = "无收货" + System.nanoTime() % 100000;
        JsonObject h = house("3004", name);
        h.addProperty("expressAdd", "");
        h.addProperty("shippingAddress", "");
        // mDataSite carries only the id, built by site(h), and that is enough for the picker to
        // mark the row 已选.
        Activity a = start(BuyerConstructionActivity.class, intent(BuyerConstructionActivity.class, "fromType", 1, "mDataSite", site(h)));
        assertTrue(waitFor(() -> texts(a).contains(name), 5000));
        View row = row(a, name);
        assertTrue(texts(row).contains("已选"));
        // The consignee block of the row is hidden, and 完善收货信息 is offered instead.
        assertEquals(View.GONE, row.findViewById(R.id.rl__buyer_construction_item_consignee_info).getVisibility());
        tapInRow(a, name, "完善收货信息");
        // 完善收货信息 opens the form in edit mode, with fromWhere 1.
        assertEquals(1, nextStarted(1000).getIntExtra("fromWhere", 0));
        click(a.findViewById(R.id.iv_finish_buyerconstruction));
        // Leaving through the back icon still returns result code 100, with hasSelect true in the
        // bundle.
        assertEquals(100, shadowOf(a).getResultCode());
        assertTrue(finished(a).getBundleExtra("bundle").getBoolean("hasSelect"));
    }

    @Test
    public void rules_siteFormChecksCustomerAndConsignee() {
        login(1);
        Activity f = start(NewAddConstructionActivity.class, intent(NewAddConstructionActivity.class, "fromWhere", 0));
        // For account 1 the consignee section is hidden, so only customer name and phone are
        // checked.
        assertEquals(View.GONE, f.findViewById(R.id.ll_buyer_construction).getVisibility());
        tap(f, "保存");
        assertEquals("请输入客户姓名", lastToast());
        type(f, R.id.edName, "某客户");
        tap(f, "保存");
        assertEquals("请输入手机号码", lastToast());

        // With account 4 and isActivity true, the consignee fields are validated. A 7-digit phone
        // number is rejected as malformed.
        login(4);
        Activity b = start(NewAddConstructionActivity.class, intent(NewAddConstructionActivity.class, "fromWhere", 0, "isActivity", true));
        type(b, R.id.edName, "某客户");
        type(b, R.id.edPhone, "13712345678");
        type(b, R.id.et_buyer_consignee_name, "某客户");
        type(b, R.id.et_buyer_consignee_phone, "1371234");
        tap(b, "保存");
        assertEquals("收货人手机号格式有误", lastToast());
    }

    /**
     * Builds a bean holding just the stored id, as the pickers above expect.
     */
    static GetSiteListResult.DataBean site(JsonObject h) {
        GetSiteListResult.DataBean d = new GetSiteListResult.DataBean();
        d.setId(h.get("id").getAsString());
        return d;
    }
}
