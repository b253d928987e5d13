/*
 * Shows brands grouped by category as two linked lists: category names on the left, and on the
 * right a three-column grid where each category's title entry is followed by its brand tiles.
 * initData asks the presenter for the data. When the result has error code "0", both lists are
 * built from the same mSortBean, so positions in both depend on that one ordering. Tapping a
 * category scrolls the grid to its title, while scrolling the grid lets ItemHeaderDecoration
 * report the current category through check, which highlights and centres the matching left item.
 * The apply button opens ZxrzActivity unless the stored auth types block it.
 */
package app.vision.com.zbb.activity.zxsh;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.zxsh.bean.AuthTypeBean;
import app.vision.com.zbb.activity.zxsh.bean.BrandCertifiedBean;
import app.vision.com.zbb.activity.zxsh.bean.BrandMechartAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.CitySubsListBean;
import app.vision.com.zbb.activity.zxsh.bean.ConsumerAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawingListBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawrBean;
import app.vision.com.zbb.activity.zxsh.bean.MerchantPageBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderDetailBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderListBean;
import app.vision.com.zbb.activity.zxsh.presenter.CertifiedPresenter;
import app.vision.com.zbb.activity.zxsh.view.CertifiedlView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.StoreBrandBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.MyCusLinkList.adapter.LeftAdapter;
import app.vision.com.zbb.widget.MyCusLinkList.adapter.RightAdapter;
import app.vision.com.zbb.widget.MyCusLinkList.listener.RightItemCheckListener;
import app.vision.com.zbb.widget.MyCusLinkList.listener.RvItemClickListener;
import app.vision.com.zbb.widget.MyCusLinkList.model.RightBean;
import app.vision.com.zbb.widget.MyCusLinkList.view.ItemHeaderDecoration;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;

import java.util.ArrayList;
import java.util.List;

public class CertifiedBrandActivity extends MvpActivity<CertifiedlView, CertifiedPresenter> implements CertifiedlView, RightItemCheckListener {

    /**
     * Assigned by the view binder from the layout; these fields stay null until ButterKnife.bind
     * runs in onCreate.
     */
    RelativeLayout rl_title;
    TextView tv_padding;
    RecyclerView mRvLeft;
    RecyclerView mRvRight;


    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private List<BrandCertifiedBean.DataBean> mSortBean = new ArrayList<>();
    private List<RightBean> rightBeanList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mManager;

    /**
     * Set by a left click so that the next header change reported by the decoration does not
     * overwrite the highlight the click set.
     */
    private boolean isMoved;
    private int targetPosition;
    private ItemHeaderDecoration mDecoration;
    /**
     * True while a jump to an off-screen position still needs its final alignment by
     * RecyclerViewListener.
     */
    private boolean move = false;
    /**
     * The adapter position, in the right list, of the title entry of the category clicked last.
     */
    private int mIndex = 0;
    private Context mContext;
    private int pageNo = 1;
    private int requestType = 1;

    /**
     * The auth types passed in the starting intent; this is null when the extra is absent, and a
     * null value lets the apply button proceed.
     */
    private AuthTypeBean.DataBean ceritifirdTYpes;

    @Override
    public CertifiedPresenter createPresenter() {
        return new CertifiedPresenter(getActivity());
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The loading shown here is dismissed in getBrandMerchantListDataSuccuss.
        showLoading(getActivity());
        presenter.getBrandMerchantListData();

    }

    @Override
    public void getBrandMerchantListDataSuccuss(BrandCertifiedBean result) {
        dissLoading();
        // Error code "008" returns early, and any code other than "0" falls through, so in both
        // cases the lists stay empty and unbuilt.
        if (result.getErrorCode().equals("008")) {
            return;
        }
        if (result.getErrorCode().equals("0")) {
            mSortBean = result.getData();
            initLeftView();
            initRightView();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is cleared before finishing, so a completed application closes this
        // screen only once.
        if (ZxshActivity.isApplyed) {
            ZxshActivity.isApplyed = false;
            finish();

        }
    }

    @Override
    public void initListener() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the two visibility calls, because the view fields are null
        // until then.
        ButterKnife.bind(this);
        tv_padding.setVisibility(View.GONE);
        rl_title.setVisibility(View.VISIBLE);
        mContext = this;
        ceritifirdTYpes = (AuthTypeBean.DataBean) getIntent().getSerializableExtra("ceritifirdTYpes");

    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_certified_brand;

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_apply:
                // The auth type string is matched by substring. If it contains "22" or "6", the
                // matching message is shown and the screen stays here; a null bean or type goes on
                // to ZxrzActivity.
                if (ceritifirdTYpes != null && ceritifirdTYpes.getAuthType() != null && (ceritifirdTYpes.getAuthType().contains("22") || ceritifirdTYpes.getAuthType().contains("6"))) {
                    if (ceritifirdTYpes.getAuthType().contains("22")) {
                        ToastUtils.show("已认证成为消费者，不可再申请成为材料商！");
                    } else if (ceritifirdTYpes.getAuthType().contains("6")) {
                        ToastUtils.show("您已认证成为服务商，不可再申请成为材料商！");
                    }

                } else {
                    BaseUtils.with(this).into(ZxrzActivity.class);
                }

                break;
        }
    }

    @Override
    protected void onToLogin() {

    }

    private void initLeftView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRvLeft.setLayoutManager(mLinearLayoutManager);
        // Left items are the category names in mSortBean order, so a left position equals the
        // category index.
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < mSortBean.size(); i++) {
            list.add(mSortBean.get(i).getName());
        }
        leftAdapter = new LeftAdapter(this, list, new RvItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position) {
                isMoved = true;
                targetPosition = position;
                // The clicked index is also kept in targetPosition, which setChecked turns into
                // the decoration's current tag.
                setChecked(position, true);
            }
        });
        mRvLeft.setAdapter(leftAdapter);
    }


    private void initRightView() {
        // The scroll listener must be in place before any jump, because it finishes the alignments
        // that smoothMoveToPosition defers.
        mRvRight.addOnScrollListener(new RecyclerViewListener());
        mManager = new GridLayoutManager(this, 3);
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title entries span all three columns, so each category starts on its own line
                // and its brands fill the lines below.
                return rightBeanList.get(position).isTitle() ? mManager.getSpanCount() : 1;
            }
        });
        mRvRight.setLayoutManager(mManager);
        rightAdapter = new RightAdapter(this, rightBeanList, new RvItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position) {
            }
        });
        mRvRight.setAdapter(rightAdapter);
        mDecoration = new ItemHeaderDecoration(this, rightBeanList);
        mRvRight.addItemDecoration(mDecoration);
        mDecoration.setCheckListener(this);

        // Each category adds one title entry and then one entry per brand, all tagged with the
        // category index as a string, so the decoration can map any entry back to its category.
        for (int i = 0; i < mSortBean.size(); i++) {
            RightBean rightBean = new RightBean(mSortBean.get(i).getName());
            rightBean.setTitle(true);
            rightBean.setTitleName(mSortBean.get(i).getName());
            rightBean.setTag(String.valueOf(i));
            rightBeanList.add(rightBean);
            List<StoreBrandBean> datas = mSortBean.get(i).getBrandList();
            for (int j = 0; j < datas.size(); j++) {
                RightBean groupBean = new RightBean(datas.get(j).getBrandName());
                groupBean.setImgUrl(datas.get(j).getBrandImg());
                groupBean.setTag(String.valueOf(i));
                groupBean.setTitleName(mSortBean.get(i).getName());
                rightBeanList.add(groupBean);
            }
        }
        // Entries are appended to the list the adapter and decoration already hold, which is why
        // both are refreshed after the loop.
        rightAdapter.notifyDataSetChanged();
        mDecoration.setData(rightBeanList);
    }

    /**
     * 右侧列表的顶部悬浮的Item灰色条发生变化时要移动左侧ITEM，保证高亮
     * click：是否是主动去点击的左侧ITEM，如果是，则此时背景高亮
     */
    private void setChecked(int pos, boolean isClick) {
        if (isClick) {
            // 左侧单击的时候高亮
            leftAdapter.setCheckedPosition(pos);
            // The title of category pos comes after pos earlier titles plus all their brands; with
            // brand counts 3 and 2 before it, pos 2 gives 2 + 3 + 2 = 7.
            int mCurrentPosition = 0;
            for (int i = 0; i < pos; i++) {
                mCurrentPosition = mCurrentPosition + mSortBean.get(i).getBrandList().size();
            }

            mIndex = pos + mCurrentPosition;
            // Any running fling is stopped first so that it cannot carry the grid past the target.
            mRvRight.stopScroll();
            smoothMoveToPosition(mIndex);
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));

        } else {

            // After a click, the first decoration report only clears isMoved and keeps the clicked
            // highlight; later reports move the highlight to the visible category.
            if (isMoved) {
                isMoved = false;
            } else {
                leftAdapter.setCheckedPosition(pos);
            }
            ItemHeaderDecoration.setCurrentTag(String.valueOf(pos));
        }
        // This runs for clicks and scroll reports alike, so the highlighted left item is kept near
        // the middle.
        moveToCenter(pos);
    }

    /**
     * RecyclerView移动到当前位置，将position位置的Item置顶
     *
     * @param position 将要置顶的项的下标
     */
    private void smoothMoveToPosition(int position) {
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        // For a target at or above the first visible entry, scrollToPosition already puts it at
        // the top.
        if (position <= firstItem) {
            mRvRight.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = mRvRight.getChildAt(position - firstItem).getTop();
            mRvRight.scrollBy(0, top);
        } else {
            // A target below the screen only becomes visible at the bottom, so move is set and the
            // scroll listener scrolls it to the top afterwards.
            mRvRight.scrollToPosition(position);
            move = true;
        }
    }

    /**
     * 滚动左侧列表，将position显示在大约是中间的地方
     */
    private void moveToCenter(int n) {
        /**将选中项放置在可视区域的中间*/
        View childAt = mRvLeft.getChildAt(n - mLinearLayoutManager.findFirstVisibleItemPosition());
        // getChildAt returns null when the index falls outside the laid-out children, and in that
        // case the left list is not scrolled.
        if (childAt != null) {
            // Scrolling by the child's top minus half the list height brings that top to the
            // vertical centre; a child at 500 in a list 800 high scrolls by 100.
            int y = (childAt.getTop() - mRvLeft.getHeight() / 2);
            mRvLeft.smoothScrollBy(0, y);
        }
    }

    private class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Handles the deferred jump once scrolling comes to rest, smoothly pulling the target
            // entry to the top if it is now laid out.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                if (0 <= n && n < mRvRight.getChildCount()) {
                    int top = mRvRight.getChildAt(n).getTop();
                    mRvRight.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Does the same alignment on the first scroll callback after scrollToPosition, with an
            // instant scroll; whichever callback runs first clears move, so the alignment happens
            // only once.
            if (move) {
                move = false;
                /**获取跳转后的title在屏幕中的位置，并移动到置顶*/
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                if ( 0 <= n && n < mRvRight.getChildCount()) {
                    int top = mRvRight.getChildAt(n).getTop();
                    mRvRight.scrollBy(0, top);
                }
            }
        }
    }

    @Override
    public void check(int position, boolean isCheck) {
        // Called by ItemHeaderDecoration, which is registered as the listener in initRightView.
        setChecked(position, isCheck);

    }

    /**
     * The remaining view callbacks are not used by this screen and do nothing.
     */
    @Override
    public void getDesignDrawListDataSuccuss(DesignDrawingListBean result) {

    }

    @Override
    public void submitDesignDrawAuthSuccuss(Active result) {

    }

    @Override
    public void getRecognizeBusinessLicenseSuccuss(BrandMechartAuthBean result) {

    }

    @Override
    public void getBrandMerchantAuthDataByIdSuccuss(BrandMechartAuthBean result) {

    }

    @Override
    public void getConsumerAuthDataByIdSuccuss(ConsumerAuthBean result) {

    }

    @Override
    public void getDesignDrawDataByIdSuccuss(DesignDrawrBean result) {

    }

    @Override
    public void getServiceMerchantListDataSuccuss(ServiceProviderListBean result) {

    }

    @Override
    public void getServiceProviderDataByIdSuccuss(ServiceProviderDetailBean result) {

    }

    @Override
    public void submitBrandMerchartAuthSuccuss(Active result) {

    }
    @Override
    public void submitServiceProviderAuthSuccuss(Active result) {

    }
    @Override
    public void submitConsumerAuthSuccuss(Active result) {

    }

    @Override
    public void getMerchantPage(MerchantPageBean result) {

    }
    @Override
    public void getCitySubsList(CitySubsListBean result) {

    }
}
