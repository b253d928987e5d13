package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.GetSiteListResult;

import com.base.library.mvp.view.IView;

/**
 * Construction-site list: a page of sites (type is the request kind), the customer count, and
 * the outcome of deleting a site at a list position.
 */
public interface MyConstructionView extends IView {
    void getInfoSuccuss(GetSiteListResult listResult, int type);

    void deleteSuccuss(Active active, int position);

    void deleteFail(String msg);

    void customerSize(int size);
}
