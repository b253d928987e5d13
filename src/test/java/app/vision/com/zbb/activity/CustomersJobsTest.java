/*
 * Tests a company user's customer list and the add/edit customer form against the backend's
 * "customers" collection. Customers are inserted directly through Store with time-derived mobile
 * numbers, so records left by earlier runs or tests do not clash. Screens are driven through the
 * TestSupport and MineSteps helpers. Each result is then checked both on screen and in the stored
 * record.
 */
package app.vision.com.zbb.activity;

import static app.vision.com.zbb.TestSupport.*;
import static app.vision.com.zbb.activity.mine.MineSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.construction.NewAddConstructionActivity;
import app.vision.com.zbb.bean.CustomerResult;
import zbbserver.Store;

/** G3, G4: the company's customers. */
@RunWith(RobolectricTestRunner.class)
public class CustomersJobsTest {

    /** A customer of the company user's store, stored in the backend. */
    static JsonObject customer(String name, String mobile) {
        // The record belongs to store 3001 and worker 1001. Sex "2" is shown as 女 in the list, as
        // g3 asserts. The caller reads the backend-assigned "id" from the object that insert
        // returns.
        JsonObject c = new JsonObject();
        c.addProperty("storeId", "3001");
        c.addProperty("workerId", "1001");
        c.addProperty("realName", name);
        c.addProperty("mobile", mobile);
        c.addProperty("sex", "2");
        return Store.get().insert("customers", c);
    }

    static String unique() {
        // nanoTime modulo 100000000 gives at most 8 digits. %08d then pads it, so 4567 becomes
        // "00004567" and the mobile is always "136" plus 8 digits, 11 in all.
        return String.valueOf(System.nanoTime() % 100000000);
    }

    @Test
    public void g3_customersSearchCallEditAndDelete() {
        login(1);
        String mobile = "136" + String.format("%08d", Long.parseLong(unique()));
        // substring(7) is the last four digits, so names stay short but still differ between runs.
        String name = "客户" + mobile.substring(7);
        JsonObject c = customer(name, mobile);
        Activity a = start(MyCustomerActivity.class, intent(MyCustomerActivity.class, "fromType", 0));
        // "刘业主" is another customer in the list; the search step expects it to disappear while the
        // new name stays.
        assertTrue(waitFor(() -> texts(a).contains(name) && texts(a).contains("刘业主"), 5000));
        assertTrue(texts(row(a, name)).contains("女"));

        type(a, R.id.et_search_customer, name);
        assertTrue(waitFor(() -> !texts(a).contains("刘业主"), 5000));
        assertTrue(texts(a).contains(name));

        click(row(a, name).findViewById(R.id.imgCall));
        // The call button opens a dialog showing the mobile, and "复制" is expected to put exactly
        // that number on the clipboard.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(mobile));
        tap(a, "复制");
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(mobile, cm.getPrimaryClip().getItemAt(0).getText().toString());

        click(row(a, name).findViewById(R.id.layoutView));
        Intent edit = nextStarted(1000);
        assertEquals(AddCustomerActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the whole list row as a serializable "dataBean" whose id
        // matches the stored record.
        assertEquals(c.get("id").getAsString(), ((CustomerResult.BodyBean.DataBean) edit.getSerializableExtra("dataBean")).getId());

        click(row(a, name).findViewById(R.id.btnDelete));
        tap(a, "确定");
        assertTrue(waitFor(() -> "删除成功".equals(lastToast()), 5000));
        // Deletion is checked on screen and in the backend store.
        assertNull(byText(a.getWindow().getDecorView(), name));
        assertNull(Store.get().byId("customers", c.get("id").getAsString()));
    }

    @Test
    public void g4_addThenEditCustomer() {
        login(1);
        String mobile = "135" + String.format("%08d", Long.parseLong(unique()));
        String name = "新客" + mobile.substring(7);
        Activity f = start(AddCustomerActivity.class, intent(AddCustomerActivity.class, "type", 0));
        tap(f, "添 加");
        // Validation runs in order: the empty name is reported first, then the 7-digit phone
        // "1351234" is rejected before any request is sent.
        assertEquals("姓名不能为空！", lastToast());
        type(f, R.id.edName, name);
        type(f, R.id.edPhone, "1351234");
        tap(f, "添 加");
        assertEquals("手机号有误，请检查您输入的手机号是否正确", lastToast());
        type(f, R.id.edPhone, mobile);
        type(f, R.id.edQQ, "qq" + mobile);
        tap(f, "女");
        tap(f, "添 加");
        assertTrue(waitFor(() -> texts(dialog().getWindow().getDecorView()).contains("添加成功"), 5000));
        tap(f, "确定");
        finished(f);
        // The new record is found by its unique mobile. The 女 tap must have been stored as sex
        // "2".
        JsonObject c = Store.get().find("customers", "mobile", mobile);
        assertEquals(name, c.get("realName").getAsString());
        assertEquals("2", c.get("sex").getAsString());

        Activity a = start(MyCustomerActivity.class, intent(MyCustomerActivity.class, "fromType", 0));
        assertTrue(waitFor(() -> texts(a).contains(name), 5000));
        click(row(a, name).findViewById(R.id.layoutView));
        // The intent captured from the list click is started directly so that the form loads the
        // saved QQ. The remark typed there is saved to the record's "intro" field.
        Activity e = start(AddCustomerActivity.class, nextStarted(1000));
        assertEquals("qq" + mobile, ((android.widget.TextView) e.findViewById(R.id.edQQ)).getText().toString());
        type(e, R.id.edRemark, "老客户");
        tap(e, "保 存");
        assertTrue(waitFor(() -> texts(dialog().getWindow().getDecorView()).contains("修改成功"), 5000));
        assertEquals("老客户", Store.get().byId("customers", c.get("id").getAsString()).get("intro").getAsString());
    }
}
