/*
 * A callback that delivers a message-push list result together with the page number it was
 * requested for.
 */
package supplier.view;

import com.base.library.mvp.view.IView;

import supplier.bean.MsgPushListBean;

public interface MsgPushView extends IView {
    /**
     * 获取消息列表
     */
    void getMsgPushSuccuss(MsgPushListBean msgPushListBean, int currPage);


}
