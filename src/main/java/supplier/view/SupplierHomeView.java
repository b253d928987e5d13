/*
 * Callbacks for a supplier home screen: the message list, the user info, the result of completing
 * supplier information, and a base info result. addInfoSuccess takes the raw GsonBaseProtocol
 * rather than a specific bean, and its failure form takes an error string.
 */
package supplier.view;

import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.LoginResult;

import com.base.library.mvp.view.IView;
import com.base.library.net.GsonBaseProtocol;

import supplier.bean.MsgPushListBean;

public interface SupplierHomeView extends IView {

    /**
     * 获取消息列表
     */
    void getMsgPushSuccuss(MsgPushListBean msgPushListBean);

    /**
     * 获取用户信息
     * @param result
     */
    void getUserInfoSuccess(LoginResult result);

    /*
    * 完善供应商信息
    * */
    void addInfoSuccess(GsonBaseProtocol result);

    void addInfoFaild(String error);


    void infoSuccuss(BaseResultInfo result);
}
