/*
 * Edits the company user's staff profile and checks that each change reaches both the Store's
 * worker object and Constant.accountResult. The sex change is made in place. The remark comes back
 * from RemarkAct, and its result is handed to the profile by hand. The head photo is a PNG written
 * to the public pictures folder and picked in the gallery screen, after which the stored headUrl
 * must change.
 */
package app.vision.com.zbb.activity.mine;

import static app.vision.com.zbb.TestSupport.*;
import static app.vision.com.zbb.activity.mine.MineSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.vision.com.zbb.R;
import app.vision.com.zbb.constant.Constant;
import zbbserver.Store;

/** W3: the staff profile (head photo, sex, remark), saved as each value changes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Test
    public void w3_editStaffProfile() throws Exception {
        login(1);
        JsonObject worker = Store.get().byId("users", "1001").getAsJsonObject("worker");
        Activity a = start(StaffInfoAct.class);
        assertTrue(texts(a).contains("赵工长"));
        assertTrue(texts(a).contains("13800000001"));

        // Sex 1 is treated as 男 and 2 as 女, so the test picks the value the user doesn't have now.
        String other = worker.get("sex").getAsInt() == 1 ? "女" : "男";
        tap(a, "性别");
        tap(a, other);
        assertTrue(waitFor(() -> Constant.accountResult.getData().getWorker().getSex() == ("女".equals(other) ? 2 : 1), 5000));
        assertEquals("女".equals(other) ? 2 : 1, worker.get("sex").getAsInt());

        tap(a, "备注");
        Intent edit = nextStarted(1000);
        Activity r = start(RemarkAct.class, edit);
        // The random suffix keeps the check from passing on an intro left over from an earlier
        // run.
        String remark = "十年工长" + System.nanoTime() % 1000;
        type(r, R.id.edRemark, remark);
        tap(r, "完成");
        // Robolectric doesn't deliver results between activities started this way, so the remark
        // screen's result is passed to the profile with request code 100.
        shadowOf(a).receiveResult(edit, 100, finished(r));
        assertTrue(waitFor(() -> remark.equals(Constant.accountResult.getData().getWorker().getIntro()), 5000));
        assertEquals(remark, worker.get("intro").getAsString());

        // A 40×40 PNG is written to the public pictures folder so the gallery picker has a file
        // named head.png to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "head.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Permissions are granted before the photo flow starts, so no permission request
        // interrupts it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String oldHead = worker.get("headUrl").getAsString();
        tap(a, "头像");
        tap(a, "相册");
        Activity g = start(com.yancy.gallerypick.activity.GalleryPickActivity.class, nextStarted(1000));
        // The list is the first child of the first child of the content view.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            // Every item whose path ends in head.png is clicked.
            if (list.getItemAtPosition(i).toString().endsWith("head.png")) list.performItemClick(null, i, i);
        }
        assertTrue(waitFor(() -> !oldHead.equals(worker.get("headUrl").getAsString()), 8000));
        assertTrue(worker.get("headUrl").getAsString().endsWith(".png"));
    }
}
