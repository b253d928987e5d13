/*
 * A single callback that delivers a message-push detail result to its screen.
 */
package supplier.view;

import com.base.library.mvp.view.IView;

import supplier.bean.MsgPushListBean;

public interface MsgPushDetailView extends IView {
    void getMsgPushDetailSuccuss(MsgPushListBean msgPushListBean);
}
