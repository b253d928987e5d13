/*
 * Shows a paged list of purchase orders, filtered by status tabs, with actions on each order.
 * onCreate binds the views, builds the row adapter and the tabs, then auto-refreshes. A refresh,
 * load-more, tab change or successful status update sets the shared pageNo, requestType and
 * orderStatus fields and calls presenter.getFzPurchaseOrder. getPurchaseOrderSuccuss then replaces
 * or extends purchaseList. Row buttons open confirmation dialogs that send status changes to the
 * presenter, and a successful update reloads page one. onResume re-attaches the view and reloads
 * when hasEditOrder has been raised.
 */
package app.vision.com.zbb.activity.order;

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
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.MapEntity;
import app.vision.com.zbb.bean.OrderTitleBean;
import app.vision.com.zbb.bean.ReleaseListrBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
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
import java.util.List;

import supplier.activity.PurchaseOrderDetailsActivity;
import supplier.bean.PurchaseOrder;
import supplier.bean.PurchaseOrderBean;
import supplier.bean.PurchaseOrderDetailsBean;
import supplier.presenter.SupplierPurchasePresenter;
import supplier.view.SupplierPurchaseView;

/**
 * 供应商管理采购订单
 */

public class SupplyAndDemandOrderListAct extends MvpActivity<SupplierPurchaseView, SupplierPurchasePresenter> implements SupplierPurchaseView {


    /**
     * Assigned by the view binder and set back to null in onDestroy; ivSupplierPurchaseNoData is
     * the empty-state view, toggled after each list response.
     */
    TextView tv_name;
    ImageView ivFinishSupplierForPurchase;
    ImageView ivSearchPurchaseOrder;
    TabLayout tabSupplierPurchase;
    TextView ivSupplierPurchaseNoData;
    RecyclerView recyclerViewSupplierPurchase;
    SmartRefreshLayout refreshSupplierPurchase;


    /**
     * 选中的标签
     */
    private int selectPosition = 0;
    /**
     * Status filter sent with every list request, taken from the tab position: 0 gives "", 1 gives
     * "2", 2 gives "3", 3 gives "4" and 4 gives "5". The empty string requests every status.
     */
    private String orderStatus = "";
    /**
     * Tab position read in onTabSelected; used to set the choice flags in mListTitle and to pick
     * orderStatus.
     */
    private int prePos = 0;
    /**
     * 是否从下一页面返回的数据   订单修改   如果有修改       列表更新
     */
    public static boolean hasEditOrder = false;


    /**
     * One OrderTitleBean per tab, in tab order, whose choice flag marks the selected tab.
     */
    private List<OrderTitleBean> mListTitle;
    private SingleReAdpt purchaseAdapter;
    /**
     * Page to request next: reset to 1 on refresh, tab change or status update, and incremented
     * before each load-more, so after two load-mores it is 3.
     */
    private int pageNo = 1;
    /**
     * Search text passed with each list request; this class never changes it from empty.
     */
    private String searchContent = "";
    /**
     * The same list instance is handed to purchaseAdapter, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<PurchaseOrder> purchaseList = new ArrayList<>();
    /**
     * 1 makes the next response replace purchaseList and 0 makes it append; it is always set
     * together with pageNo before a request.
     */
    private int requestType = 1;
    /**
     * Checked in onTabSelected to skip showLoading when it is true.
     */
    private boolean isLoading;


    @Override
    public SupplierPurchasePresenter createPresenter() {
        // The presenter is built with this activity, and its results come back through the
        // SupplierPurchaseView callbacks below.
        return new SupplierPurchasePresenter(getActivity());
    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_order_supply_demand;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initRecycler and initTitleRecycler, which use the bound
        // fields immediately.
        ButterKnife.bind(this);
        tv_name.setText("我的订单");
        initRecycler();
        initTitleRecycler();
        // autoRefresh fires the OnRefreshListener registered in initRecycler, which loads page 1
        // with requestType 1; initRecycler must therefore run first.
        refreshSupplierPurchase.autoRefresh();
        refreshSupplierPurchase.setEnableAutoLoadmore(true);
    }

    private void initRecycler() {
        recyclerViewSupplierPurchase.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row views are set again on every bind because holders are reused across orders; ll_top
        // and view_line are always shown and rl_release_deal is always hidden.
        purchaseAdapter = new SingleReAdpt<PurchaseOrder>(getActivity(), purchaseList, R.layout.item_order_supply_release) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, final PurchaseOrder item) {
                LinearLayout ll_top = (LinearLayout) holder.getView(R.id.ll_top);
                View view_line = holder.getView(R.id.view_line);
                ll_top.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                ImageView iv_name = (ImageView) holder.getView(R.id.iv_name);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);

                ImageView imgMain = holder.getView(R.id.imgMain);
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
                TextView tvNum = (TextView) holder.getView(R.id.tvNum);
                RelativeLayout rl_order_deal = holder.getView(R.id.rl_order_deal);
                TextView tv_order_cancle = holder.getView(R.id.tv_order_cancle);
                TextView tv_order_pay = holder.getView(R.id.tv_order_pay);
                RelativeLayout rl_release_deal = holder.getView(R.id.rl_release_deal);
                rl_release_deal.setVisibility(View.GONE);
                // Activity types 2 and 4 each get their own icon and label; any other value falls
                // back to the third pair.
                if (item.getActivityType() == 2) {
                    iv_name.setImageResource(R.drawable.icon_qccl);
                    tv_name.setText("清仓处理");
                } else if (item.getActivityType() == 4) {
                    iv_name.setImageResource(R.mipmap.icon_xpxh);
                    tv_name.setText("新品现货");
                } else {
                    iv_name.setImageResource(R.drawable.icon_mzthx);
                    tv_name.setText("每周特惠");
                }


                // The image path is appended to CommonUrl.IMGOSS after a slash, and the default
                // image shows while loading and when loading fails.
                Glide.with(SupplyAndDemandOrderListAct.this).load(CommonUrl.IMGOSS + "/" + item.getImageUrl()).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
                // A null or empty name is shown as an empty string.
                tvName.setText(StringUtil.isEmpty(item.getName()) ? "" : item.getName());
                tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPayMoney()), true));
                tvNum.setText("数量：" + item.getCount());
                // The status decides the label, its colour and which action buttons show. For
                // statuses 2 to 5 the choice also depends on whether Constant.loginType is 2.
                // Statuses 6 to 11 hide the whole action bar.
                switch (item.getOrderStatus()) {
                    //待确认(2) --- 待付款(3) --- 待发货(4)--- 待收货(5)--- 确认收货(6)  ---  已评论(7)
                    case 2:
                        rl_order_deal.setVisibility(View.VISIBLE);
                        tv_order_cancle.setVisibility(View.VISIBLE);
                        // When loginType is 2 the same button carries a confirm label instead of a
                        // cancel label, and its click handler below opens the date dialog.
                        if (Constant.loginType == 2) {
                            tv_order_cancle.setText("确认订单");
                        } else {
                            tv_order_cancle.setText("取消订单");
                        }
                        tv_order_pay.setVisibility(View.GONE);
                        tv_type.setTextColor(getResources().getColor(R.color.textColor6));
                        tv_type.setText("待确认");
                        break;
                    case 3:
                        tv_order_cancle.setVisibility(View.GONE);
                        // The pay button and its bar show only when loginType is not 2.
                        if (Constant.loginType == 2) {
                            rl_order_deal.setVisibility(View.GONE);
                            tv_order_pay.setVisibility(View.GONE);
                        } else {
                            rl_order_deal.setVisibility(View.VISIBLE);
                            tv_order_pay.setVisibility(View.VISIBLE);
                        }

                        tv_type.setTextColor(getResources().getColor(R.color.textYellow));
                        tv_type.setText("待付款");
                        break;
                    case 4:
                        rl_order_deal.setVisibility(Constant.loginType == 2 ? View.VISIBLE : View.GONE); // the bar holds the ship button
                        if (Constant.loginType == 2) {
                            tv_order_cancle.setVisibility(View.VISIBLE);
                            tv_order_cancle.setText("确认发货");
                        } else {
                            tv_order_cancle.setVisibility(View.GONE);
                        }
                        tv_order_pay.setVisibility(View.GONE);
                        tv_type.setTextColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tv_type.setText("待发货");
                        break;
                    case 5:
                        rl_order_deal.setVisibility(Constant.loginType == 2 ? View.GONE : View.VISIBLE); // the bar holds the receipt button
                        tv_order_cancle.setVisibility(View.GONE);
                        if (Constant.loginType == 2) {
                            tv_order_cancle.setVisibility(View.GONE);

                        } else {
                            tv_order_cancle.setVisibility(View.VISIBLE);
                            tv_order_cancle.setText("确认收货");
                        }

                        tv_order_pay.setVisibility(View.GONE);
                        tv_type.setTextColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tv_type.setText("待收货");
                        break;
                    case 6:
                        rl_order_deal.setVisibility(View.GONE);
                        tv_order_cancle.setVisibility(View.GONE);
                        tv_order_pay.setVisibility(View.GONE);
                        tv_type.setVisibility(View.VISIBLE);
                        tv_type.setTextColor(getResources().getColor(R.color.textColor6));
                        tv_type.setText("已确认收货");
                        break;
                    case 7:
                        rl_order_deal.setVisibility(View.GONE);
                        tv_order_cancle.setVisibility(View.GONE);
                        tv_order_pay.setVisibility(View.GONE);
                        tv_type.setVisibility(View.VISIBLE);
                        tv_type.setTextColor(getResources().getColor(R.color.textColor6));
                        tv_type.setText("已评价");
                        break;
                    case 8:
                        rl_order_deal.setVisibility(View.GONE);
                        tv_order_cancle.setVisibility(View.GONE);
                        tv_order_pay.setVisibility(View.GONE);
                        tv_type.setVisibility(View.VISIBLE);
                        tv_type.setTextColor(getResources().getColor(R.color.textColor6));
                        tv_type.setText("订单取消");
                        break;
                    case 9:
                        rl_order_deal.setVisibility(View.GONE);
                        tv_order_cancle.setVisibility(View.GONE);
                        tv_order_pay.setVisibility(View.GONE);
                        tv_type.setTextColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tv_type.setText("已付款待审核");
                        break;
                    case 10:
                        rl_order_deal.setVisibility(View.GONE);
                        tv_order_cancle.setVisibility(View.GONE);
                        tv_order_pay.setVisibility(View.GONE);
                        tv_type.setTextColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tv_type.setText("付款审核拒绝");
                        break;
                    case 11:
                        rl_order_deal.setVisibility(View.GONE);
                        tv_order_cancle.setVisibility(View.GONE);
                        tv_order_pay.setVisibility(View.GONE);
                        tv_type.setTextColor(Color.parseColor("#FF6B6B"));
                        tv_type.setText("已失效");
                        break;
                }
                // The click action follows the same status and loginType split as the display.
                // Status 2 opens the date dialog when loginType is 2, and otherwise the action-8
                // dialog. Status 4 opens action 4 only for loginType 2, status 5 opens action 5
                // for any other loginType, and status 3 does nothing here.
                tv_order_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getOrderStatus()) {
                            case 2:
                                if (Constant.loginType == 2) {
                                    showDateDialog(item);
                                } else {
                                    showUpdateOrderStatusDialog(item, 8);
                                }
                                break;
                            case 3:
                                break;
                            case 4:
                                if (Constant.loginType == 2) {
                                    showUpdateOrderStatusDialog(item, 4);
                                }
                                break;
                            case 5:
                                if (Constant.loginType != 2) {
                                    showUpdateOrderStatusDialog(item, 5);
                                }
                                break;
                        }
                    }
                });

                // Opens the order details screen with isSupply true and this order's id, the same
                // extras a row tap sends.
                tv_order_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseUtils.with(getActivity()).put("isSupply", true).put("orderId", item.getId()).into(PurchaseOrderDetailsActivity.class);
                    }
                });

            }
        };
        recyclerViewSupplierPurchase.setAdapter(purchaseAdapter);
        // A row tap looks up the order by adapter position in purchaseList, the list the adapter
        // displays.
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                BaseUtils.with(getActivity()).put("isSupply", true).put("orderId", purchaseList.get(position).getId()).into(PurchaseOrderDetailsActivity.class);

            }
        });


        // A refresh starts over at page 1 with requestType 1, so the response replaces the list;
        // every list request passes 3 as the first argument.
        refreshSupplierPurchase.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                requestType = 1;
                presenter.getFzPurchaseOrder(3, orderStatus, searchContent, pageNo, requestType);
            }
        });

        // Load-more advances pageNo before requesting, and requestType 0 makes the response append
        // to the current rows.
        refreshSupplierPurchase.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                requestType = 0;
                presenter.getFzPurchaseOrder(3, orderStatus, searchContent, pageNo, requestType);

            }
        });
    }

    /**
     * Lets the user pick one entry from Constant.baseInfo's send-term list and confirms the order
     * with it; the pick is kept in the MapEntity check flags.
     */
    private void showDateDialog(final PurchaseOrder item) {
        BaseNiceDialog loginDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_date)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView rvDate = holder.getView(R.id.rv_date);
                        TextView tvGotoLogin = holder.getView(R.id.tv_goto_login);
                        TextView tvCancelLogin = holder.getView(R.id.tv_cancel_login);
                        final List<MapEntity> dataBean = new ArrayList<>();

                        // The null checks sit in the loop condition, so a missing baseInfo or term
                        // list gives an empty picker instead of an exception. Each term's label
                        // becomes the shown key, and its value is stored beside it.
                        for (int i = 0; Constant.baseInfo != null && Constant.baseInfo.getBody().getYzbSendTermList() != null && i < Constant.baseInfo.getBody().getYzbSendTermList().size(); i++) {
                            MapEntity mapEntity = new MapEntity();
                            mapEntity.setCheck(false);
                            mapEntity.setKey(Constant.baseInfo.getBody().getYzbSendTermList().get(i).getLabel());
                            mapEntity.setValue(Constant.baseInfo.getBody().getYzbSendTermList().get(i).getValue());
                            dataBean.add(mapEntity);
                        }

                        rvDate.setLayoutManager(new LinearLayoutManager(SupplyAndDemandOrderListAct.this));
                        final SingleReAdpt dateAdapter = new SingleReAdpt<MapEntity>(SupplyAndDemandOrderListAct.this, dataBean, R.layout.dialog_date_item) {
                            @Override
                            public void BindAdapterData(BaseReHolder holder, int position, MapEntity entity) {
                                TextView tvDate = holder.getView(R.id.tv_date);
                                tvDate.setText(entity.getKey());
                                // The text colour comes from the entry's check flag, read from
                                // dataBean by position.
                                if (dataBean.get(position).isCheck()) {
                                    tvDate.setTextColor(SupplyAndDemandOrderListAct.this.getResources().getColor(R.color.oranange_color));
                                } else {
                                    tvDate.setTextColor(SupplyAndDemandOrderListAct.this.getResources().getColor(R.color.textColor6));
                                }

                            }
                        };
                        rvDate.setAdapter(dateAdapter);
                        // Single choice: every flag is cleared before the tapped one is set, then
                        // the whole list is redrawn.
                        dateAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {

                            @Override
                            public void onItemClick(RecyclerView parent, View view, int position) {
                                for (int i = 0; i < dataBean.size(); i++) {
                                    dataBean.get(i).setCheck(false);
                                }
                                dataBean.get(position).setCheck(true);
                                dateAdapter.notifyDataSetChanged();
                            }


                        });
                        // Confirm calls orderConfirm for the checked entry, passing its key as the
                        // last argument, or "1" when the key is empty. With nothing checked no
                        // request is sent. The dialog closes either way.
                        tvGotoLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                for (int i = 0; i < dataBean.size(); i++) {
                                    if (dataBean.get(i).isCheck()) {
                                        String orderId = item.getId();
                                        String orderNo = item.getOrderNo();
                                        String loginId = dataBean.get(i).getKey();
                                        if (StringUtil.isEmpty(loginId)) {
                                            loginId = "1";
                                        }
                                        presenter.orderConfirm(orderNo, orderId, "", 3, loginId);
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                        tvCancelLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
        // The dialog is set not cancelable after show, so it closes only through its two buttons.
        loginDialog.setOutCancel(false);
        loginDialog.setCancelable(false);
    }


    /**
     * 弹出状态改变的dialog框
     */
    private void showUpdateOrderStatusDialog(final PurchaseOrder item, final int orderStatus) {
        // The orderStatus parameter is the requested action, not the row's status, and it hides
        // the field of the same name; it chooses both the prompt text and what confirm sends.
        NiceDialog.init()
                .setLayoutId(R.layout.login_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvContent = holder.getView(R.id.tv_login_dialog_content);
                        TextView tvGotoLogin = holder.getView(R.id.tv_goto_login);
                        TextView tvCancelLogin = holder.getView(R.id.tv_cancel_login);
                        tvGotoLogin.setText("确认");
                        // Actions 3 and 10 share the payment prompt, and 1 and 2 share the
                        // confirmation prompt.
                        switch (orderStatus) {
                            case 1:
                            case 2:
                                tvContent.setText("订单确认后不可再编辑,是否继续?");
                                break;
                            case 3:
                            case 10:
                                tvContent.setText("是否确认付款?");
                                break;
                            case 4:
                                tvContent.setText("是否确认发货?");
                                break;
                            case 5:
                                tvContent.setText("是否确认收货?");
                                break;
                            case 8:
                                tvContent.setText("是否取消订单?");
                                break;
                        }
                        // Confirm maps the action to a presenter call: 3 or 10 open the pay
                        // screen, 4 asks for status 5, 5 asks for status 6, and 8 calls
                        // orderUpdateSupply with only the id. For example, confirming receipt on a
                        // status-5 row sends orderUpdate with 6.
                        tvGotoLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String orderId = item.getId();
                                String orderNo = item.getOrderNo();
                                if (orderStatus == 1 || orderStatus == 2) {
                                } else if (orderStatus == 3 || orderStatus == 10) {
                                    initPay(item);
                                } else if (orderStatus == 4) {
                                    presenter.orderUpdate(orderNo, orderId, "", 5, "");
                                } else if (orderStatus == 5) {
                                    presenter.orderUpdate(orderNo, orderId, "", 6, "");
                                } else if (orderStatus == 8) {
                                    presenter.orderUpdateSupply(orderId);
                                }
                                dialog.dismiss();
                            }
                        });
                        tvCancelLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }


    private void initPay(PurchaseOrder item) {
        // Passes the pay amount parsed with Double.valueOf, the order id, the store id and an
        // empty mobile to PaySelectAct.
        BaseUtils.with(this).put("payOrderMoney", Double.valueOf(item.getPayMoney())).put("orderId", item.getId()).put("storeId", item.getStoreId()).put("mobile","").into(PaySelectAct.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields back to null.
        ButterKnife.unbind(this);
    }

    /**
     * 初始化标签内容
     */
    private void initTitleRecycler() {
        // Each tab is tagged with its index and gets a matching OrderTitleBean, so tab positions
        // and mListTitle indexes line up; only the bean at selectPosition starts chosen.
        mListTitle = new ArrayList<>();
        tabSupplierPurchase.setTabMode(TabLayout.MODE_FIXED);
        OrderTitleBean bean;
        for (int i = 0; i < CommentUtils.supplyAndReseaseOrderType.length; i++) {
            bean = new OrderTitleBean();
            bean.setTitle(CommentUtils.supplyAndReseaseOrderType[i]);
            if (i == selectPosition)
                bean.setChoice(true);
            else
                bean.setChoice(false);
            tabSupplierPurchase.addTab(tabSupplierPurchase.newTab().setText(CommentUtils.supplyAndReseaseOrderType[i].toUpperCase()).setTag(i));
            mListTitle.add(bean);
        }

        // Position 0 needs nothing here, because orderStatus starts empty and onCreate's
        // autoRefresh loads it. The tab listener is attached only after this block, so selecting a
        // tab here does not trigger onTabSelected.
        if (selectPosition != 0) {
            tabSupplierPurchase.getTabAt(selectPosition).select();
            switch (selectPosition) {
                case 0:
                    orderStatus = "";
                    break;
                case 1:
                    orderStatus = "2";
                    break;
                case 2:
                    orderStatus = "3";
                    break;
                case 3:
                    orderStatus = "4";
                    break;
                case 4:
                    orderStatus = "5";
                    break;

            }
            pageNo = 1;
            requestType = 1;
            presenter.getFzPurchaseOrder(3, orderStatus, searchContent, pageNo, requestType);
        }

        tabSupplierPurchase.setOnTabSelectedListener(tabSelectedListener);


    }


    /**
     * 标签监听
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        // Changing tabs restarts at page 1 of the new filter; for example, picking position 3 sets
        // orderStatus to "4" and requests page 1 with requestType 1.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (!isLoading) {
                showLoading(getActivity());
            }
            prePos = tabSupplierPurchase.getSelectedTabPosition();
            for (int i = 0; i < mListTitle.size(); i++) {
                if (prePos == i)
                    mListTitle.get(i).setChoice(true);
                else
                    mListTitle.get(i).setChoice(false);
            }
            switch (prePos) {
                case 0:
                    orderStatus = "";
                    break;
                case 1:
                    orderStatus = "2";
                    break;
                case 2:
                    orderStatus = "3";
                    break;
                case 3:
                    orderStatus = "4";
                    break;
                case 4:
                    orderStatus = "5";
                    break;

            }
            // The request is sent only when the isLogin flag in the loginType preferences is true;
            // otherwise the loading indicator is dismissed and the list stays as it was.
            SharedUtils.init(getActivity(), "loginType");
            if (SharedUtils.getBoolean("isLogin")) {
                pageNo = 1;
                requestType = 1;
                presenter.getFzPurchaseOrder(3, orderStatus, searchContent, pageNo, requestType);
            } else {
                dissLoading();
            }
            tabSupplierPurchase.getTabAt(prePos).select();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Log.e("", "");
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    /**
     * Handles both bound icons: the back icon finishes the activity, and the search icon opens
     * SearchActivity with fromType 3.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_supplier_for_purchase:
                finish();
                break;
            case R.id.iv_search_purchase_order:
                BaseUtils.with(getActivity()).put("fromType", 3).into(SearchActivity.class);
                break;
        }
    }

    @Override
    public void getPurchaseOrderSuccuss(PurchaseOrderBean purchaseOrderBean, int requestType) {
        // The loading indicator is closed first, whatever the outcome.
        dissLoading();
        // Error code "008" empties the list and shows the empty view. "015" only ends a pending
        // load-more with a no-more-data toast and keeps the rows. Both return before the
        // empty-view toggle below.
        if (purchaseOrderBean.getErrorCode().equals("008")) {
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            if (refreshSupplierPurchase.isRefreshing())
                refreshSupplierPurchase.finishRefresh();
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
            return;
        } else if (purchaseOrderBean.getErrorCode().equals("015")) {
            if (refreshSupplierPurchase.isLoading()) {
                refreshSupplierPurchase.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        }


        // With requestType 1 the old rows are cleared before adding, so page 1 replaces them; with
        // 0 the page is appended after the existing rows.
        if (purchaseOrderBean.getErrorCode().equals("0")) {
            if (requestType == 1) {
                // finishRefresh runs only if the refresh animation is active, since tab changes
                // and status updates request page 1 without starting it.
                if (refreshSupplierPurchase.isRefreshing()) {
                    refreshSupplierPurchase.finishRefresh();
                }
                purchaseList.clear();
            } else {
                if (refreshSupplierPurchase.isLoading())
                    refreshSupplierPurchase.finishLoadmore();
            }
            purchaseList.addAll(purchaseOrderBean.getData().getOrderPage().getRecords());
            purchaseAdapter.notifyDataSetChanged();
        }

        // The empty view follows the final list size, so codes other than "0" just keep the
        // current state.
        if (purchaseList.size() == 0) {
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
        } else {
            ivSupplierPurchaseNoData.setVisibility(View.GONE);
        }

    }

    @Override
    public void getDataFaild(String message) {
        // Only hides the loading indicator.
        dissLoading();
    }

    @Override
    public void delectProductSuccess(int position) {

    }

    @Override
    public void delectProductFail() {

    }

    @Override
    public void getReleaseListSuccuss(ReleaseListrBean releaseListrBean, int type) {

    }

    @Override
    public void deleteSuccuss(Active active) {

    }

    @Override
    public void getDataSuccess(NewArrivalInfo newArrivalInfo) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void getGroupInvitationListSuccess(GroupInvitationListBean.DataBean dataBean) {

    }

    @Override
    public void getGroupInvitationListFail(String message) {

    }

    @Override
    public void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsBean orderDetailsBean) {
        // On error code "0" the details screen opens with the whole bean; otherwise the server
        // message is shown.
        if (orderDetailsBean.getErrorCode().equals("0")) {
            BaseUtils.with(getActivity()).put("orderDetailsBean", orderDetailsBean).into(PurchaseOrderDetailsActivity.class);
        } else {
            ToastUtils.show(orderDetailsBean.getMsg());
        }
    }


    @Override
    public void updateOrderStatusSuccuss(Active active) {
        // A successful update reloads page 1 of the current filter so the row shows its new
        // status; the server message is shown whenever it is present, whatever the code.
        if (active.getErrorCode().equals("0")) {
            pageNo = 1;
            requestType = 1;
            presenter.getFzPurchaseOrder(3, orderStatus, searchContent, pageNo, requestType);
        }
        if (!StringUtil.isEmpty(active.getMsg())) {
            ToastUtil.showToast(active.getMsg());
        }

    }

    @Override
    public void updateOrderStatusFail(String message) {
        ToastUtil.showToast(message);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The view is attached again on every resume.
        presenter.attachView(getMvpView());
        //订单编辑之后  刷新界面
        if (hasEditOrder) {
            // Clearing the flag first means one edit causes one reload; autoRefresh then goes
            // through the refresh listener's page-1 request.
            hasEditOrder = false;
            refreshSupplierPurchase.autoRefresh();
        }
    }
}
