/*
 * Callbacks through which DecorationSubsidyPresenter hands parsed responses back to the screen,
 * one for each of its request methods. Each is called only after a successful response, and a
 * failed request produces no call here, so the implementing screen must not wait on one.
 */
package app.vision.com.zbb.activity.decorationSubsidy.view;

import app.vision.com.zbb.activity.decorationSubsidy.bean.InvoiceInfoBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyApplyInfoBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyOrderBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyPolicyBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ProductBean;

import com.base.library.mvp.view.IView;

public interface DecorationSubsidyView extends IView {

    void getListByTypeSuccuss(ProductBean productBean);

    void getSubsidyPolicySuccuss(SubsidyPolicyBean subsidyPolicyBean);

    void getApplySubsidyInfoSuccuss(SubsidyApplyInfoBean subsidyApplyinfoBean);

    void getInvoiceInfoSuccuss(InvoiceInfoBean infoBean);

    void applySubsidySuccuss(Active infoBean);

    /**
     * requestType is the value the caller passed to getSubsidyOrder, returned unchanged alongside
     * the page of orders.
     */
    void getSubsidyOrderSuccuss(SubsidyOrderBean subsidyOrderBean, int requestType);
}
