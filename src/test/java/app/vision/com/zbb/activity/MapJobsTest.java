package app.vision.com.zbb.activity;

import static app.vision.com.zbb.MarketSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.vision.com.zbb.R;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.bean.AddressResult;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** V1-V3: picking an address on the map, a location in chat and the way there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MapJobsTest {
    @Before
    public void setUp() {
        guest();
    }

    /** A place as the map service names it. */
    private static PoiItem poi(String title, double lat) {
        return new PoiItem("", new LatLonPoint(lat, 112.55), title, "小店区" + title + "路");
    }

    /** V1: what the map service answers for the point shown lists the places there, the first chosen; another one picked is handed back. */
    @Test
    public void pickAddress() {
        MapActivity map = open(MapActivity.class, "lat", "37.87", "log", "112.55", "type", true);
        tap(map.findViewById(R.id.tv_title_right));
        assertEquals("获取地理位置信息失败！", TestSupport.lastToast());
        RegeocodeAddress here = new RegeocodeAddress();
        here.setCity("太原市");
        here.setPois(Arrays.asList(poi("建材城", 37.87), poi("亲贤街", 37.86)));
        map.onRegeocodeSearched(new RegeocodeResult(null, here), 1000);
        assertTrue(shows(map, "亲贤街"));
        assertTrue(before(map, "建材城", "亲贤街"));
        tap("亲贤街");
        tap(map.findViewById(R.id.tv_title_right));
        assertTrue(map.isFinishing());
        Intent back = shadowOf(map).getResultIntent();
        assertEquals(666, shadowOf(map).getResultCode());
        assertEquals("亲贤街", ((AddressResult) back.getSerializableExtra("address")).getTitle());
        assertTrue(back.getBooleanExtra("type", false));
    }

    /** V2, V3: a location sent in chat shows with its description; navigating opens the AMap app there, or the market page of a map app not installed. */
    @Test
    public void chatLocationAndNavigate() {
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        MapChatActivity chat = open(MapChatActivity.class, "lat", "37.87", "log", "112.55", "locDesc", "太原市小店区建材城");
        assertTrue(TestSupport.texts(chat).contains("太原市小店区建材城"));
        tap(chat.findViewById(R.id.iv_navigation));
        tap("高德地图");
        Intent navi = next();
        assertTrue(navi.getDataString(), navi.getDataString().startsWith("androidamap://navi?"));
        assertTrue(navi.getDataString().contains("lat=37.87&lon=112.55"));
        tap("百度地图");
        assertEquals("您尚未安装百度地图", TestSupport.lastToast());
        assertEquals("market://details?id=com.baidu.BaiduMap", next().getDataString());
    }

    /** V2: sending my location: nothing is sent before the map service has named the place; its answer lists the places to send. */
    @Test
    public void sendLocation() {
        MapChatActivity chat = open(MapChatActivity.class, "sendLocation", true);
        tap(chat.findViewById(R.id.tv_title_right));
        assertEquals("获取地理位置信息失败！", TestSupport.lastToast());
        RegeocodeAddress here = new RegeocodeAddress();
        here.setPois(Arrays.asList(poi("建材城", 37.87), poi("亲贤街", 37.86)));
        chat.onRegeocodeSearched(new RegeocodeResult(null, here), 1000);
        assertTrue(shows(chat, "小店区亲贤街路"));
        assertTrue(before(chat, "建材城", "亲贤街"));
    }
}
