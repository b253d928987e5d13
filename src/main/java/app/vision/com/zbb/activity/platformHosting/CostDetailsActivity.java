/*
 * Shows a cost breakdown for one hosting order passed in through the intent, filling two lists:
 * every order node with its ratio and amount, and only those nodes that carry an additional
 * charge. onCreate binds the views and reads the order, then initView formats the three totals and
 * fills both backing lists. After that, initRecycler hands those same lists to two adapters. The
 * presenter and the view callbacks required by the MVP base class are present, but none of them
 * change the screen.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.platformHosting.bean.CountPlatformHostingBean;
import app.vision.com.zbb.activity.platformHosting.bean.DynamicsBean;
import app.vision.com.zbb.activity.platformHosting.bean.HostingDetailBean;
import app.vision.com.zbb.activity.platformHosting.bean.PayChangeRecordBean;
import app.vision.com.zbb.activity.platformHosting.bean.PayRecordBean;
import app.vision.com.zbb.activity.platformHosting.bean.PlatformHostingBean;
import app.vision.com.zbb.activity.platformHosting.presenter.PlatformHostingPresenter;
import app.vision.com.zbb.activity.platformHosting.view.PlatformHostingView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;

import java.util.ArrayList;
import java.util.List;

public class CostDetailsActivity extends MvpActivity<PlatformHostingView, PlatformHostingPresenter>
		implements PlatformHostingView{
	private Context mContext;

	@Bind(R.id.tv1)
	TextView tv1;
	@Bind(R.id.tv2)
	TextView tv2;
	@Bind(R.id.tv_total)
	TextView tv_total;

	@Bind(R.id.rv_list)	RecyclerView recyclerView;
	@Bind(R.id.rv_list2)	RecyclerView recyclerView2;

	private SingleReAdpt purchaseAdapter,purchaseAdapter2;
	/**
	 * These backing lists are passed by reference to the adapters, so they are refilled in place
	 * rather than replaced.
	 */
	private List<HostingDetailBean.OrderNodes> purchaseList = new ArrayList<>();
	private List<HostingDetailBean.OrderNodes> purchaseList2 = new ArrayList<>();

	private HostingDetailBean.DataBean detailInfo;

	@Override
	public View getLoadingTargeView() {
		return null;
	}

	@Override
	public boolean isRegisterEventBus() {
		// Registers for the event bus, though onReceiverEvent ignores every event.
		return true;
	}

	@Override
	protected void onReceiverEvent(EventCenter eventCenter) {
	}

	@Override
	public int getContentViewLayoutId() {
		return R.layout.activity_cost_details;
	}

	@Override
	protected void onToLogin() {

	}

	@Override
	public void initBefore(Bundle savedInstanceState) {
	}

	@Override
	public void initData() {

	}

	boolean isRegister=false;
	@Override
	public void initListener() {
	}


	@Override
	public PlatformHostingPresenter createPresenter() {
		return new PlatformHostingPresenter(getActivity());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		ButterKnife.bind(this);

		// This extra must be present: initView reads it without a null check, so starting this
		// activity without the detailInfo extra fails at the first getter.
		detailInfo = (HostingDetailBean.DataBean) getIntent().getSerializableExtra("detailInfo");

		// initView must run before initRecycler so that both lists already hold their rows when
		// the adapters are created.
		initView();
		initRecycler();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the view fields bound in onCreate.
		ButterKnife.unbind(this);
	}

	@OnClick({		R.id.iv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}
	}

	private void initView() {
		tv1.setText("¥"+ PriceNumberFormatUtils.getPrice2(detailInfo.getContractAmount(), true));
		tv2.setText("¥"+ PriceNumberFormatUtils.getPrice2(detailInfo.getTotalAdditionalAmount(), true));
		tv_total.setText("合计：¥"+ PriceNumberFormatUtils.getPrice2(detailInfo.getTotalAmount(), true));

		// Clearing first leaves the list holding exactly the order's nodes; a null getOrderNodes
		// result would make addAll throw.
		purchaseList.clear();
		purchaseList.addAll(detailInfo.getOrderNodes());
		// second list only holds nodes that carry an additional charge
		purchaseList2.clear();
		// Only strictly positive additional amounts qualify: nodes with 0, 12.5 and -3 yield a
		// second list holding just the 12.5 node, in the original order.
		for(int i=0;i<purchaseList.size();i++){
			if(purchaseList.get(i).getAdditionalAmount()>0){
				purchaseList2.add(purchaseList.get(i));
			}
		}
	}

	private void initRecycler() {
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		purchaseAdapter = new SingleReAdpt<HostingDetailBean.OrderNodes>(getActivity(), purchaseList, R.layout.cost_detail_item) {
			@Override
			public void BindAdapterData(BaseReHolder holder, int Position, HostingDetailBean.OrderNodes bean) {
				TextView tv_cost_name=holder.getView(R.id.tv_cost_name);
				TextView tv_cost_money=holder.getView(R.id.tv_cost_money);

				// The label is the node name followed by its ratio in full-width parentheses, e.g.
				// name Deposit and ratio 30 give Deposit（30%）.
				tv_cost_name.setText(bean.getNodeName()+"（"+bean.getNodeRatio()+"%）");
				tv_cost_money.setText(""+PriceNumberFormatUtils.getPrice2(bean.getNodeAmount(), true));
			}
		};
		recyclerView.setAdapter(purchaseAdapter);
		// Taps on rows are accepted but do nothing.
		purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener<HostingDetailBean.OrderNodes>() {
			@Override
			public void onItemClick(RecyclerView parent, View view, int position) {

			}
		});

		recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
		purchaseAdapter2 = new SingleReAdpt<HostingDetailBean.OrderNodes>(getActivity(), purchaseList2, R.layout.cost_detail_item) {
			@Override
			public void BindAdapterData(BaseReHolder holder, int Position, HostingDetailBean.OrderNodes bean) {
				TextView tv_cost_name=holder.getView(R.id.tv_cost_name);
				TextView tv_cost_money=holder.getView(R.id.tv_cost_money);

				// Rows here are only nodes with an additional charge, labelled by their remarks
				// rather than by the node name.
				tv_cost_name.setText(bean.getAdditionalRemarks());
				tv_cost_money.setText(""+PriceNumberFormatUtils.getPrice2(bean.getAdditionalAmount(), true));
			}
		};
		recyclerView2.setAdapter(purchaseAdapter2);
		purchaseAdapter2.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener<HostingDetailBean.OrderNodes>() {
			@Override
			public void onItemClick(RecyclerView parent, View view, int position) {

			}
		});
	}

	/**
	 * This screen never asks the presenter for data, so the result callbacks stay empty; all
	 * content comes from the intent extra.
	 */
	@Override
	public void getPlatformHostOrderListSuccuss(PlatformHostingBean bean, int request) {

	}

	@Override
	public void getPlatformHostOrderDetailSuccuss(HostingDetailBean bean) {

	}

	@Override
	public void getPayRecordHostSuccuss(PayRecordBean bean) {

	}

	@Override
	public void getPayChangeRecordSuccuss(PayChangeRecordBean bean) {

	}

	@Override
	public void logPlatformHostOrderSuccuss(DynamicsBean bean) {

	}

	@Override
	public void confirmPlatformHostOrderSuccuss(Active bean) {

	}

	@Override
	public void terminatePlatformHostOrderSuccuss(Active bean) {

	}

	@Override
	public void acceptancePlatformHostOrderSuccuss(Active bean) {

	}

	@Override
	public void countPlatformHostOrderSuccuss(CountPlatformHostingBean bean) {

	}
}
