/*
 * Shows a list of vouchers in a bottom popup. The user can take the recommended voucher plan, turn
 * all vouchers off, or pick vouchers one at a time, and the popup reports actions through the
 * Handler passed to the constructor. Each time the popup is shown, it builds a new list adapter,
 * resets the running total and count, and then either keeps an existing selection or applies the
 * recommended plan. Selection state is stored on the shared list beans (isSelect and isPlan), and
 * couponMoneyTotal, selectNum and the flags follow it for the label and buttons. Paging is driven
 * from outside: a load-more swipe sends message 100, and the caller passes the next page to
 * setDataAndRefresh.
 */
package com.lxj.xpopupdemo.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomCouponsPopup extends BottomPopupView {
    /**
     * Page index sent with each load-more request. It starts at 1, and page 1 is the only page for
     * which setDataAndRefresh clears the list before adding items.
     */
    private int currentPage = 1;
    /**
     * Page size sent with load-more requests. A returned page shorter than this turns load-more
     * off.
     */
    private int pageSize = 50;
    /**
     * A single map instance is reused as the payload of every load-more message. It is cleared and
     * refilled before each send.
     */
    private Map<String, Object> map = new HashMap<>();

    private SingleReAdpt colorAdpt;
    private RecyclerView rv_color;
    private Context mContext;
    //列表展示的数据
    private List<DiscountCouponsResult.DiscountCouponsBean> mDataBean;
    private TextView iv_introduce;
    private TextView tv_group_buy;
    private SmartRefreshLayout refresh_layout;
    private TextView tv_no_choice;
    private ImageView iv_close;
    private AutoLinearLayout ll_coupons;
    private TextView imgNoRecord;
    private TextView tv_recommendation;
    private RelativeLayout rl_no_use_recommendation;
    private ImageView iv_nouse;
    /**
     * Receives what=100 for load more, what=10 for the group-buy button and what=11 when the popup
     * is dismissed.
     */
    private Handler handler;
    //不使用优惠券是否是选中状态，默认false
    private boolean noUseRecommendationIsCheck = false;
    //记录订单金额
    private double orderTotalMoney;
    //已选代金券总额
    private double couponMoneyTotal;
    /**
     * Set to true when the plan is applied and to false when "do not use" is turned on.
     */
    private boolean isUseRecommendationCoupons = false;
    /**
     * Number of selected vouchers, kept alongside couponMoneyTotal. It is reset to 0 each time the
     * popup is shown.
     */
    private int selectNum;

    /**
     * Only swaps the list reference; the adapter is not notified here.
     */
    public void setDataBean(List<DiscountCouponsResult.DiscountCouponsBean> dataBean) {
        mDataBean = dataBean;
    }

    public List<DiscountCouponsResult.DiscountCouponsBean> getDataBean() {
        return mDataBean;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        // A page of 0 is ignored, so the field keeps its last value.
        if (currentPage != 0) {
            this.currentPage = currentPage;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The list is stored by reference, so the selection flags set by this popup appear on the
     * caller's own beans.
     */
    public BottomCouponsPopup(Context context, List<DiscountCouponsResult.DiscountCouponsBean> mDataBean, Handler handler) {
        super(context);
        this.mContext = context;
        this.mDataBean = mDataBean;
        this.handler = handler;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run first, because initListener uses refresh_layout, which initView looks
        // up.
        initView();
        initListener();
    }

    //计算总共有多少推荐方案
    private int getRecommendationCount() {
        int count = 0;
        for (int i = 0; i < mDataBean.size(); i++) {
            if (mDataBean.get(i).getIsPlan() != 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Called from onShow after the adapter is attached. If any bean is already selected, it adds
     * those beans into couponMoneyTotal and returns, keeping the earlier choice. Otherwise it
     * selects every plan voucher, clears all others and writes the plan label.
     */
    private void initRecommendation() {
        int count = 0;
        for (int i = 0; i < mDataBean.size(); i++) {
            if (mDataBean.get(i).isSelect()) {
                count++;
                couponMoneyTotal += mDataBean.get(i).getDenomination();
            }

        }
        if (count > 0) {
            return;
        }
        tv_recommendation.setVisibility(View.INVISIBLE);
        isUseRecommendationCoupons = true;
        noUseRecommendationIsCheck = false;
        // The first loop found nothing selected, so the total is rebuilt from the plan vouchers
        // only.
        couponMoneyTotal = 0;
        for (int i = 0; i < mDataBean.size(); i++) {
            if (mDataBean.get(i).getIsPlan() != 0) {
                // isPlan 1 marks a plan voucher that is currently chosen. Value 2, set elsewhere,
                // marks a plan voucher that was deselected. Both stay nonzero, so the voucher
                // remains a plan member.
                mDataBean.get(i).setIsPlan(1);
                mDataBean.get(i).setSelect(true);
                selectNum++;
                couponMoneyTotal += mDataBean.get(i).getDenomination();
            } else {
                mDataBean.get(i).setSelect(false);
            }
        }
        // Zero here means no bean belongs to the plan, so the "no match" text is shown instead of
        // an amount.
        if (getRecommendationCount() == 0) {
            tv_no_choice.setText("未匹配到合适的优惠方案");
            tv_recommendation.setVisibility(View.INVISIBLE);
        } else {
            tv_no_choice.setText("已选推荐优惠，抵扣金额￥" + couponMoneyTotal + "元");
            String s3 = tv_no_choice.getText().toString();
            SpannableStringBuilder builder = new SpannableStringBuilder(s3);
            // Offset 11 below is the length of the fixed prefix before ￥, so the sign, the amount
            // and 元 are shown in red. Changing the prefix text means changing this offset.
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#DF2F2F"));
            //从第11个字符起将金额部分标红
            builder.setSpan(redSpan, 11, s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_no_choice.setText(builder);
        }

        //不使用推荐优惠按钮
        iv_nouse.setImageResource(R.drawable.yhq_icon_all_unselect);
        // Redraws the rows so each check icon matches its new isSelect value.
        if (colorAdpt != null) {
            colorAdpt.notifyDataSetChanged();
        }
    }

    private void initView() {
        iv_introduce = findViewById(R.id.iv_introduce);
        tv_group_buy = findViewById(R.id.tv_group_buy);
        rv_color = findViewById(R.id.rv_color);
        refresh_layout = findViewById(R.id.refresh_layout);
        tv_no_choice = findViewById(R.id.tv_no_choice);
        iv_close = findViewById(R.id.iv_close);
        ll_coupons = findViewById(R.id.ll_coupons);
        imgNoRecord = findViewById(R.id.imgNoRecord);


        tv_recommendation = findViewById(R.id.tv_recommendation);
        // Applies the same plan selection as initRecommendation, but also resets selectNum and
        // picks the label from the count made in this loop.
        tv_recommendation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_recommendation.setVisibility(View.INVISIBLE);
                isUseRecommendationCoupons = true;
                noUseRecommendationIsCheck = false;
                couponMoneyTotal = 0;
                selectNum = 0;
                for (int i = 0; i < mDataBean.size(); i++) {
                    if (mDataBean.get(i).getIsPlan() != 0) {
                        mDataBean.get(i).setIsPlan(1);
                        mDataBean.get(i).setSelect(true);
                        selectNum++;
                        couponMoneyTotal += mDataBean.get(i).getDenomination();
                    } else {
                        mDataBean.get(i).setSelect(false);
                    }

                }
                // selectNum counts the plan vouchers just selected, so 0 means the list has no
                // plan.
                if (selectNum == 0) {
                    tv_no_choice.setText("未匹配到合适的优惠方案");
                } else {
                    tv_no_choice.setText("已选推荐优惠，抵扣金额￥" + couponMoneyTotal + "元");
                    String s3 = tv_no_choice.getText().toString();
                    SpannableStringBuilder builder = new SpannableStringBuilder(s3);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#DF2F2F"));
                    //从第11个字符起将金额部分标红
                    builder.setSpan(redSpan, 11, s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_no_choice.setText(builder);
                }
                iv_nouse.setImageResource(R.drawable.yhq_icon_all_unselect);
                if (colorAdpt != null) {
                    colorAdpt.notifyDataSetChanged();
                }
            }
        });


        rl_no_use_recommendation = findViewById(R.id.rl_no_use_recommendation);
        iv_nouse = findViewById(R.id.iv_nouse);
        // Toggles the "do not use" state. Turning it on clears every selection and moves plan
        // vouchers to isPlan 2, so they are still recognised as plan members. Turning it off only
        // changes the icon and leaves every voucher unselected.
        rl_no_use_recommendation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recommend button is shown only when there is a plan to return to.
                int recommendationCount = getRecommendationCount();
                if (recommendationCount == 0) {
                    tv_recommendation.setVisibility(View.INVISIBLE);
                } else {
                    tv_recommendation.setVisibility(View.VISIBLE);
                }
                // The first tap checks the option and the second unchecks it, because the flag
                // flips before the branch is chosen.
                noUseRecommendationIsCheck = !noUseRecommendationIsCheck;
                if (noUseRecommendationIsCheck) {
                    couponMoneyTotal = 0;
                    selectNum = 0;
                    isUseRecommendationCoupons = false;
                    iv_nouse.setImageResource(R.drawable.yhq_icon_select);
                    for (int i = 0; i < mDataBean.size(); i++) {
                        if (mDataBean.get(i).getIsPlan() != 0) {
                            mDataBean.get(i).setIsPlan(2);
                            mDataBean.get(i).setSelect(false);
                        } else {
                            mDataBean.get(i).setSelect(false);
                        }
                    }
                    tv_no_choice.setText("请选择代金券");
                    if (colorAdpt != null) {
                        colorAdpt.notifyDataSetChanged();
                    }
                } else {
                    iv_nouse.setImageResource(R.drawable.yhq_icon_all_unselect);
                }
            }
        });

        // If the list is empty when the popup is created, the coupon area is replaced by the
        // no-record view. setDataAndRefresh does not change these views later.
        if (mDataBean.size() == 0) {
            ll_coupons.setVisibility(View.GONE);
            imgNoRecord.setVisibility(View.VISIBLE);
        } else {
            ll_coupons.setVisibility(View.VISIBLE);
            imgNoRecord.setVisibility(View.GONE);
        }

        iv_introduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDirectionsDialog();
            }
        });
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws the rows before the popup closes.
                if (colorAdpt != null) {
                    colorAdpt.notifyDataSetChanged();
                }
                dismiss();
            }
        });
    }

    /**
     * Handles the result of a page request. Page 1 replaces the list and later pages are added to
     * the end. Load-more stays on only when the page came back full. For example, with pageSize
     * 50, a page of 50 keeps load-more on, while a page of 12 or an empty or null page turns it
     * off.
     */
    public void setDataAndRefresh(List<DiscountCouponsResult.DiscountCouponsBean> dataBean) {
        if (currentPage == 1) {
            mDataBean.clear();
        }
        refresh_layout.setEnableLoadmore(false);
        if (mDataBean != null && dataBean != null && dataBean.size() > 0) {
            mDataBean.addAll(dataBean);
            if (colorAdpt != null) {
                colorAdpt.notifyDataSetChanged();
            }
            // A short page means the server has no more items, so further load-more swipes are
            // blocked.
            if (dataBean.size() < pageSize) {
                refresh_layout.finishLoadmore();//加载结束
                refresh_layout.setEnableLoadmore(false);//禁止加载更多
            } else {
                refresh_layout.setEnableLoadmore(true);
                refresh_layout.finishLoadmore();//加载结束
            }

        } else {
            refresh_layout.setEnableLoadmore(false);
            refresh_layout.finishLoadmore();//加载结束
        }
    }

    private void initListener() {
        // Pull-to-refresh is disabled and its listener does nothing; only load-more triggers
        // requests.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadmore(true);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                Log.d("优惠卷", "----优惠卷加载更多---");
                // The page is advanced before the request is sent, so the handler receives the
                // page to fetch. For example, after the first page it receives 2.
                currentPage++;
                Message msg = Message.obtain();
                msg.what = 100;
                if (map != null) map.clear();
                map.put("currentPage", currentPage);
                map.put("pageSize", pageSize);
                msg.obj = map;
                // Without a handler, the page number still advances but no request is sent.
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        });

    }

    /**
     * Shows the explanation dialog centred and 80 pixels narrower than the display. The window
     * background is transparent so the layout's own background shows through.
     */
    private void showDirectionsDialog() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_directions, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The window attributes are read and changed after show(), on the same window whose
        // background was set before it.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Display.getWidth returns the display width in pixels. With centred gravity, the 80
        // pixels are split as equal margins on both sides.
        p.width = (d.getWidth()) - 80;
        window.setAttributes(p);

        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        // Lets long text scroll inside the TextView instead of being cut off.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        TextView btn_confirm_update_service_money = dialogView.findViewById(R.id.tv_confirm_update_service_money);
        btn_confirm_update_service_money.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sets the base for the 10% cap checked on each item click. It starts at 0, and with 0 no
     * manual pick passes, because 0 < 0 is false.
     */
    public void setOrderTotalMoney(double orderTotalMoney) {
        this.orderTotalMoney = orderTotalMoney;
    }

    /**
     * Runs on every showing. It resets the totals, builds a new adapter over mDataBean, applies
     * initRecommendation and then attaches the click handlers that need the adapter.
     */
    @Override
    protected void onShow() {
        super.onShow();
        couponMoneyTotal=0.0;
        selectNum=0;

        // A one-column grid, which lays out the rows like a vertical list.
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        rv_color.setLayoutManager(manager);
        colorAdpt = new SingleReAdpt<DiscountCouponsResult.DiscountCouponsBean>(mContext, mDataBean, R.layout.item_discount_coupons) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, DiscountCouponsResult.DiscountCouponsBean data) {
                AutoLinearLayout ll_coupons_l = (AutoLinearLayout) holder.getView(R.id.ll_coupons_l);
                AutoLinearLayout ll_coupons_r = (AutoLinearLayout) holder.getView(R.id.ll_coupons_r);
                TextView tv_1 = (TextView) holder.getView(R.id.tv_1);//代金券大写金额
                TextView tv_2 = (TextView) holder.getView(R.id.tv_2);//代金券金额符号（￥）
                TextView tv_3 = (TextView) holder.getView(R.id.tv_3);//代金券使用范围
                TextView tv_4 = (TextView) holder.getView(R.id.tv_4);//"有效期"
                TextView tv_5 = (TextView) holder.getView(R.id.tv_5);//代金券有效期
                ImageView iv_status = (ImageView) holder.getView(R.id.iv_status);//代金券状态图片
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);//代金券类型
                TextView tv_point = (TextView) holder.getView(R.id.tv_point);//代金券类型
                AutoRelativeLayout rl_coupons = (AutoRelativeLayout) holder.getView(R.id.rl_coupons);//代金券信息
                ImageView imgCheck = (ImageView) holder.getView(R.id.imgCheck);
                imgCheck.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.GONE);

                // isPlan 0 or 1 shows the real selection. Any other value, such as 2 after a
                // deselect or after "do not use", always shows unselected.
                if (data.getIsPlan() == 0) {

                    if (data.isSelect()) {
                        imgCheck.setImageResource(R.drawable.yhq_icon_select);
                    } else {
                        imgCheck.setImageResource(R.drawable.yhq_icon_all_unselect);
                    }
                } else if (data.getIsPlan() == 1) {
                    if (data.isSelect()) {
                        imgCheck.setImageResource(R.drawable.yhq_icon_select);
                    } else {
                        imgCheck.setImageResource(R.drawable.yhq_icon_all_unselect);
                    }
                } else {
                    imgCheck.setImageResource(R.drawable.yhq_icon_all_unselect);
                }

                //代金券使用状态(1：未使用;2：已使用;3:已过期)
                switch (data.getUseStatus()) {
                    case 1:
                        iv_status.setVisibility(View.GONE);
                        // The type only affects unused vouchers. Used and expired vouchers share
                        // the same left and right images and differ only in their status icon.
                        switch (data.getType()) {
                            case "1"://全网卷
                                ll_coupons_l.setBackgroundResource(R.drawable.djq_qwq_left);
                                ll_coupons_r.setBackgroundResource(R.drawable.djq_qwq_right);
                                tv_2.setTextColor(getResources().getColor(R.color.coupon_green_text));
                                tv_type.setText("全网券");
                                tv_type.setBackgroundResource(R.drawable.bk_coupon_shape1);
                                tv_point.setBackgroundResource(R.drawable.bk_coupon_point1);
                                break;
                            case "2"://天网卷
                                ll_coupons_l.setBackgroundResource(R.drawable.djq_twq_left);
                                ll_coupons_r.setBackgroundResource(R.drawable.djq_twq_right);
                                tv_2.setTextColor(getResources().getColor(R.color.coupon_blue_text));
                                tv_type.setText("天网券");
                                tv_type.setBackgroundResource(R.drawable.bk_coupon_shape2);
                                tv_point.setBackgroundResource(R.drawable.bk_coupon_point2);
                                break;
                            case "3"://地网卷
                                ll_coupons_l.setBackgroundResource(R.drawable.djq_dwq_left);
                                ll_coupons_r.setBackgroundResource(R.drawable.djq_dwq_right);
                                tv_2.setTextColor(getResources().getColor(R.color.coupon_orange_text));
                                tv_type.setText("地网券");
                                tv_type.setBackgroundResource(R.drawable.bk_coupon_shape3);
                                tv_point.setBackgroundResource(R.drawable.bk_coupon_point3);
                                break;
                        }
                        break;
                    case 2:
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.wddjq_icon_ysy);
                        ll_coupons_l.setBackgroundResource(R.drawable.img_left);
                        ll_coupons_r.setBackgroundResource(R.drawable.img_right);
                        break;
                    case 3:
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.wddjq_icon_ysx);
                        ll_coupons_l.setBackgroundResource(R.drawable.img_left);
                        ll_coupons_r.setBackgroundResource(R.drawable.img_right);
                        break;
                }

                //代金券代金值
                tv_1.setText(data.getDenomination() + "");
                // Long amounts get a smaller font: text of seven or more characters uses size 24,
                // and shorter text uses 28.
                if (tv_1.getText().toString().length() > 6) {
                    tv_1.setTextSize(24);
                } else {
                    tv_1.setTextSize(28);
                }
                //代金券使用范围：1:全场通用;2:仅限品类;3:品牌
                switch (data.getUsableRange()) {
                    case "1":
                        tv_3.setText("全场通用");
                        break;
                    case "2":
                        tv_3.setText("仅限购买" + data.getObjName() + "品类的产品");
                        break;
                    case "3":
                        tv_3.setText("仅限购买" + data.getObjName() + "品牌商的产品");
                        break;
                }
                //代金券有效期
                String tv_5_1 = "有效期:";
                tv_4.setText(tv_5_1);
                String tv_5_2 = data.getCreateDate();
                // The creation date and the expiry date are shown on two lines.
                tv_5.setText(new StringBuffer().append(tv_5_2).append("\n").append(data.getInvalidDate()).toString());
            }
        };


        rv_color.setAdapter(colorAdpt);
        initRecommendation();
        // Toggles one voucher. Plan vouchers also move between isPlan 1 and 2, while other
        // vouchers only flip isSelect. A new pick is allowed only while the running total is below
        // 10% of the order, and the check uses the total before the new voucher is added. For
        // example, with an order of 200 (cap 20) and a total of 15, a voucher of 10 is accepted
        // and the total becomes 25; once the total is 25, the next pick is refused with a toast.
        colorAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (mDataBean.get(position).getIsPlan() != 0) {
                    if (mDataBean.get(position).isSelect()) {
                        // Deselecting is never limited by the cap.
                        couponMoneyTotal -= mDataBean.get(position).getDenomination();
                        mDataBean.get(position).setSelect(false);
                        mDataBean.get(position).setIsPlan(2);
                        selectNum--;
                    } else {
                        //如果代金券总额小于订单总额10%
                        if (couponMoneyTotal < orderTotalMoney * 0.1) {
                            couponMoneyTotal += mDataBean.get(position).getDenomination();
                            mDataBean.get(position).setSelect(true);
                            mDataBean.get(position).setIsPlan(1);
                            selectNum++;
                            // A successful pick clears the "do not use" flag, because at least one
                            // voucher is now in use.
                            noUseRecommendationIsCheck = false;
                        } else {
                            Toast.makeText(mContext, "代金券抵扣金额已达上限", Toast.LENGTH_SHORT).show();

                        }
                    }
                } else {
                    if (mDataBean.get(position).isSelect()) {
                        couponMoneyTotal -= mDataBean.get(position).getDenomination();
                        mDataBean.get(position).setSelect(false);
                        selectNum--;
                    } else {
                        //代金券金额不得超过订单金额的10%
                        if (couponMoneyTotal < orderTotalMoney * 0.1) {
                            couponMoneyTotal += mDataBean.get(position).getDenomination();
                            mDataBean.get(position).setSelect(true);
                            selectNum++;
                            noUseRecommendationIsCheck = false;
                        } else {
                            Toast.makeText(mContext, "代金券抵扣金额已达上限", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // The "do not use" icon is reset only when the flag is off; a refused pick leaves
                // it unchanged.
                if (!noUseRecommendationIsCheck) {
                    iv_nouse.setImageResource(R.drawable.yhq_icon_all_unselect);
                }
                // After any tap on a voucher, the recommend button is shown again, even when the
                // list has no plan.
                tv_recommendation.setVisibility(View.VISIBLE);
                if (colorAdpt != null) {
                    colorAdpt.notifyDataSetChanged();
                }
                //计算已选金额
                int num = 0;
                double money = 0;
                for (int i = 0; i < mDataBean.size(); i++) {
                    if (mDataBean.get(i).isSelect()) {
                        num++;
                        money += mDataBean.get(i).getDenomination();
                    }
                }
                if (num == 0) {
                    tv_no_choice.setText("请选择代金券");
                } else {
                    tv_no_choice.setText("已选中" + num + "张代金券,金额￥" + money);
                }
            }
        });


        // Sends message 10 to the handler and then closes the popup.
        tv_group_buy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = 10;
                handler.sendMessage(msg);
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        // Turns load-more back on so the next showing can page again, even if the last page turned
        // it off.
        if (refresh_layout != null) {
            refresh_layout.setEnableLoadmore(true);
        }
        // Tells the handler the popup is closing by sending message 11.
        Message msg = Message.obtain();
        msg.what = 11;
        handler.sendMessage(msg);
        dismiss();
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.coupons_popup;
    }
}
