package supplier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.bean.PaySuccessInfo;
import app.vision.com.zbb.presenter.PurchaseOrderPresenter;
import app.vision.com.zbb.view.IPurcahseOrderView;
import supplier.activity.NodesPicUploadActivity;

/** Shared by the supplier, substation and service-provider tests. */
public final class SupplierSupport {
    private SupplierSupport() {
    }

    /** Lets the main looper's clock run ms ahead (the homes ask for the user info 1 s after they open). */
    static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (up to 8 s) until the condition holds, letting posted and delayed main-looper work run. */
    static boolean until(java.util.function.BooleanSupplier condition) {
        return TestSupport.waitFor(() -> {
            advance(100);
            return condition.getAsBoolean();
        }, 8000);
    }

    /** Logs the role's seeded user in and starts the launcher, which resumes the saved session (A4) into its home. */
    static FragmentActivity home(int role) {
        Intent next = launch(role);
        Class<? extends FragmentActivity> c = role == 99 ? ServiceHomeActivity.class : SupplierHomeActivity.class;
        if (next == null || !c.getName().equals(next.getComponent().getClassName())) throw new AssertionError("launcher opened " + next);
        return TestSupport.start(c, next);
    }

    /** The screen the launcher opens for the role's saved session (it also logs the user in to the chat). */
    static Intent launch(int role) {
        Session.login(role);
        android.app.Application application = RuntimeEnvironment.getApplication();
        application.getSharedPreferences("config", 0).edit().putBoolean("first_time", false).commit(); // consent given earlier
        application.onCreate(); // the process starts again
        app.vision.com.zbb.utils.SharedUtils.put("updateHintTime", System.currentTimeMillis()); // version checked today
        shadowOf(application).clearNextStartedActivities();
        TestSupport.start(app.vision.com.zbb.activity.NewAppStartActivity.class);
        return TestSupport.nextStarted(10000);
    }

    /** Opens the order's details screen (as its lists and to-dos do) once the order has loaded (its number shows). */
    static <T extends Activity> T details(Class<T> c, String orderId) {
        T a = TestSupport.start(c, new Intent().putExtra("orderId", orderId));
        if (!until(() -> ("\n" + TestSupport.texts(a)).contains("\nPO"))) throw new AssertionError("order " + orderId + " not shown");
        return a;
    }

    /** The buyer places a purchase order of count of the SKU through the app's checkout presenter; returns its id. */
    static String order(String merchantId, String skuId, int count) {
        Session.login(4);
        Object[] got = new Object[1];
        PurchaseOrderPresenter presenter = new PurchaseOrderPresenter(RuntimeEnvironment.getApplication());
        IPurcahseOrderView view = (IPurcahseOrderView) Proxy.newProxyInstance(IPurcahseOrderView.class.getClassLoader(),
                new Class<?>[]{IPurcahseOrderView.class}, (p, m, args) -> {
                    if (m.getName().startsWith("commitOrder")) got[0] = args[0];
                    return m.getReturnType() == boolean.class ? false : null;
                });
        presenter.attachView(view);
        presenter.commitOrder("", "", "", "[{\"merchantId\":\"" + merchantId + "\",\"bigRemarks\":\"\",\"datas\":[{\"skuId\":\""
                + skuId + "\",\"count\":" + count + "}]}]");
        TestSupport.waitFor(() -> got[0] != null, 10000);
        Reference.reachabilityFence(view);
        if (!(got[0] instanceof PaySuccessInfo)) throw new AssertionError("order refused: " + got[0]);
        return ((PaySuccessInfo) got[0]).getData().get(0);
    }

    /** The fragment of the given class shown in the activity (searching child fragments too). */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        return find(a.getSupportFragmentManager().getFragments(), c);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> list, Class<T> c) {
        for (Fragment f : list) {
            if (c.isInstance(f)) return c.cast(f);
            T in = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), c) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** Row i of the list, once it shows (waits for the network answer). */
    static View row(RecyclerView list, int i) {
        TestSupport.waitFor(() -> {
            advance(100);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return list.getChildCount() > i;
        }, 10000);
        return list.getChildAt(i);
    }

    /** The view with the id in the topmost window that has it (dialogs and pop-ups over the screen). */
    @SuppressWarnings("unchecked")
    static <T extends View> T onTop(int id) {
        Object[] got = new Object[1];
        TestSupport.waitFor(() -> (got[0] = topmost(id)) != null, 5000);
        if (got[0] == null) throw new AssertionError("no window shows " + id);
        return (T) got[0];
    }

    @SuppressWarnings("unchecked")
    private static View topmost(int id) {
        try {
            java.lang.reflect.Field f = android.view.WindowManagerGlobal.class.getDeclaredField("mViews");
            f.setAccessible(true);
            java.util.List<View> roots = (java.util.List<View>) f.get(android.view.WindowManagerGlobal.getInstance());
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = roots.get(i).isAttachedToWindow() ? roots.get(i).findViewById(id) : null;
                if (v != null) return v;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks a new picture in the gallery stand-in that the app opened (after its "相册" choice). */
    static void pickPicture(String name) throws Exception {
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, name + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.yancy.gallerypick.activity.GalleryPickActivity picker = TestSupport.start(com.yancy.gallerypick.activity.GalleryPickActivity.class, TestSupport.nextStarted(1000));
        android.widget.ListView pictures = (android.widget.ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < pictures.getCount(); i++) {
            if (file.getAbsolutePath().equals(pictures.getItemAtPosition(i))) pictures.performItemClick(null, i, 0);
        }
    }

    /** The provider adds a new picture to node i of the service order on the screen and confirms (M3). */
    static void nodePhoto(Activity details, int i, String name) throws Exception {
        RecyclerView nodes = details.findViewById(R.id.recycler_order_details_list);
        TestSupport.click(row(nodes, i).findViewById(R.id.tv_acceptance));
        NodesPicUploadActivity upload = TestSupport.start(NodesPicUploadActivity.class, TestSupport.nextStarted(1000));
        grantStorage();
        int toasts = ShadowToast.shownToastCount();
        TestSupport.click(upload.findViewById(R.id.tv_add));
        TestSupport.click(onTop(R.id.tvPicture));
        pickPicture(name);
        if (!until(() -> ShadowToast.shownToastCount() > toasts && "添加成功！".equals(TestSupport.lastToast()))) throw new AssertionError("not added");
        TestSupport.click(upload.findViewById(R.id.tv_comfirm));
        if (!until(upload::isFinishing)) throw new AssertionError("not confirmed");
    }

    /** Lets the app write to the external storage (the pickers ask for it). */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    /** Waits until the screen shows the text. */
    static boolean shows(Activity a, String text) {
        return until(() -> TestSupport.texts(a).contains(text));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Activity a, int id) {
        return (T) a.findViewById(id);
    }
}
