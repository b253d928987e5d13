/*
 * Hosts the supplier message screen. It inflates fragment_supplier_message through the MvpFragment
 * base, binds views with ButterKnife and pairs with a SupplierMessagePresenter built from the host
 * activity. Every lifecycle hook and event handler here is left empty.
 */
package supplier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.MvpFragment;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;

import supplier.presenter.SupplierMessagePresenter;
import supplier.view.SupplierMessageView;

public class SupplierMessageFragment extends MvpFragment<SupplierMessageView, SupplierMessagePresenter> implements SupplierMessageView{

    @Override
    public SupplierMessagePresenter createPresenter() {
        return new SupplierMessagePresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class returns the inflated view, since ButterKnife searches
        // that view for the ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_supplier_message;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public boolean isRegisterEventBus() {
        // Returns false, so unlike OrderServiceFragment this screen asks not to be registered for
        // events.
        return false;
    }
}
