package app.vision.com.zbb.activity;

import static app.vision.com.zbb.MarketSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.vision.com.zbb.R;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.material.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C4-C7: material lists, search and the activity zone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MaterialListJobsTest {
    @Before
    public void setUp() {
        guest();
    }

    /** C4: the subsidised goods of the buyer home: price sort both ways, another top category, the category drop-down, the next page. */
    @Test
    public void filterSortAndPageSubsidyGoods() {
        HomeBuyerActivity home = open(HomeBuyerActivity.class);
        shows("抛釉砖 金刚石系列");
        tap(home.findViewById(R.id.ll_vip));
        NewMaterials3Activity list = (NewMaterials3Activity) follow();
        assertTrue(shows(list, "强化复合地板 灰橡"));
        assertTrue(before(list, "抛釉砖 金刚石系列", "强化复合地板 灰橡"));
        tap(list.findViewById(R.id.ll_sort_price));
        assertTrue(waitFor(() -> before(list, "强化复合地板", "抛釉砖"), 5000));
        tap(list.findViewById(R.id.ll_sort_price));
        assertTrue(waitFor(() -> before(list, "抛釉砖", "强化复合地板"), 5000));
        tap("卫浴洁具");
        assertTrue(shows(list, "智能马桶 即热式"));
        assertFalse(TestSupport.texts(list).contains("抛釉砖"));
        settle(1000);
        tap("瓷砖地板");
        assertTrue(shows(list, "抛釉砖 金刚石系列"));
        tap(list.findViewById(R.id.tv_filt_category_new));
        tap("地板");
        tap("复合地板");
        assertTrue(waitFor(() -> !TestSupport.texts(list).contains("抛釉砖"), 5000));
        assertTrue(TestSupport.texts(list).contains("强化复合地板 灰橡"));
        assertEquals("复合地板", ((android.widget.TextView) list.findViewById(R.id.tv_filt_category_new)).getText().toString());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.material_fragment_refresh)).autoLoadMore();
        settle(1500);
        assertTrue(TestSupport.texts(list).contains("强化复合地板 灰橡"));
    }

    /** C4: the subsidised goods sorted by sales; the filter drawer keeps one brand, and its reset brings the others back. */
    @Test
    public void salesSortAndFilterDrawer() {
        HomeBuyerActivity home = open(HomeBuyerActivity.class);
        shows("抛釉砖 金刚石系列");
        tap(home.findViewById(R.id.ll_vip));
        NewMaterials3Activity list = (NewMaterials3Activity) follow();
        assertTrue(shows(list, "强化复合地板 灰橡"));
        tap(list.findViewById(R.id.ll_sales_volume));
        assertTrue(waitFor(() -> before(list, "强化复合地板", "抛釉砖"), 5000));
        tap(list.findViewById(R.id.ll_sort_filt));
        tap("华美");
        tap("确定");
        assertTrue(waitFor(() -> !TestSupport.texts(list).contains("复合地板"), 5000));
        assertTrue(TestSupport.texts(list).contains("抛釉砖 金刚石系列"));
        tap(list.findViewById(R.id.ll_sort_filt));
        tap("重置");
        assertTrue(shows(list, "强化复合地板 灰橡"));
    }

    /** C4: a brand kept in the filter drawer of a category with one brand; in a category with more brands the drawer opens again with them. */
    @Test
    public void filterDrawerAfterAnotherCategory() {
        HomeBuyerActivity home = open(HomeBuyerActivity.class);
        shows("抛釉砖 金刚石系列");
        tap(home.findViewById(R.id.ll_vip));
        NewMaterials3Activity list = (NewMaterials3Activity) follow();
        assertTrue(shows(list, "强化复合地板 灰橡"));
        tap("卫浴洁具");
        assertTrue(shows(list, "智能马桶 即热式"));
        settle(1000);
        tap(list.findViewById(R.id.ll_sort_filt));
        tap("京都");
        tap("确定");
        assertTrue(shows(list, "智能马桶 即热式"));
        settle(1000);
        tap("瓷砖地板");
        settle(1500);
        tap(list.findViewById(R.id.ll_sort_filt));
        assertTrue(shows("华美"));
        assertTrue(shows("木语"));
    }

    /** C5 and C6: a search from the home lists the matches; "单卖" keeps the ones sold singly; the query is kept as history. */
    @Test
    public void searchAndSimpleList() {
        HomeBuyerActivity home = open(HomeBuyerActivity.class);
        shows("抛釉砖 金刚石系列");
        tap(home.findViewById(R.id.tv_search_materials));
        SearchActivity search = (SearchActivity) follow();
        EditText field = search.findViewById(R.id.et_search_materials);
        field.setText("不锈钢");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        NewMaterialsActivity list = (NewMaterialsActivity) follow();
        assertTrue(shows(list, "不锈钢单槽 加厚"));
        assertTrue(TestSupport.texts(list).contains("不锈钢双槽 手工"));
        tap(list.findViewById(R.id.tv_one));
        assertTrue(waitFor(() -> !TestSupport.texts(list).contains("不锈钢单槽"), 5000));
        assertTrue(TestSupport.texts(list).contains("不锈钢双槽 手工"));
        tap("不锈钢双槽 手工");
        Intent details = next();
        assertEquals(MaterialsDetails3Activity.class.getName(), details.getComponent().getClassName());
        assertEquals("4012", details.getStringExtra("materialsId"));

        open(SearchActivity.class, "fromType", 100);
        tap("不锈钢");
        assertEquals("不锈钢", next().getStringExtra("searchContent"));
    }

    /** C7: the newest products zone lists the products newest first and opens one. */
    @Test
    public void activityZone() {
        HomeBuyerActivity home = open(HomeBuyerActivity.class);
        shows("最新");
        tap(home.findViewById(R.id.rl_new));
        android.app.Activity zone = follow();
        assertTrue(shows(zone, "智能马桶 即热式"));
        assertTrue(before(zone, "侧吸油烟机 大吸力", "智能马桶 即热式"));
        tap("侧吸油烟机 大吸力");
        assertEquals("4009", next().getStringExtra("materialsId"));
    }
}
