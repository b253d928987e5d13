/*
 * Shows a full-screen, transparent popup listing SalesVolume names, with a check mark on the
 * selected row. The selected index is shared between the popup and its inner adapter. It starts
 * from the items' isChecked flags, and a row tap changes it. A tap on a row sends its position to
 * the caller's Handler as a message with what 1 and then closes the popup. A tap on the bottom
 * area closes it without sending anything.
 */
package app.vision.com.zbb.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.SalesVolume;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SalesVolumePopWindow extends PopupWindow {


    private View conentView;
    private Context mContext;
    private RecyclerView rv_list;
    private LinearLayout popwin_supplier_list_bottom;
    private MyAdapter myAdapter;
    private List<SalesVolume> mDatas;
    private Handler mhandler;
    /**
     * -1 means no row shows the check mark, which is the case when no item is checked.
     */
    private int selectIndex = -1;

    public SalesVolumePopWindow(final Context context, List<SalesVolume> mDatas, Handler mhandler) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        conentView = inflater.inflate(R.layout.pop_rv_list, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        final int h = metrics.heightPixels;

        this.setContentView(conentView);
        this.mContext = context;
        this.mDatas = mDatas;
        this.mhandler = mhandler;
        // Width and height are both MATCH_PARENT, so the popup covers the whole window and the
        // layout decides where the list and the bottom area sit.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A background drawable is set so that the outside-touch dismissal enabled above takes
        // effect. Making it transparent keeps the layout's own look.
        this.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // initData must run before initView so that the first bind already sees the preselected
        // index.
        initData();
        initView();

    }


    /**
     * If several items are checked, the last one wins. With items 1 and 3 checked, selectIndex
     * ends at 3.
     */
    private void initData() {

        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isChecked()) {
                selectIndex = i;
            }

        }

    }


    private void initView() {

        if (null == conentView) {
            return;
        }
        rv_list = (RecyclerView) conentView.findViewById(R.id.rv_list);
        myAdapter = new MyAdapter(mContext, R.layout.item_rv_pop, mDatas);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(myAdapter);
        popwin_supplier_list_bottom = (LinearLayout) conentView.findViewById(R.id.popwin_supplier_list_bottom);
        popwin_supplier_list_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * This is an inner class rather than a static one, so it can read and write selectIndex and
     * call the popup's dismiss.
     */
    class MyAdapter extends CommonAdapter<SalesVolume> {

        public MyAdapter(Context context, int layoutId, List<SalesVolume> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SalesVolume volume, final int position) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            ImageView iv_selected = (ImageView) holder.getView(R.id.iv_selected);
            LinearLayout ll_container = (LinearLayout) holder.getView(R.id.ll_container);
            tv_name.setText(volume.getName());
            // Both branches set visibility because holders are recycled. Without the GONE branch,
            // a reused row would keep an old check mark.
            if (selectIndex == position) {
                iv_selected.setVisibility(View.VISIBLE);
            } else {
                iv_selected.setVisibility(View.GONE);

            }
            ll_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is stored before the message is sent and the list is refreshed, so
                    // the check mark follows the tap.
                    selectIndex = position;
                    if (mhandler != null) {
                        Message msg = mhandler.obtainMessage();
                        msg.what = 1;
                        // The position is boxed to an Integer in obj. Receivers tell this message
                        // apart by what == 1.
                        msg.obj = position;
                        mhandler.sendMessage(msg);
                    }
                    dismiss();
                    // The rows are rebound after dismissal, so the check mark is already moved if
                    // this same instance is shown again.
                    notifyDataSetChanged();
                }
            });

        }

    }


}
