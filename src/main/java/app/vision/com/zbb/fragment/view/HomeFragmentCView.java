/*
 * Callbacks a presenter uses to report results to a home fragment: automatic login, user info,
 * advert list, background images and house cases. The advert and background image requests also
 * get failure callbacks that carry a message.
 */
package app.vision.com.zbb.fragment.view;

import app.vision.com.zbb.activity.housecase.bean.HouseCaseBean;
import app.vision.com.zbb.bean.AdvListResult;
import app.vision.com.zbb.bean.BackImglListBean;
import app.vision.com.zbb.bean.LoginResult;

import com.base.library.mvp.view.IView;

public interface HomeFragmentCView extends IView {
    void automaticLoginSuccuss(LoginResult result);
    void userInfoSuccuss(LoginResult result);
    void getAdvListSuccess(AdvListResult result);
    void getAdvListFail(String msg);
    void getBackImgInfoSuccuss(BackImglListBean backImglListBean);
    void getBackImgInfoFail(String msg);
    /**
     * The int type is handed back unchanged next to the house case data.
     */
    void getHouseCaseSuccuss(HouseCaseBean houseCaseBean, int type);
}
