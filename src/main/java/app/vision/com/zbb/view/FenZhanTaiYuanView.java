/*
 * Extends IView with one method that receives a CitySubsListBean result.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.activity.zxsh.bean.CitySubsListBean;

import com.base.library.mvp.view.IView;

public interface FenZhanTaiYuanView extends IView {
    void getCitySubsList(CitySubsListBean result);
}
