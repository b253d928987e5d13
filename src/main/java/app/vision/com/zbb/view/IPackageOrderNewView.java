/*
 * Extends IView with a price-difference success and failure pair, plus two callbacks each taking a
 * DataBeanResult and an int position.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.DataBeanResult;
import app.vision.com.zbb.bean.PackageDiffrentPriceNewEntity;
import app.vision.com.zbb.bean.materialPriceResult;

import com.base.library.mvp.view.IView;

public interface IPackageOrderNewView  extends IView{

    /**
     * Takes a PackageDiffrentPriceNewEntity where IPackageOrderView uses a
     * PackageDiffrentPriceEntity.
     */
    void diffrentPriceSuccuss(materialPriceResult picBean, PackageDiffrentPriceNewEntity entity);

    void diffrentPriceFail(String msg);

    void succuss(DataBeanResult picBean, int partPosition);
    void freeSuccuss(DataBeanResult picBean, int partPosition);

}
