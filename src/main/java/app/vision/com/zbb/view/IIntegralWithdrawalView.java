/*
 * Extends IView; the success callback takes a CanWithDrawResult plus an int type and bank name,
 * bank code and name strings.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.CanWithDrawResult;

import com.base.library.mvp.view.IView;

public interface IIntegralWithdrawalView extends IView {
    void getWithdrawalSuccuss(CanWithDrawResult loginResult,int type,String bankName,String bankCode,String name);


    void getWithdrawalFail(String msg);

}
