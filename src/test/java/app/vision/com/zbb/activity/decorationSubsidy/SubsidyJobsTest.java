package app.vision.com.zbb.activity.decorationSubsidy;

import static app.vision.com.zbb.Area11.*;
import static app.vision.com.zbb.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.vision.com.zbb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area P: the decoration subsidy. */
@RunWith(RobolectricTestRunner.class)
public class SubsidyJobsTest {

    /** P2: the policy documents are listed; a tap downloads one and opens it as a PDF. */
    @Test
    public void policyDocumentIsDownloadedAndOpened() {
        newBuyer();
        SubsidyPolicyActivity policies = start(SubsidyPolicyActivity.class);
        assertTrue(shows(policies, "太原市家装消费补贴政策"));
        assertTrue(texts(policies).contains("补贴申请流程"));
        RecyclerView rows = policies.findViewById(R.id.rv_list);
        click(rows.getChildAt(0));
        Intent view = next(10000);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    /** P4: the application checks its fields, sends the photos and invoice, and is stored for review. */
    @Test
    public void subsidyIsAppliedForWithPhotosAndInvoice() throws Exception {
        newBuyer();
        String order = paidSubsidyOrder();
        SubsidyApplyActivity form = start(SubsidyApplyActivity.class, intent(SubsidyApplyActivity.class).putExtra("id", order));
        type(form, R.id.et_name, "李业主");
        type(form, R.id.et_phone, "1380000");
        type(form, R.id.et_idcard, "140105199001011234");
        type(form, R.id.et_address, "阳光小区3-2-501");
        click(form, R.id.tv_submit);
        assertEquals("请输入正确的手机号", lastToast());
        type(form, R.id.et_phone, "13912345678");
        click(form, R.id.tv_submit);
        assertEquals("请上传房屋面积证明", lastToast());
        for (int id : new int[]{R.id.iv_area, R.id.iv_unit, R.id.iv_indoor, R.id.iv_invoice, R.id.iv_outbound, R.id.iv_to_house}) {
            assertTrue(pickImage(form, id, uploaded()));
        }
        assertTrue(await(() -> "未能识别发票，请手动填写".equals(lastToast()), 5000));
        type(form, R.id.et_payee, "晋阳建材有限公司");
        type(form, R.id.et_payer, "李业主");
        type(form, R.id.et_invoice_amount, "680");
        type(form, R.id.et_invoice_time, "2024/01/05");
        click(form, R.id.tv_submit);
        assertEquals("请输入开票日期，格式如2024-01-01", lastToast());
        type(form, R.id.et_invoice_time, "2024-01-05");
        click(form, R.id.tv_submit);
        assertTrue(await(form::isFinishing, 5000));
        assertEquals("申请已提交，请等待审核", lastToast());

        SubsidyApplyActivity again = start(SubsidyApplyActivity.class, intent(SubsidyApplyActivity.class).putExtra("id", order));
        assertTrue(await(() -> "2024-01-05".equals(((EditText) again.findViewById(R.id.et_invoice_time)).getText().toString()), 5000));
        assertEquals("李业主", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
    }
}
