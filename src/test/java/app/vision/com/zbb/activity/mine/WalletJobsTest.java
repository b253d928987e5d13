/*
 * Tests the company user's wallet screens against the Store. wallet replaces that user's wallet
 * and deletes its payout accounts, so each test starts from known amounts and no binding. The
 * tests drive the withdrawal form through its amount rules, check the record and income lists, and
 * check the Alipay binding path. For the binding path, the package manager is first left without
 * Alipay and then given a resolve entry for it.
 */
package app.vision.com.zbb.activity.mine;

import static app.vision.com.zbb.TestSupport.*;
import static app.vision.com.zbb.activity.mine.MineSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.vision.com.zbb.R;
import zbbserver.Store;

/** H1-H5: the wallet, withdrawals, income and the payout account (the company user's). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /** Sets the company user's wallet in the backend and drops its payout accounts. */
    static JsonObject wallet(double balance, double total) {
        // withdrawAmount is total minus balance, so wallet(88.5, 120) shows 31.5 as already
        // withdrawn.
        JsonObject u = Store.get().byId("users", "1001"), w = new JsonObject();
        w.addProperty("accountAmount", balance);
        w.addProperty("accountTotalAmount", total);
        w.addProperty("withdrawAmount", total - balance);
        u.add("wallet", w);
        Store.get().table("bindAccounts").removeIf(b -> b.get("userId").getAsString().equals("1001"));
        return u;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void h1_walletShowsBalanceAndOpensItsPages() {
        login(1);
        // The wallet is set after login, and the wallet screen fetches it when it starts.
        wallet(88.5, 120);
        Activity a = start(MyWalletActivity.class);
        assertTrue(waitFor(() -> texts(a).contains("¥88.5"), 5000));
        assertTrue(texts(a).contains("总收益：¥120.0"));
        assertTrue(texts(a).contains("已提现：¥31.5"));
        // Each pair is the label to tap, then the screen it must open.
        String[][] pages = {{"提现", "WithDrawalActivity"}, {"提现记录", "WithdrawalRecordActivity"},
                {"收益明细", "IncomedetailsListActivity"}, {"分享", "ShareActivity"}};
        for (String[] p : pages) {
            tap(a, p[0]);
            assertEquals(p[1], nextStarted(1000).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }

    @Test
    public void h2_h3_withdrawToBoundAlipayThenSeeTheRecord() {
        login(1);
        wallet(50, 50);
        // A type "2" binding is shown as the Alipay account with its bound name.
        Store.get().insert("bindAccounts", json("userId", "1001", "type", "2", "bindUserName", "赵工长的支付宝"));
        Activity a = start(WithDrawalActivity.class);
        assertTrue(waitFor(() -> text(a, R.id.tv_account).equals("赵工长的支付宝") && text(a, R.id.tv_accountTotalAmount).equals("¥50.0"), 5000));
        // With no amount entered, the submit button stays disabled.
        assertFalse(a.findViewById(R.id.tvSumbit).isEnabled());
        type(a, R.id.et_withdrawAmount, "0.05");
        tap(a, "提交");
        // 0.05 is below the 0.1 minimum.
        assertEquals("提现金额不能小于0.1元", lastToast());
        type(a, R.id.et_withdrawAmount, "50.01");
        tap(a, "提交");
        // 50.01 is more than the 50 available.
        assertEquals("超出本次可提现金额", lastToast());
        type(a, R.id.et_withdrawAmount, "20");
        tap(a, "提交");
        assertTrue(waitFor(() -> "提现成功".equals(lastToast()), 5000));
        // 50 - 20 = 30, shown once the wallet reloads.
        assertTrue(waitFor(() -> text(a, R.id.tv_accountTotalAmount).equals("¥30.0"), 5000));

        tap(a, "提现记录");
        Activity r = start(WithdrawalRecordActivity.class, nextStarted(1000));
        assertTrue(waitFor(() -> texts(r).contains("-20.0"), 5000));
        assertTrue(texts(r).contains("提现到：支付宝"));
        assertTrue(texts(r).contains("提现中"));
    }

    @Test
    public void h4_incomeDetailsListTheUsersIncome() {
        login(1);
        // Status "1" must appear as 未结算, and estimatedIncome as 预计收益.
        Store.get().insert("incomes", json("userId", "1001", "type", "1", "content", "邀请13800000009", "status", "1",
                "estimatedIncome", "12.80", "createTime", "2024-03-01 10:00:00"));
        Activity a = start(IncomedetailsListActivity.class);
        assertTrue(waitFor(() -> texts(a).contains("邀请13800000009"), 5000));
        assertTrue(texts(a).contains("预计收益"));
        assertTrue(texts(a).contains("12.80"));
        assertTrue(texts(a).contains("未结算"));
    }

    @Test
    public void h5_bindAlipayGoesThroughAlipay() {
        login(1);
        wallet(0, 0);
        Activity a = start(AuthAccountInfoActivity.class);
        assertFalse(a.findViewById(R.id.tv_auth_wechat).isEnabled());
        tap(a, "去认证");
        // With no app resolving the alipays scheme, binding stops at the install prompt.
        assertEquals("请安装支付宝客户端", lastToast());

        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayLauncher";
        // Registering an activity for the alipays URI makes Alipay appear installed.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        tap(a, "去认证");
        // the Alipay SDK can't authorise here: it answers 4000 and nothing is bound
        assertTrue(waitFor(() -> "系统异常".equals(lastToast()), 10000));
        assertEquals("去认证", text(a, R.id.tv_auth_alipay));
        // The failed authorisation must leave no binding for the user.
        assertNull(Store.get().find("bindAccounts", "userId", "1001"));
    }

    @Test
    public void rules_withdrawalNeedsAnAccountAndAPositiveAmount() {
        login(1);
        wallet(10, 10);
        Activity a = start(WithDrawalActivity.class);
        // Without a bound account, the screen offers a bind dialog once it has loaded.
        assertTrue(waitFor(() -> texts(dialog().getWindow().getDecorView()).contains("去绑定"), 5000));
        type(a, R.id.et_withdrawAmount, "0");
        // An amount of 0 keeps submit disabled, and 5 enables it.
        assertFalse(a.findViewById(R.id.tvSumbit).isEnabled());
        type(a, R.id.et_withdrawAmount, "5");
        assertTrue(a.findViewById(R.id.tvSumbit).isEnabled());
        tap(a, "去绑定");
        assertEquals("AuthAccountInfoActivity", nextStarted(1000).getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    /**
     * Builds a JsonObject from alternating keys and string values. An odd count throws at i + 1.
     */
    static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
