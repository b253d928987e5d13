/*
 * Shows a paged list of decoration maintenance complaints, split by status tabs, with
 * pull-to-refresh and load-more. onCreate binds the views, then initRecycler builds the row
 * adapter and the refresh and load-more listeners, initTitleRecycler builds the tabs, and
 * autoRefresh triggers the first request. Each request passes the current tab, search text, page
 * number and request type to presenter.getOrderList. The reply arrives in
 * getDecoratProtectionSuccuss, which replaces or extends purchaseList and toggles the empty-state
 * view. The tab index is shared state read both when requesting and when binding each row, so
 * changing tabs also changes how rows are drawn.
 */
package app.vision.com.zbb.activity.decorationProtection;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.decorationProtection.bean.DecorationProtectionBean;
import app.vision.com.zbb.activity.decorationProtection.presenter.DecorationProtectionPresenter;
import app.vision.com.zbb.activity.decorationProtection.view.DecorationProtectionView;
import app.vision.com.zbb.activity.housecase.adapter.SpaceItemDecoration;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.MatrialInfoBean;
import app.vision.com.zbb.bean.OrderTitleBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.NoSmoothGridLayoutManager;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import supplier.bean.SeeOrderMaterialsBean;

/**
 * 装饰维护维修
 */
public class DecorationProtectionActivity extends MvpActivity<DecorationProtectionView, DecorationProtectionPresenter>
        implements DecorationProtectionView {
    /**
     * Filled by the generated view binder in onCreate and nulled in onDestroy; they are not
     * private so that the binder can assign them.
     */
    ImageView ivFinishSupplierForPurchase;
    ImageView ivSearchPurchaseOrder;
    TabLayout tabSupplierPurchase;
    TextView ivSupplierPurchaseNoData;
    RecyclerView recyclerViewSupplierPurchase;
    SmartRefreshLayout refreshSupplierPurchase;
    ImageView iv_to_complaint;
    /**
     * Starts at 1, is reset to 1 on refresh or tab change, and goes up by one on each load-more; a
     * refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int pageNo = 1;
    private String searchContent = "";
    private SingleReAdpt purchaseAdapter;
    /**
     * Rows shown by purchaseAdapter; getDecoratProtectionSuccuss clears or extends this list in
     * place and then calls notifyDataSetChanged.
     */
    private List<DecorationProtectionBean.RecordDataBean> purchaseList = new ArrayList<>();
    private boolean isLoading;
    private int requestType = 1; //请求数据的类型.刷新是1  ，加载更多是0
    /**
     * Zero-based position of the selected status tab, 0 until another tab is chosen; it is sent
     * with every request, and a value of 2 makes rows show the handling-result block.
     */
    private int tabIndex;
    private List<OrderTitleBean> mListTitle;
    /**
     * Static, so it outlives this instance and any code can set it; onResume clears it before
     * refreshing, so setting it once causes exactly one refresh.
     */
    public static boolean hasEditOrder = false;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_decoration_protection;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public DecorationProtectionPresenter createPresenter() {
        return new DecorationProtectionPresenter(getActivity());
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter mEventCenter) {
        switch (mEventCenter.getEventCode()) {
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must run first because both init methods use the bound fields; autoRefresh comes
        // after initRecycler because the first request is issued by the refresh listener that
        // initRecycler installs.
        ButterKnife.bind(this);
        initRecycler();
        initTitleRecycler();
        refreshSupplierPurchase.autoRefresh();
        refreshSupplierPurchase.setEnableAutoLoadmore(true);//滚动到底部时自动加载更多
    }

    private void initRecycler() {
        recyclerViewSupplierPurchase.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchaseAdapter = new SingleReAdpt<DecorationProtectionBean.RecordDataBean>(getActivity(), purchaseList, R.layout.decoration_protection_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, DecorationProtectionBean.RecordDataBean bean) {
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvComplaintObject = (TextView) holder.getView(R.id.tv_complaint_object);
                TextView tvComplaintReason = (TextView) holder.getView(R.id.tv_complaint_reason);
                RecyclerView rvImages = (RecyclerView) holder.getView(R.id.rv_images);

                LinearLayout llResult = (LinearLayout) holder.getView(R.id.ll_result);
                TextView tvTimeRes = (TextView) holder.getView(R.id.tv_time_res);
                TextView tvDesRes = (TextView) holder.getView(R.id.tv_des_res);
                RecyclerView rvImagesRes = (RecyclerView) holder.getView(R.id.rv_images_res);

                // problemPicUrl is a comma-separated list of image paths: "a.jpg,b.jpg" gives two
                // grid items, and an empty value gives an empty grid.
                List<SeeOrderMaterialsBean> listImg = new ArrayList<>();
                SeeOrderMaterialsBean orderMaterialsBean;
                String problemPicUrl = bean.getProblemPicUrl();

                if (!StringUtil.isEmpty(problemPicUrl)) {
                    String[] split = problemPicUrl.split(",");
                    for (int i = 0; i < split.length; i++) {
                        orderMaterialsBean = new SeeOrderMaterialsBean(split[i]);
                        listImg.add(orderMaterialsBean);
                    }
                }
                rvImages.setLayoutManager(new NoSmoothGridLayoutManager(DecorationProtectionActivity.this, 4));
                // A recycled row still carries the spacing decoration from its previous bind, and
                // removing it before adding a new one stops spacing from stacking up; on a fresh
                // row there is nothing to remove, and the resulting exception is caught.
                try {
                    rvImages.removeItemDecorationAt(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //添加图片间距
                rvImages.addItemDecoration(new SpaceItemDecoration(10, 10));
                rvImages.setAdapter(new SingleReAdpt<SeeOrderMaterialsBean>(DecorationProtectionActivity.this,
                        listImg, R.layout.decoration_protect_img_layout) {
                    @Override
                    public void BindAdapterData(BaseReHolder holder, int position, SeeOrderMaterialsBean bean) {
                        ImageView img = (ImageView) holder.getView(R.id.imgPicture);
                        // The literal "photoPic" shows a bundled drawable; any other value is
                        // appended to CommonUrl.IMGOSS after a slash and loaded, with a fallback
                        // image if loading fails.
                        if (bean.getImageUrl().equals("photoPic")) {
                            Glide.with(DecorationProtectionActivity.this).load(R.drawable.img_scpz).into(img);
                        } else {
                            Glide.with(DecorationProtectionActivity.this)
                                    .load(CommonUrl.IMGOSS + "/" + bean.getImageUrl())
                                    .error(R.drawable.purchase_order_details_goods_def_bg).into(img);
                        }
                        // Tapping an image opens it full-size through showDialigLookbig with the
                        // same path.
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String imgHeadUrl = bean.getImageUrl();
                                showDialigLookbig(imgHeadUrl);
                            }
                        });
                    }
                });

                // problemType is one-based: a type of 1 selects element 0 of
                // DecorationProtectionProblemType, so the value must lie between 1 and the array
                // length.
                tvName.setText(CommentUtils.DecorationProtectionProblemType[bean.getProblemType() - 1]);
                tvTime.setText(bean.getCreateDate());
                tvComplaintObject.setText("被投诉方：" + bean.getComplaintObject());
                tvComplaintReason.setText(bean.getProblemDescription());

                // Checks the activity's current tabIndex rather than a field of the row, so only
                // rows shown on the third tab get the result section, and the else branch hides it
                // again on recycled rows.
                if (tabIndex == 2) {
                    llResult.setVisibility(View.VISIBLE);
                    tvTimeRes.setText("处理时间：" + bean.getUpdateDate());
                    tvDesRes.setText(bean.getDealResult());

                    // The same split-into-grid logic as the complaint images above, applied to
                    // dealPicUrl.
                    List<SeeOrderMaterialsBean> listImgRes = new ArrayList<>();
                    SeeOrderMaterialsBean resOrderMaterialsBean;
                    String dealPicUrl = bean.getDealPicUrl();
                    if (!StringUtil.isEmpty(dealPicUrl)) {
                        String[] split = dealPicUrl.split(",");
                        for (int i = 0; i < split.length; i++) {
                            resOrderMaterialsBean = new SeeOrderMaterialsBean(split[i]);
                            listImgRes.add(resOrderMaterialsBean);
                        }
                    }
                    rvImagesRes.setLayoutManager(new NoSmoothGridLayoutManager(DecorationProtectionActivity.this, 4));
                    try {
                        rvImagesRes.removeItemDecorationAt(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //添加图片间距
                    rvImagesRes.addItemDecoration(new SpaceItemDecoration(10, 10));
                    rvImagesRes.setAdapter(new SingleReAdpt<SeeOrderMaterialsBean>(DecorationProtectionActivity.this,
                            listImgRes, R.layout.decoration_protect_img_layout) {
                        @Override
                        public void BindAdapterData(BaseReHolder holder, int position, SeeOrderMaterialsBean bean) {
                            ImageView imgResult = (ImageView) holder.getView(R.id.imgPicture);
                            if (bean.getImageUrl().equals("photoPic")) {
                                Glide.with(DecorationProtectionActivity.this).load(R.drawable.img_scpz).into(imgResult);
                            } else {
                                Glide.with(DecorationProtectionActivity.this)
                                        .load(CommonUrl.IMGOSS + "/" + bean.getImageUrl())
                                        .error(R.drawable.purchase_order_details_goods_def_bg).into(imgResult);
                            }
                            imgResult.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String imgHeadUrl = bean.getImageUrl();
                                    showDialigLookbig(imgHeadUrl);
                                }
                            });
                        }
                    });
                } else {
                    llResult.setVisibility(View.GONE);
                }
            }
        };
        recyclerViewSupplierPurchase.setAdapter(purchaseAdapter);
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
            }
        });
        // A refresh always restarts from page 1 with request type 1, which the reply handler
        // treats as replacing the list.
        refreshSupplierPurchase.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                requestType = 1;
                presenter.getOrderList(tabIndex, searchContent, pageNo, requestType);
            }
        });

        // Load-more moves pageNo on before asking and uses request type 0, so the reply is
        // appended after the rows already shown.
        refreshSupplierPurchase.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNo++;
                requestType = 0;
                presenter.getOrderList(tabIndex, searchContent, pageNo, requestType);
            }
        });
    }

    /**
     * Opens a dialog showing one image, loaded from CommonUrl.IMGOSS joined with the given path by
     * a slash; its close icon dismisses the dialog.
     */
    private void showDialigLookbig(String imgHeadUrl) {
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView imgBig = (ImageView) holder.getView(R.id.img);
                        ImageView ivClose = (ImageView) holder.getView(R.id.close_ox);
                        Glide.with(DecorationProtectionActivity.this).load(CommonUrl.IMGOSS + "/" + imgHeadUrl).into(imgBig);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields through the generated unbind once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * 状态标题
     */
    private void initTitleRecycler() {
        // Builds one tab and one OrderTitleBean for each entry of DecorationProtectionStatus; each
        // tab is tagged with its index, and only the bean at tabIndex is marked as chosen.
        mListTitle = new ArrayList<>();
        tabSupplierPurchase.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < CommentUtils.DecorationProtectionStatus.length; i++) {
            OrderTitleBean orderTitleBean = new OrderTitleBean();
            orderTitleBean.setTitle(CommentUtils.DecorationProtectionStatus[i]);
            if (i == tabIndex) {
                orderTitleBean.setChoice(true);
            } else {
                orderTitleBean.setChoice(false);
            }
            tabSupplierPurchase.addTab(tabSupplierPurchase.newTab().
                    setText(CommentUtils.DecorationProtectionStatus[i].toUpperCase()).setTag(i));
            mListTitle.add(orderTitleBean);
        }
        // The listener is attached only after the tabs are added, because TabLayout selects the
        // first tab added to an empty layout; attached earlier, it would send a request on top of
        // the one from autoRefresh.
        tabSupplierPurchase.setOnTabSelectedListener(tabSelectedListener);
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        /**
         * 当Tab被选中时，调用此方法
         *
         * @param tab
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (!isLoading) {
                showLoading(getActivity());
            }
            // Takes the position from the tab layout, not from the callback argument, then marks
            // only that entry of mListTitle as chosen.
            tabIndex = tabSupplierPurchase.getSelectedTabPosition();
            for (int i = 0; i < mListTitle.size(); i++) {
                if (tabIndex == i) {
                    mListTitle.get(i).setChoice(true);
                } else {
                    mListTitle.get(i).setChoice(false);
                }
            }
            // Requests page 1 of the newly selected tab only when the stored login flag is true;
            // otherwise it just hides the loading indicator.
            SharedUtils.init(getActivity(), "loginType");
            if (SharedUtils.getBoolean("isLogin")) {
                pageNo = 1;
                requestType = 1;
                presenter.getOrderList(tabIndex, searchContent, pageNo, requestType);
            } else {
                dissLoading();
            }
            tabSupplierPurchase.getTabAt(tabIndex).select();
        }

        /**
         * 当Tab从选中状态变为未选中状态时，调用此方法
         *
         * @param tab*/
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Log.e("", "");
        }

        /** 当Tab被已经选中的Tab再次选中时，调用此方法 *
         * @param tab */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_supplier_for_purchase:
                finish();
                break;
            case R.id.iv_search_purchase_order:
                // Opens SearchActivity with fromType 3.
                BaseUtils.with(getActivity()).put("fromType", 3).into(SearchActivity.class);
                break;
            case R.id.iv_to_complaint://跳转到投诉页面
                // Builds a new material bean carrying fixed file paths and opens ComplaintActivity
                // with it and type 1.
                MatrialInfoBean bean = new MatrialInfoBean();
                if (bean.getId() == null) {
                    bean.setFileUrls("webfile/logo/company/0F1913EE89F742B7BD2D76E11DC668A5/plus/imageUrl/55c6f56f44884929a6573945de3d9aec.jpg," +
                            "QCH/PRIVATE/ef8de6a99d18e316ea1298046a81a9f2/202401/2024012711533132851.png");
                }
                BaseUtils.with(getActivity()).put("materialsBean", bean).put("type", 1).into(ComplaintActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the view on every resume, before any refresh it may trigger, so replies from
        // the presenter have a view to reach.
        presenter.attachView(getMvpView());
        if (hasEditOrder) {
            hasEditOrder = false;
            refreshSupplierPurchase.autoRefresh();
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void submitDecoratProtectionSuccuss(Active active) {

    }

    @Override
    public void getDecoratProtectionSuccuss(DecorationProtectionBean active, int type) {
        // Branches on the error code. "008" empties the list and shows the no-data view. "015"
        // ends an active load-more with a no-more-data toast and leaves the list unchanged. "0"
        // adds the returned records.
        dissLoading();
        if (active.getErrorCode().equals("008")) {
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            if (refreshSupplierPurchase.isRefreshing()) {
                refreshSupplierPurchase.finishRefresh();
            }
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
            return;
        } else if (active.getErrorCode().equals("015")) {
            if (refreshSupplierPurchase.isLoading()) {
                refreshSupplierPurchase.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        }
        if (active.getErrorCode().equals("0")) {
            // Type 1 ends the refresh and replaces the list; any other type ends load-more and
            // appends, so page 2's records follow page 1's.
            if (type == 1) {
                if (refreshSupplierPurchase.isRefreshing()) {
                    refreshSupplierPurchase.finishRefresh();
                }
                purchaseList.clear();
            } else {
                if (refreshSupplierPurchase.isLoading()) {
                    refreshSupplierPurchase.finishLoadmore();
                }
            }
            purchaseList.addAll(active.getData().getRecords());
            purchaseAdapter.notifyDataSetChanged();
        }

        // The empty-state view follows the final list size; for example, a "0" reply with no
        // records on a refresh leaves the list empty and shows the view.
        if (purchaseList.size() == 0) {
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
        } else {
            ivSupplierPurchaseNoData.setVisibility(View.GONE);
        }
    }
}
