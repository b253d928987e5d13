/*
 * Callbacks that deliver a merchant's qualification details and its qualification pictures as two
 * separate results.
 */
package supplier.view;

import app.vision.com.zbb.bean.MerchantQualificationBean;
import app.vision.com.zbb.bean.MerchantQualificationPicBean;

import com.base.library.mvp.view.IView;

public interface SupplierCompanyView extends IView {

    void getQuaInfo(MerchantQualificationBean bean);

    void getQuaPicInfo(MerchantQualificationPicBean bean);

}
