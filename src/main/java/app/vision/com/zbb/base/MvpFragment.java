/*
 * Gives fragments with a presenter a view handle and one shared loading dialog. The fragment
 * itself is the view handed to the presenter, and the dialog is built on first use and dismissed
 * in onDestroy before the presenter is detached.
 */
package app.vision.com.zbb.base;

import android.content.Context;
import android.os.Bundle;

import app.vision.com.zbb.R;

import com.base.library.Fragment.BaseLazyFragment;
import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;
import com.base.library.util.LoadingUtil;

/**
 * Base of the fragments that have a presenter. The presenter is created and attached in onCreate,
 * before the view exists, and detached in onDestroy.
 */
public abstract class MvpFragment<V extends IView, P extends IPresenter<V>> extends BaseLazyFragment implements IView {
    protected P presenter;
    protected Context mContext;
    private LoadingUtil loadingUtil;

    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mContext = getActivity();
        presenter = createPresenter();
        presenter.attachView(getMvpView());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dissLoading();
        presenter.detachView(false);
    }

    @SuppressWarnings("unchecked")
    public V getMvpView() {
        // Generics are erased at run time, so this cast does not fail here; a subclass that does
        // not implement V fails only later, where the result is used as V.
        return (V) this;
    }

    public void showLoading(Context context) {
        // Built once with the first context passed in; later calls reuse it and ignore their
        // context argument.
        if (loadingUtil == null) {
            loadingUtil = new LoadingUtil(context, R.style.CustomDialog);
        }
        loadingUtil.show();
    }

    public boolean isShowLoading() {
        // False when the dialog was never built, so this is safe to call before any showLoading.
        return loadingUtil != null && loadingUtil.isShowWaiting();
    }

    public void dissLoading() {
        if (loadingUtil != null) {
            loadingUtil.dismiss();
        }
    }
}
