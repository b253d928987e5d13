package app.vision.com.zbb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.GotoLoginUtil;
import app.vision.com.zbb.utils.SharedUtils;

/** Shared by the tests of the market area: a guest session, screens with extras, finding and tapping what shows. */
public final class MarketSupport {
    private MarketSupport() {
    }

    /** The backend stand-in, and a guest: what the launcher leaves when nobody is logged in. */
    public static void guest() {
        TestSupport.backend();
        SharedUtils.init(RuntimeEnvironment.getApplication(), "loginType");
        SharedUtils.put("isLogin", false);
        Constant.key = "";
        Constant.userId = "";
        Constant.loginType = 4;
        GotoLoginUtil.resetDialg();
    }

    /** Runs the main looper with its clock moving as real time does (delays, animations) until the condition holds or ms pass. */
    public static boolean waitFor(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets ms of time pass on the main looper. */
    public static void settle(long ms) {
        waitFor(() -> false, ms);
    }

    /** Starts the screen with extras given as name, value pairs and lets its first answers arrive. */
    public static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            String k = (String) extras[i];
            Object v = extras[i + 1];
            if (v instanceof String) intent.putExtra(k, (String) v);
            else if (v instanceof Integer) intent.putExtra(k, (Integer) v);
            else if (v instanceof Boolean) intent.putExtra(k, (Boolean) v);
            else if (v instanceof Bundle) intent.putExtra(k, (Bundle) v);
            else intent.putExtra(k, (Serializable) v);
        }
        return open(screen, intent);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T a = TestSupport.start(screen, intent);
        settle(500);
        return a;
    }

    /** Opens the screen the app started last (waits for it), as the app asked. */
    public static Activity follow() {
        Intent next = next();
        if (next == null) throw new AssertionError("no screen was opened");
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> c = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return open(c, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the app started (waits for it), or null. */
    public static Intent next() {
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 3000);
        return got[0];
    }

    /** Every window shown (activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Field f = WindowManagerGlobal.class.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : (List<View>) f.get(WindowManagerGlobal.getInstance())) {
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) out.add(v);
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of every window shown. */
    public static String shown() {
        StringBuilder sb = new StringBuilder();
        for (View w : windows()) sb.append(TestSupport.texts(w));
        return sb.toString();
    }

    /** Waits until the windows show the text. */
    public static boolean shows(String text) {
        return waitFor(() -> shown().contains(text), 5000);
    }

    /** Waits until the screen shows the text. */
    public static boolean shows(Activity a, String text) {
        return waitFor(() -> TestSupport.texts(a).contains(text), 5000);
    }

    /** Whether the first text shows above (or before) the second on the screen. */
    public static boolean before(Activity a, String first, String second) {
        String t = TestSupport.texts(a);
        return t.contains(first) && t.contains(second) && t.indexOf(first) < t.indexOf(second);
    }

    /** The shown text view holding exactly the text (the last window first), or null. */
    public static TextView text(String text) {
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            TextView t = find(ws.get(i), text);
            if (t != null) return t;
        }
        return null;
    }

    private static TextView find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Shares through the share board to the platform and confirms it in the platform's dialog. */
    public static void shareVia(String platform) {
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = board.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (platform.equals(items.getItemAtPosition(i).toString())) {
                items.performItemClick(items.getChildAt(i), i, i);
            }
        }
        settle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
    }

    /** The list row (or the view itself outside lists) that shows the text. */
    public static View row(String text) {
        waitFor(() -> text(text) != null, 5000);
        View v = text(text);
        if (v == null) throw new AssertionError("not shown: " + text + "\n" + shown());
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.getParent() instanceof RecyclerView ? v : text(text);
    }

    /** Taps the shown text (waits for it). */
    public static void tap(String text) {
        waitFor(() -> text(text) != null, 5000);
        TextView t = text(text);
        if (t == null) throw new AssertionError("not shown: " + text + "\n" + shown());
        tap(t);
    }

    /** Taps the view as a finger does: its own or a parent's click, else a touch on the list row it sits in. */
    public static void tap(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.hasOnClickListeners()) {
                TestSupport.click(p);
                return;
            }
            if (p.getParent() instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) p.getParent();
                float x = p.getLeft() + p.getWidth() / 2f, y = p.getTop() + p.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
                MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
                rv.dispatchTouchEvent(down);
                rv.dispatchTouchEvent(up);
                shadowOf(Looper.getMainLooper()).idle();
                ButterKnifeReset.reset();
                return;
            }
        }
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) {
                TestSupport.click(p);
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + v);
    }
}
