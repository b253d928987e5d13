/*
 * Presenter for SupplierMessageView that keeps BasePresenter's attach behaviour, leaving
 * CommonUrl.type unchanged, and ignores EventCenter events.
 */
package supplier.presenter;

import android.content.Context;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;

import supplier.view.SupplierMessageView;

public class SupplierMessagePresenter extends BasePresenter<SupplierMessageView> {
    public SupplierMessagePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
