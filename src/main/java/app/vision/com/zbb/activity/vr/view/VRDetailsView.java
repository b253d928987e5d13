/*
 * Callbacks through which the VR order-detail presenter delivers a parsed order or an error
 * message.
 */
package app.vision.com.zbb.activity.vr.view;

import app.vision.com.zbb.activity.vr.bean.VROutfitOrderBean;

import com.base.library.mvp.view.IView;

public interface VRDetailsView extends IView {

    void getVROrderInfoSuccuss(VROutfitOrderBean result);

    void getVRORderInfoFail(String msg);
}
