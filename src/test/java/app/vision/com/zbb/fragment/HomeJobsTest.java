package app.vision.com.zbb.fragment;

import static app.vision.com.zbb.MarketSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.activity.housecase.HouseCaseDetailActivity;
import app.vision.com.zbb.activity.NewMaterialsActiveActivity;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.NewMaterials3Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C1-C3: the home feeds and the materials tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeJobsTest {
    @Before
    public void setUp() {
        guest();
    }

    /** C1: a guest's buyer home lists the subsidised and newest products; a product opens its details. */
    @Test
    public void buyerHomeFeed() {
        open(HomeBuyerActivity.class);
        assertTrue(shows("最新"));
        assertTrue(shown(), shown().contains("抛釉砖 金刚石系列"));
        assertTrue(shown().contains("侧吸油烟机 大吸力"));
        tap("侧吸油烟机 大吸力");
        Intent next = next();
        assertEquals(MaterialsDetails3Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("4009", next.getStringExtra("materialsId"));
    }

    /** C2: a company's home lists the house cases, opens one, and opens an activity zone with its products. */
    @Test
    public void companyHomeFeed() {
        Session.login(1);
        HomeActivity home = open(HomeActivity.class);
        assertTrue(shows("阳光小区"));
        assertTrue(before(home, "阳光小区", "幸福家园"));
        tap("幸福家园");
        Intent detail = next();
        assertEquals(HouseCaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("新中式", detail.getStringExtra("hoseCaseStyleName"));
        tap(home.findViewById(R.id.rl_mod_2));
        android.app.Activity zone = follow();
        assertTrue(zone instanceof NewMaterialsActiveActivity);
        assertEquals(2, zone.getIntent().getIntExtra("homeActivityType", 0));
        assertTrue(shows(zone, "悬挂浴室柜 60cm"));
        assertFalse(TestSupport.texts(zone).contains("抛釉砖"));
    }

    /** C3: the materials tab lists the categories; another top category shows its own; a third-level cell opens its material list. */
    @Test
    public void materialsByCategory() {
        HomeBuyerActivity home = open(HomeBuyerActivity.class);
        TestSupport.click(home.findViewById(R.id.bottom_material_rb));
        assertTrue(shows("木纹砖"));
        // as a user does, waits out the loading (the first category's children still on their way) before picking another
        NewMaterialsFragment3 materials = (NewMaterialsFragment3) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewMaterialsFragment3).findFirst().get();
        assertTrue(waitFor(() -> !materials.isShowLoading(), 5000));
        tap("卫浴洁具");
        assertTrue(shows("智能马桶"));
        assertFalse(shown().contains("木纹砖"));
        tap(row("智能马桶").findViewById(R.id.img_avatar));
        Intent next = next();
        assertEquals(NewMaterials3Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("1022", next.getStringExtra("secondCagoryId"));
        assertEquals(0, next.getIntExtra("contentPostion", -1));
    }
}
