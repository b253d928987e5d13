/*
 * Callbacks for a team invitation screen: a save reports the result bean or a failure message, and
 * loaded material details arrive through getMaterialSuccuss.
 */
package app.vision.com.zbb.activity.supply.view;

import app.vision.com.zbb.activity.supply.bean.InvitationResultBean;
import app.vision.com.zbb.bean.MaterialDetailResultBean;

import com.base.library.mvp.view.IView;

public interface TeamInvitationView extends IView {
    void saveSuccess(InvitationResultBean data);
    void saveFaild(String msg);
    void getMaterialSuccuss(MaterialDetailResultBean data);
}
