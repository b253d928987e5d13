/*
 * Supplier system-message screen hooked into the MvpActivity lifecycle: it builds its presenter
 * and supplies its layout, and leaves the remaining hooks empty, so it only shows what the layout
 * itself contains.
 */
package supplier.activity;

import android.os.Bundle;
import android.view.View;

import app.vision.com.zbb.R;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;

import supplier.presenter.SupplierSysMessagePresenter;
import supplier.view.SupplierSysMessageView;

public class SupplierSysMessageActivity extends MvpActivity<SupplierSysMessageView, SupplierSysMessagePresenter> implements SupplierSysMessageView {

    @Override
    public SupplierSysMessagePresenter createPresenter() {
        return new SupplierSysMessagePresenter(this);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_supplier_sys_message;
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public View getLoadingTargeView() {
        // Returning null offers the base class no view to use as a loading target.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
