/*
 * Presenter for the package room view. It defines no requests and ignores received events, relying
 * on BasePresenter for everything.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.view.IPackageRoomView;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

public class PackageRoomPresenter extends BasePresenter<IPackageRoomView> {
    public PackageRoomPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter t) {

    }


}
