/*
 * Shows a paged, pull-to-refresh list of construction sites and lets the user pick, edit, delete
 * or add one. The presenter loads pages and reports back through getConstructionSuccuss or
 * getConstructionFail. Those callbacks fill dataBeans, the list the adapter draws from. pageNo and
 * requestType are shared between the refresh and load-more listeners and those callbacks. The
 * launching intent selects the mode: fromType, isActivity, isAddressManage and the currently
 * chosen site mDataSite. A choice goes back to the caller in a Bundle under "bundle", with result
 * code 0 for an explicit pick and 100 when leaving by back or the close icon.
 */
package app.vision.com.zbb.activity.buyer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MyCustomerActivity;
import app.vision.com.zbb.activity.buyer.presenter.BuyerConstructionPresenter;
import app.vision.com.zbb.activity.buyer.view.BuyerConstructionView;
import app.vision.com.zbb.activity.construction.NewAddConstructionActivity;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.GetSiteListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BuyerConstructionActivity extends MvpActivity<BuyerConstructionView, BuyerConstructionPresenter> implements BuyerConstructionView {
    /**
     * These view fields are package-visible so the view binder can assign them.
     */
    ImageView ivFinishBuyerconstruction;
    TextView tv_title;
    TextView tvAddBuyerConstruction;
    EditText etSearchConstruction;
    RecyclerView recyclerBuyerConstruction;
    TextView tvBuyerConstructionNoData;
    SmartRefreshLayout refreshBuyerConstruction;
    /**
     * Page to request next; reset to 1 on refresh, raised on load more, and rolled back when a
     * load-more request fails.
     */
    private int pageNo = 1;
    /**
     * 1 asks getConstructionSuccuss to replace the list and 2 to append to it.
     */
    private int requestType = 1;
    /**
     * The adapter holds this same list, so it is only ever changed in place and then notified,
     * never reassigned.
     */
    private List<GetSiteListResult.DataBean> dataBeans = new ArrayList<>();
    private SingleReAdpt singleReAdpt;
    /**
     * 2 titles the screen "my sites". With 0 or 2 a row tap opens the editor; any other value
     * turns the screen into a picker that returns the tapped row.
     */
    private int fromType = 0;
    /**
     * The site the caller already had selected; its row is highlighted and it is sent back on
     * leaving.
     */
    private GetSiteListResult.DataBean mDataSite;
    private boolean isAddressManage;//是否从地址管理进入
    private boolean isActivity;//true是活动，false不是活动


    @Override
    public BuyerConstructionPresenter createPresenter() {
        return new BuyerConstructionPresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Reacts only to the add-construction-success event.
        GetSiteListResult.DataBean dataBean = null;
        if (eventCenter.getEventCode() == EventConstant.EVENT_ADD_CONSTRUCTION_SUCCUSS) {
            dataBean = (GetSiteListResult.DataBean) eventCenter.getEventData();
            // Outside address management, a newly added site counts as the user's choice and goes
            // straight back to the caller; in address management, or when the event carries no
            // data, the list reloads from page 1 instead.
            if (!isAddressManage && dataBean != null) {
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", dataBean);
                intent.putExtra("bundle", bundle);
                setResult(0, intent);
                finish();
            } else {
                pageNo = 1;
                requestType = 1;
                presenter.getConstructionInfo(pageNo, requestType, isActivity);
            }
        }


    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.buyer_construction_activity;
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
        // Binding has to happen before the title and the list are touched below.
        ButterKnife.bind(this);
        isAddressManage = getIntent().getBooleanExtra("isAddressManage", false);
        isActivity = getIntent().getBooleanExtra("isActivity", false);
        fromType = getIntent().getIntExtra("fromType", 0);
        mDataSite = (GetSiteListResult.DataBean) getIntent().getSerializableExtra("mDataSite");
        // Any fromType other than 2 gets the "choose site" title, including the default 0.
        if (fromType == 2) {
            tv_title.setText("我的工地");
        } else {
            tv_title.setText("选择工地");
        }
        initRecycler();
        // The loading dialog opened here is dismissed by both result callbacks.
        showLoading(this);
        presenter.getConstructionInfo(pageNo, requestType, isActivity);
        // Auto load-more is turned off, so later pages load only on an explicit pull-up.
        refreshBuyerConstruction.setEnableAutoLoadmore(false);//关闭自动加载
    }


    private void initRecycler() {
        recyclerBuyerConstruction.setLayoutManager(new LinearLayoutManager(this));
        (singleReAdpt = new SingleReAdpt<GetSiteListResult.DataBean>(this, dataBeans, R.layout.buyer_construction_item) {

            @Override
            public void BindAdapterData(BaseReHolder baseReHolder, int i, GetSiteListResult.DataBean dataBean) {
                TextView tvBuyerConstructionName = (TextView) baseReHolder.getView(R.id.tv_buyer_construction_item_name);
                TextView tvBuyerConstructionPhone = (TextView) baseReHolder.getView(R.id.tv_buyer_construction_item_phone);
                TextView tvBuyerConstructionConsignee = (TextView) baseReHolder.getView(R.id.tv_buyer_construction_item_consignee);
                TextView tvBuyerConstructionConsigneePhone = (TextView) baseReHolder.getView(R.id.tv_buyer_construction_item_consignee_phone);
                TextView tvBuyerConstructionConsigneeAddress = (TextView) baseReHolder.getView(R.id.tv_buyer_construction_item_consignee_address);
                TextView tvbBuyerConstructionCompletionInfo = (TextView) baseReHolder.getView(R.id.tv_buyer_construction_item_completion_info);
                TextView tvBuyerConstructionItemDel = (TextView) baseReHolder.getView(R.id.tv_buyer_construction_item_del);
                TextView tvBuyerConstructionItemEdit = (TextView) baseReHolder.getView(R.id.tv_buyer_construction_item_edit);
                View view = baseReHolder.getView(R.id.v_line);
                RelativeLayout relativeLayout = (RelativeLayout) baseReHolder.getView(R.id.rl__buyer_construction_item_consignee_info);
                tvBuyerConstructionName.setText(dataBean.getCustomName());
                tvBuyerConstructionPhone.setText(dataBean.getCustomMobile());
                LinearLayout ll_bg = (LinearLayout) baseReHolder.getView(R.id.ll_bg);
                TextView tv_selected = (TextView) baseReHolder.getView(R.id.tv_selected);
                // A row counts as selected when its id equals the caller's site id; this needs the
                // caller's site to have a non-null id.
                if (mDataSite != null && mDataSite.getId().equals(dataBean.getId())) {
                    tv_selected.setVisibility(View.VISIBLE);
                    ll_bg.setBackgroundResource(R.drawable.bg_1dc597_ecfffa_5dp);
                } else {
                    tv_selected.setVisibility(View.GONE);
                    ll_bg.setBackgroundResource(R.drawable.bk_white_5);
                }

                // The consignee block appears only for login type 4 or activity mode. If the
                // consignee name, phone or shipping address is empty, a prompt to complete the
                // info replaces it.
                if (Constant.loginType == 4 || isActivity) {
                    if (TextUtils.isEmpty(dataBean.getExpressName()) || TextUtils.isEmpty(dataBean.getExpressTel()) || TextUtils.isEmpty(dataBean.getShippingAddress())) {
                        relativeLayout.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        tvbBuyerConstructionCompletionInfo.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.VISIBLE);
                        tvbBuyerConstructionCompletionInfo.setVisibility(View.GONE);
                        tvBuyerConstructionConsignee.setText(dataBean.getExpressName());
                        tvBuyerConstructionConsigneeAddress.setText(dataBean.getShippingAddress());
                        tvBuyerConstructionConsigneePhone.setText(dataBean.getExpressTel());
                    }
                } else {
                    view.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.GONE);
                    tvbBuyerConstructionCompletionInfo.setVisibility(View.GONE);
                }
                // Deleting asks for confirmation first. It then passes both the row id and its
                // bound position, and deleteSuccuss later removes the row at that position.
                tvBuyerConstructionItemDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TipDialogUtils.init(BuyerConstructionActivity.this, getSupportFragmentManager())
                                .setTitle("删除工地", true)
                                .setContest("是否确定删除该工地信息？")
                                .setRightContest("确定")
                                .setLeftContest("取消")
                                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                                    @Override
                                    public void btnLeft(BaseNiceDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void btnRight(BaseNiceDialog dialog) {
                                        // i is the position captured when this row was last bound,
                                        // which is why deleteSuccuss rebinds the rows after a
                                        // removal.
                                        presenter.delete(dataBeans.get(i).getId(), i);
                                        dialog.dismiss();
                                    }
                                }).show(false);
                    }
                });
                // Editing opens NewAddConstructionActivity with fromWhere 1 and request code 999;
                // the completion prompt below opens the same screen the same way.
                tvBuyerConstructionItemEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseUtils.with(BuyerConstructionActivity.this)
                                .put("dataBean", dataBeans.get(i))
                                .put("fromWhere", 1)
                                .put("isActivity", isActivity)
                                .into(NewAddConstructionActivity.class, 999);
                    }
                });
                tvbBuyerConstructionCompletionInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseUtils.with(BuyerConstructionActivity.this)
                                .put("dataBean", dataBeans.get(i))
                                .put("fromWhere", 1)
                                .put("isActivity", isActivity)
                                .into(NewAddConstructionActivity.class, 999);
                    }
                });
            }
        }).setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {
                // In picker mode the tapped site is returned with result code 0; with fromType 0
                // or 2 the tap opens it for editing instead.
                if (fromType != 0 && fromType != 2) {
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataBeans.get(position));
                    intent.putExtra("bundle", bundle);
                    setResult(0, intent);
                    finish();
                } else {
                    BaseUtils.with(BuyerConstructionActivity.this).put("dataBean", dataBeans.get(position)).put("fromWhere", 1).put("isActivity", isActivity).into(NewAddConstructionActivity.class, 999);
                }
            }
        });
        recyclerBuyerConstruction.setAdapter(singleReAdpt);
        refreshBuyerConstruction.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and asks for the list to be replaced.
                pageNo = 1;
                requestType = 1;
                presenter.getConstructionInfo(pageNo, requestType, isActivity);
            }
        });
        refreshBuyerConstruction.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is raised before the request; if the request fails,
                // getConstructionFail lowers it again so the next pull retries that same page.
                pageNo++;
                requestType = 2;
                presenter.getConstructionInfo(pageNo, requestType, isActivity);
            }
        });

    }


    @Override
    public void getConstructionSuccuss(GetSiteListResult getSiteListResult, int type) {
        dissLoading();
        // Error codes "008" and "015" only stop the refresh indicators and leave the list
        // untouched; "0" carries data; any other code also shows the server message.
        if (getSiteListResult.getErrorCode().equals("008") || getSiteListResult.getErrorCode().equals("015")) {
            if (refreshBuyerConstruction.isRefreshing()) refreshBuyerConstruction.finishRefresh();
            if (refreshBuyerConstruction.isLoading()) refreshBuyerConstruction.finishLoadmore();
        } else if (getSiteListResult.getErrorCode().equals("0")) {
            // Type 1 replaces the rows and any other type appends them. A first page of 10
            // followed by a second page of 5 leaves 15 rows.
            if (type == 1) {
                dataBeans.clear();
                dataBeans.addAll(getSiteListResult.getData().getRecords());
                if (refreshBuyerConstruction.isRefreshing()) refreshBuyerConstruction.finishRefresh();
            } else {
                dataBeans.addAll(getSiteListResult.getData().getRecords());
                if (refreshBuyerConstruction.isLoading()) refreshBuyerConstruction.finishLoadmore();
            }
        } else {
            if (refreshBuyerConstruction.isRefreshing()) refreshBuyerConstruction.finishRefresh();
            if (refreshBuyerConstruction.isLoading()) refreshBuyerConstruction.finishLoadmore();
            ToastUtil.showToast(getSiteListResult.getMsg());
        }
        // The whole list is redrawn after every response, including error codes, so the
        // empty-state text below always matches dataBeans.
        singleReAdpt.notifyDataSetChanged();
        if (dataBeans.size() < 1) {
            tvBuyerConstructionNoData.setVisibility(View.VISIBLE);
        } else {
            tvBuyerConstructionNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getConstructionFail(String msg) {
        dissLoading();
        if (refreshBuyerConstruction.isRefreshing()) refreshBuyerConstruction.finishRefresh();
        if (refreshBuyerConstruction.isLoading()) refreshBuyerConstruction.finishLoadmore();
        // The rollback happens only after a load-more beyond page 1. For example, a failed request
        // for page 3 sets pageNo back to 2, so the next pull asks for 3 again. A failed refresh
        // leaves pageNo at 1.
        if (requestType == 2 && pageNo > 1) pageNo--;
        ToastUtil.showToast(msg);
    }

    @Override
    public void deleteSuccuss(Active active, int position) {
        if (active.getErrorCode().equals("0")) {
            ToastUtils.show("删除成功");
            // The row is removed from the shared list before the adapter is told, so the adapter's
            // count matches when it animates the removal.
            dataBeans.remove(position);
            singleReAdpt.notifyItemRemoved(position);
            // Rebinding the rows after the removed one refreshes the positions their click
            // listeners captured. Without it, a later delete or edit would act on the wrong row.
            singleReAdpt.notifyItemRangeChanged(position, dataBeans.size());

        } else {
            ToastUtils.show(active.getMsg());
        }
        // The empty-state text is rechecked even when deletion failed.
        if (dataBeans.size() < 1) {
            tvBuyerConstructionNoData.setVisibility(View.VISIBLE);
        } else {
            tvBuyerConstructionNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void customerSize(int size) {
        // With at least one customer the user first chooses one in MyCustomerActivity; with none,
        // the new-site screen opens directly with no customer and fromWhere 0.
        if (size > 0) {
            BaseUtils.with(this).put("fromType", 1).into(MyCustomerActivity.class, 999);
        } else {
            BaseUtils.with(this)
                    .put("CustomerDataBean", null)
                    .put("fromWhere", 0)
                    .into(NewAddConstructionActivity.class, 999);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the caller's site is looked up in the current list. hasSelect is false when it
        // is no longer there, for example after it was deleted. The latest copy of the site is
        // returned otherwise.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            boolean b = false;
            for (int i = 0; i < dataBeans.size(); i++) {
                if (mDataSite != null && mDataSite.getId().equals(dataBeans.get(i).getId())) {
                    bundle.putSerializable("data", dataBeans.get(i));
                    b = true;
                }
            }
            bundle.putBoolean("hasSelect", b);
            intent.putExtra("bundle", bundle);
            setResult(100, intent);
            finish();
        }
        // The back key still reaches the superclass after finish has been requested.
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon returns exactly what the back key does, with result code 100.
            case R.id.iv_finish_buyerconstruction:
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                boolean b = false;
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (mDataSite != null && mDataSite.getId().equals(dataBeans.get(i).getId())) {
                        bundle.putSerializable("data", dataBeans.get(i));
                        b = true;
                    }
                }
                bundle.putBoolean("hasSelect", b);
                intent.putExtra("bundle", bundle);
                setResult(100, intent);
                finish();
                break;
            case R.id.tv_add_buyer_construction:
                // Adding a site begins by asking the presenter for the user's customers.
                presenter.getCustomerResult();
                break;
        }
    }
}
