/*
 * Runs the supply-and-demand home screen. onCreate binds views, starts a one-image banner, and
 * sets up pull-to-refresh, whose callback asks the presenter for home data. The presenter answers
 * through getSadHomeDataSuccess or getSadHomeDataFail. Success fills a promotion list of at most
 * three rows, two clearance cards, a new-product block and two counters. It also starts a
 * one-second Handler countdown to the promotion's end, and the tick clears the list when time runs
 * out. Taps dispatch by view id to other screens or to a "coming soon" toast. The same Handler
 * goes to the release popup, and a message with `what` 1 on it opens TeamInvitationActivity.
 */
package app.vision.com.zbb.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.order.SupplyAndDemandOrderListAct;
import app.vision.com.zbb.activity.supply.GroupInvitationListActivity;
import app.vision.com.zbb.activity.supply.NewArrivalActivity;
import app.vision.com.zbb.activity.supply.NewReleaseListAct;
import app.vision.com.zbb.activity.supply.TeamInvitationActivity;
import app.vision.com.zbb.bean.ClearanceCategoryAndBrandBean;
import app.vision.com.zbb.bean.ClearanceSaleBean;
import app.vision.com.zbb.bean.PromotionalBean;
import app.vision.com.zbb.bean.PromotionalCategoryBean;
import app.vision.com.zbb.bean.SADHomeBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.loader.GlideImageLoaderUtils;
import app.vision.com.zbb.presenter.SupplyAndDemandPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.GlideUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.view.MyBanner;
import app.vision.com.zbb.view.SupplyAndDemandView;
import app.vision.com.zbb.widget.GlideRoundTransform;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupdemo.custom.ReleaseBottomPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.utils.ToastUtil;

public class SupplyAndDemandActivity extends MvpActivity<SupplyAndDemandView, SupplyAndDemandPresenter>implements SupplyAndDemandView, OnBannerListener {


    TextView tvReleaseNum;
    TextView tvMyOrderNum;
    MyBanner bannerSad;
    TextView tvGroupInvite;
    TextView tvProject;
    TextView tvBiddingInfo;
    TextView tvSadInfo;
    TextView tvNewTechnique;
    TextView tvActivityOrganization;
    TextView tv_day;
    TextView tvHour;
    TextView tvMinute;
    TextView tvSecond;
    ImageView ivTop1;
    TextView tvTop1Name;
    TextView tvTop1Num;
    ImageView ivTop2;
    TextView tvTop2Name;
    TextView tvTop2Num;
    LinearLayout llTop1;
    LinearLayout llTop2;
    LinearLayout llQcPrepare;
    LinearLayout llThPrepare;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    LinearLayout ll_time;


    /**
     * Drawable ids for the banner; initData adds one entry and setBanner hands this list to the
     * banner.
     */
    private List<Integer> images = new ArrayList<>();
    /**
     * The last toast shown, kept so that showToastTips and onPause can cancel it before a new one
     * appears.
     */
    private Toast mToast;
    /**
     * Set true in onPause and false in onResume; while true, showToastTips shows nothing.
     */
    private boolean mIsActivityPaused;
    /**
     * Clearance entries from the latest successful load; only indexes 0 and 1 are displayed.
     */
    private List<SADHomeBean.DataBean.ClearanceActivitiesBean> mClearanceActivities;
    private SingleReAdpt<SADHomeBean.DataBean.PromotionBean.PromotionMaterialsBean> mAdapter;
    /**
     * Backing list for mAdapter and for its item clicks. It is replaced on each successful load
     * that carries promotion materials, and cleared when the countdown reaches zero.
     */
    private List<SADHomeBean.DataBean.PromotionBean.PromotionMaterialsBean> mData = new ArrayList<>();
    /**
     * Seconds left until the promotion ends. setData computes it and each what-0 tick decrements
     * it; a value of 0 or less means no countdown runs.
     */
    private long promotionTime;

    ImageView ivBackSad;
    TextView tvRelease;
    ImageView ivAdvertisement;
    LinearLayout llClearanceSale;
    ImageView ivNewProduct;
    LinearLayout llNewProduct;
    ImageView ivBuyTogether;
    ImageView ivBtProduct1;
    ImageView ivBtProduct2;
    ImageView ivBtProduct3;
    ImageView ivBtProduct4;
    LinearLayout llBuyTogether;
    TextView tvSeeMore;
    RelativeLayout rl_new_product;
    LinearLayout ll_no_new_dproduct;

    /**
     * A tick shows the current value first, then decrements. With promotionTime 2 it shows
     * 00:00:02, becomes 1 and reschedules, then shows 00:00:01 and becomes 0. So the last shown
     * value is one second, and the expiry branch runs on that same tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

            if (what == 0) {
                //促销倒计时
                countDown(promotionTime);
                promotionTime--;
                if (promotionTime > 0) {
                    sendEmptyMessageDelayed(0, 1000);
                } else {
                    // On expiry the promotion rows are dropped and the countdown strip is replaced
                    // by the promotion placeholder, the same state as a load with no promotion
                    // data.
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    ll_time.setVisibility(View.GONE);
                    llThPrepare.setVisibility(View.VISIBLE);
                }
            }
            else if (what == 1) {
                // Message 1 opens the team invitation screen; this handler is also passed to
                // ReleaseBottomPopup.
                BaseUtils.with(SupplyAndDemandActivity.this).into(TeamInvitationActivity.class);
            }

        }
    };

    @Override
    public SupplyAndDemandPresenter createPresenter() {
        // The presenter holds this activity as its view and reports results through the
        // SupplyAndDemandView callbacks below.
        return new SupplyAndDemandPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_supply_and_demand;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The banner shows a single local image.
        images.add(R.drawable.img_banner);
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view field is null before this bind, and setBanner, initAdapter and initView all
        // use them, so they must come after it.
        ButterKnife.bind(this);

        setBanner();
        initAdapter();
        initView();

    }

    private void initView() {
        // When Constant.loginType is 2 the release button is hidden. INVISIBLE keeps its layout
        // space, so the header does not shift.
        if (Constant.loginType == 2) {
            this.tvRelease.setVisibility(View.INVISIBLE);
        }
    }

    private void initAdapter() {
        // Load-more is turned off, so pull-to-refresh is the only way to reload the screen.
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableLoadmore(false);
        refresh.autoRefresh();
        // Each refresh, including the one requested by autoRefresh, asks the presenter for home
        // data. Both result callbacks call finishRefresh to end the refresh animation.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getSadHomeData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        // The divider drawable is used only as spacing between rows.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.divide_trans));
        recyclerView.addItemDecoration(dividerItemDecoration);


        mAdapter = new SingleReAdpt<SADHomeBean.DataBean.PromotionBean.PromotionMaterialsBean>(SupplyAndDemandActivity.this, mData, R.layout.item_sad_th) {
            @Override
            public void BindAdapterData(BaseReHolder HD, int position, SADHomeBean.DataBean.PromotionBean.PromotionMaterialsBean bean) {
                ImageView ivProduct = (ImageView) HD.getView(R.id.iv_product);
                TextView tvProductName = (TextView) HD.getView(R.id.tv_product_name);
                TextView tvProductPrice = (TextView) HD.getView(R.id.tv_product_price);
                TextView tvProductMarketPrice = (TextView) HD.getView(R.id.tv_product_market_price);
                TextView tvProductSalesCount = (TextView) HD.getView(R.id.tv_product_sales_count);
                // Image URLs are built as CommonUrl.IMGOSS plus "/" plus the item's relative path.
                // Corners are rounded with radius 8, and the default image covers both loading and
                // failure.
                Glide.with(SupplyAndDemandActivity.this).load(CommonUrl.IMGOSS + "/" + bean.getMaterials().getImageUrl()).error(R.drawable.default_materials_img).placeholder(R.drawable.default_materials_img)
                        .transform(new GlideRoundTransform(SupplyAndDemandActivity.this, 8)).into(ivProduct);

                tvProductName.setText(bean.getMaterialsName());
                // The promotion price and the supply price are both formatted by getPrice2 and
                // prefixed with the yuan sign.
                tvProductPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(bean.getPromotionPrice(), true));
                tvProductMarketPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(bean.getPriceSupply(), true));
                tvProductMarketPrice.getPaint().setAntiAlias(true);//抗锯齿

                // setFlags replaces the whole flag set, which is why ANTI_ALIAS_FLAG appears again
                // next to the strike-through flag for the struck-out market price.
                tvProductMarketPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线并加清晰
                // Shows the sold count as "sold N pieces".
                tvProductSalesCount.setText("已售" + bean.getSaleNum() + "件");
            }

            @Override
            public int getItemCount() {
                // Caps the list at three rows while mData keeps every item. With five materials,
                // three rows show and tv_see_more opens the full promotion screen. Item positions
                // stay below 3, so the mData lookups in the click handler stay in range.
                if(mData.size() > 3){
                    return 3;
                }
                return super.getItemCount();
            }
        };
        mAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Opens the material detail screen for the tapped row, passing its materialsId and
                // activityId along with fixed extras.
                BaseUtils.with(getActivity()).put("fromType", 102)//促销
                        .put("materialsId", mData.get(position).getMaterialsId())
                        .put("activityId", mData.get(position).getActivityId())
                        .put("entranceType", 2)
                        .put("seeAllMaterial", false)
                        .put("designSeePrice", false)
                        .into(MaterialsDetails3Activity.class);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void setBanner() {
        //设置图片集合
        bannerSad.setImages(images);
        //设置图片加载器
        bannerSad.setImageLoader(new GlideImageLoaderUtils());
        bannerSad.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        bannerSad.setOnBannerListener(this);
        // start() comes last so that the images, loader, indicator style and click listener are
        // all in place when the banner first renders.
        bannerSad.start();
    }

    /**
     * Called for every view bound with a listener in the ViewBinder, and every one of those ids
     * has a case here. Several ids share one destination, and unfinished sections share the
     * "coming soon" toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_release_num:
                BaseUtils.with(this).into(NewReleaseListAct.class);
                break;
            case R.id.tv_my_order_num:
                BaseUtils.with(this).into(SupplyAndDemandOrderListAct.class);
                break;
            case R.id.iv_back_sad:
                finish();
                break;
            case R.id.tv_release:
                showReleasePopup();
                break;
            // The promotion image and the empty-promotion placeholder both lead to the same
            // promotion screen that tv_see_more opens.
            case R.id.iv_advertisement:
            case R.id.ll_th_prepare:
                BaseUtils.with(this).into(PromotionalActivity.class);
                break;
            case R.id.ll_clearance_sale:
            // Tapping either clearance card opens the full clearance list rather than the tapped
            // entry.
            case R.id.ll_top1:
            case R.id.ll_top2:
                BaseUtils.with(this).into(ClearanceSaleActivity.class);
                break;
            case R.id.iv_new_product:
            case R.id.ll_new_product:
                BaseUtils.with(this).into(NewArrivalActivity.class);
                break;
            case R.id.iv_buy_together:
            case R.id.iv_bt_product1:
            case R.id.iv_bt_product2:
            case R.id.iv_bt_product3:
            case R.id.iv_bt_product4:
            case R.id.ll_buy_together:
            // The shared toast reads "under development, stay tuned".
            case R.id.tv_sad_info:
            case R.id.tv_project:
            case R.id.tv_bidding_info:
            case R.id.tv_new_technique:
            case R.id.tv_activity_organization:
                showToastTips("开发中，敬请期待~");
                break;
            case R.id.tv_group_invite:
                BaseUtils.with(this).into(GroupInvitationListActivity.class);
                break;
            case R.id.tv_see_more:
                BaseUtils.with(this).into(PromotionalActivity.class);
                break;
        }

    }

    private void showReleasePopup() {
        // The popup receives this activity's handler, which is how a what-1 message can reach it.
        ReleaseBottomPopup popup = new ReleaseBottomPopup(this, 0, handler);
        new XPopup.Builder(this)
                .moveUpToKeyboard(false) //是否移动到软键盘上面
                .asCustom(popup)
                .show();
    }

    //暂停时不弹出，新toast替换旧toast
    private void showToastTips(final String tips) {
        if (mIsActivityPaused) {
            return;
        }
        // The toast is built on the UI thread, so showToastTips can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancelling the previous toast makes rapid taps replace the message instead of
                // queueing several toasts.
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(SupplyAndDemandActivity.this, tips, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }

    //================banner点击的监听===================================================
    @Override
    public void OnBannerClick(int position) {
        // The banner has no destination yet; any tap shows the "coming soon" toast.
        showToastTips("开发中，敬请期待~");
    }

    //切换activity，取消toast
    @Override
    protected void onPause() {
        super.onPause();
        // A toast shown just before leaving is cancelled so it does not appear over the next
        // screen.
        if (mToast != null) {
            mToast.cancel();
        }
        mIsActivityPaused = true;
    }

    //Activity恢复后，修改生命周期状态
    @Override
    protected void onResume() {
        super.onResume();
        mIsActivityPaused = false;
    }

    @Override
    public void getSadHomeDataSuccess(SADHomeBean bean) {
        refresh.finishRefresh();
        // mData is replaced only when both the promotion and its materials list are present.
        // Otherwise the rows from the previous load stay, and so does the visibility chosen below.
        if (bean.getData().getPromotion() != null && bean.getData().getPromotion().getPromotionMaterials() != null) {
            mData.clear();
            mData.addAll(bean.getData().getPromotion().getPromotionMaterials());
            mAdapter.notifyDataSetChanged();
        }

        // Either the countdown strip or the promotion placeholder is visible, never both,
        // depending on whether any promotion rows exist.
        if (mData.isEmpty()) {
            ll_time.setVisibility(View.GONE);
            llThPrepare.setVisibility(View.VISIBLE);
        } else {
            ll_time.setVisibility(View.VISIBLE);
            llThPrepare.setVisibility(View.GONE);

        }
        // setData fills the rest of the screen and restarts the countdown from the new promotion
        // time.
        setData(bean);

    }

    private void setData(SADHomeBean bean) {
        // The counters read "My posts: N" and "My orders: N".
        tvReleaseNum.setText("我的发布：" + bean.getData().getPublishCount());
        tvMyOrderNum.setText("我的订单：" + bean.getData().getOrderCount());
        mClearanceActivities = bean.getData().getClearanceActivities();
        // With no clearance entries, both cards and the llQcPrepare placeholder are hidden.
        if (mClearanceActivities == null || mClearanceActivities.size() <= 0) {
            llQcPrepare.setVisibility(View.GONE);
            llTop1.setVisibility(View.GONE);
            llTop2.setVisibility(View.GONE);
        } else {
            llQcPrepare.setVisibility(View.GONE);
            llTop1.setVisibility(View.VISIBLE);
            llTop2.setVisibility(View.GONE);
            // Entry 0 always fills the first card; the second card appears only when there is a
            // second entry.
            Glide.with(this).load(CommonUrl.IMGOSS + "/" + mClearanceActivities.get(0).getMaterials().getImageUrl()).error(R.drawable.default_materials_img).placeholder(R.drawable.default_materials_img).into(ivTop1);
            tvTop1Name.setText(mClearanceActivities.get(0).getMaterialsName());
            tvTop1Num.setText("共" + mClearanceActivities.get(0).getMaterialsCount() + "件");
            if (mClearanceActivities.size() > 1) {
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + mClearanceActivities.get(1).getMaterials().getImageUrl()).error(R.drawable.default_materials_img).placeholder(R.drawable.default_materials_img).into(ivTop2);
                tvTop2Name.setText(mClearanceActivities.get(1).getMaterialsName());
                tvTop2Num.setText("共" + mClearanceActivities.get(1).getMaterialsCount() + "件");
                llTop2.setVisibility(View.VISIBLE);
            } else {
                llTop2.setVisibility(View.GONE);
            }
        }
        if (bean.getData().getPromotion() != null) {
            // Converts the end time in milliseconds to whole seconds left, truncating. For
            // example, an end 90,500 ms ahead gives 90. An end already past gives a negative
            // value, so no countdown starts.
            promotionTime = (bean.getData().getPromotion().getPromotionTime() - System.currentTimeMillis()) / 1000;
        } else {
            promotionTime = 0;
        }
        // Any exception while filling the new-product block is caught and ignored, so the
        // countdown restart below still runs.
        try {
            if (bean.getData().getNewProductsMaterials() != null) {
                if (bean.getData().getNewProductsMaterials().size() > 0) {
                    //1，有新品上市
                    //显示大图
                    GlideUtils.load(this, bean.getData().getNewProductsMaterials().get(0).getMaterials().getImageUrl(), this.ivNewProduct, R.drawable.img_x1, R.drawable.img_x1);
                    // The new-product name view is not bound by ButterKnife, so it is looked up on
                    // each load.
                    TextView tv_new_product_name = findViewById(R.id.tv_new_product_name);
                    tv_new_product_name.setText(bean.getData().getNewProductsMaterials().get(0).getMaterials().getName());
                } else {
                    //2，没有
                    this.rl_new_product.setVisibility(View.GONE);
                    this.ivNewProduct.setVisibility(View.GONE);
                    this.ll_no_new_dproduct.setVisibility(View.VISIBLE);
                }
            } else {
                this.rl_new_product.setVisibility(View.GONE);
                this.ivNewProduct.setVisibility(View.GONE);
                this.ll_no_new_dproduct.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }


        //刷新时停止上一轮倒计时
        handler.removeMessages(0);
        if (promotionTime > 0) {
            handler.sendEmptyMessage(0);
        }

    }


    /**
     * Splits a number of seconds into days, hours within the day, minutes within the hour, and
     * seconds. For 90061 s: day=1, t=25, hour=25-24=1, then 90061-90000=61 gives minute=1, and
     * 90061%60 gives second=1, so the display reads 1 day 01:01:01.
     */
    private void countDown(long time) {
        long day = time / 60 / 60 / 24;//天
        long t = time / 60 / 60;//总小时
        long hour = t - 24 * day;//时
        long second = time - t * 60 * 60;
        long minute = second / 60;//分
        second = time % 60;//秒
        String hourStr = "";
        // Hours, minutes and seconds are zero-padded to two digits; the day count is not padded.
        if (hour >= 10) {
            hourStr = hourStr + hour;
        } else {
            hourStr = hourStr + "0" + hour;
        }
        String minuteStr = "";
        if (minute >= 10) {
            minuteStr = minuteStr + minute;
        } else {
            minuteStr = minuteStr + "0" + minute;
        }
        String secondStr = "";
        if (second >= 10) {
            secondStr = secondStr + second;
        } else {
            secondStr = secondStr + "0" + second;
        }
        tv_day.setText(day + "");
        tvHour.setText(hourStr);
        tvMinute.setText(minuteStr);
        tvSecond.setText(secondStr);
    }

    @Override
    public void getSadHomeDataFail(String errMsg) {
        // On failure the refresh animation ends, the error is toasted and the clearance cards give
        // way to their placeholder. The promotion placeholder appears only when no rows remain
        // from an earlier load. A running countdown is left as is.
        refresh.finishRefresh();
        ToastUtil.shortToast(this, errMsg);
        llQcPrepare.setVisibility(View.VISIBLE);
        llTop1.setVisibility(View.GONE);
        llTop2.setVisibility(View.GONE);
        if (mData.isEmpty()) {
            llThPrepare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The shown code only requests home data, and these callbacks have no body.
     */
    @Override
    public void getClearanceActivitiesBrandAndCateGorySuccess(ClearanceCategoryAndBrandBean bean) {

    }

    @Override
    public void getClearanceActivitiesBrandAndCateGoryFail(String errMsg) {

    }

    @Override
    public void getClearanceAactivitiesPageSuccess(ClearanceSaleBean bean) {

    }

    @Override
    public void getClearanceAactivitiesPageFail(String errMsg) {

    }

    @Override
    public void getPromotionalMaterialsSuccess(PromotionalBean bean) {

    }

    @Override
    public void getPromotionalMaterialsFail(String errMsg) {

    }

    @Override
    public void getPromotionalMaterialsCateGorySuccess(List<PromotionalCategoryBean.CategoryBean> mCategoryData) {

    }

    @Override
    public void getPromotionalMaterialsCateGoryFail(String errMsg) {

    }

    @Override
    public void getPromotionalMaterialsBrandSuccess(List<String> mBrandData) {

    }

    @Override
    public void getPromotionalMaterialsBrandFail(String errMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops the countdown so no tick reaches views after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

}
