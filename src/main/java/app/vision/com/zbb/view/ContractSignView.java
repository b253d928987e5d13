/*
 * Extends IView with a single callback that receives an Active result.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;

import com.base.library.mvp.view.IView;

public interface ContractSignView extends IView {
    void getSignContractSuccuss(Active active);
}
