/*
 * Robolectric checks of the shared widgets, run against real views: a RecyclerView for list
 * binding, dialog fragments, swipe rows driven by touch drags, and a QR bitmap decoded back with
 * ZXing. Each test builds a fresh resumed activity through activity(). laidOut measures and lays
 * out a list so rows bind at once without waiting for a frame. idle drains the main looper so
 * fragment shows and dismissals run before the assertions that follow them. The swipe test leans
 * on SwipeMenuLayout's static open-row cache, which every row shares, so its drags must keep their
 * order.
 */
package app.vision.com.zbb.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.widget.customerview.swipMenu.SwipeMenuLayout;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;
import app.vision.com.zbb.widget.zxing.encoding.EncodingHandler;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Rules of the shared widgets that the screens rest on: list binding and row taps, the dialog
 * builders, the swipe-delete row and the invite QR code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetRulesTest {

    /**
     * setup() runs create, start and resume, so the fragment manager can commit the dialogs the
     * tests show.
     */
    private FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Dialog fragments are shown and dismissed through queued transactions, so any check after
     * show() or dismiss() must come after this drain.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Exact 480x800 specs fix the list size whatever the rows hold, and the explicit layout pass
     * creates and binds holders right away.
     */
    private static RecyclerView laidOut(FragmentActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /**
     * Each bind records position plus item, so three rows give "0a", "1b", "2c" in layout order.
     */
    @Test
    public void singleReAdptBindsEachItemAndReportsTheTappedRowWhereItIsNow() {
        FragmentActivity activity = activity();
        final List<String> names = new ArrayList<>(Arrays.asList("a", "b", "c"));
        final List<String> bound = new ArrayList<>();
        SingleReAdpt<String> adapter = new SingleReAdpt<String>(activity, names, R.layout.dialog_tip) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, String item) {
                bound.add(position + item);
                holder.<TextView>getView(R.id.tv_tip_title).setText(item);
            }
        };
        // Single-element arrays let the anonymous listener write results back, since it can
        // capture only effectively final locals.
        final int[] tapped = {-1};
        final RecyclerView[] parent = {null};
        adapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView p, View itemView, int position) {
                parent[0] = p;
                tapped[0] = position;
            }
        });
        RecyclerView rv = laidOut(activity, adapter);
        assertEquals(Arrays.asList("0a", "1b", "2c"), bound);

        // The row view for "c" is held before the removal, so the click below goes to the same
        // view after its position moves.
        View rowC = rv.findViewHolderForAdapterPosition(2).itemView;
        // Removing "a" and laying out again shifts "c" from position 2 to 1; a tapped position of
        // 1 shows the listener reads where the row is now, not where it was bound.
        names.remove(0);
        adapter.notifyItemRemoved(0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rowC.performClick();
        assertEquals(1, tapped[0]);
        // The listener receives the RecyclerView that hosts the row, not only the row view.
        assertSame(rv, parent[0]);
    }

    /**
     * The adapter in the recyclerview package binds through its own BaseReHolder type; a one-item
     * list must give exactly one bind.
     */
    @Test
    public void recyclerviewSingleReAdptBindsWithItsOwnHolder() {
        FragmentActivity activity = activity();
        final List<Object> holders = new ArrayList<>();
        app.vision.com.zbb.widget.recyclerview.SingleReAdpt<String> adapter =
                new app.vision.com.zbb.widget.recyclerview.SingleReAdpt<String>(activity, Arrays.asList("x"), R.layout.dialog_tip) {
                    @Override
                    public void BindAdapterData(app.vision.com.zbb.widget.recyclerview.BaseReHolder holder, int position, String item) {
                        holders.add(holder);
                    }
                };
        laidOut(activity, adapter);
        assertEquals(1, holders.size());
    }

    /**
     * The convert listener gets the holder and the dialog itself; the click handler it wires
     * dismisses that same dialog.
     */
    @Test
    public void niceDialogFillsItsLayoutAndTheListenerDismissesIt() {
        FragmentActivity activity = activity();
        final BaseNiceDialog[] given = {null};
        NiceDialog dialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog d) {
                        given[0] = d;
                        holder.setText(R.id.tv_tip_content, "hello");
                        holder.setOnClickListener(R.id.tv_tip_bottom, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                d.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setShowBottom(true)
                .show(activity.getSupportFragmentManager());
        // Until this drain the fragment is not attached, so the convert listener has not run and
        // getView() has nothing to return.
        idle();
        assertSame(dialog, given[0]);
        assertTrue(dialog.getDialog().isShowing());
        // setOutCancel(false) shows up as a dialog that is not cancelable.
        assertFalse(dialog.isCancelable());
        TextView content = dialog.getView().findViewById(R.id.tv_tip_content);
        assertEquals("hello", content.getText().toString());

        // The bottom button's handler calls dismiss(); after the drain no fragment is left under
        // the dialog's tag.
        dialog.getView().findViewById(R.id.tv_tip_bottom).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(dialog.getTag()));
    }

    /**
     * The left handler only records a call, while the right one also dismisses. An empty fragment
     * list after both clicks therefore depends on the right handler. The second dialog has no
     * listener, and its bottom button must close it alone.
     */
    @Test
    public void tipDialogSendsEachButtonToItsListenerAndClosesOnItsOwnWithout() {
        FragmentActivity activity = activity();
        final List<String> calls = new ArrayList<>();
        TipDialogUtils.init(activity, activity.getSupportFragmentManager())
                .setTitle("提示", true)
                .setContest("是否退出？")
                .setLeftContest("退出")
                .setRightContest("取消")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog dialog) {
                        calls.add("left");
                    }

                    @Override
                    public void btnRight(BaseNiceDialog dialog) {
                        calls.add("right");
                        dialog.dismiss();
                    }
                })
                .show(false);
        idle();
        // The tip dialog is the only fragment this activity has, so it is at index 0.
        BaseNiceDialog dialog = (BaseNiceDialog) activity.getSupportFragmentManager().getFragments().get(0);
        View view = dialog.getView();
        assertEquals("退出", ((TextView) view.findViewById(R.id.tv_tip_left)).getText().toString());
        // In the two-button form the single bottom button stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.tv_tip_bottom).getVisibility());
        view.findViewById(R.id.tv_tip_left).performClick();
        view.findViewById(R.id.tv_tip_right).performClick();
        idle();
        assertEquals(Arrays.asList("left", "right"), calls);
        // The left click did not close the dialog; only the right handler's dismiss() empties the
        // list.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        TipDialogUtils.init(activity, activity.getSupportFragmentManager())
                .setTitle("", false).setContest("没有可下单的产品")
                .setShowBottom(true).setShowChoiceBtn(false).setBottomtest("确定")
                .show(true);
        idle();
        dialog = (BaseNiceDialog) activity.getSupportFragmentManager().getFragments().get(0);
        // setShowChoiceBtn(false) hides the left/right button row, leaving only the bottom button.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.ll_tip_choice).getVisibility());
        // With no tipDialogListen set, this click has to dismiss the dialog with no caller help.
        dialog.getView().findViewById(R.id.tv_tip_bottom).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * A drag is DOWN at fromX, five MOVEs 10 ms apart in equal steps, and UP at t+60, all at y=10;
     * 400 to 300 moves through 380, 360, 340, 320, 300.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    /**
     * Content comes first at full width and 100 tall, then a 120-wide delete view as the menu;
     * that width is the scroll distance of an open row.
     */
    private static SwipeMenuLayout row(FragmentActivity activity, FrameLayout list) {
        SwipeMenuLayout row = new SwipeMenuLayout(activity, null);
        row.addView(new View(activity), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100));
        TextView delete = new TextView(activity);
        delete.setText("删除");
        row.addView(delete, new FrameLayout.LayoutParams(120, FrameLayout.LayoutParams.MATCH_PARENT));
        list.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Test
    public void swipeMenuOpensPastHalfItsMenuKeepsOneOpenAndCanBeTurnedOff() {
        FragmentActivity activity = activity();
        FrameLayout list = new FrameLayout(activity);
        SwipeMenuLayout first = row(activity, list);
        SwipeMenuLayout second = row(activity, list);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // A 30 px drag is less than half the 120 px menu, so the row settles back to 0 and no row
        // is cached as open.
        drag(first, 400, 370);
        idle();
        assertEquals(0, first.getScrollX());
        assertNull(SwipeMenuLayout.getViewCache());

        // A 100 px drag passes half the menu, so the row opens to its full 120. The 500 ms idle
        // lets the smooth scroll finish before scrollX is read.
        drag(first, 400, 300);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(120, first.getScrollX());
        assertSame(first, SwipeMenuLayout.getViewCache());

        // Opening a second row closes the cached one and puts the new row in the cache, so at most
        // one row stays open.
        drag(second, 400, 300);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(0, first.getScrollX());
        assertSame(second, SwipeMenuLayout.getViewCache());

        // Closing the cached row empties the cache again.
        SwipeMenuLayout.getViewCache().smoothClose();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(0, second.getScrollX());
        assertNull(SwipeMenuLayout.getViewCache());

        // With swiping off, the same 100 px drag that opened a row before leaves it at 0.
        second.setSwipeEnable(false);
        drag(second, 400, 300);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(0, second.getScrollX());
    }

    /**
     * The bitmap's ARGB pixels feed an RGBLuminanceSource and a HybridBinarizer; QRCodeReader must
     * read back exactly the encoded link.
     */
    @Test
    public void inviteQrCodeDecodesToTheLinkAndEmptyTextGivesNoPicture() throws Exception {
        String url = "http://h5.test/other/jcd-active-h5/#/new-member?invitationCode=A123";
        Bitmap bitmap = EncodingHandler.createQRcodeImage(url, 300, 1);
        assertNotNull(bitmap);
        assertEquals(300, bitmap.getWidth());
        // One int per pixel, in rows of bitmap-width stride, as getPixels and RGBLuminanceSource
        // both expect.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());

        // Empty text yields null instead of a bitmap, so callers must check before drawing it.
        assertNull(EncodingHandler.createQRcodeImage("", 300, 1));
    }
}
