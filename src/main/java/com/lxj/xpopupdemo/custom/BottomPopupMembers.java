/*
 * A bottom sheet for choosing one of three payment methods and reporting the choice through a
 * Handler. payType starts at 1, and clicking a row sets it and swaps the three icons. Confirm
 * dismisses the sheet and posts a message with what 0 and the chosen type as obj. Views are bound
 * in onCreate and listeners are attached in onShow, so the sheet must be created before
 * setPayStatus is called.
 */
package com.lxj.xpopupdemo.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomPopupMembers extends BottomPopupView {

    private RelativeLayout rl_pay_quick;
    private RelativeLayout rl_pay_wx;
    private RelativeLayout rl_pay_ali;
    private ImageView iv_pay_quick;
    private ImageView iv_pay_wx;
    private ImageView iv_pay_ali;
    private TextView tv_confirm;

    private int payType = 1;//支付类型 1:快捷余额,2:微信,3:支付宝
    private Handler handler;

    public BottomPopupMembers(Context context, Handler handler) {
        super(context);
        this.handler = handler;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.members_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        rl_pay_quick = findViewById(R.id.rl_pay_quick);
        rl_pay_wx = findViewById(R.id.rl_pay_wx);
        rl_pay_ali = findViewById(R.id.rl_pay_ali);
        iv_pay_quick = findViewById(R.id.iv_pay_quick);
        iv_pay_wx = findViewById(R.id.iv_pay_wx);
        iv_pay_ali = findViewById(R.id.iv_pay_ali);
        tv_confirm = findViewById(R.id.tv_confirm);
    }

    @Override
    protected void onShow() {
        super.onShow();
        rl_pay_quick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row's listener sets all three icons, so exactly one shows its selected
                // drawable and the other two show pay_unselected.
                payType = 1;
                iv_pay_quick.setImageResource(R.drawable.icon_x1);
                iv_pay_wx.setImageResource(R.drawable.pay_unselected);
                iv_pay_ali.setImageResource(R.drawable.pay_unselected);
            }
        });
        rl_pay_wx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                iv_pay_quick.setImageResource(R.drawable.pay_unselected);
                iv_pay_wx.setImageResource(R.drawable.icon_x2);
                iv_pay_ali.setImageResource(R.drawable.pay_unselected);
            }
        });
        rl_pay_ali.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 3;
                iv_pay_quick.setImageResource(R.drawable.pay_unselected);
                iv_pay_wx.setImageResource(R.drawable.pay_unselected);
                iv_pay_ali.setImageResource(R.drawable.icon_x3);
            }
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The message is taken from the shared pool. obj carries payType boxed as an
                // Integer (1, 2 or 3), and the receiver tells this message apart by what being 0.
                Message message = Message.obtain();
                message.what = 0;
                message.obj = payType;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Toggles whether confirm reacts to taps. tv_confirm is null until onCreate runs. Android's
     * setOnClickListener makes a view clickable again, so a false set before onShow is undone when
     * onShow reattaches the listener.
     */
    public void setPayStatus(boolean status) {
        tv_confirm.setClickable(status);
    }

    @Override
    protected void onDismiss() {

    }

}
