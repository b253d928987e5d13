/*
 * Extends IView with four success callbacks, declared first, and four failure callbacks taking a
 * String message, one matching each success.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.FreedomRoomResult;
import app.vision.com.zbb.bean.PlanOrderDetailsResult;

import com.base.library.mvp.view.IView;

public interface IFreeOrderView extends IView {
    void infoSuccuss(BaseResultInfo info);

    void planOrderSuccuss(PlanOrderDetailsResult applyBean);

    /**
     * Receives a FreedomRoomResult, where the matching callback in IPackageOrderView takes a
     * RoomMaterialsPlusResultNew.
     */
    void addRoomSuccuss(FreedomRoomResult applyBean);

    void commitOrderSuccuss(Active applyBean);

    void infoFail(String msg);

    void planOrderFail(String msg);

    void addRoomFail(String msg);

    void commitOrderFail(String msg);
}
