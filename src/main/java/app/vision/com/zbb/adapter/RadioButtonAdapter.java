/*
 * Shows a list of named options as text chips, with at most one checked at a time and checked and
 * unchecked chips styled differently. A click first posts message 100 with the clicked position to
 * a Handler if one was given. It then marks that option checked, clears the rest and redraws the
 * list.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.RadioButtonBean;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 单选按钮列表适配器
 */

public class RadioButtonAdapter extends CommonAdapter<RadioButtonBean> {

    private List<RadioButtonBean> datas;
    private Handler handler;
    /**
     * Background applied to the checked option.
     */
    private int checkBackgroundRes;
    /**
     * Text colour string for the checked option, parsed with Color.parseColor. It must be set to a
     * valid colour such as "#FF0000" before a checked row binds.
     */
    private String checkColor;

    public int getCheckBackgroundRes() {
        return checkBackgroundRes;
    }

    public void setCheckBackgroundRes(int checkBackgroundRes) {
        this.checkBackgroundRes = checkBackgroundRes;
    }

    public String getCheckColor() {
        return checkColor;
    }

    public void setCheckColor(String checkColor) {
        this.checkColor = checkColor;
    }

    public RadioButtonAdapter(Context context, int layoutId, List<RadioButtonBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
    }

    /**
     * The handler is optional. With the other constructor it stays null, and clicks send no
     * message.
     */
    public RadioButtonAdapter(Context context, int layoutId, List<RadioButtonBean> datas,Handler handler) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.handler=handler;
    }

    @Override
    protected void convert(ViewHolder holder, RadioButtonBean bean, int position) {
        TextView tv_brand_name = holder.getView(R.id.tv_brand_name);
        tv_brand_name.setText(bean.getName());
        // Unchecked rows use a fixed background and grey text.
        if (bean.isCheck()) {
            tv_brand_name.setBackgroundResource(checkBackgroundRes);
            tv_brand_name.setTextColor(Color.parseColor(checkColor));
        } else {
            tv_brand_name.setBackgroundResource(R.drawable.bg_brand_uncheck);
            tv_brand_name.setTextColor(Color.parseColor("#666666"));
        }

        tv_brand_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message's obj is the clicked position, boxed as an Integer.
                if(handler!=null){
                    Message message = handler.obtainMessage();
                    message.what=100;
                    message.obj=position;
                    handler.sendMessage(message);
                }
                refreshData(position);
                notifyDataSetChanged();
            }
        });

    }
    /**
     * Checks the option at pos and clears every other one. If pos is already checked nothing
     * changes, so a click never leaves the list with no choice. Example: with option 1 checked,
     * refreshData(2) sets option 2 and clears option 1.
     */
    private void refreshData(int pos){
        if(mDatas==null || mDatas.size()==0)
            return;
        if(mDatas.get(pos).isCheck())
            return;
        for(int i= 0;i<mDatas.size(); i++){
            if(pos==i)
                mDatas.get(pos).setCheck(true);
            else if(mDatas.get(i).isCheck())
                mDatas.get(i).setCheck(false);
        }
    }
}
