/*
 * Shows a paged, pull-to-refresh list of marketing activities, each drawn as an image that opens
 * H5ActiveActivity with the item's link and name. onCreate binds the views, and initView then asks
 * the presenter for page 1 and wires the adapter and the refresh and load-more listeners. The
 * presenter answers through getActivitiesListSuccess or getActivitiesListFaild. The field current
 * is shared between the listeners and these callbacks: a value of 1 marks a refresh, which
 * replaces the list, and a higher value marks a load-more, which appends to it.
 */
package app.vision.com.zbb.activity.memberbenefits;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.H5ActiveActivity;
import app.vision.com.zbb.activity.memberbenefits.presenter.MemberbenefitsPresenter;
import app.vision.com.zbb.activity.memberbenefits.view.MemberbenefitsView;
import app.vision.com.zbb.bean.ActivitiesResultBean;
import app.vision.com.zbb.bean.MemberProductListResult;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.GlideUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：活动中心
 */
public class ActivityCenterActivity extends MvpActivity<MemberbenefitsView, MemberbenefitsPresenter> implements MemberbenefitsView {


    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout titleBar;
    RecyclerView rvContainer;
    SmartRefreshLayout smartRefresh;
    /**
     * Holds the page number last requested. The refresh listener resets it to 1 and the load-more
     * listener adds 1, so only a load-more reply ever sees a value above 1.
     */
    private int current;
    EmptyWrapper emptyWrapper;
    /**
     * This list is handed to MyAdapter and is only changed in place, never reassigned. The
     * callbacks therefore refresh the screen through emptyWrapper instead of creating a new
     * adapter.
     */
    private List<ActivitiesResultBean.DataBean.RecordsBean> datas = new ArrayList<>();

    @Override
    public MemberbenefitsPresenter createPresenter() {
        return new MemberbenefitsPresenter(this);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void getActivitiesListSuccess(ActivitiesResultBean result) {
        // A null result returns right here, before either indicator is finished.
        if (result == null) {
            return;
        }
        // current tells a refresh reply from a load-more reply. For example, after one pull-up
        // current is 2, so finishLoadmore is the one called.
        if (current == 1) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadmore();
        }
        // Any error code other than "0" leaves datas untouched, but the indicator has already been
        // finished above.
        if (result.getErrorCode().equals("0")) {
            List<ActivitiesResultBean.DataBean.RecordsBean> records = result.getData().getRecords();
            // An empty or null page changes nothing, even when current is 1. The rows already
            // shown stay on screen.
            if (records != null && records.size() > 0) {
                if (current == 1) {
                    datas.clear();
                    datas.addAll(records);
                } else {
                    datas.addAll(records);
                }
            }
            emptyWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void getActivitiesListFaild(String error) {
        // Only a failed load-more rolls the page back. If page 3 fails, current returns to 2, and
        // the next pull-up asks for page 3 again.
        if (current == 1) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadmore();
            current--;
        }
    }

    @Override
    public void getMemberProductListSuccess(MemberProductListResult bean) {

    }

    @Override
    public void getMemberProductListFaild(String error) {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after bind because it uses the bound fields straight away, and a field
        // that was still null would throw there.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("活动中心");
        smartRefresh.setEnableAutoLoadmore(false);
        // The first request asks for page 1. emptyWrapper is created below,
        // and the success callback needs it.
        current = 1;
        presenter.getjcdMarketingActivities(current);
        // R.layout.item_activity_center is the row layout, and MyAdapter fills it in convert.
        MyAdapter myAdapter = new MyAdapter(this, R.layout.item_activity_center, datas);
        rvContainer.setLayoutManager(new LinearLayoutManager(this));
        // EmptyWrapper wraps the row adapter and shows the item_no_data layout while datas is
        // empty.
        emptyWrapper = new EmptyWrapper(myAdapter);
        emptyWrapper.setEmptyView(R.layout.item_no_data);
        rvContainer.setAdapter(emptyWrapper);
        // The listeners are attached last, after the adapter, so a refresh can only start once
        // emptyWrapper exists.
        addListener();
    }

    private void addListener() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                presenter.getjcdMarketingActivities(current);

            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is incremented before the request is made. A failed request rolls it
                // back.
                current++;
                presenter.getjcdMarketingActivities(current);

            }
        });
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_activity_center;
    }



    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * An inner, non-static class, so convert can read the adapter's mContext and launch activities
     * from it.
     */
    class MyAdapter extends CommonAdapter<ActivitiesResultBean.DataBean.RecordsBean> {

        public MyAdapter(Context context, int layoutId, List<ActivitiesResultBean.DataBean.RecordsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ActivitiesResultBean.DataBean.RecordsBean bean, int position) {
            final String activityImg = bean.getActivityImg();
            final String linkUrl = bean.getActivityLink();
            final String activityName = bean.getActivityName();
            ImageView imgContent = holder.getView(R.id.img_content);
            GlideUtils.load(mContext, activityImg, imgContent, 0, 0);
            // A new listener is set on every bind and replaces the one from the item the recycled
            // view showed before, so a click always uses this bean's link and name.
            imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens H5ActiveActivity with the extras url, title and isShowShare, where
                    // isShowShare is set to false.
                    BaseUtils.with(mContext).put("url", linkUrl).put("isShowShare", false)
                            .put("title", activityName)
                            .into(H5ActiveActivity.class);
                }
            });
        }
    }

    /**
     * Called by the view binder's debounced listener on btn_left_back.
     */
    public void onViewClicked() {
        finish();
    }
}
