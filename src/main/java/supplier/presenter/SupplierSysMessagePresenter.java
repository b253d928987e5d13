/*
 * Presenter for the supplier system-message view that only passes the context up and leaves
 * received events unhandled.
 */
package supplier.presenter;

import android.content.Context;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

import supplier.view.SupplierSysMessageView;

public class SupplierSysMessagePresenter extends BasePresenter<SupplierSysMessageView> {


    public SupplierSysMessagePresenter(Context context) {
        super(context);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }

}
