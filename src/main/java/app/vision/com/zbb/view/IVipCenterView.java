/*
 * Declares void callbacks on top of IView for VIP center data: growth, credits exchange list, rank
 * info, rank list and rank number, each delivered in its own result bean.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.GoodsInteialsResult;
import app.vision.com.zbb.bean.GrowResult;
import app.vision.com.zbb.bean.RankInfoResult;
import app.vision.com.zbb.bean.RankListResult;
import app.vision.com.zbb.bean.RankUtilsResults;

import com.base.library.mvp.view.IView;

public interface IVipCenterView extends IView {
     void getVipGrowSuccuss(GrowResult result);
    void getVipGrowFail(String msg);
     void getCreditsExchangeListSuccuss(GoodsInteialsResult result);
     void getCreditsExchangeListFail(String msg);
     /**
      * Rank info and rank list have no failure callback, unlike growth, credits exchange and rank
      * number, which report errors as a String.
      */
     void getVipRankInfoSuccuss(RankInfoResult result);
    void getVipRankListSuccuss(RankListResult result);
    void getRankNumSuccuss(RankUtilsResults results);
    void getRankNumFail(String msg);
}
