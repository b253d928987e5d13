/*
 * Shows the shopping cart and acts on its selection. The cart is loaded through CartListPresenter,
 * its list is handed to two TabCarFragment pages, and the chosen material lines are totalled in
 * the bottom bar; from there the user either starts CombineOrderAct or deletes the selected lines
 * in one batch. Loading runs on resume, when the fragment is unhidden, and on pull-to-refresh. The
 * presenter answers through the ICarListView callbacks, which rebuild mDataList and redraw the
 * bar. The tab pages report changes through the shared handler, which rebuilds mDataList from
 * their lists and recomputes the totals. mDataList is the state every path reads: it is either
 * empty or holds the "主材" entry followed by the "施工" entry.
 */
package app.vision.com.zbb.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.order.CombineOrderAct;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CartListEntity;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.NewCarListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.CartListPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.ICarListView;
import app.vision.com.zbb.widget.BaseNiceDialog;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class ShoppingCarFragment extends MvpFragment<ICarListView, CartListPresenter> implements ICarListView {


    /**
     * These views are filled by ShoppingCarFragment$$ViewBinder in onCreateView and nulled in
     * onDestroyView, so they are valid only while the view exists.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    SmartRefreshLayout refresh;
    ImageView imageCarDefault;
    View viewLine;
    TabLayout tablayout;
    ViewPager viewpager;
    TextView tvOrderPrice;
    TextView tvAddPrice;
    TextView tvMaterialsNum;
    TextView textView4;
    TextView tvExceutionNum;
    AutoLinearLayout layoutSubmitOrder;
    AutoLinearLayout layooutBottom;
    TextView tvDelete;

    private Context mContext;

    /**
     * Both pages are created once and survive view recreation because of the null checks. Each is
     * given the handler and fed the same mDataList. Only position 0 is paged in, since tabList
     * holds one title, but submit, delete and the handler still read rightFragment's list.
     */
    private TabCarFragment leftFragment, rightFragment;
    /**
     * Holds either no entries or exactly two, "主材" then "施工". showTipDialog relies on this when it
     * reads index 1.
     */
    private List<CartListEntity> mDataList = new ArrayList<>();
    /**
     * Filled by the tvDelete click and read later by the confirm button of the dialog that click
     * opens.
     */
    private List<String> selectIds = new ArrayList<>();
    private List<String> tabList = new ArrayList<>();
    /**
     * isShowDelete true means normal mode, with the right title offering "编辑". isDeleteSuccess is
     * set after a successful delete and consumed by the next load result to show the toast once.
     */
    private boolean isShowDelete = true, isDeleteSuccess;

    @Override
    public CartListPresenter createPresenter() {
        return new CartListPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before init and initListView, which dereference tvTitle, refresh,
        // tablayout and viewpager. mContext is set before any listener that may use it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        init();
        initListView();
        return view;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initData() {

    }

   @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever the fragment becomes visible again, unless isShowLoading() reports
        // true, so a second request is not stacked on one already showing its loading dialog.
        if (!hidden && !isShowLoading()) {
            getCarListResult(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches the cart again with the loading dialog, so edits made in other
        // screens show up here.
        getCarListResult(true);
    }

    private void init() {
        tvTitle.setText("购物车");
        btnLeftBack.setVisibility(View.GONE);
        // Only pull-down refresh is used; loading more is switched off because the whole cart
        // arrives in one response.
        refresh.setEnableAutoLoadmore(false);//关闭自动加载功能
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passes false because the refresh header already shows progress. Each load
                // callback calls finishRefresh when a refresh is running.
                getCarListResult(false);
            }
        });
    }

    private void initListView() {
        // Cleared first so a recreated view does not add the title twice, which would make
        // getCount report two pages.
        tabList.clear();
        tabList.add("主材");
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // The TabLayout's first child is the strip that holds the tab views. Dividers drawn
        // between its children separate the tabs.
        LinearLayout linearLayout = (LinearLayout) tablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        linearLayout.setDividerPadding(DensityUtil.dip2px(8));
        // Reuses the pages kept from an earlier view, so their cart lists and the handler wiring
        // carry over.
        if (leftFragment == null) {
            leftFragment = new TabCarFragment(handler, 0);
        }
        if (rightFragment == null) {
            rightFragment = new TabCarFragment(handler, 1);
        }
        // The adapter takes the activity's fragment manager and always returns the cached page
        // instances from getItem.
        TabAdapter mTabAdapter = new TabAdapter(getActivity().getSupportFragmentManager());
        viewpager.setAdapter(mTabAdapter);
        tablayout.setupWithViewPager(viewpager);//将TabLayout和ViewPager关联起来。
        // Must run after setupWithViewPager, because the tab views whose widths it adjusts exist
        // only once the tabs are built from the adapter.
        reflex(tablayout);

    }

    /**
     * dip转换px
     */
    private int dip2px2(Context context, float dip) {
        // Rounds to the nearest pixel. For example, 60dp at density 2.0 gives 60 × 2 + 0.5 =
        // 120.5, which truncates to 120px; at density 1.5 it gives 90.5, so 90px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 利用反射 根据文字的长度来 动态设置  下划线的长度
     */
    private void reflex(final TabLayout tabLayout) {
        //拿到tabLayout的mTabStrip属性
        tabLayout.post(new Runnable() {

            @Override
            public void run() {
                // Runs from tabLayout.post, after layout, so the tab text may already have a
                // width. mTabStrip and mTextView are private fields of the support TabLayout and
                // its tab views, looked up by name. If either is absent, the catch blocks print
                // the trace and the tabs keep their default sizes.
                try {
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
                    //动态改变，设置指示器的宽度
                    int dp60 = dip2px2(tabLayout.getContext(), 60);
                    // dp60 becomes the left and right margin of every tab.
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is zeroed so the tab view's width below is exactly the text
                        // width, with no inset added to it.
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // measure(0, 0) passes UNSPECIFIED specs, so a text not yet laid out
                            // reports its natural single-line width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距为60dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // With params.width equal to the text width and 60dp margins on each side,
                        // a 100px title at density 2.0 takes 100px plus 120px on either side.
                        params.width = width;
                        params.leftMargin = dp60;
                        params.rightMargin = dp60;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });




    }

    /**
     * Maps page positions to the two cached TabCarFragment instances. The page count comes from
     * tabList.
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            //显示相应的界面
            Fragment fragment;
            // Position 0 is the left page and any other position is the right page. A missing page
            // is created on demand with the same handler and index as in initListView.
            if (position == 0) {
                if (leftFragment == null) {
                    leftFragment = new TabCarFragment(handler, 0);
                }
                fragment = leftFragment;
            } else {
                if (rightFragment == null) {
                    rightFragment = new TabCarFragment(handler, 1);
                }
                fragment = rightFragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Driven by tabList, which initListView fills with one title, so the pager shows one
            // page.
            return tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position);
        }
    }

    /**
     * Groups the chosen lines by merchant id and rejects the order when a merchant has exactly one
     * line whose materials report isOneSell 2. For example, merchant A with values [2, 1] counts 1
     * and fails; [2, 2] counts 2 and passes; [1, 1] counts 0 and passes.
     */
    private boolean orderConditions( List<DataBean> dataList){
        List<List<DataBean>> group = new ArrayList<>();
        List<String> groupFlag =  new ArrayList<>();

        for (int i=0;i<dataList.size();i++){
            // groupFlag and group stay parallel: the index of a merchant id in groupFlag is the
            // index of its list in group. Groups keep first-seen order.
            if(groupFlag.contains(dataList.get(i).getMaterials().getMerchantId())){
                group.get(groupFlag.indexOf(dataList.get(i).getMaterials().getMerchantId())).add(dataList.get(i));
            }else{
                List<DataBean> tempList = new ArrayList<>();
                groupFlag.add(dataList.get(i).getMaterials().getMerchantId());
                tempList.add(dataList.get(i));
                group.add(tempList);
            }
        }
        for (int i=0;i<group.size();i++){
            int isOneSell = 0;
            for (int j=0;j<group.get(i).size();j++){
                if(group.get(i).get(j).getMaterials().getIsOneSell() == 2){
                    isOneSell++;
                }
            }
            // Stops at the first failing merchant, shows the brand message and returns false. The
            // caller then clears the submit guard.
            if(isOneSell==1){
                showTipDialog(true);
                return false;
            }
        }
        return true;
    }

    /**
     * The single click target for the four bound views. btn_left_back has no case here, so its
     * click does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutSubmitOrder:
                // An empty left-page list means there is nothing to order. The guard is cleared
                // and the empty-cart or nothing-chosen dialog is shown.
                if (leftFragment.getCarList().size() == 0) {
                    Constant.isStartIntent = false;
                    showTipDialog(false);
                    return;
                }
                // Constant.isStartIntent blocks repeat submits. This class resets it only on paths
                // that do not start CombineOrderAct.
                if (Constant.isStartIntent) {
                    return;
                }
                Constant.isStartIntent = true;
                // Restores the login key from the "loginType" preferences if it was lost, for
                // example after the process was recreated.
                if (Constant.key == null && Constant.key == null) {
                    SharedUtils.init(mContext, "loginType");
                    Constant.key = SharedUtils.getString("key");
                }
                // mDataList is rebuilt from each page's current first entry, so choices ticked
                // inside the pages count toward the order.
                mDataList.clear();
                mDataList.add(new CartListEntity("主材", leftFragment.getCarList().get(0).getmList()));
                mDataList.add(new CartListEntity("施工", rightFragment.getCarList().get(0).getmList()));

                List<CartListEntity> orderList = new ArrayList<>();
                //=主材列表
                List<DataBean> dataMaterial = new ArrayList<>();
                List<DataBean> dataWorker = new ArrayList<>();
                // Only the "主材" entry is scanned. Lines with null materials are skipped, and only
                // lines whose materials report isChoice() are taken.
                for (int i = 0; i < mDataList.size(); i++) {
                    List<DataBean> dataList = mDataList.get(i).getmList();
                    if (mDataList.get(i).getTitle().equals("主材")) {
                        for (int j = 0; j < dataList.size(); j++) {
                            if (dataList.get(j).getMaterials() != null)
                                if (dataList.get(j).getMaterials().isChoice()) {
                                    dataMaterial.add(dataList.get(j));
                                }
                        }
                    }
                }
                // Nothing was chosen, so the guard is cleared. showTipDialog picks "未选择产品" or
                // "购物车为空" from mDataList.
                if (dataMaterial.size() == 0 && dataWorker.size() == 0) {
                    Constant.isStartIntent = false;
                    showTipDialog(false);
                } else {
                    // The order passes only if no merchant has a lone isOneSell 2 line. The
                    // two-entry list is then sent to CombineOrderAct as a Serializable extra with
                    // isModifyOrder false.
                    if(orderConditions(dataMaterial)){
                        orderList.add(new CartListEntity("主材", dataMaterial));
                        orderList.add(new CartListEntity("施工", dataWorker));
                        BaseUtils.with(mContext)
                                .put("isModifyOrder", false)
                                .put("mDataList", (Serializable) orderList)
                                .into(CombineOrderAct.class);
                    }else{
                        // Clears the guard so the user can fix the selection and tap submit again.
                        Constant.isStartIntent = false;
                    }

                }
                break;
            case R.id.tv_title_right:
                // Toggles edit mode. Edit mode shows tvDelete, relabels the right title "完成" and
                // hides the price bar and its line; the second tap restores all of these.
                if (isShowDelete) {
                    tvDelete.setVisibility(View.VISIBLE);
                    tvTitleRight.setText("完成");
                    isShowDelete = false;
                    layooutBottom.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                    tvTitleRight.setText("编辑");
                    isShowDelete = true;
                    layooutBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvDelete:
                // Collects ids with the same rule as submit: "主材" lines whose materials are
                // non-null and report isChoice().
                selectIds.clear();
                mDataList.clear();
                mDataList.add(new CartListEntity("主材", leftFragment.getCarList().get(0).getmList()));
                mDataList.add(new CartListEntity("施工", rightFragment.getCarList().get(0).getmList()));
                for (int i = 0; i < mDataList.size(); i++) {
                    List<DataBean> dataList = mDataList.get(i).getmList();
                    if (mDataList.get(i).getTitle().equals("主材")) {
                        for (int j = 0; j < dataList.size(); j++) {
                            if (dataList.get(j).getMaterials() != null)
                                if (dataList.get(j).getMaterials().isChoice()) {
                                    selectIds.add(dataList.get(j).getId());
                                }
                        }
                    }
                }
                // Returns before opening the dialog, so the confirm button starts with at least
                // one id.
                if (selectIds.size() == 0) {
                    ToastUtils.show("您还未勾选删除项目！");
                    return;
                }
                TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                        .setRightContest("确定")
                        .setTitle("删除", true)
                        .setContest("是否删除选中项")
                        .setLeftContest("取消")
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog dialog) {
                                dialog.dismiss();
                                showLoading(getActivity());
                                // Joins the ids with commas and drops the trailing one. For
                                // example, "12" and "15" give "12,15," and then "12,15".
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < selectIds.size(); i++) {
                                    stringBuilder.append(selectIds.get(i)+",");
                                }
                                stringBuilder.deleteCharAt(stringBuilder.length()-1);
                                // The result arrives in deleteCartListSuccuss or
                                // deleteCartListFail, which dismiss the loading dialog shown just
                                // above.
                                presenter.deleteCartAllList(stringBuilder.toString());
                            }
                        })
                        .show(false);
                break;
        }
    }

    /**
     * Picks one of three messages. isOnly gives the brand message. Otherwise, if mDataList holds
     * lines, the message is "未选择产品"; if it is empty, the message is "购物车为空".
     */
    private void showTipDialog(boolean isOnly) {
        String contest = "";
        if (isOnly) {
            contest = "同一品牌的组合购产品不足两个";
        } else if (mDataList.size() != 0 && (mDataList.get(0).getmList().size() != 0 || mDataList.get(1).getmList().size() != 0)) {
            contest = "未选择产品";
        } else {
            contest = "购物车为空";
        }
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                .setTitle("提示", true)
                .setShowChoiceBtn(false)
                .setContest(contest)
                .setBottomtest("确定")
                .setShowBottom(true).setBottomListen(new TipDialogUtils.bottomCheckListen() {
            @Override
            public void bottomListen(BaseNiceDialog dialog) {
                dialog.dismiss();
            }
        })
                .show(false);
    }

    /**
     * Recomputes the bottom bar from mDataList alone; callers must rebuild mDataList first.
     * materialsNum counts chosen lines, not units, so lines with quantities 3 and 2 give 2.
     */
    private void upDataBottom() {
        //1、计算总金额
        double allPrice = 0.00;
        int materialsNum = 0;
        int workerNum = 0;

        for (int i = 0; i < mDataList.size(); i++) {
            List<DataBean> dataList = mDataList.get(i).getmList();
            if (mDataList.get(i).getTitle().equals("主材")) {

                for (int j = 0; j < dataList.size(); j++) {
                    if (dataList.get(j).getMaterials() != null)
                        if (dataList.get(j).getMaterials().isChoice()) {
                            // The total is each line's own price times quantity, summed, as the row
                            // shows it and the order charges it. For example, 10.5 × 3 + 4 × 2 = 39.5.
                            allPrice += dataList.get(j).getPriceSell() * dataList.get(j).getMaterials().getNum();
                            materialsNum++;
                        }
                }
            } else {

                for (int j = 0; j < dataList.size(); j++) {

                }
            }
        }
        // No chosen line shows "￥0.00". Otherwise the double is concatenated as Java prints it, so
        // a total of 39.5 shows "￥39.5".
        if (materialsNum == 0) {
            tvOrderPrice.setText("￥0.00");
        } else {
            if (materialsNum > 0) {
                tvOrderPrice.setText("￥" + allPrice);
            } else {
                tvOrderPrice.setText("￥0.00");
            }
        }
        tvExceutionNum.setText(workerNum + "");
        tvAddPrice.setText("￥" + 0.00);
        tvMaterialsNum.setText(materialsNum + "");






    }

    /**
     * Does nothing until an account is loaded. The request uses the account's store id and worker
     * id, and its reply arrives in getCartListSuccuss or getCartListFail.
     */
    public void getCarListResult(boolean isShowLoading){
        if(Constant.accountResult == null ){
            return;
        }
        if(isShowLoading){
            showLoading(getActivity());
        }
        // Restores the login key from preferences, as the submit path does, before any request is
        // made.
        if (null == Constant.key) {
            SharedUtils.init(mContext,"loginType");
            Constant.key  = SharedUtils.getString("key");
        }
        presenter.getCartListInfo(Constant.accountResult.getData().getStore().getId(),Constant.accountResult.getData().getWorker().getId());
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    mDataList.clear();
                    // Message 100 rebuilds mDataList from the pages' current lists and redraws the
                    // totals, leaving the server untouched.
                    mDataList.add(new CartListEntity("主材", leftFragment.getCarList().get(0).getmList()));
                    mDataList.add(new CartListEntity("施工", rightFragment.getCarList().get(0).getmList()));
                    upDataBottom();
                    break;
                case 101:
                    // Message 101 sends msg.obj as a String and msg.arg2 to the presenter's
                    // addShopCard before recomputing the totals. The totals therefore reflect the
                    // local list without waiting for the reply.
                    presenter.addShopCard((String) msg.obj,msg.arg2);
                    mDataList.clear();
                    mDataList.add(new CartListEntity("主材", leftFragment.getCarList().get(0).getmList()));
                    mDataList.add(new CartListEntity("施工", rightFragment.getCarList().get(0).getmList()));
                    upDataBottom();
                    break;
            }
        }
    };

    @Override
    public void getCartListSuccuss(NewCarListResult carListResult) {
        // A null result or null data is treated as an empty cart. Both pages get the emptied list,
        // edit mode is reset, and the method returns after finishing any refresh.
        if(carListResult == null ||carListResult.getData() == null){
            dissLoading();
            //数据为空时处理
            tvTitleRight.setVisibility(View.GONE);
            imageCarDefault.setVisibility(View.VISIBLE);
            mDataList.clear();
            tvTitleRight.setVisibility(View.GONE);
            imageCarDefault.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvTitleRight.setText("编辑");
            isShowDelete = true;
            layooutBottom.setVisibility(View.VISIBLE);
            leftFragment.setCarList(mDataList);
            rightFragment.setCarList(mDataList);
            upDataBottom();
            if(isDeleteSuccess){
                isDeleteSuccess = false;
                ToastUtils.show( "删除成功");
            }
            if (refresh != null && refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            return;
        }
        tvTitleRight.setVisibility(View.VISIBLE);
        imageCarDefault.setVisibility(View.GONE);
        // Every merchant's product list is appended in response order into one material list.
        // rightList is never filled here, so the "施工" entry stays empty.
        List<DataBean> dataList = new ArrayList<>();
        List<DataBean> rightList = new ArrayList<>();
        //循环接口中所有商家数据
        for(int i=0;i<carListResult.getData().size();i++){
            dataList.addAll(carListResult.getData().get(i).getMerchantProductList());
        }
        //循环遍历所有商品数据使Number值等于Count的值，否则数据不能回显
        for(int i=0;i<dataList.size();i++){
            dataList.get(i).getMaterials().setNum(dataList.get(i).getCount());
        }
        mDataList.clear();
        mDataList.add(new CartListEntity("主材", dataList));
        mDataList.add(new CartListEntity("施工", rightList));

        // An empty cart hides the edit toggle, shows the empty image and returns to normal mode,
        // so the delete control cannot stay visible.
        if (dataList.size() == 0 && rightList.size() == 0) {
            //数据为空时处理
            tvTitleRight.setVisibility(View.GONE);
            imageCarDefault.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvTitleRight.setText("编辑");
            isShowDelete = true;
            layooutBottom.setVisibility(View.VISIBLE);
        } else {
            tvTitleRight.setVisibility(View.VISIBLE);
            imageCarDefault.setVisibility(View.GONE);
        }

        // Both pages receive mDataList itself, the same reference the bottom-bar totals read.
        leftFragment.setCarList(mDataList);
        rightFragment.setCarList(mDataList);
        upDataBottom();

        //删除成功后提示
        if(isDeleteSuccess){
            isDeleteSuccess = false;
            ToastUtils.show("删除成功");
        }
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        dissLoading();
    }

    @Override
    public void getCartListFail(String errorMsg) {
        // Stops both progress indicators before showing the presenter's message.
        dissLoading();
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        ToastUtils.show(errorMsg);
    }

    @Override
    public void addShopCardSuccuss(Active active) {
        // An error code of "0" means the quantity change was accepted. Any other code shows the
        // server message.
        if(!active.getErrorCode().equals("0")){
            ToastUtils.show(active.getMsg());
        }
    }

    @Override
    public void addShopCArdFail(String errorMsg) {

    }

    @Override
    public void deleteCartListSuccuss(Active active) {
        // On success the cart reloads, and isDeleteSuccess lets the reload show the toast.
        if(active.getErrorCode().equals("0")){
            dissLoading();
            isDeleteSuccess = true;
            getCarListResult(true);
        }else{
            dissLoading();
            // Falls back to "删除失败" when the server message is empty.
            ToastUtils.show(StringUtil.isEmpty(active.getMsg())?"删除失败":active.getMsg());
        }
    }

    @Override
    public void deleteCartListFail(String errorMsg) {
        // Only the loading dialog shown by the delete confirm is dismissed; the list is not
        // reloaded.
        dissLoading();
    }

    @Override
    public View getLoadingTargeView() {
        // Returns null.
        return null;
    }

    @Override
    protected void initListener() {

    }
}
