/*
 * Shows the user's discount coupons as a paged pull-to-refresh list, filtered by status. The
 * clickable rows and the three radio buttons set curIndex and reset pageNo to 1, and the refresh
 * layout resets or advances pageNo. Every path then asks the presenter for page pageNo of status
 * curIndex. Results arrive in getListSuccuss, which stops the refresh or load-more animation,
 * replaces or extends couponsDatas, updates the per-status counts on the radio buttons and
 * switches between the list and the empty view. pageNo and curIndex are the shared state linking a
 * request to its response, so both are set before each request.
 */
package app.vision.com.zbb.fragment.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.constant.EventConstant;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.utils.ToastUtil;

public class DiscountFragment extends MvpFragment<IDiscountCouponsView, DiscountConponsPresenter>
        implements IDiscountCouponsView {
    /**
     * Advanced by load-more before its request and stepped back by getListSuccuss when that page
     * fails. Refresh and every tab switch reset it to 1.
     */
    private int pageNo = 1;//默认当前页为第一页
    /**
     * Set from getActivity in onCreateView and used for the inactive-coupon toast.
     */
    private Context mContext;
    SmartRefreshLayout refresh;
    RecyclerView rv_coupons;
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

    /**
     * Created in initRecycle. getListSuccuss notifies it after changing couponsDatas.
     */
    private SingleReAdpt groupAdpt;
    /**
     * Never reassigned. It is handed to the adapter once, and responses clear or extend it in
     * place.
     */
    private List<DiscountCouponsResult.DiscountCouponsBean> couponsDatas = new ArrayList<>();
    TextView imgNoRecord;
    RadioGroup radioGroup;
    /**
     * Status filter sent with each request. The radio buttons and rows set 0 to 2, and only the
     * ll_inactive row sets 3, which is the one value the row-tap handler reacts to.
     */
    private int curIndex;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fm_discount;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * Returns false and leaves onReceiverEvent empty. The fragment only posts events, from the Use
     * button.
     */
    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initListener() {
        // radiobtn1 is checked before the listener is attached, so this default selection sends no
        // request. The first page comes from initRecycle instead.
        radioGroup.check(R.id.radiobtn1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case resets pageNo to 1 so the response replaces the list instead of
                // appending to it. Any other checkedId, such as the one reported when the group is
                // cleared, does nothing.
                switch (checkedId){
                    case R.id.radiobtn1://未使用
                        curIndex = 0;
                        pageNo = 1;
                        presenter.getDiscountCouponsList(pageNo,curIndex,"2");
                        break;
                    case R.id.radiobtn2://已使用
                        curIndex = 1;
                        pageNo = 1;
                        presenter.getDiscountCouponsList(pageNo,curIndex,"2");
                        break;
                    case R.id.radiobtn3://已失效
                        curIndex = 2;
                        pageNo = 1;
                        presenter.getDiscountCouponsList(pageNo,curIndex,"2");
                        break;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base class's inflation and come before initView, which uses
        // refresh, rv_coupons, radioGroup-independent views and the presenter.
        ButterKnife.bind(this, view);
        this.mContext = getActivity();
        initView();
        return view;
    }

    private void initView() {
        init();
        initRecycle();
        initRefresh();
    }

    private void initRefresh() {
        // With auto load-more off, the next page is requested only when the user drags up past the
        // end of the list.
        refresh.setEnableAutoLoadmore(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo rises before the request. If that page fails, getListSuccuss lowers it
                // again: page 3 failing leaves pageNo at 2, so the next drag asks for page 3
                // again.
                pageNo++;
                presenter.getDiscountCouponsList(pageNo,curIndex,"2");
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes getListSuccuss clear the list before adding the new
                // records.
                pageNo = 1;
                presenter.getDiscountCouponsList(pageNo,curIndex,"2");
            }
        });
    }

    private void init() {
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public DiscountConponsPresenter createPresenter() {
        return new DiscountConponsPresenter(getActivity());
    }

    private void initRecycle() {
        // The first request, page 1 of status 0, is sent here, before the adapter is created.
        presenter.getDiscountCouponsList(pageNo,curIndex,"2");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_coupons.setLayoutManager(layoutManager);
        // Each row is filled from one coupon bean of couponsDatas using the item_discount_new
        // layout.
        groupAdpt = new SingleReAdpt<DiscountCouponsResult.DiscountCouponsBean>(getActivity(), couponsDatas, R.layout.item_discount_new) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, DiscountCouponsResult.DiscountCouponsBean bean) {
                ((TextView) holder.getView(R.id.tv_money)).setText(bean.getDenomination() + "");
                TextView tvWithAmount = (TextView) holder.getView(R.id.tv_withAmount);
                String isThreshold = bean.getUseThreshold();
                // An empty threshold value clears the amount label. "1" means no minimum;
                // anything else shows the minimum spend from getWithAmount.
                if (!TextUtils.isEmpty(isThreshold)) {
                    if ("1".equals(isThreshold)) {
                        tvWithAmount.setText("无门槛");
                    } else {
                        tvWithAmount.setText("满" + bean.getWithAmount() + "元可用");
                    }
                } else {
                    tvWithAmount.setText("");
                }
                ((TextView) holder.getView(R.id.tv_name)).setText(bean.getName());
                ((TextView) holder.getView(R.id.tv_validEndTime)).setText(bean.getInvalidDate());
                TextView tvUniversal = (TextView) holder.getView(R.id.tv_universal);
                // Range codes: "1" all items, "2" a category, "3" a brand. Any other value clears
                // the label.
                switch (bean.getUsableRange()){
                    case "1"://全场
                        tvUniversal.setText("全场通用");
                        break;
                    case "2"://品类
                        tvUniversal.setText("仅限购买" + bean.getObjName()+"品类的产品");
                        break;
                    case "3"://品牌商
                        tvUniversal.setText("仅限购买" + bean.getObjName()+"品牌商的产品");
                        break;
                    default:
                        tvUniversal.setText("");
                        break;
                }

                TextView tvUse = (TextView) holder.getView(R.id.tv_use);
                View line_unUse = holder.getView(R.id.line_unUse);
                View line_used = holder.getView(R.id.line_used);
                ImageView ivStatus = (ImageView) holder.getView(R.id.iv_status);
                // Status 1 shows the Use button and the unused divider. Status 2 and 3 hide them
                // and show the used divider plus a stamp icon. Any other value leaves these four
                // views as the recycled holder last had them.
                int status = bean.getUseStatus();
                switch (status) {
                    case 1://未使用
                        tvUse.setVisibility(View.VISIBLE);
                        line_unUse.setVisibility(View.VISIBLE);
                        line_used.setVisibility(View.INVISIBLE);
                        ivStatus.setVisibility(View.GONE);
                        break;
                    case 2://已使用
                        tvUse.setVisibility(View.INVISIBLE);
                        line_unUse.setVisibility(View.INVISIBLE);
                        line_used.setVisibility(View.VISIBLE);
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.drawable.wddjq_icon_ysy);
                        break;
                    case 3://已失效
                        tvUse.setVisibility(View.INVISIBLE);
                        line_unUse.setVisibility(View.INVISIBLE);
                        line_used.setVisibility(View.VISIBLE);
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.drawable.wddjq_icon_ysx);
                        break;
                }

                // A new listener is set on every bind, replacing the one left by the row the
                // holder showed before. A tap posts EVENT_HOME_GOTO_PRODUCE on the default
                // EventBus, then finishes the host activity.
                tvUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_HOME_GOTO_PRODUCE));
                        getActivity().finish();
                    }
                });
            }
        };
        rv_coupons.setAdapter(groupAdpt);
        groupAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView group, View view, int position) {
                // Only when curIndex is 3 does a row tap do anything, and then it shows a toast
                // with the activation condition.
                if (curIndex == 3) {//未激活时提示激活条件
                    ToastUtil.shortToast(mContext, "邀请的用户成为中级及以上会员代金券可激活");
                }
            }
        });
    }

    /**
     * Reached from the four tab rows, and from the back button, which matches no case here. Each
     * row sets curIndex and resets pageNo to 1, then requests that page. It then colours its own
     * label green and the other three black, and shows only its own indicator icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_unselect:
                curIndex = 0;
                pageNo = 1;
                presenter.getDiscountCouponsList(pageNo,curIndex,"2");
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
                presenter.getDiscountCouponsList(pageNo,curIndex,"2");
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
                presenter.getDiscountCouponsList(pageNo,curIndex,"2");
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
                presenter.getDiscountCouponsList(pageNo,curIndex,"2");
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

    //在单选按钮上显示各状态的数量
    private void setStatusNumText(int unUsed, int used, int invalid){
        // Only positive counts are shown; a zero count puts back the plain label. Children 0 to 2
        // of radioGroup must be the three RadioButtons in this order.
        ((RadioButton)radioGroup.getChildAt(0)).setText(unUsed > 0 ? "未使用("+unUsed+")" : "未使用");
        ((RadioButton)radioGroup.getChildAt(1)).setText(used > 0 ? "已使用("+used+")" : "已使用");
        ((RadioButton)radioGroup.getChildAt(2)).setText(invalid > 0 ? "已失效("+invalid+")" : "已失效");
    }

    /**
     * Also receives error responses, and the error code decides which branch runs. Both animations
     * are stopped first, so even a failed call ends the spinner.
     */
    @Override
    public void getListSuccuss(DiscountCouponsResult result) {
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }

        if (refresh.isLoading()) {
            refresh.finishLoadmore();
        }
        if (result.getErrorCode().equals("0")) {
            // Page 1 replaces the list and later pages append to it. For example, a refresh
            // returning 10 records leaves 10, and a following load-more returning 10 more leaves
            // 20.
            if (pageNo == 1) {
                couponsDatas.clear();
            }
            if (result.getData()!=null){
                // The counts are rewritten on every successful page, load-more included, so they
                // follow the latest response.
                setStatusNumText(result.getData().getUnUsed(),
                        result.getData().getUsed(),
                        result.getData().getInvalid());
                // Without page data the list stays as left above. On page 1 that means it stays
                // empty and the empty view is shown below.
                if (result.getData().getPage()!=null){
                    couponsDatas.addAll(result.getData().getPage().getRecords());
                    groupAdpt.notifyDataSetChanged();
                }
            }
        } else {
            // A failed later page steps pageNo back so the same page is asked for again. A failed
            // page 1 empties the list instead, so stale records from another tab are not left on
            // screen.
            if (pageNo > 1) {
                pageNo--;
            } else {
                couponsDatas.clear();
                groupAdpt.notifyDataSetChanged();
            }
            ToastUtils.show(result.getMsg());
        }

        // The empty view is decided after every response, including errors. A failed first page
        // after a tab switch therefore shows it, because a failed first page also clears the
        // list.
        if (couponsDatas.size() == 0) {
            imgNoRecord.setVisibility(View.VISIBLE);
            rv_coupons.setVisibility(View.GONE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
            rv_coupons.setVisibility(View.VISIBLE);
        }
    }
}
