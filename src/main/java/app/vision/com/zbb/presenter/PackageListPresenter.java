/*
 * Presenter for the package list view. It adds no requests and ignores received events, so
 * everything it does comes from BasePresenter.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.view.IPackageListView;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

public class PackageListPresenter extends BasePresenter<IPackageListView> {
    public PackageListPresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter t) {

    }

}
