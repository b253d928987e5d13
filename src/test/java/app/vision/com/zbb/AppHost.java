/*
 * Runs the app in three steps: build and open a starting intent, then step the main looper for a
 * set wall-clock time while opening each activity the app starts, then print the texts of the last
 * screen and save a picture. The system properties app.login, app.screen, app.extras and
 * app.seconds steer these steps. roots() feeds both the text dump and the picture, so both reflect
 * the same list of visible windows.
 */
package app.vision.com.zbb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: boots the app's Application and the manifest's launcher (or the screen given by
 * -Dapp.screen=activity.Class with -Dapp.extras="key=text;key2=i:3;key3=b:true", after logging the seeded user
 * of -Dapp.login=role in) under Robolectric,
 * with the backend stand-in running, follows the screens the app opens, prints the one shown with
 * its visible texts and writes target/app-screen.png. Not a test (surefire's includes don't match
 * the name); run it with  mvn -q test-compile exec:exec@run-app  (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        System.out.println("[app] backend stand-in at " + TestSupport.backend());
        Application app = RuntimeEnvironment.getApplication();
        // An empty or absent app.login skips the login; otherwise the value must parse as an int,
        // or parseInt throws NumberFormatException and the run stops before any screen opens.
        if (!System.getProperty("app.login", "").isEmpty()) {
            Session.login(Integer.parseInt(System.getProperty("app.login")));
        }
        Intent intent = screenIntent(app, System.getProperty("app.screen", ""), System.getProperty("app.extras", ""));
        Activity shown = open(intent);
        // Deadline in wall-clock time: app.seconds defaults to 3, giving about 3000 ms, and
        // -Dapp.seconds=5 gives 5000 ms.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("app.seconds", 3);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // the clock moves on: delayed work (autoRefresh) runs
            Intent next;
            // Drains every start request queued since the last pass; each one with a component is
            // opened and becomes shown, so after the loop shown is the last one opened, and
            // intents without a component are dropped.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) shown = open(next);
            }
            // A real sleep paces the loop; the do-while runs at least one pass even if the
            // deadline has already passed.
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        System.out.println("[app] screen shown: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
        for (View root : roots()) dump(root, "");
        File png = new File("target/app-screen.png");
        save(png);
        System.out.println("[app] picture: " + png.getAbsolutePath());
    }

    /**
     * With no screen, the package manager's first launcher match for this package is used, and
     * ri.get(0) throws if none resolves. Otherwise the named class is used, and a leading dot gets
     * the package name in front, e.g. ".ui.Main" becomes package + ".ui.Main".
     */
    static Intent screenIntent(Application app, String screen, String extras) throws Exception {
        Intent intent;
        if (screen.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> ri = app.getPackageManager().queryIntentActivities(intent, 0);
            intent.setClassName(app, ri.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(app, screen.startsWith(".") ? app.getPackageName() + screen : screen);
        }
        // Extras split on ';' and each part on its first '=', so "k=a=b" gives key k and value
        // "a=b"; parts without '=' are skipped, including the single empty part of an empty
        // string. "n=i:3" puts int 3, "f=b:true" puts true (any text other than true gives false),
        // anything else is a String; keys are trimmed, values are not.
        for (String kv : extras.split(";")) {
            int eq = kv.indexOf('=');
            if (eq < 0) continue;
            String k = kv.substring(0, eq).trim(), v = kv.substring(eq + 1);
            if (v.startsWith("i:")) intent.putExtra(k, Integer.parseInt(v.substring(2)));
            else if (v.startsWith("b:")) intent.putExtra(k, Boolean.parseBoolean(v.substring(2)));
            else intent.putExtra(k, v);
        }
        return intent;
    }

    /**
     * Loads the intent's component class by name and drives it through the lifecycle to a visible
     * state with setup(), passing the intent so its extras reach the activity.
     */
    static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("[app] opening " + c.getName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Every window on screen (activities, dialogs, popups), bottom first. */
    @SuppressWarnings("unchecked")
    static List<View> roots() throws Exception {
        // Reads WindowManagerGlobal's private mViews list by reflection to get every window root
        // added through the window manager; this relies on that field existing under that name in
        // the Android framework in use.
        Field f = WindowManagerGlobal.class.getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> out = new ArrayList<>();
        for (View v : (List<View>) f.get(WindowManagerGlobal.getInstance())) {
            // Only visible, attached roots are kept, so dismissed or hidden windows stay out of
            // both the dump and the picture.
            if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) out.add(v);
        }
        return out;
    }

    /**
     * Depth-first walk with two more spaces of indent per level; a hidden view returns at once, so
     * its whole subtree is skipped, and only TextViews, Buttons and EditTexts included, with
     * non-empty text are printed.
     */
    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("[app] " + indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    static void save(File png) throws Exception {
        List<View> roots = roots();
        // The canvas takes the largest width and height over all roots, starting from 1 so an
        // empty window list still yields a 1x1 bitmap, since createBitmap rejects a zero size.
        int w = 1, h = 1;
        for (View r : roots) { w = Math.max(w, r.getWidth()); h = Math.max(h, r.getHeight()); }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (View r : roots) {
            int[] at = new int[2];
            r.getLocationOnScreen(at);
            canvas.save();
            // A root smaller than the canvas is centred: a 600-wide dialog on a 1080-wide canvas
            // shifts right by (1080 - 600) / 2 = 240.
            canvas.translate(r.getWidth() < w ? (w - r.getWidth()) / 2f : 0, r.getHeight() < h ? (h - r.getHeight()) / 2f : 0);
            // A root shorter than the canvas first gets a translucent black wash over everything
            // already drawn, dimming the windows beneath it before it is drawn on top.
            if (r.getHeight() < h) canvas.drawColor(0x66000000);
            r.draw(canvas);
            canvas.restore();
        }
        // Creates target/ if it is missing; the stream then overwrites any earlier picture at the
        // same path.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
