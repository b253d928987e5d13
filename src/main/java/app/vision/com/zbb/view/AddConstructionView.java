/*
 * Extends IView with three callbacks: two take result beans and one takes a String message.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.AloneSiteResult;

import com.base.library.mvp.view.IView;

public interface AddConstructionView extends IView {
    void saveSuccuss(Active active, int partPosition);

    void saveFail(String msg);

    void getAloneSuccuss(AloneSiteResult active);

}
