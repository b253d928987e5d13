/*
 * Runs a minimal MvpActivity through create, start, resume, pause, stop and destroy, and checks
 * how its presenter follows. The presenter must already hold the activity as its view during
 * initData. It must receive EventBus events while the activity lives, and after destroy it must
 * have no view and no EventBus registration.
 */
package com.base.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.vision.com.zbb.R;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.mvp.view.IView;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The presenter exists and holds the view before the screen's initData runs, hears events while
 * the screen lives, and lets go of the view when the screen is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class MvpActivityTest {
    /**
     * Marker view type with no methods; the activity implements it so it can be attached as the
     * presenter's view.
     */
    public interface ProbeView extends IView {
    }

    /**
     * Keeps only the last event code it was given, so a later unchanged value shows that an event
     * did not arrive.
     */
    public static class ProbePresenter extends BasePresenter<ProbeView> {
        int lastEvent;

        public ProbePresenter(Context context) {
            super(context);
        }

        @Override
        public void onReceiverEvent(EventCenter eventCenter) {
            lastEvent = eventCenter.getEventCode();
        }
    }

    /**
     * The layout is there only to give the screen a content view. The flag records whether the
     * presenter already pointed at this activity when initData ran.
     */
    public static class ProbeActivity extends MvpActivity<ProbeView, ProbePresenter> implements ProbeView {
        boolean viewAttachedInInitData;

        @Override
        public ProbePresenter createPresenter() {
            return new ProbePresenter(this);
        }

        @Override
        public void initBefore(Bundle savedInstanceState) {
        }

        @Override
        public int getContentViewLayoutId() {
            return R.layout.base_toolbar;
        }

        @Override
        public void initData() {
            viewAttachedInInitData = presenter.getView() == this;
        }

        @Override
        public void initListener() {
        }

        @Override
        public View getLoadingTargeView() {
            return null;
        }

        @Override
        protected void onReceiverEvent(EventCenter eventCenter) {
        }

        @Override
        protected void onToLogin() {
        }
    }

    @Test
    public void presenterFollowsTheActivityLifecycle() {
        ActivityController<ProbeActivity> controller = Robolectric.buildActivity(ProbeActivity.class).setup();
        ProbeActivity activity = controller.get();
        ProbePresenter presenter = activity.getPresenter();
        assertTrue(activity.viewAttachedInInitData);
        // The check right after post needs the event delivered to the presenter before post
        // returns.
        EventBus.getDefault().post(new EventCenter(7));
        assertEquals(7, presenter.lastEvent);

        // After destroy the presenter has no view and is unregistered, so event 8 must leave
        // lastEvent at 7.
        controller.pause().stop().destroy();
        assertNull(presenter.getView());
        assertFalse(presenter.isViewAttached());
        assertFalse(EventBus.getDefault().isRegistered(presenter));
        EventBus.getDefault().post(new EventCenter(8));
        assertEquals(7, presenter.lastEvent);
    }
}
