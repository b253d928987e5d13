/*
 * Covers the main login screen. setUp starts NewLoginIndexActivity fresh for each test, and the
 * tests set its public fields directly and tap its views. Account state is seeded with
 * Accounts.account, whose callback edits the stored user's JSON before login. Each case checks the
 * toast, dialog text or next screen that state leads to, plus the saved session values.
 * passwordLogin ticks the consent box iv_click before tapping tv_btn, so the test that wants the
 * consent refusal fills the fields by hand.
 */
package app.vision.com.zbb.activity.login;

import static app.vision.com.zbb.activity.login.Accounts.account;
import static app.vision.com.zbb.activity.login.Accounts.dialogText;
import static app.vision.com.zbb.activity.login.Accounts.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.utils.SharedUtils;

/** B1-B4: logging in by password or SMS code, the routing by account state and role, registering. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private NewLoginIndexActivity login;

    @Before
    public void setUp() {
        Accounts.launcherPrefs();
        login = TestSupport.start(NewLoginIndexActivity.class);
    }

    private void passwordLogin(String user, String password) {
        login.et_username.setText(user);
        login.et_password.setText(password);
        TestSupport.click(login.iv_click);
        TestSupport.click(login.tv_btn);
    }

    @Test
    public void b1PasswordLoginOpensTheHomeOfTheJobAndSavesTheSession() {
        passwordLogin("company", "123456");
        assertEquals("HomeActivity", next());
        assertTrue(SharedUtils.getBoolean("isLogin"));
        // uersType is 1 for the company account, against 4 after the buyer's SMS login below.
        assertEquals(1, (int) SharedUtils.getInteger("uersType"));
    }

    @Test
    public void b1RefusesEmptyFieldsMissingConsentAndAWrongPassword() {
        // The refusals are raised one at a time, each by correcting only the cause before it:
        // empty name, then no consent, then a wrong password with consent given.
        TestSupport.click(login.tv_btn);
        assertEquals("请输入用户名！", TestSupport.lastToast());
        login.et_username.setText("buyer");
        login.et_password.setText("123456");
        TestSupport.click(login.tv_btn);
        assertEquals("请同意并勾选《注册协议》和《隐私政策》", TestSupport.lastToast());
        TestSupport.click(login.iv_click);
        login.et_password.setText("654321");
        TestSupport.click(login.tv_btn);
        assertTrue(TestSupport.waitFor(() -> "用户名或密码错误".equals(TestSupport.lastToast()), 5000));
        // After the wrong password no screen was started at all.
        assertEquals(null, next());
    }

    @Test
    public void b2SmsCodeLoginOpensTheBuyerHome() {
        // Switches the form to SMS mode before et_mobile and et_code are filled.
        TestSupport.click(login.rl_switch_code);
        login.et_mobile.setText("13800000004");
        TestSupport.click(login.iv_click);
        String code = Accounts.sentCode(login.tvGetCode, "13800000004");
        // This entry is always wrong: 000001 when the real code is 000000, and 000000 otherwise.
        login.et_code.setText("000000".equals(code) ? "000001" : "000000");
        TestSupport.click(login.tv_btn);
        assertTrue(TestSupport.waitFor(() -> "验证码错误".equals(TestSupport.lastToast()), 5000));
        login.et_code.setText(code);
        TestSupport.click(login.tv_btn);
        assertEquals("HomeBuyerActivity", next());
        assertEquals(4, (int) SharedUtils.getInteger("uersType"));
    }

    @Test
    public void b3UnderReviewShowsTheWaitDialog() {
        // isCheck 3 under register leads to the waiting dialog instead of a new screen.
        passwordLogin(account("company", u -> u.getAsJsonObject("register").addProperty("isCheck", 3)), "123456");
        assertTrue(dialogText().contains("资料已上传，请耐心等待审核"));
    }

    @Test
    public void b3RefusedReviewOpensTheFailureScreen() {
        passwordLogin(account("company", u -> {
            u.getAsJsonObject("register").addProperty("isCheck", 2);
            u.getAsJsonObject("register").addProperty("remarks", "营业执照不清晰");
        }), "123456");
        assertEquals("AuditingFailActivity", next());
    }

    @Test
    public void b3MissingDocumentsOpenTheEnterpriseOrPersonForm() {
        passwordLogin(account("company", u -> u.getAsJsonObject("register").addProperty("isCheck", 0)), "123456");
        assertEquals("UploadRegisterPictureActivity", next());
        // For the second account (isCheck 0, type 2) only the user name changes. The password and
        // the consent stay as the first passwordLogin left them, so only tv_btn is tapped.
        login.et_username.setText(account("company", u -> {
            u.getAsJsonObject("register").addProperty("isCheck", 0);
            u.getAsJsonObject("register").addProperty("type", 2);
        }));
        TestSupport.click(login.tv_btn);
        assertEquals("UploadRegisterPicturePersonActivity", next());
    }

    @Test
    public void b3CompanyWithoutMembershipIsOfferedOne() {
        // Only the membership part of the seeded company is changed, setting yzbVip's vipType to
        // 0.
        passwordLogin(account("company", u -> u.getAsJsonObject("yzbVip").addProperty("vipType", 0)), "123456");
        assertTrue(dialogText().contains("是否现在申请开通会员"));
    }
}
