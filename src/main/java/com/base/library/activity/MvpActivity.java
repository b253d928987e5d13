package com.base.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.base.library.activity.base.BaseActivity;
import com.base.library.mvp.callback.IDelegateCallback;
import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;
import com.base.library.util.ActivityCollector;
import com.base.library.util.CacheActivity;
import com.base.library.util.ToastUtil;

import butterknife.ButterKnife;

/**
 * Base of the screens that have a presenter. The presenter is created and attached before
 * BaseActivity's onCreate runs, so initBefore and initData can use it; it is detached when the
 * activity is destroyed.
 */
public abstract class MvpActivity<V extends IView, P extends IPresenter<V>> extends BaseActivity
        implements IView, IDelegateCallback<V, P> {
    protected final String TAG = getClass().getSimpleName();
    protected P presenter;
    private boolean retainInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        presenter.attachView(getMvpView());
        super.onCreate(savedInstanceState);
    }

    /**
     * Views are bound as soon as the layout is set, so initData and initListener can use them.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(shouldInstanceBeRetained());
        ActivityCollector.removeActivity(this);
        CacheActivity.removeActivity(this);
    }

    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * The loading dialog, as showLoading(); the context is this activity in every caller.
     */
    public void showLoading(Context context) {
        showLoading();
    }

    public void showToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isRetainInstance() {
        return retainInstance;
    }

    @Override
    public void setRetainInstance(boolean retainInstance) {
        this.retainInstance = retainInstance;
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        return retainInstance && isChangingConfigurations();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        return (V) this;
    }
}
