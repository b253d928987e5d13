package app.vision.com.zbb.widget.MyCusLinkList.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.vision.com.zbb.widget.MyCusLinkList.listener.RightItemCheckListener;
import app.vision.com.zbb.widget.MyCusLinkList.model.RightBean;

import java.util.List;

/**
 * Pins the title of the group at the top of the right list over it, pushed up by the next group's
 * title as that one arrives. When the pinned group changes, the check listener is told the group
 * index (check(index, false)), so the left list can follow.
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * The group whose header was last reported; shared so a left-side tap can set it first.
     */
    private static String currentTag = "0";

    private List<RightBean> data;
    private RightItemCheckListener checkListener;
    private final int titleHeight;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemHeaderDecoration(Context context, List<RightBean> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (36 * density);
        backgroundPaint.setColor(0xFFF2F2F2);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(14 * density);
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    public void setCheckListener(RightItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setData(List<RightBean> data) {
        this.data = data;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (data == null || data.isEmpty() || parent.getChildCount() == 0) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= data.size()) {
            return;
        }
        RightBean first = data.get(position);
        String tag = first.getTag();
        int top = 0;
        // The next group's title pushes the pinned one up once it reaches it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition > position && childPosition < data.size() && data.get(childPosition).isTitle()
                    && !data.get(childPosition).getTag().equals(tag)) {
                top = Math.min(0, child.getTop() - titleHeight);
                break;
            }
        }
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = top + (titleHeight - metrics.bottom - metrics.top) / 2;
        String title = first.getTitleName() == null ? "" : first.getTitleName();
        c.drawText(title, parent.getPaddingLeft() + titleHeight / 3f, baseline, textPaint);
        if (!tag.equals(currentTag)) {
            currentTag = tag;
            if (checkListener != null) {
                checkListener.check(Integer.parseInt(tag), false);
            }
        }
    }
}
