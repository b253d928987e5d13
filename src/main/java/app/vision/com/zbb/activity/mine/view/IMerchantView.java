/*
 * Callbacks that MerchantPresenter invokes when its merchant requests finish: each request has a
 * success method taking the decoded response and a fail method taking an error string.
 */
package app.vision.com.zbb.activity.mine.view;

import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;

import com.base.library.mvp.view.IView;
import com.base.library.net.GsonBaseProtocol;

public interface IMerchantView extends IView{
    void getCodeSuccuss(CodeResult protocol);

    void getCodeFail(String error);

    /**
     * Takes the base protocol type because bindMerchant decodes its response as GsonBaseProtocol.
     */
    void bindMerchantSuccess(GsonBaseProtocol protocol);

    void bindMerchantFail(String error);

    void switchMerchantSuccess(NewLoginServiceResult protocol);
    void switchMerchantFail(String error);


    void switchUserSuccess(NewLoginResult result);
    void switchUserFail(String error);
}
