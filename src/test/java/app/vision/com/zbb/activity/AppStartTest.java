/*
 * Tests the launcher screen on first and later launches against the backend that setUp starts: the
 * consent dialog, the splash image, optional and forced updates, resuming a saved session per
 * role, and a denied permission. Each test launches the screen and then reads which activity it
 * started next, reduced to a simple class name. The consent dialog is built on its own looper
 * thread, so those helpers poll with real sleeps instead of idling the main looper. Tests that
 * change backend records through Store put them back in a finally block, because later tests read
 * the same records.
 */
package app.vision.com.zbb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chiclam.android.util.UpdaterUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.utils.SharedPreferencesUtil;
import app.vision.com.zbb.utils.SharedUtils;
import zbbserver.Store;

/** The app starts (A1-A4, A9): the launcher comes up through the Application and shows its first screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Must run before any launch: it resets the static state the previous test left behind and
        // starts the backend that the screen's requests go to.
        TestSupport.backend();
    }

    private static NewAppStartActivity launch() {
        // Built as the launcher icon would start the screen, with ACTION_MAIN and
        // CATEGORY_LAUNCHER, rather than as a plain explicit intent.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), NewAppStartActivity.class);
        return Robolectric.buildActivity(NewAppStartActivity.class, main).setup().get();
    }

    /** A later launch: consent given before. */
    private NewAppStartActivity relaunch() {
        // A false "first_time" counts as consent already given; a1 shows that agreeing writes
        // exactly this value.
        SharedPreferencesUtil.putBoolean(app, "first_time", false);
        return launch();
    }

    private static String next() {
        Intent i = TestSupport.nextStarted(10000);
        // The greedy ".*\\." strips everything up to the last dot, so
        // "app.vision.com.zbb.activity.HomeBuyerActivity" becomes "HomeBuyerActivity". The result
        // is null when nothing starts within 10 s.
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /**
     * The consent dialog, built on its own looper thread one second after start. Robolectric's window shadows
     * are not thread-safe, so the main looper is left alone while that thread lays the dialog out.
     */
    static Dialog consentDialog(Dialog previous) throws InterruptedException {
        Dialog d = null;
        // Polls up to 100 times at 50 ms, about 5 s, for a showing dialog other than previous.
        // Passing the first dialog lets the decline test tell the second dialog apart from it.
        for (int i = 0; i < 100 && (d == null || d == previous || !d.isShowing()); i++) {
            Thread.sleep(50);
            d = ShadowDialog.getLatestDialog();
        }
        assertTrue(d != null && d != previous && d.isShowing());
        // that thread fills the dialog in after showing it: wait for its text and both buttons' clicks
        for (int i = 0; i < 100 && !(((TextView) d.findViewById(R.id.tv_hint)).length() > 0
                && d.findViewById(R.id.tv_ok).hasOnClickListeners() && d.findViewById(R.id.tv_cancel).hasOnClickListeners()); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        return d;
    }

    /** Clicks a view of the consent dialog on that dialog's own looper thread and lets that thread work. */
    static void clickOnItsThread(Dialog dialog, int id) throws InterruptedException {
        View v = dialog.findViewById(id);
        // Posting to the looper behind the view's handler runs the click on the dialog's thread.
        // The 500 ms sleep gives that thread time to act before the test checks the result.
        new Handler(v.getHandler().getLooper()).post(v::performClick);
        Thread.sleep(500);
    }

    @Test
    public void a1FirstLaunchShowsConsentAndAgreeingOpensGuestHome() throws Exception {
        launch();
        Dialog dialog = consentDialog(null);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString().contains("《隐私政策》"));
        clickOnItsThread(dialog, R.id.tv_ok);
        assertEquals("HomeBuyerActivity", next());
        // getBoolean falls back to true, so this passes only if agreeing actually wrote false.
        assertFalse(SharedPreferencesUtil.getBoolean(app, "first_time", true));
    }

    @Test
    public void a1DecliningTwiceQuitsAndAsksAgainNextTime() throws Exception {
        NewAppStartActivity start = launch();
        Dialog first = consentDialog(null);
        clickOnItsThread(first, R.id.tv_cancel);
        Dialog second = consentDialog(first);
        // The second dialog's cancel button carries the quit wording, which shows that the first
        // decline led to this harsher second prompt.
        assertEquals("不同意并退出应用", ((TextView) second.findViewById(R.id.tv_cancel)).getText().toString());
        clickOnItsThread(second, R.id.tv_cancel);
        // Waits up to 5 s for the screen to finish after the final decline. The flag still reading
        // true means consent is asked again on the next launch.
        for (int i = 0; i < 100 && !start.isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertTrue(start.isFinishing());
        assertTrue(SharedPreferencesUtil.getBoolean(app, "first_time", true));
    }

    @Test
    public void a2TheOperatorsSplashImageShowsFromTheNextLaunch() throws Exception {
        launch();
        clickOnItsThread(consentDialog(null), R.id.tv_ok);
        // The splash URL is first saved under "appStartSrc" during this launch; only the relaunch
        // is expected to show it in the logo view.
        assertTrue(TestSupport.waitFor(() -> app.getSharedPreferences("appStartPageLocal", 0).getString("appStartSrc", "")
                .endsWith("oss/startpage/start-1.png"), 5000));
        ImageView logo = relaunch().findViewById(R.id.logo);
        // Glide's few loading threads may still be busy with images of earlier tests in this JVM
        assertTrue(TestSupport.waitFor(() -> logo.getDrawable() != null, 30000));
    }

    @Test
    public void a3OptionalUpdateCanWaitAndForcedUpdateDownloadsThePackage() {
        // Changing this shared record changes the version that the backend reports to every later
        // launch in this JVM. The finally block restores ver 1.0.0 and isrequired 0.
        JsonObject version = Store.get().single("appVersion");
        try {
            version.addProperty("ver", "9.9.9");
            relaunch();
            TextView later = (TextView) waitForDialogView(R.id.tv_no_update, null);
            Dialog optional = ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, ((View) later.getParent()).getVisibility());
            TestSupport.click(later);
            assertEquals("HomeBuyerActivity", next());
            // Choosing "later" stores a positive timestamp. The test resets it to 0 before each
            // following relaunch because it expects the dialog to appear again.
            assertTrue(SharedUtils.getLong("updateHintTime") > 0);

            version.addProperty("isrequired", 1);
            SharedUtils.put("updateHintTime", 0L);
            relaunch();
            // Passing the optional dialog makes the wait skip it and wait for the new forced one.
            View must = waitForDialogView(R.id.tv_must_update, optional);
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.liean_2).getVisibility());
            TestSupport.click(must);
            assertEquals("HomeBuyerActivity", next());
            DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
            // The download id that UpdaterUtils stored locates the enqueued request in
            // Robolectric's DownloadManager, so the test can check that the package URL was
            // requested.
            DownloadManager.Request apk = shadowOf(dm).getRequest(UpdaterUtils.getLocalDownloadId(app));
            assertTrue(shadowOf(apk).getUri().toString().endsWith("oss/apk/jcd.apk"));

            // 1.1 is newer than the app's 1.0.0 though its digits run shorter
            version.addProperty("ver", "1.1");
            SharedUtils.put("updateHintTime", 0L);
            // The permissions are granted before AppStartActivity is built. The forced dialog is
            // then expected from that screen as well, told apart from the earlier one by passing
            // forced.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CALL_PHONE", "android.permission.CAMERA");
            Dialog forced = ShadowDialog.getLatestDialog();
            Robolectric.buildActivity(AppStartActivity.class).setup();
            waitForDialogView(R.id.tv_must_update, forced);
        } finally {
            version.addProperty("ver", "1.0.0");
            version.addProperty("isrequired", 0);
        }
    }

    private static View waitForDialogView(int id, Dialog previous) {
        View[] v = new View[1];
        // Waits up to 8 s for the latest dialog, other than previous, to contain the view. The
        // one-element array carries the found view out of the lambda.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && (v[0] = ShadowDialog.getLatestDialog().findViewById(id)) != null, 8000));
        return v[0];
    }

    @Test
    public void a4SavedSessionsResumeInTheHomeOfTheirRole() {
        // Parallel arrays: roles 2 and 3 share the supplier home, and 99 is expected to open the
        // service home.
        String[] homes = {"HomeActivity", "SupplierHomeActivity", "SupplierHomeActivity", "HomeBuyerActivity", "ServiceHomeActivity"};
        int[] roles = {1, 2, 3, 4, 99};
        for (int i = 0; i < roles.length; i++) {
            Session.login(roles[i]);
            relaunch();
            assertEquals("role " + roles[i], homes[i], next());
            // roles 1 and 4 open their home first and log in to IM after: let that finish before the next role
            TestSupport.idle(1000);
            // Clearing the queue keeps the next role's next() from returning this role's home.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
    }

    /** Without a network neither the version nor the profile can be fetched: the saved session still opens its home. */
    @Test
    public void a4ASavedSessionResumesWithoutANetwork() {
        Session.login(4);
        // A null active network makes the device look offline to the launcher.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        relaunch();
        assertEquals("HomeBuyerActivity", next());
    }

    @Test
    public void a4ASessionWithoutItsSavedProfileGoesToLogin() {
        Session.login(2);
        // Clearing the supplier profile store for a role-2 session must send the user to login and
        // clear the "isLogin" flag.
        app.getSharedPreferences("gysUserData", 0).edit().clear().commit();
        relaunch();
        assertEquals("NewLoginIndexActivity", next());
        assertFalse(SharedUtils.getBoolean("isLogin"));
    }

    @Test
    public void a4ABuyerSessionWithoutItsSavedProfileOpensLoginOnce() {
        Session.login(4);
        app.getSharedPreferences("userData", 0).edit().clear().commit();
        relaunch();
        assertEquals("NewLoginIndexActivity", next());
        // No second start within 2 s shows that login was opened only once.
        assertNull(TestSupport.nextStarted(2000));
    }

    @Test
    public void a9ADeniedPermissionOffersTheAppSettings() {
        NewAppStartActivity start = relaunch();
        // Consumes the home start, so the later nextStarted returns the settings intent.
        next();
        // Calls the callback directly with request code 1 and a denied camera permission; the
        // dialog's title is expected to name the camera.
        start.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.title_tv)).getText().toString().contains("照相机"));
        TestSupport.click(d.findViewById(R.id.ok_tv));
        Intent settings = TestSupport.nextStarted(2000);
        assertNotNull(settings);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
    }
}
