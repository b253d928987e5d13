/*
 * Extends IView with four success and failure pairs covering order details, export, delete and
 * status update; each failure takes a String message.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ExportOrderResult;
import app.vision.com.zbb.bean.OrderDetailsResult;

import com.base.library.mvp.view.IView;

public interface IOrderDetailView extends IView {
    void getOrderDetailsSuccuss(OrderDetailsResult loginResult);

    void getOrderDetailsFail(String msg);

    void exportOrderSuccuss(ExportOrderResult loginResult);

    void exportOrderFail(String msg);

    void deleteOrderSuccuss(Active loginResult);

    void deleteOrderFail(String msg);

    /**
     * The only callback here with an extra argument: an int position alongside the Active.
     */
    void updateOrderStatusSuccuss(Active loginResult, int position);

    void updateOrderStatusFail(String msg);

}
