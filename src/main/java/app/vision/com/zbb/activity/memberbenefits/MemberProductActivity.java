/*
 * Shows a paged, pull-to-refresh list of member products. Tapping a row opens
 * NewMaterialsDetails3Activity, unless the cached account has VIP type 1, in which case a dialog
 * offers to open a membership. onCreate stores the context and calls initView, which requests page
 * 1 through the presenter and wires the adapter, the refresh and load-more listeners, and the item
 * click. getMemberProductListSuccess and getMemberProductListFaild finish the indicators and
 * either replace or append to records based on currentPage. They roll the page back when a
 * load-more does not succeed.
 */
package app.vision.com.zbb.activity.memberbenefits;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MembersPaySelectAct;
import app.vision.com.zbb.activity.NewMaterialsDetails3Activity;
import app.vision.com.zbb.activity.memberbenefits.presenter.MemberbenefitsPresenter;
import app.vision.com.zbb.activity.memberbenefits.view.MemberbenefitsView;
import app.vision.com.zbb.bean.ActivitiesResultBean;
import app.vision.com.zbb.bean.MemberProductListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.GlideUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class MemberProductActivity extends MvpActivity<MemberbenefitsView, MemberbenefitsPresenter> implements MemberbenefitsView {

    RecyclerView rvContainer;
    SmartRefreshLayout smartRefresh;
    ImageView btnLeftBack;
    TextView tvTitle;
    ImageView banner;
    private EmptyWrapper emptyWrapper;
    /**
     * Starts at 1, so the first request in initView asks for page 1 without setting it explicitly.
     */
    private int currentPage = 1;
    private List<MemberProductListResult.DataBean.RecordsBean> records = new ArrayList<>();
    /**
     * Assigned in onCreate before initView runs, because initView passes it to ListAdapter.
     */
    private Context mContext;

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

    }

    @Override
    public void getActivitiesListFaild(String error) {

    }

    @Override
    public void getMemberProductListSuccess(MemberProductListResult result) {
        // The refresh and load-more indicators are finished whatever the error code is.
        boolean loadingMore = smartRefresh.isLoading();
        // loadingMore is read before finishLoadmore runs, so the rollback at the end decides from
        // the state this reply arrived in and not from the state after finishing.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (loadingMore) {
            smartRefresh.finishLoadmore();
        }
        // A reply with code "0" but null data still triggers notifyDataSetChanged. In that case
        // the current records, or the empty view, are shown again unchanged.
        if (result.getErrorCode().equals("0")) {
            if (result.getData() != null) {
                List<MemberProductListResult.DataBean.RecordsBean> records = result.getData().getRecords();
                if (records != null && records.size() > 0) {
                    if (currentPage == 1) {
                        this.records.clear();
                        this.records.addAll(records);
                    } else {
                        this.records.addAll(records);
                    }
                }
            }
            emptyWrapper.notifyDataSetChanged();
        } else if (loadingMore && currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void getMemberProductListFaild(String error) {
        // The rollback is checked before the indicators are finished, for the same reason
        // loadingMore is captured first in the success callback.
        if (smartRefresh.isLoading() && currentPage > 1) {
            currentPage--;
        }
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
        }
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
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    /**
     * isShowOpen picks between two layouts of the dialog. When true, it shows both buttons, and
     * the main button opens MembersPaySelectAct with isUpgrade set to true. When false, it shows
     * only an acknowledge button that just dismisses the dialog.
     */
    private void showVipTip(final String tip, final boolean isShowOpen) {
        NiceDialog.init()
                .setLayoutId(R.layout.vip_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvConent = holder.getView(R.id.tv_content);
                        tvConent.setText(tip);
                        TextView tvBtn = holder.getView(R.id.tv_btn);
                        TextView btnCancel = holder.getView(R.id.btn_cancel);
                        if (isShowOpen) {
                            btnCancel.setVisibility(View.VISIBLE);
                            tvBtn.setText("立即开通");
                            btnCancel.setText("取 消");
                        } else {
                            tvBtn.setText("我知道了");
                            btnCancel.setVisibility(View.GONE);
                        }
                        tvBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both buttons dismiss before doing anything else, so the dialog
                                // is already closed when MembersPaySelectAct opens.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (isShowOpen) {
                                    BaseUtils.with(getActivity()).put("isUpgrade", true)
                                            .into(MembersPaySelectAct.class);
                                }
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                            }
                        });

                    }
                })
                .setOutCancel(false)
                .setShowBottom(false)
                .setWidthF(0.8)
                .show(getActivity().getSupportFragmentManager());
    }

    private void initView() {
        tvTitle.setText("会员体验");
        smartRefresh.setEnableAutoLoadmore(false);

        // The request goes out before the adapter and emptyWrapper are created. The success
        // callback uses emptyWrapper, so it relies on the reply arriving after initView has
        // finished.
        presenter.getMarketMaterialsPage(currentPage);
        ListAdapter myAdapter = new ListAdapter(mContext, R.layout.item_member_prd, records);
        emptyWrapper = new EmptyWrapper(myAdapter);
        emptyWrapper.setEmptyView(R.layout.item_no_data);
        rvContainer.setLayoutManager(new LinearLayoutManager(this));
        rvContainer.setAdapter(emptyWrapper);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets the page to 1, so its reply clears records before adding the
                // new page.
                currentPage = 1;
                presenter.getMarketMaterialsPage(currentPage);
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is incremented before the request is made. A failed request rolls it
                // back.
                currentPage++;
                presenter.getMarketMaterialsPage(currentPage);
            }
        });
        // The listener is set on the inner ListAdapter, not the wrapper, so position indexes
        // records directly.
        myAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Any exception while reading the nested account data is swallowed, and the click
                // then goes on to the detail screen as if the VIP check had passed.
                try {
                    // Only VIP type 1 is stopped. A null account result, or any other type, opens
                    // the details.
                    if (Constant.accountResult != null
                            && Constant.accountResult.getData().getYzbVip().getVipType() == 1) {
                        showVipTip("很抱歉，会员专区仅限缴费会员使用，9.9元开通体验会员即可畅享", true);
                        return;
                    }
                } catch (Exception e) {

                }

                // The detail screen gets fromType 105, an empty BrandType, seeAllMaterial set to
                // true, and the tapped record's id.
                BaseUtils.with(getActivity()).put("BrandType", "").put("fromType", 105).put("materialsId", records.get(position).getId())
                        .put("seeAllMaterial", true)
                        .into(NewMaterialsDetails3Activity.class);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_member_product;
    }


    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * Called by the view binder's debounced listener on btn_left_back.
     */
    public void onViewClicked() {
        finish();
    }

    class ListAdapter extends CommonAdapter<MemberProductListResult.DataBean.RecordsBean> {

        public ListAdapter(Context context, int layoutId, List<MemberProductListResult.DataBean.RecordsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final MemberProductListResult.DataBean.RecordsBean bean, int position) {
            ImageView ivBig = holder.getView(R.id.iv_big);
            TextView tvName = holder.getView(R.id.tvName);
            TextView tvShowPrice = holder.getView(R.id.tv_showPrice);
            TextView tvPrice = holder.getView(R.id.price);
            tvPrice.setText("￥" + bean.getActivityPriceMin());
            if (bean.getMaterials() != null) {
                MemberProductListResult.DataBean.RecordsBean.MaterialsBean materials = bean.getMaterials();
                tvName.setText(materials.getName());
                GlideUtils.load(mContext, materials.getImageUrl(), ivBig, 0, 0);
                tvShowPrice.setText("￥" + materials.getPriceShowMin());
                // setFlags replaces the paint's flags with the strike-through flag alone, so the
                // show price is drawn crossed out next to the activity price.
                tvShowPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            }
        }
    }
}
