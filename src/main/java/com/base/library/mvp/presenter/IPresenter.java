package com.base.library.mvp.presenter;

import com.base.library.mvp.view.IView;

/**
 * A presenter holds its view between attachView and detachView. getView is null outside that span.
 */
public interface IPresenter<V extends IView> {
    void attachView(V view);

    void detachView(boolean retainPresenterInstance);

    V getView();

    boolean isViewAttached();
}
