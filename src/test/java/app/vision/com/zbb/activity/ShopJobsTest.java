/*
 * Drives two buyer flows on a tall emulated screen. The first runs from the buyer home through the
 * substation list and one substation's shops, with a tab switch and a search, into a shop's
 * products. The second runs a merchant's store list at checkout and reads back the store it
 * returns. Each step taps visible text and then follows the activity that the tap started.
 */
package app.vision.com.zbb.activity;

import static app.vision.com.zbb.MarketSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.bean.StoreBeanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C8 and C10: substation shops and a merchant's stores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShopJobsTest {

    /** C8: a buyer picks a substation, switches its tab, searches a shop and opens the shop's products. */
    @Test
    public void substationShops() {
        // Logs in before any screen opens, so the activities started below see this account's
        // session.
        Session.login(4);
        open(HomeBuyerActivity.class);
        shows("抛釉砖 金刚石系列");
        tap("太原分站");
        // The cast fails the test if the tap started a screen other than the substation list.
        FenzhanTaiyuanActivity stations = (FenzhanTaiyuanActivity) follow();
        assertTrue(shows(stations, "北京分站"));
        assertTrue(TestSupport.texts(stations).contains("已入驻店铺：1家"));
        tap("北京分站");
        JCPFenZhanActivity shops = (JCPFenZhanActivity) follow();
        assertTrue(shows(shops, "京都卫浴"));
        // The list swaps after the tab change, so the check polls for up to 5000 ms until the new
        // shop is present and the old one is gone.
        tap("太原分站");
        assertTrue(waitFor(() -> TestSupport.texts(shops).contains("华美建材") && !TestSupport.texts(shops).contains("京都卫浴"), 5000));
        ((EditText) shops.findViewById(R.id.et_search_customer)).setText("京都");
        // Either outcome shows the search removed 华美建材: an empty list with 暂无数据, or a list without
        // it.
        assertTrue(waitFor(() -> TestSupport.texts(shops).contains("暂无数据") || !TestSupport.texts(shops).contains("华美建材"), 5000));
        ((EditText) shops.findViewById(R.id.et_search_customer)).setText("");
        tap("华美建材");
        NewMaterials3Activity list = (NewMaterials3Activity) follow();
        assertTrue(shows(list, "侧吸油烟机 大吸力"));
        assertFalse(TestSupport.texts(list).contains("京都"));
    }

    /** C10: the stores of a merchant at checkout, the chosen one marked; a search narrows them; a tap hands the store back. */
    @Test
    public void chooseStore() {
        guest();
        Session.login(4);
        // Only the id is set, and that is enough for the list to mark store 2101 with 已选.
        StoreBeanResult.DataBean chosen = new StoreBeanResult.DataBean();
        chosen.setId("2101");
        StoreListActivity stores = open(StoreListActivity.class, "merchantId", "2001", "mDataStore", chosen);
        assertTrue(shows(stores, "华美建材迎泽店"));
        assertTrue(TestSupport.texts(stores).contains("已选"));
        ((EditText) stores.findViewById(R.id.et_search_customer)).setText("迎泽");
        assertTrue(waitFor(() -> !TestSupport.texts(stores).contains("华美建材小店区店"), 5000));
        // The expected id 2102 differs from the marked 2101, so the assertions prove that the
        // tapped row, not the preselected one, is handed back.
        tap("华美建材迎泽店");
        assertTrue(stores.isFinishing());
        Intent result = shadowOf(stores).getResultIntent();
        // The result travels as a Serializable "data" entry inside a "bundle" extra.
        StoreBeanResult.DataBean picked = (StoreBeanResult.DataBean) result.getBundleExtra("bundle").getSerializable("data");
        assertEquals("2102", picked.getId());
    }
}
