/*
 * Extends IView with thirteen callbacks: eight success callbacks, each taking one result bean, and
 * five failure callbacks taking a String message.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.ActivityIconResult;
import app.vision.com.zbb.bean.AdvListResult;
import app.vision.com.zbb.bean.GrowResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.OrderRecordResult;
import app.vision.com.zbb.bean.RankUtilsResults;
import app.vision.com.zbb.bean.SubsidedInfoBean;
import app.vision.com.zbb.fragment.bean.OrderNumberBean;

import com.base.library.mvp.view.IView;

public interface IMineView extends IView {
    /**
     * No failure callback pairs with this one.
     */
    void userInfoSuccuss(LoginResult info);
    /**
     * Each failure callback here is declared just before its success counterpart.
     */
    void getOrderListFail(String msg);
    void getOrderListSuccuss(OrderNumberBean orderBean);
    void getRankNumFail(String msg);
    void getRankNumSuccuss(RankUtilsResults orderBean);
    void getVipGrowFail(String msg);
    void getVipGrowSuccuss(GrowResult growResult);
    void getTradingRecordListFail(String msg);
    void getTradingRecordListSuccuss(OrderRecordResult growResult);
    /**
     * Like userInfoSuccuss and getSubsidedInfoSuccess, this has no matching failure callback.
     */
    void getActivityIconSuccess(ActivityIconResult activeIconResult);
    void getAdvListFail(String msg);
    void getAdvListSuccess(AdvListResult activeListResult);
    void getSubsidedInfoSuccess(SubsidedInfoBean infoResult);
}
