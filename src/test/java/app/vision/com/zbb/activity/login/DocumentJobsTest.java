/*
 * Robolectric tests of registration documents for enterprises and persons, and of the review that
 * follows. Each test creates a copy of the seeded "company" account whose register object is set
 * to a review state. It logs that account in on the real login screen and starts whichever screen
 * the answer opens, from the returned intent. Form checks are driven by submit clicks, with photos
 * supplied by pickPhoto, and the stored register object is read back afterwards.
 */
package app.vision.com.zbb.activity.login;

import static app.vision.com.zbb.activity.login.Accounts.account;
import static app.vision.com.zbb.activity.login.Accounts.dialogText;
import static app.vision.com.zbb.activity.login.Accounts.next;
import static app.vision.com.zbb.activity.login.Accounts.pickPhoto;
import static app.vision.com.zbb.activity.login.Accounts.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.vision.com.zbb.R;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.AuditingFailActivity;
import app.vision.com.zbb.activity.UploadRegisterPictureActivity;
import app.vision.com.zbb.activity.UploadRegisterPicturePersonActivity;

/** B6-B8: the registration documents of an enterprise or a person, the review that follows. */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobsTest {
    @Before
    public void setUp() {
        // Prefs and xUtils are prepared before any login screen is started.
        Accounts.launcherPrefs();
    }

    /** Logs mobile in on the login screen and returns the screen the answer opens. */
    private static Intent login(String mobile) {
        // Fills the login screen with the account's mobile and the shared password 123456.
        NewLoginIndexActivity login = TestSupport.start(NewLoginIndexActivity.class);
        login.et_username.setText(mobile);
        login.et_password.setText("123456");
        // iv_click is tapped before the login button.
        TestSupport.click(login.iv_click);
        TestSupport.click(login.tv_btn);
        // Returns the intent of the screen the login answer starts, within 8 s.
        return TestSupport.nextStarted(8000);
    }

    @Test
    public void b6EnterpriseDocumentsGoToReviewAndTheNextLoginWaits() throws Exception {
        // An isCheck of 0 sends the login to the enterprise document form.
        String mobile = account("company", u -> u.getAsJsonObject("register").addProperty("isCheck", 0));
        UploadRegisterPictureActivity form = TestSupport.start(UploadRegisterPictureActivity.class, login(mobile));
        ((EditText) form.findViewById(R.id.edCompany)).setText("新建装饰有限公司");
        ((EditText) form.findViewById(R.id.edPhone)).setText("李经理");
        TestSupport.click(form.findViewById(R.id.tvSumbit));
        // The licence is checked first, then the ID card sides. Picking the licence and the front
        // side leaves only the back missing.
        assertEquals("请上传营业执照", TestSupport.lastToast());
        pickPhoto(form.findViewById(R.id.btnImgPermit));
        pickPhoto(form.findViewById(R.id.btnImgCardOne));
        TestSupport.click(form.findViewById(R.id.tvSumbit));
        assertEquals("请上传身份证背面照片", TestSupport.lastToast());
        pickPhoto(form.findViewById(R.id.btnImgCardTwo));
        TestSupport.click(form.findViewById(R.id.tvSumbit));
        // Once all three photos are uploaded, submitting opens the waiting screen.
        assertEquals("AuditingActivity", next());
        JsonObject reg = stored(mobile).getAsJsonObject("register");
        assertEquals("新建装饰有限公司", reg.get("comName").getAsString());
        // A non-empty licence URL shows that the uploaded photo was stored with the register data.
        assertFalse(reg.get("licenseUrl").getAsString().isEmpty());
        login(mobile);
        // Logging in again after submitting shows a dialog telling the user to wait for review, in
        // place of the form.
        assertTrue(dialogText().contains("资料已上传，请耐心等待审核"));
    }

    @Test
    public void b7PersonDocumentsNeedTheIdNumberAndBothSides() throws Exception {
        // Register type 2 sends the login to the person document form instead of the enterprise
        // one.
        String mobile = account("company", u -> {
            u.getAsJsonObject("register").addProperty("isCheck", 0);
            u.getAsJsonObject("register").addProperty("type", 2);
        });
        UploadRegisterPicturePersonActivity form = TestSupport.start(UploadRegisterPicturePersonActivity.class, login(mobile));
        ((EditText) form.findViewById(R.id.edName)).setText("周个人");
        ((EditText) form.findViewById(R.id.edIdcard)).setText("1401051990");
        TestSupport.click(form.findViewById(R.id.tvSumbit));
        // A 10-character ID number is refused because only 15 or 18 characters pass. The
        // 18-character number with a final X is then accepted.
        assertEquals("身份证号只能为15位或18位", TestSupport.lastToast());
        ((EditText) form.findViewById(R.id.edIdcard)).setText("14010519900101123X");
        TestSupport.click(form.findViewById(R.id.tvSumbit));
        assertEquals("请上传身份证正面照片", TestSupport.lastToast());
        pickPhoto(form.findViewById(R.id.imgCardOne));
        pickPhoto(form.findViewById(R.id.imgCardTwo));
        TestSupport.click(form.findViewById(R.id.tvSumbit));
        assertEquals("AuditingActivity", next());
        JsonObject reg = stored(mobile).getAsJsonObject("register");
        assertEquals("14010519900101123X", reg.get("idcardNo").getAsString());
        assertEquals("周个人", reg.get("comName").getAsString());
        // After a person's submission, the stored review state is 3.
        assertEquals(3, reg.get("isCheck").getAsInt());
    }

    @Test
    public void b8ARefusedReviewShowsWhyAndResubmitsTheFilledForm() {
        String mobile = account("company", u -> {
            // isCheck 2, with remarks and an old licence URL, sends the login to the refusal
            // screen, which shows the remarks as the reason.
            u.getAsJsonObject("register").addProperty("isCheck", 2);
            u.getAsJsonObject("register").addProperty("remarks", "营业执照不清晰");
            u.getAsJsonObject("register").addProperty("licenseUrl", "register/company/old.png");
        });
        AuditingFailActivity fail = TestSupport.start(AuditingFailActivity.class, login(mobile));
        assertTrue(TestSupport.texts(fail).contains("失败原因：营业执照不清晰"));
        TestSupport.click(fail.findViewById(R.id.tvUpdataInfo));
        Intent again = TestSupport.nextStarted(2000);
        // Resubmitting opens the enterprise document form.
        assertEquals(UploadRegisterPictureActivity.class.getName(), again.getComponent().getClassName());
        UploadRegisterPictureActivity form = TestSupport.start(UploadRegisterPictureActivity.class, again);
        // The company name comes from the account copied from the seeded base, showing that the
        // form is filled from the stored data.
        assertEquals("赵氏装饰", ((EditText) form.findViewById(R.id.edCompany)).getText().toString());
        // The refusal screen finishes itself once the form is opened.
        assertTrue(fail.isFinishing());
    }
}
