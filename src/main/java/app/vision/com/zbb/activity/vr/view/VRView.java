/*
 * Callbacks for the VR list presenter: a page with its echoed request type, a load error, or a
 * design link with its logo and title.
 */
package app.vision.com.zbb.activity.vr.view;

import app.vision.com.zbb.activity.vr.bean.VRBean;
import app.vision.com.zbb.activity.vr.bean.VRDetailsUrlBean;

import com.base.library.mvp.view.IView;

public interface VRView extends IView {

    void getVRUrlSuccuss(VRDetailsUrlBean result, String vr_logo_url, String vr_title);

    void getVRDataSuccuss(VRBean result, int requestType);

    void getVRDataFail(String msg);

}
