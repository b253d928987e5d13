/*
 * Callbacks the member-benefits presenter uses to deliver results: one success and one failure
 * method each for the activities list and the product list, where the failure string may be empty.
 */
package app.vision.com.zbb.activity.memberbenefits.view;

import app.vision.com.zbb.bean.ActivitiesResultBean;
import app.vision.com.zbb.bean.MemberProductListResult;

import com.base.library.mvp.view.IView;

public interface MemberbenefitsView extends IView{

    /** 获取活动列表 */
    public void getActivitiesListSuccess(ActivitiesResultBean activitiesResultBean);
    public void getActivitiesListFaild(String error);

    /** 获取会员产品列表 */
    public void getMemberProductListSuccess(MemberProductListResult memberProductListResult);
    public void getMemberProductListFaild(String error);
}
