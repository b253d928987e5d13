package com.lxj.xpopupdemo.custom;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * The "发布" (publish) sheet of the supply-and-demand home. Choosing "团购邀请" posts message 1 to
 * the caller's Handler, which opens the group-buy invitation form; "取消" only closes the sheet.
 */
public class ReleaseBottomPopup extends BottomPopupView {

    private TextView tv_release_group;
    private TextView tv_cancel;
    private Handler handler;

    /**
     * type: the kind of release the sheet is opened for; its one caller passes 0, the group buy.
     */
    public ReleaseBottomPopup(Context context, int type, Handler handler) {
        super(context);
        this.handler = handler;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.release_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_release_group = findViewById(R.id.tv_release_group);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_release_group.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                handler.sendEmptyMessage(1);
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
