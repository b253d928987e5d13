/*
 * Drives RegisterActivity, started fresh in setUp, through its public fields. fill types the
 * mobile, the code Accounts.sentCode returns for it and both passwords, then returns the mobile so
 * a test can log in with it. The tests check a successful registration through the success dialog
 * to the buyer home, and each refusal in the order the form raises them. They also check both
 * agreement links, whose intents are started so the loaded web view URL can be read.
 */
package app.vision.com.zbb.activity.login;

import static app.vision.com.zbb.activity.login.Accounts.dialogText;
import static app.vision.com.zbb.activity.login.Accounts.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.YzbAgreementActivity;
import com.base.library.net.CommonUrl;

/** B4 registering a new account, B5 reading the agreements. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    private RegisterActivity register;

    @Before
    public void setUp() {
        Accounts.launcherPrefs();
        register = TestSupport.start(RegisterActivity.class);
    }

    private String fill(String mobile, String pwd, String again) {
        register.et_mobile.setText(mobile);
        register.et_code.setText(Accounts.sentCode(register.tvGetCode, mobile));
        register.et_pwd.setText(pwd);
        register.et_pwd_again.setText(again);
        return mobile;
    }

    @Test
    public void b4RegisterEntersTheAppAndTheAccountLogsIn() {
        String mobile = fill(Accounts.newMobile(), "abc12345", "abc12345");
        // Consent is ticked before submitting, so only the success path remains.
        TestSupport.click(register.iv_click);
        TestSupport.click(register.tv_btn);
        assertTrue(dialogText().contains("恭喜您注册成功"));
        // Confirming the success dialog is what starts the buyer home.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_update_service_money));
        assertEquals("HomeBuyerActivity", next());
        // Finally logs in through Session.login with the new mobile and password.
        Session.login(4, mobile, "abc12345");
    }

    @Test
    public void b4RefusesShortOrDifferentPasswordsMissingConsentAndATakenMobile() {
        // abc123 has six characters, fewer than the eight the form demands, so the length check
        // fires first.
        fill(Accounts.newMobile(), "abc123", "abc123");
        TestSupport.click(register.tv_btn);
        assertEquals("请输入8位以上密码！", TestSupport.lastToast());
        // Both passwords are eight characters long but differ in their last character.
        register.et_pwd_again.setText("abc12345");
        register.et_pwd.setText("abc12346");
        TestSupport.click(register.tv_btn);
        assertEquals("两次输入的密码不一致！", TestSupport.lastToast());
        register.et_pwd.setText("abc12345");
        TestSupport.click(register.tv_btn);
        assertEquals("请同意并勾选《注册协议》和《隐私政策》", TestSupport.lastToast());
        // 13800000004 is the buyer that LoginJobsTest logs in by SMS, so the mobile is taken. With
        // consent now ticked, the refusal comes as a dialog, not a toast.
        register.et_mobile.setText("13800000004");
        TestSupport.click(register.iv_click);
        TestSupport.click(register.tv_btn);
        assertTrue(dialogText().contains("无法成功注册账号"));
    }

    @Test
    public void b5AgreementLinksOpenTheAgreementPages() {
        TestSupport.click(register.tvAgreement_enter);
        Intent privacy = TestSupport.nextStarted(2000);
        // The privacy link sends type 4; if the extra were missing, the default of 0 would fail
        // this check.
        assertEquals(4, privacy.getIntExtra("type", 0));
        YzbAgreementActivity page = TestSupport.start(YzbAgreementActivity.class, privacy);
        assertTrue(TestSupport.texts(page).contains("隐私政策"));
        assertEquals(CommonUrl.ystkUrl, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The user agreement is started straight from the intent nextStarted returns, without
        // checking its type.
        TestSupport.click(register.tvAgreement);
        YzbAgreementActivity user = TestSupport.start(YzbAgreementActivity.class, TestSupport.nextStarted(2000));
        assertEquals(CommonUrl.userUrl, shadowOf((WebView) user.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
