/*
 * Exercises mode switching, merchant registration and binding, the role picker, and the merchant
 * landing page. Most tests log a seeded or new account in with Session.login and start one screen.
 * They read the outcome from Accounts.next, the saved uersType, or the merchant object
 * stored(mobile) returns. follow and smsCode chain the multi-step forms. brandDocuments finishes
 * both brand flows: it fills step 2, feeds back a made-up map address and expects the audit
 * screen. approvedBrand builds accounts that already own a copy of the seeded brand merchant,
 * which b16 and b17 depend on.
 */
package app.vision.com.zbb.activity.login;

import static app.vision.com.zbb.activity.login.Accounts.account;
import static app.vision.com.zbb.activity.login.Accounts.choose;
import static app.vision.com.zbb.activity.login.Accounts.next;
import static app.vision.com.zbb.activity.login.Accounts.pickPhoto;
import static app.vision.com.zbb.activity.login.Accounts.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.ChoiceUserTypeActivity;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.activity.NewLoginActivity;
import app.vision.com.zbb.activity.UploadRegisterPictureServiceActivity;
import app.vision.com.zbb.activity.mine.BindMercheantActivity;
import app.vision.com.zbb.activity.mine.MineSteps;
import app.vision.com.zbb.activity.mine.MerchantIndexActivity;
import app.vision.com.zbb.activity.mine.SwitchIdentityActivity;
import app.vision.com.zbb.activity.register.RegisterBrandStep1Activity;
import app.vision.com.zbb.bean.AddressResult;
import app.vision.com.zbb.fragment.NewMineFragment;
import app.vision.com.zbb.utils.SharedUtils;
import supplier.SupplierHomeActivity;

/** B15-B21, B24, B26: modes, merchant registration and binding, the role picker, the merchant landing page. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {
    @Before
    public void setUp() {
        Accounts.launcherPrefs();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static <T extends Activity> T follow(Class<T> screen) {
        Intent i = TestSupport.nextStarted(8000);
        // If no intent was started, the failure message is the last toast, which names why the
        // form stayed put.
        assertNotNull(TestSupport.lastToast(), i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return TestSupport.start(screen, i);
    }

    /** The SMS code step of the registration forms. */
    private static void smsCode(Activity a, String mobile) {
        type(a, R.id.edPhone, mobile);
        // The code is the one fetched for the same mobile just typed into edPhone, so the two
        // match.
        type(a, R.id.edCode, Accounts.sentCode(a.findViewById(R.id.tvGetCode), mobile));
    }

    /** Step 2 of the brand forms: legal person, documents and the store's address from the map. */
    private static void brandDocuments(Activity step2) throws Exception {
        type(step2, R.id.ed_name, "张法人");
        type(step2, R.id.ed_idcard, "14010519800101123X");
        type(step2, R.id.et_business_number, "91140100MA0NEW001");
        pickPhoto(step2.findViewById(R.id.btnImgCardOne));
        pickPhoto(step2.findViewById(R.id.btnImgCardTwo));
        pickPhoto(step2.findViewById(R.id.btnImgPermit));
        // This first submit has everything except the address, so it checks that the store address
        // is required.
        TestSupport.click(step2.findViewById(R.id.tvSumbit));
        assertEquals("请选择门店地址", TestSupport.lastToast());
        // Location permissions are granted before ll_address is tapped, and the test then expects
        // that tap to start the map screen that nextStarted returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.LOCATION_HARDWARE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.click(step2.findViewById(R.id.ll_address));
        Intent map = TestSupport.nextStarted(3000);
        AddressResult address = new AddressResult();
        address.setTitle("建材城");
        address.setText("太原市小店区长风街8号");
        address.setLat(37.8);
        address.setLog(112.5);
        // Feeds the map's reply straight back: receiveResult pairs it with the request that
        // started map and passes 666 as the result code, with the AddressResult under address.
        shadowOf(step2).receiveResult(map, 666, new Intent().putExtra("address", address));
        TestSupport.click(step2.findViewById(R.id.tvSumbit));
        assertEquals("AuditingActivity", next());
    }

    @Test
    public void b15SwitchingModesOpensTheOtherHome() {
        // Session.login(1) starts in company mode. Each tap of the switch moves to the other home,
        // the buyer's first and then back.
        Session.login(1);
        SwitchIdentityActivity mode = TestSupport.start(SwitchIdentityActivity.class);
        TestSupport.click(mode.findViewById(R.id.tv_switch_identity_change));
        assertEquals("HomeBuyerActivity", next());
        assertEquals(4, (int) SharedUtils.getInteger("uersType"));
        // SwitchIdentityActivity is started again for the second switch, after uersType has become
        // 4.
        mode = TestSupport.start(SwitchIdentityActivity.class);
        TestSupport.click(mode.findViewById(R.id.tv_switch_identity_change));
        assertEquals("HomeActivity", next());
        assertEquals(1, (int) SharedUtils.getInteger("uersType"));
    }

    /** The state of an account that owns an approved brand merchant (the seeded brand's, under its own id, mobile and name). */
    private static Consumer<JsonObject> approvedBrand() {
        // The merchant is copied once, when the consumer is made, so the edits below never touch
        // the JsonObject that stored returned for the seeded brand.
        JsonObject brand = stored("13800000002").getAsJsonObject("merchant").deepCopy();
        return u -> {
            // The id, mobile and name come from the receiving account, so a mobile 13812345678
            // gets merchant id m13812345678.
            brand.addProperty("id", "m" + u.get("mobile").getAsString());
            brand.addProperty("mobile", u.get("mobile").getAsString());
            brand.addProperty("userName", u.get("userName").getAsString());
            u.add("merchant", brand);
        };
    }

    /**
     * Chooses the brand (ll_left) or service (ll_right) tile of the "mine" tab's merchant dialog. Its entry, tools grid
     * position 4, is never shown (the grid holds one item): the dialog is opened as that entry would open it.
     */
    private static void switchMerchant(NewMineFragment mine, int tile) throws Exception {
        // selectBrandOrService is private, so it is looked up by name and made accessible before
        // it is invoked on the fragment.
        Method open = NewMineFragment.class.getDeclaredMethod("selectBrandOrService");
        open.setAccessible(true);
        open.invoke(mine);
        // Checks for null first because no dialog may exist yet, then waits until the dialog holds
        // the requested tile.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(tile) != null, 3000));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(tile));
    }

    @Test
    public void b16ABuyerSwitchesToItsBrandMerchantOrIsSentToRegisterOne() throws Exception {
        Session.login(4, account("buyer", approvedBrand()), "123456");
        HomeBuyerActivity home = TestSupport.start(HomeBuyerActivity.class);
        TestSupport.click(home.findViewById(R.id.bottom_mine_rb));
        // The fragment is found among those the activity's fragment manager holds once the mine
        // tab is tapped.
        NewMineFragment mine = (NewMineFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewMineFragment).findFirst().get();
        // Service first: the account owns a brand merchant but no service merchant, so it is sent
        // to register one. The brand tile then opens the supplier home.
        switchMerchant(mine, R.id.ll_right);
        assertEquals("RegisterServiceStep1NewActivity", next());
        switchMerchant(mine, R.id.ll_left);
        assertEquals("SupplierHomeActivity", next());
        // uersType 2 for the merchant mode, against 4 for the buyer and 1 for the company.
        assertEquals(2, (int) SharedUtils.getInteger("uersType"));
    }

    @Test
    public void b17AMerchantSwitchesBackToTheMall() {
        Session.login(2, account("brand", approvedBrand()), "123456");
        SupplierHomeActivity home = TestSupport.start(SupplierHomeActivity.class);
        TestSupport.click(home.findViewById(R.id.bottom_supplier_mine_rb));
        ((RecyclerView) home.findViewById(R.id.recyclerView_fragment_supplier_mine)).scrollToPosition(5);
        TestSupport.idle(300);
        MineSteps.tap(home, "商城系统");
        assertEquals("HomeBuyerActivity", next());
        assertEquals(4, (int) SharedUtils.getInteger("uersType"));
    }

    @Test
    public void b18ABuyerRegistersABrandMerchantInTwoSteps() throws Exception {
        // The callback changes nothing, so this is a plain seeded buyer under its own mobile.
        String mobile = account("buyer", u -> { });
        Session.login(4, mobile, "123456");
        RegisterBrandStep1NewActivity step1 = TestSupport.start(RegisterBrandStep1NewActivity.class);
        step1.edAccount.setText("newbrand" + mobile.substring(7));
        step1.edPassword.setText("abc123");
        // abc124 differs from abc123 by one character, so the first tap stops at the
        // password-mismatch toast.
        step1.edSurePassword.setText("abc124");
        TestSupport.click(step1.tvRegister);
        assertEquals("两次密码不一致！", TestSupport.lastToast());
        step1.edSurePassword.setText("abc123");
        smsCode(step1, mobile);
        choose(step1.tvChoiceCity, 0);
        choose(step1.tvCompanyType, 0);
        step1.edCompanyName.setText("新品牌建材");
        step1.edServiceTelephone.setText("4008001234");
        TestSupport.click(step1.imgRegister);
        TestSupport.click(step1.tvRegister);
        brandDocuments(follow(RegisterBrandStep2NewActivity.class));
        JsonObject merchant = stored(mobile).getAsJsonObject("merchant");
        assertEquals("新品牌建材", merchant.get("name").getAsString());
        assertEquals("张法人", merchant.get("legalRepresentative").getAsString());
        // isCheck 3 is the value b3UnderReviewShowsTheWaitDialog seeds for an account under
        // review.
        assertEquals(3, merchant.get("isCheck").getAsInt());
    }

    @Test
    public void b19AServiceProviderRegistersAndMaySubmitDocumentsLater() {
        String mobile = account("buyer", u -> { });
        Session.login(4, mobile, "123456");
        RegisterServiceStep1NewActivity step1 = TestSupport.start(RegisterServiceStep1NewActivity.class);
        step1.edAccount.setText("newserv" + mobile.substring(7));
        step1.edPassword.setText("abc123");
        step1.edSurePassword.setText("abc123");
        smsCode(step1, mobile);
        choose(step1.tvChoiceCity, 0);
        // Service type slot 2 is picked, and the stored merchantType is later expected to be 2.
        choose(step1.tvServiceType, 2);
        TestSupport.click(step1.imgRegister);
        TestSupport.click(step1.tvRegister);
        UploadRegisterPictureServiceActivity step2 = follow(UploadRegisterPictureServiceActivity.class);
        // Submitting the empty step 2 draws the name toast. Once the name is typed, tvNotSubmit
        // skips the documents and tv_tip_right confirms that in the dialog.
        TestSupport.click(step2.findViewById(R.id.tvSumbit));
        assertEquals("姓名不能为空！", TestSupport.lastToast());
        type(step2, R.id.ed_name, "钱工长");
        TestSupport.click(step2.findViewById(R.id.tvNotSubmit));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_right));
        assertEquals("AuditingActivity", next());
        JsonObject merchant = stored(mobile).getAsJsonObject("merchant");
        assertEquals(2, merchant.get("merchantType").getAsInt());
        assertEquals(3, merchant.get("isCheck").getAsInt());
    }

    @Test
    public void b20TheLegacyFormRegistersANewBrandAccount() throws Exception {
        String mobile = Accounts.newMobile();
        // uersType is stored before the screen starts, so anything the form reads when it is
        // created already sees 2.
        SharedUtils.put("uersType", 2);
        Activity step1 = TestSupport.start(RegisterBrandStep1Activity.class);
        type(step1, R.id.edAccount, "oldbrand" + mobile.substring(7));
        type(step1, R.id.edPassword, "abc123");
        type(step1, R.id.edSurePassword, "abc123");
        smsCode(step1, mobile);
        choose(step1.findViewById(R.id.tvChoiceCity), 0);
        choose(step1.findViewById(R.id.tvCompanyType), 1);
        type(step1, R.id.ed_company_name, "老品牌建材");
        type(step1, R.id.ed_service_telephone, "4008004321");
        TestSupport.click(step1.findViewById(R.id.imgRegister));
        TestSupport.click(step1.findViewById(R.id.tvRegister));
        // The full name sets the legacy step 2 apart from the RegisterBrandStep2NewActivity of
        // this package that b18 follows.
        brandDocuments(follow(app.vision.com.zbb.activity.register.RegisterBrandStep2Activity.class));
        assertEquals("老品牌建材", stored(mobile).getAsJsonObject("merchant").get("name").getAsString());
    }

    @Test
    public void b21BindingAnExistingMerchantNeedsItsPhonesCode() {
        String mobile = account("buyer", u -> { });
        Session.login(4, mobile, "123456");
        // The type extra is checked again in b26, where the landing page passes it on.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BindMercheantActivity.class).putExtra("type", 1);
        BindMercheantActivity bind = TestSupport.start(BindMercheantActivity.class, open);
        TestSupport.click(bind.findViewById(R.id.tvSumbit));
        assertEquals("请输入已有账户手机号", TestSupport.lastToast());
        // 13800000002 is the seeded brand whose merchant approvedBrand copies; binding makes the
        // buyer take it over, which the name check below confirms.
        type(bind, R.id.edRefereePhone, "13800000002");
        type(bind, R.id.edCode, Accounts.sentCode(bind.findViewById(R.id.tvGetCode), "13800000002"));
        TestSupport.click(bind.findViewById(R.id.tvSumbit));
        assertTrue(TestSupport.waitFor(() -> "账户绑定成功".equals(TestSupport.lastToast()), 5000));
        assertEquals("华美建材", stored(mobile).getAsJsonObject("merchant").get("name").getAsString());
    }

    @Test
    public void b24TheRolePickerLogsMerchantsStationsAndServiceProvidersIntoTheirHomes() {
        // The three arrays are read together by index: the tile, the seeded user to log in, and
        // the home that user must reach.
        int[] tiles = {R.id.rl_choice_for_purchase, R.id.rl_choice_for_city, R.id.rl_choice_for_service};
        String[] users = {"brand", "station", "service"};
        String[] homes = {"SupplierHomeActivity", "SupplierHomeActivity", "ServiceHomeActivity"};
        for (int i = 0; i < tiles.length; i++) {
            // A new picker is started for each role, since the previous one has moved on to the
            // login screen.
            ChoiceUserTypeActivity choice = TestSupport.start(ChoiceUserTypeActivity.class);
            TestSupport.click(choice.findViewById(tiles[i]));
            NewLoginActivity login = follow(NewLoginActivity.class);
            type(login, R.id.et_account, users[i]);
            type(login, R.id.et_account_login_pwd, "123456");
            TestSupport.click(login.findViewById(R.id.btn_login));
            // The user name is the assertion message, so a failure says which role went wrong.
            assertEquals(users[i], homes[i], next());
            assertTrue(SharedUtils.getBoolean("isLogin"));
        }
    }

    @Test
    public void b24ABuyerAccountIsNoBrandMerchant() {
        ChoiceUserTypeActivity choice = TestSupport.start(ChoiceUserTypeActivity.class);
        TestSupport.click(choice.findViewById(R.id.rl_choice_for_purchase));
        NewLoginActivity login = follow(NewLoginActivity.class);
        // The password is left empty at first to draw the password toast.
        type(login, R.id.et_account, "buyer");
        TestSupport.click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码！", TestSupport.lastToast());
        type(login, R.id.et_account_login_pwd, "123456");
        TestSupport.click(login.findViewById(R.id.btn_login));
        // buyer exists, but the purchase tile's login refuses it as unregistered, since it is no
        // brand merchant.
        assertTrue(TestSupport.waitFor(() -> "当前账号未注册".equals(TestSupport.lastToast()), 5000));
    }

    @Test
    public void b26TheLandingPageWantsTheAgreementAndOffersBinding() {
        Session.login(4);
        MerchantIndexActivity landing = TestSupport.start(MerchantIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantIndexActivity.class).putExtra("type", 1));
        // Submitting without ticking the agreement draws the consent toast.
        TestSupport.click(landing.findViewById(R.id.include_submit));
        assertEquals("请同意并勾选《入驻协议》", TestSupport.lastToast());
        TestSupport.click(landing.findViewById(R.id.tv_title_right));
        Intent bind = TestSupport.nextStarted(2000);
        assertEquals(BindMercheantActivity.class.getName(), bind.getComponent().getClassName());
        // The type extra given to the landing page must reach the bind screen; if it were dropped,
        // getIntExtra's default of 0 would fail this check.
        assertEquals(1, bind.getIntExtra("type", 0));
    }
}
