/*
 * Shows one supplier's service listings in a paged, pull-to-refresh list, and lets the user toggle
 * each listing's shelf state or open its detail page. Requests go through MaterialPresenter with
 * the logged-in supplier id and the current pageNum. Results come back through MaterialView
 * callbacks, chiefly getMaterialSuccuss, which fills spellGroupDatas and refreshes the adapter.
 * pageNum is shared by refresh, load-more and shelving, and a failed load-more rolls it back.
 */
package supplier.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.brand.bean.BrandCategoryBean;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BrandAttrBean;
import app.vision.com.zbb.bean.CheckCard;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.GetBrandResultBean;
import app.vision.com.zbb.bean.MaterialResultBean;
import app.vision.com.zbb.bean.MerchantBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.fragment.bean.MaterialClassifyBean;
import app.vision.com.zbb.fragment.bean.MaterialsFzResultBean;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;
import app.vision.com.zbb.fragment.presenter.MaterialPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.MaterialView;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ManageServiceFragment extends MvpFragment<MaterialView, MaterialPresenter> implements MaterialView {
    private Context mContext;
    ImageView iv_back;
    TextView tv_title;
    /**
     * Static flag read in onResume: any code that sets it to true makes the next resume run one
     * automatic refresh.
     */
    public static boolean needRefresh;
    SmartRefreshLayout refreshSpell;
    private SingleReAdpt groupAdpt;
    private int curIndex = 0;
    /**
     * 1-based page index sent with every list request; page 1 replaces the list, and higher pages
     * append to it.
     */
    private int pageNum = 1;
    /**
     * Backing list shared with the adapter; it is only cleared and appended to, never replaced, so
     * the adapter always sees the same instance.
     */
    private List<DataBean> spellGroupDatas = new ArrayList<>();
    TextView tv_no_data_order;
    RecyclerView spell_group_recycler;
    private int requestType = 1;

    @Override
    public void initData() {
        // Uses the same arguments as the refresh path, so the first load and a pull-to-refresh ask
        // for the same data.
        presenter.getMaterialBrandInfo(pageNum, "", Constant.gysLoginBean.getId(), "", "1", requestType);
    }

    @Override
    public MaterialPresenter createPresenter() {
        return new MaterialPresenter(getActivity());

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen before initialize, which dereferences tv_title, refreshSpell and
        // spell_group_recycler.
        ButterKnife.bind(this, view);
        StatusBarUtil.setStatusBarLightMode(getActivity().getWindow());
        mContext = getActivity();
        // Cleared here so a flag set before this view existed does not also fire a refresh on the
        // first onResume.
        needRefresh = false;

        initialize();
        return view;
    }

    private void initialize() {
        init();
        initRefresh();
    }

    private void initRefresh() {
        // Load-more runs only when the user pulls up at the bottom, not automatically when the
        // list scrolls to the end.
        refreshSpell.setEnableAutoLoadmore(false);
        refreshSpell.setEnableLoadmore(true);
        refreshSpell.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and a failed response steps it back.
                // For example, 2 becomes 3 here and returns to 2 on an error.
                pageNum++;
                presenter.getMaterialBrandInfo(pageNum, "", Constant.gysLoginBean.getId(), "", "1", requestType);
            }
        });
        refreshSpell.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getMaterialSuccuss clear the old rows before it adds the
                // new first page.
                pageNum = 1;
                presenter.getMaterialBrandInfo(pageNum, "", Constant.gysLoginBean.getId(), "", "1", requestType);
            }
        });
    }


    private void init() {
        tv_title.setText("服务管理");
        initRecycle();
    }

    private void initRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        spell_group_recycler.setLayoutManager(linearLayoutManager);
        groupAdpt = new SingleReAdpt<DataBean>(getActivity(), spellGroupDatas, R.layout.item_manage_service) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, DataBean data) {
                ImageView imgMain = holder.getView(R.id.imgMain);
                // The image URL is CommonUrl.IMGOSS joined to the record's path with a slash.
                // Nothing is cached on disk, so a rebind may fetch the image again; the default
                // image shows while loading and on error.
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + data.getImageUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
                ((TextView) holder.getView(R.id.tvMaterName)).setText(data.getName());
                TextView tvPrice2 = holder.getView(R.id.tvPrice2);
                ImageView goods_img = holder.getView(R.id.goods_img);
                TextView tvSaleNum = holder.getView(R.id.tvSaleNum);
                TextView tv_shelves = holder.getView(R.id.tv_shelves);
                TextView tv_preview = holder.getView(R.id.tv_preview);
                tvSaleNum.setText("已售" + data.getSaleNum() + "单");
                tvPrice2.setText("¥" + MyUtil.getPriceStr(data.getPriceSupplyMin(), data.getPriceSellMin()));
                // equals is called on the flag itself, so each record needs a non-null upper flag
                // or binding throws.
                if (data.getUpperFlag().equals("1")) {
                    tv_shelves.setText("上架");
                } else {
                    tv_shelves.setText("下架");
                }

                tv_shelves.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int type = 0;
                        // The request type follows the flag at click time: flag "1" sends 0, and
                        // anything else sends 1. The row changes only after shelvesServiceSuccuss
                        // reloads the list.
                        if (data.getUpperFlag().equals("1")) {
                            type = 0;
                        } else {
                            type = 1;
                        }
                        ManageServiceFragment.this.presenter.shelvesService(data.getId(), type);
                    }
                });

                tv_preview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseUtils.with(getActivity()).put("BrandType", data.getType()).put("materialsId", data.getId()).put("seeAllMaterial", false).into(MaterialsDetails3Activity.class);
                    }
                });
            }

        };
        spell_group_recycler.setAdapter(groupAdpt);
        // Clicks are handled by the two buttons inside each row; this row-level listener does
        // nothing.
        groupAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView rv, View v, int pos) {
            }
        });
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Resizes each tab of a TabLayout so its width equals its label's text width, with 10dp
     * margins on both sides. The work is posted so it runs after the tabs are laid out, and
     * private fields are read by reflection.
     */
    private void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    int dp10 = dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A zero width means the label has not been laid out yet. measure(0, 0)
                        // passes UNSPECIFIED specs, so the measured width is the text's natural
                        // width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab的margin
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // If a field is absent, the exception ends the loop there: tabs already
                    // processed keep their new sizes, and later ones stay as they were.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    private int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28; at density 1.5 it gives 15.0 + 0.5, so 15.
        return (int) (dip * density + 0.5f);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_order_service;
    }


    /**
     * Registered for events, though onReceiverEvent ignores every event it receives.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before autoRefresh so a later resume does not repeat the refresh;
        // the refresh reloads page 1 through onRefresh.
        if (needRefresh) {
            needRefresh = false;
            refreshSpell.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are null until the next onCreateView binds them
        // again.
        ButterKnife.unbind(this);
    }

    /**
     * Empty callbacks like this one satisfy MaterialView; this screen acts only on the material
     * list and on shelving results.
     */
    @Override
    public void getFenLeiSuccuss(MerchantBean bean, int type) {

    }

    @Override
    public void getMtaterialClassifySuccuss(MaterialClassifyBean bean) {

    }

    @Override
    public void getMaterialSuccuss(MaterialsResultBean bean, int type) {
        // Both indicators are closed whatever the outcome, so a failed page does not leave a
        // spinner running.
        dissLoading();
        if (refreshSpell.isRefreshing()) {
            refreshSpell.finishRefresh();
        }

        if (refreshSpell.isLoading()) {
            refreshSpell.finishLoadmore();
        }
        // An error code of "0" means success; any other value is treated as failure and its
        // message is shown.
        if (bean.getErrorCode().equals("0")) {
            if (pageNum == 1) {
                spellGroupDatas.clear();
            }
            // Records are appended in server order. For page 1 the list was just cleared, so this
            // replaces its contents.
            spellGroupDatas.addAll(bean.getData().getRecords());
            groupAdpt.notifyDataSetChanged();

            // The empty-state text replaces the list only when no rows are held at all, not when a
            // later page comes back empty.
            if (spellGroupDatas.size() == 0) {
                tv_no_data_order.setVisibility(View.VISIBLE);
                spell_group_recycler.setVisibility(View.GONE);
            } else {
                tv_no_data_order.setVisibility(View.GONE);
                spell_group_recycler.setVisibility(View.VISIBLE);
            }
        } else {
            // Undoes the load-more increment so the same page is requested again next time. Page 1
            // is never decremented, so pageNum stays at least 1.
            if (pageNum > 1) {
                pageNum--;
            }
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void getBrandInfoNew(GetBrandResultBean bean) {

    }

    @Override
    public void addShopCardSuccuss(Active bean) {

    }

    @Override
    public void addShopCArdFail(String msg) {

    }

    @Override
    public void shelvesServiceSuccuss(GsonBaseProtocol bean) {
        if (bean.getErrorCode().equals("0")) {
            // A successful shelf change reloads page 1 so the toggled flag and label match the
            // server, which also drops any rows loaded beyond page 1.
            pageNum = 1;
            presenter.getMaterialBrandInfo(pageNum, "", Constant.gysLoginBean.getId(), "", "1", requestType);
        } else {
            if (!StringUtil.isEmpty(bean.getMsg())) {
                ToastUtils.show("" + bean.getMsg());
            }
        }
    }

    @Override
    public void shelvesServiceFail(String msg) {
        // A failure with an empty message shows nothing.
        if (!StringUtil.isEmpty(msg)) {
            ToastUtils.show("" + msg);
        }
    }

    @Override
    public void getBrandAttrsNewSuccess(BrandAttrBean bean) {

    }

    @Override
    public void getMaterialFzSuccuss(MaterialsFzResultBean bean, int type) {

    }

    @Override
    public void getBrandScreenSuccuss(MaterialResultBean bean) {

    }

    @Override
    public void getCategoryInfoSuccuss(BrandCategoryBean bean) {

    }

    @Override
    public void getBrandDetailsSuccuss(MaterialResultBean bean) {

    }

    @Override
    public void getBrandDetailsFail(String msg) {

    }

    @Override
    public void getMaterialCategoryListDataSuccuss(MaterialCategoryBean bean) {

    }

    @Override
    public void checkBuyerSuccuss(CheckCard bean, int type) {

    }

    @Override
    public void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean bean, String parentId, boolean isOnly) {

    }

}
