/*
 * Callback contract a presenter uses to report back to a construction-site form: province, city
 * and area lists, one site's details, save results with a status code, or a failure message.
 */
package app.vision.com.zbb.activity.construction.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.AddSiteResult;
import app.vision.com.zbb.bean.AloneSiteResult;
import app.vision.com.zbb.bean.CityResultBean;

import com.base.library.mvp.view.IView;

public interface NewAddConstructionView extends IView {

    public void getProviceSuccuss(CityResultBean cityResultBean);

    public void getCitySuccuss(CityResultBean cityResultBean);

    public void getAreaSuccess(CityResultBean cityResultBean);

    public void getAloneSuccuss(AloneSiteResult aloneSiteResult);

    public void saveSuccuss(AddSiteResult aloneSiteResult, int code);

    public void saveActiveSuccuss(Active aloneSiteResult, int code);

    public void saveFail(String err);
}
