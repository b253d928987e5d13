/*
 * Drives the older onboarding screens end to end under Robolectric. Each test starts one screen
 * with an intent it builds itself, fills the fields, and taps through the checks. It then follows
 * every screen the app opens through follow, which asserts the class of the next started intent
 * and starts it. Results are read from the toast each refusal shows, the screen name Accounts.next
 * reports at the end, and the account data stored(mobile) returns. setUp runs before every test,
 * so each test begins from the launcher preferences with Constant.loginType at 4.
 */
package app.vision.com.zbb.activity.login;

import static app.vision.com.zbb.activity.login.Accounts.choose;
import static app.vision.com.zbb.activity.login.Accounts.next;
import static app.vision.com.zbb.activity.login.Accounts.pick;
import static app.vision.com.zbb.activity.login.Accounts.sentCode;
import static app.vision.com.zbb.activity.login.Accounts.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.vision.com.zbb.R;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.BindMobileAct;
import app.vision.com.zbb.activity.CompletionDataActivity;
import app.vision.com.zbb.activity.NewRegisterActivity;
import app.vision.com.zbb.activity.RegisterServiceAct;
import app.vision.com.zbb.activity.UploadRegisterPictureActivity;
import app.vision.com.zbb.bean.PlatformBean;
import app.vision.com.zbb.bean.RegisterBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.RegisterUtils;

/** B22, B23, B25: the legacy onboarding screens, run from the screens their code opens. */
@RunWith(RobolectricTestRunner.class)
public class LegacyJobsTest {
    @Before
    public void setUp() {
        Accounts.launcherPrefs();
        Constant.loginType = 4;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static <T extends Activity> T follow(Class<T> screen) {
        Intent i = TestSupport.nextStarted(8000);
        // The last toast is the assertion message, so when a form refuses and opens nothing, the
        // failure shows the refusal text instead of a bare null.
        assertNotNull(TestSupport.lastToast(), i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return TestSupport.start(screen, i);
    }

    /** A province past the first slot (these forms take slot 0 for 全国), its first city (the list opens by itself), its partner. */
    private static void region(Activity a) {
        choose(a.findViewById(R.id.tvChoiceCity), 1);
        pick(0);
        choose(a.findViewById(R.id.tvOperator), 0);
    }

    @Test
    public void b22AWeChatLoginBindsANewPhoneAndRegistersAPerson() {
        String mobile = Accounts.newMobile();
        PlatformBean wx = new PlatformBean();
        // The openId is built from the mobile so the final assertion can match this binding's
        // registration; for 13800000004 it would be wx-13800000004.
        wx.setOpenId("wx-" + mobile);
        wx.setType("1");
        BindMobileAct bind = TestSupport.start(BindMobileAct.class,
                new Intent(RuntimeEnvironment.getApplication(), BindMobileAct.class).putExtra("PlatformBean", wx));
        type(bind, R.id.et_account, mobile);
        String code = sentCode(bind.findViewById(R.id.tv_get_code), mobile);
        // This code is sure to be wrong: 111111 when the real code is 000000, and 000000
        // otherwise, so the first tap must draw the wrong-code toast.
        type(bind, R.id.et_code_login_pwd, "000000".equals(code) ? "111111" : "000000");
        TestSupport.click(bind.findViewById(R.id.btn_login));
        // The refusal is awaited through waitFor for up to 5000, where the form checks are read at
        // once.
        assertTrue(TestSupport.waitFor(() -> "验证码错误".equals(TestSupport.lastToast()), 5000));
        type(bind, R.id.et_code_login_pwd, code);
        TestSupport.click(bind.findViewById(R.id.btn_login));
        RegisterServiceAct chooser = follow(RegisterServiceAct.class);
        TestSupport.click(chooser.findViewById(R.id.ll_register_person));
        NewRegisterActivity form = follow(NewRegisterActivity.class);
        // The last digits keep the user name unique per mobile: substring(7) of 13800000004 is
        // 0004, giving wxuser0004. A mobile shorter than 8 characters would throw here.
        type(form, R.id.edAccount, "wxuser" + mobile.substring(7));
        type(form, R.id.edPassword, "abc123");
        type(form, R.id.edSurePassword, "abc123");
        region(form);
        TestSupport.click(form.findViewById(R.id.tvRegister));
        // The first tap has neither the nickname nor the consent ticked, and the name toast is the
        // one shown, so the name check comes before consent.
        assertEquals("姓名不能为空！", TestSupport.lastToast());
        type(form, R.id.etNickname, "孙个人");
        TestSupport.click(form.findViewById(R.id.imgRegister));
        TestSupport.click(form.findViewById(R.id.tvRegister));
        assertEquals("UploadRegisterPicturePersonActivity", next());
        // The stored registration holds the openId of the PlatformBean given to BindMobileAct, so
        // the social binding carried through the chooser and the form.
        assertEquals("wx-" + mobile, stored(mobile).getAsJsonObject("register").get("openId").getAsString());
    }

    @Test
    public void b23AnSmsCodeAndBasicInfoOpenANewAccountInTheBuyerHome() {
        String mobile = Accounts.newMobile();
        SmsActivity sms = TestSupport.start(SmsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmsActivity.class).putExtra("mobile", mobile));
        // Lets the screen settle so its not-registered notice for the new mobile is showing before
        // texts reads it.
        TestSupport.idle(500);
        assertTrue(TestSupport.texts(sms).contains("该手机号未注册"));
        String code = sentCode(null, mobile);
        int[] boxes = {R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4, R.id.et_code_5, R.id.et_code_6};
        // Each of the six boxes takes one character of the code. A code shorter than six
        // characters would make substring throw.
        for (int i = 0; i < 6; i++) {
            type(sms, boxes[i], code.substring(i, i + 1));
        }
        // The first submit comes before imgRegister is ticked, so it checks the consent refusal.
        TestSupport.click(sms.findViewById(R.id.ll_include_submit));
        assertEquals("请同意并勾选《注册协议》和《隐私条款》", TestSupport.lastToast());
        TestSupport.click(sms.findViewById(R.id.imgRegister));
        TestSupport.click(sms.findViewById(R.id.ll_include_submit));
        BaseInfoActivity info = follow(BaseInfoActivity.class);
        type(info, R.id.edAccount, "smsuser" + mobile.substring(7));
        type(info, R.id.edPassword, "abc123");
        type(info, R.id.edSurePassword, "abc123");
        region(info);
        TestSupport.click(info.findViewById(R.id.imgRegister));
        TestSupport.click(info.findViewById(R.id.include_submit));
        assertEquals("HomeBuyerActivity", next());
        // uersType 4, the same value the other tests expect on reaching HomeBuyerActivity.
        assertEquals(4, (int) SharedUtils.getInteger("uersType"));
        assertEquals("smsuser" + mobile.substring(7), stored(mobile).get("userName").getAsString());
    }

    /** B23: a buyer's form has no 全国 slot, so its first province opens its cities like any other. */
    @Test
    public void b23TheFirstProvinceOfTheBasicInfoOpensItsCities() {
        BaseInfoActivity info = TestSupport.start(BaseInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseInfoActivity.class).putExtra("mobile", Accounts.newMobile()));
        type(info, R.id.edAccount, "firstprov1");
        type(info, R.id.edPassword, "abc123");
        type(info, R.id.edSurePassword, "abc123");
        // Slot 0 here, where region takes slot 1 on the forms that keep slot 0 for 全国.
        choose(info.findViewById(R.id.tvChoiceCity), 0);
        pick(0);
        choose(info.findViewById(R.id.tvOperator), 0);
        // The form shows the first province's first city and its partner station.
        assertEquals("太原", ((TextView) info.findViewById(R.id.tvChoiceCity)).getText().toString());
        assertEquals("太原分站", ((TextView) info.findViewById(R.id.tvOperator)).getText().toString());
        // imgRegister is never ticked, so submit stops at the consent check and the test ends
        // there.
        TestSupport.click(info.findViewById(R.id.include_submit));
        assertEquals("请同意并勾选《入驻协议》 和《隐私条款》", TestSupport.lastToast());
    }

    @Test
    public void b25CompanyDetailsGoOnToTheDocuments() throws Exception {
        // A company account with isCheck 0, the state that LoginJobsTest routes to the document
        // upload.
        String mobile = Accounts.account("company", u -> u.getAsJsonObject("register").addProperty("isCheck", 0));
        // Only the id is set, taken from the stored record; it is what ties the details to that
        // account.
        RegisterBean account = new RegisterBean();
        account.setId(stored(mobile).get("id").getAsString());
        CompletionDataActivity details = TestSupport.start(CompletionDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompletionDataActivity.class)
                        .putExtra("type", 1).putExtra("NewLoginResult", account));
        TestSupport.click(details.findViewById(R.id.tvNext));
        assertEquals("公司名不能为空！", TestSupport.lastToast());
        type(details, R.id.edCompany, "补全装饰公司");
        type(details, R.id.edPhone, "吴经理");
        // A ten-digit card number fails the format check.
        type(details, R.id.edCard, "1401051990");
        TestSupport.click(details.findViewById(R.id.tvNext));
        assertEquals("身份证格式错误", TestSupport.lastToast());
        // Clearing the card lets tvNext through, so an empty card is accepted where a malformed
        // one is not.
        type(details, R.id.edCard, "");
        TestSupport.click(details.findViewById(R.id.tvNext));
        Intent documents = TestSupport.nextStarted(2000);
        assertEquals(UploadRegisterPictureActivity.class.getName(), documents.getComponent().getClassName());
        // The details travel to the upload screen as a RegisterUtils under the dataBean extra.
        assertEquals("补全装饰公司", ((RegisterUtils) documents.getSerializableExtra("dataBean")).getComName());
        UploadRegisterPictureActivity form = TestSupport.start(UploadRegisterPictureActivity.class, documents);
        type(form, R.id.edCompany, "补全装饰公司");
        type(form, R.id.edPhone, "吴经理");
        Accounts.pickPhoto(form.findViewById(R.id.btnImgPermit));
        Accounts.pickPhoto(form.findViewById(R.id.btnImgCardOne));
        Accounts.pickPhoto(form.findViewById(R.id.btnImgCardTwo));
        TestSupport.click(form.findViewById(R.id.tvSumbit));
        assertEquals("AuditingActivity", next());
        com.google.gson.JsonObject reg = stored(mobile).getAsJsonObject("register");
        assertEquals("补全装饰公司", reg.get("comName").getAsString());
        assertFalse(reg.get("licenseUrl").getAsString().isEmpty());
        // The details screen finished itself after handing over to the upload screen.
        assertTrue(details.isFinishing());
    }
}
