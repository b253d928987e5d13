/*
 * Shows the user's points-change history as a single list with no paging. onCreate binds the
 * views, sets a light status bar, and shows a loading indicator. init then builds the RecyclerView
 * with a SingleReAdpt over mList and asks IntegralDetailPresenter for the data. getDetailSuccuss
 * hides the loading indicator, appends the returned items, and shows layoutNoRecord only when the
 * list is still empty.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.InterialsDeatilsResult;
import app.vision.com.zbb.presenter.IntegralDetailPresenter;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.view.IIntegralDetailView;
import app.vision.com.zbb.widget.NoSmoothLineanLayoutManager;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.ReItemDivider;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailsAct extends MvpActivity<IIntegralDetailView, IntegralDetailPresenter>
        implements IIntegralDetailView {
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    /**
     * Set in onCreate before init, because initRecycler uses it for the layout manager, the
     * divider and the adapter.
     */
    private Context mContext;
    AutoLinearLayout lieanTitle;
    ImageView btnRight;
    RecyclerView recycler;
    AutoLinearLayout layoutNoRecord;
    /**
     * Created in initRecycler and handed to the adapter, so appending here and notifying
     * singleReAdpt updates the screen.
     */
    private List<InterialsDeatilsResult.BodyBean.DataBean> mList;
    private SingleReAdpt<InterialsDeatilsResult.BodyBean.DataBean> singleReAdpt;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_integral_details;
    }

    @Override
    public IntegralDetailPresenter createPresenter() {
        return new IntegralDetailPresenter(this);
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

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        // The indicator stays shown until getDetailSuccuss calls dissLoading.
        showLoading(this);
        init();
    }

    /**
     * The recycler is built before the request, so mList and singleReAdpt exist by the time a
     * result is delivered.
     */
    private void init() {
        tvTitle.setText("积分明细");
        initRecycler();
        getInterialsDetails();
    }

    private void initRecycler() {
        final NoSmoothLineanLayoutManager layoutManager = new NoSmoothLineanLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new ReItemDivider(mContext, getResources().getColor(R.color.textgray),
                ReItemDivider.Orientation.VERTICAL));
        mList = new ArrayList<>();
        // The cast holds because mList was just created as an ArrayList.
        singleReAdpt = new SingleReAdpt<InterialsDeatilsResult.BodyBean.DataBean>(mContext, (ArrayList<InterialsDeatilsResult.BodyBean.DataBean>) mList, R.layout.item_interial_details) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, InterialsDeatilsResult.BodyBean.DataBean info) {
                TextView tvDate = (TextView) holder.getView(R.id.tvDate);
                // Splits changeTime around index 10: the first ten characters go on line one, the
                // character at index 10 is dropped, and the rest goes on line two. Example:
                // "YYYY-MM-DD hh:mm:ss" becomes "YYYY-MM-DD" over "hh:mm:ss".
                StringBuffer stringBuffer = new StringBuffer(info.getChangeTime());
                try {
                    tvDate.setText(stringBuffer.substring(0,10) + "\n" + stringBuffer.substring(11,stringBuffer.length()));
                } catch (Exception e) {
                    tvDate.setText(info.getChangeTime());
                }
                TextView tvDetails = (TextView) holder.getView(R.id.tvDetails);
                tvDetails.setText(info.getChangeDetail());
                TextView tvRechange = (TextView) holder.getView(R.id.tvRechange);
                tvRechange.setText(info.getChangeValue());
            }

        };
        recycler.setAdapter(singleReAdpt);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Called by the back button's listener from the view binder. It closes this screen.
     */
    public void onViewClicked() {
        finish();
    }

    private void getInterialsDetails() {
        presenter.getIntegralDetal();
    }

    @Override
    public void getDetailSuccuss(InterialsDeatilsResult result) {
        dissLoading();
        // Appends without clearing. getInterialsDetails is only called from init, so the list is
        // filled once per screen.
        mList.addAll(result.getBody().getData());
        singleReAdpt.notifyDataSetChanged();
        // Checked after appending, so layoutNoRecord reflects the whole list. An empty result
        // leaves it visible.
        if (mList.size() == 0) {
            layoutNoRecord.setVisibility(View.VISIBLE);
        } else {
            layoutNoRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDetailFail(String error) {

    }
}
