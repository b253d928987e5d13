/*
 * Carries a list of DiscountCouponsResult.DiscountCouponsBean entries on top of GsonBaseProtocol;
 * the list stays null until it is set.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.util.List;

public class PlanCouponsResult extends GsonBaseProtocol {
    private List<DiscountCouponsResult.DiscountCouponsBean> data;

    public List<DiscountCouponsResult.DiscountCouponsBean> getData() {
        return data;
    }

    public void setData(List<DiscountCouponsResult.DiscountCouponsBean> data) {
        this.data = data;
    }
}
