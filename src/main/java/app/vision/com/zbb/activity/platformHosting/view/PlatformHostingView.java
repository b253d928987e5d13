/*
 * Callbacks the presenter calls after a hosting request succeeds, one per request, each receiving
 * that request's parsed model. Failures never reach this interface; the presenter shows them as a
 * toast instead.
 */
package app.vision.com.zbb.activity.platformHosting.view;

import app.vision.com.zbb.activity.platformHosting.bean.CountPlatformHostingBean;
import app.vision.com.zbb.activity.platformHosting.bean.DynamicsBean;
import app.vision.com.zbb.activity.platformHosting.bean.HostingDetailBean;
import app.vision.com.zbb.activity.platformHosting.bean.PayChangeRecordBean;
import app.vision.com.zbb.activity.platformHosting.bean.PayRecordBean;
import app.vision.com.zbb.activity.platformHosting.bean.PlatformHostingBean;
import app.vision.com.zbb.bean.Active;

import com.base.library.mvp.view.IView;

public interface PlatformHostingView extends IView {

    /**
     * requestType is the value the caller passed to getPlatformHostOrderList, returned unchanged,
     * so the page can be applied as the matching kind of refresh.
     */
    void getPlatformHostOrderListSuccuss(PlatformHostingBean platformHostingBean, int requestType);

    void getPlatformHostOrderDetailSuccuss(HostingDetailBean hostingDetailBean);

    void countPlatformHostOrderSuccuss(CountPlatformHostingBean countPlatformHostingBean);

    /**
     * Terminate, acceptance and confirm all answer with the generic Active model.
     */
    void terminatePlatformHostOrderSuccuss(Active active);

    void logPlatformHostOrderSuccuss(DynamicsBean dynamicsBean);

    void getPayRecordHostSuccuss(PayRecordBean payRecordBean);

    void getPayChangeRecordSuccuss(PayChangeRecordBean payChangeRecordBean);

    void acceptancePlatformHostOrderSuccuss(Active active);

    void confirmPlatformHostOrderSuccuss(Active active);
}
