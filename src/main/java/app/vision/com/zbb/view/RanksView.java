package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.MembersInfoBean;

import com.base.library.mvp.view.IView;

/**
 * Member levels: the level list and the member-centre info.
 */
public interface RanksView extends IView {
    void getMembersInfoSuccuss(MembersInfoBean membersInfoBean);

    void getMembersCerterInfoSuccuss(MembersInfoBean membersInfoBean);
}
