/*
 * Callbacks for changing a supplier's phone: the SMS code result or failure, and the outcome of
 * updating the phone. The code success also carries a boolean flag.
 */
package supplier.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CodeResult;

import com.base.library.mvp.view.IView;

public interface SupplierPhoneView extends IView {
  /**
   * 获取验证码返回
   */
  void getCodeSuccuss(CodeResult codeResult,boolean msg);

  void getCodeFail(String error);

  void updateGysPhoneSuccuss(Active result);

  void updateGysPhoneFail(String message);

}
