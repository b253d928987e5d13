/*
 * Shows a side drawer for filtering by price range, brand and product attribute values, and
 * reports the result to a Handler. onCreate binds the views, seeds the open/closed state of the
 * brand grid and of each attribute group, wires the buttons and builds the lists. The brand grid
 * is a BrandAdapter, and each attribute group row hosts its own ChildAttrItemListAdapter grid.
 * Check states live in per-adapter maps keyed by list position and are mirrored into a
 * ScreenCacheInfo, so a later popup given that cache through setCacheInfo can restore them.
 * Confirm sends a filled ScreenInfoRequest with what 100, reset sends an empty one with what 101,
 * and both then dismiss.
 */
package com.lxj.xpopupdemo.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.AttrsDataSubmit;
import app.vision.com.zbb.bean.BrandAttrBean;
import app.vision.com.zbb.bean.ScreenCacheInfo;
import app.vision.com.zbb.bean.ScreenInfoRequest;
import app.vision.com.zbb.bean.StoreBrandBean;

import com.base.library.util.JsonUtil;
import com.lxj.xpopup.core.DrawerPopupView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the three drawer controls: the brand expand row, confirm and
 * reset.
 */
public class ScreenDrawerPopup extends DrawerPopupView implements View.OnClickListener {

    /**
     * Receives the result messages. It is null when the one-argument constructor is used, and then
     * confirm and reset only dismiss.
     */
    private Handler mHandler;
    //品牌
    private RecyclerView rv_brand;
    /**
     * Vertical list of attribute groups; each row nests a three-column grid of that group's
     * values.
     */
    private RecyclerView rv_attrs;
    /**
     * Shows the selected brand names joined by commas, rebuilt by setBrandCheckListShowTextView
     * after each brand toggle.
     */
    private TextView tv_checked_brand;
    /**
     * Price inputs. submitData may swap their texts so the smaller number sits in the minimum
     * field.
     */
    private EditText et_price_min;
    private EditText et_price_max;

    //展开按钮
    private ImageView iv_arrow;
    //展开按钮布局
    private RelativeLayout rl_open;

    /**
     * Created in initData; submitData and the brand summary text both read its check map.
     */
    BrandAdapter brandAdapter;

    //产品属性
    ParentAttrsAdapter parentAttrsAdapter;

    //底部按钮
    private TextView tv_confirm;
    private TextView tv_reset;
    /**
     * Brand and attribute sources. initData replaces null with an empty list before the adapters
     * are built.
     */
    private List<StoreBrandBean> storeBrandBeanList;
    private List<BrandAttrBean.DataBean.AttrDataListBean> attrDataList;

    //展开状态：true为展开
    private Map<String, Boolean> brandMapOpenStatus = new HashMap<>();
    /**
     * Open state per attribute group index, seeded false for every group in initOpenStatus. The
     * parent adapter unboxes these entries, so every bound group position needs one.
     */
    private Map<Integer, Boolean> attrMapOpenStatus = new HashMap<>();
    /**
     * Only key of brandMapOpenStatus. BrandAdapter.getItemCount unboxes its value, so
     * initOpenStatus has to run before the brand list is laid out.
     */
    private final String KEY_MAP_BRAND_IS_OPEN = "key_map_brand_is_open";

    //key: parentPosition
    private Map<Integer, AttrsDataSubmit> submitAttrMap = new HashMap<>();
    //要提交的数据
    private List<AttrsDataSubmit> attrSubmitList = new ArrayList<>();
    // 已选中的筛选条件，用于保存选中状态
    private ScreenCacheInfo cacheInfo = new ScreenCacheInfo();

    private Context context;

    /**
     * Returns the live cache that submitData and value clicks update, so a caller can keep it and
     * hand it to the next popup.
     */
    public ScreenCacheInfo getCacheInfo() {
        return cacheInfo;
    }

    /**
     * Takes effect only if called before onCreate, because initData and the adapter constructors
     * read the cache only while the lists are built. A null cache is replaced by a fresh one in
     * initData.
     */
    public void setCacheInfo(ScreenCacheInfo cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    /**
     * Without lists or a Handler, both lists become empty in initData, and confirm and reset send
     * nothing.
     */
    public ScreenDrawerPopup(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The lists are kept as given. Brand and value checks are restored by position, so cached
     * checks line up only if the same order is passed again.
     */
    public ScreenDrawerPopup(Context context, List<StoreBrandBean> storeBrandBeanList, List<BrandAttrBean.DataBean.AttrDataListBean> attrDataList, Handler mHandler) {
        super(context);
        this.context = context;
        this.storeBrandBeanList = storeBrandBeanList;
        this.attrDataList = attrDataList;
        this.mHandler = mHandler;
    }

    /**
     * Order matters. initView fills the view fields that every later step uses, and initOpenStatus
     * must seed the open maps before initData attaches adapters whose item counts and binds unbox
     * them.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initOpenStatus();
        initListener();
        initData();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * All ids come from the layout returned by getImplLayoutId.
     */
    private void initView() {
        rv_brand = (RecyclerView) findViewById(R.id.rv_brand);
        rv_attrs = (RecyclerView) findViewById(R.id.rv_attrs);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
        rl_open = (RelativeLayout) findViewById(R.id.rl_open);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_checked_brand = (TextView) findViewById(R.id.tv_checked_brand);
        et_price_min = (EditText) findViewById(R.id.tv_price_min);
        et_price_max = (EditText) findViewById(R.id.tv_price_max);
    }

    /**
     * Everything starts collapsed, so the brand grid and every attribute group show at most three
     * items until expanded.
     */
    private void initOpenStatus() {
        brandMapOpenStatus.put(KEY_MAP_BRAND_IS_OPEN, false);
        iv_arrow.setImageResource(R.mipmap.icon_arrow_down);
        if (attrDataList != null && attrDataList.size() > 0) {
            for (int i = 0; i < attrDataList.size(); i++) {
                attrMapOpenStatus.put(i, false);
            }
        }
    }

    /**
     * Restores the price fields from the cache and blanks them when no price is cached. It also
     * gives the cache an attribute check map when it has none, which value clicks need before they
     * can store their checks.
     */
    private void initData() {
        if (cacheInfo == null) {
            cacheInfo = new ScreenCacheInfo();
        }
        if (cacheInfo.getMinPrice() != null) {
            et_price_min.setText(String.valueOf(cacheInfo.getMinPrice()));
        }else {
            et_price_min.setText("");
        }
        if (cacheInfo.getMaxPrice() != null) {
            et_price_max.setText(String.valueOf(cacheInfo.getMaxPrice()));
        }else {
            et_price_max.setText("");
        }
        if (cacheInfo.getAttrCheckMap() == null) {
            HashMap<Integer, Map<Integer, Boolean>> attrCheckMap = new HashMap<>();
            cacheInfo.setAttrCheckMap(attrCheckMap);
        }
        /**
         * 品牌列表
         */
        if (storeBrandBeanList == null) {
            storeBrandBeanList = new ArrayList<>();
        }
        // BrandAdapter's constructor reads cacheInfo, so the cache has to be settled before this
        // line.
        brandAdapter = new BrandAdapter(context, R.layout.item_brand_filter, storeBrandBeanList);
        rv_brand.setLayoutManager(new GridLayoutManager(context, 3));
        rv_brand.setAdapter(brandAdapter);
        // Shows the restored brand names at once rather than waiting for the first click.
        setBrandCheckListShowTextView();

        // With three or fewer brands, the collapsed grid already shows them all, so the expand
        // arrow is hidden; rl_open keeps its click listener.
        if (storeBrandBeanList.size() <= 3) {
            iv_arrow.setVisibility(View.INVISIBLE);
        }

        /**
         * 属性列表
         */
        if (attrDataList == null) {
            attrDataList = new ArrayList<>();
        }
        // Each row bind creates or reuses a child grid and refreshes that group's entry in
        // submitAttrMap.
        parentAttrsAdapter = new ParentAttrsAdapter(context, R.layout.item_rv_list_attrs_title, attrDataList);
        rv_attrs.setLayoutManager(new LinearLayoutManager(context));
        rv_attrs.setAdapter(parentAttrsAdapter);
    }


    /**
     * Brand and value items get their own click listeners inside the adapters' convert methods.
     */
    private void initListener() {
        rl_open.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_open:
                // Flipping the flag switches BrandAdapter.getItemCount between three and all
                // brands; refreshBrandDataShow then redraws the grid.
                boolean isBrandOpen = brandMapOpenStatus.get(KEY_MAP_BRAND_IS_OPEN);
                brandMapOpenStatus.put(KEY_MAP_BRAND_IS_OPEN, !isBrandOpen);
                refreshBrandDataShow();
                break;
            case R.id.tv_confirm://确认按钮
                submitData();
                break;
            case R.id.tv_reset://重置按钮
                resetData();
                break;
        }
    }

    /**
     * Sends a new, unfilled ScreenInfoRequest with what 101 and dismisses. The cache and the
     * adapters' check maps are left as they are.
     */
    private void resetData() {
        ScreenInfoRequest info = new ScreenInfoRequest();
        if (mHandler != null) {
            Message message = mHandler.obtainMessage();
            message.what = 101;
            message.obj = info;
            mHandler.sendMessage(message);
        }
        dismiss();
    }

    /**
     * Builds the request in stages: prices, then brand ids, then attribute groups. It then sends
     * the request with what 100 and dismisses. An empty price text leaves that bound unset on the
     * request.
     */
    private void submitData() {
        ScreenInfoRequest info = new ScreenInfoRequest();
        String priceMin = et_price_min.getText().toString().trim();
        String priceMax = et_price_max.getText().toString().trim();
        if (!TextUtils.isEmpty(priceMin)) {
            info.setPriceMin(priceMin);
        }
        if (!TextUtils.isEmpty(priceMax)) {
            info.setPriceMax(priceMax);
        }
        // The check runs only when both prices are given and numeric. If the minimum exceeds the
        // maximum, the values swap in both the fields and the request; for example, min 50 and max
        // 20 give priceMin 20 and priceMax 50. A non-numeric text skips the check and is sent as
        // typed.
        if (!TextUtils.isEmpty(priceMin) && !TextUtils.isEmpty(priceMax)) {
            try {
                double minPrice = Double.parseDouble(priceMin);
                double maxPrice = Double.parseDouble(priceMax);
                if (minPrice > maxPrice) {
                    et_price_max.setText(priceMin);
                    et_price_min.setText(priceMax);
                    info.setPriceMin(priceMax);
                    info.setPriceMax(priceMin);
                }
            } catch (NumberFormatException e) {
            }
        }
        // Prices are cached before the brand size check, so they are kept even when the method
        // returns early below.
        cacheInfo.setMinPrice(info.getPriceMin());
        cacheInfo.setMaxPrice(info.getPriceMax());
        Map<Integer, Boolean> brandCheckMap = brandAdapter.getBrandCheckMap();
        List<StoreBrandBean> data = brandAdapter.getData();
        // When the brand check map and the brand list differ in size, the method returns without
        // sending a message or dismissing.
        if (data.size() != brandCheckMap.size()) {
            return;
        }
        // Example: brands with ids 7, 8 and 9, where positions 0 and 2 are checked, give 7,9 once
        // the trailing comma is cut below.
        StringBuffer checkBrandIds = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            boolean check = brandCheckMap.get(i);
            if (check) {
                StoreBrandBean storeBrandBean = data.get(i);
                checkBrandIds.append(storeBrandBean.getId() + ",");
            }
        }
        if (cacheInfo == null) {
            cacheInfo = new ScreenCacheInfo();
        }
        // Hands the adapter's check map to the cache, so the next BrandAdapter restores the same
        // positions.
        cacheInfo.setBrandCheckMap(brandCheckMap);
        if (checkBrandIds.length() > 0) {
            String brandTempString = checkBrandIds.substring(0, checkBrandIds.length() - 1);
            info.setBrandIds(brandTempString);
        }
        // Groups whose rows were never bound take their checks from the cache.
        Map<Integer, Map<Integer, Boolean>> cachedAttrMap = cacheInfo.getAttrCheckMap();
        // A group already in submitAttrMap was bound and keeps that entry. Otherwise, each value
        // index marked true in the cached map adds that value's id. A group with no true entry
        // adds nothing.
        for (int i = 0; cachedAttrMap != null && i < attrDataList.size(); i++) {
            BrandAttrBean.DataBean.AttrDataListBean attr = attrDataList.get(i);
            Map<Integer, Boolean> cachedChecks = cachedAttrMap.get(i);
            if (submitAttrMap.containsKey(i) || cachedChecks == null || attr.getAttrDataValueList() == null) {
                continue;
            }
            List<AttrsDataSubmit.AttrDataValueListBean> valueList = new ArrayList<>();
            for (int j = 0; j < attr.getAttrDataValueList().size(); j++) {
                if (Boolean.TRUE.equals(cachedChecks.get(j))) {
                    AttrsDataSubmit.AttrDataValueListBean attrTemp = new AttrsDataSubmit.AttrDataValueListBean();
                    attrTemp.setId(attr.getAttrDataValueList().get(j).getId());
                    valueList.add(attrTemp);
                }
            }
            if (valueList.size() > 0) {
                AttrsDataSubmit submit = new AttrsDataSubmit();
                submit.setId(attr.getId());
                submit.setAttrDataValueList(valueList);
                submitAttrMap.put(i, submit);
            }
        }
        if (attrSubmitList == null) {
            attrSubmitList = new ArrayList<>();
        }
        // Cleared on each call so the list holds only the current groups. Its order follows
        // HashMap iteration, which is not guaranteed to match group index.
        attrSubmitList.clear();
        for (Map.Entry<Integer, AttrsDataSubmit> entry : submitAttrMap.entrySet()) {
            int key = entry.getKey();
            AttrsDataSubmit submit = entry.getValue();
            attrSubmitList.add(submit);
        }
        // Serializes the list of entries, each a group id with its checked value ids, into
        // attrDataStr.
        String attrDataStr = JsonUtil.parseListToJson(attrSubmitList);
        info.setAttrDataStr(attrDataStr);
        if (mHandler != null) {
            Message message = mHandler.obtainMessage();
            message.what = 100;
            message.obj = info;
            mHandler.sendMessage(message);
        }
        dismiss();
    }

    /**
     * Sets the arrow to match the flag and rebinds the grid so the new item count applies.
     */
    private void refreshBrandDataShow() {
        boolean brandOpen = brandMapOpenStatus.get(KEY_MAP_BRAND_IS_OPEN);
        if (brandOpen) {
            iv_arrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            iv_arrow.setImageResource(R.mipmap.icon_arrow_down);
        }
        brandAdapter.notifyDataSetChanged();
    }

    /**
     * Joins checked brand names with commas into tv_checked_brand, or blanks it when none are
     * checked. It returns early if the adapter or its map is missing or the sizes disagree. It is
     * called from initData and after each brand toggle.
     */
    private void setBrandCheckListShowTextView() {
        if (brandAdapter == null || brandAdapter.getBrandCheckMap() == null) {
            return;
        }
        Map<Integer, Boolean> brandCheckMap = brandAdapter.getBrandCheckMap();
        List<StoreBrandBean> data = brandAdapter.getData();
        if (data.size() != brandCheckMap.size()) {
            return;
        }
        StringBuffer checkBrandName = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            boolean check = brandCheckMap.get(i);
            if (check) {
                StoreBrandBean storeBrandBean = data.get(i);
                checkBrandName.append(storeBrandBean.getBrandName() + ",");
            }
        }
        if (checkBrandName.length() > 0) {
            String brandTempString = checkBrandName.toString();
            brandTempString = brandTempString.substring(0, brandTempString.length() - 1);
            tv_checked_brand.setText(brandTempString);
        } else {
            tv_checked_brand.setText("");
        }
    }

    /**
     * Brand grid whose check state lives in brandCheckMap, keyed by position in the full brand
     * list. How many items it shows depends on the outer open flag.
     */
    class BrandAdapter extends CommonAdapter<StoreBrandBean> {

        private List<StoreBrandBean> brandList;
        private Map<Integer, Boolean> brandCheckMap = new HashMap<>();

        public Map<Integer, Boolean> getBrandCheckMap() {
            return brandCheckMap;
        }

        /**
         * Returns the list given to the constructor, or null when none was given.
         */
        public List<StoreBrandBean> getData() {
            if (brandList != null) {
                return brandList;
            }
            return null;
        }

        /**
         * Seeds one entry per brand, taken from the cache by position when the cache has entries
         * and false otherwise. Example: cache {0: true, 2: true} with four brands gives {0: true,
         * 1: false, 2: true, 3: false}. An empty brand list leaves the map empty.
         */
        public BrandAdapter(Context context, int layoutId, List<StoreBrandBean> datas) {
            super(context, layoutId, datas);
            this.brandList = datas;
            if (brandList != null && brandList.size() > 0) {
                if (cacheInfo != null && cacheInfo.getBrandCheckMap() != null && cacheInfo.getBrandCheckMap().size() > 0) {
                    Map<Integer, Boolean> tempCheckBrandMap = cacheInfo.getBrandCheckMap();
                    for (int i = 0; i < brandList.size(); i++) {
                        if (Boolean.TRUE.equals(tempCheckBrandMap.get(i))) {
                            brandCheckMap.put(i, true);
                        } else {
                            brandCheckMap.put(i, false);
                        }
                    }
                } else {
                    for (int i = 0; i < brandList.size(); i++) {
                        brandCheckMap.put(i, false);
                    }
                }
            }
        }

        @Override
        protected void convert(ViewHolder holder, StoreBrandBean storeBrandBean, int position) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_brand_name);
            tv_name.setText(storeBrandBean.getBrandName());
            if (brandCheckMap != null) {
                boolean check = brandCheckMap.get(position);
                if (check) {
                    tv_name.setBackgroundResource(R.drawable.bg_brand_checked);
                } else {
                    tv_name.setBackgroundResource(R.drawable.bg_brand_uncheck);
                }
            }

            // Toggles the brand, rebinds the grid to update its background and refreshes the outer
            // summary text. Brand checks reach the cache only in submitData.
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (brandCheckMap == null) {
                        return;
                    }
                    boolean check = brandCheckMap.get(position);
                    brandCheckMap.put(position, !check);
                    notifyDataSetChanged();
                    setBrandCheckListShowTextView();
                }
            });

        }

        /**
         * Collapsed shows the first three brands and expanded shows them all. It counts the outer
         * storeBrandBeanList, the same list initData passes to this adapter.
         */
        @Override
        public int getItemCount() {

            boolean isOpen = brandMapOpenStatus.get(KEY_MAP_BRAND_IS_OPEN);

            if (storeBrandBeanList == null || storeBrandBeanList.size() == 0) {
                return 0;
            }
            //展开情况下显示全部
            if (isOpen) {
                return storeBrandBeanList.size();
            } else {
                if (storeBrandBeanList.size() >= 3)
                    return 3;
                else
                    return storeBrandBeanList.size();
            }
        }

    }


    /**
     * One row per attribute group, with a title, a summary of selected values, an arrow and a
     * nested value grid. Binding a row also writes that group's entry in submitAttrMap.
     */
    class ParentAttrsAdapter extends CommonAdapter<BrandAttrBean.DataBean.AttrDataListBean> {

        private List<BrandAttrBean.DataBean.AttrDataListBean> attrDataList;
        private ChildAttrItemListAdapter attrItemListAdapter;
        /**
         * Self reference handed to each child adapter, so a value click can rebind all group rows.
         */
        private ParentAttrsAdapter parentAttrsAdapter = this;

        public ParentAttrsAdapter(Context context, int layoutId, List<BrandAttrBean.DataBean.AttrDataListBean> datas) {
            super(context, layoutId, datas);
            this.attrDataList = datas;
        }

        /**
         * A group without values gets no child adapter, so its summary text and submit entry are
         * left untouched.
         */
        @Override
        protected void convert(ViewHolder holder, BrandAttrBean.DataBean.AttrDataListBean attr, int position) {
            TextView tv_title = (TextView) holder.getView(R.id.tv_name);
            tv_title.setText(attr.getAttrName());
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_attrDataValueList);
            ChildAttrItemListAdapter attrItemListAdapter = null;
            if (attr.getAttrDataValueList() != null && attr.getAttrDataValueList().size() > 0) {
                // The child adapter is stored in the row's RecyclerView tag, so its check map
                // survives rebinds. Later binds of the same group only update the open state and
                // the parent link.
                if (recyclerView.getTag() == null || ((ChildAttrItemListAdapter) recyclerView.getTag()).parentPosition != position) {
                    // A new adapter restores its checks from cacheInfo for this group index. Value
                    // clicks write their check map into the cache for this reason: when a recycled
                    // row is bound to another group, the old adapter is discarded.
                    attrItemListAdapter = new ChildAttrItemListAdapter(context, R.layout.item_brand_filter, attr.getAttrDataValueList(), position);
                    boolean isOpen = false;
                    if (attrMapOpenStatus != null)
                        isOpen = attrMapOpenStatus.get(position);
                    attrItemListAdapter.setOpen(isOpen);
                    attrItemListAdapter.setParentAttrsAdapter(parentAttrsAdapter);
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                    recyclerView.setAdapter(attrItemListAdapter);
                    recyclerView.setTag(attrItemListAdapter);
                } else {
                    attrItemListAdapter = ((ChildAttrItemListAdapter) recyclerView.getTag());
                    attrItemListAdapter.setParentAttrsAdapter(parentAttrsAdapter);
                    boolean isOpen = false;
                    if (attrMapOpenStatus != null)
                        isOpen = attrMapOpenStatus.get(position);
                    attrItemListAdapter.setOpen(isOpen);
                }
            }

            RelativeLayout rl_title = (RelativeLayout) holder.getView(R.id.rl_parent_title);
            ImageView iv_arrow = (ImageView) holder.getView(R.id.iv_arrow);
            TextView tv_checkShow = (TextView) holder.getView(R.id.tv_checked_brand);
            // Runs after the child adapter is settled, so the summary text and submitAttrMap
            // reflect its current check map.
            setAttrCheckShowTextView(tv_checkShow, attrItemListAdapter, attr.getAttrDataValueList(), attr, position);
            if (attr.getAttrDataValueList() != null) {
                // The arrow shows only when the group has more than three values, matching the
                // collapsed limit of three.
                if (attr.getAttrDataValueList().size() > 3) {
                    iv_arrow.setVisibility(View.VISIBLE);
                } else {
                    iv_arrow.setVisibility(View.INVISIBLE);
                }
            }
            if (attrMapOpenStatus != null) {
                boolean open = attrMapOpenStatus.get(position);
                if (open) {
                    iv_arrow.setImageResource(R.mipmap.icon_arrow_up);
                } else {
                    iv_arrow.setImageResource(R.mipmap.icon_arrow_down);
                }
            }
            // Effectively final copy so the click listener below can reach the adapter, which may
            // be null for a group without values.
            ChildAttrItemListAdapter finalAttrItemListAdapter = attrItemListAdapter;
            rl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips this group's flag. The parent rebind updates the arrow, and the child
                    // is told directly to show either all values or three.
                    boolean open = attrMapOpenStatus.get(position);
                    attrMapOpenStatus.put(position, !open);
                    notifyDataSetChanged();
                    if (finalAttrItemListAdapter != null) {
                        finalAttrItemListAdapter.setOpen(!open);
                        finalAttrItemListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Does two jobs from the child's check map. It writes the comma-joined names of checked
         * values into the row, and it puts an entry with the group id and the checked value ids
         * into submitAttrMap under attrPos, removing it when nothing is checked. It returns
         * without change if there is no adapter or no values, or if the sizes differ.
         */
        private void setAttrCheckShowTextView(TextView tv_checkShow, ChildAttrItemListAdapter attrItemListAdapter, List<BrandAttrBean.DataBean.AttrDataListBean.AttrDataValueListBean> attrDataValueList, BrandAttrBean.DataBean.AttrDataListBean attr, int attrPos) {
            if (attrItemListAdapter == null) {
                return;
            }
            Map<Integer, Boolean> attrCheckMap = attrItemListAdapter.getCheckMap();
            if (attrDataValueList == null) {
                return;
            }
            if (attrCheckMap.size() != attrDataValueList.size()) {
                return;
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < attrDataValueList.size(); i++) {
                boolean checked = attrCheckMap.get(i);
                if (checked) {
                    BrandAttrBean.DataBean.AttrDataListBean.AttrDataValueListBean attrDataValueListBean = attrDataValueList.get(i);
                    stringBuffer.append(attrDataValueListBean.getAttrName() + ",");
                }
            }
            AttrsDataSubmit submit = new AttrsDataSubmit();
            List<AttrsDataSubmit.AttrDataValueListBean> attrSubmitList = new ArrayList<>();
            for (int i = 0; i < attrDataValueList.size(); i++) {
                boolean checked = attrCheckMap.get(i);
                if (checked) {
                    BrandAttrBean.DataBean.AttrDataListBean.AttrDataValueListBean attrDataValueListBean = attrDataValueList.get(i);
                    String temp = attrDataValueListBean.getId();
                    AttrsDataSubmit.AttrDataValueListBean attrTemp = new AttrsDataSubmit.AttrDataValueListBean();
                    attrTemp.setId(temp);
                    attrSubmitList.add(attrTemp);
                }
            }
            if (attrSubmitList.size() > 0) {
                submit.setId(attr.getId());
                submit.setAttrDataValueList(attrSubmitList);
                submitAttrMap.put(attrPos, submit);
            } else {
                submitAttrMap.remove(attrPos);
            }

            if (stringBuffer.length() > 0) {
                String temp = stringBuffer.toString();
                temp = temp.substring(0, temp.length() - 1);
                tv_checkShow.setText(temp);
            } else {
                tv_checkShow.setText("");
            }
        }

    }


    /**
     * Grid of one group's values. checkMap is keyed by value position and is written into the
     * cache's attribute map on every toggle.
     */
    class ChildAttrItemListAdapter extends CommonAdapter<BrandAttrBean.DataBean.AttrDataListBean.AttrDataValueListBean> {
        private List<BrandAttrBean.DataBean.AttrDataListBean.AttrDataValueListBean> mList;
        private Map<Integer, Boolean> checkMap = new HashMap<>();
        private boolean parentIsOpen;//父级是否展开
        private int parentPosition;// 所处属于于父列表的多少位置
        private ParentAttrsAdapter parentAttrsAdapter;

        /**
         * This form ignores the cache, starts every value unchecked and leaves parentPosition at
         * 0; the parent adapter builds its grids with the four-argument form.
         */
        public ChildAttrItemListAdapter(Context context, int layoutId, List<BrandAttrBean.DataBean.AttrDataListBean.AttrDataValueListBean> datas) {
            super(context, layoutId, datas);
            this.mList = datas;
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    checkMap.put(i, false);
                }
            }
        }

        /**
         * Restores checks for this group from the cache by value index. A value index that is
         * missing or not true in the cache starts false. Every index starts false when the cache
         * has no map for this group.
         */
        public ChildAttrItemListAdapter(Context context, int layoutId, List<BrandAttrBean.DataBean.AttrDataListBean.AttrDataValueListBean> datas, int parentPosition) {
            super(context, layoutId, datas);
            this.mList = datas;
            this.parentPosition = parentPosition;
            if (cacheInfo != null && cacheInfo.getAttrCheckMap() != null && cacheInfo.getAttrCheckMap().size() > 0) {
                Map<Integer, Map<Integer, Boolean>> tempAttrMap = cacheInfo.getAttrCheckMap();
                if (tempAttrMap.containsKey(parentPosition)) {
                    Map<Integer, Boolean> tempCheckMap = tempAttrMap.get(parentPosition);
                    if (datas != null && datas.size() > 0) {
                        for (int i = 0; i < datas.size(); i++) {
                            if (Boolean.TRUE.equals(tempCheckMap.get(i))) {
                                checkMap.put(i, true);
                            } else {
                                checkMap.put(i, false);
                            }
                        }
                    }
                } else {
                    if (datas != null && datas.size() > 0) {
                        for (int i = 0; i < datas.size(); i++) {
                            checkMap.put(i, false);
                        }
                    }
                }
            } else {
                if (datas != null && datas.size() > 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        checkMap.put(i, false);
                    }
                }
            }


        }

        /**
         * Only read by getItemCount, so the change shows after the next rebind.
         */
        public void setOpen(boolean open) {
            this.parentIsOpen = open;
        }

        public ParentAttrsAdapter getParentAttrsAdapter() {
            return parentAttrsAdapter;
        }

        public void setParentAttrsAdapter(ParentAttrsAdapter parentAttrsAdapter) {
            this.parentAttrsAdapter = parentAttrsAdapter;
        }

        public Map<Integer, Boolean> getCheckMap() {
            return checkMap;
        }

        /**
         * The check map is consulted only when it has entries.
         */
        @Override
        protected void convert(ViewHolder holder, BrandAttrBean.DataBean.AttrDataListBean.AttrDataValueListBean dataValueListBean, int position) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_brand_name);
            tv_name.setText(dataValueListBean.getAttrName());
            if (checkMap != null && checkMap.size() > 0) {
                boolean check = checkMap.get(position);
                if (check) {
                    tv_name.setBackgroundResource(R.drawable.bg_brand_checked);
                } else {
                    tv_name.setBackgroundResource(R.drawable.bg_brand_uncheck);
                }
            }
            // Toggles the value, rebinds this grid and then rebinds every parent row, which
            // updates the group's summary and submitAttrMap. It then stores this adapter's check
            // map under parentPosition in the cache, so a rebuilt adapter or a later popup can
            // restore it.
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkMap == null) {
                        return;
                    }
                    boolean check = checkMap.get(position);
                    checkMap.put(position, !check);
                    ChildAttrItemListAdapter.this.notifyDataSetChanged();
                    getParentAttrsAdapter().notifyDataSetChanged();
                    try {
                        if (cacheInfo != null && cacheInfo.getAttrCheckMap() != null) {
                            Map<Integer, Map<Integer, Boolean>> tempAttrMap = cacheInfo.getAttrCheckMap();
                            tempAttrMap.put(parentPosition, checkMap);
                            cacheInfo.setAttrCheckMap(tempAttrMap);
                        }
                    } catch (Exception e) {
                    }

                }
            });
        }

        /**
         * Same three-item collapse rule as the brand grid, driven by parentIsOpen.
         */
        @Override
        public int getItemCount() {
            if (this.mList == null || this.mList.size() == 0) {
                return 0;
            }
            if (parentIsOpen) {
                return this.mList.size();
            } else {
                if (this.mList.size() >= 3) {
                    return 3;
                } else {
                    return this.mList.size();
                }
            }
        }
    }

    /**
     * DrawerPopupView inflates this layout, so every id looked up in initView must exist in it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.filter_materials;
    }
}
