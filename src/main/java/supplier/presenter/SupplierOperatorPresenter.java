package supplier.presenter;

import android.content.Context;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

import supplier.view.SupplierOperatorView;

/**
 * This presenter has no requests of its own and ignores all events. It only binds
 * SupplierOperatorView to BasePresenter.
 */
public class SupplierOperatorPresenter extends BasePresenter<SupplierOperatorView> {
    public SupplierOperatorPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
