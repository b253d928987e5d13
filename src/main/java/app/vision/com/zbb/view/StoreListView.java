package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.StoreBeanResult;

import com.base.library.mvp.view.IView;

/**
 * Store list: a page of stores (refreshCode is the request kind).
 */
public interface StoreListView extends IView {
    void cusomerResuslt(StoreBeanResult bean, int refreshCode);
}
