package app.vision.com.zbb.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Proxy;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.HomePresenter;
import app.vision.com.zbb.view.IHomeView;

/** Shared by the tests of the sites, customers, wallet, points and mine pages. */
public final class MineSteps {
    private MineSteps() {
    }

    /**
     * Logs the role's seeded user in, initialises xUtils as the launcher does after consent and loads the base info
     * the homes load on resume.
     */
    public static void login(int role) {
        Session.login(role);
        org.xutils.x.Ext.init(RuntimeEnvironment.getApplication());
        HomePresenter p = new HomePresenter(RuntimeEnvironment.getApplication());
        IHomeView view = (IHomeView) Proxy.newProxyInstance(IHomeView.class.getClassLoader(), new Class<?>[]{IHomeView.class},
                (proxy, m, args) -> {
                    if (args != null && args[0] instanceof BaseResultInfo) Constant.baseInfo = (BaseResultInfo) args[0];
                    return m.getReturnType() == boolean.class ? false : null;
                });
        p.attachView(view);
        Constant.baseInfo = null;
        p.getBaseInfo();
        TestSupport.waitFor(() -> Constant.baseInfo != null, 5000);
        java.lang.ref.Reference.reachabilityFence(view);
    }

    /** An intent for the screen with extras given as key, value pairs (int, boolean, text or Serializable). */
    public static Intent intent(Class<? extends Activity> screen, Object... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof Integer) i.putExtra((String) kv[k], (int) (Integer) v);
            else if (v instanceof Boolean) i.putExtra((String) kv[k], (boolean) (Boolean) v);
            else i.putExtra((String) kv[k], (java.io.Serializable) v);
        }
        return i;
    }

    /** The visible view under root showing exactly this text (a TextView, not a field). */
    public static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && !(root instanceof android.widget.EditText) && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the view showing text in the screen's window (or, when it isn't there, in the latest dialog). */
    public static void tap(Activity a, String text) {
        View v = byText(a.getWindow().getDecorView(), text);
        if (v == null) v = byText(dialog().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        TestSupport.click(v);
    }

    /** The list row (a RecyclerView child) showing text. */
    public static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    public static View row(View root, String text) {
        View v = byText(root, text);
        if (v == null) throw new AssertionError("no row \"" + text + "\"");
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Clicks the view showing text inside the row showing rowText. */
    public static void tapInRow(Activity a, String rowText, String text) {
        View v = byText(row(a, rowText), text);
        while (!v.isClickable()) v = (View) v.getParent();
        TestSupport.click(v);
    }

    public static Dialog dialog() {
        TestSupport.idle(300);
        return ShadowDialog.getLatestDialog();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Waits until the screen has finished (its result set). */
    public static Intent finished(Activity a) {
        TestSupport.waitFor(a::isFinishing, 5000);
        return shadowOf(a).getResultIntent();
    }
}
