/*
 * Displays membership levels as eight swipeable ViewPager pages, with a row of indicator dots and
 * an upgrade button. A presenter request fills resultBean, and its success callback reverses the
 * list. It then rebuilds every page from that list plus five index-aligned drawable arrays, and
 * opens the page that matches the account's vipType. Page selection flows through
 * PageChangeListener into setCurDot, which shares currentIndex with initDots and decides whether
 * the upgrade text shows. Pull-to-refresh repeats the request, and tapping upgrade asks for member
 * info whose success opens the payment selection screen.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.Coupons.DiscountCouponsAct;
import app.vision.com.zbb.activity.MembersPaySelectAct;
import app.vision.com.zbb.adapter.GuideViewPagerAdapter;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.HomeFragmentRecyclerBean;
import app.vision.com.zbb.presenter.RanksPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.RanksView;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MembersRanklAct extends MvpActivity<RanksView, RanksPresenter> implements RanksView {

    // bound by MembersRanklAct$$ViewBinder
    ImageView iv_back;
    SmartRefreshLayout homeSrl;
    TextView tv_upgrade;
    ViewPager vp_rank;

    /**
     * Inflated level pages handed to the pager adapter; replaced wholesale on every successful
     * response.
     */
    private List<View> views;
    private GuideViewPagerAdapter adapter;
    /**
     * The eight indicator ImageViews taken from the ll container's children; the enabled one marks
     * the selected page.
     */
    private ImageView[] dots;
    /**
     * Index of the currently enabled dot; setCurDot disables the dot at this index and compares
     * against it to skip repeat selections.
     */
    private int currentIndex;
    /**
     * Level list from the server, reversed in place; initViewPager reads indexes 0 to 7, so it
     * must hold at least eight entries.
     */
    private List<MembersInfoBean.LevelList> resultBean;
    private Context mContext;

    @Override
    public RanksPresenter createPresenter() {
        return new RanksPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_rank_members;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initData() {
        // Only requests data; the pager is built when getMembersCerterInfoSuccuss receives the
        // response.
        presenter.getMembersCerterInfo();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onToLogin() {

    }

    /**
     * These five arrays are parallel and indexed by page position 0 to 7, so each needs eight
     * entries; entry i styles page i and its perk tiles.
     */
    private int[] iconArr = {R.drawable.icon_hz_tyhy, R.drawable.pthy, R.drawable.zjhy, R.drawable.viphy, R.drawable.bjhy, R.drawable.zshy,  R.drawable.jzhy,R.drawable.zzhy};
    private int[] rankBgArr = {R.drawable.icon_bj_tyhy, R.drawable.img_pt_back, R.drawable.img_zj_back, R.drawable.img_vip_back, R.drawable.img_bj_back, R.drawable.img_zshy_back, R.drawable.img_jzhy_back, R.drawable.img_zzhy_back};
    private int[] borderArr = {R.drawable.bk_vip_border0, R.drawable.bk_vip_border1, R.drawable.bk_vip_border2, R.drawable.bk_vip_border3, R.drawable.bk_vip_border4, R.drawable.bk_vip_border5, R.drawable.bk_vip_border6, R.drawable.bk_vip_border7};
    private int[] bgArr = {R.drawable.bk_vip_premission0, R.drawable.bk_vip_premission1, R.drawable.bk_vip_premission2, R.drawable.bk_vip_premission3, R.drawable.bk_vip_premission4, R.drawable.bk_vip_premission5, R.drawable.bk_vip_premission6, R.drawable.bk_vip_premission7};
    private int[] bgTitleArr = {R.drawable.bk_vip_shape0, R.drawable.bk_vip_shape1, R.drawable.bk_vip_shape2, R.drawable.bk_vip_shape3, R.drawable.bk_vip_shape4, R.drawable.bk_vip_shape5, R.drawable.bk_vip_shape6, R.drawable.bk_vip_shape7};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before initRefresh, which dereferences homeSrl.
        ButterKnife.bind(this);
        mContext = MembersRanklAct.this;
        initRefresh();
    }

    private void refreshData() {
        initViewPager();
    }

    private void initViewPager() {
        //初始化引导页视图列表
        views = new ArrayList<>();
        // The page count is fixed at eight rather than taken from resultBean, which ties it to the
        // drawable arrays and the eight dots.
        for (int i = 0; i < 8; i++) {
            View rank = LayoutInflater.from(this).inflate(R.layout.item_ranks, null);
            ImageView iv_icon = (ImageView) rank.findViewById(R.id.iv_icon);
            TextView tv_name = (TextView) rank.findViewById(R.id.tv_name);
            TextView tv_date = (TextView) rank.findViewById(R.id.tv_date);
            iv_icon.setImageResource(iconArr[i]);
            tv_name.setText(resultBean.get(i).getLevelName());
            // The validity line is only written when a date exists; otherwise the layout's own
            // text stays.
            if (resultBean.get(i).getInvalidDate()!=null){
                tv_date.setText("有效期至："+resultBean.get(i).getInvalidDate());
            }
            ((RelativeLayout) rank.findViewById(R.id.rl_members_normal)).setBackgroundResource(borderArr[i]);
            ((ImageView) rank.findViewById(R.id.iv_rank_bg)).setImageResource(rankBgArr[i]);
            ((LinearLayout) rank.findViewById(R.id.ll_bg)).setBackgroundResource(bgTitleArr[i]);
            TextView tv_rank_cur = (TextView) rank.findViewById(R.id.tv_rank_cur);
            // The account's vipType is used directly as a page index, so with vipType 3 only page
            // 3 shows the current-level tag.
            if (Constant.accountResult.getData().getYzbVip().getVipType() == i) {
                tv_rank_cur.setVisibility(View.VISIBLE);
            } else {
                tv_rank_cur.setVisibility(View.GONE);
            }

            TextView tv_no_pre = (TextView) rank.findViewById(R.id.tv_no_pre);
            RecyclerView rv_rank_premisson = (RecyclerView) rank.findViewById(R.id.rv_rank_premisson);
            final List<HomeFragmentRecyclerBean> list = new ArrayList<>();
            // tv_no_pre ends up hidden on every page; the two branches differ only in which perk
            // tiles they add.
            if (i == 0) {
                tv_no_pre.setVisibility(View.GONE);
                list.add(new HomeFragmentRecyclerBean(R.drawable.icon_xtsy, "系统使用"));
                list.add(new HomeFragmentRecyclerBean(R.drawable.icon_zhtq, "帐号特权"));
                list.add(new HomeFragmentRecyclerBean(R.drawable.icon_djq, "优惠券"));
                list.add(new HomeFragmentRecyclerBean(R.drawable.icon_hyj, "会员价"));
                list.add(new HomeFragmentRecyclerBean(R.drawable.icon_zqqy, "专区权益"));
            } else {
                tv_no_pre.setVisibility(View.GONE);
                // Tile counts per page: page 0 gets five from the branch above, page 1 three, page
                // 2 five, pages 3 and 4 nine, and pages 5 to 7 twelve.
                switch (i) {
                    case 1:
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_djq, "代金券"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_vrtq, "VR特权"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_cyhd, "参与活动"));
                        break;
                    case 2:
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_djq, "代金券"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_vrtq, "VR特权"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_cyhd, "参与活动"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_bfpb, "颁发牌匾"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_bmhy, "闭门会议"));
                        break;
                     case 3:
                     case 4:
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_djq, "代金券"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_vrtq, "VR特权"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_cyhd, "参与活动"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_gwxc, "官网宣传"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_bfpb, "颁发牌匾"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_bmhy, "闭门会议"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_gjhy, "国际会议"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_gzhy, "工作会议"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_xmtj, "项目推荐"));
                        break;
                    case 5:
                    case 6:
                    case 7:
                     list.add(new HomeFragmentRecyclerBean(R.drawable.icon_djq, "代金券"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_vrtq, "VR特权"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_cyhd, "参与活动"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_gwxc, "官网宣传"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_mttg, "媒体推广"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_bfpb, "颁发牌匾"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_tm, "年费特免"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_bmhy, "闭门会议"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_gjhy, "国际会议"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_gzhy, "工作会议"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_rmzy, "人脉资源圈"));
                        list.add(new HomeFragmentRecyclerBean(R.drawable.icon_xmtj, "项目推荐"));
                        break;

                }
            }

            // Four columns, so twelve tiles lay out as three rows and five as a row of four plus
            // one.
            rv_rank_premisson.setLayoutManager(new GridLayoutManager(mContext,4));
            // Captures the page index for the anonymous adapter and listener, because the loop
            // variable itself changes on each pass.
            final int finalI = i;
            final SingleReAdpt<HomeFragmentRecyclerBean> SingleReAdpt = new SingleReAdpt<HomeFragmentRecyclerBean>(mContext, list, R.layout.item_rank_tools) {
                @Override
                public void BindAdapterData(BaseReHolder viewHold, int prosition, HomeFragmentRecyclerBean ListBean) {
                    RelativeLayout rl_img_bg = (RelativeLayout) viewHold.getView(R.id.rl_img_bg);
                    // Every tile on a page shares that page's bgArr background, so tile colour
                    // follows the level.
                    rl_img_bg.setBackgroundResource(bgArr[finalI]);
                    TextView tv_name =((TextView) viewHold.getView(R.id.tvName));
                    ImageView iv_icon = (ImageView) viewHold.getView(R.id.imgHead);
                    ImageView item_point_icon = (ImageView) viewHold.getView(R.id.item_point_icon);
                    tv_name.setText(ListBean.getTitle());
                    iv_icon.setImageResource(ListBean.getIcon());

                }
            };
            rv_rank_premisson.setAdapter(SingleReAdpt);
                // Each page gets its own adapter and listener, so the position seen here is local
                // to that page's grid.
                SingleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        // The coupon tile sits at slot 2 on the first page and slot 0 on the
                        // others. Other dispatch uses the tapped position alone, and a page with
                        // 3 items never reaches these cases.
                        if (position == (finalI == 0 ? 2 : 0)) {
                            BaseUtils.with(getActivity()).into(DiscountCouponsAct.class);
                            return;
                        }
                        // After the coupon check, positions 3 and 6 show a "coming soon" toast on
                        // any page long enough to have them; all other positions do nothing.
                        switch (position) {
                            case 3:
                                Toast.makeText(getActivity(), "开发中，敬请期待~", Toast.LENGTH_SHORT).show();
                                break;
                            case 6:
                                Toast.makeText(getActivity(), "开发中，敬请期待~", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
            // Pages are appended in loop order, so the pager position equals i and lines up with
            // the array indexes and the dots.
            views.add(rank);

        }

        // A fresh adapter on each response discards the previous set of pages.
        adapter = new GuideViewPagerAdapter(views);
        vp_rank.setAdapter(adapter);
        // Clearing first keeps repeated refreshes from stacking listeners that would each call
        // setCurDot on one swipe.
        vp_rank.clearOnPageChangeListeners();
        vp_rank.addOnPageChangeListener(new PageChangeListener());

        //初始化小点
        initDots();
        // With vipType 4 the pager opens on page 4; values outside 0 to 7 are ignored by
        // setCurView.
        setCurView(Constant.accountResult.getData().getYzbVip().getVipType());
        // initDots has just reset currentIndex to 0, so a vipType of 0 returns early here and
        // tv_upgrade is hidden directly for the user's own first page.
        if (Constant.accountResult.getData().getYzbVip().getVipType() == 0) {
            tv_upgrade.setVisibility(View.INVISIBLE);
        }
        // Called directly so that the dots and upgrade text follow vipType; if a page-selected
        // callback has already moved currentIndex there, it returns at once.
        setCurDot(Constant.accountResult.getData().getYzbVip().getVipType());
    }

    private void initRefresh() {
        // Only pull-to-refresh is used; each pull re-requests the level data, and the response
        // rebuilds the pager.
        homeSrl.setEnableLoadmore(false);
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getMembersCerterInfo();
            }
        });

    }

    private void initDots() {
        // The layout must supply at least eight ImageView children in ll; they are reused as dots,
        // not created here.
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

        dots = new ImageView[8];

        //循环取得小点图片
        for (int i = 0; i < 8; i++) {
            dots[i] = (ImageView) ll.getChildAt(i);
            dots[i].setEnabled(false);//都设为未选中
            dots[i].setTag(i);//设置位置tag，方便取出与当前位置对应
        }
        // Resetting to 0 and enabling dot 0 gives setCurDot a known previous dot to disable on the
        // next selection.
        currentIndex = 0;
        dots[currentIndex].setEnabled(true);//设置为选中状态
    }

    private void setCurView(int position) {
        // Guards setCurrentItem against indexes beyond the eight pages, leaving the pager where it
        // is.
        if (position < 0 || position > 7) {
            return;
        }

        vp_rank.setCurrentItem(position);
    }

    /**
     * 设置当前引导小点的选中
     */
    private void setCurDot(int positon) {
        // Returns for out-of-range or unchanged positions. Right after initDots, selecting page 0
        // therefore changes neither the dots nor the upgrade text.
        if (positon < 0 || positon > 7 || currentIndex == positon) {
            return;
        }
        // The new dot is enabled before the old one is disabled, using currentIndex as the old
        // position before it is overwritten.
        dots[positon].setEnabled(true);
        dots[currentIndex].setEnabled(false);

        currentIndex = positon;
        // The upgrade text shows only when the viewed page index exceeds vipType. For example,
        // with vipType 2, page 3 shows it, while pages 0 to 2 hide it.
        if (Constant.accountResult.getData().getYzbVip().getVipType()>=currentIndex) {
            tv_upgrade.setVisibility(View.INVISIBLE);
        } else {
            tv_upgrade.setVisibility(View.VISIBLE);
        }
        // Exception to the rule above: an account with vipType 1 still sees the upgrade text on
        // page 0.
        if (currentIndex==0&&Constant.accountResult.getData().getYzbVip().getVipType()==1){
            tv_upgrade.setVisibility(View.VISIBLE);
        }
    }


    private class PageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            //设置底部小点选中状态
            setCurDot(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }




    /**
     * Called by the view binder for the back icon and the upgrade text. Upgrade passes an empty
     * string to the presenter, and its answer arrives in getMembersInfoSuccuss.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_upgrade:
                presenter.getMembersInfo("");
                break;
        }
    }

    @Override
    public void getMembersCerterInfoSuccuss(MembersInfoBean membersInfoBean) {
        // Handles both the initial load and pull-to-refresh responses.
        dissLoading();
        // An errorCode of "0" means success. The refresh indicator is finished on every path.
        if (homeSrl.isRefreshing()) {
            homeSrl.finishRefresh();
        } else if (homeSrl.isLoading()) {
            homeSrl.finishLoadmore();
        }
        if (membersInfoBean.getErrorCode().equals("0")) {
            if (membersInfoBean.getErrorCode().equals("0")) {
                resultBean = membersInfoBean.getData().getMemberLevelList();
                // Reversal happens before refreshData so that page i, and its index-aligned
                // drawables, take the reversed order. For example, a server list A to H puts H on
                // page 0.
                Collections.reverse( resultBean);
                refreshData();
            } else {
                resultBean = null;
                ToastUtil.showToast(membersInfoBean.getMsg());
            }
        } else {
            ToastUtils.show(membersInfoBean.getMsg());
        }
    }
    @Override
    public void getMembersInfoSuccuss(MembersInfoBean membersInfoBean) {
        // On success the member data is forwarded under "membersBean" with quickType 2 and
        // isUpgrade true; otherwise the server message is shown.
        if (membersInfoBean.getErrorCode().equals("0")) {
            BaseUtils.with(mContext).put("membersBean",membersInfoBean.getData()).put("quickType",2).put("isUpgrade", true).into(MembersPaySelectAct.class);
        } else {
            ToastUtils.show(membersInfoBean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the fields set by the view binder once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
