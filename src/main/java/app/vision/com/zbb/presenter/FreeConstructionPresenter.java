/*
 * Presenter bound to FreeConstructionView that makes no requests of its own; it keeps the base
 * behaviour and ignores every event it receives.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.view.FreeConstructionView;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

public class FreeConstructionPresenter extends BasePresenter<FreeConstructionView> {

    public FreeConstructionPresenter(Context context) {
        super(context);
    }


    @Override
    public void onReceiverEvent(EventCenter event) {

    }


}
