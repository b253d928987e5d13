/*
 * A full-screen PopupWindow that lists CheckBoxParentBean groups through CheckBoxParentAdapter,
 * with reset and confirm buttons. Every constructor stores the context and then calls initView,
 * which casts the context to Activity, so an Activity must be passed. Reset unchecks every child
 * of every group in place and refreshes the list. Confirm notifies the optional Handler and then
 * dismisses. The caller reads the selections back through getData.
 */
package com.lxj.xpopupdemo.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.adapter.CheckBoxParentAdapter;
import app.vision.com.zbb.bean.CheckBoxChildBean;
import app.vision.com.zbb.bean.CheckBoxParentBean;

import java.util.List;

public class CheckBoxPopup extends PopupWindow implements View.OnClickListener {

    private TextView tv_reset, tv_confirm;
    private RecyclerView rvList;
    private View conentView;
    private List<CheckBoxParentBean> mDatas;
    private Handler mHandler;
    private CheckBoxParentAdapter mAdapter;

    private Context mContext;

    public CheckBoxPopup(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        initView();
    }

    public CheckBoxPopup(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.mContext = mContext;
        initView();
    }

    public CheckBoxPopup(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public CheckBoxPopup(Context context, List<CheckBoxParentBean> mData) {
        super(context);
        this.mContext = context;
        this.mDatas = mData;
        initView();
    }

    public CheckBoxPopup(Context context, List<CheckBoxParentBean> mData, Handler handler) {
        super(context);
        this.mContext = context;
        this.mDatas = mData;
        this.mHandler = handler;
        initView();
    }


    /**
     * Runs once per construction. It inflates the layout, sizes the window to fill its parent, and
     * wires both buttons to this class's onClick.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pop_checkbox_list, null);
        int h = ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getHeight();
        int w = ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rvList = (RecyclerView) conentView.findViewById(R.id.rv_list);
        tv_reset = (TextView) conentView.findViewById(R.id.tv_reset);
        tv_confirm = (TextView) conentView.findViewById(R.id.tv_confirm);

        // The three constructors that take no list leave mDatas null, which is passed to the
        // adapter as it is.
        mAdapter = new CheckBoxParentAdapter(mContext, R.layout.item_checkbox_parent_title, mDatas);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));// 布局管理器
        rvList.setAdapter(mAdapter);

        tv_reset.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id because a single listener serves both buttons.
        switch (v.getId()) {
            case R.id.tv_reset:
                onReastClick();
                break;
            case R.id.tv_confirm:
                onConfirmClick();
                break;
        }

    }

    private void onReastClick() {
        // Nothing happens for a null or empty group list. Each group's child list is read without
        // a null check, and the adapter is refreshed only after all checked flags have been
        // cleared.
        if (mDatas != null && mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {

                List<CheckBoxChildBean> childBeanList = mDatas.get(i).getChildBeanList();
                for (int x = 0; x < childBeanList.size(); x++) {
                    childBeanList.get(x).setChecked(false);
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onConfirmClick() {
        // The handler is optional. Message 102 carries no data, so the receiver reads the checked
        // state through getData. The popup dismisses whether or not a handler was given.
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = 102;
            mHandler.sendMessage(msg);
        }
        dismiss();
    }


    /**
     * Returns the list this popup holds, the same one reset edits. It is null when the popup was
     * built without data.
     */
    public List<CheckBoxParentBean> getData() {
        return mDatas;
    }
}
