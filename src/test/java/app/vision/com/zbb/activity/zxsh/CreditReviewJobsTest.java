package app.vision.com.zbb.activity.zxsh;

import static app.vision.com.zbb.Area11.*;
import static app.vision.com.zbb.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.vision.com.zbb.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area K: the credit-review menu and the certification forms. */
@RunWith(RobolectricTestRunner.class)
public class CreditReviewJobsTest {

    /** K1: a buyer without a role may apply for consumer; design drawings need a role first. */
    @Test
    public void menuOffersTheRolesAndDrawingsNeedOne() {
        newBuyer();
        ZxshActivity menu = start(ZxshActivity.class);
        idle(1500);
        click(menu, R.id.zxsh_4);
        assertTrue(dialogTexts().contains("请先认证材料商、服务商或消费者身份"));
        click(menu, R.id.zxsh_2);
        assertEquals(ConsumerRzActivity.class.getName(), nextStarted(2000).getComponent().getClassName());
    }

    /** Fills and submits the consumer form (K3); returns the screen it opened. */
    static Intent certifyConsumer() {
        ConsumerRzActivity form = start(ConsumerRzActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("李业主");
        ((EditText) form.findViewById(R.id.et_idcard)).setText("140105199001011234");
        ((EditText) form.findViewById(R.id.et_address)).setText("阳光小区3-2-501");
        click(form, R.id.iv_submit);
        return nextStarted(5000);
    }

    /** K3: the consumer form checks its fields, is approved at once, and the menu then shows it approved. */
    @Test
    public void consumerCertificationIsApproved() {
        newBuyer();
        ConsumerRzActivity empty = start(ConsumerRzActivity.class);
        click(empty, R.id.iv_submit);
        assertEquals("请输入姓名", lastToast());
        Intent status = certifyConsumer();
        assertEquals(22, status.getIntExtra("type", 0));
        assertTrue(texts(start(CertifiedStatusActivity.class, status)).contains("您已认证成为消费者"));
        ZxshActivity menu = start(ZxshActivity.class);
        idle(1500);
        click(menu, R.id.zxsh_1);
        assertTrue(dialogTexts().contains("您已认证成为消费者，不可再申请成为材料商"));
        click(menu, R.id.zxsh_2);
        assertEquals(22, nextStarted(2000).getIntExtra("type", 0));
    }

    /** K5: with a role, a drawing is submitted with its picture, listed for review, downloaded and shared. */
    @Test
    public void designDrawingIsSubmittedListedAndShared() throws Exception {
        newBuyer();
        certifyConsumer();
        ZxshActivity menu = start(ZxshActivity.class);
        idle(1500);
        click(menu, R.id.zxsh_4);
        DesignDrawingRzActivity list = start(DesignDrawingRzActivity.class, nextStarted(2000));
        click(list, R.id.tv_apply);
        DesignDrawingApplyActivity form = start(DesignDrawingApplyActivity.class, nextStarted(2000));
        click(form, R.id.iv_btn_submit);
        assertEquals("请输入图纸名称", lastToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("客厅效果图");
        click(form, R.id.iv_btn_submit);
        assertEquals("请上传图纸文件", lastToast());
        assertTrue(pickImage(form, R.id.iv_zgzs, uploaded()));
        click(form, R.id.iv_btn_submit);
        assertTrue(await(form::isFinishing, 5000));

        list = start(DesignDrawingRzActivity.class);
        assertTrue(shows(list, "客厅效果图"));
        RecyclerView rows = list.findViewById(R.id.recyclerView_supplier_purchase);
        click(rows.getChildAt(0).findViewById(R.id.iv_share));
        File dir = list.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        assertTrue(await(() -> dir.list() != null && dir.list().length > 0, 10000));
        assertEquals(Intent.ACTION_CHOOSER, next(5000).getAction());
    }
}
