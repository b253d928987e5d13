/*
 * Shows the success screen reached after a payment code is accepted. onCreate binds the views,
 * then reads isNodePay and payAmount from the intent. isNodePay sets the button label and
 * payAmount decides whether the amount line is shown. For a node payment the single button just
 * closes the screen; for an order payment it opens SupplierPurchaseAct and then closes. The
 * SupplyAndDemandView callbacks have empty bodies, so this screen ignores them.
 */
package app.vision.com.zbb.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.mine.SupplierPurchaseAct;
import app.vision.com.zbb.bean.ClearanceCategoryAndBrandBean;
import app.vision.com.zbb.bean.ClearanceSaleBean;
import app.vision.com.zbb.bean.PromotionalBean;
import app.vision.com.zbb.bean.PromotionalCategoryBean;
import app.vision.com.zbb.bean.SADHomeBean;
import app.vision.com.zbb.presenter.SupplyAndDemandPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.view.SupplyAndDemandView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;

import java.util.List;

public class OrderSubmitSucActivity extends MvpActivity<SupplyAndDemandView, SupplyAndDemandPresenter> implements SupplyAndDemandView
{
    TextView tv_amount;
    private String payAmount;
    private boolean isNodePay;
    TextView tv_order_toview;


    @Override
    public SupplyAndDemandPresenter createPresenter() {
        return new SupplyAndDemandPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Extras are read here rather than in initData. A missing isNodePay defaults to false,
        // which gives the order label and the order branch in onViewClicked.
        isNodePay = getIntent().getBooleanExtra("isNodePay",false);
        payAmount = getIntent().getStringExtra("payAmount");
        if(isNodePay){
            tv_order_toview.setText("我知道了");
        }else{
            tv_order_toview.setText("查看订单");
        }
        // An empty or missing amount hides the line entirely rather than showing a bare label.
        if(TextUtils.isEmpty(payAmount)){
            tv_amount.setVisibility(View.GONE);
        }else{
            tv_amount.setVisibility(View.VISIBLE);
            tv_amount.setText("支付金额："+payAmount);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_order_submit_success;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Only tv_order_toview is routed here. Both branches finish this screen; the order branch
     * first starts SupplierPurchaseAct.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_toview:
                if(isNodePay){
                    finish();
                }else{
                    BaseUtils.with(getActivity()).into(SupplierPurchaseAct.class);
                    finish();
                }
                break;

        }
    }

    /**
     * Every callback from here down has an empty body, so results delivered to them leave the
     * screen unchanged.
     */
    @Override
    public void getSadHomeDataSuccess(SADHomeBean bean) {

    }

    @Override
    public void getSadHomeDataFail(String msg) {

    }

    @Override
    public void getPromotionalMaterialsSuccess(PromotionalBean bean) {

    }

    @Override
    public void getPromotionalMaterialsFail(String msg) {

    }

    @Override
    public void getPromotionalMaterialsBrandSuccess(List<String> list) {

    }

    @Override
    public void getPromotionalMaterialsBrandFail(String msg) {

    }

    @Override
    public void getPromotionalMaterialsCateGorySuccess(List<PromotionalCategoryBean.CategoryBean> list) {

    }

    @Override
    public void getPromotionalMaterialsCateGoryFail(String msg) {

    }

    @Override
    public void getClearanceAactivitiesPageSuccess(ClearanceSaleBean bean) {

    }

    @Override
    public void getClearanceAactivitiesPageFail(String msg) {

    }

    @Override
    public void getClearanceActivitiesBrandAndCateGorySuccess(ClearanceCategoryAndBrandBean bean) {

    }

    @Override
    public void getClearanceActivitiesBrandAndCateGoryFail(String msg) {

    }
}
