package app.vision.com.zbb.activity;

import static app.vision.com.zbb.MarketSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.bean.CartListEntity;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.utils.GotoLoginUtil;
import app.vision.com.zbb.activity.order.CombineOrderAct;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E1-E8: a product's details and what can be done from them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class DetailsJobsTest {
    @Before
    public void setUp() {
        guest();
        GotoLoginUtil.resetDialg();
    }

    /** E1: the details of a product opened from the home show its name, prices, category path, merchant and its parameters. */
    @Test
    public void viewDetails() {
        open(HomeBuyerActivity.class);
        tap("虹吸马桶 节水款");
        MaterialsDetails3Activity d = (MaterialsDetails3Activity) follow();
        assertTrue(shows(d, "卫浴洁具·马桶·普通马桶"));
        assertTrue(TestSupport.texts(d).contains("京都卫浴"));
        assertTrue(TestSupport.texts(d).contains("¥1168.70"));
        android.view.ViewGroup page = (android.view.ViewGroup) d.findViewById(R.id.tvName).getParent();
        assertTrue(page.indexOfChild(d.findViewById(R.id.webView)) > page.indexOfChild(d.findViewById(R.id.ll_params)));
        tap(d.findViewById(R.id.ll_params));
        assertTrue(shows("品牌"));
    }

    /** E2: a buyer adds a chosen spec to the cart; a guest is asked to log in first. */
    @Test
    public void addToCart() {
        MaterialsDetails3Activity guestView = open(MaterialsDetails3Activity.class, "materialsId", "4001");
        tap(guestView.findViewById(R.id.tv_card_content));
        assertTrue(shows("去登录"));

        Session.login(4);
        MaterialsDetails3Activity d = open(MaterialsDetails3Activity.class, "materialsId", "4001");
        assertTrue(shows(d, "抛釉砖 金刚石系列"));
        tap(d.findViewById(R.id.tv_card_content));
        assertEquals("请选择规格", TestSupport.lastToast());
        tap("800x800");
        tap(d.findViewById(R.id.tv_group_buy));
        assertTrue(shows("加入购物车成功"));
        assertTrue(TestSupport.texts(d).contains("800x800"));
    }

    /** E3: buying one spec now opens the order with that item alone; a product sold only in combination is refused. */
    @Test
    public void buyNow() {
        Session.login(4);
        MaterialsDetails3Activity d = open(MaterialsDetails3Activity.class, "materialsId", "4001");
        assertTrue(shows(d, "抛釉砖 金刚石系列"));
        tap(d.findViewById(R.id.layouBuyNow));
        tap("600x600");
        tap(d.findViewById(R.id.tv_group_buy));
        Intent order = next();
        assertEquals(CombineOrderAct.class.getName(), order.getComponent().getClassName());
        assertFalse(order.getBooleanExtra("isModifyOrder", true));
        @SuppressWarnings("unchecked")
        List<CartListEntity> groups = (List<CartListEntity>) order.getSerializableExtra("mDataList");
        DataBean item = groups.get(0).getmList().get(0);
        assertEquals("5001", item.getId());
        assertEquals("4001", item.getMaterialsId());

        MaterialsDetails3Activity combined = open(MaterialsDetails3Activity.class, "materialsId", "4011");
        assertTrue(shows(combined, "不锈钢单槽 加厚"));
        tap(combined.findViewById(R.id.layouBuyNow));
        assertTrue(shows("需选两个或以上同一品牌下组合购产品一同下单"));
    }

    /** E3: the quantity dialog: plus there and then back orders the quantity shown; a decimal or an over-long number typed there is no crash. */
    @Test
    public void buyNowQuantityDialog() {
        Session.login(4);
        MaterialsDetails3Activity d = open(MaterialsDetails3Activity.class, "materialsId", "4001");
        assertTrue(shows(d, "抛釉砖 金刚石系列"));
        tap(d.findViewById(R.id.layouBuyNow));
        tap("600x600");
        tap(onTop(R.id.edNum));
        tap(onTop(R.id.iv_add));
        tap(onTop(R.id.iv_add));
        assertEquals("3", ((EditText) onTop(R.id.input_num)).getText().toString());
        tap(onTop(R.id.ll_back));
        assertEquals("1", ((TextView) onTop(R.id.edNum)).getText().toString());
        tap(d.findViewById(R.id.tv_group_buy));
        @SuppressWarnings("unchecked")
        List<CartListEntity> groups = (List<CartListEntity>) next().getSerializableExtra("mDataList");
        assertEquals(1f, groups.get(0).getmList().get(0).getMaterials().getNum(), 0f);

        tap(d.findViewById(R.id.layouBuyNow));
        tap(onTop(R.id.edNum));
        ((EditText) onTop(R.id.input_num)).setText("2.5");
        tap(onTop(R.id.iv_add));
        ((EditText) onTop(R.id.input_num)).setText("12345678901");
        tap(onTop(R.id.ll_complete));
        assertEquals("999", ((TextView) onTop(R.id.edNum)).getText().toString());
    }

    /** The shown view with the id in the topmost window that has one (waits for it). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T onTop(int id) {
        View[] got = new View[1];
        waitFor(() -> {
            List<View> ws = windows();
            for (int i = ws.size() - 1; i >= 0; i--) {
                View v = ws.get(i).findViewById(id);
                if (v != null && v.isShown()) {
                    got[0] = v;
                    return true;
                }
            }
            return false;
        }, 5000);
        if (got[0] == null) throw new AssertionError("no window shows " + id + "\n" + shown());
        return (T) got[0];
    }

    /** E4, E6: sharing tells the user WeChat is missing; saving marks the product and closes the page. */
    @Test
    public void shareAndSave() {
        MaterialsDetails3Activity d = open(MaterialsDetails3Activity.class, "materialsId", "4002");
        assertTrue(shows(d, "木纹砖 橡木纹"));
        tap(d.findViewById(R.id.ll_share));
        assertEquals("您还未安装微信客户端", TestSupport.lastToast());
        tap(d.findViewById(R.id.tv_material_details_title_right));
        assertEquals("添加成功", TestSupport.lastToast());
        assertTrue(d.isFinishing());
    }

    /** E5, E7: the chat list opens from the title; "查看全部" lists the brand's products and closes the details. */
    @Test
    public void contactAndSeeAll() {
        MaterialsDetails3Activity d = open(MaterialsDetails3Activity.class, "materialsId", "4003", "seeAllMaterial", true);
        assertTrue(shows(d, "实木地板 橡木"));
        tap(d.findViewById(R.id.ll_title_right));
        assertEquals("message.Activity.ChatListActivity", next().getComponent().getClassName());
        tap(d.findViewById(R.id.tvSeeAllMaterial));
        Intent all = next();
        assertEquals(NewMaterialsActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("木语", all.getStringExtra("brandName"));
        assertTrue(d.isFinishing());
        NewMaterialsActivity list = open(NewMaterialsActivity.class, all);
        assertTrue(shows(list, "强化复合地板 灰橡"));
        assertFalse(TestSupport.texts(list).contains("马桶"));
    }

    /** E8: a member material shows its member price range and its specs, and buys one spec now. */
    @Test
    public void memberMaterial() {
        Session.login(4);
        NewMaterialsDetails3Activity d = open(NewMaterialsDetails3Activity.class, "materialsId", "4007", "seeAllMaterial", true, "BrandType", "", "fromType", 105);
        assertTrue(shows(d, "¥2788.00-3485.00"));
        tap(d.findViewById(R.id.layouBuyNow));
        tap("灰色");
        tap(d.findViewById(R.id.tv_group_buy));
        Intent order = next();
        assertEquals(CombineOrderAct.class.getName(), order.getComponent().getClassName());
    }

    /** E8: a member material of activity type 3 keeps the activity minimum it opened with when a spec is picked. */
    @Test
    public void memberActivityMaterialKeepsItsPriceOnASpec() {
        com.google.gson.JsonObject m = zbbserver.Store.get().byId("materials", "4007");
        m.addProperty("activityType", 3);
        try {
            Session.login(4);
            NewMaterialsDetails3Activity d = open(NewMaterialsDetails3Activity.class, "materialsId", "4007", "seeAllMaterial", true, "BrandType", "", "fromType", 105);
            tap(d.findViewById(R.id.layouBuyNow));
            tap("灰色");
            View popup = text("灰色");
            while (popup.findViewById(R.id.tvMaterName) == null) popup = (View) popup.getParent();
            assertEquals("¥2788.00", ((TextView) popup.findViewById(R.id.tvMaterName)).getText().toString());
        } finally {
            m.remove("activityType");
        }
    }

    /** E9: without a network the details screen takes its loading spinner away again. */
    @Test
    public void noNetworkLeavesNoSpinner() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        open(MaterialsDetails3Activity.class, "materialsId", "4001");
        for (android.view.View w : windows()) assertNull(w.findViewById(R.id.imgRotate));
    }
}
