package app.vision.com.zbb.activity.brand;

import static app.vision.com.zbb.MarketSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.NewMaterialsBrand3Activity;
import app.vision.com.zbb.activity.material.SearchActivity;

import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** D1-D3: the brand hall, a brand's page and its materials. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class BrandJobsTest {

    /** D1, D2, D3: the company home's brand hall lists the brands by letter; a brand's page shows its introduction, shares it and leads to its materials, which a search and the filter drawer narrow. */
    @Test
    public void brandHallToBrandMaterials() {
        Session.login(1);
        open(HomeActivity.class);
        tap("品牌馆");
        NewBrandHallActivity hall = (NewBrandHallActivity) follow();
        assertTrue(shows(hall, "京都"));
        assertTrue(before(hall, "华美", "京都"));
        tap("京都");
        BrandDetailsActivity page = (BrandDetailsActivity) follow();
        WebView web = page.findViewById(R.id.wv_brand_details);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("oss/brand/302/introduce.png"));
        int shared = ShareAction.getSharedList().size();
        tap(page.findViewById(R.id.iv_brand_detail_share));
        shareVia("微信");
        assertEquals(shared + 1, ShareAction.getSharedList().size());
        tap(page.findViewById(R.id.ll_other));
        assertTrue(page.isFinishing());
        NewMaterialsBrand3Activity list = (NewMaterialsBrand3Activity) follow();
        assertTrue(shows(list, "虹吸马桶 节水款"));
        assertTrue(TestSupport.texts(list).contains("落地浴室柜 80cm"));
        assertFalse(TestSupport.texts(list).contains("抛釉砖"));
        // the filter drawer offers the categories of the brand's type: one picked narrows the list, 关闭 lets all back
        tap(list.findViewById(R.id.ll_sort_filt));
        tap("卫浴洁具");
        tap("浴室柜");
        tap("确定");
        assertTrue(waitFor(() -> !TestSupport.texts(list).contains("虹吸马桶 节水款"), 5000));
        assertTrue(TestSupport.texts(list).contains("落地浴室柜 80cm"));
        tap(list.findViewById(R.id.ll_sort_filt));
        tap("关闭");
        tap("确定");
        assertTrue(shows(list, "虹吸马桶 节水款"));
        tap(list.findViewById(R.id.et_search_materials));
        SearchActivity search = (SearchActivity) follow();
        EditText field = search.findViewById(R.id.et_search_materials);
        field.setText("马桶");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        assertTrue(waitFor(() -> !TestSupport.texts(list).contains("落地浴室柜"), 5000));
        assertTrue(TestSupport.texts(list).contains("智能马桶 即热式"));
        tap("智能马桶 即热式");
        assertEquals("4007", next().getStringExtra("materialsId"));
    }
}
