package app.vision.com.zbb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.v4.content.FileProvider;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.vision.com.zbb.utils.SpUtils;
import zbbserver.ZbbServer;

/** Shared by the tests: the backend stand-in, the main looper, screens and what they show. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the backend stand-in once (CommonUrl reads its root) and re-enables ButterKnife's clicks. Lists the
     * app's own process as running and names its native library folder, as a device does (the launcher starts its SDKs only in the main process).
     * Robolectric keeps static fields across tests: SpUtils would keep the previous test's application, and
     * FileProvider's cached roots the previous test's temporary directories.
     */
    public static String backend() {
        // answers an earlier test still waits for, and frames of its windows, end here and not in this test
        try {
            for (long end = System.currentTimeMillis() + 3000; ZbbServer.busy() && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        for (int i = 0; i < 10; i++) {
            try {
                Choreographer.getInstance().postFrameCallback(frame -> { });
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                break;
            } catch (RuntimeException leftover) {
                // a window of an earlier test whose looper state is gone
            }
        }
        ButterKnifeReset.reset();
        try {
            Field spUtils = SpUtils.class.getDeclaredField("instance");
            spUtils.setAccessible(true);
            spUtils.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        // a device names the app's native library folder (Fresco, started by the launcher, reads it)
        app.getApplicationInfo().nativeLibraryDir = app.getApplicationInfo().dataDir;
        ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(self));
        return ZbbServer.start();
    }

    /** Runs the main looper until the condition holds or ms pass; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (IllegalStateException e) {
                // a traversal an earlier test's window scheduled before Robolectric reset the queue
                if (!String.valueOf(e.getMessage()).contains("barrier token")) throw e;
            }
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

    /** Runs the main looper for ms of real time (network answers, posted work). */
    public static void idle(long ms) {
        waitFor(() -> false, ms);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The next activity the app started (waits for it up to ms), or null. */
    public static Intent nextStarted(long ms) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = shadowOf(app).getNextStartedActivity()) != null, ms);
        return got[0];
    }

    /** Clicks the view and lets the click's work run (ButterKnife re-enables clicks through the looper). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ButterKnifeReset.reset();
    }

    /** All visible texts under the view, one per line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
