// Stand-in for Umeng share's com.umeng.socialize.ShareAction (the share SDK can't be had here).
// open() shows a board of the display list; share() stands in for the chosen platform's app: a
// dialog "分享到<platform>" whose 分享 button records the share (getSharedList) and reports
// onResult, and whose 取消 button (or back) reports onCancel. onStart comes first; all callbacks run
// on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private static final List<ShareAction> SHARED = new ArrayList<>();

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private String text;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** The share board: picking a platform shares to it; closing it reports nothing. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPlatform(displayList[which]).share();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void share() {
        if (platform == null) {
            return;
        }
        final SHARE_MEDIA target = platform;
        if (listener != null) {
            listener.onStart(target);
        }
        String content = media instanceof UMWeb ? ((UMWeb) media).getTitle() : text;
        new AlertDialog.Builder(activity)
                .setTitle("分享到" + target.getName())
                .setMessage(content == null ? "" : content)
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        synchronized (SHARED) {
                            SHARED.add(ShareAction.this);
                        }
                        if (listener != null) {
                            listener.onResult(target);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel(target);
                        }
                    }
                })
                .show();
    }

    /** The shares done so far in this process, oldest first. */
    public static List<ShareAction> getSharedList() {
        synchronized (SHARED) {
            return new ArrayList<>(SHARED);
        }
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    /** The UMWeb or UMImage shared, or null. */
    public Object getMedia() {
        return media;
    }
}
