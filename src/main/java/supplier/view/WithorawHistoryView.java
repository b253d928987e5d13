/*
 * Callbacks that WithorawHistoryPresenter uses to deliver a page of withdrawal history, or the
 * error message of a failed load.
 */
package supplier.view;

import com.base.library.mvp.view.IView;

import supplier.bean.WithorawListBean;

public interface WithorawHistoryView extends IView {

    /**
     * 获取提现列表
     * @param companyListResult
     */
    void getDataListSuccuss(WithorawListBean companyListResult);

    void getDataListFail(String msg);

}
