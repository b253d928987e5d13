// Stand-in for GalleryPick's com.yancy.gallerypick.config.GalleryPick: opens the picker (GalleryPickActivity)
// with the configured options; the result reaches the config's IHandlerCallBack.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.content.Intent;

import com.yancy.gallerypick.activity.GalleryPickActivity;

public class GalleryPick {

    private static final GalleryPick INSTANCE = new GalleryPick();
    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    public GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    public void open(Activity activity) {
        start(activity, false);
    }

    public void openCamera(Activity activity) {
        start(activity, true);
    }

    private void start(Activity activity, boolean camera) {
        galleryConfig.getIHandlerCallBack().onStart();
        activity.startActivity(new Intent(activity, GalleryPickActivity.class)
                .putExtra(GalleryPickActivity.EXTRA_CAMERA, camera));
    }
}
