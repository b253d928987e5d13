package app.vision.com.zbb.activity.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ListView;

import app.vision.com.zbb.R;

import com.yancy.gallerypick.activity.GalleryPickActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.PaySuccessInfo;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.CartListPresenter;
import app.vision.com.zbb.presenter.HomePresenter;
import app.vision.com.zbb.presenter.PurchaseOrderPresenter;
import app.vision.com.zbb.utils.PreventClickUtils;
import app.vision.com.zbb.presenter.CombineOrderPresenter;
import app.vision.com.zbb.view.ICarListView;
import app.vision.com.zbb.view.ICombineOrderView;
import app.vision.com.zbb.view.IHomeView;
import app.vision.com.zbb.view.IPurcahseOrderView;

import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

/** Shared by the cart, order, payment, coupon and membership tests. */
final class OrderKit {
    private OrderKit() {
    }

    /** The backend, the xUtils init the launcher does after consent, a session of the role and the base info its home loads. */
    static void login(int role) {
        TestSupport.backend();
        x.Ext.init(RuntimeEnvironment.getApplication());
        Session.login(role);
        HomePresenter home = new HomePresenter(RuntimeEnvironment.getApplication());
        Constant.baseInfo = (BaseResultInfo) call(home, IHomeView.class, home::getBaseInfo);
        // Click guards are static and outlive a test: a new screen starts without them.
        Constant.isStartIntent = false;
        slowTap();
    }

    /** A user taps slower than the shared 1.5 s double-tap guard (PreventClickUtils) allows a test to. */
    private static void slowTap() {
        try {
            Field last = PreventClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Hosts a tab fragment the way its home does. */
    static <F extends Fragment> F host(F fragment) {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout box = new FrameLayout(home);
        box.setId(android.R.id.custom);
        home.setContentView(box);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        return fragment;
    }

    /** Sets the user's cart line of the SKU to num (0 drops the comma-separated SKUs) through the cart's own calls. */
    static void cart(String skuId, int num) {
        CartListPresenter p = new CartListPresenter(RuntimeEnvironment.getApplication());
        call(p, ICarListView.class, () -> {
            if (num > 0) {
                p.addShopCard(skuId, num);
            } else {
                p.deleteCartAllList(skuId);
            }
        });
    }

    /** Runs a presenter call with a stand-in view and returns what its first callback got. */
    static <V extends IView> Object call(IPresenter<V> p, Class<V> view, Runnable action) {
        Object[] got = new Object[1];
        boolean[] done = new boolean[1];
        V v = view.cast(Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (px, m, a) -> {
            if (m.getDeclaringClass() == view && !done[0]) {
                done[0] = true;
                got[0] = a == null ? null : a[0];
            }
            return m.getReturnType() == boolean.class ? false : null;
        }));
        p.attachView(v);
        action.run();
        until(() -> done[0], 5000);
        Reference.reachabilityFence(v);
        return got[0];
    }

    /** A customer order of the company user for the seeded site 3601: the SKUs with their counts. */
    static void customerOrder(String... skuCounts) {
        StringBuilder mats = new StringBuilder();
        for (int i = 0; i < skuCounts.length; i += 2) {
            mats.append(i == 0 ? "" : ",").append("{\"skuId\":\"").append(skuCounts[i]).append("\",\"count\":").append(skuCounts[i + 1]).append('}');
        }
        CombineOrderPresenter p = new CombineOrderPresenter(RuntimeEnvironment.getApplication());
        call(p, ICombineOrderView.class, () -> p.commitOrder("{\"orderType\":1,\"houseId\":\"3601\",\"materials\":[" + mats + "]}"));
    }

    /** A purchase order of the signed-in buyer for the site 3602: one merchant's SKUs with their counts; returns its id. */
    static String purchaseOrder(String merchantId, String... skuCounts) {
        StringBuilder datas = new StringBuilder();
        for (int i = 0; i < skuCounts.length; i += 2) {
            datas.append(i == 0 ? "" : ",").append("{\"skuId\":\"").append(skuCounts[i]).append("\",\"count\":").append(skuCounts[i + 1]).append('}');
        }
        PurchaseOrderPresenter p = new PurchaseOrderPresenter(RuntimeEnvironment.getApplication());
        PaySuccessInfo ids = (PaySuccessInfo) call(p, IPurcahseOrderView.class,
                () -> p.commitOrder("", "", "3602", "[{\"merchantId\":\"" + merchantId + "\",\"datas\":[" + datas + "]}]"));
        return ids.getData().get(0);
    }

    /** Starts the screen an intent names, as the app starts it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T start(Class<T> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The next intent the app started (waits for it), or null. */
    static Intent started() {
        Intent[] got = new Intent[1];
        until(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        return got[0];
    }

    /** The next started screen, which must be the given one. */
    static Intent next(Class<?> screen) {
        Intent i = started();
        if (i == null || !i.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", got " + (i == null ? null : i.getComponent()));
        }
        return i;
    }

    /** Hands the result a finished picker set back to the screen that asked for it (with the request code it asked with). */
    static void result(Activity caller, Activity picker) {
        int request = shadowOf(caller).getNextStartedActivityForResult().requestCode;
        shadowOf(caller).callOnActivityResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.idle(100);
    }

    /** Takes a new photo from the phone's pictures through the app's bottom sheet ("相册") and the gallery; waits for its upload. */
    static void pickPhoto(View button) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "voucher.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestSupport.click(button);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPicture));
        GalleryPickActivity gallery = open(started());
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        Dialog wait = ShadowDialog.getLatestDialog();
        until(() -> !wait.isShowing(), 10000);
    }

    /** Clicks the visible view showing the text, in any window (screens, dialogs, popups). */
    static void tap(String text) {
        see(text);
        View v = null;
        for (View root : windows()) {
            View f = find(root, text);
            if (f != null) v = f;
        }
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        slowTap();
        TestSupport.click(v);
    }

    /** The texts of every window on screen. */
    static String screen() {
        StringBuilder sb = new StringBuilder();
        for (View root : windows()) sb.append(TestSupport.texts(root));
        return sb.toString();
    }

    /** Runs the main looper, its clock too (delayed work such as autoRefresh), until the condition holds or ms pass. */
    static boolean until(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /** Waits for the toast; fails with the last one shown. */
    static void toast(String text) {
        if (!until(() -> text.equals(TestSupport.lastToast()), 5000)) {
            throw new AssertionError("no toast \"" + text + "\", last: " + TestSupport.lastToast());
        }
    }

    /** Waits until the screen shows the text; fails with what it shows. */
    static void see(String text) {
        if (!until(() -> screen().contains(text), 5000)) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + screen());
        }
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Field f = WindowManagerGlobal.class.getDeclaredField("mViews");
            f.setAccessible(true);
            return (List<View>) f.get(WindowManagerGlobal.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
