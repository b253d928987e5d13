/*
 * Collects a recipient name, phone, province-city-district region and street address, then asks
 * the presenter to exchange the good whose goodId and money came in the launching Intent. The form
 * is prefilled from values saved under the exChangeUtils name, and the region picker opens on the
 * last chosen region. Confirming checks the fields in order, shows loading and calls the
 * presenter. On success it refetches the account using the loginType values, and only after that
 * refresh reports back does it save the form under exChangeUtils, hide loading and show a dialog
 * whose button closes the activity.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.presenter.IntegralExchangeGoodsPresenter;
import app.vision.com.zbb.utils.ReGetUserInfo;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IExchangeGoodsView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 兑换商品
 */

public class IntegralExChangeAct extends MvpActivity<IExchangeGoodsView, IntegralExchangeGoodsPresenter> implements IExchangeGoodsView {
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    EditText edContact;
    EditText edPhone;
    TextView tvCity;
    AutoLinearLayout layoutCity;
    EditText edDetailsAddress;
    TextView tvSureExchange;

    private Context mContext;
    private String goodId, money;
    /**
     * Default region that pre-selects the picker until a saved region or a picker choice replaces
     * it; these three are the values sent with the exchange and saved on success.
     */
    private String pro = "北京市";
    private String cityAd = "北京市";
    private String dis = "东城区";
    private StringBuffer address;
    /**
     * Holds the street address from the last confirm so the success callback can save it; that
     * callback's own address argument is not what gets stored.
     */
    private String lastDetailAddress;
    /**
     * 三级联动
     */
    CityPickerView mPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before init() because init writes into the bound views, and
        // SharedUtils.init must run before it because init reads the saved form under the
        // exChangeUtils name.
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        SharedUtils.init(mContext,"exChangeUtils");
        init();
    }

    @Override
    public int getContentViewLayoutId() {
        // The base activity inflates this layout, which is why onCreate binds views without
        // calling setContentView.
        return R.layout.act_integral_exchange;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public IntegralExchangeGoodsPresenter createPresenter() {
        // The presenter is given this activity as its view, so its results arrive in
        // getExchangeGoodsSuccuss or getExchangeGoodsFail.
        return new IntegralExchangeGoodsPresenter(this);
    }

    private void init() {
        tvTitle.setText("兑换");
        edContact.setText(SharedUtils.getString("contact"));
        edPhone.setText(SharedUtils.getString("phone"));
        // With no saved province the label shows the placeholder and pro, cityAd and dis keep
        // their defaults; the confirm handler detects the unchosen region by matching that
        // placeholder text.
        if (SharedUtils.getString("provice")==null||SharedUtils.getString("provice").isEmpty()){
            tvCity.setText("请填写省市区");
        }else {
            pro = SharedUtils.getString("provice");
            cityAd = SharedUtils.getString("CityName");
            dis = SharedUtils.getString("Distinct");
            // A saved region is shown as province-city-district, for example A-B-C, in the dark
            // color that marks a real choice.
            tvCity.setText(pro+"-"+cityAd+"-"+dis);
            tvCity.setTextColor(Color.parseColor("#1F1F1F"));
        }
        edDetailsAddress.setText(SharedUtils.getString("address"));
        // goodId and money are taken as given and passed straight to the presenter; a missing
        // extra arrives as null.
        goodId = getIntent().getStringExtra("goodId");
        money = getIntent().getStringExtra("money");
        mPicker = new CityPickerView();
        mPicker.init(this);
        address = new StringBuffer("");
    }

    /**
     * One handler serves all three bound clickables and branches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                this.finish();
                break;
            case R.id.layoutCity:
                // The keyboard is hidden first so it does not cover the picker that is about to be
                // shown.
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    //隐藏软键盘
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // The picker opens on the current pro, cityAd and dis, so it starts at the last
                // saved or chosen region rather than the top of each wheel.
                CityConfig cityConfig = new CityConfig.Builder().title("选择城市")
                        .titleTextSize(14)
                        .titleTextColor("#585858")
                        .titleBackgroundColor("#f0f0f0")
                        .confirTextColor("#585858")
                        .confirmText("确定")
                        .confirmTextSize(14)
                        .cancelTextColor("#585858")
                        .cancelText("取消")
                        .cancelTextSize(14)
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                        .showBackground(false)
                        .visibleItemsCount(5)
                        .province(pro)
                        .city(cityAd)
                        .district(dis)
                        .provinceCyclic(false)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .setCustomItemLayout(R.layout.item_city)
                        .setCustomItemTextViewId(R.id.item_city_name_tv)
                        .drawShadows(false)
                        .setLineColor("#f0f0f0")
                        .setLineHeigh(1)
                        .setShowGAT(true)
                        .build();
                // Config and listener are set again on each tap, so every opening uses the latest
                // region as its starting point.
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // Each part is applied only when non-null; if city is null, for example,
                        // cityAd keeps its earlier value while the label omits that part.
                        address = new StringBuffer("");
                        StringBuffer sb = new StringBuffer();
                        if (province != null) {
                            sb.append(province.getName() + "-");
                            pro = province.getName();
                        }
                        if (city != null) {
                            Log.e("city", city.getName());
                            sb.append(city.getName() + "-");
                            cityAd = city.getName();
                        }
                        if (district != null) {
                            sb.append(district.getName());
                            dis = district.getName();
                        }
                        // Setting real text here is what lets the confirm check pass, because the
                        // label no longer equals the placeholder.
                        tvCity.setText(sb.toString());
                        address.append(sb.toString());
                        tvCity.setTextColor(Color.parseColor("#1F1F1F"));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                mPicker.showCityPicker();
                break;
            case R.id.tvSureExchange:
                // Fields are checked in order: contact, phone, detailed address, region. The first
                // empty one shows a toast and stops the exchange.
                String contact = edContact.getText().toString().trim();
                // The first empty field shows its own toast and returns, so the later checks and
                // the request do not run.
                if (edContact.getText().toString().trim()==null||edContact.getText().toString().trim().isEmpty()){
                    ToastUtils.show("收货人不能为空");
                    return;
                }
                String phone = edPhone.getText().toString().trim();
                if (edPhone.getText().toString().trim()==null||edPhone.getText().toString().trim().isEmpty()){
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                String detailAddress = edDetailsAddress.getText().toString().trim();
                if (edDetailsAddress.getText().toString().trim()==null||edDetailsAddress.getText().toString().trim().isEmpty()){
                    ToastUtils.show("详细地址不能为空");
                    return;
                }
                // Only the placeholder text is rejected; any region set from saved values or the
                // picker passes.
                if (tvCity.getText().toString().equals("请填写省市区")){
                    ToastUtils.show("请选择省市区");
                    return;
                }
                // With pro A, cityAd B, dis C and street No 5 Road, this builds A-B-CNo 5 Road;
                // the replace on the next line removes every hyphen, giving ABCNo 5 Road, and a
                // hyphen typed in the street address, such as 12-3, also becomes 123.
                String address = pro + "-" + cityAd + "-" + dis + detailAddress;
                // The street address is passed on its own as well, so it can be saved apart from
                // the merged string.
                sureExchange(contact, phone, address.replace("-", ""), detailAddress);
                break;
        }
    }

    /**
     * 确认兑换商品
     *
     * @param contact 收货人
     * @param phone   手机
     * @param address 地址
     */
    private void sureExchange(String contact, String phone, String address, String detailAddress) {
        // Loading is shown before the request and is dismissed in the success path only after the
        // account refresh reports back.
        showLoading(this);
        lastDetailAddress = detailAddress;
        presenter.getExchangeGoods(goodId, contact, address, phone, money);
    }

    /**
     * 弹出框
     */
    private void showTipDialog() {
        // The dialog's sure button both dismisses it and finishes the activity, so the user leaves
        // this screen only by acknowledging the result.
        NiceDialog.init().setLayoutId(R.layout.dialog_tip_exchage_goods)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                IntegralExChangeAct.this.finish();
                            }
                        });
                    }
                })
                .setWidth(2)
                .show(getSupportFragmentManager());
    }

    @Override
    public View getLoadingTargeView() {
        // Returning null gives the base activity no view to target for loading.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void getExchangeGoodsSuccuss(Active active, final String contact, final String address,final String phone) {
        // Switches SharedUtils to the loginType name so the following reads fetch the login type,
        // id and key used to refetch the account.
        SharedUtils.init(mContext,"loginType");
        ReGetUserInfo getUserInfo = new ReGetUserInfo();
        getUserInfo.reGetAccountInfo(IntegralExChangeAct.this, SharedUtils.getInteger("isLoginType"),
                SharedUtils.getString("id"), SharedUtils.getString("key"), 2, mContext, 0, null);
        // The form is saved only inside this callback, so nothing is stored unless the account
        // refresh reports success.
        getUserInfo.setGetResultListen(new ReGetUserInfo.successListen() {
            @Override
            public void Listen() {
                SharedUtils.init(mContext,"exChangeUtils");
                SharedUtils.put("contact",contact);
                SharedUtils.put("phone",phone);
                SharedUtils.put("address",lastDetailAddress);
                SharedUtils.put("provice",pro);
                SharedUtils.put("CityName",cityAd);
                SharedUtils.put("Distinct",dis);
                // Loading is hidden before the tip dialog appears, so the dialog is not covered.
                IntegralExChangeAct.this.dissLoading();
                showTipDialog();
            }
        });
    }

    @Override
    public void getExchangeGoodsFail(String msg) {

    }
}
