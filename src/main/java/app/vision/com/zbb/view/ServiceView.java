package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.ResourceDesignListResultBean;
import app.vision.com.zbb.bean.ResourceDesignResultBean;
import app.vision.com.zbb.bean.ServiceResultBean;
import app.vision.com.zbb.bean.SubstationCityBean;
import app.vision.com.zbb.bean.TeamAndCaseResultBean;
import app.vision.com.zbb.bean.WorkerTeamDetailsResultBean;

import com.base.library.mvp.view.IView;

/**
 * Service providers: worker lists, team and case pages, worker details, design resources (the
 * int is the caller's request kind), and the substation cities.
 */
public interface ServiceView extends IView {
    void getServiceSuccuss(ServiceResultBean bean);

    void getTeamAndCaseSuccuss(TeamAndCaseResultBean bean);

    void getWorkerTeamDetailsSuccuss(WorkerTeamDetailsResultBean bean);

    void getCitySuccuss(SubstationCityBean bean);

    void getDesignResourcesSuccuss(ResourceDesignResultBean bean);

    void getDesignResourcesListSuccuss(ResourceDesignListResultBean bean, int type);
}
