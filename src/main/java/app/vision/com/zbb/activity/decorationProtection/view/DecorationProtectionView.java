/*
 * Callbacks a decoration-protection screen implements to receive a fetched page of records with
 * its request type, and the result of a complaint submission.
 */
package app.vision.com.zbb.activity.decorationProtection.view;

import app.vision.com.zbb.activity.decorationProtection.bean.DecorationProtectionBean;
import app.vision.com.zbb.bean.Active;

import com.base.library.mvp.view.IView;

public interface DecorationProtectionView extends IView {

    //查询订单信息: 结果

    void getDecoratProtectionSuccuss(DecorationProtectionBean ordersBean, int requestType);

    //提交投诉: 结果

    void submitDecoratProtectionSuccuss(Active active);

}
