/*
 * Shows the user's coupons as a paged list filtered by one of four states. A filter index (0–3),
 * chosen by four tab layouts or a radio group, is sent to the presenter with a 1-based page number
 * on every request. Pull-to-refresh and filter changes reset the page to 1, and load-more advances
 * it. getListSuccuss merges each response into couponsDatas, replacing the list on page 1 and
 * appending otherwise. On failure it restores the page counter, then switches between the list and
 * the empty-state text. Each row is styled from its use status and coupon type.
 */
package app.vision.com.zbb.fragment.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.presenter.DiscountConponsPresenter;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IDiscountCouponsView;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.utils.ToastUtil;

/**
 * Acts as the MVP view for its presenter. The list changes only when a result reaches
 * getListSuccuss.
 */
public class CouponFragment extends MvpFragment<IDiscountCouponsView, DiscountConponsPresenter> implements IDiscountCouponsView {

    /**
     * Captured from getActivity() in onCreateView. Used for the hint toast in the row click
     * listener.
     */
    private Context mContext;

    /**
     * 1-based page sent with every request. Refresh and filter changes set it to 1, load-more adds
     * one, and a failed later page subtracts it back.
     */
    private int pageNo = 1;
    /**
     * Filter index 0–3 sent with every request. It starts at 0, matching the first tab and
     * radiobtn1. The value 3 also enables the activation hint on row taps.
     */
    private int curIndex;

    /**
     * These view fields are assigned by CouponFragment$$ViewBinder during ButterKnife.bind and set
     * back to null by unbind in onDestroyView.
     */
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
    RadioGroup radioGroup;
    /**
     * Rows shown by the adapter. getListSuccuss clears it when page 1 arrives and appends records
     * for later pages before notifying the adapter.
     */
    private List<DiscountCouponsResult.DiscountCouponsBean> couponsDatas = new ArrayList<>();

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_discount_couponsl;
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which returns the root to search. It must also
        // precede initView, whose setup dereferences rv_coupons and refresh.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        return view;
    }

    private void initView() {
        // init has an empty body. initRecycle sends the first request and builds the adapter, and
        // only then does initRefresh attach the pull listeners.
        init();
        initRecycle();
        initRefresh();
    }

    private void initRefresh() {
        // With auto load-more off, a next page is requested only when the user explicitly pulls up
        // past the end of the list.
        refresh.setEnableAutoLoadmore(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is incremented before the request so the presenter receives the next
                // page number. If that page fails, getListSuccuss decrements it back.
                pageNo++;
                presenter.getDiscountCouponsList(pageNo, curIndex);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Requesting page 1 makes getListSuccuss clear couponsDatas before adding, so a
                // refresh replaces the rows instead of appending duplicates.
                pageNo = 1;
                presenter.getDiscountCouponsList(pageNo, curIndex);
            }
        });
    }

    /**
     * Created once in initRecycle. getListSuccuss calls notifyDataSetChanged on it after changing
     * couponsDatas.
     */
    private SingleReAdpt groupAdpt;

    /**
     * 初始化列表
     */
    private void initRecycle() {

        // The first request uses the field defaults, page 1 with filter 0, the same values the
        // first tab and radiobtn1 select.
        presenter.getDiscountCouponsList(pageNo, curIndex);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_coupons.setLayoutManager(linearLayoutManager);
        // Rows are bound from couponsDatas using item_discount_coupons. Because holders are
        // reused, each status branch sets the visibility, backgrounds and icon it depends on.
        groupAdpt = new SingleReAdpt<DiscountCouponsResult.DiscountCouponsBean>(getActivity(), couponsDatas, R.layout.item_discount_coupons) {

            @Override
            public void BindAdapterData(BaseReHolder brh, int position, DiscountCouponsResult.DiscountCouponsBean bean) {
                AutoLinearLayout ll_coupons_l = (AutoLinearLayout) brh.getView(R.id.ll_coupons_l);
                AutoLinearLayout ll_coupons_r = (AutoLinearLayout) brh.getView(R.id.ll_coupons_r);
                TextView tv_1 = (TextView) brh.getView(R.id.tv_1);
                TextView tv_2 = (TextView) brh.getView(R.id.tv_2);
                TextView tv_3 = (TextView) brh.getView(R.id.tv_3);
                TextView tv_4 = (TextView) brh.getView(R.id.tv_4);
                TextView tv_5 = (TextView) brh.getView(R.id.tv_5);
                ImageView iv_status = (ImageView) brh.getView(R.id.iv_status);
                TextView tv_type = (TextView) brh.getView(R.id.tv_type);
                TextView tv_point = (TextView) brh.getView(R.id.tv_point);


                // Status 1 gets coloured styling chosen by type. Statuses 2, 3 and 4 share one
                // grey styling and differ only in the status icon image. Each branch sets the type
                // label from type "1", "2" or "3".
                switch (bean.getUseStatus()) {
                    case 1:  //未使用
                        // iv_status is hidden first and shown again only when isTakeEffect is 0. A
                        // reused holder therefore never keeps an icon left over from an earlier
                        // row.
                        tv_2.setVisibility(View.GONE);
                        iv_status.setVisibility(View.GONE);
                        if (bean.getIsTakeEffect() == 0) {  //未生效
                            iv_status.setVisibility(View.VISIBLE);
                        }
                        // Each type picks a matching set: both half backgrounds, the tv_2 colour,
                        // the label text, the label and point backgrounds, and the tint of the
                        // status icon.
                        switch (bean.getType()) {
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
                    case 2:  //已使用
                        switch (bean.getType()) {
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
                        // Used, expired and inactive rows share the grey label and point
                        // backgrounds and the plain left and right halves, with tv_2 hidden and
                        // iv_status shown.
                        tv_type.setBackgroundResource(R.drawable.bk_coupon_shape_unable);
                        tv_point.setBackgroundResource(R.color.gray_c2);
                        tv_2.setVisibility(View.GONE);
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.wddjq_icon_ysy);
                        ll_coupons_l.setBackgroundResource(R.drawable.img_left);
                        ll_coupons_r.setBackgroundResource(R.drawable.img_right);
                        break;
                    case 3:  //已失效
                        switch (bean.getType()) {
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
                    case 4: //未激活
                        switch (bean.getType()) {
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

                // Concatenation turns the denomination into text whatever its type, and the size
                // choice counts that text's characters. Example: "100.0" has 5 characters and gets
                // 28sp; "1000.00" has 7 and gets 24sp.
                tv_1.setText("" + bean.getDenomination());
                if (tv_1.getText().toString().length() > 6) {
                    tv_1.setTextSize(24);
                } else {
                    tv_1.setTextSize(28);
                }
                // Range "1" uses fixed text, while "2" and "3" insert getObjName into a category
                // or brand sentence. Any other value writes nothing to tv_3.
                switch (bean.getUsableRange()) {
                    case "1":
                        tv_3.setText("全场通用");
                        break;
                    case "2":
                        tv_3.setText("仅限购买" + bean.getObjName() + "品类的产品");
                        break;
                    case "3":
                        tv_3.setText("仅限购买" + bean.getObjName() + "品牌商的产品");
                        break;
                }
                tv_4.setText("有效期: ");
                String point = bean.getCreateDate();
                // Puts the creation date and the invalid date on two lines. A null creation date
                // String is appended as the text "null".
                tv_5.setText(new StringBuffer()
                        .append(point).append("\n")
                        .append(bean.getInvalidDate()).toString());
            }
        };
        rv_coupons.setAdapter(groupAdpt);

        /**
         * 设置item的监听
         */
        groupAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Taps on a row do something only while filter 3 is active, where they show an
                // activation hint. Under the other filters taps are ignored.
                if (curIndex == 3) {
                    ToastUtil.shortToast(mContext, "邀请的用户成为中级及以上会员代金券可激活");
                }
            }
        });

    }

    /**
     * Called by the binder for the four tab layouts and the back view. The mapping is ll_unselect
     * 0, ll_used 1, ll_select 2 and ll_inactive 3, the same as radiobtn1–4. iv_back's id matches
     * no case, so this method does nothing for it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_unselect:
                curIndex = 0;
                pageNo = 1;
                // The request goes out before restyling. The rows change only later, when the
                // response reaches getListSuccuss.
                presenter.getDiscountCouponsList(pageNo, curIndex);
                // Only the chosen tab gets the green text and a visible indicator. The other three
                // are reset to black and hidden, so exactly one tab looks selected.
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
        }
    }

    @Override
    protected void initData() {

    }

    private void init() {

    }

    @Override
    public DiscountConponsPresenter createPresenter() {
        // Built with the hosting activity. It is the receiver of every getDiscountCouponsList call
        // in this fragment.
        return new DiscountConponsPresenter(getActivity());
    }

    @Override
    public void getListSuccuss(DiscountCouponsResult discountCouponsResult) {
        // Both checks run independently of the result code, so whichever pull indicator is active
        // stops even when the request reports an error.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
        }
        // Only error code "0" updates the list. Any other code shows the server message; a failed
        // first page also clears the list, so another tab's coupons don't stay on screen.
        if (discountCouponsResult.getErrorCode().equals("0")) {
            // Page 1 replaces the list and later pages append. Example: a refresh sets pageNo to
            // 1, so old rows are cleared before the new records are added.
            if (pageNo == 1) {
                couponsDatas.clear();
            }
            // When the page is null, no records are added and the adapter is not notified for this
            // response.
            if (discountCouponsResult.getData().getPage() != null) {
                couponsDatas.addAll(discountCouponsResult.getData().getPage().getRecords());
                groupAdpt.notifyDataSetChanged();

            }
        } else {
            // Example: if loading page 3 fails, pageNo goes back to 2, so the next load-more asks
            // for page 3 again.
            if (pageNo > 1) {
                pageNo--;
            } else {
                couponsDatas.clear();
                groupAdpt.notifyDataSetChanged();
            }
            ToastUtils.show(discountCouponsResult.getMsg());
        }
        // The choice is made after the merge, so the empty state reflects both the success and the
        // error paths.
        if (couponsDatas.size() == 0) {
            imgNoRecord.setVisibility(View.VISIBLE);
            rv_coupons.setVisibility(View.GONE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
            rv_coupons.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // radiobtn1 is checked before the listener is attached, so this initial check fires no
        // callback and sends no second page-1 request beside the one from initRecycle.
        radioGroup.check(R.id.radiobtn1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The radio buttons map to filters 0–3 in order. Every change resets the page to 1
                // and requests the list, without the tab restyling onViewClicked does.
                switch (checkedId) {
                    case R.id.radiobtn1:
                        curIndex = 0;
                        pageNo = 1;
                        presenter.getDiscountCouponsList(pageNo, curIndex);
                        break;
                    case R.id.radiobtn2:
                        curIndex = 1;
                        pageNo = 1;
                        presenter.getDiscountCouponsList(pageNo, curIndex);
                        break;
                    case R.id.radiobtn3:
                        curIndex = 2;
                        pageNo = 1;
                        presenter.getDiscountCouponsList(pageNo, curIndex);
                        break;
                    case R.id.radiobtn4:
                        curIndex = 3;
                        pageNo = 1;
                        presenter.getDiscountCouponsList(pageNo, curIndex);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super sets the seventeen bound view fields to null, so the fragment
        // stops holding references into the destroyed view hierarchy.
        ButterKnife.unbind(this);
    }
}
