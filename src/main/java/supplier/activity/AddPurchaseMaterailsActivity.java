/*
 * Lists material SKUs that can be added to a purchase order, with search, pull-to-refresh and
 * paged load-more, and adds a chosen item to the order. Every fetch path (refresh, load-more,
 * keyboard search, the reset button and the search event) sets pageNo, requestType and the static
 * REQUEST_URL, then asks the presenter for a page. The presenter answers through
 * getMaterialSuccuss, which replaces or extends materialsDatas and refreshes the adapter. Tapping
 * a row's add icon sets REQUEST_URL to 2 and calls addMaterials, and a successful result sets
 * addSuccuss. On destroy, a successful add is announced over EventBus.
 */
package supplier.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import supplier.presenter.AddPurchaseMaterailsPresenter;
import supplier.view.AddPurchaseMaterailsView;

public class AddPurchaseMaterailsActivity extends MvpActivity<AddPurchaseMaterailsView, AddPurchaseMaterailsPresenter> implements AddPurchaseMaterailsView {

    // views are bound by AddPurchaseMaterailsActivity$$ViewBinder
    ImageView ivFinishAddPurchaseMaterials;
    TextView etAddPurchaseMaterialsSearch;
    ImageView tvAddPurchaseMaterialsResetSearch;
    RecyclerView recyclerPurchaseAddMaterials;
    SmartRefreshLayout refreshPurchaseAddMaterials;
    TextView ivAddPurchaseMaterialsNoData;
    /**
     * The adapter is built once in initAdapter over materialsDatas. The screen changes by editing
     * that list in place and notifying the adapter; the adapter is never replaced.
     */
    private SingleReAdpt singleReAdpt;
    /**
     * This is the page to request. It is reset to 1 for a new search or refresh and incremented on
     * load-more.
     */
    private int pageNo = 1;
    /**
     * This is sent with each fetch: 1 for a first page that replaces the list, 0 for a following
     * page that is appended.
     */
    private int requestType = 1;
    private List<DataBean> materialsDatas = new ArrayList<>();
    /**
     * This is the current search term, and an empty string means no filter. It is passed with
     * every fetch, so load-more pages keep the same filter.
     */
    private String searchContent = "";
    /**
     * These three are read from the launching Intent in onCreate. storeId and merchantId go into
     * the SKU query, and orderId is the order that items are added to.
     */
    private String storeId = "";
    private String orderId = "";
    private String merchantId = "";
    /**
     * Set when any add succeeds. onDestroy checks it before posting the refresh event.
     */
    public boolean addSuccuss = false;

    /**
     * Static and public, so every instance shares it. It is set to 1 before each list request and
     * to 2 before an add request.
     */
    public static int REQUEST_URL = 1;


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_add_purchase_materials;
    }

    @Override
    public AddPurchaseMaterailsPresenter createPresenter() {
        return new AddPurchaseMaterailsPresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // A search term delivered by this event runs the same first-page reload as a keyboard
        // search. It also copies the term into the field and shows the reset button only when the
        // term is non-empty.
        if (eventCenter.getEventCode() == EventConstant.EVENT_ADD_SEARCH) {
            searchContent = eventCenter.getEventData().toString();
            hideKeyboard(etAddPurchaseMaterialsSearch, false);
            //获取数据列表
            // 初始化请求类型
            REQUEST_URL = 1;
            presenter.attachView(getMvpView());
            pageNo = 1;
            requestType = 1;
            presenter.getMaterialSkuInfo(pageNo, searchContent, merchantId, storeId, requestType);
            etAddPurchaseMaterialsSearch.setText(searchContent);
            if (!TextUtils.isEmpty(searchContent)) {
                tvAddPurchaseMaterialsResetSearch.setVisibility(View.VISIBLE);
            } else {
                tvAddPurchaseMaterialsResetSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {
        // The view is attached here, and each request path below attaches it again before calling
        // the presenter.
        presenter.attachView(getMvpView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initAdapter and initEditSetting touch the view fields;
        // otherwise those fields are still null.
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults.
        storeId = getIntent().getStringExtra("storeId");
        orderId = getIntent().getStringExtra("orderId");
        merchantId = getIntent().getStringExtra("merchantId");
        initAdapter();
        initEditSetting();
        // Load-more happens only on an explicit pull-up. autoRefresh shows the refresh header and
        // fires the OnRefreshListener set in initAdapter, which loads the first page.
        refreshPurchaseAddMaterials.setEnableAutoLoadmore(false);
        refreshPurchaseAddMaterials.autoRefresh();
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
    }

    private void initAdapter() {
        recyclerPurchaseAddMaterials.setLayoutManager(new LinearLayoutManager(this));
        // Rows are bound straight from materialsDatas, so clearing or appending to that list and
        // then notifying is how the visible list changes.
        singleReAdpt = new SingleReAdpt<DataBean>(this, materialsDatas, R.layout.add_purchase_materials_item) {
            @Override
            public void BindAdapterData(BaseReHolder baseReHolder, int position, DataBean item) {
                TextView tv_add_purchase_materials_name = baseReHolder.getView(R.id.tv_add_purchase_materials_name);
                TextView tv_add_purchase_materials_brand = baseReHolder.getView(R.id.tv_add_purchase_materials_brand);
                TextView tv_add_purchase_materials_type = baseReHolder.getView(R.id.tv_add_purchase_materials_type);
                TextView tv_add_purchase_materials_spce = baseReHolder.getView(R.id.tv_add_purchase_materials_spce);
                TextView tv_add_purchase_materials_price = baseReHolder.getView(R.id.tv_add_purchase_materials_price);
                ImageView iv_add_purchase_materials_logo = baseReHolder.getView(R.id.iv_add_purchase_materials_logo);
                ImageView iv_add_purchase_materials_add = baseReHolder.getView(R.id.iv_add_purchase_materials_add);
                View v_add_purchase_materials_line = baseReHolder.getView(R.id.v_add_purchase_materials_line);

                tv_add_purchase_materials_name.setText(item.getMaterials().getName());
                tv_add_purchase_materials_brand.setText(item.getBrandName());
                // A null or empty unit name shows as blank text.
                tv_add_purchase_materials_type.setText(StringUtil.isEmpty(item.getUnitTypeName()) ? "" : item.getUnitTypeName());
                tv_add_purchase_materials_spce.setText(MyUtil.getSpecStr(item.getSkuAttr()));
                // The price is turned into a string before it is formatted by
                // PriceNumberFormatUtils.getPrice2.
                tv_add_purchase_materials_price.setText(PriceNumberFormatUtils.getPrice2("" + item.getPrice(), true));

                // The image path is appended to CommonUrl.IMGOSS after a slash. A failed load
                // shows the default goods drawable.
                Glide.with(AddPurchaseMaterailsActivity.this).load(CommonUrl.IMGOSS+"/"+item.getImage()).error(R.drawable.purchase_order_details_goods_def_bg).into(iv_add_purchase_materials_logo);
                iv_add_purchase_materials_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This adds the row's item to orderId. The row stays in the list, so the
                        // same item can be tapped again.
                        REQUEST_URL = 2;
                        presenter.attachView(getMvpView());
                        presenter.addMaterials(orderId, item.getId());
                    }
                });
                // The divider is hidden on the last row. With 5 items, position 4 gives 5 >= 5, so
                // the divider is hidden.
                if (position + 1 >= materialsDatas.size()) {
                    v_add_purchase_materials_line.setVisibility(View.GONE);
                } else {
                    v_add_purchase_materials_line.setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerPurchaseAddMaterials.setAdapter(singleReAdpt);
        refreshPurchaseAddMaterials.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                //获取数据列表
                // 初始化请求类型
                REQUEST_URL = 1;
                presenter.attachView(getMvpView());
                // Pull-down restarts from page 1 with requestType 1, so the reply replaces the
                // list.
                pageNo = 1;
                requestType = 1;
                presenter.getMaterialSkuInfo(pageNo, searchContent, merchantId, storeId, requestType);
            }
        });
        refreshPurchaseAddMaterials.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                REQUEST_URL = 1;
                presenter.attachView(getMvpView());
                // Load-more requests the next page with requestType 0, so the reply is appended.
                // pageNo goes back to 1 on the next refresh or search.
                pageNo++;
                requestType = 0;
                presenter.getMaterialSkuInfo(pageNo, searchContent, merchantId, storeId, requestType);
            }
        });
    }

    private void initEditSetting() {
        etAddPurchaseMaterialsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Returning true consumes that
                // action, and other actions get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etAddPurchaseMaterialsSearch, false);
                    // The typed text is trimmed first, so surrounding spaces do not reach the
                    // query.
                    searchContent = etAddPurchaseMaterialsSearch.getText().toString().trim();


                    //获取数据列表
                    // 初始化请求类型
                    REQUEST_URL = 1;
                    presenter.attachView(getMvpView());
                    pageNo = 1;
                    requestType = 1;
                    presenter.getMaterialSkuInfo(pageNo, searchContent, merchantId, storeId, requestType);
                    return true;
                }
                return false;
            }
        });
        etAddPurchaseMaterialsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the reset button and becomes the search term without
                // fetching. Emptying the field only hides the button, and searchContent keeps its
                // last value until a reset or a new search.
                if (s.toString().length() > 0) {
                    tvAddPurchaseMaterialsResetSearch.setVisibility(View.VISIBLE);
                    searchContent = s.toString();
                } else {
                    tvAddPurchaseMaterialsResetSearch.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Shows the soft keyboard for the view when isOpen is true; otherwise it hides the keyboard
     * using the view's window token.
     */
    public static void hideKeyboard(View view, final boolean isOpen) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isOpen) {
            imm.showSoftInput(view, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onViewClicked(View view) {
        // Tapping the search field opens SearchActivity with fromType 4 instead of editing text
        // here. The reset button clears the field and the term, then reloads page 1 with no
        // filter.
        switch (view.getId()) {
            case R.id.iv_finish_add_purchase_materials:
                finish();
                break;
            case R.id.et_add_purchase_materials_search:
                BaseUtils.with(getActivity()).put("fromType", 4).into(SearchActivity.class);
                break;
            case R.id.tv_add_purchase_materials_reset_search:
                etAddPurchaseMaterialsSearch.setText("");
                searchContent = "";
                REQUEST_URL = 1;
                presenter.attachView(getMvpView());
                pageNo = 1;
                requestType = 1;
                presenter.getMaterialSkuInfo(pageNo, searchContent, merchantId, storeId, requestType);
                break;
        }
    }

    @Override
    public void getMaterialSuccuss(MaterialsResultBean bean, int isPullDownRefresh) {
        dissLoading();
        if(bean.getErrorCode().equals("008")){
            if(refreshPurchaseAddMaterials.isRefreshing()){
                refreshPurchaseAddMaterials.finishRefresh();
            }
            materialsDatas.clear();
            singleReAdpt.notifyDataSetChanged();
            ivAddPurchaseMaterialsNoData.setVisibility(View.VISIBLE);
        }else if(bean.getErrorCode().equals("015")){
            refreshPurchaseAddMaterials.finishLoadmore();
            ToastUtils.show("暂无更多数据");
        }else if(bean.getErrorCode().equals("0")){
            ivAddPurchaseMaterialsNoData.setVisibility(View.GONE);
            // When isPullDownRefresh is 1 the list is cleared before the page is added; any other
            // value appends to what is already shown.
            if (isPullDownRefresh == 1) {
                if (refreshPurchaseAddMaterials.isRefreshing()) {
                    refreshPurchaseAddMaterials.finishRefresh();
                }
                materialsDatas.clear();
            } else {
                if (refreshPurchaseAddMaterials.isLoading()) {
                    refreshPurchaseAddMaterials.finishLoadmore();
                }
            }
            materialsDatas.addAll(bean.getData().getRecords());
            // The loop walks the whole list, not just the new page. Items converted earlier now
            // have unitType 3, so the unitType == 1 check skips them.
            for (int i = 0; i < materialsDatas.size(); i++) {
                if (materialsDatas.get(i).getUnitType() == 1) {
                    // beforeUnitType is compared through its text form, so both "3" and "3.0" are
                    // accepted.
                    if (materialsDatas.get(i).getBeforeUnitType()!=null&&(materialsDatas.get(i).getBeforeUnitType().toString().equals("3") || materialsDatas.get(i).getBeforeUnitType().toString().equals("3.0"))) {
                        materialsDatas.get(i).setUnitType(3);
                        materialsDatas.get(i).setUnitTypeName("片");
                        if (materialsDatas.get(i).getYzbSpecificationName() != null) {
                            String yzbSpecificationName = materialsDatas.get(i).getYzbSpecificationName();
                            int indexOf = yzbSpecificationName.indexOf("*");
                            //先让他 单位转换扩大100
                            double totalUnitConverted = (1000 * 1000 / (Double.parseDouble(yzbSpecificationName.substring(0, indexOf)) * Double.parseDouble(yzbSpecificationName.substring(indexOf + 1)))) * materialsDatas.get(i).getCount() / 100;
                            int total = (int) totalUnitConverted;
                            int totalResult = total * 100 / 100;
                            // round up when there is a fractional part
                            if ((totalUnitConverted * 100) % 100 != 0.0) {
                                totalResult = totalResult + 1;
                            }
                            //保存最终结果
                            materialsDatas.get(i).setCount(totalResult);
                        }

                    }
                }
            }
            // One notify covers both the cleared-and-filled case and the appended case, including
            // the unit conversions above.
            singleReAdpt.notifyDataSetChanged();
        }
    }

    @Override
    public void addMaterialsSuccuss(Active s) {
        // Only code "0" counts as success. Otherwise the server message is shown and addSuccuss
        // keeps its current value.
        if (s.getErrorCode().equals("0")) {
            ToastUtil.showToast("添加产品成功!");
            addSuccuss = true;
        } else {
            ToastUtil.showToast(s.getMsg());
        }
    }

    @Override
    public void addMaterialsFail(String s) {
        ToastUtil.showToast(s);
    }


    @Override
    protected void onToLogin() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted when the screen is destroyed, and only if at least one add succeeded
        // while it was open.
        if (addSuccuss) {
            EventCenter<String> event = new EventCenter<>(EventConstant.EVENT_REFRESH_MATERILS_FOR_PRUCHASE);
            EventBus.getDefault().post(event);
        }
    }
}
