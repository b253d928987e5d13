package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.StoreBeanResult;

import com.base.library.mvp.view.IView;

/**
 * The store list of one merchant; refreshCode is the request type the presenter was given back.
 */
public interface StoreListView extends IView {
    void cusomerResuslt(StoreBeanResult bean, int refreshCode);
}
