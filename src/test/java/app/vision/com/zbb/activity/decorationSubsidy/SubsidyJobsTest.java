/*
 * Robolectric tests of the decoration subsidy screens. They cover the policy list handing a PDF to
 * a viewer, the application form's checks and its reload of a stored application, the subsidy
 * home's links, and the application records split by review stage. Each test first calls
 * newBuyer(), and most then create orders with paidSubsidyOrder(). Helpers from
 * BuyerServicesSupport and TestSupport start activities, type, click, wait with a timeout and read
 * the next started intent or the last toast.
 */
package app.vision.com.zbb.activity.decorationSubsidy;

import static app.vision.com.zbb.BuyerServicesSupport.*;
import static app.vision.com.zbb.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyApplyInfo;
import app.vision.com.zbb.activity.decorationSubsidy.presenter.DecorationSubsidyPresenter;
import app.vision.com.zbb.activity.decorationSubsidy.view.DecorationSubsidyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Area P: the decoration subsidy. */
@RunWith(RobolectricTestRunner.class)
public class SubsidyJobsTest {

    /** P2: the policy documents are listed; a tap downloads one and opens it as a PDF. */
    @Test
    public void policyDocumentIsDownloadedAndOpened() {
        // Each test starts from its own new buyer, so lists such as the buyer's subsidy orders
        // hold only what that test creates.
        newBuyer();
        SubsidyPolicyActivity policies = start(SubsidyPolicyActivity.class);
        assertTrue(shows(policies, "太原市家装消费补贴政策"));
        assertTrue(texts(policies).contains("补贴申请流程"));
        // The empty-list text must be absent, so at least one policy row has loaded before row 0
        // is tapped.
        assertFalse(texts(policies).contains("暂无数据"));
        RecyclerView rows = policies.findViewById(R.id.rv_list);
        click(rows.getChildAt(0));
        // The wait is 10 s rather than the 2 s used elsewhere because the file is fetched before
        // the viewer intent is started.
        Intent view = next(10000);
        // ACTION_VIEW with the PDF MIME type means the downloaded document is handed to whatever
        // app views PDFs.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    /** P4: the application checks its fields, sends the photos and invoice, and is stored for review. */
    @Test
    public void subsidyIsAppliedForWithPhotosAndInvoice() throws Exception {
        newBuyer();
        // The order id is passed as the "id" extra, and the same id later reopens the form to read
        // back what was stored.
        String order = paidSubsidyOrder();
        SubsidyApplyActivity form = start(SubsidyApplyActivity.class, intent(SubsidyApplyActivity.class).putExtra("id", order));
        idle(1500); // the form first loads what was entered before, which would overwrite the fields typed below
        type(form, R.id.et_name, "李业主");
        // A seven-digit phone number makes the phone check fail first, before the missing photos
        // are looked at.
        type(form, R.id.et_phone, "1380000");
        type(form, R.id.et_idcard, "140105199001011234");
        type(form, R.id.et_address, "阳光小区3-2-501");
        click(form, R.id.tv_submit);
        // The checks run in a fixed order: phone, then the area proof photo, then the invoice
        // date. Each correction in the test uncovers the next toast.
        assertEquals("请输入正确的手机号", lastToast());
        type(form, R.id.et_phone, "13912345678");
        click(form, R.id.tv_submit);
        assertEquals("请上传房屋面积证明", lastToast());
        // All six image slots get a picture, and each pick must succeed before the invoice
        // handling is awaited.
        for (int id : new int[]{R.id.iv_area, R.id.iv_unit, R.id.iv_indoor, R.id.iv_invoice, R.id.iv_outbound, R.id.iv_to_house}) {
            assertTrue(pickImage(form, id, uploaded()));
        }
        // The uploaded invoice is not recognised, so the form asks for the invoice fields to be
        // filled in by hand; the test waits up to 5 s for that toast.
        assertTrue(await(() -> "未能识别发票，请手动填写".equals(lastToast()), 5000));
        type(form, R.id.et_payee, "晋阳建材有限公司");
        type(form, R.id.et_payer, "李业主");
        type(form, R.id.et_invoice_amount, "680");
        // A slash-separated date is rejected. Only the dash format named in the toast passes, as
        // the retry on the next lines shows.
        type(form, R.id.et_invoice_time, "2024/01/05");
        click(form, R.id.tv_submit);
        assertEquals("请输入开票日期，格式如2024-01-01", lastToast());
        type(form, R.id.et_invoice_time, "2024-01-05");
        click(form, R.id.tv_submit);
        // A successful submit finishes the form, so isFinishing is the sign that the request was
        // answered.
        assertTrue(await(form::isFinishing, 5000));
        assertEquals("申请已提交，请等待审核", lastToast());

        // Reopening with the same order loads the stored application asynchronously, so the
        // invoice date is awaited before the name is read.
        SubsidyApplyActivity again = start(SubsidyApplyActivity.class, intent(SubsidyApplyActivity.class).putExtra("id", order));
        assertTrue(await(() -> "2024-01-05".equals(((EditText) again.findViewById(R.id.et_invoice_time)).getText().toString()), 5000));
        assertEquals("李业主", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
    }

    /** P1: the subsidy home lists the policies, the subsidised products and my subsidy orders, and leads on from each. */
    @Test
    public void subsidyHomeLeadsToPoliciesProductsAndOrders() {
        newBuyer();
        String order = paidSubsidyOrder();
        DecorationSubsidyActivity home = start(DecorationSubsidyActivity.class);
        assertTrue(shows(home, "太原市家装消费补贴政策"));
        RecyclerView orders = home.findViewById(R.id.rv_project);
        // Exactly one row, because this buyer is new and has one paid subsidy order.
        assertTrue(await(() -> orders.getChildCount() == 1, 5000));
        // The row's button, not the row itself, opens the application form for that order.
        click(orders.getChildAt(0).findViewById(R.id.tv_btn));
        Intent apply = next(2000);
        assertEquals(SubsidyApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(order, apply.getStringExtra("id"));
        RecyclerView products = home.findViewById(R.id.rv_cp);
        assertTrue(await(() -> products.getChildCount() > 0, 5000));
        click(products.getChildAt(0));
        // A product row opens a screen carrying a non-null materialsId extra.
        assertNotNull(next(2000).getStringExtra("materialsId"));
        click(home, R.id.ll_vip);
        // The membership entry opens its screen with isBt set to true. The false default makes a
        // missing extra fail.
        assertTrue(next(2000).getBooleanExtra("isBt", false));
        click(home, R.id.tv_to_record);
        // The record link opens ApplyRecordActivity.
        assertEquals(ApplyRecordActivity.class.getName(), next(2000).getComponent().getClassName());
    }

    /** P3: an order applied for is listed under 待初审 (not under 待复审) and opens its purchase order. */
    @Test
    public void applicationRecordsAreListedByStage() {
        newBuyer();
        // Two paid orders are made but only the second is applied for. One row in the first tab
        // therefore shows that only applied-for orders are listed.
        paidSubsidyOrder();
        String applied = paidSubsidyOrder();
        // A one-element array lets the lambda fill got, which the wait below polls.
        Object[] got = new Object[1];
        // The presenter is driven directly with only a name and invoice date, skipping the form's
        // field checks.
        DecorationSubsidyPresenter p = new DecorationSubsidyPresenter(RuntimeEnvironment.getApplication());
        DecorationSubsidyView v = catching(DecorationSubsidyView.class, "applySubsidy", got);
        p.attachView(v);
        SubsidyApplyInfo info = new SubsidyApplyInfo();
        info.setName("李业主");
        info.setInvoiceTime("2024-01-05");
        p.applySubsidy(applied, info);
        // The record screen is started only after got[0] is filled through the view from catching,
        // so the application exists before the list loads.
        assertTrue(await(() -> got[0] != null, 5000));

        ApplyRecordActivity records = start(ApplyRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.recyclerView_supplier_purchase);
        // The first tab is selected on start and must show exactly the applied order.
        assertTrue(await(() -> rows.getChildCount() == 1, 5000));
        click(rows.getChildAt(0));
        // Tapping the row opens the purchase order, identified by the "orderId" extra.
        assertEquals(applied, next(2000).getStringExtra("orderId"));
        ((TabLayout) records.findViewById(R.id.tab_supplier_purchase)).getTabAt(1).select();
        // After switching to the tab at index 1 the list must empty, because the application has
        // only just been submitted.
        assertTrue(await(() -> rows.getChildCount() == 0, 5000));
    }
}
