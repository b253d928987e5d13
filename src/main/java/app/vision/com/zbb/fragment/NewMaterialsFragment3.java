/*
 * Shows a two-pane category browser: a list of top-level category names on the left and, on the
 * right, a sectioned three-column grid of the selected category's children. initData and
 * pull-to-refresh ask the presenter for the root list with parent id "1". The response handler
 * stores that list in categoryBean, rebuilds the left list and then requests the children of the
 * selected entry. Each child response is cached on the categoryBean entry whose id matches, and
 * refreshDate redraws the grid from categoryBean.get(curIndex). onCreateView has to bind the views
 * and build both adapters first, because the response handlers and clicks use them.
 */
package app.vision.com.zbb.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.CaptureActivity;
import app.vision.com.zbb.activity.brand.bean.BrandCategoryBean;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.adapter.NewLeftMaterial3Adapter;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BrandAttrBean;
import app.vision.com.zbb.bean.CheckCard;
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
import app.vision.com.zbb.myListener.OnRecyclerItemClickListener;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ScreenUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.MaterialView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.Utils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.net.GsonBaseProtocol;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.github.easyguide.EasyGuideManager;
import com.github.easyguide.client.ILayerController;
import com.github.easyguide.layer.CommonGuideLayer;
import com.github.easyguide.layer.Location;
import com.jarvis.grouprecycler.CategoryBean;
import com.jarvis.grouprecycler.CategorySecordBean;
import com.jarvis.grouprecycler.GroupRecycleViewAdapter;
import com.jarvis.grouprecycler.SectionSpanSizeLookup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import groupview.adapter.GridInfoSectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewMaterialsFragment3 extends MvpFragment<MaterialView, MaterialPresenter> implements MaterialView {
    /**
     * Spacer whose height onCreateView sets to the status bar height.
     */
    TextView tv_padding;
    TextView etSearchMaterials;
    ImageView imgCance;
    RecyclerView main_left_rv;
    TextView imgNoRecord;
    RecyclerView materialFragmentRecycler;
    SmartRefreshLayout materialFragmentRefresh;
    RelativeLayout layoutScan;
    private EasyGuideManager easyGuideManager;

    private NewLeftMaterial3Adapter leftAdapter;
    private List<String> leftList;
    /**
     * Static, so it holds the adapter of the instance whose initMaterialsAdapter ran last. Each
     * instance draws its own grid through instanceGroupAdapter.
     */
    public static GroupRecycleViewAdapter groupAdapter;
    private GroupRecycleViewAdapter instanceGroupAdapter;
    /**
     * Index into categoryBean of the selected left item. It is reset to 0 when a new root list is
     * too short to contain it.
     */
    private int curIndex = 0;
    /**
     * Root categories from the last successful response. It stays null until the first response
     * with code "0", and refreshDate and the left-item click read it without a null check.
     */
    private List<MaterialCategoryBean.DataBean> categoryBean;
    private int pageNo = 1;
    private int requestType = 1;
    private String searchContent = "";//搜索字段输入的内容
    /**
     * Every request sends storeType+1, so an instance built with the no-argument constructor sends
     * 1.
     */
    private int storeType;

    public NewMaterialsFragment3(int storeType) {
        this.storeType = storeType;
    }

    public NewMaterialsFragment3() {
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initListener() {
    }

    @Override
    public MaterialPresenter createPresenter() {
        // The presenter is built from the hosting activity, so getActivity() must be non-null when
        // the base class calls this.
        return new MaterialPresenter(getActivity());
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_material_new3;
    }

    @Override
    protected void onFragmentFirstVisible() {
    }


    @Override
    public void initData() {
        // The loading indicator shown here is dismissed by dissLoading at the start of the
        // response handler. Parent id "1" is the root request, which the handler picks out by its
        // parentId, and true asks for the left list to be rebuilt.
        showLoading(getActivity());
        presenter.getMaterialCategoryListDataById(false, "1", true, storeType+1);
    }

    private void initView() {
        // The scan entry is always shown in this fragment.
        layoutScan.setVisibility(View.VISIBLE);
    }


    private void initMaterialsAdapter() {
        // The same new adapter goes into the static field and the instance field. The grid and
        // refreshDate only use the instance field, so a later instance replacing the static one
        // does not change this grid.
        groupAdapter = new GroupRecycleViewAdapter();
        instanceGroupAdapter = groupAdapter;
        materialFragmentRecycler.setAdapter(instanceGroupAdapter);

        // Three columns per row. SectionSpanSizeLookup decides from the adapter how many of them
        // each position spans.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // The span lookup is built from the adapter, so the adapter has to exist before the
        // layout manager is set up.
        layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(instanceGroupAdapter, layoutManager));
        materialFragmentRecycler.setLayoutManager(layoutManager);

        // The touch listener only logs the tapped adapter position. Grid taps do nothing else
        // here.
        materialFragmentRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(materialFragmentRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                Log.e("", "onItemClick:" + vh.getAdapterPosition() + "1");

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        //刷新
        materialFragmentRefresh.setEnableLoadmore(false);
        // Pull-to-refresh repeats the root request from initData. The spinner is stopped by
        // finishRefresh in the response handler, not here.
        materialFragmentRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestType = 1;
                pageNo = 1;
                showLoading(getActivity());
                presenter.getMaterialCategoryListDataById(false, "1", true, storeType+1);
            }
        });
    }

    public void initAdapter() {
        // leftAdapter keeps this list object, and refreshDate and the "008" branches clear and
        // refill it in place before calling notify. Reassigning leftList would cut the adapter off
        // from those updates.
        leftList = new ArrayList<>();
        leftAdapter = new NewLeftMaterial3Adapter(leftList);
        main_left_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        main_left_rv.setAdapter(leftAdapter);
        main_left_rv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // If this item's children are already cached, the grid is redrawn at once with
                // false, so the left list keeps its items. Otherwise the children are requested
                // with false for the same reason. For example, tapping index 2 with no cache
                // requests the id of entry 2. When the response arrives it is cached on entry 2
                // and drawn only if index 2 is still selected.
                curIndex = i;
                leftAdapter.setSelectPos(i);
                leftAdapter.notifyDataSetChanged();

                // A cached list that is empty counts the same as null, so a category that has no
                // children is requested again on every tap.
                if (categoryBean.get(curIndex).getCategoryList() != null && categoryBean.get(curIndex).getCategoryList().size() > 0) {
                    imgNoRecord.setVisibility(View.GONE);
                    materialFragmentRecycler.setVisibility(View.VISIBLE);
                    refreshDate(false);
                } else {
                    showLoading(getActivity());
                    presenter.getMaterialCategoryListDataById(false, categoryBean.get(curIndex).getId(), false, storeType+1);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
    }

    @Override
    public void getBrandDetailsSuccuss(MaterialResultBean bean) {

    }

    @Override
    public void getBrandDetailsFail(String msg) {
        // Shows the failure message as a toast.
        ToastUtils.show(msg);
    }

    @Override
    public void checkBuyerSuccuss(CheckCard result, int type) {

    }

    @Override
    public void addShopCardSuccuss(Active active) {

    }

    @Override
    public void addShopCArdFail(String s) {

    }

    @Override
    public void getMaterialSuccuss(MaterialsResultBean materialsResultBean, int requestType) {

    }

    @Override
    public void getMaterialCategoryListDataSuccuss(MaterialCategoryBean bean) {
        dissLoading();
        if (bean.getErrorCode().equals("008")) {
            if (materialFragmentRefresh.isRefreshing()) {
                materialFragmentRefresh.finishRefresh();//传入false表示刷新失败
            }
            leftList.clear();
            leftAdapter.notifyDataSetChanged();

            imgNoRecord.setVisibility(View.VISIBLE);
            materialFragmentRecycler.setVisibility(View.GONE);
        } else if (bean.getErrorCode().equals("0")) {
            imgNoRecord.setVisibility(View.GONE);
            materialFragmentRecycler.setVisibility(View.VISIBLE);
            if (materialFragmentRefresh.isRefreshing()) {
                materialFragmentRefresh.finishRefresh();//传入false表示刷新失败
            }
            categoryBean = bean.getData();
            refreshDate(true);
        }
    }

    @Override
    public void getBrandInfoNew(GetBrandResultBean bean) {

    }

    @Override
    public void getBrandScreenSuccuss(MaterialResultBean bean) {

    }

    @Override
    public void getBrandAttrsNewSuccess(BrandAttrBean brandAttrBean) {

    }

    @Override
    public void getCategoryInfoSuccuss(BrandCategoryBean bean) {

    }

    @Override
    public void getMaterialFzSuccuss(MaterialsFzResultBean materialsFzResultBean, int requestType) {

    }

    @Override
    public void getMtaterialClassifySuccuss(MaterialClassifyBean bean) {
    }

    @Override
    public void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean bean, String parentId, boolean isDefaultCateId) {
        dissLoading();
        // parentId tells the two response kinds apart. "1" is the root list; any other value holds
        // the children of the categoryBean entry with that id.
        if (parentId.equals("1")) {
            if (bean.getErrorCode().equals("008")) {
                if (materialFragmentRefresh.isRefreshing()) {
                    materialFragmentRefresh.finishRefresh();//传入false表示刷新失败
                }
                leftList.clear();
                leftAdapter.notifyDataSetChanged();

                imgNoRecord.setVisibility(View.VISIBLE);
                materialFragmentRecycler.setVisibility(View.GONE);
                return;
            } else if (bean.getErrorCode().equals("0")) {
                imgNoRecord.setVisibility(View.GONE);
                materialFragmentRecycler.setVisibility(View.VISIBLE);
                if (materialFragmentRefresh.isRefreshing()) {
                    materialFragmentRefresh.finishRefresh();//传入false表示刷新失败
                }
                categoryBean = bean.getData();
                // This keeps curIndex inside the new list. For example, curIndex 5 with a new list
                // of 3 entries becomes 0, and the left highlight moves to the first row.
                if (curIndex >= categoryBean.size()) {
                    curIndex = 0;
                    leftAdapter.setSelectPos(0);
                }

                // This draws the selected entry's grid from whatever it holds. A fresh root list
                // normally has no cached children, so this often draws an empty grid until the
                // chained child response below arrives.
                refreshDate(isDefaultCateId);

                showLoading(getActivity());
                // Requests the children of the selected entry, with true, so when they arrive the
                // left list is rebuilt once more along with the grid.
                presenter.getMaterialCategoryListDataById(false, categoryBean.get(curIndex).getId(), true, storeType+1);
            } else if (materialFragmentRefresh.isRefreshing()) {
                materialFragmentRefresh.finishRefresh();
            }
        } else {
            // A "008" for children shows the no-record image but keeps the left list, so another
            // category can still be picked.
            if (bean.getErrorCode().equals("008")) {
                if (materialFragmentRefresh.isRefreshing()) {
                    materialFragmentRefresh.finishRefresh();//传入false表示刷新失败
                }

                imgNoRecord.setVisibility(View.VISIBLE);
                materialFragmentRecycler.setVisibility(View.GONE);
                return;
            } else if (bean.getErrorCode().equals("0")) {
                imgNoRecord.setVisibility(View.GONE);
                materialFragmentRecycler.setVisibility(View.VISIBLE);
                if (materialFragmentRefresh.isRefreshing()) {
                    materialFragmentRefresh.finishRefresh();//传入false表示刷新失败
                }

                // Each child DataBean is copied into a CategoryBean along with its own
                // getCategoryList. refreshDate reads those grandchildren as the items of each
                // section.
                List<MaterialCategoryBean.DataBean> list = bean.getData();
                List<CategoryBean> childList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setId(list.get(i).getId());
                    categoryBean.setName(list.get(i).getName());
                    categoryBean.setParentIds(list.get(i).getParentIds());
                    categoryBean.setLogoUrl(list.get(i).getLogoUrl());
                    categoryBean.setCategoryList(list.get(i).getCategoryList());
                    childList.add(categoryBean);
                }

                // The loop's local categoryBean is out of scope here, so this caches the children
                // on the field entry whose id is parentId. Later clicks on that item reuse them
                // without a request.
                int target = -1;
                // Linear search of the root list for the parent id. If none matches, for example
                // because a refresh replaced categoryBean while the request was running, the
                // children are dropped.
                for (int i = 0; i < categoryBean.size(); i++) {
                    if (parentId.equals(categoryBean.get(i).getId())) {
                        target = i;
                        break;
                    }
                }
                if (target >= 0) {
                    categoryBean.get(target).setCategoryList(childList);
                }

                // The grid is redrawn only when the parent is still the selected item. target
                // stays -1 when nothing matched, and it can never equal curIndex because curIndex
                // is never negative.
                if (target == curIndex) {
                    refreshDate(isDefaultCateId);
                }
            }
        }

        if (Constant.loginType == 4) {
            SpUtils.getInstance(getActivity()).getBoolean("isOpenGuide").booleanValue();
        }
    }

    @Override
    public void getFenLeiSuccuss(MerchantBean merchantBean, int requestType) {

    }

    @Override
    public void shelvesServiceSuccuss(GsonBaseProtocol gsonBaseProtocol) {

    }

    @Override
    public void shelvesServiceFail(String message) {

    }

    private CommonGuideLayer getLayer0() {
        // Builds a guide with two highlighted targets. The first is the search field, with the
        // layer_multi_20 view placed below it, left-aligned and offset by 80dp and 92dp. The
        // second is the activity's bottom_Car_rb view, with bottomView placed above it and
        // right-aligned. The activity must contain that id.
        View bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_21, null); //自定义布局文件
        CommonGuideLayer commonGuideLayer = new CommonGuideLayer(getActivity())
                .addHighlightTarget(etSearchMaterials) //添加需要高亮的view
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_20, null), Utils.dip2px(getActivity(), 80), Utils.dip2px(getActivity(), 92), Location.TO_BOTTOM, Location.ALIGN_LEFT)
                .addHighlightTarget(getActivity().findViewById(R.id.bottom_Car_rb))
                .withExtraView(bottomView, 0, 0, Location.TO_TOP, Location.ALIGN_RIGHT)
                ;

        // The next button on bottomView closes the guide through easyGuideManager and posts
        // EVENT_HOME_GOTO_PURCHASE on the default EventBus.
        bottomView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                easyGuideManager.dismiss();
                EventBus.getDefault().post(new EventCenter<Object>(EventConstant.EVENT_HOME_GOTO_PURCHASE));
            }
        });

        commonGuideLayer.setOnLayerClickListener(new CommonGuideLayer.OnLayerClickListener() {
            @Override
            public void onClick(int position, ILayerController iLayerController) {
            }
        });

        commonGuideLayer.setOnHighLightDrawListener(new CommonGuideLayer.OnHighLightDrawListener() {
            @Override
            public void onDraw(int position, Rect rectF, Canvas canvas, Paint paint) {
                // The first highlight target gets no shape from this listener. Every later one
                // gets a rounded rectangle with radii of 10.
                switch (position) {
                    case 0:
                        break;
                    default:
                        canvas.drawRoundRect(new RectF(rectF), 10, 10, paint);
                        break;
                }
            }
        });
        return commonGuideLayer;
    }

    /**
     * 刷新数据
     *
     * @param isDefaultCateId 是否重建左侧分类列表
     */
    private void refreshDate(boolean isDefaultCateId) {

        // Only a true flag rebuilds the left names from categoryBean. With false the left list
        // keeps its items and its selection.
        if (isDefaultCateId) {

            leftList.clear();
            if (categoryBean != null && categoryBean.size() > 0) {
                for (int i = 0; i < categoryBean.size(); i++) {
                    leftList.add(categoryBean.get(i).getName());
                }
            }
            leftAdapter.notifyDataSetChanged();
        }

        // All section adapters are cleared first, so each call rebuilds the grid from scratch. The
        // next line reads categoryBean.get(curIndex) without the null check used above, so
        // categoryBean must be set and curIndex in range before this is called.
        instanceGroupAdapter.clearSectionAdapter();
        List<CategoryBean> sectionBeanList = categoryBean.get(curIndex).getCategoryList();

        if (sectionBeanList != null) {
            for (int i = 0; i < sectionBeanList.size(); i++) {
                // Each child of the selected category becomes one section, with the child's name
                // as the header title and the child's own children as the grid items.
                GridInfoSectionAdapter sectionAdapter = new GridInfoSectionAdapter(getActivity(),false);
                CategorySecordBean sectionBean = new CategorySecordBean();
                sectionBean.setId(sectionBeanList.get(i).getId());
                sectionBean.setTitle(sectionBeanList.get(i).getName());

                List<CategoryBean> sectionBeanList2 = sectionBeanList.get(i).getCategoryList();

                // The header is flagged to show more only above nine items. For example, 10
                // grandchildren set it to true and 9 set it to false. contents still gets every
                // grandchild, so showMore is the only thing this count changes here.
                if (sectionBeanList2 != null && sectionBeanList2.size() > 9) {
                    sectionBean.setShowMore(true);
                } else {
                    sectionBean.setShowMore(false);
                }
                sectionAdapter.setHeader(sectionBean);

                // The section adapter gets a new list rather than the cached list itself, and a
                // null grandchild list becomes an empty section.
                List<CategoryBean> contents = new ArrayList<>();
                if (sectionBeanList2 != null) {
                    contents.addAll(sectionBeanList2);
                }
                sectionAdapter.setContentData(contents);
                instanceGroupAdapter.addSectionAdapter(sectionAdapter);
            }
        }

        // A single full notify after all sections are added redraws the whole grid once.
        instanceGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are null until bind runs, so nothing above this line may touch them. The cast
        // only works if tv_padding sits inside a LinearLayout in fragment_material_new3.
        ButterKnife.bind(this, parentView);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_padding.getLayoutParams();
        lp.height = ScreenUtils.getStatusHeight(getActivity());
        tv_padding.setLayoutParams(lp);//状态栏高度占位
        initView();
        // Both adapters are built here, and the category response handlers call notify on both of
        // them.
        initAdapter();
        initMaterialsAdapter();
        return parentView;
    }

    public void onViewClicked(View view) {
        // imgCance clears the search text and calls autoRefresh, which runs the refresh listener
        // and reloads the root list. et_search_materials opens SearchActivity with fromType 100.
        // layout_scan opens CaptureActivity only if both storage and camera permission are already
        // granted.
        switch (view.getId()) {
            case R.id.imgCance:
                etSearchMaterials.setText("");
                pageNo = 1;
                requestType = 1;
                searchContent = "";
                imgCance.setVisibility(View.GONE);
                materialFragmentRefresh.autoRefresh();
                break;
            case R.id.et_search_materials:
                BaseUtils.with(getActivity()).put("fromType", 100).into(SearchActivity.class);
                break;
            case R.id.layout_scan:
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // When either permission is missing, no runtime request is made. The dialog's
                    // button only closes it and shows a toast pointing to the app's settings page
                    // for granting them.
                    TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager()).setTitle("温馨提示", true)
                            .setShowChoiceBtn(false).setContest("将开启相机和储存权限，用于二维码扫描，如已开启，请忽略此提示")
                            .setBottomtest("确定").setShowBottom(true).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog dialog) {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "请在 设置-应用管理 中开启此应用的储存和相机授权。", Toast.LENGTH_SHORT).show();
                        }
                    }).show(false);
                } else {
                    BaseUtils.with(NewMaterialsFragment3.this).into(CaptureActivity.class);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and sets every bound view field back to null. The static
        // groupAdapter is not cleared here.
        ButterKnife.unbind(this);
    }
}
