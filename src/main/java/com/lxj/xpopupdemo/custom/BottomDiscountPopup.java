/*
 * Shows a bottom sheet listing discount coupons from a caller-supplied list and lets the user pick
 * coupons, apply the recommended set, or opt out of recommendations. Selection state lives on the
 * coupon beans in mDataBean, which the popup changes in place, so the caller sees the choices
 * through the same list or getDataBean. Paging, confirming and closing are reported to the
 * caller's Handler as messages 101, 12 and 13. onCreate binds the views once, and each onShow
 * rebuilds the adapter, recomputes the totals and applies recommendations when nothing is
 * selected.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom popup whose height is capped by getMaxHeight and whose content comes from
 * R.layout.discount_popup.
 */
public class BottomDiscountPopup extends BottomPopupView {

    /**
     * Created anew in every onShow, so it is null until the first showing; the other methods check
     * for null before notifying it.
     */
    private SingleReAdpt colorAdpt;
    private TextView tv_no_choice;
    private TextView iv_introduce;
    private TextView tv_group_buy;
    private RecyclerView rv_color;
    private SmartRefreshLayout refresh_layout;
    private ImageView iv_close;
    private TextView tv_recommendation;
    private RelativeLayout rl_no_use_recommendation;
    private ImageView iv_nouse;
    private AutoLinearLayout ll_coupons;
    private TextView imgNoRecord;
    private Context mContext;
    /**
     * One-based page number sent with load-more requests; setDataAndRefresh clears the list only
     * when it is 1.
     */
    private int currentPage = 1;
    /**
     * Page size sent with each request; a page shorter than this tells setDataAndRefresh that no
     * more pages remain.
     */
    private int pageSize = 50;
    /**
     * A single map that is cleared and refilled for every load-more message, so every message
     * carries the same map object.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Receives message 101 for load more, 12 for the confirm button and 13 on dismiss.
     */
    private Handler handler;
    private boolean noUseRecommendationIsCheck = false;//是否选中不使用推荐
    private boolean isUseRecommendationCoupons = false;//是否使用了推荐优惠券
    /**
     * Count of selected coupons, kept next to couponMoneyTotal; the item-click label recounts from
     * the list instead of reading it.
     */
    private int selectNum;
    /**
     * Sum of denominations of the selected coupons; the item-click handler compares it with
     * orderTotalMoney.
     */
    private double couponMoneyTotal;
    /**
     * Coupon list owned by the caller and changed in place: cleared, appended to, and its select
     * and isPlan flags rewritten.
     */
    private List<DiscountCouponsResult.DiscountCouponsBean> mDataBean;
    /**
     * Upper bound for the coupon total; it stays 0 until setOrderTotalMoney is called, and at 0
     * the item-click check refuses every new selection.
     */
    private double orderTotalMoney;

    public BottomDiscountPopup(Context mContext, List<DiscountCouponsResult.DiscountCouponsBean> mDataBean, Handler handler) {
        super(mContext);
        this.mContext=mContext;
        this.mDataBean=mDataBean;
        this.handler=handler;
    }

    public void setDataBean(List<DiscountCouponsResult.DiscountCouponsBean> mDataBean){
        this.mDataBean=mDataBean;
    }

    public List<DiscountCouponsResult.DiscountCouponsBean> getDataBean(){
        return this.mDataBean;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * A value of 0 is ignored, so the page number stays at least as it was, and a reset has to
     * pass 1.
     */
    public void setCurrentPage(int currentPage) {
        if (currentPage!=0){
            this.currentPage = currentPage;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run first, because initListener uses refresh_layout, which initView looks
        // up.
        initView();
        initListener();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the window height, truncated to whole pixels: a 2000 px window
        // gives 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.discount_popup;
    }

    /**
     * Counts coupons with a nonzero isPlan. Both values 1 and 2 count, so coupons marked 2 by the
     * opt-out toggle still count as recommended.
     */
    private int getRecommendationCount(){
        int count = 0;
        for (int i=0;i<mDataBean.size();i++){
            if (mDataBean.get(i).getIsPlan()!=0){
                count++;
            }
        }
        return count;
    }

    /**
     * Applies the recommended coupons automatically, but only when the list has no selected
     * coupon, so a manual choice carried over from an earlier showing is kept.
     */
    private void initRecommendation() {
        int recommendationCount = 0;//推荐优惠卷的数量
        //计算点击推荐优惠卷之前有没有手动选择优惠卷，如果有则直接返回，不再执行推荐优惠卷
        int count = 0;
        for (int i=0;i<mDataBean.size();i++){
            if (mDataBean.get(i).isSelect()){
                count++;
            }
        }
        if (count>0){
            return;
        }
        // From here the steps match the recommend button's handler, except that the label checks
        // getRecommendationCount rather than selectNum.
        tv_recommendation.setVisibility(View.INVISIBLE);
        isUseRecommendationCoupons=true;
        noUseRecommendationIsCheck = false;
        couponMoneyTotal = 0;
        for (int i=0;i<mDataBean.size();i++){
            // Any nonzero isPlan marks a recommended coupon; it is reset to 1 so that coupons
            // opted out earlier (isPlan 2) are recommended again.
            if (mDataBean.get(i).getIsPlan()!=0){
                mDataBean.get(i).setIsPlan(1);
                mDataBean.get(i).setSelect(true);
                selectNum++;
                couponMoneyTotal += mDataBean.get(i).getDenomination();
            }else {
                mDataBean.get(i).setSelect(false);
            }
        }
        // Counted after the loop; the loop keeps every isPlan nonzero value nonzero, so the count
        // matches the coupons just selected.
        recommendationCount = getRecommendationCount();

        if (recommendationCount==0){
            tv_no_choice.setText("未匹配到合适的优惠方案");
            tv_recommendation.setVisibility(View.INVISIBLE);
        }else {
            tv_no_choice.setText("已选推荐优惠，抵扣金额￥"+couponMoneyTotal+"元");
            String str = tv_no_choice.getText().toString();
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            // The prefix 已选推荐优惠，抵扣金额 is 11 characters, so index 11 is the ￥ sign, and the sign
            // plus the amount get the coloured span.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#DF2F2F")), 11, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//从第11个字符到文本结束颜色变化
            tv_no_choice.setText(style);
        }
        // Shows the opt-out option as unchecked, since recommendations are now in use.
        iv_nouse.setImageResource(R.drawable.yhq_icon_all_unselect);
        // Null on the first call from onShow only if the adapter were missing; onShow sets the
        // adapter before calling this method.
        if (colorAdpt!=null){
            colorAdpt.notifyDataSetChanged();
        }
    }

    private void initView() {
        iv_introduce = findViewById(R.id.iv_introduce);
        tv_group_buy=findViewById(R.id.tv_group_buy);
        rv_color=findViewById(R.id.rv_color);
        refresh_layout=findViewById(R.id.refresh_layout);
        tv_no_choice=findViewById(R.id.tv_no_choice);
        iv_close=findViewById(R.id.iv_close);
        ll_coupons=findViewById(R.id.ll_coupons);
        imgNoRecord=findViewById(R.id.imgNoRecord);
        tv_recommendation = findViewById(R.id.tv_recommendation);
        // Recommend button: selects every recommended coupon and clears all the others, replacing
        // any manual selection.
        tv_recommendation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_recommendation.setVisibility(View.INVISIBLE);
                isUseRecommendationCoupons=true;
                noUseRecommendationIsCheck = false;
                couponMoneyTotal = 0;
                // selectNum is increased here without being reset first, so it keeps counts from
                // earlier selections; the label below only checks it for zero.
                for (int i=0;i<mDataBean.size();i++){
                    if (mDataBean.get(i).getIsPlan()!=0){
                        mDataBean.get(i).setIsPlan(1);
                        mDataBean.get(i).setSelect(true);
                        selectNum++;
                        couponMoneyTotal += mDataBean.get(i).getDenomination();
                    }else {
                        mDataBean.get(i).setSelect(false);
                    }
                }
                if (selectNum==0){
                    tv_no_choice.setText("未匹配到合适的优惠方案");
                }else {
                    tv_no_choice.setText("已选推荐优惠，抵扣金额￥"+couponMoneyTotal+"元");
                    String str = tv_no_choice.getText().toString();
                    SpannableStringBuilder style = new SpannableStringBuilder(str);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#DF2F2F")), 11, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//从第11个字符到文本结束颜色变化
                    tv_no_choice.setText(style);
                }
                iv_nouse.setImageResource(R.drawable.yhq_icon_all_unselect);
                if (colorAdpt!=null){
                    colorAdpt.notifyDataSetChanged();
                }
            }
        });
        rl_no_use_recommendation = findViewById(R.id.rl_no_use_recommendation);
        iv_nouse = findViewById(R.id.iv_nouse);
        // Opt-out toggle. Checking it clears every selection and marks recommended coupons with
        // isPlan 2. Unchecking only changes the icon and does not restore any selection.
        rl_no_use_recommendation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecommendationCount()==0){//无推荐优惠卷
                    tv_recommendation.setVisibility(View.INVISIBLE);
                }else {//有推荐优惠卷
                    tv_recommendation.setVisibility(View.INVISIBLE);
                }
                // The recommend button is hidden in both branches above, whether or not
                // recommended coupons exist.
                noUseRecommendationIsCheck=!noUseRecommendationIsCheck;//取反
                if (noUseRecommendationIsCheck==true){
                    couponMoneyTotal = 0;
                    selectNum=0;
                    isUseRecommendationCoupons=false;
                    iv_nouse.setImageResource(R.drawable.yhq_icon_select);
                    for (int i=0;i<mDataBean.size();i++){
                        if (mDataBean.get(i).getIsPlan()!=0){
                            // Setting 2 rather than 0 keeps these coupons counted as recommended,
                            // so the recommend path can select them again.
                            mDataBean.get(i).setIsPlan(2);
                            mDataBean.get(i).setSelect(false);
                        }else {
                            mDataBean.get(i).setSelect(false);
                        }
                    }
                    tv_no_choice.setText("请选择代金券");
                    if (colorAdpt!=null){
                        colorAdpt.notifyDataSetChanged();
                    }
                }else {
                    iv_nouse.setImageResource(R.drawable.yhq_icon_all_unselect);
                }
            }
        });
        // An empty list hides the coupon area and shows the empty-state text instead; this is
        // decided only once, when the view is created.
        if (mDataBean.size()==0){
            ll_coupons.setVisibility(View.GONE);
            imgNoRecord.setVisibility(View.VISIBLE);
        }else {
            ll_coupons.setVisibility(View.VISIBLE);
            imgNoRecord.setVisibility(View.GONE);
        }
        iv_introduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showDirectionsDialog();
            }
        });
        // Close button: refreshes the rows, then dismisses, which leads to onDismiss sending
        // message 13.
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                colorAdpt.notifyDataSetChanged();
                dismiss();
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    public void setDataAndRefresh(List<DiscountCouponsResult.DiscountCouponsBean> list) {
        //如果是刷新，清空数据
        if (currentPage == 1) {//第一页和加载更多的时候
            // On page 1 the caller's list is emptied before the new page is appended, so a refresh
            // replaces the data rather than adding to it.
            mDataBean.clear();
        }
        // Load more is disabled first, then re-enabled below only when a full page arrived.
        refresh_layout.setEnableLoadmore(false);//禁用上拉加载更多的功能
        refresh_layout.setEnableAutoLoadmore(false);
        if (mDataBean != null && list != null && list.size() > 0) {
            mDataBean.addAll(list);
            if (colorAdpt != null) {
                colorAdpt.notifyDataSetChanged();
            }
            // Example with pageSize 50: a 30-item page ends paging, while a 50-item page keeps
            // load more on for the next page.
            if (list.size() < pageSize) {//表示数据全部加载完毕
                refresh_layout.finishLoadmore();
                refresh_layout.setEnableLoadmore(false);
            } else {
                refresh_layout.setEnableLoadmore(true);
                refresh_layout.finishLoadmore();
            }

        } else {
            refresh_layout.setEnableLoadmore(false);//禁用上拉加载更多的功能
            refresh_layout.finishLoadmore();
        }
    }

    /**
     * Pull-to-refresh is turned off and its listener is empty, so only load more sends requests.
     */
    private void initListener() {
        //设置是否启用下拉刷新功能
        refresh_layout.setEnableRefresh(false);
        //设置是否启用上拉加载功能
        refresh_layout.setEnableLoadmore(true);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        //上拉加载更多
        refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                Log.d("优惠卷","----优惠卷加载更多---");
                // The page number is advanced before the message is built, so the message carries
                // the page being requested: after page 1 it sends 2.
                currentPage++;
                Message message = Message.obtain();
                message.what = 101;
                // The same map object is cleared and reused, so a receiver that keeps it will see
                // later requests overwrite it.
                if (map != null) {
                    map.clear();
                }
                map.put("currentPage", currentPage);
                map.put("pageSize", pageSize);
                message.obj = map;
                // Without a handler the page number still advances but no request is sent.
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Opens a centred dialog explaining coupon use, whose text comes from the string resource
     * coupon_discount.
     */
    private void showDirectionsDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_directions, null);
        final Dialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        //对话框的宽度
        Window window = dialog.getWindow();  //得到dialog的窗体
        window.setGravity(Gravity.CENTER); //居中
        //得到Display对象（显示器相关的各种属性）
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The width is set after show(), as the screen width minus 80 px; for example, a 1080 px
        // display gives 1000 px.
        p.width = display.getWidth() - 80; // 将对话框的宽度设置为屏幕宽度减去80
        window.setAttributes(p);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_gys_update_dialog_title = view.findViewById(R.id.tv_gys_update_dialog_title);
        tv_gys_update_dialog_title.setText("优惠券使用说明");
        tv_content.setText(mContext.getString(R.string.coupon_discount));
        // Lets long explanation text scroll inside the TextView.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tv_confirm_update_service_money = view.findViewById(R.id.tv_confirm_update_service_money);
        tv_confirm_update_service_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setOrderTotalMoney(double orderTotalMoney) {
        this.orderTotalMoney= orderTotalMoney;
    }

    /**
     * Runs on every showing. The adapter is rebuilt over the current mDataBean, so changes made
     * while the popup was hidden are picked up here.
     */
    @Override
    protected void onShow() {
        super.onShow();
        // The totals are rebuilt from the current selection on every showing, and initRecommendation
        // below rebuilds them from the recommended coupons when nothing is selected.
        couponMoneyTotal = 0;
        selectNum = 0;
        for (int i=0;i<mDataBean.size();i++){
            if (mDataBean.get(i).isSelect()){
                couponMoneyTotal += mDataBean.get(i).getDenomination();
                selectNum++;
            }
        }
        // A one-column grid, so the coupons are laid out as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        rv_color.setLayoutManager(layoutManager);
        colorAdpt = new SingleReAdpt<DiscountCouponsResult.DiscountCouponsBean>(mContext, mDataBean, R.layout.item_discount_new) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int selection, DiscountCouponsResult.DiscountCouponsBean item) {
                TextView tv_money = (TextView) holder.getView(R.id.tv_money);
                tv_money.setText(""+item.getDenomination());
                TextView tv_withAmount=(TextView)holder.getView(R.id.tv_withAmount);
                String useThreshold = item.getUseThreshold();
                // Threshold "1" means no minimum spend; any other non-empty value shows the
                // withAmount minimum, and an empty value leaves this label untouched.
                if (!TextUtils.isEmpty(useThreshold)){
                    //使用门槛（1无门槛，其他为满 元可用）
                    if ("1".equals(useThreshold)){
                        tv_withAmount.setText("无门槛");
                    }else {
                        tv_withAmount.setText("满"+item.getWithAmount()+"元可用");
                    }
                }
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_name.setText(item.getName());
                TextView tv_validEndTime = (TextView) holder.getView(R.id.tv_validEndTime);
                tv_validEndTime.setText(item.getInvalidDate());
                TextView tv_universal = (TextView)holder.getView(R.id.tv_universal);
                ImageView imgCheck = (ImageView) holder.getView(R.id.imgCheck);
                // The check image is set in both branches, so a recycled row never keeps the
                // previous coupon's state.
                imgCheck.setVisibility(View.VISIBLE);
                if (item.isSelect()){
                    imgCheck.setImageResource(R.drawable.yhq_icon_select);
                }else {
                    imgCheck.setImageResource(R.drawable.yhq_icon_all_unselect);
                }
                // Ranges 1, 2 and 3 mean all products, one category and one brand respectively;
                // any other value leaves tv_universal untouched.
                switch (item.getUsableRange()) {
                    case "1":
                        tv_universal.setText("全场通用");
                        break;
                    case "2":
                        tv_universal.setText("仅限购买" + item.getObjName() + "品类的产品");
                        break;
                    case "3":
                        tv_universal.setText("仅限购买" + item.getObjName() + "品牌商的产品");
                        break;
                }

                TextView tv_use = (TextView) holder.getView(R.id.tv_use);
                View line_unUse = holder.getView(R.id.line_unUse);
                View line_used = holder.getView(R.id.line_used);
                ImageView iv_status = (ImageView) holder.getView(R.id.iv_status);

                // Status 1 is unused, 2 is used and 3 is expired. Statuses 2 and 3 share the
                // used-style line and differ only in the badge image.
                switch (item.getUseStatus()) {
                    case 1://未使用
                        tv_use.setVisibility(View.INVISIBLE);
                        line_unUse.setVisibility(View.VISIBLE);
                        line_used.setVisibility(View.INVISIBLE);
                        iv_status.setVisibility(View.GONE);
                        break;
                    case 2://已使用

                        tv_use.setVisibility(View.INVISIBLE);
                        line_unUse.setVisibility(View.INVISIBLE);
                        line_used.setVisibility(View.VISIBLE);
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.wddjq_icon_ysy);
                        break;
                    case 3://已失效
                        tv_use.setVisibility(View.INVISIBLE);
                        line_unUse.setVisibility(View.INVISIBLE);
                        line_used.setVisibility(View.VISIBLE);
                        iv_status.setVisibility(View.VISIBLE);
                        iv_status.setImageResource(R.drawable.wddjq_icon_ysx);
                        break;
                }
            }
        };

        // 设置适配器
        rv_color.setAdapter(colorAdpt);
        // Runs after setAdapter so that its notifyDataSetChanged refreshes the new adapter; the
        // totals above have already been rebuilt.
        initRecommendation();
        // Item click. Tapping a selected coupon deselects it. Tapping an unselected one clears any
        // current selection and selects that coupon alone, so manual picking keeps one coupon at
        // most.
        colorAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int pos) {
               if (mDataBean.get(pos).isSelect()){
                   couponMoneyTotal -= mDataBean.get(pos).getDenomination();
                   mDataBean.get(pos).setSelect(false);
                   selectNum--;
               }else {
                   // Counts the current selections to decide whether they must be cleared before
                   // the new coupon is selected.
                   int count = 0;
                   for (int i=0;i<mDataBean.size();i++){
                       if (mDataBean.get(i).isSelect()){
                           count++;
                       }
                   }
                   // Example: coupon A (10) is selected and B (5) is tapped; A is cleared, the
                   // total drops to 0, then B is added, giving a total of 5.
                   if (count>=1){
                       couponMoneyTotal = 0;
                       selectNum = 0;
                       for (int i=0;i<mDataBean.size();i++){
                           mDataBean.get(i).setSelect(false);
                       }
                   }
                   //优惠券抵扣金额未达到订单总金额时才可继续选择
                   if (couponMoneyTotal<orderTotalMoney){
                       couponMoneyTotal += mDataBean.get(pos).getDenomination();
                       mDataBean.get(pos).setSelect(true);
                       selectNum++;
                       // Making a choice undoes the opt-out toggle, and the block below then
                       // resets its icon.
                       noUseRecommendationIsCheck=false;
                   }else {
                       Toast.makeText(mContext,"优惠券抵扣金额已达上限",Toast.LENGTH_SHORT).show();
                   }

               }
               if (!noUseRecommendationIsCheck){
                   iv_nouse.setImageResource(R.drawable.yhq_icon_all_unselect);
               }

               tv_recommendation.setVisibility(View.INVISIBLE);
               if (colorAdpt!=null){
                   colorAdpt.notifyDataSetChanged();
               }
               // The label is recomputed from the list itself rather than from selectNum or
               // couponMoneyTotal, so it always matches the rows shown.
               int finalCount = 0;
               double totalMoney = 0;
               for (int i=0;i<mDataBean.size();i++){
                   if (mDataBean.get(i).isSelect()){
                       finalCount++;
                       totalMoney += mDataBean.get(i).getDenomination();
                   }
               }
               if (finalCount==0){
                   tv_no_choice.setText("请选择代金券");
               }else {
                   tv_no_choice.setText("已选中"+finalCount+"张代金券,"+"金额￥"+totalMoney);
               }
            }
        });
        // Confirm button: the selections stay on the beans in mDataBean, message 12 tells the
        // caller to read them, and the popup then dismisses itself.
        tv_group_buy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = Message.obtain();
                message.what = 12;
                handler.sendMessage(message);
                dismiss();
            }
        });
    }

    /**
     * Re-enables load more for the next showing and sends message 13 to the caller.
     */
    @Override
    protected void onDismiss() {
        if (refresh_layout!=null){
            refresh_layout.setEnableLoadmore(true);
        }
        Message message = Message.obtain();
        message.what = 13;
        handler.sendMessage(message);
        dismiss();
    }
}
