/*
 * A full-screen popup window that shows RadioButtonBean items in a three-column grid through
 * RadioButtonAdapter. Each constructor runs initView, which inflates the layout and builds the
 * adapter with the current list and handler. It also applies the checked background and text
 * color, using bg_brand_checked and "#2FD4A7" while none is set. The setters then restyle the
 * existing adapter, and setData replaces it.
 */
package com.lxj.xpopupdemo.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.vision.com.zbb.R;
import app.vision.com.zbb.adapter.RadioButtonAdapter;
import app.vision.com.zbb.bean.RadioButtonBean;

import java.util.ArrayList;
import java.util.List;

public class RadioButtonPopup extends PopupWindow { // 弹出窗口，标签筛选

    private RadioButtonAdapter mAdapter;
    /**
     * Starts as an empty list, so constructors that take no data give the adapter no items.
     */
    private List<RadioButtonBean> mDatas = new ArrayList<>();
    private Context mContext;
    private View conentView;
    private RecyclerView rvList;
    /**
     * A value of 0 means unset and selects bg_brand_checked. A null or empty checkTextColor
     * likewise selects "#2FD4A7".
     */
    private int checkBackgroundRes;
    private String checkTextColor;
    /**
     * Only the last constructor sets this. Otherwise the adapter receives null.
     */
    private Handler mHandler;

    public RadioButtonPopup(Context context){
        super(context);
        mContext = context;
        initView();
    }
    public RadioButtonPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }
    public RadioButtonPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }
    /**
     * Only constructors that take data give the adapter a list. setData later gives the list
     * view a new adapter with the new list.
     */
    public RadioButtonPopup(Context context, List<RadioButtonBean> data) {
        super(context);
        mContext = context;
        mDatas = data;
        initView();
    }
    public RadioButtonPopup(Context context, List<RadioButtonBean> data, Handler handler) {
        super(context);
        mContext = context;
        mDatas = data;
        mHandler = handler;
        initView();
    }

    public void setData(List<RadioButtonBean> data) {
        // Replaces the field and builds a new adapter around the new list.
        this.mDatas = data;
        mAdapter = new RadioButtonAdapter(mContext, R.layout.item_brand_filter, mDatas, mHandler);
        // The stored style is applied again because the new adapter starts without it.
        mAdapter.setCheckBackgroundRes(checkBackgroundRes == 0 ? R.drawable.bg_brand_checked : checkBackgroundRes);
        mAdapter.setCheckColor(TextUtils.isEmpty(checkTextColor) ? "#2FD4A7" : checkTextColor);
        rvList.setAdapter(mAdapter);
    }
    /**
     * initView runs inside every constructor before this setter can be called, so the adapter is
     * set up with the defaults there and updated here.
     */
    public void setCheckBackgroundRes(int checkBackgroundRes) {
        this.checkBackgroundRes = checkBackgroundRes;
        // Passing 0 restores the default background. notifyDataSetChanged then redraws the rows
        // with the new style.
        mAdapter.setCheckBackgroundRes(checkBackgroundRes == 0 ? R.drawable.bg_brand_checked : checkBackgroundRes);
        mAdapter.notifyDataSetChanged();
    }
    public void setCheckTextColor(String checkTextColor) {
        this.checkTextColor = checkTextColor;
        mAdapter.setCheckColor(TextUtils.isEmpty(checkTextColor) ? "#2FD4A7" : checkTextColor);
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pop_radio_button_list, null);
        // The context must be an Activity for this cast to succeed.
        int h = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
        int w = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // The fully transparent ColorDrawable set below means the window draws no backdrop of its
        // own.
        this.setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        rvList= conentView.findViewById(R.id.rv_list);
        mAdapter = new RadioButtonAdapter(mContext, R.layout.item_brand_filter, mDatas, mHandler);

        int backgroundRes = checkBackgroundRes == 0 ? R.drawable.bg_brand_checked : checkBackgroundRes;
        String textColor = TextUtils.isEmpty(checkTextColor) ? "#2FD4A7" : checkTextColor;
        mAdapter.setCheckBackgroundRes(backgroundRes);
        mAdapter.setCheckColor(textColor);

        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvList.setAdapter(mAdapter);

    }
    /**
     * Returns the live list held by the adapter, not a copy.
     */
    private List<RadioButtonBean> getData(){
        return mDatas;
    }

}
