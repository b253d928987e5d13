/*
 * Callbacks for a supplier profile screen: account info, user info, and the success or failure of
 * updating the service phone and updateHead. The phone success also carries the number along with
 * the result.
 */
package supplier.view;

import app.vision.com.zbb.bean.AccountBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.LoginResult;

import com.base.library.mvp.view.IView;

public interface SupplierMineView extends IView {
    void getAccountInfoSuccuss(AccountBean accountBean);

    void getUserInfoSuccuss(LoginResult result);

    void updateServiceTelSuccuss(Active result, String phone);

    void updateServiceTelFail(String message);

    void updateHeadSuccuss(Active result);

    void updateHeadFail(String message);
}
