/*
 * Shows a paged list of brands near the user's location, narrowed by a category, a sort order and
 * a filter panel, and opens a brand's detail screen on tap. Every change of page, category, sort
 * or filter first writes the filter fields and then calls requestApi. requestApi rebuilds the
 * query map from those fields and hands it to the presenter, whose answer comes back through
 * getAreaBrandListSuccess or getAreaBrandListFaild; these update records and stop the refresh
 * layout's spinner. The three dropdown popups post the user's choice to MyHandler, which maps it
 * onto the filter fields, resets current to 1 and requests again.
 */
package app.vision.com.zbb.activity.areaproduct;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.areaproduct.presenter.AreaProductPresenter;
import app.vision.com.zbb.activity.areaproduct.view.IAreaProductView;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.adapter.AreaPrdAdapter;
import app.vision.com.zbb.bean.AreaAdvertResultBean;
import app.vision.com.zbb.bean.AreaBrandResultBean;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.BrandProductListResultBean;
import app.vision.com.zbb.bean.BrandProductRecord;
import app.vision.com.zbb.bean.BrandProductResultBean;
import app.vision.com.zbb.bean.CheckBoxChildBean;
import app.vision.com.zbb.bean.CheckBoxParentBean;
import app.vision.com.zbb.bean.RadioButtonBean;
import app.vision.com.zbb.bean.SalesVolume;
import app.vision.com.zbb.bean.StoreDetailResultBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.HomeFragmentRecyclerBean;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.widget.SalesVolumePopWindow;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ToastUtil;
import com.lxj.xpopupdemo.custom.CheckBoxPopup;
import com.lxj.xpopupdemo.custom.RadioButtonPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAreaProductActivity extends MvpActivity<IAreaProductView, AreaProductPresenter> implements IAreaProductView {

    /**
     * 1-based page number sent as current. Pull-to-refresh and every new choice reset it to 1, and
     * load-more raises it by one.
     */
    private int current = 1;
    private List<MaterialCategoryBean.DataBean> categoryList= new ArrayList<>();
    /**
     * Backing list of the adapter built in initView. It is changed in place and the change is
     * announced through emptyWrapper, so it must never be replaced by a new list object.
     */
    private List<BrandProductRecord> records = new ArrayList<>();
    /**
     * Null until initView runs. The list callbacks call notifyDataSetChanged on it.
     */
    private EmptyWrapper emptyWrapper = null;

    /**
     * Query filters. Each is sent only when non-empty, so null or an empty string means no filter
     * on that field.
     */
    private String categoryaId;
    private double longitude;
    private double latitude;
    private String distanceMax;
    private String productNumMin;
    private String distanceMin;
    private String productNumMax;
    private String brandSort;
    private String brandProtection;
    ImageView ivFinish;
    TextView etSearchMaterials;
    ImageView imgCance;
    TextView tvSortTypeName;
    ImageView ivSortTypeName;
    LinearLayout llSortProduct;
    TextView tvSortKb;
    ImageView ivSortKb;
    LinearLayout llSortKb;
    TextView tvSortFilt;
    ImageView ivSortFiltIcon;
    ImageView ivSortFiltLine;
    LinearLayout llSortFilt;
    LinearLayout llSort;
    RecyclerView rvList;
    LinearLayout ll_data;
    SmartRefreshLayout smartRefresh;
    /**
     * Labels for the distance and product-count groups of the filter panel. Their indices are the
     * ones matched by the switch cases in MyHandler, so reordering them changes which range is
     * sent.
     */
    private String[] distance = {"1km以内", "1-5km", "5-10km", "10-20km", "20-30km", "30km以上"};
    private String[] productNum = {"0-10款", "10-20款", "20-30款", "30款以上"};
    CheckBoxPopup checkBoxPopup;
    HomeFragmentRecyclerBean productInfo;
    RadioButtonPopup radioButtonPopup;
    /**
     * Reused query map, cleared at the start of every requestApi call.
     */
    private Map<String, Object> parmars = new HashMap<>();

    /**
     * Set to 1, 2 or 3 by the category, sort and filter headers in onViewClicked.
     */
    private int selectSortType = -1;
    private SalesVolumePopWindow sVpopWindow;
    private List<SalesVolume> mSalesVolumes;
    /**
     * Entries of the category popup, filled by initProductList. Index 0 is the all-categories
     * entry.
     */
    List<RadioButtonBean>  radioButtonBeanList=new ArrayList<>();
    /**
     * Created along with the activity on the main thread, so messages from the popups are handled
     * there and may update views.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * Stops whichever spinner is running. errorMsg is not shown to the user.
     */
    @Override
    public void getAreaBrandListFaild(String errorMsg) {
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
            // The failed page was not loaded, so step back to the last page shown.
            if (current > 1) {
                current--;
            }
        }
    }

    @Override
    public void getAreaBrandListSuccess(AreaBrandResultBean bean) {
        // Only error code "0" changes records. Any other code ends the refresh or load-more as a
        // failure.
        if(bean.getErrorCode().equals("0")){
            // The same request serves both pull-to-refresh and load-more, so each spinner is
            // stopped only if it is active.
            if (smartRefresh.isRefreshing()) {
                smartRefresh.finishRefresh();
            }
            if (smartRefresh.isLoading()) {
                smartRefresh.finishLoadmore();
            }
            // Page 1 replaces the list, so a refresh or a new filter drops earlier results, while
            // later pages append. A missing data or records block adds nothing, yet on page 1 the
            // list is still cleared and the no-data view appears.
            if(current == 1){
                records.clear();
            }
            if(bean.getData()!=null&&bean.getData().getRecords()!=null){
                records.addAll(bean.getData().getRecords());
            }
            // emptyWrapper wraps the real adapter, so one notification updates both the rows and
            // the no-data view.
            emptyWrapper.notifyDataSetChanged();
        } else {
            // A non-zero code goes through the failure path, so a failed load-more also rolls
            // current back.
            getAreaBrandListFaild(bean.getMsg());
        }
    }

    /**
     * The callbacks with empty bodies ignore their results on this screen.
     */
    @Override
    public void getBrandProductFaild(String errorMsg) {

    }

    @Override
    public void getBrandProductSuccess(BrandProductResultBean bean) {

    }

    @Override
    public void getBrandProductListFaild(String errorMsg) {

    }

    @Override
    public void getBrandProductListSuccess(BrandProductListResultBean bean) {

    }

    @Override
    public void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean bean) {
        // categoryList is replaced only when the code is "0" and data is present; otherwise the
        // previous list is kept.
        if(bean.getErrorCode().equals("0")&&bean.getData()!=null){
            categoryList.clear();
            categoryList.addAll(bean.getData());
        }
    }

    @Override
    public void getAdvertSuccess(AreaAdvertResultBean bean) {

    }


    @Override
    public void getAdvertFaild(String errorMsg) {

    }

    @Override
    public void getStoreDetailSuccess(StoreDetailResultBean bean) {

    }

    @Override
    public void getStoreDetailFaild(String errorMsg) {

    }

    @Override
    public AreaProductPresenter createPresenter() {
        // The presenter gets this activity as its view, which is how it reaches the callbacks
        // above.
        return new AreaProductPresenter(this);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onReceiverEvent(EventCenter center) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_search_area_product;
    }

    @Override
    public void initData() {
        // getlocation is read as longitude at index 0 and latitude at index 1. Both are sent with
        // every request.
        longitude = AreaProductIndexActivity.getlocation()[0];
        latitude = AreaProductIndexActivity.getlocation()[1];
        if (getIntent() != null) {
            // The info extra picks the starting category. initView compares its id with the
            // entries that initProductList builds on the next line.
            productInfo = (HomeFragmentRecyclerBean) getIntent().getSerializableExtra("info");
            initProductList();
        }

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    private void initView() {
        // With no info extra, no entry is marked and categoryaId stays null, which requestApi
        // treats as no category filter.
        if(productInfo!=null){
            // The all entry clears categoryaId, and requestApi skips an empty value.
            if(TextUtils.equals("all",productInfo.getId())){
                radioButtonBeanList.get(0).setCheck(true);
                categoryaId = "";
                tvSortTypeName.setText("全部类目");
            }else{
                categoryaId = productInfo.getId();
                // Marks each entry whose id equals the passed id and shows its name in the header.
                // An id that matches no entry leaves the header text as it is, but is still sent
                // as the category filter.
                for (int i = 0; i < radioButtonBeanList.size(); i++) {
                    if(radioButtonBeanList.get(i).getId().equals(categoryaId)){
                        radioButtonBeanList.get(i).setCheck(true);
                        tvSortTypeName.setText(radioButtonBeanList.get(i).getName());
                    }
                }
            }
        }
        // Sends the first-page request using the category chosen above.
        requestApi();
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        AreaPrdAdapter adapter = new AreaPrdAdapter(this, R.layout.item_hot_store, records);
        emptyWrapper = new EmptyWrapper(adapter);
        // item_no_data is shown in place of the rows while records is empty.
        emptyWrapper.setEmptyView(R.layout.item_no_data);
        rvList.setAdapter(emptyWrapper);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards against reading records when it holds nothing.
                if (records != null && records.size() != 0) {
                    BrandProductRecord brandProductRecord = records.get(position);
                    // Opens ProductDetailActivity with the tapped record's id passed as brandId.
                    BaseUtils.with(SearchAreaProductActivity.this).put("brandId",brandProductRecord.getId()).into(ProductDetailActivity.class);

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        addListener();
    }

    private void addListener(){
        smartRefresh.setEnableAutoLoadmore(false);//关闭自动加载功能
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always reloads from page 1, so getAreaBrandListSuccess clears records
                // before adding.
                current = 1;
                requestApi();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Moves on to the next page. If that request fails, getAreaBrandListFaild moves
                // current back so the next load-more asks for the same page.
                current = ++current;
                requestApi();
            }
        });
    }

    private void requestApi(){
        // Clearing first keeps a filter that was removed since the last call from still being
        // sent.
        parmars.clear();
        parmars.put("longitude",longitude);
        parmars.put("latitude",latitude);
        // Both an empty value and all mean every category, so neither is sent.
        if(!TextUtils.isEmpty(categoryaId)&&!"all".equals(categoryaId)){
            parmars.put("categoryaId",categoryaId);
        }
        if(!TextUtils.isEmpty(brandSort)){
            parmars.put("brandSort",brandSort);
        }
        if(!TextUtils.isEmpty(distanceMin)){
            parmars.put("distanceMin",distanceMin);
        }
        if(!TextUtils.isEmpty(distanceMax)){
            parmars.put("distanceMax",distanceMax);
        }
        if(!TextUtils.isEmpty(productNumMin)){
            parmars.put("productNumMin",productNumMin);
        }
        if(!TextUtils.isEmpty(productNumMax)){
            parmars.put("productNumMax",productNumMax);
        }
        if(!TextUtils.isEmpty(brandProtection)){
            parmars.put("brandProtection",brandProtection);
        }
        // Pages hold 10 records, and current selects which page.
        parmars.put("current",current);
        parmars.put("size","10");
        // The answer arrives through getAreaBrandListSuccess or getAreaBrandListFaild.
        presenter.queryAreaBrand(parmars);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before initView, which uses tvSortTypeName, rvList, smartRefresh
        // and others.
        ButterKnife.bind(this);
        initView();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.et_search_materials:
                // Opens SearchActivity with fromType 104.
                BaseUtils.with(SearchAreaProductActivity.this).put("fromType", 104).into(SearchActivity.class);
                break;
            case R.id.ll_sort_product:
                selectSortType = 1;
                //分类
                showProductPop();
                break;
            case R.id.ll_sort_kb:
                selectSortType = 2;
                showKbPop();
                break;
            case R.id.ll_sort_filt:
                selectSortType = 3;
                showFiltPop();
                break;
        }
    }

    private void showFiltPop() {
        // The groups are rebuilt on every call, but the popup keeps the list it was created with.
        // Later openings therefore show the first groups and their checked state, and the new list
        // is dropped.
        List<CheckBoxParentBean> list = new ArrayList<>();
        CheckBoxParentBean checkBoxParentBean1 = new CheckBoxParentBean();
        checkBoxParentBean1.setParentName("店铺距离");
        List<CheckBoxChildBean> list1 = new ArrayList<>();
        for (int i = 0; i < distance.length; i++) {
            CheckBoxChildBean checkBoxChildBean = new CheckBoxChildBean();
            checkBoxChildBean.setChildName(distance[i]);
            // Distance children get ids 0 to 5 and are single-choice. MyHandler reads them by
            // position, not by id.
            checkBoxChildBean.setChildId("" + i);
            checkBoxChildBean.setSingleCheck(true);
            list1.add(checkBoxChildBean);
        }
        checkBoxParentBean1.setChildBeanList(list1);

        CheckBoxParentBean checkBoxParentBean2 = new CheckBoxParentBean();
        checkBoxParentBean2.setParentName("产品服务");
        List<CheckBoxChildBean> list2 = new ArrayList<>();
        try {
            // Service options come from Constant.baseInfo. If any step throws, the exception is
            // swallowed and the group keeps whatever entries were added before the failure,
            // possibly none.
            List<BaseResultInfo.ServiceTypeBean> serviceTypeBeans = Constant.baseInfo.getBody().getBrandProtectionList();
            for (int i = 0; i < serviceTypeBeans.size(); i++) {
                CheckBoxChildBean checkBoxChildBean = new CheckBoxChildBean();
                checkBoxChildBean.setChildName(serviceTypeBeans.get(i).getLabel());
                checkBoxChildBean.setChildId(serviceTypeBeans.get(i).getValue());
                list2.add(checkBoxChildBean);
            }
        } catch (Exception e) {
        }
        checkBoxParentBean2.setChildBeanList(list2);

        CheckBoxParentBean checkBoxParentBean3 = new CheckBoxParentBean();
        checkBoxParentBean3.setParentName("产品数量 ");
        List<CheckBoxChildBean> list3 = new ArrayList<>();
        for (int i = 0; i < productNum.length; i++) {
            CheckBoxChildBean checkBoxChildBean = new CheckBoxChildBean();
            checkBoxChildBean.setChildName(productNum[i]);
            checkBoxChildBean.setSingleCheck(true);
            list3.add(checkBoxChildBean);
        }
        checkBoxParentBean3.setChildBeanList(list3);
        // The order is distance, product count, then service. MyHandler case 102 relies on this
        // order for indices 0, 1 and 2.
        list.add(checkBoxParentBean1);
        list.add(checkBoxParentBean3);
        list.add(checkBoxParentBean2);
        // Tapping the header again while the panel is open does nothing.
        if (checkBoxPopup != null && checkBoxPopup.isShowing()) return;
        if (checkBoxPopup == null) {
            checkBoxPopup = new CheckBoxPopup(this, list, myHandler);
        }

        // The height matches ll_data, so the dropdown covers the list area below the headers.
        int popupHeight = ll_data.getHeight();
        checkBoxPopup.setHeight(popupHeight);
        checkBoxPopup.showAsDropDown(llSortFilt);
    }

    private void showProductPop() {
        if (radioButtonBeanList == null) {
            radioButtonBeanList = new ArrayList<>();
        }
        // initProductList fills the list only when it is empty, so repeated taps add no duplicate
        // entries.
        initProductList();
        if(radioButtonBeanList==null||radioButtonBeanList.size()==0){
            ToastUtil.showToast("暂无产品分类");
        }else{
            if (radioButtonPopup == null) {
                // Created once. It shares radioButtonBeanList, so the checked flags set in
                // initView show in it.
                radioButtonPopup = new RadioButtonPopup(this, radioButtonBeanList, myHandler);
            }
            /**
             * 控制popupwindow的高度
             */
            int popupHeight = ll_data.getHeight();
            radioButtonPopup.setHeight(popupHeight);
            radioButtonPopup.showAsDropDown(llSortProduct);
        }
    }

    private void initProductList() {
        // Fills only an empty list. The order matters: MyHandler case 100 reads the chosen entry
        // by position, and initView marks index 0 as the all entry. The ids are sent unchanged as
        // categoryaId.
        if(radioButtonBeanList.size()==0) {
            radioButtonBeanList.clear();
            RadioButtonBean radioButtonBeanAll= new RadioButtonBean();
            radioButtonBeanAll.setId("all");
            radioButtonBeanAll.setName("全部类目");
            RadioButtonBean radioButtonBean1= new RadioButtonBean();
            radioButtonBean1.setId("80942a00c5ae4ca087fc599007428419");
            radioButtonBean1.setName("厨房卫浴");
            RadioButtonBean radioButtonBean2= new RadioButtonBean();
            radioButtonBean2.setId("b1d583e8cc5c4ca5875e5b7b2358ff9d");
            radioButtonBean2.setName("墙地面类");
            RadioButtonBean radioButtonBean3= new RadioButtonBean();
            radioButtonBean3.setId("4a71ee0953ee45c1b4fd657a290e9785");
            radioButtonBean3.setName("电器");
            RadioButtonBean radioButtonBean4= new RadioButtonBean();
            radioButtonBean4.setId("968caf46346446d3a746318fb7808436");
            radioButtonBean4.setName("灯具灯饰");
            RadioButtonBean radioButtonBean5= new RadioButtonBean();
            radioButtonBean5.setId("db5ba32fc01b4e54b2b4a27e6a432f77");
            radioButtonBean5.setName("全屋定制");
            RadioButtonBean radioButtonBean6= new RadioButtonBean();
            radioButtonBean6.setId("a8fbc5cf077b4083ad08643dd26d5946");
            radioButtonBean6.setName("装饰辅料");
            RadioButtonBean radioButtonBean7= new RadioButtonBean();
            radioButtonBean7.setId("ff7fc76bdfe843659ba5f83e9108824d");
            radioButtonBean7.setName("家具家饰");
            RadioButtonBean radioButtonBean8= new RadioButtonBean();
            radioButtonBean8.setId("becb1633cc3d0a1e61c944df0ea27265");
            radioButtonBean8.setName("生活用品");
            RadioButtonBean radioButtonBean9= new RadioButtonBean();
            radioButtonBean9.setId("1155696493ed21916cba11669a707a40");
            radioButtonBean9.setName("展厅物料");
            radioButtonBeanList.add(radioButtonBeanAll);
            radioButtonBeanList.add(radioButtonBean1);
            radioButtonBeanList.add(radioButtonBean2);
            radioButtonBeanList.add(radioButtonBean3);
            radioButtonBeanList.add(radioButtonBean4);
            radioButtonBeanList.add(radioButtonBean5);
            radioButtonBeanList.add(radioButtonBean6);
            radioButtonBeanList.add(radioButtonBean7);
            radioButtonBeanList.add(radioButtonBean8);
            radioButtonBeanList.add(radioButtonBean9);
        }

    }

    private void showKbPop() {
        // The order of the three options fixes the brandSort mapping in MyHandler case 1: position
        // 0 sends 3, position 1 sends 2 and position 2 sends 1.
        if (mSalesVolumes == null) {
            mSalesVolumes = new ArrayList<>();
            SalesVolume salesVolume1 = new SalesVolume();
            salesVolume1.setName("口碑排序");
            SalesVolume salesVolume2 = new SalesVolume();
            salesVolume2.setName("销量最高");
            SalesVolume salesVolume3 = new SalesVolume();
            salesVolume3.setName("距离最近");
            mSalesVolumes.add(salesVolume1);
            mSalesVolumes.add(salesVolume2);
            mSalesVolumes.add(salesVolume3);
        }
        if (myHandler == null) {
            myHandler = new MyHandler();
        }
        try {
            if (sVpopWindow != null && sVpopWindow.isShowing()) return;
            // When not already showing, a new window is built each time from the same option list.
            if (sVpopWindow == null || !sVpopWindow.isShowing()) {
                sVpopWindow = new SalesVolumePopWindow(this, mSalesVolumes, myHandler);
                int popupHeight = ll_data.getHeight();
                sVpopWindow.setHeight(popupHeight);
                sVpopWindow.showAsDropDown(llSortKb);
                sVpopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the popups' selections. Each case stores the choice, updates its header, resets
     * current to 1 and requests again, so the list restarts from page 1 with the new query.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    //产品分类/选择
                    int position = (int) msg.obj;
                    // obj holds the chosen index in radioButtonBeanList. Choosing index 0 sets
                    // categoryaId to all, which requestApi leaves out.
                    categoryaId = radioButtonBeanList.get(position).getId();
                    if (radioButtonPopup != null) {
                        radioButtonPopup.dismiss();
                    }
                    tvSortTypeName.setText(radioButtonBeanList.get(position).getName());
                    current = 1;
                    requestApi();
                    break;
                case 1: // SalesVolumePopWindow posts what 1
                    //销量/选择
                    int salesVolumePos = (int) msg.obj;
                    // A position outside 0 to 2 leaves brandSort unchanged, but the header text
                    // below still reads that index.
                    switch (salesVolumePos) {
                        case 0:
                            brandSort = "3";//口碑
                            break;
                        case 1:
                            brandSort = "2";//销量
                            break;
                        case 2:
                            brandSort = "1";//距离
                            break;
                    }
                    if (sVpopWindow != null && sVpopWindow.isShowing()) {
                        sVpopWindow.dismiss();
                    }
                    // The header shows the chosen option's name.
                    tvSortKb.setText(mSalesVolumes.get(salesVolumePos).getName());
                    current = 1;
                    requestApi();
                    break;
                case 102:
                    //筛选
                    if (checkBoxPopup != null) {
                        // Reads the checked state directly from the popup's groups, in the order
                        // that showFiltPop built them.
                        List<CheckBoxParentBean> parentList = checkBoxPopup.getData();
                        // Every filter is reset first, so groups with nothing checked send nothing
                        // and only checked boxes set values again.
                        distanceMin = "";//距离
                        distanceMax = "";//距离
                        productNumMin="";//数量
                        productNumMax="";//数量
                        brandProtection = "";//服务
                        for (int i = 0; i < parentList.size(); i++) {
                            List<CheckBoxChildBean> checkBoxChildBeanList = parentList.get(i).getChildBeanList();
                            if (i == 0) {
                                //选择dist
                                for (int j = 0; j < checkBoxChildBeanList.size(); j++) {
                                    if (checkBoxChildBeanList.get(j).isChecked()) {
                                        // The position maps to a range in km. For example, index 1
                                        // gives distanceMin 1 and distanceMax 5. Index 0 sets only
                                        // a maximum and index 5 only a minimum, so the other bound
                                        // is not sent.
                                        switch (j) {
                                            case 0:
                                                distanceMax = "1";//1km以内
                                                break;
                                            case 1:
                                                distanceMin = "1";
                                                distanceMax = "5 ";//1-5km
                                                break;
                                            case 2:
                                                distanceMin = "5";
                                                distanceMax = "10 ";//5-10km
                                                break;
                                            case 3:
                                                distanceMin = "10";
                                                distanceMax = "20 ";//10-20km
                                                break;
                                            case 4:
                                                distanceMin = "20";
                                                distanceMax = "30 ";//20-30km
                                                break;
                                            case 5:
                                                distanceMin = "30";//30+
                                                break;
                                        }
                                    }
                                }
                            } else if (i == 1) {
                                //选择num
                                for (int j = 0; j < checkBoxChildBeanList.size(); j++) {
                                    if (checkBoxChildBeanList.get(j).isChecked()) {
                                        // Same pattern for product count: index 0 sends only
                                        // productNumMax 10, index 3 sends only productNumMin 30,
                                        // and the two middle indices send both bounds.
                                        switch (j) {
                                            case 0:
                                                productNumMax="10";//0-10款
                                                break;
                                            case 1:
                                                productNumMin="10";
                                                productNumMax="20";//10-20款
                                                break;
                                            case 2:
                                                productNumMin="20";
                                                productNumMax="30";//20-30款
                                                break;
                                            case 3:
                                                productNumMin="30";//30+
                                                break;
                                            }
                                    }
                                }
                            } else {

                                //选择serv

                                StringBuffer String = new StringBuffer();
                                // Checked service ids are joined with commas, and the trailing
                                // comma is trimmed below; for example, ids a and b give a,b. With
                                // none checked, brandProtection stays empty and is not sent.
                                for (int j = 0; j < checkBoxChildBeanList.size(); j++) {
                                    if (checkBoxChildBeanList.get(j).isChecked()) {
                                        String.append(checkBoxChildBeanList.get(j).getChildId() + ",");
                                    }
                                }
                                if (String.length()>0){
                                    String res = String.substring(0, String.length() - 1);
                                    brandProtection =res;
                                }
                            }
                        }
                        // Runs only when checkBoxPopup exists, and then starts again from page 1
                        // with the new filters.
                        current = 1;
                        requestApi();
                    }
                    break;
            }
        }
    }
}
