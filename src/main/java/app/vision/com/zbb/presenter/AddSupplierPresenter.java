/*
 * Presenter for an AddSupplierView that only passes its context to BasePresenter and ignores every
 * EventCenter event; it issues no requests.
 */
package app.vision.com.zbb.presenter;

import android.content.Context;

import app.vision.com.zbb.view.AddSupplierView;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

public class AddSupplierPresenter extends BasePresenter<AddSupplierView> {
    public AddSupplierPresenter(Context context) {
        super(context);
    }


    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
