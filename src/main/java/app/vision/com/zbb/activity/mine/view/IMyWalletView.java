/*
 * Callbacks that MyWalletPresenter invokes for its wallet requests, one success and one fail
 * method per request; success methods receive the decoded response and fail methods the error
 * string.
 */
package app.vision.com.zbb.activity.mine.view;

import app.vision.com.zbb.base.BindAccountListResult;
import app.vision.com.zbb.bean.BindAccountResult;
import app.vision.com.zbb.bean.IncomeDetailListResult;
import app.vision.com.zbb.bean.MyWallInfoResult;
import app.vision.com.zbb.bean.StringResult;
import app.vision.com.zbb.bean.WithdrawRecordListResult;

import com.base.library.mvp.view.IView;
import com.base.library.net.GsonBaseProtocol;

public interface IMyWalletView extends IView{
    void getMyWalletInfoSuccess(MyWallInfoResult protocol);
    void getMyWalletFail(String error);
    void getBindAccountListSuccess(BindAccountListResult protocol);
    void getBindAccountListFail(String error);
    void getWithDrawListSuccess(WithdrawRecordListResult result);
    void getWithDrawListFail(String error);
    void getIncomeDetailListSuccess(IncomeDetailListResult result);
    void getIncomeDetailListFail(String error);

    /**
     * Declared with GsonBaseProtocol, yet MyWalletPresenter passes a WithDrawResult here, so an
     * implementation can cast to that type.
     */
    void withdrawSuccess(GsonBaseProtocol protocol);
    void withdrawFail(String error);

    /**
     * getAlipaySignFail and bindAccountFail are reached with no loading indicator to dismiss
     * first, unlike the other fail callbacks.
     */
    void getAlipaySignSuccess(StringResult protocol);
    void getAlipaySignFail(String errormsg);

    void bindAccountSuccess(BindAccountResult protocol);
    void bindAccountFail(String errormsg);

}
