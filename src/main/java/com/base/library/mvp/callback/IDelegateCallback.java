/*
 * Declares the hooks a delegate uses to create, get and set a presenter, to query and set whether
 * it is retained, and to fetch the MVP view.
 */
package com.base.library.mvp.callback;

import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;

public interface IDelegateCallback<V extends IView, P extends IPresenter> {
    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    boolean isRetainInstance();

    void setRetainInstance(boolean retainInstance);

    boolean shouldInstanceBeRetained();

    V getMvpView();
}
