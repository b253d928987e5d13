/*
 * Extends IView with five operations, each with a success callback and a failure callback taking a
 * String message. The successes for four of them are declared before all four of their failures,
 * and the price-difference pair comes last.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.PackageDiffrentPriceEntity;
import app.vision.com.zbb.bean.PlanOrderDetailsResult;
import app.vision.com.zbb.bean.RoomMaterialsPlusResultNew;
import app.vision.com.zbb.bean.materialPriceResult;

import com.base.library.mvp.view.IView;

public interface IPackageOrderView  extends IView{
    void infoSuccuss(BaseResultInfo info);

    void planOrderSuccuss( PlanOrderDetailsResult applyBean);

    void addRoomSuccuss( RoomMaterialsPlusResultNew applyBean);

    void commitOrderSuccuss( Active applyBean);

    void infoFail(String msg);

    void planOrderFail(String msg);

    void addRoomFail(String msg);

    void commitOrderFail(String msg);

    /**
     * Also receives the PackageDiffrentPriceEntity alongside the price result.
     */
    void diffrentPriceSuccuss(materialPriceResult picBean, PackageDiffrentPriceEntity entity);

    void diffrentPriceFail(String msg);

}
