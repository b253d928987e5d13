/*
 * Callbacks that deliver a bank-card list, and the result or error message of fetching the HF user
 * info.
 */
package supplier.view;

import com.base.library.mvp.view.IView;

import supplier.bean.BankListBean;
import supplier.bean.HFUserInfoBean;

public interface SupplierBankCardView extends IView {
    void getDataSuccuss(BankListBean msgPushListBean);

    void getHFUserInfoSuccuss(HFUserInfoBean hfUserInfoBean);

    void getHFUserInfoFail(String msg);


}
