package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CustomerResult;

import com.base.library.mvp.view.IView;

/**
 * Customer list: a page of customers (refresh is the request kind) and the outcome of deleting a
 * customer at a list position.
 */
public interface MyCustomerView extends IView {
    void cusomerResuslt(CustomerResult customerResult, int refresh);

    void deleteCusomterSuccuss(Active active, int position);

    void deleteCustomerFail(String msg);
}
