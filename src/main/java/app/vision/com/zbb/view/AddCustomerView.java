/*
 * Extends IView with two callbacks: one takes an Active and a name, the other a String message.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;

import com.base.library.mvp.view.IView;

public interface AddCustomerView extends IView {
    void saveCustomerSuccuss(Active active, String name);

    void saveCustomerFail(String msg);

}
