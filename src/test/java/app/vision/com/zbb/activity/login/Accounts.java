package app.vision.com.zbb.activity.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yancy.gallerypick.activity.GalleryPickActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import app.vision.com.zbb.R;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.utils.SharedUtils;
import zbbserver.Store;
import zbbserver.ZbbServer;

/** Helpers of the login, registration and account tests: accounts in a given state on the backend stand-in, screens and dialogs. */
final class Accounts {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Accounts() {
    }

    /** A mobile number no account uses yet. */
    static String newMobile() {
        return String.format("139%08d", NEXT.incrementAndGet() % 100000000);
    }

    /**
     * A new account made like the seeded user base (password 123456) under a new mobile, in the state that
     * state sets (the back office's review of documents, membership); returns its mobile.
     */
    static String account(String base, Consumer<JsonObject> state) {
        String mobile = newMobile();
        synchronized (Store.get()) {
            JsonObject u = Store.get().find("users", "userName", base).deepCopy();
            u.remove("id");
            u.remove("merchant");
            u.addProperty("userName", mobile);
            u.addProperty("mobile", mobile);
            u.getAsJsonObject("worker").addProperty("mobile", mobile);
            state.accept(u);
            Store.get().insert("users", u);
            u.getAsJsonObject("worker").addProperty("id", u.get("id").getAsString());
        }
        return mobile;
    }

    /** The stored account with this mobile. */
    static JsonObject stored(String mobile) {
        synchronized (Store.get()) {
            return Store.get().find("users", "mobile", mobile);
        }
    }

    /** SharedUtils on the file the launcher opens before any login screen, and xUtils as it starts after consent. */
    static void launcherPrefs() {
        TestSupport.backend();
        SharedUtils.init(RuntimeEnvironment.getApplication(), "loginType");
        x.Ext.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Takes a photo from the phone's Pictures folder for the picture slot whose add button is given: the
     * album in the app's bottom sheet, then the first picture in the gallery; waits for its upload.
     */
    static void pickPhoto(View addButton) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestSupport.click(addButton);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPicture));
        GalleryPickActivity gallery = Robolectric.buildActivity(GalleryPickActivity.class, TestSupport.nextStarted(3000)).setup().get();
        ListView list = find(gallery.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Dialog wait = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !wait.isShowing(), 10000);
    }

    /** Clicks the field until its picker shows (its list comes from the network), then picks the item at index. */
    static void choose(View field, int index) {
        TestSupport.waitFor(() -> {
            if (picker() == null) {
                TestSupport.click(field);
            }
            return picker() != null;
        }, 5000);
        pick(index);
    }

    /** Turns the wheel of the picker on top (waits up to 5 s for one) to the item at index and confirms it. */
    static void pick(int index) {
        TestSupport.waitFor(() -> picker() != null, 5000);
        Dialog picker = picker();
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        ViewGroup bar = (ViewGroup) find(picker.getWindow().getDecorView(), Button.class).getParent();
        TestSupport.click(bar.getChildAt(bar.getChildCount() - 1));
    }

    private static Dialog picker() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), NumberPicker.class) != null ? d : null;
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Clicks the send-code button (null: the screen sends by itself) and returns the code sent to mobile once the
     * screen has its answer (its countdown started or its toast shown).
     */
    static String sentCode(View send, String mobile) {
        TextView button = (TextView) send;
        String before = button == null ? null : button.getText().toString();
        if (button != null) {
            ShadowToast.reset();
            TestSupport.click(button);
        }
        assertTrue(TestSupport.waitFor(() -> ZbbServer.smsCode(mobile) != null && (button == null
                || !before.equals(button.getText().toString()) || "发送成功，请查收".equals(TestSupport.lastToast())), 5000));
        // a screen that says the code went out says so once the answer is there
        TestSupport.waitFor(() -> "发送成功，请查收".equals(TestSupport.lastToast()), 1500);
        return ZbbServer.smsCode(mobile);
    }

    /** Simple name of the next screen the app opens (waits up to 8 s), or null. */
    static String next() {
        Intent i = TestSupport.nextStarted(8000);
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** The texts of the dialog on top (waits up to 5 s for one showing). */
    static String dialogText() {
        Dialog[] d = new Dialog[1];
        TestSupport.waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing(), 5000);
        return d[0] == null ? "" : TestSupport.texts(d[0].getWindow().getDecorView());
    }
}
