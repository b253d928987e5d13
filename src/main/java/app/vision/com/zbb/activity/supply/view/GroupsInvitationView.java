/*
 * Callback pair for loading groups: success gets the list of record beans, and failure gets an
 * error message.
 */
package app.vision.com.zbb.activity.supply.view;

import app.vision.com.zbb.activity.supply.bean.ResuleGroupsBean;

import com.base.library.mvp.view.IView;

import java.util.List;

public interface GroupsInvitationView extends IView {
    void getGroupSuccess(List<ResuleGroupsBean.DataBean.RecordsBean> records);
    void getGroupFail(String error);
}
