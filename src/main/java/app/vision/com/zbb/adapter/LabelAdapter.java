/*
 * Turns a list of FiltEntity entries into label views, showing each entry's name and restyling the
 * label from its isSelect flag each time a view is bound. Selection is read from the entities on
 * each bind, so flipping a flag shows only after the adapter is asked for views again.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.FiltEntity;

import java.util.List;

/**
 * Filter labels for LabelFlowLayout: one label per entry, the selected one in the theme colour on
 * a green frame.
 */
public class LabelAdapter extends BaseAdapter {

    private Context mContext;
    private List<FiltEntity> mDatas;

    public LabelAdapter(Context context, List<FiltEntity> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so they shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both a recycled view and a freshly inflated one are cast, so the root of item_label must
        // be a TextView. Inflating with attachToRoot false takes layout params from the parent but
        // leaves adding the view to the caller.
        TextView label = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_label, parent, false));
        FiltEntity entity = mDatas.get(position);
        label.setText(entity.getName());
        // Both branches set the text colour and the background, so a recycled label that showed a
        // selected entry does not keep that look for an unselected one.
        if (entity.isSelect()) {
            label.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            label.setBackgroundResource(R.drawable.filt_unclick_green);
        } else {
            label.setTextColor(mContext.getResources().getColor(R.color.color_666));
            label.setBackgroundResource(R.drawable.filt_unclick);
        }
        return label;
    }
}
