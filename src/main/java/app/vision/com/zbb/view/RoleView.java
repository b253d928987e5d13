package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.RoleResultBean;
import app.vision.com.zbb.bean.SubstationCityBean;

import com.base.library.mvp.view.IView;

/**
 * Role lists (people and companies) and the substation cities to filter them by.
 */
public interface RoleView extends IView {
    void getRoleListSuccuss(RoleResultBean roleResultBean);

    void getRoleCompanyListSuccuss(RoleResultBean roleResultBean);

    void getCitySuccuss(SubstationCityBean substationCityBean);
}
