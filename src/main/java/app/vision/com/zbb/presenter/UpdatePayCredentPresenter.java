/*
 * Binds an IUpdatePayCredentView to BasePresenter; it ignores received events, and upImage accepts
 * a path without sending any request.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.view.IUpdatePayCredentView;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

public class UpdatePayCredentPresenter extends BasePresenter<IUpdatePayCredentView> {

    public UpdatePayCredentPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter center) {

    }

    public void upImage(String path) {
    }
}
