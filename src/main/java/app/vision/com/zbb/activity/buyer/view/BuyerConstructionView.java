/*
 * Callbacks for the site-list presenter: site pages, delete outcomes and a customer total, with
 * failure variants for the list and delete requests.
 */
package app.vision.com.zbb.activity.buyer.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.GetSiteListResult;

import com.base.library.mvp.view.IView;

public interface BuyerConstructionView extends IView{
    void getConstructionSuccuss(GetSiteListResult shopResult, int requestType);
    void getConstructionFail(String msg);
    void deleteSuccuss(Active active,int postion);
    void deleteFail(String msg);
    void customerSize(int msg);
}
