package app.vision.com.zbb.activity.areaproduct;

import static app.vision.com.zbb.MarketSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.vision.com.zbb.R;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.constant.Constant;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationQualityReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** C11, V3, V4: local brands near me, their products, the search of the area and the way there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AreaJobsTest {
    @Before
    public void setUp() {
        guest();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_PHONE_STATE);
        Constant.baseInfo = null;
    }

    /** What a device's location service hands the screen: a fix in Taiyuan. */
    private static AMapLocation fix() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setCity("太原市");
        fix.setLatitude(37.87);
        fix.setLongitude(112.55);
        fix.setLocationQualityReport(new AMapLocationQualityReport());
        return fix;
    }

    /** V4, C11, V3: located, the brands near me show nearest first with their distance; a brand shows its products and the way there. */
    @Test
    public void nearbyBrands() {
        AreaProductIndexActivity index = open(AreaProductIndexActivity.class);
        index.locationListener.onLocationChanged(fix());
        assertTrue(shows(index, "7.8km"));
        assertTrue(before(index, "华美", "京都"));
        assertTrue(TestSupport.texts(index).contains("405.7km"));
        tap("京都");
        ProductDetailActivity brand = (ProductDetailActivity) follow();
        assertTrue(shows(brand, "智能马桶 即热式"));
        assertFalse(TestSupport.texts(brand).contains("抛釉砖"));
        tap(brand.findViewById(R.id.iv_daohang));
        tap("高德地图");
        assertEquals("您尚未安装高德地图", TestSupport.lastToast());
        assertEquals("market://details?id=com.autonavi.minimap", next().getDataString());
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        tap("高德地图");
        assertTrue(next().getDataString().matches("androidamap://navi\\?.*&lat=39.87&lon=116.47.*"));
        tap("智能马桶 即热式");
        Intent details = next();
        assertEquals(MaterialsDetails3Activity.class.getName(), details.getComponent().getClassName());
        assertEquals("4007", details.getStringExtra("materialsId"));
    }

    /** V3: a brand's product tiles name the brand, not the product. */
    @Test
    public void brandProductsNameTheirBrand() {
        ProductDetailActivity brand = open(ProductDetailActivity.class, "brandId", "302");
        assertTrue(shows(brand, "智能马桶 即热式"));
        assertTrue(TestSupport.texts(brand).contains("品牌：京都"));
        assertFalse(TestSupport.texts(brand).contains("品牌：智能马桶 即热式"));
    }

    /** C11: a product search of the area lists the brands selling it; a brand-name search lists that brand. */
    @Test
    public void searchTheArea() {
        AreaProductIndexActivity index = open(AreaProductIndexActivity.class);
        index.locationListener.onLocationChanged(fix());
        tap(index.findViewById(R.id.tv_search_materials));
        SearchActivity search = (SearchActivity) follow();
        EditText field = search.findViewById(R.id.et_search_materials);
        field.setText("马桶");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchAreaProductListActivity list = (SearchAreaProductListActivity) follow();
        assertTrue(shows(list, "京都"));
        assertFalse(TestSupport.texts(list).contains("华美"));
    }

    /** C11: a category of the area lists its brands; all categories sorted by praise; a distance filter keeps the near ones. */
    @Test
    public void categorySortAndFilter() {
        AreaProductIndexActivity index = open(AreaProductIndexActivity.class);
        index.locationListener.onLocationChanged(fix());
        tap("墙地面类");
        SearchAreaProductActivity list = (SearchAreaProductActivity) follow();
        assertTrue(shows(list, "木语"));
        assertFalse(TestSupport.texts(list).contains("京都"));
        tap(list.findViewById(R.id.ll_sort_product));
        tap("全部类目");
        assertTrue(shows(list, "京都"));
        assertTrue(before(list, "厨艺", "京都"));
        tap(list.findViewById(R.id.ll_sort_kb));
        tap("口碑排序");
        assertTrue(waitFor(() -> before(list, "京都", "厨艺"), 5000));
        assertTrue(before(list, "华美", "京都"));
        tap(list.findViewById(R.id.ll_sort_filt));
        tap("5-10km");
        tap("确定");
        assertTrue(waitFor(() -> !TestSupport.texts(list).contains("京都"), 5000));
        assertTrue(before(list, "华美", "厨艺"));
    }

    /** V4: with no location here the location service fails, and the screen tells why and lists nothing. */
    @Test
    public void locationFails() {
        open(AreaProductIndexActivity.class);
        assertTrue(waitFor(() -> shown().contains("温馨提示"), 10000));
        assertTrue(shown().contains("定位权限"));
    }
}
