/*
 * Extends IView with four success callbacks and no failure callback.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.HelpListResult;
import app.vision.com.zbb.bean.MsgCountBean;

import com.base.library.mvp.view.IView;

import supplier.bean.SupplierToDoBean;
import supplier.bean.ToDoListResult;

public interface IMineListView extends IView {
    void getListSuccuss(HelpListResult helpListResult);
    void getMsgCountSuccess(MsgCountBean msgCountBean);
    /**
     * Takes an Active result together with a SupplierToDoBean and name and status strings.
     */
    void isReadSuccuss(Active curationData, SupplierToDoBean bean, String name, String status);
    void buyerToDoListSuccuss(ToDoListResult helpListResult);
}
