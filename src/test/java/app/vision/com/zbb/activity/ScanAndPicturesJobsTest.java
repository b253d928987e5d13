package app.vision.com.zbb.activity;

import static app.vision.com.zbb.MarketSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import app.vision.com.zbb.R;
import app.vision.com.zbb.TestSupport;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.base.library.net.CommonUrl;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** C9 and C12: scanning a product's QR code from a picture, and looking at pictures full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanAndPicturesJobsTest {
    @Before
    public void setUp() {
        guest();
    }

    /** A PNG of the text's QR code (or a blank one), as a picture in the gallery. */
    private static Uri picture(String text) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    if (m.get(x, y)) bmp.setPixel(x, y, Color.BLACK);
                }
            }
        }
        File f = File.createTempFile("scan", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** C9: the materials tab's scan opens the scanner; a picked picture of a product's share code opens that product; going on to the cart closes the scanner. A picture without a code is refused. */
    @Test
    public void scanProductCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeBuyerActivity home = open(HomeBuyerActivity.class);
        TestSupport.click(home.findViewById(R.id.bottom_material_rb));
        tap(home.findViewById(R.id.layout_scan));
        CaptureActivity scanner = (CaptureActivity) follow();

        tap("从相册选择");
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(null)));
        assertEquals("未识别到二维码", TestSupport.lastToast());

        tap("从相册选择");
        pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        String code = CommonUrl.getBaseH5Url() + CommonUrl.getProductDetailUrl() + "4008";
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(code)));
        Intent details = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(MaterialsDetails3Activity.class.getName(), details.getComponent().getClassName());
        assertEquals("4008", details.getStringExtra("materialsId"));
        assertTrue(details.getBooleanExtra("isFromScanner", false));
        shadowOf(scanner).receiveResult(details, 201, null);
        assertTrue(scanner.isFinishing());
    }

    /** C12: tapping a product's picture shows its pictures full screen at the one tapped. */
    @Test
    public void picturesFullScreen() {
        MaterialsDetails3Activity d = open(MaterialsDetails3Activity.class, "materialsId", "4005");
        assertTrue(shows(d, "落地浴室柜 80cm"));
        ViewPager pages = (ViewPager) ((ViewGroup) d.findViewById(R.id.banner)).getChildAt(0);
        tap(pages.getChildAt(0));
        ImgViewPagerActivity viewer = (ImgViewPagerActivity) follow();
        assertTrue(shows(viewer, "落地浴室柜 80cm"));
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }
}
