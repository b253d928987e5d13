/*
 * Callback contract a view implements to receive the results of certification requests:
 * business-licence recognition, city and merchant lists, records fetched by id for brand
 * merchants, service providers, consumers and design drawings, and paged lists of them. Every
 * submit callback receives an Active response once a submission succeeds. The interface holds no
 * state and fixes no call order, so whatever drives it decides when each callback fires.
 */
package app.vision.com.zbb.activity.zxsh.view;

import app.vision.com.zbb.activity.zxsh.bean.BrandCertifiedBean;
import app.vision.com.zbb.activity.zxsh.bean.BrandMechartAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.CitySubsListBean;
import app.vision.com.zbb.activity.zxsh.bean.ConsumerAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawingListBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawrBean;
import app.vision.com.zbb.activity.zxsh.bean.MerchantPageBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderDetailBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderListBean;
import app.vision.com.zbb.bean.Active;

import com.base.library.mvp.view.IView;

public interface CertifiedlView extends IView {
    /**
     * Receives the same BrandMechartAuthBean type as getBrandMerchantAuthDataByIdSuccuss, so
     * licence recognition and a by-id load hand over one shape of data.
     */
    void getRecognizeBusinessLicenseSuccuss(BrandMechartAuthBean brandMechartAuthBean);

    void getCitySubsList(CitySubsListBean citySubsListBean);

    void getMerchantPage(MerchantPageBean merchantPageBean);

    void getBrandMerchantAuthDataByIdSuccuss(BrandMechartAuthBean brandMechartAuthBean);

    void submitBrandMerchartAuthSuccuss(Active active);

    void getBrandMerchantListDataSuccuss(BrandCertifiedBean basePageBean);

    void getServiceMerchantListDataSuccuss(ServiceProviderListBean basePageBean);

    void getServiceProviderDataByIdSuccuss(ServiceProviderDetailBean serviceProviderDetailBean);

    void getDesignDrawDataByIdSuccuss(DesignDrawrBean designDrawrBean);

    void submitServiceProviderAuthSuccuss(Active baseResponseBean);

    void getConsumerAuthDataByIdSuccuss(ConsumerAuthBean consumerAuthBean);

    void submitConsumerAuthSuccuss(Active baseResponseBean);

    void getDesignDrawListDataSuccuss(DesignDrawingListBean basePageBean);

    void submitDesignDrawAuthSuccuss(Active baseResponseBean);
}
