/*
 * Presenter for MsgPushView that only prepares networking: on attach it forces the shared
 * CommonUrl.type to 1, rebuilding retrofit when the type changed or none exists yet.
 */
package supplier.presenter;

import android.content.Context;

import com.base.library.Event.EventCenter;
import com.base.library.mvp.presenter.impl.BasePresenter;
import com.base.library.net.CommonUrl;

import supplier.view.MsgPushView;

public class MsgPushPresenter extends BasePresenter<MsgPushView> {
    public MsgPushPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void attachView(MsgPushView msgPushView) {
        super.attachView(msgPushView);
        if (CommonUrl.type!=1){
            CommonUrl.type=1;
            retrofit=null;
        }
        if (retrofit==null){
            retrofit=buildRetrofit();
        }
    }

    @Override
    public void onReceiverEvent(EventCenter eventCenter) {

    }
}
