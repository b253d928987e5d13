/*
 * Shows a search box with a tag-style history of past queries, and routes the chosen query
 * according to the integer intent extra "fromType". onCreate uses that value to pick a
 * SharedPreferences file and string-set key, loads the stored set into searchSets and copies it
 * into searchLists, which backs the RecyclerView adapter. A query is submitted by the keyboard
 * search action, by the tv_cancel_search view or by tapping a history item. The first two add the
 * query to searchSets and write the set back under the same key. All three then either start
 * another activity with a "searchContent" extra or post an EventCenter on the default EventBus,
 * and then finish. The editor and every history key depend on fromType, so fromType must be read
 * before any history access.
 */
package app.vision.com.zbb.activity.material;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.NewMaterialsActivity;
import app.vision.com.zbb.activity.areaproduct.SearchAreaProductListActivity;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.widget.FlowLayoutManager;
import app.vision.com.zbb.widget.FlowSpaceItemDecoration;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import supplier.activity.PurchaseOrderActivity;

public class SearchActivity extends BaseActivity {
    /**
     * Assigned by SearchActivity$$ViewBinder during ButterKnife.bind in onCreate; these fields are
     * null until that call.
     */
    EditText etSearchMaterials;
    ImageView imgCance;
    TextView tvCancelSearch;
    ImageView ivClearMaterialSearchHistory;
    RecyclerView rvMaterialSearch;
    TextView tv_type_select;
    /**
     * Chosen in onCreate from fromType; the editor field is created from it, so both are set only
     * for the fromType values that onCreate handles.
     */
    private SharedPreferences sharedPreferences;
    private SingleReAdpt searchAdapter;
    /**
     * Displayed copy of the history. The adapter holds this same list instance, so it must be
     * changed in place (clear, add) and never replaced.
     */
    private List<String> searchLists = new ArrayList<String>();
    /**
     * Stored history as a set, so a query saved twice appears once; a set keeps no recency order,
     * and the list shows entries in the set's iteration order.
     */
    private Set<String> searchSets = new HashSet<String>();
    private SharedPreferences.Editor editor;
    /**
     * Last submitted query; every routing branch sends this value, and it is assigned just before
     * dispatch.
     */
    private String searchContent = "";
    /**
     * Preference file name and key used only when fromType is 104; the other modes use literal
     * names inline.
     */
    private final String KEY_SEARCH_BRAND_PRODUCT = "key_search_brand_product_name";
    private final String KEY_SEARCH_BRAND_PRODUCT_LIST = "key_search_brand_product_list";
    /**
     * Selects the history store, the hint and where a query is sent; it stays 0 when the intent
     * carries no "fromType" extra.
     */
    private int fromType = 0;
    /**
     * Kept so showPopWindow can skip building a second popup while one is open, and so the item
     * listeners can dismiss it.
     */
    PopupWindow popupWindow;
    /**
     * 0 or 1, set from the type popup; it is read only for fromType 104, where it becomes
     * queryType 1 or 2.
     */
    private int selectIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_search_layout);
        ButterKnife.bind(this);
        fromType = getIntent().getIntExtra("fromType", 0);
        // Each branch pairs a preferences file with the string-set key that the save and clear
        // code later uses for the same fromType; 1 and 2 share one store, and so do 3 and 5.
        if (fromType == 100) {
            sharedPreferences = getSharedPreferences("searchStore", Context.MODE_PRIVATE);
            searchSets = sharedPreferences.getStringSet("searchStoreList", new HashSet<String>());
            etSearchMaterials.setHint("请输入产品名/品牌名");
        } else if (fromType == 101) {
            sharedPreferences = getSharedPreferences("searchBrandStore", Context.MODE_PRIVATE);
            searchSets = sharedPreferences.getStringSet("searchBrandStoreList", new HashSet<String>());
            etSearchMaterials.setHint("请输入产品名/品牌名");
        } else if (fromType == 102) {
            sharedPreferences = getSharedPreferences("searchCityStore", Context.MODE_PRIVATE);
            searchSets = sharedPreferences.getStringSet("searchCityStoreList", new HashSet<String>());
            etSearchMaterials.setHint("请输入产品名/品牌名");
        } else if (fromType == 103) {
            sharedPreferences = getSharedPreferences("searchPriceStore", Context.MODE_PRIVATE);
            searchSets = sharedPreferences.getStringSet("searchPriceStoreList", new HashSet<String>());
            etSearchMaterials.setHint("请输入产品名/品牌名");
        } else if (fromType == 104) {
            // Only this mode shows the type selector and removes the EditText's compound
            // drawables.
            etSearchMaterials.setHint("请输入产品名或品牌名");
            tv_type_select.setVisibility(View.VISIBLE);
            etSearchMaterials.setCompoundDrawables(null, null, null, null);
            sharedPreferences = getSharedPreferences(KEY_SEARCH_BRAND_PRODUCT, Context.MODE_PRIVATE);
            searchSets = sharedPreferences.getStringSet(KEY_SEARCH_BRAND_PRODUCT_LIST, new HashSet<String>());
        } else if (fromType == 1 || fromType == 2) {
            sharedPreferences = getSharedPreferences("search", Context.MODE_PRIVATE);
            searchSets = sharedPreferences.getStringSet("searchList", new HashSet<String>());
        } else if (fromType == 4) {
            sharedPreferences = getSharedPreferences("searchAdd", Context.MODE_PRIVATE);
            searchSets = sharedPreferences.getStringSet("searchAddList", new HashSet<String>());
        } else if (fromType == 3 || fromType == 5) {
            sharedPreferences = getSharedPreferences("purchaseSearch", Context.MODE_PRIVATE);
            searchSets = sharedPreferences.getStringSet("purchaseSearchList", new HashSet<String>());
            // The hint checks fromType 5 first, then Constant.loginType 3, then 2, and uses a
            // default for any other login type.
            if (fromType == 5) {
                etSearchMaterials.setHint("订单号/地址");
            } else if (Constant.loginType == 3) {
                etSearchMaterials.setHint("订单号/采购单位/供应商/地址");
            } else if (Constant.loginType == 2) {
                etSearchMaterials.setHint("订单号/采购单位/地址");
            } else {
                etSearchMaterials.setHint("订单号/供应商/地址");
            }
        }
        // Created once here and reused by every save and clear path below.
        editor = sharedPreferences.edit();
        // Copies the stored entries into the adapter's list. For example, a stored set of two
        // queries gives a two-item list and makes the clear icon visible below.
        if (searchSets.size() > 0)
            for (String s : searchSets) {
                searchLists.add(s);
            }
        // The clear-history icon is shown only when there is history to clear.
        if (searchLists.size() <= 0)
            ivClearMaterialSearchHistory.setVisibility(View.GONE);
        else
            ivClearMaterialSearchHistory.setVisibility(View.VISIBLE);
        // The adapter wraps searchLists, so it is built after the copy above has filled the list.
        initSearchAdapter();
        initEditChangeListener();

        // Handles the keyboard search action: saves the trimmed text to history and routes it the
        // same way the tv_cancel_search click does.
        etSearchMaterials.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // s and searchContent hold the same trimmed text; s is used only to decide
                    // whether to save.
                    final String s = SearchActivity.this.etSearchMaterials.getText().toString().trim();
                    closeInoutDecorView(SearchActivity.this);
                    searchContent = etSearchMaterials.getText().toString().trim();
                    // Blank input is not stored, but the branches below still dispatch
                    // searchContent, which is then empty.
                    if (!TextUtils.isEmpty(s)) {
                        // Adding a query already in the set leaves it unchanged, so a repeated
                        // query does not grow the history.
                        searchSets.add(searchContent);
                        if (fromType == 100) {//供货商搜索
                            // Each write removes the key and then puts the whole set, and commit
                            // writes synchronously, so the save finishes before the query is
                            // routed.
                            editor.remove("searchStoreList").commit();
                            editor.putStringSet("searchStoreList", searchSets).commit();
                        } else if (fromType == 101) {//品牌页面搜索
                            editor.remove("searchBrandStoreList").commit();
                            editor.putStringSet("searchBrandStoreList", searchSets).commit();
                        } else if (fromType == 102) {//城市页面搜索
                            editor.remove("searchCityStoreList").commit();
                            editor.putStringSet("searchCityStoreList", searchSets).commit();
                        } else if (fromType == 103) {//价格页面搜索
                            editor.remove("searchPriceStoreList").commit();
                            editor.putStringSet("searchPriceStoreList", searchSets).commit();
                        } else if (fromType == 104) {
                            editor.remove(KEY_SEARCH_BRAND_PRODUCT_LIST).commit();
                            editor.putStringSet(KEY_SEARCH_BRAND_PRODUCT_LIST, searchSets).commit();
                        } else if (fromType == 1 || fromType == 2) {
                            editor.remove("searchList").commit();
                            editor.putStringSet("searchList", searchSets).commit();
                        } else if (fromType == 4) {//采购单 添加 返回
                            editor.remove("searchAddList").commit();
                            editor.putStringSet("searchAddList", searchSets).commit();
                        } else if (fromType == 3 || fromType == 5) {
                            editor.remove("purchaseSearchList").commit();
                            editor.putStringSet("purchaseSearchList", searchSets).commit();
                        }
                    }
                    // Values 100 to 104 open a list screen. The other handled values post an event
                    // for a screen listening on EventBus, except 3, which opens
                    // PurchaseOrderActivity.
                    if (fromType == 100 || fromType == 101 || fromType == 102 || fromType == 103 || fromType == 104) {
                        if (fromType == 103) {//价格跳转
                            BaseUtils.with(SearchActivity.this)
                                    .put("searchContent", searchContent)
                                    .put("seeAllMaterial", false)
                                    .put("designSeePrice", true)
                                    .into(NewMaterialsActivity.class);
                        } else if (fromType == 104) {
                            // selectIndex 0 maps to queryType 1 and 1 maps to 2, so picking the
                            // second popup item sends queryType 2.
                            BaseUtils.with(SearchActivity.this)
                                    .put("searchContent", searchContent)
                                    .put("queryType", selectIndex == 0 ? 1 : 2)
                                    .into(SearchAreaProductListActivity.class);
                        } else {
                            BaseUtils.with(SearchActivity.this)
                                    .put("searchContent", searchContent)
                                    .put("seeAllMaterial", false)
                                    .into(NewMaterialsActivity.class);
                        }
                    } else if (fromType == 1) {//产品名称/品牌名 模糊查询
                        // Each mode posts a different EventConstant type carrying searchContent as
                        // its data.
                        EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SEARCH, searchContent));
                    } else if (fromType == 2) {
                        EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SEARCH_FREE, searchContent));
                    } else if (fromType == 3 || fromType == 5) {
                        if (fromType == 5) {
                            EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SEARCH_SPPLIER_PRUCHASE_MSG, searchContent));
                        } else {
                            BaseUtils.with(SearchActivity.this)
                                    .put("searchContent", searchContent)
                                    .into(PurchaseOrderActivity.class);
                        }
                    } else if (fromType == 4) {
                        EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_ADD_SEARCH, searchContent));
                    }
                    // The activity closes after every search action, whichever branch ran.
                    finish();
                    return true;
                }
                // Returning false for non-search actions lets the EditText apply its default
                // behaviour.
                return false;
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of the given activity's decor view; it runs
     * before leaving on a keyboard search.
     */
    public static void closeInoutDecorView(Activity context) {
        View view = context.getWindow().peekDecorView();
        InputMethodManager inputmethodmanager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmethodmanager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 初始化搜索的adapter
     */
    private void initSearchAdapter() {
        // Lays out history items with FlowLayoutManager and a 10 dp gap that DensityUtil converts
        // to pixels.
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        rvMaterialSearch.addItemDecoration(new FlowSpaceItemDecoration(DensityUtil.dp2px(10)));
        rvMaterialSearch.setLayoutManager(layoutManager);
        // Each item binds its query string to tvBrandName in search_content_item.
        searchAdapter = new SingleReAdpt<String>(this, searchLists, R.layout.search_content_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, String s) {
                TextView tvBrandName = (TextView) holder.getView(R.id.tvBrandName);
                tvBrandName.setText(s);
            }
        };
        rvMaterialSearch.setAdapter(searchAdapter);
        // Tapping a history item does not save again, since the query is already in the set; it
        // routes the query the same way a typed query is routed.
        searchAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Setting the EditText text also fires the text watcher, which shows the
                // clear-text icon before the screen closes.
                SearchActivity.this.etSearchMaterials.setText(searchLists.get(position));
                searchContent = searchLists.get(position);
                // Same routing table as the keyboard and tv_cancel_search paths; a change to one
                // of them must be repeated in all three.
                if (fromType == 100 || fromType == 101 || fromType == 102 || fromType == 103 || fromType == 104) {
                    if (fromType == 103) {
                        BaseUtils.with(SearchActivity.this)
                                .put("searchContent", searchContent)
                                .put("seeAllMaterial", false)
                                .put("designSeePrice", true)
                                .into(NewMaterialsActivity.class);
                    } else if (fromType == 104) {
                        BaseUtils.with(SearchActivity.this)
                                .put("searchContent", searchContent)
                                .put("queryType", selectIndex == 0 ? 1 : 2)
                                .into(SearchAreaProductListActivity.class);
                    } else {
                        BaseUtils.with(SearchActivity.this)
                                .put("searchContent", searchContent)
                                .put("seeAllMaterial", false)
                                .into(NewMaterialsActivity.class);
                    }
                } else if (fromType == 1) {
                    EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SEARCH, searchContent));
                } else if (fromType == 2) {
                    EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SEARCH_FREE, searchContent));
                } else if (fromType == 3 || fromType == 5) {
                    if (fromType == 5) {
                        EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SEARCH_SPPLIER_PRUCHASE_MSG, searchContent));
                    } else {
                        BaseUtils.with(SearchActivity.this)
                                .put("searchContent", searchContent)
                                .into(PurchaseOrderActivity.class);
                    }
                } else if (fromType == 4) {
                    EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_ADD_SEARCH, searchContent));
                }
                // The activity finishes after routing a tapped item, whichever branch ran.
                finish();
            }
        });
    }

    /**
     * Single click handler that SearchActivity$$ViewBinder attaches to five views; it chooses the
     * action by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgCance:
                // Clearing the text lets afterTextChanged hide this icon again.
                etSearchMaterials.setText("");
                return;
            case R.id.tv_cancel_search:
                // Runs the same save-then-route steps as the keyboard search action, with the
                // store chosen by fromType.
                searchContent = etSearchMaterials.getText().toString().trim();
                // Empty input skips saving but still routes an empty query below.
                if (!TextUtils.isEmpty(searchContent)) {
                    searchSets.add(searchContent);
                    if (fromType == 1 || fromType == 2) {
                        editor.remove("searchList").commit();
                        editor.putStringSet("searchList", searchSets).commit();
                    } else if (fromType == 100) {//供应商搜索
                        editor.remove("searchStoreList").commit();
                        editor.putStringSet("searchStoreList", searchSets).commit();
                    } else if (fromType == 101) {//品牌页面搜索
                        editor.remove("searchBrandStoreList").commit();
                        editor.putStringSet("searchBrandStoreList", searchSets).commit();
                    } else if (fromType == 102) {//城市页面搜索
                        editor.remove("searchCityStoreList").commit();
                        editor.putStringSet("searchCityStoreList", searchSets).commit();
                    } else if (fromType == 103) {//价格页面搜索
                        editor.remove("searchPriceStoreList").commit();
                        editor.putStringSet("searchPriceStoreList", searchSets).commit();
                    } else if (fromType == 104) {
                        editor.remove(KEY_SEARCH_BRAND_PRODUCT_LIST).commit();
                        editor.putStringSet(KEY_SEARCH_BRAND_PRODUCT_LIST, searchSets).commit();
                    } else if (fromType == 4) {//采购单 添加 返回
                        editor.remove("searchAddList").commit();
                        editor.putStringSet("searchAddList", searchSets).commit();
                    } else if (fromType == 3 || fromType == 5) {
                        editor.remove("purchaseSearchList").commit();
                        editor.putStringSet("purchaseSearchList", searchSets).commit();
                    }
                }
                // 103 adds "designSeePrice", 104 sends queryType from selectIndex, and 100 to 102
                // send only "searchContent" and "seeAllMaterial".
                if (fromType == 100 || fromType == 101 || fromType == 102 || fromType == 103 || fromType == 104) {
                    if (fromType == 103) {//价格跳转
                        BaseUtils.with(SearchActivity.this)
                                .put("searchContent", searchContent)
                                .put("seeAllMaterial", false)
                                .put("designSeePrice", true)
                                .into(NewMaterialsActivity.class);
                    } else if (fromType == 104) {
                        BaseUtils.with(SearchActivity.this)
                                .put("searchContent", searchContent)
                                .put("queryType", selectIndex == 0 ? 1 : 2)
                                .into(SearchAreaProductListActivity.class);
                    } else {
                        BaseUtils.with(SearchActivity.this)
                                .put("searchContent", searchContent)
                                .put("seeAllMaterial", false)
                                .into(NewMaterialsActivity.class);
                    }
                } else if (fromType == 1) {
                    EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SEARCH, searchContent));
                } else if (fromType == 2) {
                    EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SEARCH_FREE, searchContent));
                } else if (fromType == 3 || fromType == 5) {
                    if (fromType == 5) {
                        EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SEARCH_SPPLIER_PRUCHASE_MSG, searchContent));
                    } else {
                        BaseUtils.with(SearchActivity.this)
                                .put("searchContent", searchContent)
                                .into(PurchaseOrderActivity.class);
                    }
                } else if (fromType == 4) {
                    EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_ADD_SEARCH, searchContent));
                }
                finish();
                return;
            case R.id.iv_clear_material_search_history:
                // The list is cleared in place because the adapter holds the same instance, and
                // searchSets gets a new empty set so that later adds start from nothing.
                searchLists.clear();
                searchSets = new HashSet<String>();
                searchAdapter.notifyDataSetChanged();
                // Only the key for the current fromType is removed; the other stores keep their
                // history.
                if (fromType == 100) {//供应商搜索
                    editor.remove("searchStoreList").commit();
                } else if (fromType == 101) {//品牌页面搜索
                    editor.remove("searchBrandStoreList").commit();
                } else if (fromType == 102) {//城市页面搜索
                    editor.remove("searchCityStoreList").commit();
                } else if (fromType == 103) {//价格页面搜索
                    editor.remove("searchPriceStoreList").commit();
                } else if (fromType == 104) {
                    editor.remove(KEY_SEARCH_BRAND_PRODUCT_LIST).commit();
                } else if (fromType == 1 || fromType == 2) {
                    editor.remove("searchList").commit();
                } else if (fromType == 4) {//采购单 添加 返回
                    editor.remove("searchAddList").commit();
                } else if (fromType == 3 || fromType == 5) {
                    editor.remove("purchaseSearchList").commit();
                }
                // No history remains, so the clear icon is hidden.
                ivClearMaterialSearchHistory.setVisibility(View.GONE);
                return;
            case R.id.tv_type_select:
                // onCreate makes this selector visible when fromType is 104.
                showPopWindow();
                return;
            case R.id.iv_finish_search:
                // Leaves without saving or dispatching anything.
                finish();
                return;
        }
    }

    private void showPopWindow() {
        // Returns early while a popup is showing, so repeated taps do not stack popups.
        if (popupWindow != null && popupWindow.isShowing()) return;
        // -2 for width and height is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes to
        // its content.
        popupWindow = new PopupWindow(-2, -2);
        View _view = LayoutInflater.from(this).inflate(R.layout.pop_search_select, null);
        _view.findViewById(R.id.tv_prd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice dismisses the popup and records 0 for tv_prd or 1 for tv_brand.
                if (popupWindow != null) popupWindow.dismiss();
                showSelectText(0);
            }
        });
        _view.findViewById(R.id.tv_brand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) popupWindow.dismiss();
                showSelectText(1);
            }
        });
        popupWindow.setContentView(_view);
        // The popup is anchored below the type selector text.
        popupWindow.showAsDropDown(tv_type_select);
    }

    /**
     * Stores the choice that the routing code turns into queryType, and updates the selector label
     * to match it.
     */
    private void showSelectText(int selectIndex) {
        this.selectIndex = selectIndex;
        if (selectIndex == 0)
            tv_type_select.setText("产品");
        else
            tv_type_select.setText("品牌");
    }

    /**
     * Adds a watcher that shows or hides the clear-text icon as the field's content changes.
     */
    private void initEditChangeListener() {
        etSearchMaterials.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even spaces alone, shows the icon; only an empty field hides
                // it.
                if (s.toString().length() > 0)
                    imgCance.setVisibility(View.VISIBLE);
                else
                    imgCance.setVisibility(View.GONE);
            }
        });
    }
}
