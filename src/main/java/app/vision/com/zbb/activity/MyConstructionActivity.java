/*
 * Shows a paged, pull-to-refresh list of construction sites, lets the user edit or delete each
 * one, and can hand a chosen site back to the caller. initData reads the launch extras and asks
 * the presenter for page 1. The presenter answers through getInfoSuccuss, deleteSuccuss,
 * deleteFail and customerSize, which update the shared dataBeans list that the adapter renders.
 * pageNo and requestType move together: type 1 replaces the list and type 0 appends the next page.
 * mDataSite marks the caller's current selection; it is highlighted in rows and returned with
 * result code 100 when leaving by back.
 */
package app.vision.com.zbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.construction.NewAddConstructionActivity;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.GetSiteListResult;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.MyConstructionPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.DisposeDate;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.MyConstructionView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.customerview.swipMenu.SwipeMenuLayout;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyConstructionActivity extends MvpActivity<MyConstructionView,MyConstructionPresenter> implements MyConstructionView{

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    TextView imgNoRecord;
    RecyclerView recyclerSite;
    SmartRefreshLayout refresh;
    AutoLinearLayout layout;
    /**
     * The same list instance is the adapter's backing data, so every change here must be followed
     * by a notify call on singleReAdpt.
     */
    private List<GetSiteListResult.DataBean> dataBeans = new ArrayList<>();
    /**
     * Sent to the presenter and echoed back as the type argument of getInfoSuccuss: 1 means
     * replace the list, 0 means append.
     */
    private int requestType = 1;
    private SingleReAdpt singleReAdpt;
    private boolean isAddressManage; //是否显示地址管理页面
    /**
     * Value 1 makes a row tap just close the screen and value 2 makes it do nothing; for 1, 2 and
     * 3 a long press still opens the edit page.
     */
    private int fromWhere=0;//等于0点击条目进入编辑页面  3点击条目返回所选数据
    /**
     * Starts at 1, is reset to 1 on refresh, is incremented on load-more, and is decremented again
     * when a load-more page fails.
     */
    private int pageNo=1;
    /**
     * Null means no row is highlighted and leaving by back reports hasSelect false.
     */
    private GetSiteListResult.DataBean mDataSite;
    @Override
    public MyConstructionPresenter createPresenter() {
        return new MyConstructionPresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // The event data is cast to a site and may be null.
        if (eventCenter.getEventCode() == EventConstant.EVENT_ADD_CONSTRUCTION_SUCCUSS) {
            GetSiteListResult.DataBean dataBean= (GetSiteListResult.DataBean) eventCenter.getEventData();
            // Either case reloads page 1 as a fresh list; only a non-null site outside address
            // management skips the reload and is returned at once with result 0, as a fromWhere 3
            // tap does.
            if (isAddressManage || dataBean == null) {
                pageNo = 1;
                requestType = 1;
                presenter.getConstructionInfo(pageNo,requestType);
            } else {//不是地址管理页面且能得到参数时  不请求数据  直接返回数据
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) dataBean);
                intent.putExtra("bundle", bundle);
                setResult(0, intent);
                finish();
            }
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.choice_site_activity;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        isAddressManage = getIntent().getBooleanExtra("isAddressManage", false);
        fromWhere=getIntent().getIntExtra("fromWhere",0);
        mDataSite= (GetSiteListResult.DataBean) getIntent().getSerializableExtra("mDataSite");
        presenter.getConstructionInfo(pageNo, requestType);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initRecycler and the title setup, since recyclerSite,
        // refresh, tvTitleRight and tvTitle are null until then.
        ButterKnife.bind(this);
        initRecycler();
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("添加");
        tvTitle.setText("所有工地");
    }

    /**
     * The binder attaches this handler only to btn_left_back and tv_title_right.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                // Looks up mDataSite's id in the loaded list and returns that row's current data,
                // so edits made since launch are included. For example, with a selected id of 7
                // and loaded ids 3, 7 and 9, data is the id-7 row and hasSelect is true; if the
                // site was deleted or sits on a page not yet loaded, no data is put and hasSelect
                // is false.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                boolean hasSite = false;
                for (int i = 0; i < dataBeans.size(); i++) {
                    boolean hasSelect = mDataSite != null && mDataSite.getId().equals(dataBeans.get(i).getId());
                    if (hasSelect) {
                        hasSite = true;
                        bundle.putSerializable("data", (Serializable) dataBeans.get(i));
                    }
                }
                bundle.putBoolean("hasSelect", hasSite);
                intent.putExtra("bundle", bundle);
                setResult(100, intent);
                finish();
                break;

            case R.id.tv_title_right:
                // The presenter fetches the customer count and answers through customerSize, which
                // decides which screen opens.
                presenter.getCustomerResult();
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSite.setLayoutManager(linearLayoutManager);
        singleReAdpt = new SingleReAdpt<GetSiteListResult.DataBean>(this, dataBeans, R.layout.item_site_recycler) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, GetSiteListResult.DataBean bean) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                TextView tvPhone = (TextView) holder.getView(R.id.tvPhone);
                TextView tvSelect = (TextView) holder.getView(R.id.tvSelect);
                // The selected row is shown with green name and phone text plus the select marker;
                // every other row resets to black and hides the marker, since holders are reused.
                boolean hasSelect = mDataSite!=null&&mDataSite.getId().equals(bean.getId());
                if (hasSelect) {
                    tvName.setTextColor(getResources().getColor(R.color.green_text));
                    tvPhone.setTextColor(getResources().getColor(R.color.green_text));
                    tvSelect.setVisibility(View.VISIBLE);
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.text_black));
                    tvPhone.setTextColor(getResources().getColor(R.color.text_black));
                    tvSelect.setVisibility(View.GONE);
                }
                AutoLinearLayout llEdit = (AutoLinearLayout) holder.getView(R.id.llEdit);
                AutoLinearLayout llDelete = (AutoLinearLayout) holder.getView(R.id.llDelete);
                tvName.setText(bean.getCustomName() == null ? "" : bean.getCustomName());
                tvPhone.setText(bean.getCustomMobile() == null ? "" : bean.getCustomMobile());
                String headUrl = bean.getCustomHeadUrl() != null ? bean.getCustomHeadUrl() : "";
                TextView tvArea = (TextView) holder.getView(R.id.tvArea);
                tvArea.setText("面积：" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getSpace()), false) + "㎡");
                TextView tvPlot = (TextView) holder.getView(R.id.tvPlot);
                tvPlot.setText("小区：" + bean.getPlotName());
                TextView tvRoomNum = (TextView) holder.getView(R.id.tvRoomNum);
                tvRoomNum.setText("房间号：" + bean.getRoomNo());
                TextView tvAddress = (TextView) holder.getView(R.id.tvAddress);
                tvAddress.setText("地址：" + bean.getAddress());
                TextView tvDate = (TextView) holder.getView(R.id.tvDate);
                tvDate.setText(DisposeDate.getDate(bean.getUpdateDate()));
                ImageView imgLogo = (ImageView) holder.getView(R.id.imgHead);
                // A null sex or the value "1" picks the man placeholder, and any other value picks
                // the woman one; it shows while the head image loads or if it fails.
                int photoRes = bean.getCustomSex() != null && !bean.getCustomSex().equals("1") ? R.drawable.header_image_woman : R.drawable.header_image_man;
                // An absent head URL becomes "", so only the IMGOSS base is requested.
                Glide.with(MyConstructionActivity.this).load(CommonUrl.IMGOSS + headUrl).placeholder(photoRes).into(imgLogo);
                // Editing opens the site form with fromWhere 1 under request code 999.
                llEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound, so it stays correct only
                        // because deleteSuccuss rebinds the rows after a removal.
                        BaseUtils.with(MyConstructionActivity.this).put("dataBean", (Serializable) dataBeans.get(position))
                                .put("fromWhere", 1).into(NewAddConstructionActivity.class, 999);
                    }
                });
                // The delete button and layoutBack both open the same confirmation dialog.
                llDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TipDialogUtils.init(MyConstructionActivity.this, getSupportFragmentManager())
                                .setTitle("删除工地", true).setContest("是否确定删除该工地信息？").setRightContest("确定").setLeftContest("取消")
                                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                                    @Override
                                    public void btnLeft(BaseNiceDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void btnRight(BaseNiceDialog dialog) {
                                        // The index goes to the presenter with the id so
                                        // deleteSuccuss can remove the same row after the server
                                        // confirms.
                                        presenter.delete(dataBeans.get(position).getId(), position);
                                        dialog.dismiss();
                                    }
                                }).show(false);
                    }
                });
                AutoLinearLayout layoutBack = (AutoLinearLayout) holder.getView(R.id.layoutBack);
                layoutBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TipDialogUtils.init(MyConstructionActivity.this, getSupportFragmentManager())
                                .setTitle("删除工地", true).setContest("是否确定删除该工地信息？").setRightContest("确定").setLeftContest("取消")
                                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                                    @Override
                                    public void btnLeft(BaseNiceDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void btnRight(BaseNiceDialog dialog) {
                                        presenter.delete(dataBeans.get(position).getId(), position);
                                        dialog.dismiss();
                                    }
                                }).show(false);
                    }
                });
                LinearLayout layoutFont = (LinearLayout) holder.getView(R.id.layoutFont);
                layoutFont.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // What a row tap does depends on fromWhere, which is fixed after initData:
                        // 0 edits, 1 closes, 2 does nothing, 3 returns the site with result 0.
                        if (fromWhere == 0) {
                            BaseUtils.with(MyConstructionActivity.this).put("dataBean", (Serializable) dataBeans.get(position))
                                    .put("fromWhere", 1).into(NewAddConstructionActivity.class, 999);
                        } else if (fromWhere == 1) {
                            finish();
                        } else if (fromWhere == 2) {

                        } else if (fromWhere == 3) {
                            Intent intent = getIntent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", (Serializable) dataBeans.get(position));
                            intent.putExtra("bundle", bundle);
                            setResult(0, intent);
                            finish();
                        }
                    }
                });
                // The long press returns true to consume the event, so the tap action does not
                // also fire.
                if (fromWhere == 1 || fromWhere == 2 || fromWhere == 3) {
                    layoutFont.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            BaseUtils.with(MyConstructionActivity.this).put("dataBean", (Serializable) dataBeans.get(position))
                                    .put("fromWhere", 1).into(NewAddConstructionActivity.class, 999);
                            return true;
                        }
                    });
                }
            }
        };
        recyclerSite.setAdapter(singleReAdpt);
        // When the finger lifts anywhere on the list, any swipe menu left open is closed;
        // returning false lets the RecyclerView still scroll and deliver clicks.
        recyclerSite.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //获得ViewCache
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (viewCache != null) {
                        //关闭侧滑删除
                        viewCache.smoothClose();
                    }
                }
                return false;
            }
        });
        // With auto load-more off, the next page is requested only when the user pulls up.
        refresh.setEnableAutoLoadmore(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if it fails, getInfoSuccuss steps it
                // back.
                requestType = 0;
                pageNo++;
                presenter.getConstructionInfo(pageNo, requestType);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestType = 1;
                pageNo = 1;
                presenter.getConstructionInfo(pageNo, requestType);
            }
        });
    }

    @Override
    public void getInfoSuccuss(GetSiteListResult listResult, int type) {
        // For "008" or "015" the spinners stop and the list stays as it was; pageNo is not rolled
        // back here.
        if (listResult.getErrorCode().equals("008") || listResult.getErrorCode().equals("015")) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }
        } else if (listResult.getErrorCode().equals("0")) {
            // On "0", a type 1 reply replaces the whole list and any other type appends its
            // records.
            if (type == 1) {
                dataBeans.clear();
                dataBeans.addAll(listResult.getData().getRecords());
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            } else {
                dataBeans.addAll(listResult.getData().getRecords());
                if (refresh.isLoading()) {
                    refresh.finishLoadmore();
                }
            }
        } else {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }
            // Rolling back lets the next pull-up retry the same page: if page 3 fails, pageNo
            // returns to 2 and the next load-more asks for 3 again. Page 1 and refresh replies are
            // left alone.
            if (type == 0 && pageNo > 1) {
                pageNo--;
            }
        }
        // The adapter is notified and the empty placeholder updated on every path, failures
        // included.
        singleReAdpt.notifyDataSetChanged();
        if (dataBeans.size() < 1) {
            imgNoRecord.setVisibility(View.VISIBLE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteSuccuss(Active active, int position) {
        if (active.getErrorCode().equals("0")) {
            ToastUtils.show("删除成功");
            dataBeans.remove(position);
            singleReAdpt.notifyItemRemoved(position);
            singleReAdpt.notifyItemRangeChanged(position, dataBeans.size());
        } else {
            ToastUtils.show(active.getMsg());
        }
        if (dataBeans.size() < 1) {
            imgNoRecord.setVisibility(View.VISIBLE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * With at least one customer, the customer list opens with fromType 1; with none, the new-site
     * form opens directly with a null customer and fromWhere 0. Both use request code 999.
     */
    @Override
    public void customerSize(int s) {
        if (s > 0) {
            BaseUtils.with(MyConstructionActivity.this).put("fromType", 1).into(MyCustomerActivity.class, 999);
        } else {
            BaseUtils.with(MyConstructionActivity.this).put("CustomerDataBean", null).put("fromWhere", 0)
                    .into(NewAddConstructionActivity.class, 999);
        }
    }

    @Override
    protected void onToLogin() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key builds the same result as the back button: the selected site's
        // current row if it is in the loaded list, a hasSelect flag, and result code 100.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            boolean hasSite = false;
            for (int i = 0; i < dataBeans.size(); i++) {
                boolean hasSelect = mDataSite != null && mDataSite.getId().equals(dataBeans.get(i).getId());
                if (hasSelect) {
                    hasSite = true;
                    bundle.putSerializable("data", (Serializable) dataBeans.get(i));
                }
            }
            bundle.putBoolean("hasSelect", hasSite);
            intent.putExtra("bundle", bundle);
            setResult(100, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
