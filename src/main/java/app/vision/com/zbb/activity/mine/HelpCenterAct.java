/*
 * Shows a paged list of help-center titles and opens a web detail page for the tapped one.
 * onCreate binds the views, then init sets the header text, the refresh and load-more listeners
 * and the recycler. Each request passes pageNo to the presenter, and the result comes back through
 * getListSuccuss. That method clears the shared list on page 1 or appends to it otherwise, and it
 * undoes a failed load-more's page increment. Most other view callbacks are left empty.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.H5ShareActivity;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.HelpListResult;
import app.vision.com.zbb.bean.MsgCountBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.MineListPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.view.IMineListView;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.ReItemDivider;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ActivityCollector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import supplier.bean.SupplierToDoBean;
import supplier.bean.ToDoListResult;

public class HelpCenterAct extends MvpActivity<IMineListView, MineListPresenter> implements IMineListView {
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    LinearLayout lieanTitle;
    SmartRefreshLayout refresh;
    TextView tv_help_no_data;
    RecyclerView rv_help;
    /**
     * Page to request next. 1 means replace the list, above 1 means append. Refresh resets it,
     * load-more raises it before asking, and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    /**
     * The one list handed to the adapter and indexed by the click handler, so it is changed in
     * place rather than reassigned.
     */
    private List<HelpListResult.DataBean> lists = new ArrayList<>();
    private SingleReAdpt singleReAdpt3;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, which dereferences tvTitle, refresh and rv_help; they stay null
        // until bound.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        // Clears the shared Constant.isGys flag each time this screen is created.
        Constant.isGys = false;
        this.mContext = this;
        init();
    }
    @Override
    public void initData() {
        // Asks for the current page, which is 1 unless a refresh or load-more has already moved
        // it.
        presenter.getHelpList(pageNo);
    }
    @Override
    public MineListPresenter createPresenter() {
        return new MineListPresenter(this);
    }
    private void init() {
        // Skips all view setup when the activity is already finishing.
        if(isFinishing())return;
        tvTitle.setText("帮助中心");
        initRefreshListener();
        initRecycler();
    }

    private void initRefreshListener() {
        // With auto load-more off, the next page is fetched only when the user pulls up past the
        // end.
        refresh.setEnableAutoLoadmore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getListSuccuss clear the old rows before adding the fresh
                // first page.
                pageNo = 1;
                presenter.getHelpList(pageNo);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request; if the reply fails, getListSuccuss steps back,
                // e.g. 2 becomes 3, fails, and returns to 2 so the next pull retries page 3.
                pageNo++;
                presenter.getHelpList(pageNo);
            }
        });
    }
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_help.setLayoutManager(manager);
        //设置分割线
        rv_help.addItemDecoration(new ReItemDivider(this, getResources().getColor(R.color.login_btn_selector_color), ReItemDivider.Orientation.VERTICAL));
        // Each row uses item_help_center and only shows the item's title in tv_name.
        singleReAdpt3 = new SingleReAdpt<HelpListResult.DataBean>(mContext, lists, R.layout.item_help_center) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, HelpListResult.DataBean bean) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_name.setText(bean.getTitle());
            }
        };
        rv_help.setAdapter(singleReAdpt3);
        singleReAdpt3.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The detail address is the H5 base URL plus the help-detail path plus the item's
                // id. The position indexes lists directly, so it must match what the adapter
                // shows.
                String url = CommonUrl.getBaseH5Url() + CommonUrl.helpDetailUrl_shortUrl+lists.get(position).getId();
                // Opens the page in H5ShareActivity with sharing hidden and the item title as
                // header.
                BaseUtils.with(HelpCenterAct.this.getActivity()).put("url",url).put("isShowShare",false).put("title",lists.get(position).getTitle()).into(H5ShareActivity.class);
            }
        });
    }
    /**
     * Handles only the back button; clicks from the title bar and contact-service views also land
     * here but match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back://返回按钮
                finish();
                break;
        }
    }
    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_help_center;
    }

    @Override
    public void initBefore(Bundle bundle) {

    }
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }
    @Override
    public View getLoadingTargeView() {
        return null;
    }
    @Override
    protected void onToLogin() {

    }
    @Override
    public void initListener() {

    }
    @Override
    public void isReadSuccuss(Active originBean, SupplierToDoBean redirectToBean, String status, String messageType) {

    }
    @Override
    public void getMsgCountSuccess(MsgCountBean msgCountBean) {

    }

    @Override
    public void buyerToDoListSuccuss(ToDoListResult result) {

    }
    @Override
    public void getListSuccuss(HelpListResult bean) {
        // Both indicators are stopped before looking at the result, so the spinner ends even when
        // the reply reports an error.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
        }
        // An errorCode of "0" marks success; only then is the list touched.
        if (bean.getErrorCode().equals("0")) {
            if (pageNo == 1) {
                // Clearing only for page 1 turns a refresh into a replace, while later pages
                // append after the existing rows.
                lists.clear();
            }
            lists.addAll(bean.getData().getRecords());
            singleReAdpt3.notifyDataSetChanged();
        } else if (pageNo > 1) {
            pageNo--;
        }
        // The empty-state text follows the list size after this update, so a failed first load
        // with no rows shows it.
        if (lists.size() == 0) {
            tv_help_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_help_no_data.setVisibility(View.GONE);
        }
    }
}
