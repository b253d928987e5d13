/*
 * Shows a paged list of house cases filtered by style, house type, area, village and a search
 * text. Every filter is kept in a field, and every request sends all of them to
 * HouseCasePresenter.getHouseCase. A pull refresh, a filter pick or a search edit starts again at
 * page 1 with request type 1, while load-more raises the page and uses type 2. The presenter
 * answers through getHouseCaseSuccuss, which replaces or appends the datas list behind the
 * RecyclerView. Filters are picked in a PopupWindow that is rebuilt each time a filter row opens;
 * its dismiss handler rewrites the four row titles.
 */
package app.vision.com.zbb.activity.housecase;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.housecase.adapter.HoseCaseScreenAdapter;
import app.vision.com.zbb.activity.housecase.adapter.SpaceItemDecoration;
import app.vision.com.zbb.activity.housecase.bean.HouseCaseBean;
import app.vision.com.zbb.activity.housecase.bean.VillageListBean;
import app.vision.com.zbb.activity.housecase.listener.MyOnItemClickListener;
import app.vision.com.zbb.activity.housecase.presenter.HouseCasePresenter;
import app.vision.com.zbb.activity.housecase.view.HouseCaseView;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ImageUIUtil;
import app.vision.com.zbb.utils.SoftKeyboardUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.NoSmoothGridLayoutManager;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements the HouseCaseView callbacks that the presenter created in createPresenter calls back
 * into. CancelAdapt, from the AutoSize library, tells that library not to apply its screen-size
 * adaptation to this activity.
 */
public class HouseCaseActivity extends MvpActivity<HouseCaseView, HouseCasePresenter> implements HouseCaseView, CancelAdapt {

    /**
     * These package-private view fields are filled by HouseCaseActivity$$ViewBinder.bind and
     * cleared by its unbind. They are null until ButterKnife.bind runs in onCreate.
     */
    ImageView btnLeftBack;

    EditText etSearchHouseCase;
    ImageView ivClearHouseCaseSearch;

    //图片左右边距总和 px
    private int spacePx;

    TextView tvHouseCaseVillage;
    LinearLayout llHouseCaseVillage;
    TextView tvHouseCaseStyle;
    LinearLayout llHouseCaseStyle;
    TextView tvHouseCaseType;
    LinearLayout llHouseCaseType;
    TextView tvHouseCaseArea;
    LinearLayout llHouseCaseArea;

    /**
     * Anchor view for the filter popup: showAsDropDown places the popup directly below it.
     */
    View showPopwindowLine;

    RecyclerView houseCaseRecycler;
    
    SmartRefreshLayout houseCaseRefresh;
    /**
     * Shown only when the datas list is empty after a response.
     */
    TextView tvHouseCaseNoData;
    //上拉加载分页
    private int pageNo = 1;

    //1:下拉刷新  2：上拉加载更多
    private int requestType = 1;

    /**
     * Search text sent with every request. The text watcher stores the raw text, the editor action
     * stores it trimmed, and the empty string means no search filter.
     */
    private String searchContent = "";

//    小区 弹窗
    private List<VillageListBean.DataBean> communityDatas = new ArrayList<>();
//    风格
    public static List<BaseResultInfo.BodyBean.StyleTypeListBean> styleTypeListBeans = new ArrayList<>();
//    户形
    public static List<BaseResultInfo.BodyBean.HouseTypesListBean> houseTypesListBeans = new ArrayList<>();
//    房屋面积
    public static List<BaseResultInfo.BodyBean.HouseAreaListBean> houseAreaListBeans = new ArrayList<>();
//筛选 图盒id&小区
    private String houseStyle = "",houseType="",houseArea="",villageId="",villageName="",houseStyleName="",houseTypeName="",houseAreaName="",storeId,citySubstation;

    /**
     * The presenter is built with this activity as its view, so its results come back through
     * getHouseCaseSuccuss and getVillageSuccuss.
     */
    @Override
    public HouseCasePresenter createPresenter() {
        return new HouseCasePresenter(this);
    }


    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.house_case_layout;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Reads storeId and citySubstation from the intent; every request passes both unchanged. It
     * then rebuilds the three static option lists from Constant.baseInfo, which must already be
     * loaded or the getBody calls fail.
     */
    @Override
    public void initData() {
        storeId = getIntent().getStringExtra("storeId");
        citySubstation = getIntent().getStringExtra("citySubstation");
        // The lists are static and outlive a previous instance of this activity. Clearing them
        // first stops options being appended twice, and resetting each choice flag drops
        // selections left over from an earlier visit.
        styleTypeListBeans.clear();
        styleTypeListBeans.addAll(Constant.baseInfo.getBody().getStyleTypeList());
        for (BaseResultInfo.BodyBean.StyleTypeListBean b : styleTypeListBeans) b.setChoice(false);
        houseTypesListBeans.clear();
        houseTypesListBeans.addAll(Constant.baseInfo.getBody().getHouseTypesList());
        for (BaseResultInfo.BodyBean.HouseTypesListBean b : houseTypesListBeans) b.setChoice(false);
        houseAreaListBeans.clear();
        houseAreaListBeans.addAll(Constant.baseInfo.getBody().getHouseAreaList());
        for (BaseResultInfo.BodyBean.HouseAreaListBean b : houseAreaListBeans) b.setChoice(false);

        // An empty, already chosen bean is put at index 0 of each list and acts as the "all"
        // entry. The pick handlers depend on this: position 0 means clear the filter, and
        // houseStylePosition, houseTypePosition and houseAreaPosition start at 0 to point at it.
        BaseResultInfo.BodyBean.StyleTypeListBean  stylebean = new BaseResultInfo.BodyBean.StyleTypeListBean();
        stylebean.setChoice(true);
        if (styleTypeListBeans!=null)  styleTypeListBeans.add(0,stylebean);
        BaseResultInfo.BodyBean.HouseTypesListBean  housetypebean = new BaseResultInfo.BodyBean.HouseTypesListBean();
        housetypebean.setChoice(true);
        if (houseTypesListBeans!=null) houseTypesListBeans.add(0,housetypebean);
        BaseResultInfo.BodyBean.HouseAreaListBean  houseareabean = new BaseResultInfo.BodyBean.HouseAreaListBean();
        houseareabean.setChoice(true);
        if (houseAreaListBeans!=null) houseAreaListBeans.add(0,houseareabean);
    }

    /**
     * The steps run in order. bind comes first because the listener and recycler setup dereference
     * the bound fields. The adapter must exist before autoRefresh, because autoRefresh triggers
     * onRefresh, which sends the first page-1 request whose result goes to singleReAdpt.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setEditViewLinstener();

        initRefreshListener();

        initHouseCaseRecycler();

        houseCaseRefresh.autoRefresh();


        // Total horizontal margin around a list image, 10 dp on each side. For example, at a
        // density of 3 this is 30 px × 2 = 60 px, and it is subtracted from the screen width when
        // sizing each bitmap.
        spacePx = (int) (ImageUIUtil.dp2px(HouseCaseActivity.this, 10f) * 2);

        btnLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    /**
     * Auto load-more is turned off, so the next page loads only when the user pulls up. A refresh
     * always restarts at page 1.
     */
    private void initRefreshListener() {
        //下拉刷新
        houseCaseRefresh.setEnableAutoLoadmore(false);
        houseCaseRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                requestType = 1;
                presenter.getHouseCase(pageNo,requestType,houseStyle,houseArea,villageId,houseType,searchContent,storeId,citySubstation);
            }
        });
        //上拉加载更多
        houseCaseRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page with type 2, so getHouseCaseSuccuss appends
                // instead of replacing. For example, after pages 1 and 2, one more pull sends
                // pageNo 3.
                pageNo += 1;
                requestType = 2;
                presenter.getHouseCase(pageNo,requestType,houseStyle,houseArea,villageId,houseType,searchContent,storeId,citySubstation);

            }
        });

    }

    /**
     * Filter rows use codes in clickPosition: 1 style, 2 type, 3 area, 4 village. Tapping the row
     * whose code is already stored while a popup object exists only dismisses it. Otherwise any
     * open popup is dismissed and dropped, that row's arrow is turned up, and a fresh popup is
     * built for the new code.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_house_case_search:
                // Emptying the field fires the text watcher, which hides this icon and the
                // keyboard and then requests page 1 without a search.
                etSearchHouseCase.setText("");
                break;
            case R.id.ll_house_case_village:
                if (clickPosition==4&&popupWindow !=null) {
                    if (popupWindow.isShowing())  popupWindow.dismiss();

                } else {
                    if (popupWindow !=null&&popupWindow.isShowing()) popupWindow.dismiss();
                    // Set to null so showPopupWindow builds a new popup with the adapter for the
                    // chosen filter, because it only builds when the field is null.
                    popupWindow =null;
                    setDrawable(R.drawable.materials_screen_img_up,tvHouseCaseVillage);
                    showPopupWindow(4);
                }
                break;
            case R.id.ll_house_case_style:
                if (clickPosition==1&&popupWindow !=null) {
                    if (popupWindow.isShowing())  popupWindow.dismiss();

                } else {
                    if (popupWindow !=null&&popupWindow.isShowing()) popupWindow.dismiss();
                    popupWindow =null;
                    setDrawable(R.drawable.materials_screen_img_up,tvHouseCaseStyle);
                    showPopupWindow(1);
                }
                break;
            case R.id.ll_house_case_type:
                if (clickPosition==2&&popupWindow !=null) {
                    if (popupWindow.isShowing())  popupWindow.dismiss();

                } else {
                    if (popupWindow !=null&&popupWindow.isShowing()) popupWindow.dismiss();
                    popupWindow =null;
                    setDrawable(R.drawable.materials_screen_img_up,tvHouseCaseType);
                    showPopupWindow(2);
                }
                break;
            case R.id.ll_house_case_area:
                if (clickPosition==3&&popupWindow !=null) {
                    if (popupWindow.isShowing())  popupWindow.dismiss();

                } else {
                    if (popupWindow !=null&&popupWindow.isShowing()) popupWindow.dismiss();
                    popupWindow =null;
                    setDrawable(R.drawable.materials_screen_img_up,tvHouseCaseArea);
                    showPopupWindow(3);
                }
                break;
        }
    }
    /**
     * setCompoundDrawables draws a drawable at its existing bounds, so the bounds are first set to
     * the drawable's own minimum size. The icon goes in the right-hand slot.
     */
    private void setDrawable(int img,TextView tv){
        Drawable drawable= getResources().getDrawable(img);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Error code "0" means success. The village list is then rebuilt with a "不限" (no limit) entry,
     * already chosen, at index 0, which the village pick handler treats as clearing the village
     * filter. Any other code only shows the returned message and leaves the list as it was.
     */
    @Override
    public void getVillageSuccuss(VillageListBean villageListBean) {
        if (villageListBean.getErrorCode().equals("0")) {
            communityDatas.clear();
            VillageListBean.DataBean bean = new VillageListBean.DataBean();
            bean.setName("不限");
            bean.setChoice(true);
            communityDatas.addAll(villageListBean.getData());
            communityDatas.add(0,bean);

        } else {
            ToastUtils.show(villageListBean.getMsg());
        }
    }
    /**
     * singleReAdpt and datas are created once and then reused. getHouseCaseSuccuss changes datas
     * in place and notifies this adapter, and the item click reads datas by position.
     */
    private SingleReAdpt singleReAdpt;
    private List<HouseCaseBean.BodyBean.DataBean> datas = new ArrayList<>();
    private void initHouseCaseRecycler() {
        houseCaseRecycler.setLayoutManager(new LinearLayoutManager(this));
      // Binds one case row: a remarks line, an info line, and a main image whose height follows
      // the bitmap's aspect ratio.
      singleReAdpt = new SingleReAdpt<HouseCaseBean.BodyBean.DataBean>(this, datas, R.layout.house_case_item) {
          @Override
          public void BindAdapterData(BaseReHolder holder, int position, final HouseCaseBean.BodyBean.DataBean datasBean) {
              final ImageView ivHouseCseItemLogo = ((ImageView) holder.getView(R.id.iv_house_case_item_logo));
              // A recycled row may still have an image load running for its previous item. The
              // SimpleTarget stored in this tag is cleared so that old bitmap cannot land on the
              // new row.
              Object lastTarget = ivHouseCseItemLogo.getTag(R.id.iv_house_case_item_logo);
              if (lastTarget instanceof SimpleTarget) Glide.clear((SimpleTarget<?>) lastTarget);
              // The first bind of each view saves the image's layout params from the layout file
              // under a second tag id. Rows without an image restore those params, undoing the
              // fixed size that an earlier bitmap set.
              Object defaultLp = ivHouseCseItemLogo.getTag(R.id.tv_house_case_depict);
              if (defaultLp == null) ivHouseCseItemLogo.setTag(R.id.tv_house_case_depict, ivHouseCseItemLogo.getLayoutParams());
              TextView tvDepice = (TextView) holder.getView(R.id.tv_house_case_depict);
              TextView tvInfo = (TextView) holder.getView(R.id.tv_house_case_info);
              String depict ,villageName = "";
              depict = datasBean.getCaseRemarks();

              // The community name is preferred, with the village name as fallback, and then type,
              // area and style are appended when present, each followed by three tabs except
              // style. Example: community "Park", type "2B", area "80m2", no style gives
              // "Park\t\t\t2B\t\t\t80m2\t\t\t".
              if (!TextUtils.isEmpty(datasBean.getCommunityName())) {
                  villageName = datasBean.getCommunityName()+"\t\t\t";
              } else  if (datasBean.getVillage()!=null&&!TextUtils.isEmpty(datasBean.getVillage().getName())){
                  villageName = datasBean.getVillage().getName()+"\t\t\t";
              }
              if (!TextUtils.isEmpty(datasBean.getHouseTypeName())) villageName +=datasBean.getHouseTypeName()+"\t\t\t";
              if (!TextUtils.isEmpty(datasBean.getHouseAreaName()))  villageName +=datasBean.getHouseAreaName()+"\t\t\t";
              if (!TextUtils.isEmpty(datasBean.getCaseStyleName()))  villageName +=datasBean.getCaseStyleName();


              tvDepice.setText(depict);
              tvInfo.setText(villageName);

              // With no image path the row falls back to the default placeholder drawable at its
              // original size.
              if (TextUtils.isEmpty(datasBean.getMainImgUrl())) {
                  if (defaultLp instanceof ViewGroup.LayoutParams) ivHouseCseItemLogo.setLayoutParams((ViewGroup.LayoutParams) defaultLp);
                  ivHouseCseItemLogo.setImageResource(R.drawable.house_case_def);
              } else {
                  // The image is loaded through the application context, so the request is not
                  // tied to this activity's lifecycle. The returned target is stored in the tag so
                  // the next bind of this view can clear it. The URL is CommonUrl.IMGOSS, a slash,
                  // then the item's path.
                  ivHouseCseItemLogo.setTag(R.id.iv_house_case_item_logo, Glide.with(HouseCaseActivity.this.getApplicationContext())
                          .load(CommonUrl.IMGOSS + "/" +datasBean.getMainImgUrl())
                          .asBitmap()
                          .diskCacheStrategy(DiskCacheStrategy.ALL)
                          .into(new SimpleTarget<Bitmap>() {
                              @Override
                              public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                                  //设置Bitmap的宽高动态适应当前屏幕
                                  int width = resource.getWidth();
                                  int height = resource.getHeight();
                                  //图像宽高比
                                  float scale = width / (float) height;

                                  int visibleWidth = ImageUIUtil.getScreenWidth(HouseCaseActivity.this) - spacePx;

                                  //重新设置宽高
                                  LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(visibleWidth,  (int) (visibleWidth / scale));
                                  ivHouseCseItemLogo.setLayoutParams(lp);
                                  ivHouseCseItemLogo.setImageBitmap(resource);
                              }
                          }));
              }


          }
      };
        houseCaseRecycler.setAdapter(singleReAdpt);

        // Opening a case passes its id, url, remarks, image path (under both houseCaseLogo and
        // hoseCaseThumb), user name and style name to BaseUtils for HouseCaseDetailActivity. A
        // missing style name is sent as "".
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, final int position) {
                BaseUtils.with(HouseCaseActivity.this).put("houseCaseId",datas.get(position).getId())
                        .put("houseCaseUrl",datas.get(position).getUrl())
                        .put("houseCaseName",datas.get(position).getCaseRemarks())
                        .put("houseCaseLogo",datas.get(position).getMainImgUrl())
                        .put("hoseCaseThumb",datas.get(position).getMainImgUrl())
                        .put("hoseCaseUserName",datas.get(position).getUserName())
                        .put("hoseCaseStyleName",TextUtils.isEmpty(datas.get(position).getCaseStyleName())?"" : datas.get(position).getCaseStyleName())
                        .into(HouseCaseDetailActivity.class);

            }
        });
    }
    /**
     * The requestType argument is the type sent with the request, not the current field, so the
     * answer is handled by its own type even if the field has changed meanwhile. Codes "015" and
     * "008" only stop the refresh or load-more indicator, plus a "暂无更多数据" (no more data) toast on
     * load-more. Processing then continues to the update below.
     */
    @Override
    public void getHouseCaseSuccuss(HouseCaseBean houseCaseBean, int requestType) {
        if (houseCaseBean.getErrorCode().equals("015") || houseCaseBean.getErrorCode().equals("008")) {
            if (requestType == 1) {
                if (houseCaseRefresh != null) houseCaseRefresh.finishRefresh();
            } else if (houseCaseRefresh != null) {
                ToastUtil.showToast("暂无更多数据");
                houseCaseRefresh.finishLoadmore();
            }
        }
        // Type 1 replaces the whole list and type 2 appends the page to it. Either way the whole
        // adapter is notified, and the matching refresh or load-more indicator is finished.
        if (requestType ==1 ){
            datas.clear();
            datas.addAll(houseCaseBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
            if (houseCaseRefresh != null) houseCaseRefresh.finishRefresh();
        } else if (requestType ==2){
            datas.addAll(houseCaseBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
            if (houseCaseRefresh != null) houseCaseRefresh.finishLoadmore();
        }

        // The empty-state text is decided from the full list after the update, so an empty
        // load-more page keeps the earlier rows and no empty-state text appears.
        if (datas.size() ==0) {
            tvHouseCaseNoData.setVisibility(View.VISIBLE);
        } else {
            tvHouseCaseNoData.setVisibility(View.GONE);
        }
    }
    /**
     * -1 until a filter row is first opened, then the code of the last row opened (1 to 4). The
     * same field is passed to showPopupWindow.
     */
    private int clickPosition = -1;
    /**
     * While a filter popup is showing, this returns false without dispatching, so no touch reaches
     * the activity's views until the popup is dismissed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow !=null&& popupWindow.isShowing()) return false;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * recycler and screenAdapter belong to the popup content and are replaced each time the popup
     * is built.
     */
    private RecyclerView recycler;//弹窗recycler
    private HoseCaseScreenAdapter screenAdapter ;
    private PopupWindow popupWindow;
        /**
         * Index of the chosen entry in each option list, 0 being the "all" or "不限" entry. Each
         * pick handler clears the choice flag at the old index, so at most one entry per list is
         * marked chosen.
         */
        private int houseStylePosition = 0,houseTypePosition=0,houseAreaPosition=0,villagePosition=0;
        /**
         * Builds the popup only when the field is null; onViewClicked nulls it before every call,
         * so each open gets new content for screenPosition. The popup is focusable and touchable
         * outside, has a translucent black background, and a close view inside also dismisses it.
         */
        private void showPopupWindow(final int screenPosition) {
            clickPosition = screenPosition;
            if (popupWindow == null) {//布局和构造
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.house_case_screen, null, false);
                popupWindow = new PopupWindow();
                popupWindow.setContentView(view);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                ColorDrawable drawable = new ColorDrawable(0x4D000000);
                popupWindow.setBackgroundDrawable(drawable);//drawable 着色drawable
                recycler = (RecyclerView) view.findViewById(R.id.house_case_screen_recycler);

                view.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
                    }
                });
                // Dismissing from any path, whether the close view, a pick, an outside touch or a
                // row click, drops the popup reference and redraws the four titles. A title shows
                // its chosen name in the theme colour, or its default label (户型 type, 风格 style, 面积
                // area, 小区 village) in the screen colour, and all four arrows turn back down.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow =null;
                        //弹窗消失
                        if (!houseTypeName.equals("")) {
                            tvHouseCaseType.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                            tvHouseCaseType.setText(houseTypeName);
                        }  else  {
                            tvHouseCaseType.setTextColor(getActivity().getResources().getColor(R.color.screenColorTheme));
                            tvHouseCaseType.setText("户型");
                        }
                        if (!houseStyleName.equals("")) {
                            tvHouseCaseStyle.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                            tvHouseCaseStyle.setText(houseStyleName);
                        }else {
                            tvHouseCaseStyle.setTextColor(getActivity().getResources().getColor(R.color.screenColorTheme));
                            tvHouseCaseStyle.setText("风格");
                        }
                        if (!houseAreaName.equals("")) {
                            tvHouseCaseArea.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                            tvHouseCaseArea.setText(houseAreaName);
                        } else {
                            tvHouseCaseArea.setTextColor(getActivity().getResources().getColor(R.color.screenColorTheme));
                            tvHouseCaseArea.setText("面积");
                        }
                        if (!TextUtils.isEmpty(villageName)){
                            tvHouseCaseVillage.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                            tvHouseCaseVillage.setText(villageName);
                        }else {
                            tvHouseCaseVillage.setTextColor(getActivity().getResources().getColor(R.color.screenColorTheme));
                            tvHouseCaseVillage.setText("小区");}


                        Drawable drawable= getResources().getDrawable(R.drawable.materials_screen_img_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvHouseCaseStyle.setCompoundDrawables(null, null, drawable, null);
                        tvHouseCaseType.setCompoundDrawables(null, null, drawable, null);
                        tvHouseCaseArea.setCompoundDrawables(null, null, drawable, null);
                        tvHouseCaseVillage.setCompoundDrawables(null, null, drawable, null);
                    }
                });
                // Code 4 shows the village list from communityDatas, which stays empty until
                // getVillageSuccuss has filled it. Codes 1 to 3 show a three-column grid whose
                // adapter receives the code.
                if (screenPosition == 4) {
                    initVillageRecycler();
                } else {
                    screenAdapter = new HoseCaseScreenAdapter(this,screenPosition);//把状态传进去
                    NoSmoothGridLayoutManager gridLayoutManager =
                            new NoSmoothGridLayoutManager(HouseCaseActivity.this, 3);
                    recycler.setLayoutManager(gridLayoutManager);
                    recycler.addItemDecoration(new SpaceItemDecoration(0, 30));
                    recycler.setNestedScrollingEnabled(false);
                    recycler.setAdapter(screenAdapter);
                    screenAdapter.setMyOnItemClickListener(new MyOnItemClickListener() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            // Each case follows the same single-choice rule. Position 0 selects
                            // "all" and clears the filter. Tapping the chosen entry again also
                            // falls back to "all". Any other tap marks that entry, unmarks the
                            // previous index (possibly the "all" entry) and stores its value and
                            // label. Example: style chosen at 2, tap 5 gives houseStylePosition 5;
                            // tap 5 again gives 0 and houseStyle "".
                            switch (screenPosition) {
                                case 1:
                                    //全部
                                    if (position ==0) {
                                        //把其他的设置成false 全部选中
                                        styleTypeListBeans.get(0).setChoice(true);
                                        if (houseStylePosition !=0)  styleTypeListBeans.get(houseStylePosition).setChoice(false);
                                        //                                      清空风格条件
                                        houseStyleName = "";
                                        houseStyle = "";
                                        houseStylePosition =0;
                                    } else {
                                        if (styleTypeListBeans.get(position).isChoice()) {
                                            styleTypeListBeans.get(position).setChoice(false);
                                            styleTypeListBeans.get(0).setChoice(true);
                                            houseStyle = "";
                                            houseStyleName = "";
                                            houseStylePosition =0;
                                        } else {
                                            styleTypeListBeans.get(position).setChoice(true);
                                            styleTypeListBeans.get(houseStylePosition).setChoice(false);
                                            houseStyle = styleTypeListBeans.get(position).getValue();
                                            houseStyleName = styleTypeListBeans.get(position).getLabel();
                                            houseStylePosition = position;
                                        }
                                    }
                                    break;
                                case 2:
                                    if (position ==0) {
                                        //把其他的设置成false 全部选中
                                        houseTypesListBeans.get(0).setChoice(true);
                                       if (houseTypePosition !=0) houseTypesListBeans.get(houseTypePosition).setChoice(false);
                                        //                                      清空户型条件
                                        houseTypeName = "";
                                        houseType = "";
                                        houseTypePosition=0;

                                    } else {
                                        if (houseTypesListBeans.get(position).isChoice()) {
                                            houseTypesListBeans.get(position).setChoice(false);
                                            houseType = "";
                                            houseTypeName = "";
                                            houseTypesListBeans.get(0).setChoice(true);
                                            houseTypePosition = 0;
                                        } else {
                                            houseTypesListBeans.get(position).setChoice(true);
                                            houseTypesListBeans.get(houseTypePosition).setChoice(false);
                                            houseType = houseTypesListBeans.get(position).getValue();
                                            houseTypeName = houseTypesListBeans.get(position).getLabel();
                                            houseTypePosition = position;
                                        }
                                    }
                                    break;
                                case 3:
                                    if (position ==0) {
                                        //把其他的设置成false 全部选中
                                        houseAreaListBeans.get(0).setChoice(true);
                                        if (houseAreaPosition !=0) houseAreaListBeans.get(houseAreaPosition).setChoice(false);
                                        //                                      清空面积条件
                                        houseArea = "";
                                        houseAreaName = "";
                                        houseAreaPosition =0;

                                    } else {
                                        if (houseAreaListBeans.get(position).isChoice()) {
                                            houseAreaListBeans.get(position).setChoice(false);
                                            houseArea = "";
                                            houseAreaName = "";
                                            houseAreaListBeans.get(0).setChoice(true);
                                            houseAreaPosition =0;
                                        } else {
                                            houseAreaListBeans.get(position).setChoice(true);
                                            houseAreaListBeans.get(houseAreaPosition).setChoice(false);
                                            houseArea = houseAreaListBeans.get(position).getValue();
                                            houseAreaName = houseAreaListBeans.get(position).getLabel();
                                            houseAreaPosition = position;
                                        }
                                    }
                                    break;
                            }
                            // After a pick the grid is redrawn, the popup closes, and page 1 is
                            // requested with every current filter. A filter change therefore
                            // always replaces the list instead of appending.
                            screenAdapter.notifyDataSetChanged();
                            popupWindow.dismiss();

                            //重置pageNo requesttype
                            pageNo = 1;
                            requestType = 1;
                            presenter.getHouseCase(pageNo,requestType,houseStyle,houseArea,villageId,houseType,searchContent,storeId,citySubstation);
                        }
                    });
                }
                // A freshly built popup is never showing, so in practice this shows it below
                // showPopwindowLine.
                if (!popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(showPopwindowLine);
                } else {
                    popupWindow.dismiss();
                }
            }
        }
        /**
         * Village picks use a plain vertical list with dividers. Each row is coloured by its
         * choice flag: theme colour when chosen, textColor6 otherwise.
         */
        private void initVillageRecycler() {//初始化小区列表
            recycler.setLayoutManager(new LinearLayoutManager(HouseCaseActivity.this));
            recycler.addItemDecoration(new DividerItemDecoration(HouseCaseActivity.this, LinearLayoutManager.VERTICAL));
            final SingleReAdpt villageadpater = new SingleReAdpt<VillageListBean.DataBean>(this,communityDatas,R.layout.house_case_village_screen) {
                @Override
                public void BindAdapterData(BaseReHolder holder, int position, VillageListBean.DataBean bean) {
                   TextView tvVillageName = (TextView) holder.getView(R.id.tv_house_case_village_name);
                    tvVillageName.setText(bean.getName());
                    if (bean.isChoice()) {
                        tvVillageName.setTextColor(getResources().getColor(R.color.colorTheme));
                    } else {
                        tvVillageName.setTextColor(getResources().getColor(R.color.textColor6));
                    }
                }
            };
            recycler.setAdapter(villageadpater);
            villageadpater.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // Follows the same single-choice rule as the grid filters, using
                    // villagePosition and communityDatas. The village id, not its name, goes into
                    // the request, while villageName feeds the row title on dismiss.
                    if (position == 0) {
                        communityDatas.get(0).setChoice(true);
                        if (villagePosition !=0) communityDatas.get(villagePosition).setChoice(false);
                        villageId = "";
                        villageName = "";
                        villagePosition=0;
                    } else {
//                        先判断是否选中
                        if (communityDatas.get(position).isChoice()) {//已选中
                            communityDatas.get(position).setChoice(false);
                            communityDatas.get(0).setChoice(true);
                           villageId = "";
                           villageName ="";
                           villagePosition =0;
                        }else {
                            communityDatas.get(position).setChoice(true);
                            villageId = communityDatas.get(position).getId();
                            villageName = communityDatas.get(position).getName();
                            communityDatas.get(villagePosition).setChoice(false);
                            villagePosition =position;
                        }
                    }
                    villageadpater.notifyDataSetChanged();
                    popupWindow.dismiss();

                    pageNo = 1;
                    requestType=1;
                    presenter.getHouseCase(pageNo,requestType,houseStyle,houseArea,villageId,houseType,searchContent,storeId,citySubstation);
                }
            });

        }

    /**
     * Cancels any pending ToastUtil toast when the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ToastUtil.cancelToast();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }


    /**
     * Every text change, including each keystroke, restarts at page 1 and sends a request with the
     * new search text.
     */
    private void setEditViewLinstener() {
        etSearchHouseCase.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty field shows the clear icon and stores the text untrimmed.
                if (editable.toString().length() > 0) {
                    ivClearHouseCaseSearch.setVisibility(View.VISIBLE);
                    searchContent = editable.toString();
                } else {
                    ivClearHouseCaseSearch.setVisibility(View.GONE);
                    // When the field becomes empty while the keyboard is up, the cursor is hidden
                    // and the keyboard is closed.
                    if (SoftKeyboardUtils.softKeyboardStatus(getActivity())) {
                        if (etSearchHouseCase.isCursorVisible()) {
                            etSearchHouseCase.setCursorVisible(false);
                        }
                        SoftKeyboardUtils.hideSoltKeyBord(getActivity(), etSearchHouseCase);
                    }
                   searchContent= "";
                }
                //重置pageno requestype
                pageNo = 1;
                requestType=1;
                presenter.getHouseCase(pageNo,requestType,houseStyle,houseArea,villageId,houseType,searchContent,storeId,citySubstation);
            }
        });
        // Send, search, done or an Enter key-down stores the trimmed text, marks the next request
        // as a refresh and hides the keyboard. It does not send a request itself. Returning true
        // consumes every editor action, including ones not matched here.
        etSearchHouseCase.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE ||
                        (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                && KeyEvent.ACTION_DOWN == event.getAction())) {
                    searchContent = etSearchHouseCase.getText().toString().trim();
                    requestType = 1;
                    if (SoftKeyboardUtils.softKeyboardStatus(getActivity()))
                        SoftKeyboardUtils.hideSoltKeyBord(getActivity(), etSearchHouseCase);
                }
                return true;
            }
        });
    }
}
