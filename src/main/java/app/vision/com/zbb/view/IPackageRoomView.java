/*
 * Extends IView with a success callback taking a RoomTypeResult and a failure callback taking a
 * String.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.RoomTypeResult;

import com.base.library.mvp.view.IView;

public interface IPackageRoomView extends IView {
    void getRoomTypeSuccuss(RoomTypeResult result);
    void getRoomTypeFail(String msg);
}
