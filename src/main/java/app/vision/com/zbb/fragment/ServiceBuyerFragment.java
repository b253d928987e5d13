/*
 * Shows a two-column grid of items that a MaterialPresenter fetches page by page, with
 * pull-to-refresh, manual load-more and a search filter. The fields pageNo, requestType and
 * searchContent hold the query state. Listeners, the search event and the cancel tap set them
 * first, then refreshMaterialData sends them to the presenter. getMaterialSuccuss gets requestType
 * back and uses it to decide whether the response replaces the list or is appended to it. View
 * fields are filled by the binder in onCreateView and cleared in onDestroyView, so they can only
 * be used between those two calls.
 */
package app.vision.com.zbb.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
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
import app.vision.com.zbb.utils.SelfDimissDialogUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.MaterialView;
import app.vision.com.zbb.widget.FlowSpaceItemDecoration;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.ReItemDivider;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.net.CommonUrl;
import com.base.library.net.GsonBaseProtocol;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.easyguide.EasyGuideManager;
import com.github.easyguide.client.ILayerController;
import com.github.easyguide.layer.CommonGuideLayer;
import com.github.easyguide.layer.Location;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ServiceBuyerFragment extends MvpFragment<MaterialView, MaterialPresenter> implements MaterialView {

    /**
     * Sent unchanged as the fourth argument of every getMaterialInfo3 request.
     */
    private String materialsType = "2";

    /**
     * Pages count from 1. requestType 1 means a response replaces the list and 2 means it is
     * appended. searchContent is empty until a search event sets it.
     */
    private int pageNo = 1;
    private String searchContent = "";
    private int requestType = 1;


    @Override
    public MaterialPresenter createPresenter() {
        return new MaterialPresenter(getActivity());
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // search text sent from the search screen
            case EventConstant.EVENT_SEARCH:
                // The event payload is converted with toString, so a null payload would throw
                // here.
                searchContent = eventCenter.getEventData().toString();
                etSearchMaterials.setText(searchContent);
                pageNo = 1;
                requestType = 1;
                // autoRefresh triggers the OnRefreshListener set in initMaterialsAdapter, which
                // resets the page again and sends the request with the new searchContent.
                materialFragmentRefresh.autoRefresh();
                // The cancel icon is visible only while there is search text to clear.
                if (TextUtils.isEmpty(searchContent)) {
                    imgCance.setVisibility(View.GONE);
                } else {
                    imgCance.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_material_service;
    }

    @Override
    public void initData() {
        // The first request goes out with pageNo 1, requestType 1 and an empty search string.
        refreshMaterialData();

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before init and initMaterialsAdapter, because both of them
        // dereference bound view fields.
        ButterKnife.bind(this, rootView);
        init();
        initMaterialsAdapter();
        return rootView;
    }

    private void init() {
        etSearchMaterials.setHint("请输入产品名称");
    }


    private void initMaterialsAdapter() {
        // The span count of 2 gives two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        materialFragmentRecycler.setLayoutManager(gridLayoutManager);
        materialFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(), getResources().getColor(R.color.background_gray), ReItemDivider.Orientation.HORIZONTAL));
        materialFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(), getResources().getColor(R.color.background_gray), ReItemDivider.Orientation.VERTICAL));


        // Adds 8dp of spacing around items on top of the two divider decorations.
        materialFragmentRecycler.addItemDecoration(new FlowSpaceItemDecoration(DensityUtil.dp2px(8)));
        // The adapter is built over materialsDatas itself. Responses change that list in place and
        // then call notifyDataSetChanged.
        singleReAdpt = new SingleReAdpt<DataBean>(getActivity(), materialsDatas, R.layout.item_service_store) {
            @Override
            public void BindAdapterData(BaseReHolder baseReHolder, int i, DataBean dataBean) {
                ImageView imageView = (ImageView) baseReHolder.getView(R.id.imgMain);
                // The image URL is CommonUrl.IMGOSS, a slash, then the item's image path. Disk
                // caching is turned off, and the same default drawable shows while loading and on
                // error.
                Glide.with(ServiceBuyerFragment.this.getActivity()).load(CommonUrl.IMGOSS + "/" + dataBean.getImageUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imageView);
                ((TextView) baseReHolder.getView(R.id.tvMaterName)).setText(dataBean.getName());
                TextView tvPrice = (TextView) baseReHolder.getView(R.id.tvPrice);
                TextView tvPrice2 = (TextView) baseReHolder.getView(R.id.tvPrice2);
                ImageView ivAdd = (ImageView) baseReHolder.getView(R.id.imgAddCart);
                ImageView ivMask = (ImageView) baseReHolder.getView(R.id.goods_img);
                // Reused holders may carry earlier state, so the cart icon and the overlay are
                // hidden on every bind.
                ivAdd.setVisibility(View.GONE);
                ivMask.setVisibility(View.GONE);
                // setFlags(0) clears every paint flag on both price views, including any
                // strike-through, so both prices draw as plain text.
                tvPrice.getPaint().setFlags(0);
                tvPrice2.getPaint().setFlags(0);
                String unit;
                // When the unit type is positive, a "/unit" suffix is added to both prices. For
                // example, unit type 3 gives "¥" + formatted price + "/" +
                // MyUtil.getUnitTypeStr("3"). A type of 0 or less shows the price alone.
                if (dataBean.getUnitType() > 0) {
                    unit = MyUtil.getUnitTypeStr(dataBean.getUnitType() + "");
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(dataBean.getPriceSellMax(), true) + "/" + unit);
                    tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(dataBean.getPriceSupplyMin(), true) + "/" + unit);
                } else {
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(dataBean.getPriceSellMax(), true));
                    tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(dataBean.getPriceSupplyMin(), true));
                }
            }
        };


        materialFragmentRecycler.setAdapter(singleReAdpt);
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // position indexes materialsDatas, the list the adapter shows. The detail screen
                // gets the item's type as "BrandType" and its id as "materialsId".
                BaseUtils.with(getActivity()).put("BrandType", materialsDatas.get(position).getType()).put("materialsId", materialsDatas.get(position).getId()).into(MaterialsDetails3Activity.class);
            }
        });

        // With auto load-more off, the next page is only requested when the user pulls up.
        materialFragmentRefresh.setEnableAutoLoadmore(false);
        materialFragmentRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestType = 2;
                // The page is advanced before the request. getMaterialSuccuss winds it back if the
                // response code is not recognised.
                pageNo++;
                refreshMaterialData();
            }
        });
        materialFragmentRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts from page 1 in replace mode, with the current
                // searchContent kept.
                requestType = 1;
                pageNo = 1;
                refreshMaterialData();
            }
        });

    }

    private EasyGuideManager easyGuideManager;


    private void refreshMaterialData() {
        // Every fetch goes through this call, so all query state has to be set before it runs.
        presenter.getMaterialInfo3(pageNo, searchContent, "0", materialsType, requestType);
    }

    @Override
    public void checkBuyerSuccuss(CheckCard active, int type) {

    }

    @Override
    public void getFenLeiSuccuss(MerchantBean merchantBean, int type) {

    }

    @Override
    public void getBrandScreenSuccuss(MaterialResultBean materialResultBean) {

    }

    @Override
    public void shelvesServiceSuccuss(GsonBaseProtocol gsonBaseProtocol) {

    }

    @Override
    public void shelvesServiceFail(String msg) {

    }

    @Override
    public void getBrandInfoNew(GetBrandResultBean getBrandResultBean) {

    }

    @Override
    public void getBrandAttrsNewSuccess(BrandAttrBean brandAttrBean) {

    }

    @Override
    public void getCategoryInfoSuccuss(BrandCategoryBean brandCategoryBean) {

    }

    @Override
    public void getBrandDetailsSuccuss(MaterialResultBean materialResultBean) {

    }

    private SingleReAdpt singleReAdpt;
    /**
     * Never reassigned, because the adapter was built with this instance.
     */
    private List<DataBean> materialsDatas = new ArrayList<>();

    /**
     * Filled by the view binder and set to null again by ButterKnife.unbind in onDestroyView.
     */
    TextView etSearchMaterials;
    ImageView imgCance;
    TextView imgNoRecord;
    RecyclerView materialFragmentRecycler;
    SmartRefreshLayout materialFragmentRefresh;

    @Override
    public void getMaterialFzSuccuss(MaterialsFzResultBean materialsFzResultBean, int requestType) {

    }


    @Override
    public void getMaterialSuccuss(MaterialsResultBean materialsResultBean, int requestType) {
        // Codes "008" and "0" both load records, and "0" also shows the grid first. "015" only
        // ends refresh or load-more and shows a toast. Any other code changes no data but still falls through
        // to the empty-state check.
        dissLoading();
        // The error code is compared with equals, so the response must carry a non-null code.
        // Codes "008" and "0" also need getData().getRecords() to be non-null.
        if (materialsResultBean.getErrorCode().equals("008")) {
            // This is the requestType passed back with the response, which shadows the field of
            // the same name.
            if (requestType == 1) {
                if (materialFragmentRefresh.isRefreshing()) {
                    materialFragmentRefresh.finishRefresh();
                }
                // Clearing before addAll makes a page-1 response replace the list, not extend it.
                materialsDatas.clear();
            } else {
                if (materialFragmentRefresh.isLoading()) {
                    materialFragmentRefresh.finishLoadmore();
                }
            }
            materialsDatas.addAll(materialsResultBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
            return;
        } else if (materialsResultBean.getErrorCode().equals("015")) {
            if (materialFragmentRefresh.isRefreshing()) {
                materialFragmentRefresh.finishRefresh();
            }
            // Load-more is finished here without checking isLoading first, unlike the other
            // branches.
            materialFragmentRefresh.finishLoadmore();
            ToastUtils.show("暂无更多数据");
            return;
        } else if (materialsResultBean.getErrorCode().equals("0")) {
            imgNoRecord.setVisibility(View.GONE);
            materialFragmentRecycler.setVisibility(View.VISIBLE);
            if (requestType == 1) {
                if (materialFragmentRefresh.isRefreshing()) {
                    materialFragmentRefresh.finishRefresh();
                }
                materialsDatas.clear();
            } else {
                if (materialFragmentRefresh.isLoading()) {
                    materialFragmentRefresh.finishLoadmore();
                }
            }
            materialsDatas.addAll(materialsResultBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
        } else {
            if (requestType == 1) {
                if (materialFragmentRefresh.isRefreshing()) {
                    materialFragmentRefresh.finishRefresh();
                }
            } else {
                // Winds back the increment made by the load-more listener. For example, on page 3
                // a pull-up sets pageNo to 4; if the code is unrecognised it goes back to 3, so
                // the next pull asks for page 4 again.
                pageNo--;
                if (materialFragmentRefresh.isLoading()) {
                    materialFragmentRefresh.finishLoadmore();
                }
            }
        }
        // Swaps the grid for the no-record view whenever the list ended up empty. An unrecognised
        // code on a first load therefore shows the empty state.
        if (materialsDatas.size() == 0) {
            imgNoRecord.setVisibility(View.VISIBLE);
            materialFragmentRecycler.setVisibility(View.GONE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
            materialFragmentRecycler.setVisibility(View.VISIBLE);
        }

        boolean isSpash = SpUtils.getInstance(getActivity()).getBoolean("isOpenGuide");

    }


    /**
     * Shared by the search field and the cancel icon through the binder. The view id picks the
     * action.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.et_search_materials:
                // The field only opens SearchActivity with "fromType" set to 1. It does not take
                // typed input here.
                BaseUtils.with(getActivity()).put("fromType", 1).into(SearchActivity.class);
                break;
            case R.id.imgCance:
                // Clearing the search resets all three query fields before autoRefresh starts a
                // fresh page-1 request.
                etSearchMaterials.setText("");
                pageNo = 1;
                requestType = 1;
                searchContent = "";
                imgCance.setVisibility(View.GONE);
                materialFragmentRefresh.autoRefresh();
                break;
        }
    }


    /**
     * Builds a guide layer that highlights the search field and places the inflated extra view
     * below it.
     */
    private CommonGuideLayer getLayer0() {
        View extraView = LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_10, null);
        CommonGuideLayer commonGuideLayer = new CommonGuideLayer(getActivity())
                .addHighlightTarget(etSearchMaterials)
                .withExtraView(extraView, 0, 0, Location.TO_BOTTOM);
        extraView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next button closes the guide through easyGuideManager and then posts
                // EVENT_HOME_GOTO_PRODUCE on the default EventBus.
                easyGuideManager.dismiss();

                EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_HOME_GOTO_PRODUCE));

            }
        });
        commonGuideLayer.setOnLayerClickListener(new CommonGuideLayer.OnLayerClickListener() {
            @Override
            public void onClick(int highLightIndex, ILayerController layerController) {

            }
        });

        commonGuideLayer.setOnHighLightDrawListener(new CommonGuideLayer.OnHighLightDrawListener() {
            @Override
            public void onDraw(int highLightIndex, Rect rectF, Canvas canvas, Paint paint) {
                RectF rectF0 = new RectF(rectF);
                // The highlight is drawn as a rounded rectangle with a 31px corner radius, at the
                // target's bounds.
                canvas.drawRoundRect(rectF0, 31, 31, paint);
            }
        });
        return commonGuideLayer;
    }


    @Override
    public void getBrandDetailsFail(String errorMsg) {
        ToastUtils.show(errorMsg);
    }


    @Override
    public void addShopCardSuccuss(Active active) {
        // Code "0" counts as success. Login types 1 and 4 show the same self-dismissing dialog,
        // and any other login type shows nothing. Any non-"0" code shows the server message as a
        // toast.
        if (active.getErrorCode().equals("0")) {
            if (Constant.loginType == 1) {

                SelfDimissDialogUtils.showDimissDialog(getActivity(), getFragmentManager(), "加入购物车成功");
            } else if (Constant.loginType == 4) {

                SelfDimissDialogUtils.showDimissDialog(getActivity(), getFragmentManager(), "加入购物车成功");
            }
        } else {
            ToastUtils.show(active.getMsg());
        }
    }

    @Override
    public void addShopCArdFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getMtaterialClassifySuccuss(MaterialClassifyBean materialClassifyBean) {

    }

    @Override
    public void getMaterialCategoryListDataSuccuss(MaterialCategoryBean materialCategoryBean) {

    }

    @Override
    public void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean materialCategoryBean, String id, boolean isMore) {

    }


    /**
     * Converts dp to pixels using the display density, and the added 0.5 rounds to the nearest
     * pixel. For example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so no callback may touch them once the
        // view is destroyed.
        ButterKnife.unbind(this);
    }
}
