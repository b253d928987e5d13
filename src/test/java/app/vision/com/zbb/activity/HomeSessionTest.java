/*
 * Exercises the session handling around the home screens under Robolectric. It covers a guest sent
 * to login from the cart, JPush notifications counted in a "badgeCount" preferences file and
 * opened to their screens, a forced logout posted on the JPush IM EventBus, and a double back
 * press that exits. Each test first sets up the backend and binds SharedUtils to the "loginType"
 * preferences. The next() helper reduces the next started screen to its simple class name.
 */
package app.vision.com.zbb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.SharedUtils;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import jpush.MyReceiver;

/** A5-A8: guests sent to login, push notifications, logged out elsewhere, double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeSessionTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Called for its setup; the returned address is not needed here.
        TestSupport.backend();
        // Binds SharedUtils to the "loginType" preferences before any test writes isLogin through
        // it.
        SharedUtils.init(app, "loginType");
    }

    /**
     * Waits up to 5000 ms and returns null if nothing started. Otherwise the greedy pattern strips
     * everything up to the last dot, e.g. "a.b.NewLoginActivity" gives "NewLoginActivity".
     */
    private static String next() {
        Intent i = TestSupport.nextStarted(5000);
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void a5AGuestOpeningTheCartIsAskedToLogIn() {
        SharedUtils.put("isLogin", false);
        HomeBuyerActivity home = TestSupport.start(HomeBuyerActivity.class);
        // Gives the home screen 500 ms to finish loading before the cart tab is tapped.
        TestSupport.idle(500);
        TestSupport.click(home.findViewById(R.id.bottom_Car_rb));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        TestSupport.click(ask.findViewById(R.id.tv_goto_login));
        assertEquals("NewLoginIndexActivity", next());
    }

    @Test
    public void a5AGuestWhoLogsInElsewhereOpensTheCartOnReturn() {
        SharedUtils.put("isLogin", false);
        // A controller is kept so the lifecycle can be driven by hand: the login happens while the
        // home is paused, and resume must pick it up so that the cart opens without the login
        // prompt.
        ActivityController<HomeBuyerActivity> home = Robolectric.buildActivity(HomeBuyerActivity.class).setup();
        home.pause();
        Session.login(4);
        home.resume();
        TestSupport.click(home.get().findViewById(R.id.bottom_Car_rb));
        assertTrue(((RadioButton) home.get().findViewById(R.id.bottom_Car_rb)).isChecked());
    }

    @Test
    public void a6PushNotificationsCountOnTheBadgeAndOpenTheirScreen() {
        Session.login(4);
        ActivityController<HomeBuyerActivity> home = Robolectric.buildActivity(HomeBuyerActivity.class).setup();
        home.pause();
        MyReceiver receiver = new MyReceiver();
        // Two received notifications with different ids must leave badgeCount at 2.
        receiver.onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        receiver.onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 8));
        assertEquals(2, app.getSharedPreferences("badgeCount", 0).getInt("badgeCount", 0));
        receiver.onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7).putExtra("cn.jpush.android.EXTRA", "{\"messageType\":\"待办\"}"));
        Intent todo = TestSupport.nextStarted(2000);
        assertEquals(HomeBuyerActivity.class.getName(), todo.getComponent().getClassName());
        assertTrue(todo.getBooleanExtra("isBackground", false));
        receiver.onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 8).putExtra("cn.jpush.android.EXTRA", "{\"messageType\":\"通知\"}"));
        assertEquals("SystemNotifyAct", next());
        // The default here is -1, so a missing key fails the check; opening the notifications must
        // store 0.
        assertEquals(0, app.getSharedPreferences("badgeCount", 0).getInt("badgeCount", -1));
    }

    @Test
    public void a7LoggedOutElsewhereOffersToLogInAgain() {
        Session.login(4);
        HomeBuyerActivity home = TestSupport.start(HomeBuyerActivity.class);
        // The forced logout arrives on the JPush IM EventBus, and the idle lets the home's handler
        // show the offline dialog.
        cn.jpush.im.android.eventbus.EventBus.getDefault().post(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout, null));
        TestSupport.idle(300);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(offline.getWindow().getDecorView()).contains("下线通知"));
        TestSupport.click(offline.findViewById(R.id.tv_tip_right));
        assertEquals("NewLoginIndexActivity", next());
        assertFalse(SharedUtils.getBoolean("isLogin"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void a7TheCompanyHomeLogsInAgainByRoleOrAfterAPasswordChange() {
        Session.login(1);
        TestSupport.start(HomeActivity.class);
        // After a password change the company home goes straight to the login index screen, with
        // no dialog to confirm.
        cn.jpush.im.android.eventbus.EventBus.getDefault().post(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_password_change, null));
        TestSupport.idle(300);
        assertEquals("NewLoginIndexActivity", next());
        TestSupport.start(HomeActivity.class);
        cn.jpush.im.android.eventbus.EventBus.getDefault().post(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout, null));
        TestSupport.idle(300);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_right));
        // A plain logout on the company home asks first, and its right button opens
        // NewLoginActivity, not the NewLoginIndexActivity the buyer home opens.
        assertEquals("NewLoginActivity", next());
    }

    @Test
    public void a8BackTwiceExitsTheApp() {
        // Sets loginType directly, with no backend login, because only the key handling is
        // checked.
        Constant.loginType = 4;
        HomeBuyerActivity home = TestSupport.start(HomeBuyerActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown is called directly with the same event both times; the first press only shows
        // the toast, and the second finishes the home.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序...", TestSupport.lastToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
