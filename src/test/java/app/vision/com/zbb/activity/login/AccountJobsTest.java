/*
 * Robolectric tests of the settings screen MoreAct, each run against a fresh account. setUp
 * initialises prefs, copies the seeded "buyer" account unchanged under a new mobile and logs it
 * in. The tests then open settings rows and follow the screens they start. Password tests end by
 * logging in with the new password, and logout tests check that isLogin is cleared and the login
 * screen is next.
 */
package app.vision.com.zbb.activity.login;

import static app.vision.com.zbb.activity.login.Accounts.account;
import static app.vision.com.zbb.activity.login.Accounts.dialogText;
import static app.vision.com.zbb.activity.login.Accounts.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.mine.ForgetPasswordAct;
import app.vision.com.zbb.activity.mine.MoreAct;
import app.vision.com.zbb.activity.mine.PassWordAct;
import app.vision.com.zbb.utils.SharedUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

/** B9-B14: the settings screen (MoreAct): password, reset, logout, account cancellation, cache, partner's phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The current test's account mobile. Later logins use it, and the reset screen must show it
     * prefilled.
     */
    private String mobile;

    @Before
    public void setUp() {
        Accounts.launcherPrefs();
        // The empty state consumer leaves the copied buyer account as seeded, with password
        // 123456.
        mobile = account("buyer", u -> { });
        Session.login(4, mobile, "123456");
    }

    /**
     * Sets the EditText's text directly.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks a settings row, waits up to 2 s for the started intent, checks its target class and
     * starts that screen with the same intent so its extras arrive.
     */
    private static <T extends Activity> T open(MoreAct more, int row, Class<T> screen) {
        TestSupport.click(more.findViewById(row));
        Intent i = TestSupport.nextStarted(2000);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return TestSupport.start(screen, i);
    }

    @Test
    public void b9ChangePasswordThenTheNewOneLogsIn() {
        PassWordAct change = open(TestSupport.start(MoreAct.class), R.id.layoutPassword, PassWordAct.class);
        type(change, R.id.edOldPassword, "123456");
        // Old and new passwords are the same, so the screen refuses with a toast.
        type(change, R.id.edNewPassword, "123456");
        type(change, R.id.edSurePassword, "123456");
        TestSupport.click(change.findViewById(R.id.layoutSave));
        assertEquals("新密码与旧密码一样！", TestSupport.lastToast());
        type(change, R.id.edOldPassword, "111111");
        type(change, R.id.edNewPassword, "abcdef12");
        type(change, R.id.edSurePassword, "abcdef12");
        // Simulated time is advanced 1.6 s between save clicks.
        TestSupport.idle(1600);
        TestSupport.click(change.findViewById(R.id.layoutSave));
        // A wrong old password is refused by the server answer, so the toast is awaited for up to
        // 5 s.
        assertTrue(TestSupport.waitFor(() -> "原密码错误".equals(TestSupport.lastToast()), 5000));
        type(change, R.id.edOldPassword, "123456");
        TestSupport.idle(1600);
        TestSupport.click(change.findViewById(R.id.layoutSave));
        // A SweetAlertDialog is the sign that the change succeeded.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog, 5000));
        // The account is then logged in with the new password.
        Session.login(4, mobile, "abcdef12");
    }

    @Test
    public void b10AForgottenPasswordIsResetWithAnSmsCode() {
        PassWordAct change = open(TestSupport.start(MoreAct.class), R.id.layoutPassword, PassWordAct.class);
        // The title's right action opens the forgotten-password screen.
        TestSupport.click(change.findViewById(R.id.tv_title_right));
        ForgetPasswordAct reset = TestSupport.start(ForgetPasswordAct.class, TestSupport.nextStarted(2000));
        assertEquals(mobile, ((TextView) reset.findViewById(R.id.edPhone)).getText().toString());
        // Clicks the send-code button and returns the code the server recorded for this mobile.
        String code = Accounts.sentCode(reset.findViewById(R.id.tvCode), mobile);
        type(reset, R.id.edPassword, "newpass99");
        TestSupport.click(reset.findViewById(R.id.layoutSave));
        // Without a code, the screen refuses locally with the four-digit code toast.
        assertEquals("请输入4位数验证码", TestSupport.lastToast());
        type(reset, R.id.edCode, code);
        TestSupport.click(reset.findViewById(R.id.layoutSave));
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog, 5000));
        // The account is then logged in with the password set through the SMS reset.
        Session.login(4, mobile, "newpass99");
    }

    @Test
    public void b11LogoutClearsTheSessionAndOpensLogin() {
        MoreAct more = TestSupport.start(MoreAct.class);
        TestSupport.click(more.findViewById(R.id.layoutExitApp));
        assertTrue(dialogText().contains("是否确定退出当前登录账号"));
        // The dialog's right button confirms the logout.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_right));
        assertEquals("NewLoginIndexActivity", next());
        assertFalse(SharedUtils.getBoolean("isLogin"));
        // Settings finishes itself after opening the login screen.
        assertTrue(more.isFinishing());

        Session.login(2); // a brand's logout is kept as well
        TestSupport.click(TestSupport.start(MoreAct.class).findViewById(R.id.layoutExitApp));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_right));
        assertEquals("NewLoginIndexActivity", next());
        assertFalse(SharedUtils.getBoolean("isLogin"));
    }

    @Test
    public void b12CancellingTheAccountWarnsThenLogsOut() {
        MoreAct more = TestSupport.start(MoreAct.class);
        TestSupport.click(more.findViewById(R.id.layoutZx));
        // Cancelling the account first shows a warning dialog; confirming it logs out the same way
        // as a logout.
        assertTrue(dialogText().contains("所有用户信息被永久删除"));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_right));
        assertEquals("NewLoginIndexActivity", next());
        assertFalse(SharedUtils.getBoolean("isLogin"));
    }

    @Test
    public void b13ClearingTheCacheEmptiesItAndForgetsTheSplash() {
        // A non-zero start-page code is seeded first, so reading 0 afterwards shows the clean-up
        // wrote it back. The default of -1 would show a removed key instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("appStartPageLocal", 0).edit().putInt("appStartPageCode", 3).commit();
        MoreAct more = TestSupport.start(MoreAct.class);
        TestSupport.click(more.findViewById(R.id.layoutCleanRubbish));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_right));
        // Clearing runs asynchronously; its completion toast is awaited for up to 8 s.
        assertTrue(TestSupport.waitFor(() -> "清理完成".equals(TestSupport.lastToast()), 8000));
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("appStartPageLocal", 0).getInt("appStartPageCode", -1));
    }

    @Test
    public void b14CallsTheLocalPartnerOnceCallingIsAllowed() {
        MoreAct more = TestSupport.start(MoreAct.class);
        TestSupport.click(more.findViewById(R.id.layoutPhone));
        // Without the CALL_PHONE permission, the first tap only requests it and starts no call.
        assertNotNull(shadowOf(more).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TestSupport.click(more.findViewById(R.id.layoutPhone));
        Intent call = TestSupport.nextStarted(2000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // With the permission granted, the second tap dials directly with ACTION_CALL to a fixed
        // tel: number.
        assertEquals("tel:03518880002", call.getDataString());
    }
}
