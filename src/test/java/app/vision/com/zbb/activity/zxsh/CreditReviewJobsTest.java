/*
 * Robolectric tests that drive the credit-review menu and the certification forms the way a user
 * would: each test starts a fresh buyer, starts screens, clicks views and checks toasts, dialog
 * texts and the intents each screen launches. certifyConsumer and applyAsServiceProvider fill in
 * and submit a form and return the intent it launched, so that tests can chain into the status
 * screen. Review outcomes are set with ZbbServer.verify or reject between submitting and reopening
 * the menu, so the order is submit, then change the review state, then start a new menu. The tests
 * pair the status intent's "type" extra with outcomes: 22 for an approved consumer, 1 for a
 * pending merchant, 3 for a pending service provider and 333 for a rejection.
 */
package app.vision.com.zbb.activity.zxsh;

import static app.vision.com.zbb.BuyerServicesSupport.*;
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
        // A new buyer holds no role yet, which is what makes the drawings entry refuse below.
        newBuyer();
        ZxshActivity menu = start(ZxshActivity.class);
        // Every test waits 1500 ms after starting the menu before clicking its entries.
        idle(1500);
        click(menu, R.id.zxsh_4);
        // Without a role, zxsh_4 answers with a dialog instead of opening a screen.
        assertTrue(dialogTexts().contains("请先认证材料商、服务商或消费者身份"));
        click(menu, R.id.zxsh_2);
        assertEquals(ConsumerRzActivity.class.getName(), nextStarted(2000).getComponent().getClassName());
    }

    /** Fills and submits the consumer form (K3); returns the screen it opened. */
    static Intent certifyConsumer() {
        // A new form instance is started each call, so any form a caller already has open is left
        // untouched.
        ConsumerRzActivity form = start(ConsumerRzActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("李业主");
        ((EditText) form.findViewById(R.id.et_idcard)).setText("140105199001011234");
        ((EditText) form.findViewById(R.id.et_address)).setText("阳光小区3-2-501");
        click(form, R.id.iv_submit);
        // Up to 5000 ms is allowed because submitting goes through the server before the next
        // screen opens.
        return nextStarted(5000);
    }

    /** K3: the consumer form checks its fields, is approved at once, and the menu then shows it approved. */
    @Test
    public void consumerCertificationIsApproved() {
        newBuyer();
        ConsumerRzActivity empty = start(ConsumerRzActivity.class);
        // An empty form is refused with the name check first, before certifyConsumer fills one in.
        click(empty, R.id.iv_submit);
        assertEquals("请输入姓名", lastToast());
        Intent status = certifyConsumer();
        assertEquals(22, status.getIntExtra("type", 0));
        // The returned intent is passed on to CertifiedStatusActivity so it renders with the same
        // extras.
        assertTrue(texts(start(CertifiedStatusActivity.class, status)).contains("您已认证成为消费者"));
        ZxshActivity menu = start(ZxshActivity.class);
        idle(1500);
        click(menu, R.id.zxsh_1);
        // Once a buyer is a consumer, the materials-merchant entry refuses with a dialog.
        assertTrue(dialogTexts().contains("您已认证成为消费者，不可再申请成为材料商"));
        click(menu, R.id.zxsh_2);
        // The consumer entry now goes straight to the approved status (type 22) instead of the
        // form.
        assertEquals(22, nextStarted(2000).getIntExtra("type", 0));
    }

    /** K5: with a role, a drawing is submitted with its picture, listed for review, downloaded and shared. */
    @Test
    public void designDrawingIsSubmittedListedAndShared() throws Exception {
        newBuyer();
        // Certifying as a consumer supplies the role that K1 showed zxsh_4 requires.
        certifyConsumer();
        ZxshActivity menu = start(ZxshActivity.class);
        idle(1500);
        click(menu, R.id.zxsh_4);
        // Starting with the intent the menu launched keeps its extras.
        DesignDrawingRzActivity list = start(DesignDrawingRzActivity.class, nextStarted(2000));
        click(list, R.id.tv_apply);
        DesignDrawingApplyActivity form = start(DesignDrawingApplyActivity.class, nextStarted(2000));
        click(form, R.id.iv_btn_submit);
        assertEquals("请输入图纸名称", lastToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("客厅效果图");
        click(form, R.id.iv_btn_submit);
        // The checks run in order: name, then file; the third submit passes only once a picture is
        // picked.
        assertEquals("请上传图纸文件", lastToast());
        assertTrue(pickImage(form, R.id.iv_zgzs, uploaded()));
        click(form, R.id.iv_btn_submit);
        // The form finishing within 5000 ms is the sign that the submission succeeded.
        assertTrue(await(form::isFinishing, 5000));

        // A new list is started so that it reloads and includes the drawing just submitted.
        list = start(DesignDrawingRzActivity.class);
        assertTrue(shows(list, "客厅效果图"));
        RecyclerView rows = list.findViewById(R.id.recyclerView_supplier_purchase);
        click(rows.getChildAt(0).findViewById(R.id.iv_share));
        File dir = list.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        // File.list() returns null when the directory does not exist, hence the null check before
        // the length test; the download has 10000 ms to appear.
        assertTrue(await(() -> dir.list() != null && dir.list().length > 0, 10000));
        // Sharing opens a chooser after the file is downloaded.
        assertEquals(Intent.ACTION_CHOOSER, next(5000).getAction());
    }

    /** K2 and K6: a brand-merchant application with its documents waits for review; once approved it opens read-only. */
    @Test
    public void brandMerchantAppliesAndViewsWhenApproved() throws Exception {
        // The user id is kept so the server can approve this user later.
        String user = newBuyer();
        ZxshActivity menu = start(ZxshActivity.class);
        idle(1500);
        click(menu, R.id.zxsh_1);
        CertifiedBrandActivity brands = start(CertifiedBrandActivity.class, nextStarted(2000));
        assertTrue(shows(brands, "瓷砖"));
        click(brands, R.id.tv_apply);
        ZxrzActivity form = start(ZxrzActivity.class, nextStarted(2000));
        click(form, R.id.iv_btn_submit);
        // The area is the first field checked on an empty submit.
        assertEquals("请选择所属区域", lastToast());
        click(form, R.id.rl_idcard);
        // Picks the first entry offered after tapping rl_idcard.
        choose(0);
        type(form, R.id.et_name, "晋阳建材有限公司");
        type(form, R.id.et_address, "太原市小店区建材路1号");
        type(form, R.id.et_license, "91140100MA0000001X");
        type(form, R.id.et_account, "6222000011112222");
        // Four single-picture slots: business licence, both ID card sides and the bank account
        // permit.
        for (int id : new int[]{R.id.iv_yyzz, R.id.ivCardOne, R.id.ivCardTwo, R.id.iv_yhkhxkz}) {
            assertTrue(pickImage(form, id, uploaded()));
        }
        click(form, R.id.iv_btn_submit);
        // With the single pictures done, submission still stops at the missing brand
        // authorisation.
        assertEquals("请上传品牌授权书", lastToast());
        for (int grid : new int[]{R.id.rv_ppsqs, R.id.rv_fczm}) {
            RecyclerView tiles = form.findViewById(grid);
            // Each grid takes its picture through the imgPicture view of its first tile.
            assertTrue(pickImage(tiles.getChildAt(0).findViewById(R.id.imgPicture), uploaded()));
        }
        click(form, R.id.iv_btn_submit);
        Intent pending = next(5000);
        // Type 1 is the pending merchant status, shown as awaiting review.
        assertEquals(1, pending.getIntExtra("type", 0));
        assertTrue(texts(start(CertifiedStatusActivity.class, pending)).contains("等待审核"));

        zbbserver.ZbbServer.verify(user);
        // A new menu is started so that it reflects the approval.
        menu = start(ZxshActivity.class);
        idle(1500);
        click(menu, R.id.zxsh_1);
        CertifiedStatusActivity approved = start(CertifiedStatusActivity.class, nextStarted(2000));
        assertTrue(texts(approved).contains("您已认证成为材料商"));
        click(approved, R.id.tv_look);
        ZxrzActivity view = start(ZxrzActivity.class, nextStarted(2000));
        // The read-only form loads the saved application asynchronously, so the test waits for the
        // name before checking it.
        assertTrue(await(() -> "晋阳建材有限公司".equals(((EditText) view.findViewById(R.id.et_name)).getText().toString()), 5000));
        assertFalse(view.findViewById(R.id.et_name).isEnabled());
    }

    /** Applies as a project manager (K4) with both sides of the ID card; returns the status screen it opened. */
    static Intent applyAsServiceProvider(ServiceProviderApplyActivity form) throws Exception {
        click(form, R.id.rl_idcard);
        // Picks the second entry offered after tapping rl_idcard.
        choose(1);
        type(form, R.id.et_name, "周经理");
        assertTrue(pickImage(form, R.id.iv_sfzrx, uploaded()));
        click(form, R.id.iv_btn_submit);
        // The front of the ID card alone is not enough; the national-emblem side is asked for
        // next.
        assertEquals("请上传身份证国徽面", lastToast());
        assertTrue(pickImage(form, R.id.iv_sfzfm, uploaded()));
        click(form, R.id.iv_btn_submit);
        return next(5000);
    }

    /** K4: a service provider applies, is approved and then listed under its identity. */
    @Test
    public void serviceProviderIsListedOnceApproved() throws Exception {
        String user = newBuyer();
        ZxshActivity menu = start(ZxshActivity.class);
        idle(1500);
        click(menu, R.id.zxsh_3);
        ServiceProviderRzActivity providers = start(ServiceProviderRzActivity.class, nextStarted(2000));
        click(providers, R.id.tv_apply);
        Intent pending = applyAsServiceProvider(start(ServiceProviderApplyActivity.class, nextStarted(2000)));
        // Type 3 is the pending service-provider status.
        assertEquals(3, pending.getIntExtra("type", 0));

        zbbserver.ZbbServer.verify(user);
        providers = start(ServiceProviderRzActivity.class);
        android.support.design.widget.TabLayout tabs = providers.findViewById(R.id.tab_supplier_purchase);
        // After approval the provider shows up on the second tab.
        tabs.getTabAt(1).select();
        assertTrue(shows(providers, "周经理"));
    }

    /** K6: a rejected application shows its reason; modifying it resubmits the loaded form for review. */
    @Test
    public void rejectedApplicationShowsReasonAndIsModified() throws Exception {
        String user = newBuyer();
        // The form is started directly, without the menu, and the status intent it returns is not
        // used.
        applyAsServiceProvider(start(ServiceProviderApplyActivity.class));
        zbbserver.ZbbServer.reject(user, "身份证照片不清晰");
        ZxshActivity menu = start(ZxshActivity.class);
        idle(1500);
        click(menu, R.id.zxsh_3);
        Intent rejected = nextStarted(2000);
        // The rejected state is reported as type 333, and the status screen shows the reason
        // passed to reject.
        assertEquals(333, rejected.getIntExtra("type", 0));
        CertifiedStatusActivity status = start(CertifiedStatusActivity.class, rejected);
        assertTrue(texts(status).contains("原因：身份证照片不清晰"));
        click(status, R.id.tv_modify);
        ServiceProviderApplyActivity form = start(ServiceProviderApplyActivity.class, nextStarted(2000));
        // Modify opens the form with the rejected application loaded, so the test waits for the
        // saved name.
        assertTrue(await(() -> "周经理".equals(((EditText) form.findViewById(R.id.et_name)).getText().toString()), 5000));
        // Submitting the loaded data unchanged counts as a resubmission.
        click(form, R.id.iv_btn_submit);
        assertEquals(3, next(5000).getIntExtra("type", 0));
        menu = start(ZxshActivity.class);
        idle(1500);
        click(menu, R.id.zxsh_3);
        // The menu now reports the application as pending again.
        assertEquals(3, nextStarted(2000).getIntExtra("type", 0));
    }

    /** K7: the member check needs the name, ID number and both ID photos; then it goes to review. */
    @Test
    public void memberIdentityIsSentForReview() throws Exception {
        newBuyer();
        app.vision.com.zbb.activity.login.AuthInfoActivity auth = start(app.vision.com.zbb.activity.login.AuthInfoActivity.class);
        assertTrue(texts(auth).contains("会员认证"));
        click(auth, R.id.tvSumbit);
        // The real name is checked first, then (after name and ID number) the front ID photo.
        assertEquals("请填写真实姓名", lastToast());
        type(auth, R.id.ed_name, "李业主");
        type(auth, R.id.ed_idcard, "140105199001011234");
        click(auth, R.id.tvSumbit);
        assertEquals("请上传身份证正面照片", lastToast());
        assertTrue(pickImage(auth, R.id.btnImgCardOne, uploaded()));
        assertTrue(pickImage(auth, R.id.btnImgCardTwo, uploaded()));
        click(auth, R.id.tvSumbit);
        Intent review = next(5000);
        assertEquals(app.vision.com.zbb.activity.AuditingActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("会员认证", review.getStringExtra("title"));
        // After a successful submit the member form finishes itself and AuditingActivity opens
        // with the title "会员认证".
        assertTrue(auth.isFinishing());
    }
}
