/*
 * A presenter for SelfMainMaterialView that only passes the context to BasePresenter; it makes no
 * requests and ignores every event it receives.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.view.SelfMainMaterialView;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

public class SelfMainMaterialPresenter extends BasePresenter<SelfMainMaterialView>{
    public SelfMainMaterialPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
