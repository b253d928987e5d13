/*
 * Shows a paged two-column grid of materials with pull-to-refresh, load-more and a search query.
 * initData picks the merchant id from the login type and asks the presenter for the current page,
 * which starts at 1. The refresh and load-more listeners, search events and the clear icon change
 * pageNo, requestType and searchContent, then send the same request again. The presenter answers
 * through getMaterialSuccuss or getMaterialFzSuccuss. These stop the refresh animations, replace
 * the shared list on page 1 or append to it on later pages, and switch between the grid and the
 * no-record view.
 */
package app.vision.com.zbb.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.brand.bean.BrandCategoryBean;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BrandAttrBean;
import app.vision.com.zbb.bean.CheckCard;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.GetBrandResultBean;
import app.vision.com.zbb.bean.MaterialResultBean;
import app.vision.com.zbb.bean.MerchantBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.fragment.bean.MaterialClassifyBean;
import app.vision.com.zbb.fragment.bean.MaterialsFzResultBean;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;
import app.vision.com.zbb.fragment.presenter.MaterialPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.MaterialView;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.ReItemDivider;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.net.CommonUrl;
import com.base.library.net.GsonBaseProtocol;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewMaterialsBrandFragment extends MvpFragment<MaterialView, MaterialPresenter> implements MaterialView {


    /**
     * These five views are set by ButterKnife.bind in onCreateView and set back to null by the
     * binder's unbind, so they only hold views between those two calls.
     */
    TextView etSearchMaterials;
    ImageView imgCance;
    TextView imgNoRecord;
    RecyclerView materialFragmentRecycler;
    SmartRefreshLayout materialFragmentRefresh;

    /**
     * Page that the next request asks for: set to 1 on refresh, on a search event and on clear,
     * and raised by one on each load-more.
     */
    private int pageNo = 1;
    /**
     * Set to 1 for a first-page request and to 2 for load-more, then passed to the presenter
     * unchanged.
     */
    private int requestType = 1;
    /**
     * No code in this class assigns it, so every request sends "1" here.
     */
    private String materialsType = "1";
    /**
     * Set from search events and emptied by the clear icon; every request sends it.
     */
    private String searchContent = "";
    /**
     * The adapter is built on this same list object, so the list is cleared and filled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<DataBean> materialsDatas = new ArrayList<>();
    /**
     * Static, so every instance of this fragment shares it; each call to initData overwrites it.
     */
    private static String merchantId = "";
    /**
     * Created in initMaterialsAdapter from onCreateView; the success callbacks call
     * notifyDataSetChanged on it, so they depend on the view having been created first.
     */
    private SingleReAdpt singleReAdpt;

    @Override
    public MaterialPresenter createPresenter() {
        return new MaterialPresenter(getActivity());
    }

    @Override
    public void getFenLeiSuccuss(MerchantBean merchantBean, int page) {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // A search event makes its data the new query; toString needs that data to be non-null.
        // autoRefresh then starts the refresh listener, which loads page 1 with the new query.
        if (eventCenter.getEventCode() == EventConstant.EVENT_SEARCH) {
            searchContent = eventCenter.getEventData().toString();
            etSearchMaterials.setText(searchContent);
            pageNo = 1;
            requestType = 1;
            materialFragmentRefresh.autoRefresh();
            // The clear icon shows only while there is a query to clear.
            if (TextUtils.isEmpty(searchContent)) {
                imgCance.setVisibility(View.GONE);
            } else {
                imgCance.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_material_brand_new;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // Login type 2 uses gysLoginBean's id and every other type clears the id.
        if (Constant.loginType == 2) {
            merchantId = Constant.gysLoginBean.getId();
        } else {
            merchantId = "";
        }
        // Each request in this class first attaches the current view, so the presenter reports its
        // results back to this fragment.
        presenter.attachView(getMvpView());
        presenter.getMaterialBrandInfo(pageNo, searchContent, merchantId, "", materialsType, requestType);
    }

    private void initMaterialsAdapter() {
        // Two columns; dividers in both orientations draw the lines between cells.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getActivity(), 2);
        materialFragmentRecycler.setLayoutManager(manager);
        materialFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(),
                getResources().getColor(R.color.textgray),
                ReItemDivider.Orientation.HORIZONTAL));
        materialFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(),
                getResources().getColor(R.color.textgray),
                ReItemDivider.Orientation.VERTICAL));


        // Binds each DataBean in materialsDatas to an item_material_store row; the rows read the
        // list as it stands when they are drawn.
        singleReAdpt = new SingleReAdpt<DataBean>(getActivity(), materialsDatas, R.layout.item_material_store) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, DataBean bean) {

                ImageView imgMain = (ImageView) holder.getView(R.id.imgMain);
                // The image address is CommonUrl.IMGOSS, then "/", then the bean's image path.
                // Nothing is cached on disk, and the default image shows while loading and on
                // error.
                Glide.with(NewMaterialsBrandFragment.this.getActivity()).load(CommonUrl.IMGOSS + "/" + bean.getImageUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
                TextView tvMaterName = (TextView) holder.getView(R.id.tvMaterName);
                tvMaterName.setText(bean.getName());
                TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
                TextView tvPrice2 = (TextView) holder.getView(R.id.tvPrice2);
                TextView tvBrand = (TextView) holder.getView(R.id.tvBrand);
                // Uses a fixed fallback text when the brand name is empty.
                tvBrand.setText("品牌：" + (StringUtil.isEmpty(bean.getBrandName()) ? "无" : bean.getBrandName()) + "");
                ImageView imgAddCart = (ImageView) holder.getView(R.id.imgAddCart);
                // Hidden for every row; only the loginType 4 branch below makes it visible again.
                // Its click listener does nothing.
                imgAddCart.setVisibility(View.GONE);
                imgAddCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                TextView price_show = (TextView) holder.getView(R.id.price_show);
                ImageView goods_img = (ImageView) holder.getView(R.id.goods_img);
                // The price layout depends on Constant.loginType. Types 4, 2 and 3 show the same
                // label and getPriceSupplyMin2 as plain text, and types 2 and 3 also hide
                // tvPrice2. Any other type shows getPriceCustom or getPriceSellMin in tvPrice2
                // through MyUtil.getPriceStr and shows getPriceShow struck through in tvPrice.
                if (Constant.loginType == 4) {
                    goods_img.setVisibility(View.GONE);
                    price_show.setText("会员价");
                    // setFlags(0) clears every paint flag, which removes a strike-through left on
                    // a reused row by the last branch.
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceSupplyMin2()), true));
                    imgAddCart.setVisibility(View.VISIBLE);
                } else if (Constant.loginType == 2) {
                    imgAddCart.setVisibility(View.GONE);
                    goods_img.setVisibility(View.GONE);
                    price_show.setText("会员价");
                    tvPrice2.setVisibility(View.GONE);
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceSupplyMin2()), true));
                } else if (Constant.loginType == 3) {
                    imgAddCart.setVisibility(View.GONE);
                    goods_img.setVisibility(View.GONE);
                    price_show.setText("会员价");
                    tvPrice2.setVisibility(View.GONE);
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceSupplyMin2()), true));
                } else {
                    goods_img.setVisibility(View.GONE);
                    price_show.setText("销售价");
                    tvPrice2.setText("¥" + MyUtil.getPriceStr(bean.getPriceCustom(), bean.getPriceSellMin()));
                    tvPrice.getPaint().setAntiAlias(true);
                    // setFlags replaces the whole flag set, so anti-aliasing is included again
                    // together with strike-through.
                    tvPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceShow()), true));
                }
            }
        };
        materialFragmentRecycler.setAdapter(singleReAdpt);

        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int pos) {
                // Opens MaterialsDetails3Activity with the clicked item's type and id and
                // seeAllMaterial set to false. pos indexes materialsDatas directly, so the list
                // must match the adapter's positions.
                BaseUtils.with(getActivity()).put("BrandType", materialsDatas.get(pos).getType()).put("materialsId", materialsDatas.get(pos).getId()).
                        put("seeAllMaterial", false).into(MaterialsDetails3Activity.class);
            }
        });
        // Load-more starts only when the user pulls up, not on its own when the list reaches its
        // end.
        materialFragmentRefresh.setEnableAutoLoadmore(false);
        materialFragmentRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is raised before the request is sent. For example, after page 1 the first
                // pull-up asks for page 2 and the next one asks for page 3.
                requestType = 2;
                pageNo++;
                presenter.attachView(getMvpView());
                presenter.getMaterialBrandInfo(pageNo, searchContent, merchantId, "", materialsType, requestType);
            }

        });
        materialFragmentRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts at page 1 with requestType 1, so the response replaces the list instead
                // of adding to it.
                requestType = 1;
                pageNo = 1;
                presenter.attachView(getMvpView());
                presenter.getMaterialBrandInfo(pageNo, searchContent, merchantId, "", materialsType, requestType);
            }
        });
    }


    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getMaterialSuccuss(MaterialsResultBean resultBean, int page) {
        // The loading dialog and any running refresh or load-more animation stop first, whatever
        // error code arrives, including codes that no branch below handles.
        dissLoading();
        if (materialFragmentRefresh.isRefreshing()) {
            materialFragmentRefresh.finishRefresh();
        }
        if (materialFragmentRefresh.isLoading()) {
            materialFragmentRefresh.finishLoadmore();
        }
        // "008" on page 1 empties the list and shows the no-record view; on later pages it only
        // refreshes the adapter. "015" ends load-more and shows a toast. "0" shows the grid,
        // clears the list on page 1 and appends the records. For example, 10 records on page 1 and
        // then 10 on page 2 leave 20 rows. Any other code leaves the list as it was.
        if (resultBean.getErrorCode().equals("008")) {
            if (page == 1) {
                materialsDatas.clear();
                imgNoRecord.setVisibility(View.VISIBLE);
                materialFragmentRecycler.setVisibility(View.GONE);
            }
            singleReAdpt.notifyDataSetChanged();
        } else if (resultBean.getErrorCode().equals("015")) {
            materialFragmentRefresh.finishLoadmore();
            ToastUtils.show("暂无更多数据");
        } else if (resultBean.getErrorCode().equals("0")) {
            imgNoRecord.setVisibility(View.GONE);
            materialFragmentRecycler.setVisibility(View.VISIBLE);
            if (page == 1) {
                materialsDatas.clear();
            }
            // Whether to clear is decided by the callback's page argument, not by the pageNo
            // field.
            materialsDatas.addAll(resultBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
        }
    }

    @Override
    public void getMaterialFzSuccuss(MaterialsFzResultBean resultBean, int page) {
        dissLoading();
        if (materialFragmentRefresh.isRefreshing()) {
            materialFragmentRefresh.finishRefresh();
        }
        if (materialFragmentRefresh.isLoading()) {
            materialFragmentRefresh.finishLoadmore();
        }
        // Needs both data and its page to be present. Without them it shows the no-record view and
        // leaves the list unchanged.
        if (resultBean.getData() != null && resultBean.getData().getPage() != null) {
            if (resultBean.getErrorCode().equals("008")) {
                if (page == 1) {
                    materialsDatas.clear();
                    imgNoRecord.setVisibility(View.VISIBLE);
                    materialFragmentRecycler.setVisibility(View.GONE);
                }
                singleReAdpt.notifyDataSetChanged();
            } else if (resultBean.getErrorCode().equals("015")) {
                materialFragmentRefresh.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            } else if (resultBean.getErrorCode().equals("0")) {
                if (page == 1) {
                    materialsDatas.clear();
                }
                materialsDatas.addAll(resultBean.getData().getPage().getRecords());
                singleReAdpt.notifyDataSetChanged();
                // Unlike getMaterialSuccuss, this picks the view from the list size after
                // appending. An empty page 1 gives size 0 and the no-record view; an empty page 2
                // after 10 rows keeps the grid.
                if (materialsDatas.size() == 0) {
                    //无数据
                    imgNoRecord.setVisibility(View.VISIBLE);
                    materialFragmentRecycler.setVisibility(View.GONE);
                } else {
                    imgNoRecord.setVisibility(View.GONE);
                    materialFragmentRecycler.setVisibility(View.VISIBLE);
                }
            }
        } else {
            imgNoRecord.setVisibility(View.VISIBLE);
            materialFragmentRecycler.setVisibility(View.GONE);
        }

    }

    @Override
    public void getCategoryInfoSuccuss(BrandCategoryBean brandCategoryBean) {

    }

    @Override
    public void getBrandScreenSuccuss(MaterialResultBean materialResultBean) {

    }


    @Override
    public void getBrandDetailsSuccuss(MaterialResultBean materialResultBean) {

    }

    @Override
    public void getBrandDetailsFail(String message) {
        // Shows the failure message as a toast.
        ToastUtils.show(message);
    }

    @Override
    public void shelvesServiceSuccuss(GsonBaseProtocol shelvesServiceBean) {

    }

    @Override
    public void shelvesServiceFail(String message) {

    }

    @Override
    public void getMaterialCategoryListDataSuccuss(MaterialCategoryBean materialCategoryBean) {

    }

    @Override
    public void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean materialCategoryBean, String catId, boolean viewType) {

    }

    @Override
    public void getMtaterialClassifySuccuss(MaterialClassifyBean materialClassifyBean) {

    }

    @Override
    public void getBrandInfoNew(GetBrandResultBean resultBean) {

    }

    @Override
    public void checkBuyerSuccuss(CheckCard checkCard, int position) {

    }

    @Override
    public void addShopCardSuccuss(Active shelvesServiceBean) {

    }

    @Override
    public void addShopCArdFail(String msg) {

    }

    @Override
    public void getBrandAttrsNewSuccess(BrandAttrBean brandAttrBean) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views must be bound before initMaterialsAdapter runs, because it uses the bound
        // RecyclerView and refresh layout; in the other order those fields would still be null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initMaterialsAdapter();
        return view;
    }


    /**
     * Reached from the binder's debouncing listeners for the search field and the clear icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search_materials:
                // Opens SearchActivity with fromType 101 for loginType 2 and 102 for every other
                // type.
                if (Constant.loginType == 2) {
                    BaseUtils.with(getActivity()).put("fromType", 101).into(SearchActivity.class);
                } else {
                    BaseUtils.with(getActivity()).put("fromType", 102).into(SearchActivity.class);
                }
                break;
            case R.id.imgCance:
                // Clears the query and its text, resets to page 1 and hides the icon; autoRefresh
                // then runs the refresh listener, which reloads page 1 with an empty query.
                etSearchMaterials.setText("");
                pageNo = 1;
                requestType = 1;
                searchContent = "";
                imgCance.setVisibility(View.GONE);
                materialFragmentRefresh.autoRefresh();
                break;
        }
    }

}
