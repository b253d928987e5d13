/*
 * Shows a choice between two registration types and opens NewRegisterActivity with the chosen one.
 * onCreate binds the views, reads a PlatformBean from the launching intent and styles the screen
 * according to Constant.loginType. onViewClicked then either closes the screen or forwards
 * registerType 2 (person row) or 1 (company row), together with the PlatformBean, to
 * NewRegisterActivity and finishes. When loginType is 99 the company row is shown greyed and flat,
 * and tapping it only shows a toast.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.buyer.bean.PayMemberSuccussBean;
import app.vision.com.zbb.activity.buyer.bean.PaySuccussBean;
import app.vision.com.zbb.activity.buyer.bean.SandOrderBean;
import app.vision.com.zbb.bean.AccountBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.PlanCouponsResult;
import app.vision.com.zbb.bean.PlatformBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.PaySelectPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.view.IPaySelectView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;

public class RegisterServiceAct extends MvpActivity<IPaySelectView, PaySelectPresenter> implements IPaySelectView {


    /**
     * These fields are package-private so RegisterServiceAct$$ViewBinder in the same package can
     * assign them; they are null before binding and after unbinding.
     */
    ImageView iv_finish;
    TextView tv_customer_title;
    LinearLayout ll_register_person;
    LinearLayout ll_register_company;
    ImageView iv_register_company;
    TextView tv_company_hint;
    TextView tv_person_hint;


    /**
     * Set to 0 when the person row is chosen and 1 when the company row is chosen, only through
     * selectVip.
     */
    private int selectMembers;//判断会员

    /**
     * Read from the "PlatformBean" intent extra and passed on unchanged to NewRegisterActivity; it
     * is null if the intent carries no such extra.
     */
    private PlatformBean platformBean;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the setText and setImageResource calls below, since those use
        // the bound fields.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());//白色状态栏
        mContext=this;
        platformBean = (PlatformBean) getIntent().getSerializableExtra("PlatformBean");
        // With loginType 99 the company row gets the grey background and elevation 0, matching the
        // unselected look in selectVip. Any other value gives it the green background and
        // elevation 10, the selected look.
        if(Constant.loginType==99){
            tv_company_hint.setText("注册需提供营业执照、身份证、资质信息");
            tv_person_hint.setText("注册需提供身份证及资质信息");
            tv_customer_title.setText("服务商注册");
            iv_register_company.setImageResource(R.drawable.icon_gszc);
            ll_register_company.setElevation(0);
            ll_register_company.setBackgroundResource(R.drawable.bg_999_10dp);
        }else {
            tv_company_hint.setText("注册需提供营业执照");
            // The person hint is set to an empty text here, so that row shows no hint in this
            // mode.
            tv_person_hint.setText("");
            tv_customer_title.setText("会员注册");
            iv_register_company.setImageResource(R.drawable.icon_gszc_s);
            ll_register_company.setElevation(10);
            ll_register_company.setBackgroundResource(R.drawable.bg_23ac38_10dp);
        }
    }

    @Override
    public PaySelectPresenter createPresenter() {
        return new PaySelectPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_register_service;
    }


    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void paySuccuss(PaySuccussBean bean) {

    }

    @Override
    public void getAccountInfoSuccuss(AccountBean bean) {

    }

    @Override
    public void payMemberSuccuss(PayMemberSuccussBean bean) {

    }

    @Override
    public void vailPayCodeSuccuss(Active bean) {

    }

    @Override
    public void updateOrderStatusSuccuss(Active bean) {

    }

    @Override
    public void payMemberFreeSuccuss(Active bean) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void getUsableCouponPlanSuccuss(PlanCouponsResult result) {

    }

    @Override
    public void getDiscountCouponsByIdsSuccuss2(DiscountCouponsResult result) {

    }

    @Override
    public void getDiscountByIdsSuccuss(DiscountCouponsResult result) {

    }

    @Override
    public void payFail(String msg) {

    }

    @Override
    public void vailPayCodeFail(String msg) {

    }

    @Override
    public void updateOrderStatusFail(String msg) {

    }

    @Override
    public void getSandorderStatus(SandOrderBean bean) {

    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean result) {

    }

    /**
     * Receives clicks only from the three views given listeners by the binder, and dispatches on
     * the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_register_person:
                // The highlight is switched before the next screen opens; finish then closes this
                // chooser, so it does not stay underneath NewRegisterActivity.
                selectVip(true);
                BaseUtils.with(mContext).put("registerType",2).put("PlatformBean",platformBean).into(NewRegisterActivity.class);
                finish();
                break;
            case R.id.ll_register_company:
                // In mode 99 company registration does not proceed: only a toast is shown, and the
                // screen stays open without launching anything.
                if(Constant.loginType==99){
                    Toast.makeText(getActivity(),"开发中，敬请期待~", Toast.LENGTH_SHORT).show();
                }else {
                    selectVip(false);
                    BaseUtils.with(mContext).put("registerType",1).put("PlatformBean",platformBean).into(NewRegisterActivity.class);
                    finish();
                }
                break;
        }
    }

    /**
     * Swaps the highlight between the two rows: the chosen row gets the green background and
     * elevation 10, the other gets the grey background and elevation 0. For example,
     * selectVip(false) sets selectMembers to 1, raises and greens the company row, and flattens
     * and greys the person row.
     */
    private void selectVip(boolean select) {
        if (select) {
            selectMembers = 0;
            ll_register_person.setElevation(10);
            ll_register_person.setBackgroundResource(R.drawable.bg_23ac38_10dp);
            ll_register_company.setElevation(0);
            ll_register_company.setBackgroundResource(R.drawable.bg_999_10dp);
        } else {
            selectMembers = 1;
            ll_register_company.setElevation(10);
            ll_register_company.setBackgroundResource(R.drawable.bg_23ac38_10dp);
            ll_register_person.setElevation(0);
            ll_register_person.setBackgroundResource(R.drawable.bg_999_10dp);
        }
    }
}
