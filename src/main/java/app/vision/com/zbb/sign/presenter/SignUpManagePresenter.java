/*
 * Presenter typed on SignUpManageView. It hands its context to BasePresenter and leaves
 * onReceiverEvent empty, so every received event is ignored.
 */
package app.vision.com.zbb.sign.presenter;

import android.content.Context;

import app.vision.com.zbb.sign.view.SignUpManageView;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

public class SignUpManagePresenter extends BasePresenter<SignUpManageView>{
    public SignUpManagePresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
