package app.vision.com.zbb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.constant.Constant;

/** Shared by the tests of the service market, house cases and VR, and supply and demand. */
public final class CompanyHomeSupport {
    private CompanyHomeSupport() {
    }

    /** Logs the seeded user of the role in (1 company, 2 brand, 4 buyer). */
    public static void login(int role) {
        TestSupport.backend();
        Session.login(role);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Logs the company user in and opens its home as the app does after login: it loads the base info (styles, house types) the lists read; IM login and xUtils as the launcher starts them. */
    public static HomeActivity home() {
        login(1);
        Constant.baseInfo = null;
        HomeActivity home = TestSupport.start(HomeActivity.class);
        if (!await(() -> Constant.baseInfo != null)) throw new AssertionError("no base info");
        String im = Session.user(1), password = app.vision.com.zbb.utils.CreateSignUtils.passWord(im);
        cn.jpush.im.android.api.JMessageClient.register(im, password, null); // as the launcher does at the start
        cn.jpush.im.android.api.JMessageClient.login(im, password, null);
        org.xutils.x.Ext.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    /** Runs the main looper with its clock moving on (so delayed work such as autoRefresh runs) until the condition holds, 8 s at most. */
    public static boolean await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + Long.getLong("companyHome.wait", 8000);
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // goes on waiting
            }
        }
    }

    /** Opens the screen with extras (name, value pairs) and waits until it shows the text. */
    public static <T extends Activity> T open(String text, Class<T> screen, Object... extras) {
        T a = MarketSupport.open(screen, extras);
        shows(a, text);
        return a;
    }

    /** Opens the screen with the intent the app sent and waits until it shows the text. */
    public static <T extends Activity> T open(String text, Class<T> screen, android.content.Intent intent) {
        T a = MarketSupport.open(screen, intent);
        shows(a, text);
        return a;
    }

    /** Waits until the screen shows the text; fails the test with what it shows otherwise. */
    public static void shows(Activity a, String text) {
        if (!await(() -> TestSupport.texts(a).contains(text))) {
            throw new AssertionError("not shown: " + text + "\n" + TestSupport.texts(a));
        }
    }

    /** The list row of the screen whose text holds the text (waits for it). */
    public static View row(Activity a, String text) {
        shows(a, text);
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the tab with the text in the tab row with the id. */
    public static void tab(Activity a, int id, String text) {
        android.support.design.widget.TabLayout tabs = a.findViewById(id);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    /** The rows of the list with the id. */
    public static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    /** Taps the view and waits until the next screen starts; returns its intent. */
    public static android.content.Intent opens(View v) {
        MarketSupport.tap(v);
        android.content.Intent next = TestSupport.nextStarted(3000);
        if (next == null) throw new AssertionError("nothing opened");
        return next;
    }

    /** A JSON record written leniently ({a:'x',b:1}). */
    public static com.google.gson.JsonObject json(String text) {
        return com.google.gson.JsonParser.parseString(text).getAsJsonObject();
    }

    /** Stores an activity (clearance) order of the company user from the brand user's merchant, in the status, naming the material; returns its id. */
    public static String order(int status, String name) {
        zbbserver.Store db = zbbserver.Store.get();
        String id = String.valueOf(db.newId());
        db.insert("purchaseOrders", json("{id:'" + id + "',orderNo:'SD" + id + "',orderStatus:" + status + ",payStatus:0,orderType:3,activityType:2,"
                + "userId:'1001',storeId:'3001',merchantId:'2001',merchantName:'华美建材',name:'" + name + "',count:'2',payMoney:90.0,imageUrl:''}"));
        return id;
    }

    /** The status the backend holds for the purchase order. */
    public static int status(String orderId) {
        return zbbserver.Store.get().byId("purchaseOrders", orderId).get("orderStatus").getAsInt();
    }

    /** The consultations the backend counted for the service merchant. */
    public static double consults(String merchantId) {
        com.google.gson.JsonObject m = zbbserver.Store.get().byId("serviceMerchants", merchantId);
        return m.has("consultNum") ? m.get("consultNum").getAsDouble() : 0;
    }
}
