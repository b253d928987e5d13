package app.vision.com.zbb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ListView;

import com.yancy.gallerypick.activity.GalleryPickActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.xutils.x;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.vision.com.zbb.R;

import zbbserver.ZbbServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests of the buyer's services (credit review, subsidy, rights protection, hosting). */
public final class BuyerServicesSupport {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));

    private BuyerServicesSupport() {
    }

    /** Logs a new buyer (role 4) in through the app; returns the user id. */
    public static String newBuyer() {
        TestSupport.backend();
        String mobile = String.format("1370%07d", NEXT.incrementAndGet() % 10000000);
        String id = ZbbServer.newUser(mobile);
        Session.login(4, mobile, Session.PASSWORD);
        return id;
    }

    public static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Clicks the view with this id in the activity. */
    public static void click(Activity a, int id) {
        TestSupport.click(a.findViewById(id));
    }

    /** Texts of the dialog shown last, or "" when none. */
    public static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : TestSupport.texts(d.getWindow().getDecorView());
    }

    /** Waits up to 10 s until the activity shows the text. */
    public static boolean shows(Activity a, String text) {
        return await(() -> TestSupport.texts(a).contains(text), 10000);
    }

    public static View byText(View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = byText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Picks a picture for the image view with this id as a user does: the view, "相册" in the
     * app's chooser, the first picture in the gallery; then waits (up to 10 s) until done holds.
     */
    public static boolean pickImage(Activity a, int viewId, BooleanSupplier done) throws Exception {
        return pickImage(a.findViewById(viewId), done);
    }

    /** pickImage for a view found otherwise (a grid's add tile). */
    public static boolean pickImage(View view, BooleanSupplier done) throws Exception {
        x.Ext.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File png = new File(dir, "upload.png");
        if (!png.isFile()) {
            dir.mkdirs();
            Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(0xff3366cc);
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        TestSupport.click(view);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPicture));
        Intent gallery = TestSupport.nextStarted(3000);
        GalleryPickActivity g = Robolectric.buildActivity(GalleryPickActivity.class, gallery).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return await(done, 10000);
    }

    /**
     * Like TestSupport.waitFor, but the main looper's clock moves on too (50 ms a round), so
     * delayed work runs (SmartRefreshLayout's autoRefresh, animations); an interrupt of the test
     * thread (the xUtils upload gives one) doesn't end the wait.
     */
    public static boolean await(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // goes on waiting
            }
        }
    }

    /** A view of the interface that keeps the first argument of its first call whose name starts with prefix. */
    public static <V> V catching(Class<V> type, String prefix, Object[] got) {
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(BuyerServicesSupport.class.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getName().startsWith(prefix) && got[0] == null) {
                got[0] = args[0];
            }
            return m.getReturnType() == boolean.class ? false : null;
        }));
    }

    /**
     * A paid purchase order of the logged-in buyer with ten tiles of a subsidised product (placed
     * through the app's PurchaseOrderPresenter, paid through the stand-in's hook); returns its id.
     */
    public static String paidSubsidyOrder() {
        Object[] got = new Object[1];
        app.vision.com.zbb.presenter.PurchaseOrderPresenter p = new app.vision.com.zbb.presenter.PurchaseOrderPresenter(RuntimeEnvironment.getApplication());
        app.vision.com.zbb.view.IPurcahseOrderView v = catching(app.vision.com.zbb.view.IPurcahseOrderView.class, "commitOrder", got);
        p.attachView(v);
        p.commitOrder(null, "", "", "[{\"merchantId\":\"2001\",\"datas\":[{\"skuId\":\"5001\",\"count\":10}]}]");
        await(() -> got[0] != null, 10000);
        java.lang.ref.Reference.reachabilityFence(v);
        String id = ((app.vision.com.zbb.bean.PaySuccessInfo) got[0]).getData().get(0);
        ZbbServer.markPaid(id);
        return id;
    }

    /** Picks the row at position in the bottom list dialog shown last (bottom_dialog_custom). */
    public static void choose(int position) {
        android.support.v7.widget.RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_item);
        await(() -> rows.getChildCount() > position, 3000);
        TestSupport.click(rows.getChildAt(position));
    }

    /** Types the text into the field with this id. */
    public static void type(Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }

    /** The next activity the app started, waiting up to ms with the clock moving; or null. */
    public static Intent next(long ms) {
        Intent[] got = new Intent[1];
        await(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, ms);
        return got[0];
    }

    /** Waits until the progress dialog shown last has been dismissed. */
    public static BooleanSupplier uploaded() {
        return () -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog && !ShadowDialog.getLatestDialog().isShowing();
    }
}
