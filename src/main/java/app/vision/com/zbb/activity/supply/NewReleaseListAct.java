/*
 * Shows the signed-in user's own published items, with content chosen by Constant.loginType. Type
 * 1 gets one list with no tabs, type 4 a group-invitation list under a single tab, and other types
 * a row of tabs over publish lists, with new products on tab 3. Tab changes, pull-to-refresh and
 * load-more read selectPosition and the paging fields, then ask the presenter for data. The
 * presenter's SupplierPurchaseView callbacks fill the backing lists, notify adapters and switch
 * which list or the empty view shows. The static hasEditOrder flag triggers a refresh on the next
 * resume.
 */
package app.vision.com.zbb.activity.supply;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.OrderTitleBean;
import app.vision.com.zbb.bean.ReleaseBean;
import app.vision.com.zbb.bean.ReleaseListrBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import supplier.activity.PurchaseOrderDetailsActivity;
import supplier.bean.PurchaseOrderBean;
import supplier.bean.PurchaseOrderDetailsBean;
import supplier.presenter.SupplierPurchasePresenter;
import supplier.view.SupplierPurchaseView;

/**
 * 我的发布
 */
public class NewReleaseListAct extends MvpActivity<SupplierPurchaseView, SupplierPurchasePresenter>
        implements SupplierPurchaseView {

    /**
     * Filled by NewReleaseListAct$$ViewBinder during ButterKnife.bind in onCreate and set back to
     * null by unbind in onDestroy, so none may be used before binding or after destruction. They
     * are package-private so the binder in the same package can assign them.
     */
    TextView tv_name;
    ImageView ivFinishSupplierForPurchase;
    ImageView ivSearchPurchaseOrder;
    TabLayout tabSupplierPurchase;
    TextView ivSupplierPurchaseNoData;
    RecyclerView recyclerViewSupplierPurchase;
    SmartRefreshLayout refreshSupplierPurchase;
    RecyclerView recyclerViewNew;
    RecyclerView recyclerViewVip;

    /**
     * Index of the selected tab, 0 until the user picks another. getPublishList receives
     * selectPosition+1, so tab 0 asks for list type 1 and tab 1 for type 2. purchaseAdapter reads
     * it while binding and deleting, and the callbacks read it to pick which list to show.
     */
    private int selectPosition = 0;
    /**
     * Page number for getPublishList. The first load, refresh and tab change reset it to 1; each
     * load-more on the publish list raises it by one.
     */
    private int pageNo = 1;


    private String searchContent = "";
    /**
     * Backs purchaseAdapter. Row clicks index into it by adapter position, so it may only change
     * together with a notify on that adapter.
     */
    private List<ReleaseBean> purchaseList = new ArrayList<>();
    /**
     * Backs newProductAdapter, whose list is shown for tab 3.
     */
    private List<NewArrivalInfo.DataBean.RecordsBean> newProducts = new ArrayList<>();
    /**
     * Static, so it is shared by every instance. When onResume finds it true, it clears the flag
     * and starts an automatic refresh.
     */
    public static boolean hasEditOrder = false;
    private boolean isLoading ;
    private SingleReAdpt purchaseAdapter,newProductAdapter,vipGroupAdapter;
    /**
     * Holds one entry per tab, whose choice flag mirrors the selected tab; initTitleRecycler
     * builds it.
     */
    private List<OrderTitleBean> mListTitle;

    /**
     * Backs vipGroupAdapter, used for loginType 4.
     */
    List<GroupInvitationListBean.DataBean.RecordsBean> mInvitationList = new ArrayList<>();
    //请求方式   0,请求更多  1，下拉刷新
    private int requestType = 1;
    /**
     * Page number for the new-product and group-invitation requests. Refresh sets it to 1 and
     * every load-more adds one, whichever list is being paged. getDataSuccess and
     * getGroupInvitationListSuccess clear their lists only when it is 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * These request maps are reused across calls, so every entry put stays in place for later
     * requests. parmars feeds getNewArrivalData; vipParmars feeds getGroupInvitationList and also
     * keeps the type 0 set in initTitleRecycler.
     */
    private Map<String,Object> parmars = new HashMap<>();
    private Map<String,Object> vipParmars = new HashMap<>();



    @Override
    public SupplierPurchasePresenter createPresenter() {
        return new SupplierPurchasePresenter(getActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before every use of the view fields below, which stay null until it
        // runs.
        ButterKnife.bind(this);
        tv_name.setText("我的发布");
        initRecycler();
        initRecyclerNewProduct();
        // loginType 1 shows no tabs, so selectPosition stays 0 and the request is
        // getPublishList(1, 1, 1): list type 1, page 1, refresh mode.
        if(Constant.loginType==1){
            tabSupplierPurchase.setVisibility(View.GONE);
            pageNo = 1;
            requestType = 1;
            presenter.getPublishList(selectPosition+1,pageNo,requestType);
        }else if(Constant.loginType==4){
            // The group-invitation list replaces the publish list before the tabs are built,
            // because initTitleRecycler sends the first request for it right away.
            initRecyclerVip();
            tabSupplierPurchase.setVisibility(View.VISIBLE);
            initTitleRecycler();
        }else{
            // Every other loginType gets the full tab row; initTitleRecycler sends the first
            // publish-list request for tab 0.
            tabSupplierPurchase.setVisibility(View.VISIBLE);
            initTitleRecycler();
        }
    }

    /**
     * Shows the group-invitation list in place of the publish list and binds each record into
     * item_group_invitation_vip. isMe picks the initiated or joined label, and status picks the
     * in-progress or successful label. Price and count are shown as returned, without the
     * PriceNumberFormatUtils formatting the other lists use. A tap hands the tapped record, under
     * the key info, to GroupInvitationDetailActivity.
     */
    private void initRecyclerVip() {
        recyclerViewVip.setVisibility(View.VISIBLE);
        recyclerViewSupplierPurchase.setVisibility(View.GONE);
        recyclerViewVip.setLayoutManager(new LinearLayoutManager(getActivity()));
        vipGroupAdapter = new SingleReAdpt<GroupInvitationListBean.DataBean.RecordsBean>(NewReleaseListAct.this,mInvitationList,R.layout.item_group_invitation_vip) {
            @Override
            public void BindAdapterData(BaseReHolder helper, int position, GroupInvitationListBean.DataBean.RecordsBean mData) {
                TextView tvName = (TextView)helper.getView(R.id.tv_name);
                int isMe = mData.getIsMe();
                // Only isMe 0 and 1 set a label; any other value leaves whatever text the recycled
                // row held before.
                switch (isMe){
                    case 0:
                        tvName.setText("我发起的");
                        break;
                    case 1:
                        tvName.setText("我参与的");
                        break;
                }
                TextView tv_spec = (TextView)helper.getView(R.id.tv_spec);
                String specStr = MyUtil.getSpecStr(mData.getSkuAttr());
                tv_spec.setText(specStr);
                TextView tvMaterialsName = (TextView)helper.getView(R.id.tvName);
                tvMaterialsName.setText(mData.getMaterials().getName());
                ImageView ivImgMain = (ImageView)helper.getView(R.id.imgMain);
                // Image paths are relative and are joined to CommonUrl.IMGOSS with a slash. The
                // default material picture is shown while loading and when loading fails.
                Glide.with(NewReleaseListAct.this).load(CommonUrl.IMGOSS+"/"+mData.getMaterials().getImageUrl())
                        .placeholder(R.drawable.default_materials_img)
                        .error(R.drawable.default_materials_img)
                        .into(ivImgMain);
                TextView tvPrice = (TextView)helper.getView(R.id.tvPrice);
                tvPrice.setText("￥"+mData.getGroupPrice());
                TextView tvNum = (TextView)helper.getView(R.id.tvNum);
                tvNum.setText("数量:"+mData.getGroupNum());
                TextView tvReleaseType = (TextView)helper.getView(R.id.tv_release_type);
                //    0-进行中 1-成功
                int status = mData.getStatus();
                // Only status 0 and 1 are handled, matching the scale in the comment above; other
                // values leave the row's previous label.
                switch (status){
                    case 0:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvReleaseType.setText("进行中");
                        break;
                    case 1:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.textYellow));
                        tvReleaseType.setText(" 拼团成功");
                        break;
                }
            }
        };
        recyclerViewVip.setAdapter(vipGroupAdapter);
        vipGroupAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // mInvitationList is only cleared and appended in place, never reassigned, so the
                // adapter position indexes the same list the rows were drawn from.
                GroupInvitationListBean.DataBean.RecordsBean recordsBean = mInvitationList.get(position);
                BaseUtils.with(NewReleaseListAct.this).put("info",recordsBean).into(GroupInvitationDetailActivity.class);
            }
        });

    }

    /**
     * Sets up the publish list with its row rendering and click handling. It also installs the
     * pull-to-refresh and load-more listeners that serve every list on the screen. Rows use
     * item_order_supply_release, with the order section hidden and the release status and delete
     * section shown. Tab 0 draws a product with specs and its plain price. Other tabs draw an
     * activity header with title and status, plus the promotion price.
     */
    private void initRecycler() {
        //初始化列表
        recyclerViewSupplierPurchase.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchaseAdapter = new SingleReAdpt<ReleaseBean>(getActivity(), purchaseList, R.layout.item_order_supply_release) {
            @Override
            public void BindAdapterData(BaseReHolder helper, final int position, final ReleaseBean item) {
                LinearLayout llTop = (LinearLayout) helper.getView(R.id.ll_top);
                View view = helper.getView(R.id.view_line);
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_type = (TextView) helper.getView(R.id.tv_type);
                TextView tv_spec = (TextView) helper.getView(R.id.tv_spec);
                ImageView imgMain = (ImageView) helper.getView(R.id.imgMain);
                TextView tvMaterialsName = (TextView) helper.getView(R.id.tvName);
                TextView tvPrice = (TextView) helper.getView(R.id.tvPrice);
                TextView tvNum = (TextView) helper.getView(R.id.tvNum);
                tvNum.setVisibility(View.GONE);
                //订单取消、支付--无用
                RelativeLayout rlOrderDeal = (RelativeLayout) helper.getView(R.id.rl_order_deal);
                TextView tvOrderCancle = (TextView) helper.getView(R.id.tv_order_cancle);
                TextView tvOrderPay = (TextView) helper.getView(R.id.tv_order_pay);
                //发布状态、删除
                RelativeLayout rlReleaseDeal = (RelativeLayout) helper.getView(R.id.rl_release_deal);
                TextView tvReleaseType = (TextView) helper.getView(R.id.tv_release_type);
                TextView tvReleaseDelete = (TextView) helper.getView(R.id.tv_release_delete);
                //显示发布状态、删除操作---隐藏订单取消、支付
                rlReleaseDeal.setVisibility(View.VISIBLE);
                rlOrderDeal.setVisibility(View.GONE);
                // selectPosition is read at bind time, so after a tab change the adapter notify in
                // the callbacks redraws every row in the new tab's style.
                if (selectPosition == 0) {
                    tv_spec.setVisibility(View.VISIBLE);
                    tv_spec.setText(MyUtil.getSpecStr(item.getSkuAttr()));
                    llTop.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    //商品信息
                    Glide.with(NewReleaseListAct.this).load(CommonUrl.IMGOSS+"/"+item.getMaterials().getImageUrl())
                            .placeholder(R.drawable.default_materials_img)
                            .error(R.drawable.default_materials_img)
                            .into(imgMain);
                    tvMaterialsName.setText(StringUtil.isEmpty(item.getMaterialsName()) ? "" : item.getMaterialsName());
                    tvPrice.setText("￥"+PriceNumberFormatUtils.getPrice2(item.getPrice(),true));
                } else {
                    //优惠信息
                    tv_spec.setVisibility( View.GONE);
                    llTop.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    tv_name.setText(item.getActivityTitle());
                    /**
                     * 1,活动未开始,2,活动进行中,3,活动已结束
                     */
                    int activityStatus = item.getStatus();
                    // Status 1, 2 and 3 map to not started, running and ended; any other value
                    // leaves tv_type as a recycled row last set it.
                    switch (activityStatus){
                        case 1:
                            tv_type.setText("活动未开始");
                            break;
                        case 2:
                            tv_type.setText("活动进行中");
                            break;
                        case 3:
                            tv_type.setText("活动已结束");
                            break;
                    }
                    //商品信息
                    Glide.with(NewReleaseListAct.this).load(CommonUrl.IMGOSS+"/"+item.getImageUrl())
                            .placeholder(R.drawable.default_materials_img)
                            .error(R.drawable.default_materials_img)
                            .into(imgMain);
                    // Activity rows take their price from getPromotionPrice, not getPrice, and
                    // their image from the item itself rather than its material.
                    tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(item.getPromotionPrice(),true));

                    tvMaterialsName.setText( StringUtil.isEmpty(item.getMaterialsName()) ? "":item.getMaterialsName());
                }
                tvNum.setText("数量："+item.getMaterialsCount());
                //删除清仓还有优惠 id
                tvReleaseDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads selectPosition when tapped, not when bound. Tab 0
                        // deletes through deleteClearance, tab 1 through deletePreferential, and
                        // any other tab does nothing. Both calls use the row's id, and the result
                        // arrives in deleteSuccuss.
                        switch (selectPosition) {
                            case 0:
                                presenter.deleteClearance(item.getId());
                                break;
                            case 1:
                                presenter.deletePreferential(item.getId());
                                break;
                        }
                    }
                });
                //  发布信息状态  0-未提交 1-已发布 2-已拒绝 3-待审核
                int isCheck = item.getIsCheck();
                // isCheck 0 to 3 maps to not submitted, published, rejected and awaiting review;
                // the last two share the orange colour.
                switch (isCheck) {
                    case 0:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.textColor6));
                        tvReleaseType.setText("未提交");
                        break;
                    case 1:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.textYellow));
                        tvReleaseType.setText("已发布");
                        break;
                    case 2:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvReleaseType.setText("已拒绝");
                        break;
                    case 3:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvReleaseType.setText("待审核");
                        break;
                }
            }
        };
        //清仓、优惠列表
        recyclerViewSupplierPurchase.setAdapter(purchaseAdapter);
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Tab 0 opens the product detail with fromType 103, entranceType 1 and the row's
                // SKU. Other tabs use fromType 102 and entranceType 2, and pass the activity id
                // instead of the SKU.
                if (selectPosition == 0) {
                    //进入详情页
                    BaseUtils.with(getActivity()).put("fromType", 103).put("materialsId", purchaseList.get(position).getMaterialsId()).put("entranceType", 1).put("skuId", purchaseList.get(position).getSkuId()).put("seeAllMaterial", false).put("designSeePrice", false).into(MaterialsDetails3Activity.class);
                } else {
                    BaseUtils.with(getActivity()).put("fromType", 102).put("materialsId", purchaseList.get(position).getMaterialsId()).put("activityId", purchaseList.get(position).getActivityId()).put("entranceType", 2).put("seeAllMaterial", false).put("designSeePrice", false).into(MaterialsDetails3Activity.class);
                }
            }
        });
        // Pull-to-refresh restarts paging at 1 and requests whichever list is on screen. That is
        // group invitations for loginType 4, new products for loginType 2 on tab 3, and otherwise
        // the publish list in refresh mode.
        refreshSupplierPurchase.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                if(Constant.loginType==4){
                    vipParmars.put("current",currentPage);
                    vipParmars.put("size",pageSize);
                    presenter.getGroupInvitationList(vipParmars);
                }else {
                    if(Constant.loginType==2 && selectPosition==3){
                        parmars.put("current",currentPage);
                        parmars.put("size",pageSize);
                        presenter.getNewArrivalData(parmars);
                    }else {
                        pageNo = 1;
                        // requestType 1 makes getReleaseListSuccuss clear purchaseList before
                        // adding the returned page.
                        requestType = 1;
                        presenter.getPublishList(selectPosition+1,pageNo,requestType);
                    }
                }

            }
        });
        refreshSupplierPurchase.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // currentPage is raised before the branch, so it moves forward even when the
                // publish list is the one being paged.
                currentPage++;
                if(Constant.loginType==4){
                    vipParmars.put("current",currentPage);
                    vipParmars.put("size",pageSize);
                    presenter.getGroupInvitationList(vipParmars);
                }else{
                    if(Constant.loginType==2 && selectPosition==3){
                        parmars.put("current",currentPage);
                        parmars.put("size",pageSize);
                        presenter.getNewArrivalData(parmars);
                    }else {
                        pageNo++;
                        // requestType 0 makes getReleaseListSuccuss append the page instead of
                        // replacing the list. For example, after a refresh pageNo goes from 1 to 2
                        // here.
                        requestType = 0;
                        presenter.getPublishList(selectPosition+1,pageNo,requestType);
                    }
                }

            }
        });
    }
    /**
     * Sets up the new-product list used on tab 3. It uses the same row layout, always drawn in
     * product style with specs and no activity header. The price comes from the material's
     * getPriceSupplyMin2. A tap opens the product detail with fromType 104 and the record's SKU.
     */
    private void initRecyclerNewProduct() {
        //初始化列表
        recyclerViewNew.setLayoutManager(new LinearLayoutManager(getActivity()));
        newProductAdapter = new SingleReAdpt<NewArrivalInfo.DataBean.RecordsBean>(getActivity(), newProducts, R.layout.item_order_supply_release) {
            @Override
            public void BindAdapterData(BaseReHolder helper, final int position, final NewArrivalInfo.DataBean.RecordsBean item) {
                LinearLayout llTop = (LinearLayout) helper.getView(R.id.ll_top);
                View view = helper.getView(R.id.view_line);
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_type = (TextView) helper.getView(R.id.tv_type);
                TextView tv_spec = (TextView) helper.getView(R.id.tv_spec);
                ImageView imgMain = (ImageView) helper.getView(R.id.imgMain);
                TextView tvMaterialsName = (TextView) helper.getView(R.id.tvName);
                TextView tvPrice = (TextView) helper.getView(R.id.tvPrice);
                TextView tvNum = (TextView) helper.getView(R.id.tvNum);
                tvNum.setVisibility(View.GONE);
                //订单取消、支付--无用
                RelativeLayout rlOrderDeal = (RelativeLayout) helper.getView(R.id.rl_order_deal);
                TextView tvOrderCancle = (TextView) helper.getView(R.id.tv_order_cancle);
                TextView tvOrderPay = (TextView) helper.getView(R.id.tv_order_pay);
                //发布状态、删除
                RelativeLayout rlReleaseDeal = (RelativeLayout) helper.getView(R.id.rl_release_deal);
                TextView tvReleaseType = (TextView) helper.getView(R.id.tv_release_type);
                TextView tvReleaseDelete = (TextView) helper.getView(R.id.tv_release_delete);
                //显示发布状态、删除操作---隐藏订单取消、支付
                rlReleaseDeal.setVisibility(View.VISIBLE);
                rlOrderDeal.setVisibility(View.GONE);
                tv_spec.setVisibility(View.VISIBLE);
                tv_spec.setText(MyUtil.getSpecStr(item.getSkuAttr()));
                llTop.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                //商品信息
                Glide.with(NewReleaseListAct.this).load(CommonUrl.IMGOSS+"/"+item.getMaterials().getImageUrl())
                        .placeholder(R.drawable.default_materials_img)
                        .error(R.drawable.default_materials_img)
                        .into(imgMain);

                tvPrice.setText("￥"+PriceNumberFormatUtils.getPrice2(item.getMaterials().getPriceSupplyMin2(),true));
                tvMaterialsName.setText( StringUtil.isEmpty(item.getMaterialsName()) ? "":item.getMaterialsName());
                tvReleaseDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete sends the bound position along with the id.
                        // delectProductSuccess later removes that index, which is why it checks
                        // that the index is still in range.
                        String pid = item.getId();
                        presenter.delectNewProductById(pid,position);
                    }
                });
                //申请状态 0 待提交 1、待审核 2、进行中 3、活动结束 4、已拒绝
                int isCheck = item.getStatus();
                // This status uses its own scale: 0 awaiting submission, 1 awaiting review, 2
                // running, 3 ended and 4 rejected, the last drawn in a literal colour instead of a
                // resource.
                switch (isCheck) {
                    case 0:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.textColor6));
                        tvReleaseType.setText("待提交");
                        break;
                    case 1:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.textYellow));
                        tvReleaseType.setText("待审核");
                        break;
                    case 2:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvReleaseType.setText("进行中");
                        break;
                    case 3:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.black_tx));
                        tvReleaseType.setText("活动结束");
                        break;
                    case 4:
                        tvReleaseType.setTextColor(Color.parseColor("#DF2F2F"));
                        tvReleaseType.setText("已拒绝");
                        break;
                }
            }
        };
        //新品列表
        recyclerViewNew.setAdapter(newProductAdapter);
        newProductAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                NewArrivalInfo.DataBean.RecordsBean bean = newProducts.get(position);
                // A null record shows a failure toast instead of opening the detail page.
                if (bean != null) {
                    BaseUtils.with(getActivity()).put("fromType", 104).put("materialsId", bean.getMaterialsId()).put("entranceType", 1).put("skuId", bean.getSkuId()).put("seeAllMaterial", false).put("designSeePrice", false).into(MaterialsDetails3Activity.class);
                } else {
                    ToastUtils.show("查看商品详情失败");
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the view fields, so no callback may touch them
        // once destruction has run.
        ButterKnife.unbind(this);
    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    public int getContentViewLayoutId() {
        // This layout must contain every id that NewReleaseListAct$$ViewBinder requires, or
        // binding fails.
        return R.layout.act_order_supply_demand;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public View getLoadingTargeView() {

        return null;
    }

    @Override
    protected void onToLogin() {

    }


    /**
     * Builds the tab row and sends the first request for the initially selected tab. Titles come
     * from CommentUtils.reseaseOrderType in fixed mode. For loginType 4 there is a single
     * group-invitation title in scrollable mode instead. Each title gets a tab tagged with its
     * index, plus an OrderTitleBean whose choice flag marks selectPosition.
     */
    private void initTitleRecycler() {
        mListTitle = new ArrayList<>();
        tabSupplierPurchase.setTabMode(TabLayout.MODE_FIXED);
        String[] titles = CommentUtils.reseaseOrderType;
        if(Constant.loginType==4){
            tabSupplierPurchase.setTabMode(TabLayout.MODE_SCROLLABLE);
            titles=new String[]{"团购邀请"};
        }
        for (int i = 0; i < titles.length; i++) {
            OrderTitleBean titleBean = new OrderTitleBean();
            titleBean.setTitle(titles[i]);
            if (i == selectPosition) {
                titleBean.setChoice(true);
            } else {
                titleBean.setChoice(false);
            }
            // Tabs are added before the listener is attached, so the automatic selection of the
            // first added tab does not send a request; the first load is sent explicitly below.
            tabSupplierPurchase.addTab(tabSupplierPurchase.newTab().setText(titles[i].toUpperCase()).setTag(i));
            mListTitle.add(titleBean);
        }
        // getTabAt needs at least selectPosition+1 tabs. With the initial 0 that holds whenever
        // the title array is not empty.
        tabSupplierPurchase.getTabAt(selectPosition).select();
        pageNo = 1;
        requestType = 1;
        if(Constant.loginType==4){
            // With currentPage still 1, the VIP map becomes current 1, size 10, type 0. The type
            // entry stays in the map for every later refresh and load-more.
            vipParmars.put("current",currentPage);
            vipParmars.put("size",pageSize);
            vipParmars.put("type",0);
            presenter.getGroupInvitationList(vipParmars);
        }else{

            // For other login types this is getPublishList(1, 1, 1), because selectPosition is 0
            // here.
            presenter.getPublishList(selectPosition+1,pageNo,requestType);
        }

        tabSupplierPurchase.setOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Reacts to a user's tab change by recording selectPosition and requesting that tab's data.
     * Tab 2 sends no request: it empties the publish list, shows the empty view and stops.
     * Requests go out only when the isLogin flag reads true; otherwise only the loading view is
     * dismissed.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            selectPosition = tabSupplierPurchase.getSelectedTabPosition();
            if(selectPosition==2){
                purchaseList.clear();
                purchaseAdapter.notifyDataSetChanged();
                ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
                recyclerViewNew.setVisibility(View.GONE);
                return;
            }
            if (isLoading) {
            }
            // Keeps each OrderTitleBean's choice flag in step with the selected index, so exactly
            // one entry is marked.
            for (int i = 0; i < mListTitle.size(); i++) {
                if (selectPosition == i) {
                    mListTitle.get(i).setChoice(true);
                } else {
                    mListTitle.get(i).setChoice(false);
                }
            }
            SharedUtils.init(getActivity(), "loginType");
            if (SharedUtils.getBoolean("isLogin")) {
                // Tab 3 requests new products with whatever currentPage currently holds, rather
                // than resetting it.
                if(selectPosition==3){
                    parmars.put("current",currentPage);
                    parmars.put("size",pageSize);
                    presenter.getNewArrivalData(parmars);
                }else {
                    // Other tabs restart the publish list at page 1 in refresh mode; for example,
                    // tab 1 requests list type 2.
                    pageNo = 1;
                    requestType = 1;
                    presenter.getPublishList(selectPosition+1,pageNo,requestType);
                }

            } else {
                dissLoading();
            }
            // Calling select() on the tab that is already selected dispatches onTabReselected,
            // which is empty, so this does not re-enter onTabSelected.
            tabSupplierPurchase.getTabAt(selectPosition).select();

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Log.e("", "");
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void updateOrderStatusSuccuss(Active active) {

    }

    @Override
    public void updateOrderStatusFail(String msg) {

    }

    @Override
    public void deleteSuccuss(Active active) {
        // On error code 0 the publish list is reloaded with the current pageNo and requestType.
        // After a refresh (page 1, mode 1) that replaces the list with the first page. Other codes
        // show the server's message.
        if (active.getErrorCode().equals("0")) {
            ToastUtil.showToast("删除成功!");
            presenter.getPublishList(selectPosition+1,pageNo,requestType);
        } else {
            ToastUtils.show(active.getMsg());
        }
    }

    @Override
    public void getReleaseListSuccuss(ReleaseListrBean bean, int type) {
        // Handles a publish-list response by error code. 008 empties the list and shows the empty
        // view. 015 ends load-more with a no-more-data toast. 0 replaces the list when type is 1
        // and appends otherwise. 008 and 015 return early, so the closing empty-view check runs
        // only for 0 and for unrecognised codes, which leave the list unchanged.
        dissLoading();
        // On tab 3 the new-product list stays on screen even when a publish-list answer arrives.
        if(selectPosition!=3){
            recyclerViewSupplierPurchase.setVisibility(View.VISIBLE);
            recyclerViewNew.setVisibility(View.GONE);
        }
        if (bean.getErrorCode().equals("008")) {
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            // finishRefresh is called only while refreshing, so answers to a first load or a tab
            // change leave the indicator alone.
            if (refreshSupplierPurchase.isRefreshing()) {
                refreshSupplierPurchase.finishRefresh();
            }
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
            return;
        } else if (bean.getErrorCode().equals("015")) {
            if (refreshSupplierPurchase.isLoading()) {
                refreshSupplierPurchase.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        } else if (bean.getErrorCode().equals("0")) {
            // For example, a refresh returning 10 records clears the old rows, adds the 10 and
            // hides the empty view; a following load-more of 10 leaves 20.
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
            purchaseList.addAll(bean.getData().getRecords());
            purchaseAdapter.notifyDataSetChanged();
        }
        // For example, a code-0 refresh with no records leaves purchaseList empty, so the empty
        // view appears.
        if(purchaseList.size()==0){
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
        }else{
            ivSupplierPurchaseNoData.setVisibility(View.GONE);
        }
    }


    @Override
    public void getPurchaseOrderSuccuss(PurchaseOrderBean bean, int type) {

    }

    @Override
    public void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsBean bean) {
        // Both indicators are stopped first, so neither keeps spinning whether or not the details
        // page opens.
        if (refreshSupplierPurchase.isRefreshing()) {
            refreshSupplierPurchase.finishRefresh();
        }
        if (refreshSupplierPurchase.isLoading()) {
            refreshSupplierPurchase.finishLoadmore();
        }
        if (bean.getErrorCode().equals("0")) {
            // Only error code 0 opens the details page, passing the whole response bean; other
            // codes show its message.
            BaseUtils.with(getActivity()).put("orderDetailsBean", bean).into(PurchaseOrderDetailsActivity.class);
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    public void onViewClicked(View view) {
        // Both header icons reach this handler through the ViewBinder and are told apart by view
        // id.
        switch (view.getId()) {
            //搜索页面
            case R.id.iv_search_purchase_order:
                BaseUtils.with(getActivity()).put("fromType", 3).into(SearchActivity.class);
                break;
            //退出
            case R.id.iv_finish_supplier_for_purchase:
                finish();
                break;
        }
    }

    @Override
    public void getDataSuccess(NewArrivalInfo dataBeans) {
        // Handles a new-product page. It stops both indicators and the loading view, clears
        // newProducts only when currentPage is 1, and appends any records. It then picks the
        // visible list from selectPosition.
        if (refreshSupplierPurchase.isRefreshing()) {
            refreshSupplierPurchase.finishRefresh();
        }
        if (refreshSupplierPurchase.isLoading()) {
            refreshSupplierPurchase.finishLoadmore();
        }
        dissLoading();
        // A null response or null data leaves newProducts untouched, but the visibility rules
        // below still run.
        if(dataBeans!=null && dataBeans.getData()!=null){
            if (currentPage == 1) {
                newProducts.clear();
            }
            if(dataBeans.getData().getRecords()!=null && dataBeans.getData().getRecords().size()>0){
                newProducts.addAll(dataBeans.getData().getRecords());
            }
            newProductAdapter.notifyDataSetChanged();
        }
        if(selectPosition==3){
            recyclerViewNew.setVisibility(View.VISIBLE);
            recyclerViewSupplierPurchase.setVisibility(View.GONE);
        }else{
            recyclerViewNew.setVisibility(View.GONE);
            recyclerViewSupplierPurchase.setVisibility(View.VISIBLE);
        }


        // An empty result hides both lists behind the empty view. For example, a page-1 answer
        // with no records clears newProducts and ends here.
        if(newProducts.size()==0){
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
            recyclerViewNew.setVisibility(View.GONE);
            recyclerViewSupplierPurchase.setVisibility(View.GONE);
        }else{
            ivSupplierPurchaseNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataFaild(String msg) {
       // Only the loading view is dismissed; the list and the refresh and load-more indicators
       // keep their state.
       dissLoading();
    }

    @Override
    public void delectProductSuccess(int position) {
        // The position captured at bind time may no longer be valid, so out-of-range values are
        // ignored. The full notify rebinds every row, so each delete listener picks up its new
        // position.
        if(position<newProducts.size()){
            newProducts.remove(position);
            newProductAdapter.notifyDataSetChanged();
            if(newProducts.size()==0){
                recyclerViewNew.setVisibility(View.GONE);
                ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
            }


        }

    }

    @Override
    public void delectProductFail() {

    }

    @Override
    public void getGroupInvitationListSuccess(GroupInvitationListBean.DataBean dataBeans) {
        // Uses the same page handling as getDataSuccess, applied to the group invitations. Page 1
        // replaces the list, later pages append, and the empty view takes over when nothing is
        // left.
        if (refreshSupplierPurchase.isRefreshing()) {
            refreshSupplierPurchase.finishRefresh();
        }
        if (refreshSupplierPurchase.isLoading()) {
            refreshSupplierPurchase.finishLoadmore();
        }
        if (currentPage == 1) {
            mInvitationList.clear();
        }
        if(dataBeans!=null && dataBeans.getRecords().size()>0){
            mInvitationList.addAll(dataBeans.getRecords());
        }
        vipGroupAdapter.notifyDataSetChanged();
        if(mInvitationList.size()==0){
            recyclerViewVip.setVisibility(View.GONE);
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
        }else{
            recyclerViewVip.setVisibility(View.VISIBLE);
            ivSupplierPurchaseNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGroupInvitationListFail(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is re-attached to this view on every resume, before the refresh below can
        // send a request.
        presenter.attachView(getMvpView());
        if (hasEditOrder) {
            hasEditOrder = false;
            // autoRefresh runs the pull-to-refresh listener set in initRecycler, so whichever list
            // is visible reloads from page 1.
            refreshSupplierPurchase.autoRefresh();
        }

    }
}
