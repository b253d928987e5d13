/*
 * Shows a paged, pull-to-refresh list of discount coupons filtered by one of four status tabs,
 * plus a scrolling directions dialog. onCreate binds the views, sets the title, requests page 1
 * through the presenter and installs the refresh and load-more listeners. Tab clicks store the tab
 * in curIndex, reset pageNo to 1 and request again. Every request passes the shared pageNo and
 * curIndex, and the presenter's answer returns through getListSuccuss. That method stops the
 * refresh animations, replaces or appends to couponsDatas, and toggles between the list and the
 * empty-state view.
 */
package app.vision.com.zbb.activity.Coupons;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.presenter.DiscountConponsPresenter;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IDiscountCouponsView;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.utils.ToastUtil;

public class DiscountCouponsAct extends MvpActivity<IDiscountCouponsView, DiscountConponsPresenter> implements IDiscountCouponsView {

    /**
     * These are filled by DiscountCouponsAct$$ViewBinder when ButterKnife.bind runs in onCreate,
     * and are null before that and after unbind.
     */
    ImageView iv_back;
    TextView tv_title;
    SmartRefreshLayout refresh;
    LinearLayout ll_unselect;
    TextView tv_unselect;
    ImageView iv_unselect;
    LinearLayout ll_used;
    TextView tv_used;
    ImageView iv_used;
    LinearLayout ll_select;
    TextView tv_select;
    ImageView iv_select;
    LinearLayout ll_inactive;
    TextView tv_inactive;
    ImageView iv_inactive;
    TextView iv_introduce;
    RecyclerView rv_coupons;
    TextView imgNoRecord;

    private SingleReAdpt groupAdpt;
    /**
     * This is the 1-based page last requested. Refresh and tab switches set it to 1, load-more
     * increments it before its request, and a failed response steps it back.
     */
    private int pageNo = 1;//加载页数
    /**
     * This is sent to the presenter as the list filter and is only set by the tab branches of
     * onViewClicked. It starts at the int default of 0, so the first request is for the unused
     * tab.
     */
    private int curIndex;//未使用 0  选择 2 失效 3  ,已使用 1
    private Context mContext;
    /**
     * getListSuccuss changes this list in place with clear and addAll rather than reassigning it,
     * then calls notifyDataSetChanged on groupAdpt.
     */
    private List<DiscountCouponsResult.DiscountCouponsBean> couponsDatas = new ArrayList<>();


    @Override
    public DiscountConponsPresenter createPresenter() {
        return new DiscountConponsPresenter(this);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_discount_couponsl;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialize(), because init, initRecycle and initRefresh all use
        // bound fields such as tv_title, rv_coupons and refresh.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mContext = this;
        initialize();
    }

    @Override
    public void initData() {
    }

    private void initialize() {
        init();
        initRecycle();
        initRefresh();
    }

    @Override
    public void initListener() {
    }

    private void initRefresh() {
        // Load-more only fires on an explicit pull-up, not automatically when the list end scrolls
        // into view.
        refresh.setEnableAutoLoadmore(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is incremented before the request. For example, after pages 1 and 2 are
                // shown, pageNo becomes 3; if that request fails, getListSuccuss drops it back to
                // 2, so the next pull asks for 3 again.
                pageNo++;
                presenter.getDiscountCouponsList(pageNo, curIndex);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts the current tab at page 1, and getListSuccuss then clears the
                // old rows before adding the new ones.
                pageNo = 1;
                presenter.getDiscountCouponsList(pageNo, curIndex);
            }
        });
    }

    private void init() {
        tv_title.setText("我的代金券");
    }

    private void initRecycle() {
        // Issues the first request, page 1 with curIndex 0; its rows reach couponsDatas through
        // getListSuccuss.
        presenter.getDiscountCouponsList(pageNo, curIndex);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_coupons.setLayoutManager(linearLayoutManager);
        groupAdpt = new SingleReAdpt<DiscountCouponsResult.DiscountCouponsBean>(getActivity(), couponsDatas, R.layout.item_discount_coupons) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, DiscountCouponsResult.DiscountCouponsBean mData) {

                AutoLinearLayout ll_coupons_l = (AutoLinearLayout) holder.getView(R.id.ll_coupons_l);
                AutoLinearLayout ll_coupons_r = (AutoLinearLayout) holder.getView(R.id.ll_coupons_r);
                TextView tv_1 = (TextView) holder.getView(R.id.tv_1);
                TextView tv_2 = (TextView) holder.getView(R.id.tv_2);
                TextView tv_3 = (TextView) holder.getView(R.id.tv_3);
                TextView tv_4 = (TextView) holder.getView(R.id.tv_4);
                TextView tv_5 = (TextView) holder.getView(R.id.tv_5);
                ImageView iv_status = (ImageView) holder.getView(R.id.iv_status);
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);
                TextView tv_point = (TextView) holder.getView(R.id.tv_point);

                // Use status 1 draws a coloured coupon by type. Statuses 2, 3 and 4 share a grey
                // style and differ only in the stamp image set on iv_status. Any other status
                // changes none of these views.
                switch (mData.getUseStatus()) {
                    case 1:
                        //isTakeEffect 是否生効 0 否 1 是 未生效为0 生效为1

                        tv_2.setVisibility(View.GONE);
                        iv_status.setVisibility(View.GONE);

                        // iv_status is hidden just above and shown again only when isTakeEffect is
                        // 0, so an active coupon shows no stamp.
                        if (mData.getIsTakeEffect() == 0) {
                            iv_status.setVisibility(View.VISIBLE);
                        }
                        // Type "1", "2" or "3" picks a matching set of backgrounds, text colour,
                        // label and stamp (green, blue or orange). Any other type string leaves
                        // these views as they were. A null type would throw a NullPointerException
                        // in this String switch.
                        switch (mData.getType()) {
                            case "1":
                                ll_coupons_l.setBackgroundResource(R.drawable.djq_qwq_left);
                                ll_coupons_r.setBackgroundResource(R.drawable.djq_qwq_right);
                                tv_2.setTextColor(getResources().getColor(R.color.coupon_green_text));
                                tv_type.setText("全网券");
                                tv_type.setBackgroundResource(R.drawable.bk_coupon_shape1);
                                tv_point.setBackgroundResource(R.drawable.bk_coupon_point1);
                                iv_status.setImageResource(R.mipmap.icon_wsx_gr);
                                break;
                            case "2":
                                ll_coupons_l.setBackgroundResource(R.drawable.djq_twq_left);
                                ll_coupons_r.setBackgroundResource(R.drawable.djq_twq_right);
                                tv_2.setTextColor(getResources().getColor(R.color.coupon_blue_text));
                                tv_type.setText("天网券");
                                tv_type.setBackgroundResource(R.drawable.bk_coupon_shape2);
                                tv_point.setBackgroundResource(R.drawable.bk_coupon_point2);
                                iv_status.setImageResource(R.mipmap.icon_wsx_bl);
                                break;
                            case "3":
                                ll_coupons_l.setBackgroundResource(R.drawable.djq_dwq_left);
                                ll_coupons_r.setBackgroundResource(R.drawable.djq_dwq_right);
                                tv_2.setTextColor(getResources().getColor(R.color.coupon_orange_text));
                                tv_type.setText("地网券");
                                tv_type.setBackgroundResource(R.drawable.bk_coupon_shape3);
                                tv_point.setBackgroundResource(R.drawable.bk_coupon_point3);
                                iv_status.setImageResource(R.mipmap.icon_wsx_or);
                                break;
                        }
                        break;
                    case 2:
                        switch (mData.getType()) {
                            case "1":
                                tv_type.setText("全网券");
                                break;
                            case "2":
                                tv_type.setText("天网券");
                                break;
                            case "3":
                                tv_type.setText("地网券");
                                break;
                        }
                        // Only the label text depends on type here. The label background, point
                        // colour and left and right halves are the same grey set used for statuses
                        // 2, 3 and 4.
                        tv_type.setBackgroundResource(R.drawable.bk_coupon_shape_unable);
                        tv_point.setBackgroundResource(R.color.gray_c2);
                        tv_2.setVisibility(View.GONE);
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.wddjq_icon_ysy);
                        ll_coupons_l.setBackgroundResource(R.drawable.img_left);
                        ll_coupons_r.setBackgroundResource(R.drawable.img_right);

                        break;
                    case 3:
                        switch (mData.getType()) {
                            case "1":
                                tv_type.setText("全网券");
                                break;
                            case "2":
                                tv_type.setText("天网券");
                                break;
                            case "3":
                                tv_type.setText("地网券");
                                break;
                        }
                        tv_type.setBackgroundResource(R.drawable.bk_coupon_shape_unable);
                        tv_point.setBackgroundResource(R.color.gray_c2);
                        tv_2.setVisibility(View.GONE);
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.wddjq_icon_ysx);
                        ll_coupons_l.setBackgroundResource(R.drawable.img_left);
                        ll_coupons_r.setBackgroundResource(R.drawable.img_right);
                        break;
                    case 4:
                        switch (mData.getType()) {
                            case "1":
                                tv_type.setText("全网券");
                                break;
                            case "2":
                                tv_type.setText("天网券");
                                break;
                            case "3":
                                tv_type.setText("地网券");
                                break;
                        }
                        tv_type.setBackgroundResource(R.drawable.bk_coupon_shape_unable);
                        tv_point.setBackgroundResource(R.color.gray_c2);
                        tv_2.setVisibility(View.GONE);
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.icon_wjh);
                        ll_coupons_l.setBackgroundResource(R.drawable.img_left);
                        ll_coupons_r.setBackgroundResource(R.drawable.img_right);
                        break;
                }

                // Concatenating with an empty string turns the denomination into text, whatever
                // its numeric type.
                tv_1.setText(mData.getDenomination() + "");

                //面额位数较多时缩小文字
                if (tv_1.getText().toString().length() > 6) {
                    // Every character counts toward the limit, including a decimal point. "123456"
                    // (6 chars) keeps size 28, while "1234567" (7 chars) drops to 24.
                    tv_1.setTextSize(24);
                } else {
                    tv_1.setTextSize(28);
                }

                // Range "1" is store-wide, while "2" and "3" put getObjName into a category or
                // brand restriction. Any other value leaves tv_3 unchanged.
                switch (mData.getUsableRange()) {
                    case "1":
                        tv_3.setText("全场通用");
                        break;
                    case "2":
                        tv_3.setText("仅限购买" + mData.getObjName() + "品类的产品");

                        break;
                    case "3":
                        tv_3.setText("仅限购买" + mData.getObjName() + "品牌商的产品");
                        break;
                }
                tv_4.setText("有效期: ");
                String createDate = mData.getCreateDate();
                // Shows the create date and the invalid date on two lines. StringBuffer.append
                // writes a null String as the text "null".
                tv_5.setText(new StringBuffer().append(createDate).append("\n").append(mData.getInvalidDate()).toString());

            }
        };
        rv_coupons.setAdapter(groupAdpt);
        // Item taps only do something on the curIndex 3 tab, where a toast says these coupons
        // activate once invited users reach intermediate membership or above.
        groupAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (curIndex == 3) {
                    ToastUtil.shortToast(mContext, "邀请的用户成为中级及以上会员代金券可激活");
                }

            }
        });
    }


    public void onViewClicked(View view) {
        // Each tab branch follows the same steps. It sets curIndex, resets pageNo to 1 so the
        // response replaces the list, and requests. It then colours its own label green_text_2f,
        // turns the other labels black and shows only its own indicator image.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_unselect:
                //未使用
                curIndex = 0;
                pageNo = 1;
                // The request goes out before the tab styling changes, so the visual switch does
                // not wait for the response.
                presenter.getDiscountCouponsList(pageNo, curIndex);
                tv_used.setTextColor(getResources().getColor(R.color.black_tx));
                tv_unselect.setTextColor(getResources().getColor(R.color.green_text_2f));
                tv_select.setTextColor(getResources().getColor(R.color.black_tx));
                tv_inactive.setTextColor(getResources().getColor(R.color.black_tx));
                iv_used.setVisibility(View.GONE);
                iv_unselect.setVisibility(View.VISIBLE);
                iv_select.setVisibility(View.GONE);
                iv_inactive.setVisibility(View.GONE);
                break;
            case R.id.ll_used:
                //已使用
                curIndex = 1;
                pageNo = 1;
                presenter.getDiscountCouponsList(pageNo, curIndex);
                tv_used.setTextColor(getResources().getColor(R.color.green_text_2f));
                tv_unselect.setTextColor(getResources().getColor(R.color.black_tx));
                tv_select.setTextColor(getResources().getColor(R.color.black_tx));
                tv_inactive.setTextColor(getResources().getColor(R.color.black_tx));
                iv_used.setVisibility(View.VISIBLE);
                iv_unselect.setVisibility(View.GONE);
                iv_select.setVisibility(View.GONE);
                iv_inactive.setVisibility(View.GONE);
                break;
            case R.id.ll_select:
                //已选择
                curIndex = 2;
                pageNo = 1;
                presenter.getDiscountCouponsList(pageNo, curIndex);
                tv_used.setTextColor(getResources().getColor(R.color.black_tx));
                tv_select.setTextColor(getResources().getColor(R.color.green_text_2f));
                tv_unselect.setTextColor(getResources().getColor(R.color.black_tx));
                tv_inactive.setTextColor(getResources().getColor(R.color.black_tx));
                iv_used.setVisibility(View.GONE);
                iv_select.setVisibility(View.VISIBLE);
                iv_unselect.setVisibility(View.GONE);
                iv_inactive.setVisibility(View.GONE);
                break;
            case R.id.ll_inactive:
                //已失效
                curIndex = 3;
                pageNo = 1;
                presenter.getDiscountCouponsList(pageNo, curIndex);
                tv_used.setTextColor(getResources().getColor(R.color.black_tx));
                tv_unselect.setTextColor(getResources().getColor(R.color.black_tx));
                tv_select.setTextColor(getResources().getColor(R.color.black_tx));
                tv_inactive.setTextColor(getResources().getColor(R.color.green_text_2f));
                iv_used.setVisibility(View.GONE);
                iv_unselect.setVisibility(View.GONE);
                iv_select.setVisibility(View.GONE);
                iv_inactive.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_introduce:
                showDirectionsDialog();
                break;

        }
    }

    private void showDirectionsDialog() {
        View directionsView = LayoutInflater.from(mContext).inflate(R.layout.dialog_directions, null);
        final Dialog myDialog = new AlertDialog.Builder(mContext).setView(directionsView).create();
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        myDialog.show();
        Window window = myDialog.getWindow();
        // The window attributes are changed after show(). The width becomes the display width
        // minus 80 pixels, for example 1000 on a 1080-pixel-wide display.
        window.setGravity(Gravity.CENTER);
        WindowManager wm = window.getWindowManager();
        Display disp = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = disp.getWidth() - 80;
        window.setAttributes(params);
        TextView tvContent = (TextView) directionsView.findViewById(R.id.tv_content);
        // ScrollingMovementMethod lets long text in tv_content scroll inside the TextView itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tvConfirmUpdateServiceMoney = (TextView) directionsView.findViewById(R.id.tv_confirm_update_service_money);
        tvConfirmUpdateServiceMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm text only closes the dialog and runs nothing else.
                myDialog.dismiss();
            }
        });
    }

    @Override
    public void getListSuccuss(DiscountCouponsResult discountCouponsResult) {
        // Both animations are stopped whichever one started this request, so neither spinner stays
        // running after a success or a failure.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
        }
        // Error code "0" counts as success. On success, page 1 replaces the list and later pages
        // append to it. A null page object adds no rows.
        if (discountCouponsResult.getErrorCode().equals("0")) {
            if (pageNo == 1) {
                couponsDatas.clear();
            }
            if (discountCouponsResult.getData().getPage() != null) {
                couponsDatas.addAll(discountCouponsResult.getData().getPage().getRecords());
                groupAdpt.notifyDataSetChanged();
            }
        } else {
            // On failure the load-more increment is undone, so pageNo again names the last page
            // shown; it never goes below 1. The server message is then shown as a toast.
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtils.show(discountCouponsResult.getMsg());
        }
        // Runs after every response. An empty list shows imgNoRecord in place of the RecyclerView;
        // otherwise the list is shown and imgNoRecord is hidden.
        if (couponsDatas.size() == 0) {
            imgNoRecord.setVisibility(View.VISIBLE);
            rv_coupons.setVisibility(View.GONE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
            rv_coupons.setVisibility(View.VISIBLE);
        }
    }
}
