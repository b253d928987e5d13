/*
 * Callbacks for a supplier to-do screen: the order list or its failure, the message count, read
 * marking, deletion, and separate to-do lists for supplier and buyer. isReadSuccuss hands back a
 * SupplierToDoBean along with the server result.
 */
package supplier.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.MsgCountBean;
import app.vision.com.zbb.bean.getAllOrderListResult;

import com.base.library.mvp.view.IView;

import supplier.bean.SupplierToDoBean;
import supplier.bean.ToDoListResult;

public interface SupplierToDoView extends IView {

    void getOrderListSuccuss(getAllOrderListResult allOrderListResult);
    void getOrderListFail(String msg);

    void getMsgCountSuccess(MsgCountBean result);

    void isReadSuccuss(Active result, SupplierToDoBean data);

    void toDoDeleteSuccuss(Active result);


    void toDoListSuccuss(ToDoListResult toDoBean);

    void buyerToDoListSuccuss(ToDoListResult result);
}
