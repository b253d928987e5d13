/*
 * Shows a paged list of VR designs in a single-column staggered grid, backed by vrList. A
 * pull-to-refresh requests page 0 with type 1, and load-more increments pageNo and requests with
 * type 2. The presenter answers through getVRDataSuccuss or getVRDataFail, which end the refresh
 * or load state and replace or extend the list. Tapping a row asks the presenter for that design's
 * detail link. getVRUrlSuccuss then opens VRDetailsActivity when a usable panorama link and
 * listing id come back.
 */
package app.vision.com.zbb.activity.vr;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.vr.bean.VRBean;
import app.vision.com.zbb.activity.vr.bean.VRDetailsUrlBean;
import app.vision.com.zbb.activity.vr.presenter.VRPresenter;
import app.vision.com.zbb.activity.vr.view.VRView;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ImageUIUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.FlowSpaceItemDecoration;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VRActivity extends MvpActivity<VRView, VRPresenter> implements VRView {

    ImageView ivFinishVr;
    TextView tvShowNotData;
    RecyclerView rvVr;
    SmartRefreshLayout srlVr;
    /**
     * Adapter over vrList; the list is changed in place and then notifyDataSetChanged is called,
     * so the adapter and the row clicks always read the same list.
     */
    private SingleReAdpt vrAdapter;
    /**
     * Zero-based page index: reset to 0 on refresh, raised by one on load-more, and lowered again
     * if a load-more fails.
     */
    private int pageNo = 0;
    /**
     * 1 means refresh (replace the list), 2 means load-more (append); the success callback clears
     * the list only when the type it receives is 1.
     */
    private int requestType = 1;
    private List<VRBean.DataBean> vrList = new ArrayList<>();
    private List<String> vrStr = new ArrayList<>();
    /**
     * Horizontal space in pixels subtracted from the screen width when sizing each cover image.
     */
    private int spacePx;

    @Override
    public VRPresenter createPresenter() {
        return new VRPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(getMvpView());
    }

    @Override
    public void initBefore(Bundle mSavedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_vr_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before srlVr or rvVr are touched, because those fields stay null until the
        // views are bound.
        ButterKnife.bind(this);
        //图片两侧留白：3 个 10dp 间距
        spacePx = (int) (ImageUIUtil.dp2px(VRActivity.this, 10) * 3);
        // Starts the first load; the refresh listener set in initRecycler is what sends page 0 to
        // the presenter.
        srlVr.autoRefresh();
        initRecycler();
    }

    private void initRecycler() {
        // These are raw pixels, not dp.
        rvVr.setPadding(10, 10, 10, 10);
        // One vertical column, so each row spans the width, matching the screen-based image width
        // computed below.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);//第一个参数是展示列数，第二个参数是摆放方式
        rvVr.setLayoutManager(gridLayoutManager);
        FlowSpaceItemDecoration spacesItemDecoration = new FlowSpaceItemDecoration(10);
        rvVr.addItemDecoration(spacesItemDecoration);
        vrAdapter = new SingleReAdpt<VRBean.DataBean>(this, vrList, R.layout.vr_item_layout) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, VRBean.DataBean dataBean) {
                final ImageView vrLogo = (ImageView) holder.getView(R.id.iv_vr_item_show_logo);
                TextView vrName = (TextView) holder.getView(R.id.tv_vr_item_title);
                TextView vrTitle = (TextView) holder.getView(R.id.tv_vr_item_village);
                TextView vrArea = (TextView) holder.getView(R.id.tv_vr_item_erea);
                vrName.setText(dataBean.getName());
                vrTitle.setText(dataBean.getCommName());
                // Gives one decimal place with no forced leading zero: an area of 89.26 shows as
                // "89.3㎡", and 0.5 shows as ".5㎡".
                DecimalFormat mDF = new DecimalFormat("#.0");
                String vrAreaStr = mDF.format(dataBean.getArea()) + "㎡";
                vrArea.setText(vrAreaStr);
                // Rows are recycled, so any Glide request still pending for this ImageView is
                // cancelled before a new one starts.
                if (vrLogo.getTag() instanceof SimpleTarget) {
                    Glide.clear((SimpleTarget<?>) vrLogo.getTag());
                }
                final SimpleTarget<Bitmap> coverTarget = new SimpleTarget<Bitmap> () {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The tag holds the newest target for this view; if it has
                                    // moved on, this bitmap belongs to an older row and is
                                    // dropped.
                                    if (vrLogo.getTag() != this) {
                                        return;
                                    }
                                    int mBitWidth = bitmap.getWidth();
                                    int mBitHeight = bitmap.getHeight();
                                    int mImageWidth = ImageUIUtil.getScreenWidth(VRActivity.this) - spacePx;
                                    // Keeps the bitmap's aspect ratio: an 800x600 bitmap at width
                                    // 990 gives a ratio of 1.333 and a height of 742.
                                    int mImageHeight = (int) (mImageWidth / ((float) mBitWidth / mBitHeight));
                                    RelativeLayout.LayoutParams vrlogoLayoutParams = new RelativeLayout.LayoutParams(mImageWidth, mImageHeight);
                                    vrLogo.setLayoutParams(vrlogoLayoutParams);
                                    vrLogo.setImageBitmap(bitmap);
                            }
                        };
                // The tag is set before loading so that the callback's identity check above can
                // succeed.
                vrLogo.setTag(coverTarget);
                Glide.with(VRActivity.this)
                        .load(dataBean.getCoverPic())
                        .asBitmap()
                        .into(coverTarget);
            }
        };
        rvVr.setAdapter(vrAdapter);
        // The cover and name go along so the URL callback, which takes them as vrLogo and vrName,
        // can pass them on.
        vrAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                presenter.getVRDetailsURL(vrList.get(position).getDesignId(),vrList.get(position).getCoverPic(),vrList.get(position).getName());
            }
        });
        srlVr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //点击刷新后，开始请求网络
                pageNo = 0;
                requestType = 1;
                presenter.getVRData(pageNo, requestType);
            }
        });
        srlVr.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载时请求下一页数据
                pageNo = pageNo + 1;
                requestType = 2;
                presenter.getVRData(pageNo, requestType);
            }
        });
    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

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

    /**
     * Bound to the close icon by the view binder.
     */
    public void onViewClicked() {//关闭页面
        finish();
    }
    @Override
    public void getVRDataSuccuss(VRBean vrBean, int mRequestType) {
     //根据返回码处理VR列表数据
        if (vrBean.getErrorCode().equals("008")){
            // An empty refresh clears the list and shows the empty hint, while an empty load-more
            // only ends loading and shows a toast.
            if (srlVr.isRefreshing()) {
                srlVr.finishRefresh();
                vrList.clear();
                vrAdapter.notifyDataSetChanged();
                tvShowNotData.setVisibility(View.VISIBLE);
            }
            if (srlVr.isLoading()) {
                srlVr.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        }else if (vrBean.getErrorCode().equals("1")){
            if (srlVr.isRefreshing()) {
                srlVr.finishRefresh();
                vrList.clear();
                vrAdapter.notifyDataSetChanged();
                tvShowNotData.setVisibility(View.VISIBLE);
            }
            if (srlVr.isLoading()) {
                srlVr.finishLoadmore();
            }
            //提示用户没有VR权限
            ToastUtils.show("您的账号尚未开通VR权限或被禁用，请联系管理员!");
            return;
        }else if (vrBean.getErrorCode().equals("0")){
            tvShowNotData.setVisibility(View.GONE);
            // Type 1 replaces the old items; any other type appends this page after those already
            // shown.
            if (mRequestType == 1) {
                if (srlVr.isRefreshing()) {
                    srlVr.finishRefresh();
                }
                vrList.clear();
            } else {
                if (srlVr.isLoading()) {
                    srlVr.finishLoadmore();
                }
            }
            vrList.addAll(vrBean.getData());
        }
        // Reached for code "0" and for any code not matched above.
        vrAdapter.notifyDataSetChanged();
    }

    @Override
    public void getVRDataFail(String error) {
        if (srlVr.isRefreshing()) {
            srlVr.finishRefresh();
        }
        if (srlVr.isLoading()) {
            srlVr.finishLoadmore();
            pageNo = pageNo - 1;
        }
        ToastUtil.showToast(error);
    }

    @Override
    public void getVRUrlSuccuss(VRDetailsUrlBean vrDetailsUrlBean, String vrLogo, String vrName) {
        //这里判断如果 code=0 并且链接没有问题传递url去VR页面展示，如果服务器返回错误或者返回的地址为null，就不跳转
        if (vrDetailsUrlBean.getErrorCode().equals("0")){//返回数据没有问题
            try {
                if (StringUtil.isEmpty(vrDetailsUrlBean.getData().getPanoLink())||StringUtil.isEmpty(vrDetailsUrlBean.getData().getListingId())){
                    ToastUtil.showToast("该方案没有可用渲染图哦~");
                    return;
                }else {
                    // Passes the keys url, vrLogo, vrName and listingId, with VRDetailsActivity as
                    // the target.
                    BaseUtils.with(this).put("url", vrDetailsUrlBean.getData().getPanoLink()).put("vrLogo", vrLogo).put("vrName", vrName)
                            .put("listingId", vrDetailsUrlBean.getData().getListingId()).into(VRDetailsActivity.class);
                }
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil.showToast("该方案没有可用渲染图哦~");
                return;
            }
        }else if (vrDetailsUrlBean.getErrorCode().equals("008")){//服务器返回没有数据
            ToastUtil.showToast("该方案没有可用渲染图哦~");
            return;
        }else {
            ToastUtil.showToast(vrDetailsUrlBean.getMsg());
            return;
        }
    }
}
