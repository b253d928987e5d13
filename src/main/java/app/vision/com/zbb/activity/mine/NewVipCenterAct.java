/*
 * Shows the signed-in store's membership level. On every resume it sets up a dark title bar and
 * asks the presenter for the rank list, and once that list arrives with error code "0" it asks for
 * the level info. The level-info callback fills the accumulated-spend label, the rank badge and a
 * progress bar running from the current level's lower bound to the next level's. After layout it
 * places the spend label and arrow over the bar. Scrolling flips the title bar and status bar
 * between a dark look at the top and a light look further down.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.GoodsInteialsResult;
import app.vision.com.zbb.bean.GrowResult;
import app.vision.com.zbb.bean.RankInfoResult;
import app.vision.com.zbb.bean.RankListResult;
import app.vision.com.zbb.bean.RankUtilsResults;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.VipCenterPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.view.IVipCenterView;
import app.vision.com.zbb.widget.ObservableScrollView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import jiguang.chat.utils.ToastUtil;

/**
 * Acts both as the IVipCenterView that the presenter reports results to and as the listener for
 * scroolView's scroll offsets.
 */
public class NewVipCenterAct extends MvpActivity<IVipCenterView,VipCenterPresenter> implements IVipCenterView, ObservableScrollView.ScrollViewListener  {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and set back to null on unbind. They
     * keep package access so the binder in this package can assign them directly.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    ImageView imghead;
    TextView tvCompanyName;
    TextView tvDot;
    ImageView tvDot_arrow;
    RelativeLayout rl_progress;
    ProgressBar progreesBar;
    TextView tvLV1;
    TextView tvLV1Name;
    TextView tvLV2Name;
    TextView tvLV2;
    TextView tvLV3;
    ObservableScrollView scroolView;




    /**
     * Set to this activity in onCreate and used for Glide loads and for starting the rules screen.
     */
    private Context mContext;
    /**
     * Holds the rank list body from the last successful rank-list response and is replaced on each
     * resume's reload.
     */
    private List<RankListResult.BodyBean.Ranks> ranksData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view field stays null until this call, so no view may be touched earlier in
        // onCreate.
        ButterKnife.bind(this);
        // setSystemUiVisibility replaces the whole flag set, so a later call such as the one in
        // setStatusBarStyle drops this flag.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        mContext = this;
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.act_vip_center_new;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }




    /**
     * This keeps the status bar shown. On API 21+ it clears the light-status-bar
     * flag and sets a colour matching the dark title bar.
     */
    protected void setStatusBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().setStatusBarColor(Color.parseColor("#232323"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume, not just once. Returning from the rules screen therefore
        // re-sets the title and requests the rank list and level info again.
        init();
    }

    private void init() {
        scroolView.setScrollViewListener(this);
        tvTitle.setText("会员等级");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("等级说明");
        // Starts in the dark top-of-page look that onScrollChanged restores when the offset is
        // back to 0.
        lieanTitle.setBackgroundColor(Color.parseColor("#232323"));
        setStatusBarStyle();
        // Reads the store name from the shared Constant.accountResult, so the account must be
        // loaded before this screen opens. A null anywhere in that chain throws here.
        tvCompanyName.setText(Constant.accountResult.getData().getStore().getName());
        // Starts the request chain, in which level info is requested only after the rank list
        // comes back with code "0".
        presenter.getVipRankList();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Bound by the view binder to btn_left_back and tv_title_right. Any other id falls through the
     * switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_title_right:
                BaseUtils.with(mContext).into(IntegralRuleAct.class);
                break;
        }
    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }


    @Override
    public VipCenterPresenter createPresenter() {
        return new VipCenterPresenter(this);
    }

    @Override
    public void getCreditsExchangeListSuccuss(GoodsInteialsResult goodsInteialsResult) {

    }

    @Override
    public void getCreditsExchangeListFail(String msg) {

    }

    @Override
    public void getVipRankListSuccuss(RankListResult res) {
        // Only error code "0" counts as success. Any other code shows a toast and ends the chain,
        // so the level info is not requested.
        if (res.getErrorCode().equals("0")){
            ranksData = res.getBody().getData();
            presenter.getPurLevelInfo();
        }else {
            ToastUtil.shortToast(NewVipCenterAct.this,"获取会员等级列表失败");
        }
    }

    @Override
    public void getRankNumSuccuss(RankUtilsResults res) {

    }

    @Override
    public void getRankNumFail(String msg) {

    }

    @Override
    public void getVipRankInfoSuccuss(RankInfoResult res) {

        if (res.getErrorCode().equals("0")){
            if (res.getBody().getData()!=null) {
                tvDot.setText("累计消费：¥" + PriceNumberFormatUtils.getPrice2(res.getBody().getData().getTotalPurchasesMoney(),true));
                tvLV3.setText("当前等级：" + res.getBody().getData().getRateName());
                // Picks the badge by rank id. An id other than "1" to "4" leaves imghead showing
                // whatever image it had before.
                switch (res.getBody().getData().getRateId()) {
                    case "1":
                        Glide.with(mContext).load(R.drawable.vip_rank1).into(imghead);
                        break;
                    case "2":
                        Glide.with(mContext).load(R.drawable.vip_rank2).into(imghead);
                        break;
                    case "3":
                        Glide.with(mContext).load(R.drawable.vip_rank3).into(imghead);
                        break;
                    case "4":
                        Glide.with(mContext).load(R.drawable.vip_rank4).into(imghead);
                        break;

                }
                // With no next level there is no upper bound to measure against, so the whole
                // progress area is hidden.
                if (res.getBody().getData().getNextRateName() == null) {//已是最高等级
                    progreesBar.setVisibility(View.GONE);
                    tvDot_arrow.setVisibility(View.GONE);
                    rl_progress.setVisibility(View.GONE);
                }else{
                    progreesBar.setVisibility(View.VISIBLE);
                    tvDot_arrow.setVisibility(View.VISIBLE);
                    rl_progress.setVisibility(View.VISIBLE);
                    // Bounds are shown in units of 10,000 with a W suffix; for example, a minimum
                    // of 50000 is passed to getPriceInt as 5.0.
                    tvLV1.setText(PriceNumberFormatUtils.getPriceInt(res.getBody().getData().getMinInterval()/10000.0)+"W");
                    tvLV2.setText(PriceNumberFormatUtils.getPriceInt(res.getBody().getData().getMaxInterval()/10000.0)+"W");
                    tvLV1Name.setText(res.getBody().getData().getRateName());
                    tvLV2Name.setText(res.getBody().getData().getNextRateName());
                    progreesBar.setMax(100);
                    // Gives spend as a percentage of the way from this level's minimum to its
                    // maximum. For example, min 10000, max 50000 and total 30000 give
                    // 100*20000/40000 = 50, and the int cast below drops any fraction.
                    double points = (100*(res.getBody().getData().getTotalPurchasesMoney()- res.getBody().getData().getMinInterval()))/(res.getBody().getData().getMaxInterval()-res.getBody().getData().getMinInterval());
                    progreesBar.setProgress((int)points);
                    // Widths are zero until layout has run, so the label and arrow are placed in a
                    // layout callback, once: the new layout params would lay out again.
                    tvDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tvDot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // This is the progress point in pixels; for example, a 600 px bar at
                            // progress 50 gives 300.
                            int marginLeft = progreesBar.getWidth()*progreesBar.getProgress()/100;
                            int imageMarginLeft;
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            LinearLayout.LayoutParams layoutImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Near the right end, where the point plus half the label passes the
                            // bar's width, the label and arrow end at the point; point 570 with a
                            // 200 px label gives a label margin of 370. Near the left end both
                            // start at the point. Otherwise the label is centred on the point, so
                            // point 300 gives a label margin of 200 and an arrow margin of 300.
                            if ((marginLeft+tvDot.getWidth()/2)>progreesBar.getWidth()){
                                imageMarginLeft = marginLeft-tvDot_arrow.getWidth();
                                marginLeft = marginLeft - tvDot.getWidth();
                            }else if (marginLeft<tvDot.getWidth()/2){
                                imageMarginLeft = marginLeft;
                            }else{
                                imageMarginLeft = marginLeft;
                                marginLeft = marginLeft-tvDot.getWidth()/2;
                            }
                            // Fresh params replace any the label and arrow had from the layout
                            // file, with only the left margin set.
                            layoutParams.setMargins(marginLeft, 0, 0, 0);
                            tvDot.setLayoutParams(layoutParams);
                            layoutImageParams.setMargins(imageMarginLeft,0,0,0);
                            tvDot_arrow.setLayoutParams(layoutImageParams);
                        }
                    });
                }
            }
        }else if (res.getErrorCode().equals("008")){
            tvLV1.setText("");
            tvLV2.setText("");
            tvLV3.setText("当前等级：普通会员");
            tvLV1Name.setText("普通会员");
            tvLV2Name.setText("白银会员");
            Glide.with(mContext).load(R.drawable.vip_rank1).into(imghead);
            tvDot.setText("暂无消费");
        }else{
            ToastUtil.shortToast(NewVipCenterAct.this,"获取会员等级信息失败");
        }
    }

    @Override
    public void getVipGrowSuccuss(GrowResult res) {

    }

    @Override
    public void getVipGrowFail(String msg) {

    }

    /**
     * Any offset below the top (y > 0) switches to the light header titled "会员等级". Back at the top
     * it returns to the dark header, and the title becomes "会员中心", which differs from the text
     * init sets.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y,int oldx, int oldy) {
        if (y >0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            lieanTitle.setBackgroundColor(Color.parseColor("#ffffff"));
            tvTitle.setText("会员等级");
            tvTitle.setTextColor(Color.parseColor("#000000"));
            btnLeftBack.setImageResource(R.drawable.back_nav);
            // On this branch the status bar gets the light-mode treatment to suit the white
            // header, and the white colour is set below on API 21 and up.
            StatusBarUtil.setStatusBarLightMode(getWindow());
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置System UI元素可见性
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            lieanTitle.setBackgroundColor(Color.parseColor("#232323"));
            tvTitle.setText("会员中心");
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            btnLeftBack.setImageResource(R.drawable.back_white_img);
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置System UI元素可见性
                getWindow().setStatusBarColor(Color.parseColor("#232323"));
            }
            // Called after the status-bar block, so the flag set from this call is the one left in
            // place on this branch.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }
}
