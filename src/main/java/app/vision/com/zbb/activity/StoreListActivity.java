/*
 * Paged, searchable list of one merchant's stores, used to pick a store and hand it back to the
 * caller. onCreate reads merchantId and the preselected store from the intent, asks the presenter
 * for page 1, and sets up the list and search box. The presenter answers through cusomerResuslt,
 * which replaces mList when refreshCode is 1 and appends to it otherwise. Tapping a row returns
 * that store with result code 0. The back key and the finish icon return code 100, with the
 * preselected store (if it is still among the loaded rows) and a hasSelect flag. Pull-to-refresh,
 * load-more and search all share pageNo and searchContent.
 */
package app.vision.com.zbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.StoreBeanResult;
import app.vision.com.zbb.presenter.StoreListPresenter;
import app.vision.com.zbb.utils.SoftKeyboardUtils;
import app.vision.com.zbb.view.StoreListView;
import app.vision.com.zbb.widget.customerview.swipMenu.SwipeMenuLayout;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StoreListActivity extends MvpActivity<StoreListView,StoreListPresenter> implements StoreListView {
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static StoreListActivity myCustomerActivity;
    RecyclerView recycler;

    TextView imgNoRecord;
    SmartRefreshLayout refreshLayout;

    EditText etSearchCustomer;
    ImageView imgCance;
    ImageView ivFinishCustomer;
    TextView tvCustomerTitle;

    private SingleReAdpt<StoreBeanResult.DataBean> adapter;

    /**
     * The adapter keeps this same list object, so it is only ever changed in place with
     * clear/addAll, never replaced.
     */
    private List<StoreBeanResult.DataBean> mList = new ArrayList<>();
    /**
     * Page numbers start at 1; refresh and every new search reset to 1, and load-more adds one.
     */
    private int pageNo = 1;
    private String merchantId;
    /**
     * An empty string means no search filter.
     */
    private String searchContent = "";
    /**
     * The store already chosen before this screen opened; it may be null, and rows are matched to
     * it by id.
     */
    private StoreBeanResult.DataBean mDataStore;

    @Override
    public StoreListPresenter createPresenter() {
        return new StoreListPresenter(getActivity());
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.store_list_act;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        merchantId = getIntent().getStringExtra("merchantId");
        mDataStore = (StoreBeanResult.DataBean) getIntent().getSerializableExtra("mDataStore");
        // Refresh code 1 makes the reply replace the list rather than append to it.
        presenter.getCustomerResult(pageNo,1, merchantId,searchContent);
        tvCustomerTitle.setText("门店列表");
        etSearchCustomer.setHint("搜索门店名称、负责人");
        initRecycler();
        initSearchView();
        myCustomerActivity = this;
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only while it still points at this instance, so an older instance
        // being destroyed does not wipe out a newer one.
        if (myCustomerActivity == this) {
            myCustomerActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);

        adapter = new SingleReAdpt<StoreBeanResult.DataBean>(this, mList, R.layout.item_store_layout) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, StoreBeanResult.DataBean bean) {
                TextView tvName = holder.getView(R.id.tvName);
                TextView tvPhone = holder.getView(R.id.tvPhone);
                TextView tvSel = holder.getView(R.id.tvSel);
                tvName.setText(bean.getName());
                tvPhone.setText("负责人："+bean.getContacts());
                // Only the row whose id equals the preselected store's id shows "已选" at half
                // opacity; every other row shows "选择" at full opacity. Both branches set alpha, so
                // a recycled row never keeps the wrong look.
                if(mDataStore!=null&&mDataStore.getId().equals(bean.getId())){
                    tvSel.setAlpha(0.5f);
                    tvSel.setText("已选");
                }else{
                    tvSel.setAlpha(1f);
                    tvSel.setText("选择");
                }
                RelativeLayout layoutView = holder.getView(R.id.layoutView);
                layoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The launching intent is reused as the result; the tapped store goes
                        // under "data" inside a bundle stored as "bundle", and result code 0 marks
                        // a row tap, unlike the 100 of the back paths.
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mList.get(position));
                        intent.putExtra("bundle", bundle);
                        setResult(0, intent);
                        finish();
                    }
                });
            }
        };
        recycler.setAdapter(adapter);


        // When the finger lifts, any swipe menu that SwipeMenuLayout has cached as open is closed;
        // returning false lets the list still handle the touch normally.
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();

                        if (null != viewCache) {
                            viewCache.smoothClose();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });


        // With auto load-more off, the next page is requested only when the user pulls up.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is increased before the request; e.g. with page 1 shown, a pull-up asks
                // for page 2 with code 0, and the reply is appended.
                pageNo++;
                presenter.getCustomerResult(pageNo,0, merchantId,searchContent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down starts over at page 1 with code 1, so the reply replaces everything
                // already loaded.
                pageNo = 1;
                presenter.getCustomerResult(pageNo,1,merchantId,searchContent);
            }
        });


    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void cusomerResuslt(StoreBeanResult bean, int refreshCode) {
        // The size before appending marks where new rows start; e.g. 20 rows loaded and 10
        // arriving gives notifyItemRangeInserted(20, 10).
        int index = mList.size();
        // Codes "008" and "015" only stop whichever indicator is running and leave the list as it
        // is; a code other than these and "0" changes nothing except the empty-state check below.
        if (bean.getErrorCode().equals("008") || bean.getErrorCode().equals("015")) {
            if (refreshLayout.isRefreshing())
                refreshLayout.finishRefresh();
            if (refreshLayout.isLoading())
                refreshLayout.finishLoadmore();
        } else if (bean.getErrorCode().equals("0")) {
            // Code 1 means refresh (replace the list); any other code is treated as load-more
            // (append).
            if (refreshCode == 1) {
                if (refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();
                mList.clear();
                mList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            } else {

                if (refreshLayout.isLoading())
                    refreshLayout.finishLoadmore();
                mList.addAll(bean.getData());
                adapter.notifyItemRangeInserted(index,mList.size() - index);
            }
        }

        // The empty-state text is updated after every reply, including error replies, based on the
        // list as it now stands.
        if (mList.size() < 1) {
            imgNoRecord.setVisibility(View.VISIBLE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键：带回当前已选门店
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key returns result 100: the whole loaded list is searched for the
            // preselected store, and if it is found it goes under "data" and hasSelect is true. A
            // preselected store that is not on a loaded page gives hasSelect false.
            int i;
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            boolean hasSelect = false;
            for (i = 0; i < mList.size(); i++) {
                if(mDataStore!=null&&mDataStore.getId().equals(mList.get(i).getId())) {
                    bundle.putSerializable("data", mList.get(i));
                    hasSelect = true;
                }
            }
            bundle.putBoolean("hasSelect", hasSelect);
            intent.putExtra("bundle", bundle);
            setResult(100, intent);
            finish();
        }
        // The key event is still passed on to the superclass after finish() has been called.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clearing the search text fires afterTextChanged, which in turn reloads page 1 with no
     * filter.
     */
    public void onViewClicked(View view) {
        int i;
        switch (view.getId()) {
            case R.id.imgCance:
                etSearchCustomer.setText("");
                break;
            // Same result as the back key: code 100, with the preselected store under "data" only
            // if it is among the loaded rows.
            case R.id.iv_finish_customer:
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                boolean hasSelect = false;
                for (i = 0; i < mList.size(); i++) {
                    if(mDataStore!=null&&mDataStore.getId().equals(mList.get(i).getId())) {
                        bundle.putSerializable("data", mList.get(i));
                        hasSelect = true;
                    }
                }
                bundle.putBoolean("hasSelect", hasSelect);
                intent.putExtra("bundle", bundle);
                setResult(100, intent);
                finish();
                break;
        }
    }

    private void initSearchView() {
        // The cursor stays hidden until the field is tapped or gains focus.
        etSearchCustomer.setCursorVisible(false);
        etSearchCustomer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                etSearchCustomer.setCursorVisible(true);

            }
        });
        etSearchCustomer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    etSearchCustomer.setCursorVisible(true);
                }
            }
        });
        etSearchCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the filter, hides the clear icon and, if the soft keyboard is
                // showing, hides both the cursor and the keyboard.
                if (s.toString().length() <= 0) {
                    searchContent = "";
                    imgCance.setVisibility(View.GONE);
                    if (SoftKeyboardUtils.softKeyboardStatus(getActivity())) {
                        if (etSearchCustomer.isCursorVisible()) {
                            etSearchCustomer.setCursorVisible(false);
                        }
                        SoftKeyboardUtils.hideSoltKeyBord(getActivity(), etSearchCustomer);
                    }
                } else {
                    imgCance.setVisibility(View.VISIBLE);
                    // The text is trimmed, so "  a " searches for "a"; text that is only spaces
                    // gives an empty filter, but the clear icon stays visible.
                    searchContent = etSearchCustomer.getText().toString().trim();
                }


                // Every text change sends a fresh page-1 request, so each keystroke reloads the
                // list with the current filter.
                pageNo = 1;
                presenter.getCustomerResult(pageNo,1,merchantId,searchContent);
            }
        });
        etSearchCustomer.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Because && binds tighter than ||, the ACTION_DOWN check belongs only to the
                // Enter-key case; the send, search and done actions match whatever the event is.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())
                        && KeyEvent.ACTION_DOWN == event.getAction()) {
                    searchContent = etSearchCustomer.getText().toString().trim();
                    pageNo = 1;
                    presenter.getCustomerResult(pageNo,1,merchantId,searchContent);
                    if (SoftKeyboardUtils.softKeyboardStatus(getActivity())) {
                        SoftKeyboardUtils.hideSoltKeyBord(getActivity(), etSearchCustomer);

                    }
                }
                // Returning true consumes every editor action, including the ones that did not
                // start a search.
                return true;
            }
        });
    }

}
