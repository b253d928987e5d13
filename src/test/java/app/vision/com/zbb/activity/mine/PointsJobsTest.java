/*
 * These tests open the points exchange, points history and points withdrawal screens directly.
 * points writes a balance onto the buyer's worker object in the Store and then logs in, so the
 * session starts with that balance. The tests then check form validation toasts and the balance
 * left in the Store and in Constant.accountResult. The withdrawal test reads the SMS code the
 * backend sent and first enters a wrong code that is sure to differ from it.
 */
package app.vision.com.zbb.activity.mine;

import static app.vision.com.zbb.TestSupport.*;
import static app.vision.com.zbb.activity.mine.MineSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.vision.com.zbb.R;
import app.vision.com.zbb.constant.Constant;
import zbbserver.Store;
import zbbserver.ZbbServer;

/** H9-H11: the legacy points screens (opened from the start command: nothing in the app reaches them). */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    /** Gives the buyer points in the backend and logs in (the session carries them). */
    static JsonObject points(int n) {
        // The Store is changed before login, so the account loaded at login carries the new
        // balance. Calling login first would load the old value.
        JsonObject w = Store.get().byId("users", "1004").getAsJsonObject("worker");
        w.addProperty("integration", n);
        login(4);
        return w;
    }

    @Test
    public void h10_h9_exchangePointsForGoodsThenSeeTheHistory() {
        JsonObject w = points(500);
        // The screen is started with goodId g1 and a price of 120 points.
        Activity a = start(IntegralExChangeAct.class, intent(IntegralExChangeAct.class, "goodId", "g1", "money", "120"));
        tap(a, "确认兑换");
        assertEquals("收货人不能为空", lastToast());
        type(a, R.id.edContact, "王买家");
        type(a, R.id.edPhone, "13800000004");
        tap(a, "选择城市");
        // Confirming the picker's preselection fills the city label, which is no longer the
        // placeholder.
        tap(a, "确定");
        assertNotEquals("请填写省市区", ((TextView) a.findViewById(R.id.tvCity)).getText().toString());
        type(a, R.id.edDetailsAddress, "幸福路2号");
        tap(a, "确认兑换");
        // the account is fetched again and the screen closes
        assertTrue(waitFor(a::isFinishing, 8000));
        // 500 - 120 = 380, both in the Store and in the account fetched again after the exchange.
        assertEquals(380, w.get("integration").getAsInt());
        assertEquals(380, Constant.accountResult.getData().getWorker().getIntegration());

        Activity d = start(IntegralDetailsAct.class);
        assertTrue(waitFor(() -> texts(d).contains("积分兑换商品"), 5000));
        assertTrue(texts(d).contains("-120"));
    }

    /** H10: an exchange needs a region picked; the picker's Beijing preselection is not sent unasked. */
    @Test
    public void h10_anExchangeWithoutARegionAsksForOne() {
        JsonObject w = points(500);
        Activity a = start(IntegralExChangeAct.class, intent(IntegralExChangeAct.class, "goodId", "g1", "money", "120"));
        type(a, R.id.edContact, "王买家");
        type(a, R.id.edPhone, "13800000004");
        type(a, R.id.edDetailsAddress, "幸福路2号");
        tap(a, "确认兑换");
        assertEquals("请选择省市区", lastToast());
        assertFalse(a.isFinishing());
        // A rejected exchange must leave all 500 points in place.
        assertEquals(500, w.get("integration").getAsInt());
    }

    @Test
    public void h11_withdrawPointsWithTheSmsCode() {
        JsonObject w = points(300);
        Activity a = start(IntegralWithDrawalAct.class);
        assertTrue(texts(a).contains("可用积分：300分"));
        type(a, R.id.edInterials, "50");
        tap(a, "确认提现");
        assertEquals("请填写支付宝账号", lastToast());
        type(a, R.id.tvApiAccount, "13800000004");
        tap(a, "确认提现");
        // 50 is below the minimum of 100 points.
        assertEquals("提现积分不能小于100", lastToast());
        tap(a, "全部提现");
        assertEquals("300", ((TextView) a.findViewById(R.id.edInterials)).getText().toString());
        tap(a, "确认提现");

        android.content.Intent code = nextStarted(5000);
        assertEquals(IntegralWithDrawalCodeAct.class.getName(), code.getComponent().getClassName());
        Activity c = start(IntegralWithDrawalCodeAct.class, code);
        assertTrue(waitFor(() -> "发送成功，请查收".equals(lastToast()), 5000));
        assertFalse(c.findViewById(R.id.tvGetCode).isClickable()); // no second code while the first one counts down
        type(c, R.id.edCode, "12");
        tap(c, "确认提现");
        assertEquals("请输入四位数验证码", lastToast());
        String sent = ZbbServer.smsCode("13800000004");
        // The wrong code differs from the sent code in its first digit: "0000" if the sent code
        // starts with 9, "9999" otherwise.
        type(c, R.id.edCode, sent.startsWith("9") ? "0000" : "9999");
        tap(c, "确认提现");
        assertTrue(waitFor(() -> "验证码错误".equals(lastToast()), 5000));
        assertFalse(c.isFinishing());
        type(c, R.id.edCode, sent);
        tap(c, "确认提现");
        assertTrue(waitFor(() -> "提现成功".equals(lastToast()), 5000));
        assertTrue(waitFor(c::isFinishing, 5000));
        // The full 300 was withdrawn, so nothing is left.
        assertEquals(0, w.get("integration").getAsInt());
    }

    @Test
    public void h11_theAmountKeepsTheFractionOfAYuan() {
        points(300);
        Activity a = start(IntegralWithDrawalAct.class);
        type(a, R.id.edInterials, "150");
        // 150 points give 1.50 yuan (100 points per yuan), shown with two decimals.
        assertEquals("提现金额：1.50元", ((TextView) a.findViewById(R.id.tvCanWithDrawMoney)).getText().toString());
    }
}
