/*
 * Callbacks for the supplier withdrawal screen: account info, the withdrawal result, the SMS code
 * result or failure, the code and withdrawal checks, and HF user info. Each check and the HF user
 * info fetch has a success form and a failure form taking a message.
 */
package supplier.view;

import app.vision.com.zbb.bean.AccountBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CodeResult;

import com.base.library.mvp.view.IView;

import supplier.bean.HFUserInfoBean;

public interface SupplierWithDrawalView extends IView {

    /**
     * This can receive null, which SupplierWithDrawalPresenter sends when the account request
     * fails.
     */
    void getAccountInfoSuccuss(AccountBean accountBean);

    /**
     * 提现
     */
    void getWithdrawalSuccuss(Active result);

    /**
     * 获取验证码
     * @param userBean
     */
    void getCodeSuccuss(CodeResult userBean);
    void getCodeFail(String msg);

    void checkCodeSuccuss(Active result);
    void checkCodeFail(String msg);

    void checkWithorawSuccuss(Active result);
    void checkWithorawFail(String msg);

    void getHFUserInfoSuccuss(HFUserInfoBean hfUserInfoBean);

    void getHFUserInfoFail(String msg);
}
