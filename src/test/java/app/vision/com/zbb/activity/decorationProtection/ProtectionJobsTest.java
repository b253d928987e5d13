/*
 * Drives the buyer's complaint records and the complaint form. A fresh buyer opens the records,
 * reaches the form through the records' complaint button, files a complaint and reopens the
 * records to see it. Checks cover the form's validation order, an attached photo and which state
 * tab lists the complaint.
 */
package app.vision.com.zbb.activity.decorationProtection;

import static app.vision.com.zbb.BuyerServicesSupport.*;
import static app.vision.com.zbb.TestSupport.*;
import static org.junit.Assert.*;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import app.vision.com.zbb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area Q: decoration rights protection. */
@RunWith(RobolectricTestRunner.class)
public class ProtectionJobsTest {

    /** Opens the complaint form from the records list (its "投诉" button). */
    private static ComplaintActivity complaintForm() {
        // The form is reached by the intent that the records' complaint button starts, not by
        // starting it directly.
        DecorationProtectionActivity records = start(DecorationProtectionActivity.class);
        click(records, R.id.iv_to_complaint);
        return start(ComplaintActivity.class, nextStarted(2000));
    }

    /** Fills the form's type, object and description. */
    private static void fill(ComplaintActivity form, String object) {
        click(form, R.id.rl_type);
        // choose(1) picks from the dialog that rl_type opens. The records test later expects the
        // type 费用问题 for it.
        choose(1);
        type(form, R.id.et_object, object);
        type(form, R.id.et_describe, "瓷砖空鼓，多次联系未处理");
    }

    /** Q1: my complaints are listed under 待受理 with their object and reason, not under 处理结果. */
    @Test
    public void complaintsAreListedByState() {
        // A new buyer starts with no complaints, so 被投诉方 must be absent before one is filed.
        newBuyer();
        DecorationProtectionActivity records = start(DecorationProtectionActivity.class);
        assertTrue(shows(records, "待受理"));
        assertFalse(texts(records).contains("被投诉方"));
        ComplaintActivity form = complaintForm();
        fill(form, "晋阳建材有限公司");
        click(form, R.id.tv_btn_confirm);
        assertTrue(await(form::isFinishing, 5000));

        // The records are started again so that the list is loaded after the complaint exists.
        records = start(DecorationProtectionActivity.class);
        assertTrue(shows(records, "被投诉方：晋阳建材有限公司"));
        // The trailing newline checks that the type stands as a whole line of the row.
        assertTrue(texts(records).contains("费用问题\n"));
        ((TabLayout) records.findViewById(R.id.tab_supplier_purchase)).getTabAt(2).select();
        // The lambda below needs an effectively final reference, and records was reassigned above.
        DecorationProtectionActivity done = records;
        assertTrue(await(() -> !texts(done).contains("被投诉方"), 5000));
    }

    /** Q2: the form checks type, object and description, sends the photo with the complaint and closes. */
    @Test
    public void complaintIsFiledWithAPhoto() throws Exception {
        newBuyer();
        ComplaintActivity form = complaintForm();
        // Validation runs in order: type, then object, then description. Each gap shows its own
        // toast.
        click(form, R.id.tv_btn_confirm);
        assertEquals("请选择问题类型", lastToast());
        click(form, R.id.rl_type);
        choose(1);
        click(form, R.id.tv_btn_confirm);
        assertEquals("请输入投诉对象", lastToast());
        type(form, R.id.et_object, "孙师傅装修队");
        click(form, R.id.tv_btn_confirm);
        assertEquals("请输入问题描述", lastToast());
        type(form, R.id.et_describe, "瓷砖空鼓，多次联系未处理");
        RecyclerView photos = form.findViewById(R.id.rv_images);
        // The form's grid reaches 2 items after one photo, while the record's thumbnails count 1.
        // The form's grid therefore holds one cell besides the picked photo.
        assertTrue(pickImage(photos.getChildAt(0).findViewById(R.id.imgPicture), () -> photos.getAdapter().getItemCount() == 2));
        click(form, R.id.tv_btn_confirm);
        assertTrue(await(form::isFinishing, 5000));
        assertEquals("投诉成功", lastToast());

        DecorationProtectionActivity records = start(DecorationProtectionActivity.class);
        assertTrue(shows(records, "被投诉方：孙师傅装修队"));
        RecyclerView rows = records.findViewById(R.id.recyclerView_supplier_purchase);
        RecyclerView thumbs = rows.getChildAt(0).findViewById(R.id.rv_images);
        // The buyer is new, so the first row is the complaint just filed, carrying its one photo.
        assertEquals(1, thumbs.getAdapter().getItemCount());
    }
}
