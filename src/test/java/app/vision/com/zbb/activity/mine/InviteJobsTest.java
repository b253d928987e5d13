/*
 * Robolectric tests of the invitation screens. Each test logs a seeded role in, starts a screen
 * and drives it by tapping labelled views, then checks toasts, dialog items or rows in the Store.
 * The sharing test counts the shared list before and after, so entries left by earlier steps don't
 * matter. The invite-list test inserts a user into the Store before the screen starts, so the
 * screen's first load already includes it.
 */
package app.vision.com.zbb.activity.mine;

import static app.vision.com.zbb.TestSupport.*;
import static app.vision.com.zbb.activity.mine.MineSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import app.vision.com.zbb.R;
import zbbserver.Store;

/** H6-H8: sharing the invitation, the invite QR and the members invited. */
@RunWith(RobolectricTestRunner.class)
public class InviteJobsTest {

    @Test
    public void h6_shareTheInvitationCodeAsAnImage() {
        login(1);
        Activity a = start(ShareActivity.class);
        assertNotNull(((ImageView) a.findViewById(R.id.iv_qrcode)).getDrawable());
        tap(a, "保存");
        assertEquals("保存图片成功", lastToast());
        // The size is read before sharing, so the final check asks for exactly one new entry.
        int shared = ShareAction.getSharedList().size();
        tap(a, "分享");
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("微信", board.getItems()[2].toString());
        // Item 2 was just checked to be the WeChat entry. Clicking it brings up a second dialog,
        // and its positive button completes the share.
        board.clickOnItem(2);
        // Lets the click's posted work run so that the confirmation dialog exists before
        // getLatestAlertDialog reads it.
        idle(100);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(shared + 1, ShareAction.getSharedList().size());
        assertTrue(ShareAction.getSharedList().get(shared).getMedia() instanceof UMImage);
    }

    /**
     * Native graphics mode makes bitmaps hold real pixels while the QR image is drawn and saved.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void h7_saveTheInviteQrToTheGallery() {
        login(4);
        Activity a = start(MyInviteCodeAct.class);
        assertTrue(texts(a).startsWith("我的邀请码"));
        tap(a, "保存到相册");
        assertEquals("已保存到本地", lastToast());
    }

    @Test
    public void h8_membersInvitedWithTheirRewardPoints() {
        login(4);
        JsonObject u = new JsonObject(), w = new JsonObject();
        // The nanoTime suffix (at most five digits) tells this test's member apart from others
        // invited by 1004.
        String name = "受邀" + System.nanoTime() % 100000;
        w.addProperty("realName", name);
        u.add("worker", w);
        u.addProperty("invitedBy", "1004");
        u.addProperty("createTime", "2024-05-06 10:00:00");
        Store.get().insert("users", u);
        // The count is taken after the insert, so it includes the new member. The page must show
        // that count and 10 points per member, e.g. 3 members give 30.
        int count = Store.get().where("users", "invitedBy", "1004").size();
        Activity a = start(MyInviteAct.class);
        assertTrue(texts(a) + lastToast(), waitFor(() -> texts(a).contains("辅导" + name + "的奖励积分"), 5000));
        assertTrue(texts(a).contains("您已成功辅导" + count + "位会员"));
        assertTrue(texts(a).contains(String.valueOf(10 * count)));
        tap(a, "规则");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("请咨询当地合伙人"));
    }

    static org.robolectric.shadows.ShadowAlertDialog shadowOf(android.app.AlertDialog d) {
        return org.robolectric.Shadows.shadowOf(d);
    }
}
