/*
 * Shows the user's invitation rewards: header totals above a RecyclerView of invited members, all
 * inside an ObservableScrollView. onCreate binds the views, and init sets the title and status
 * bar, registers the scroll listener, builds the adapter over mList, and asks the presenter for
 * data. A successful reply arrives in getInviteListSuccuss, which fills the totals and appends
 * rows. Scrolling switches the title bar between an orange theme at the top and a white theme once
 * the view has moved.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.InviteResult;
import app.vision.com.zbb.presenter.InviteListPresenter;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.view.IInviteListView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.NoSmoothLineanLayoutManager;
import app.vision.com.zbb.widget.ObservableScrollView;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyInviteAct extends MvpActivity<IInviteListView,InviteListPresenter> implements IInviteListView,ObservableScrollView.ScrollViewListener{

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    RecyclerView recycler;
    ObservableScrollView scroolView;
    TextView tvInterials;
    TextView tvCount;

    /**
     * Adapter built over the same mList instance, so appending to mList and calling
     * notifyDataSetChanged refreshes the list.
     */
    private SingleReAdpt<InviteResult.BodyBean.DataBean.WorkerListBean> singleReAdpt;
    private Context mContext;
    /**
     * Created in init before the adapter, which keeps a reference to it; success callbacks only
     * append to it.
     */
    private List<InviteResult.BodyBean.DataBean.WorkerListBean> mList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must already be in the window when bind runs, so the layout has to be set
        // during super.onCreate.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_invite;
    }

    @Override
    public void initBefore(Bundle bundle) {

    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public InviteListPresenter createPresenter() {
        // Passes this activity as the view that receives the presenter's success and failure
        // callbacks.
        return new InviteListPresenter(this);
    }

    /**
     * setStatusBarColor needs API 21, hence the version check before the green status bar is set.
     */
    protected void setStatusBarStyle() {//设置浅色状态栏及状态栏颜色
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.parseColor("#51DB49"));
        }
    }

    private void init() {
        tvTitle.setText("我的邀请");
        setStatusBarStyle();
        // Registered before data loads so scrolling themes the title bar from the start.
        scroolView.setScrollViewListener(this);//设置滑动监听
        mList = new ArrayList<>();
        NoSmoothLineanLayoutManager noSmoothLineanLayoutManager = new NoSmoothLineanLayoutManager(mContext);
        noSmoothLineanLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(noSmoothLineanLayoutManager);
        singleReAdpt = new SingleReAdpt<InviteResult.BodyBean.DataBean.WorkerListBean>(mContext, mList, R.layout.item_invite) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, InviteResult.BodyBean.DataBean.WorkerListBean bean) {
                TextView tvData = (TextView) holder.getView(R.id.tvData);
                TextView tvItemTitle = (TextView) holder.getView(R.id.tvTitle);
                TextView tvItemInterials = (TextView) holder.getView(R.id.tvInterials);
                // Keeps the first ten characters of createDate, for example "yyyy-MM-dd HH:mm:ss"
                // becomes "yyyy-MM-dd". A shorter or null value throws here.
                tvData.setText(bean.getCreateDate().substring(0, 10));
                tvItemTitle.setText("辅导" + bean.getRealName() + "的奖励积分");
                // Appending "" turns the number into text, because setText with an int would treat
                // it as a string resource id.
                tvItemInterials.setText(bean.getIntegration() + "");
            }
        };
        recycler.setAdapter(singleReAdpt);
        // Called last, so the adapter and mList exist before any result is delivered.
        getResult();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_title_right:
                showTipDialog();
                break;
        }
    }

    /**
     * 获取邀请有礼的情况
     */
    private void getResult() {
        presenter.getInviteListInfo();//获取邀请列表数据
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // y is the vertical scroll offset. Any offset above 0 gives a white bar, dark title,
        // orange right text, dark back icon and white status bar; at 0 the orange theme returns.
        if (y > 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            lieanTitle.setBackgroundColor(Color.parseColor("#ffffff"));
            tvTitle.setTextColor(Color.parseColor("#000000"));
            tvTitleRight.setTextColor(Color.parseColor("#F87243"));
            btnLeftBack.setImageResource(R.drawable.back_nav);
            StatusBarUtil.setStatusBarLightMode(this.getWindow());
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            lieanTitle.setBackgroundColor(Color.parseColor("#F87243"));
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            btnLeftBack.setImageResource(R.drawable.img_back_white);
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(Color.parseColor("#F87243"));
            }
            tvTitleRight.setTextColor(Color.parseColor("#ffffff"));
            // setSystemUiVisibility replaces the flags set above, so at the top the
            // light-status-bar flag is replaced by low profile.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    /**
     * 提示咨询当地合伙人的对话框
     */
    private void showTipDialog() {
        // Builds a one-button notice dialog; its confirm button only dismisses it.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_tip_exchage_goods)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvTipTitle = (TextView) holder.getView(R.id.tvTitle);
                        TextView tvContest = (TextView) holder.getView(R.id.tvContest);
                        tvTipTitle.setText("提示");
                        tvContest.setText("请咨询当地合伙人");
                        holder.getView(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                    }

                })
                .setWidth(2)
                .show(getSupportFragmentManager());
    }

    @Override
    public void getInviteListSuccuss(InviteResult result) {
        // Only the worker list is checked for null. A null body or data would throw before this
        // check completes.
        if (result.getBody().getData().getWorkerList() != null) {
            // Example: a countWorker of 3 shows "您已成功辅导3位会员".
            tvCount.setText("您已成功辅导" + result.getBody().getData().getCountWorker() + "位会员");
            tvInterials.setText("" + result.getBody().getData().getSumIntegral());
            // Rows are appended rather than replaced, so a second successful reply adds its rows
            // after the existing ones.
            mList.addAll(result.getBody().getData().getWorkerList());
            singleReAdpt.notifyDataSetChanged();
        }
    }

    /**
     * Failures are ignored, and the totals and list keep what they showed before.
     */
    @Override
    public void getInviteListFail(String msg) {

    }
}
