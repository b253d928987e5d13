/*
 * Shows one company's detail page: a store header, an image banner, a certificate grid, a team
 * grid and a case list, with buttons to call, chat or open fuller lists. initData reads storeId,
 * citySubstation and a role item from the intent, asks the presenter for the store detail and
 * rebuilds three shared static filter lists; pull-to-refresh repeats the same request.
 * getDetailsSuccuss keeps the response in resultBean, and refreshData copies it into the header
 * and into the lists that back the adapters built in onCreate. The customer-service button runs
 * contactBuyer, which looks the role's user up in JMessage, registers it through registerJpushIm
 * when asked to and retries, then opens ChatActivity.
 */
package app.vision.com.zbb.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.housecase.HouseCaseActivity;
import app.vision.com.zbb.activity.housecase.HouseCaseDetailActivity;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.CaseBean;
import app.vision.com.zbb.bean.CertificateListBean;
import app.vision.com.zbb.bean.CompanyBannerBean;
import app.vision.com.zbb.bean.CompanyDetailBean;
import app.vision.com.zbb.bean.RoleResultBean;
import app.vision.com.zbb.bean.TeamMemberListResult;
import app.vision.com.zbb.bean.WorkerBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.loader.GlideImageLoaderUtils;
import app.vision.com.zbb.presenter.CompanyPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.OffLineNoticeDialog;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.CompanyView;
import app.vision.com.zbb.view.MyBanner;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.entity.Event;
import jiguang.chat.entity.EventType;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.SharePreferenceManager;

/**
 * Acts as its own CompanyView, so presenter results come back through the callbacks below, and as
 * the banner's OnBannerListener, so taps on banner pages reach OnBannerClick.
 */
public class RoleCompanyDetailAct extends MvpActivity<CompanyView, CompanyPresenter> implements CompanyView, OnBannerListener {

    /**
     * Package-private so RoleCompanyDetailAct$$ViewBinder can assign them. They are filled when
     * ButterKnife.bind runs in onCreate and nulled by ButterKnife.unbind in onDestroy; any use
     * outside that window reads null.
     */
    ImageView iv_back;
    MyBanner banner;
    ImageView iv_head;
    TextView tv_name;
    TextView tv_cases;
    TextView tv_sites;
    TextView tv_years;
    TextView tv_phone;
    TextView tv_num;
    TextView tv_address;
    TextView tv_introduce;
    LinearLayout ll_introduce_nodata;
    LinearLayout ll_certificate_nodata;
    LinearLayout ll_case_nodata;
    LinearLayout ll_team_nodata;
    TextView tv_more_case;
    TextView tv_more_team;
    TextView tv_see_more;
    SmartRefreshLayout homeSrl;
    LinearLayout ll_evaluation;
    RecyclerView recycler_case;
    RecyclerView recycler_certificate;
    RecyclerView recycler_team;
    TextView tv_call;
    TextView tv_kefu;

    /**
     * Set to the activity itself in onCreate. It is the Context for Glide, toasts, dialogs and
     * navigation, so nothing that reads it may run before onCreate.
     */
    private Context mContext;

    /**
     * Role passed in the intent under "item". The call button uses its mobile and name, and the
     * chat button uses its id, user name, name, logo and mobile, not the store fields held in
     * resultBean.
     */
    private RoleResultBean.BodyBean.RoleBean item;
    /**
     * Body of the last successful detail response. It is null before the first response and again
     * after any response whose error code is not "0", which makes banner taps no-ops.
     */
    private CompanyDetailBean.BodyBean resultBean;

    /**
     * Both come from the intent. storeId keys every detail request and is forwarded to all three
     * 'more' screens; citySubstation is forwarded only to the case list screen.
     */
    private String storeId;
    private String citySubstation;
    /**
     * Full banner image URLs rebuilt by initBanner; index i comes from getBannerList().get(i), and
     * OnBannerClick relies on that alignment.
     */
    private List<String> images = new ArrayList<>();

    /**
     * Created once in onCreate over the three lists below. refreshData changes those lists in
     * place and then notifies, so the lists themselves must never be replaced by new instances.
     */
    private SingleReAdpt singleReAdptCertificate, singleReAdptCase, singleReAdptTeam;

    private List<CompanyBannerBean> recyclerCertificateBeans = new ArrayList<>();
    private List<CaseBean> recyclerCaseBeans = new ArrayList<>();
    private List<WorkerBean> recyclerTeamBeans = new ArrayList<>();

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_role_company_detail;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    /**
     * Reads the intent extras, starts the detail request and rebuilds the static filter lists from
     * Constant.baseInfo, whose body must be non-null here. Afterwards each list starts with a new
     * entry whose value is empty and whose choice is true, and every entry after it has choice
     * false, so exactly one entry per list is marked.
     */
    @Override
    public void initData() {
        storeId = getIntent().getStringExtra("storeId");
        citySubstation = getIntent().getStringExtra("citySubstation");
        item = (RoleResultBean.BodyBean.RoleBean) getIntent().getSerializableExtra("item");

        // The answer comes back through getDetailsSuccuss, which fills the screen; until then
        // every section shows its initial layout state.
        presenter.companyDetail(storeId);

        // Each list is cleared before addAll so that running initData again does not duplicate
        // entries in the shared static lists.
        styleTypeListBeans.clear();
        styleTypeListBeans.addAll(Constant.baseInfo.getBody().getStyleTypeList());
        houseTypesListBeans.clear();
        houseTypesListBeans.addAll(Constant.baseInfo.getBody().getHouseTypesList());
        houseAreaListBeans.clear();
        houseAreaListBeans.addAll(Constant.baseInfo.getBody().getHouseAreaList());

        // The inserted entry gets only a value and a choice; its label stays at whatever the
        // bean's default is.
        BaseResultInfo.BodyBean.StyleTypeListBean styleTypeListBean = new BaseResultInfo.BodyBean.StyleTypeListBean();
        styleTypeListBean.setValue("");
        styleTypeListBean.setChoice(true);
        if (styleTypeListBeans != null)
            styleTypeListBeans.add(0, styleTypeListBean);
        // Starts at 1 to skip the entry just inserted. Because addAll copies references, clearing
        // choice here also changes the objects held in Constant.baseInfo's own lists.
        for (int i = 1; i < styleTypeListBeans.size(); i++) {
            styleTypeListBeans.get(i).setChoice(false);
        }
        BaseResultInfo.BodyBean.HouseTypesListBean houseStyleTypeListBean = new BaseResultInfo.BodyBean.HouseTypesListBean();
        houseStyleTypeListBean.setValue("");
        houseStyleTypeListBean.setChoice(true);
        if (houseTypesListBeans != null)
            houseTypesListBeans.add(0, houseStyleTypeListBean);

        for (int i = 1; i < houseTypesListBeans.size(); i++) {
            houseTypesListBeans.get(i).setChoice(false);
        }

        BaseResultInfo.BodyBean.HouseAreaListBean houseStyleareaListBean = new BaseResultInfo.BodyBean.HouseAreaListBean();
        houseStyleareaListBean.setValue("");
        houseStyleareaListBean.setChoice(true);
        if (houseAreaListBeans != null)
            houseAreaListBeans.add(0, houseStyleareaListBean);

        for (int i = 1; i < houseAreaListBeans.size(); i++) {
            houseAreaListBeans.get(i).setChoice(false);
        }
    }

    /**
     * Static, so every instance of this activity and any other class share these lists. initData
     * refills them, and the case adapter reads them while binding rows to turn coded values into
     * labels.
     */
    public static List<BaseResultInfo.BodyBean.StyleTypeListBean> styleTypeListBeans = new ArrayList<>();
    public static List<BaseResultInfo.BodyBean.HouseTypesListBean> houseTypesListBeans = new ArrayList<>();
    public static List<BaseResultInfo.BodyBean.HouseAreaListBean> houseAreaListBeans = new ArrayList<>();

    /**
     * Binding has to come before the init* calls, since they configure the bound RecyclerViews and
     * refresh layout. The adapters must also exist before refreshData first runs, because it calls
     * notifyDataSetChanged on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        initCertificateRecycler();
        initTeamRecycler();
        initCaseRecycler();
        initRefresh();
    }

    /**
     * Copies resultBean onto the screen. Each section's backing list is cleared; when the response
     * list is non-empty it is refilled and notified, the 'more' link is shown and the empty-state
     * view is hidden, otherwise the link is hidden and the empty state shown. With resultBean null
     * only visibilities change: every empty state is shown and every 'more' link hidden.
     */
    private void refreshData() {

        if (resultBean != null) {
            // The store logo is a relative path joined to CommonUrl.IMGOSS with a slash, the same
            // scheme every image on this screen uses; failures and loading show default_img.
            Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + resultBean.getStore().getStoreLogo())
                    .error(R.drawable.default_img).placeholder(R.drawable.default_img).dontAnimate().into(iv_head);
            // When StringUtil.isEmpty reports the name empty, a fixed placeholder label is shown
            // instead. Phone and address do the same, while business years and consult count fall
            // back to 0.
            tv_name.setText(StringUtil.isEmpty(resultBean.getStore().getStoreName()) ? "未知"
                    : resultBean.getStore().getStoreName());
            tv_cases.setText("案例：" + resultBean.getStore().getHouseCaseCount());
            tv_sites.setText("工地：" + resultBean.getStore().getHouseCount());
            tv_years.setText("营业年限：" + (StringUtil.isEmpty(resultBean.getStore().getBusinessYears()) ? 0
                    : resultBean.getStore().getBusinessYears()));
            tv_phone.setText(StringUtil.isEmpty(resultBean.getStore().getStoreMobile()) ? "未知"
                    : resultBean.getStore().getStoreMobile());
            // Example: a consult value of "12" yields 近期12人咨询, and an empty one yields 近期0人咨询.
            tv_num.setText("近期" + (!StringUtil.isEmpty(resultBean.getStore().getStoreConsult()) ? resultBean.getStore().getStoreConsult() : 0) + "人咨询");
            tv_address.setText(!StringUtil.isEmpty(resultBean.getStore().getStoreAddress()) ? resultBean.getStore().getStoreAddress() : "未知");

            // tv_introduce is written only when there is text; with an empty intro it keeps its
            // earlier text, and the empty-state layout is shown.
            if (StringUtil.isEmpty(resultBean.getStore().getStoreIntro())) {
                ll_introduce_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_introduce_nodata.setVisibility(View.GONE);
                tv_introduce.setText(resultBean.getStore().getStoreIntro());
            }
            // Uses the server's worker count rather than the size of the list below; workerCount
            // 12 gives 共12人>.
            tv_more_team.setText("共" + resultBean.getWorkerCount() + "人>");

            // Rebuilt on every successful response, so URLs from a refresh replace the previous
            // banner pages.
            initBanner();

            // Cleared before the check, so a response without workers leaves no stale entries in
            // the backing list.
            recyclerTeamBeans.clear();
            if (resultBean.getWorkerList() != null && resultBean.getWorkerList().size() > 0) {
                tv_more_team.setVisibility(View.VISIBLE);
                ll_team_nodata.setVisibility(View.GONE);
                recyclerTeamBeans.addAll(resultBean.getWorkerList());
                singleReAdptTeam.notifyDataSetChanged();
            } else {
                tv_more_team.setVisibility(View.GONE);
                ll_team_nodata.setVisibility(View.VISIBLE);
            }

            recyclerCertificateBeans.clear();
            if (resultBean.getCertificateList() != null && resultBean.getCertificateList().size() > 0) {
                tv_see_more.setVisibility(View.VISIBLE);
                ll_certificate_nodata.setVisibility(View.GONE);

                recyclerCertificateBeans.addAll(resultBean.getCertificateList());
                singleReAdptCertificate.notifyDataSetChanged();
            } else {
                tv_see_more.setVisibility(View.GONE);
                ll_certificate_nodata.setVisibility(View.VISIBLE);
            }

            recyclerCaseBeans.clear();
            if (resultBean.getHouseCaseList() != null && resultBean.getHouseCaseList().size() > 0) {
                tv_more_case.setVisibility(View.VISIBLE);
                ll_case_nodata.setVisibility(View.GONE);
                recyclerCaseBeans.addAll(resultBean.getHouseCaseList());
                singleReAdptCase.notifyDataSetChanged();
            } else {
                tv_more_case.setVisibility(View.GONE);
                ll_case_nodata.setVisibility(View.VISIBLE);
            }
        } else {
            ll_introduce_nodata.setVisibility(View.VISIBLE);

            tv_see_more.setVisibility(View.GONE);
            ll_certificate_nodata.setVisibility(View.VISIBLE);

            tv_more_case.setVisibility(View.GONE);
            ll_case_nodata.setVisibility(View.VISIBLE);

            tv_more_team.setVisibility(View.GONE);
            ll_team_nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only called from refreshData's non-null branch, so resultBean is set. Every response
     * restarts the banner with the current settings and URL list.
     */
    private void initBanner() {
        images.clear();
        // A null banner list leaves images empty, and the banner is still configured and started
        // with no URLs.
        if (resultBean.getBannerList() != null) {
            for (int i = 0; i < resultBean.getBannerList().size(); i++) {
                images.add(CommonUrl.IMGOSS + "/" + resultBean.getBannerList().get(i).getFileUrl());
            }
        }
        banner.setImages(images);
        banner.setDefaultImage();
        banner.setImageLoader(new GlideImageLoaderUtils());
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // Passing this sends clicks to OnBannerClick, whose position indexes both images and
        // getBannerList().
        banner.setOnBannerListener(this);
        banner.start();
    }

    /**
     * Load-more is switched off, so only pull-to-refresh applies. It re-requests the same storeId,
     * and getDetailsSuccuss stops the spinner.
     */
    private void initRefresh() {
        homeSrl.setEnableLoadmore(false);
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.companyDetail(storeId);
            }
        });
    }

    private void initTeamRecycler() {
        // Four-column grid over recyclerTeamBeans, which refreshData fills from the detail
        // response's worker list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        recycler_team.setLayoutManager(layoutManager);
        singleReAdptTeam = new SingleReAdpt<WorkerBean>(getActivity(), recyclerTeamBeans, R.layout.item_company_team) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, WorkerBean data) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                ImageView imgHead = (ImageView) holder.getView(R.id.imgHead);
                TextView tvExperience = (TextView) holder.getView(R.id.tvExperience);

                // Job types 1, 2, 3, 4 and 999 each set a fixed role label; any other value leaves
                // tvName unchanged.
                switch (data.getJobType()) {
                    case 1:
                        tvName.setText("工长");
                        break;
                    case 2:
                        tvName.setText("客户经理");
                        break;
                    case 3:
                        tvName.setText("设计师");
                        break;
                    case 4:
                        tvName.setText("采购员");
                        break;
                    case 999:
                        tvName.setText("管理员");
                        break;
                }
                // An empty working year is shown as 0: "" gives 0年经验, and "5" gives 5年经验.
                tvExperience.setText((StringUtil.isEmpty(data.getWorkingYear()) ? "0" : data.getWorkingYear()) + "年经验");

                // The head image path is relative and gets the same IMGOSS prefix as the logo; a
                // failed load shows the materials placeholder.
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + data.getHeadUrl()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存到SD卡
                        .placeholder(R.drawable.default_materials_img)
                        .error(R.drawable.default_materials_img)
                        .into(imgHead);
            }
        };

        recycler_team.setAdapter(singleReAdptTeam);
        // Team cells are given a click listener that does nothing when tapped.
        singleReAdptTeam.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

            }
        });
    }

    /**
     * Two-column grid of certificate images; tapping one opens it enlarged through
     * showDialigLookbig.
     */
    private void initCertificateRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recycler_certificate.setLayoutManager(layoutManager);

        singleReAdptCertificate = new SingleReAdpt<CompanyBannerBean>(getActivity(), recyclerCertificateBeans, R.layout.item_company_certificate) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, CompanyBannerBean data) {
                ImageView imgMain = (ImageView) holder.getView(R.id.imgMain);

                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + data.getFileUrl()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存到SD卡
                        .placeholder(R.drawable.default_materials_img)
                        .error(R.drawable.default_materials_img)
                        .into(imgMain);
            }
        };

        recycler_certificate.setAdapter(singleReAdptCertificate);
        singleReAdptCertificate.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Rebuilds the same full URL the cell loaded, reading the bean at the tapped
                // position from recyclerCertificateBeans.
                showDialigLookbig(CommonUrl.IMGOSS + "/" + recyclerCertificateBeans.get(position).getFileUrl());
            }
        });
    }

    /**
     * Vertical list of cases. Each row turns coded style, house type and area values into labels
     * through the static lists, so initData must have filled them before any row is bound.
     */
    private void initCaseRecycler() {
        //创建默认的线性LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_case.setLayoutManager(layoutManager);

        singleReAdptCase = new SingleReAdpt<CaseBean>(getActivity(), recyclerCaseBeans, R.layout.item_company_case) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, CaseBean data) {
                ImageView iv_house_case_item_logo = (ImageView) holder.getView(R.id.iv_house_case_item_logo);
                TextView tv_house_case_depict = (TextView) holder.getView(R.id.tv_house_case_depict);
                TextView tv_house_case_info = (TextView) holder.getView(R.id.tv_house_case_info);
                TextView tv_house_case_price = (TextView) holder.getView(R.id.tv_house_case_price);

                tv_house_case_depict.setText(data.getCaseRemarks());
                String houseStyle = "";
                String packageageStyle = "";
                String houseTypeStyle = "";
                String areanStyle = "";
                // Each scan compares every entry's value with the case's code: the last match
                // wins, and no match leaves the label as an empty string.
                for (int i = 0; i < styleTypeListBeans.size(); i++) {
                    if (styleTypeListBeans.get(i).getValue().equals(data.getCaseStyle())) {
                        houseStyle = styleTypeListBeans.get(i).getLabel();
                    }
                }

                for (int i = 0; i < houseTypesListBeans.size(); i++) {
                    if (houseTypesListBeans.get(i).getValue().equals(data.getHouseType())) {
                        houseTypeStyle = houseTypesListBeans.get(i).getLabel();
                    }
                }

                for (int i = 0; i < houseAreaListBeans.size(); i++) {
                    if (houseAreaListBeans.get(i).getValue().equals(data.getHouseArea())) {
                        areanStyle = houseAreaListBeans.get(i).getLabel();
                    }
                }

                // Example: area label A and house-type label B produce 户型面积：A | B.
                tv_house_case_info.setText("户型面积：" + areanStyle + " | " + houseTypeStyle);

                // Price type "1" or "2" adds a package prefix, any other type adds none, and a
                // null casePrice prints a fixed no-price line.
                if (data.getCasePrice() != null) {
                    if (data.getCasePrice().getType().equals("1")) {
                        packageageStyle = "全包 | ";
                    } else if (data.getCasePrice().getType().equals("2")) {
                        packageageStyle = "半包 | ";
                    }
                    // Totals of 100 or less show the fixed text 0.01万. Larger totals are divided
                    // by 10000 into units of 万, so 125000 becomes 12.5 before getPrice2 formats
                    // it.
                    if (data.getCasePrice().getTotalPrice() <= 100) {
                        tv_house_case_price.setText("装修报价：" + packageageStyle + "0.01万");
                    } else {
                        tv_house_case_price.setText("装修报价：" + packageageStyle + PriceNumberFormatUtils.getPrice2(data.getCasePrice().getTotalPrice() / 10000d, true) + "万");
                    }
                } else {
                    tv_house_case_price.setText("装修报价：无");
                }
                // An empty image path sets default_img directly instead of passing Glide a URL
                // that ends in a bare slash.
                if (TextUtils.isEmpty(data.getMainImgUrl())) {
                    iv_house_case_item_logo.setImageResource(R.drawable.default_img);
                } else {
                    Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + data.getMainImgUrl()).asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存到SD卡
                            .placeholder(R.drawable.default_materials_img)
                            .error(R.drawable.default_materials_img)
                            .into(iv_house_case_item_logo);
                }
            }
        };

        recycler_case.setAdapter(singleReAdptCase);
        // Opens HouseCaseDetailActivity with the tapped case's id, url, remarks (sent as the name)
        // and main image path, which is passed without the IMGOSS prefix.
        singleReAdptCase.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                BaseUtils.with(mContext)
                        .put("houseCaseId", recyclerCaseBeans.get(position).getId())
                        .put("houseCaseUrl", recyclerCaseBeans.get(position).getUrl())
                        .put("houseCaseName", recyclerCaseBeans.get(position).getCaseRemarks())
                        .put("houseCaseLogo", recyclerCaseBeans.get(position).getMainImgUrl())
                        .into(HouseCaseDetailActivity.class);
            }
        });
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * Dismisses loading and ends whichever of refresh or load-more is running. Error code "0"
     * means success: the data is kept and drawn. Any other code clears resultBean and shows the
     * message without calling refreshData, so the views keep their last content.
     */
    @Override
    public void getDetailsSuccuss(CompanyDetailBean bean) {
        dissLoading();
        if (homeSrl.isRefreshing()) {
            homeSrl.finishRefresh();
        } else if (homeSrl.isLoading()) {
            homeSrl.finishLoadmore();
        }

        if (bean.getErrorCode().equals("0")) {
            resultBean = bean.getData();
            refreshData();
        } else {
            resultBean = null;
            ToastUtil.showToast(bean.getMsg());
        }
    }

    /**
     * One handler for all six clickable views, chosen by id. The call and chat branches read item,
     * so they depend on the "item" extra having been supplied.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more_case:
                BaseUtils.with(getActivity())
                        .put("storeId", storeId)
                        .put("citySubstation", citySubstation)
                        .into(HouseCaseActivity.class);
                break;
            case R.id.tv_more_team:
                BaseUtils.with(mContext)
                        .put("storeId", storeId)
                        .into(TeamMembersAct.class);
                break;
            case R.id.tv_see_more:
                BaseUtils.with(mContext)
                        .put("storeId", storeId)
                        .into(CertificateListAct.class);
                break;
            case R.id.tv_call:
                // The number comes from the role item, not from the store mobile shown in
                // tv_phone; an empty one shows a toast instead of the dialog.
                if (StringUtil.isEmpty(item.getMobile())) {
                    Toast.makeText(mContext, "电话未填", Toast.LENGTH_SHORT).show();
                } else
                    showCallDialog(item.getMobile(), item.getName());
                break;
            case R.id.tv_kefu:
                // Loading is shown before the chat lookup and dismissed on every exit of
                // contactBuyer, including the early return. contactBuyer is called right after
                // updConsultNum returns and does not use its result.
                showLoading(mContext);
                presenter.updConsultNum(item.getId());
                contactBuyer(item, "99");
                break;
        }
    }

    /**
     * Opens a one-to-one chat with the role's JMessage user, whose id is the role's user name. The
     * lookup result chooses the path: 0 opens ChatActivity, 898002 registers the user and then
     * calls this method again, 871300 shows the offline notice, and any other code is handled by
     * HandleResponseCode.
     */
    private void contactBuyer(RoleResultBean.BodyBean.RoleBean data, String storeType) {
        String buyerId = data.getUserName();
        String buyerName = data.getName();

        // A null user name cannot be looked up, so the method dismisses loading, shows a retry
        // toast and returns without calling JMessage.
        if (buyerId == null) {
            dissLoading();
            Toast.makeText(mContext, "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        JMessageClient.getUserInfo(buyerId, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                if (responseCode == 0) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("targetId", info.getUserName());
                    intent.putExtra("targetAppKey", info.getAppKey());
                    // The title prefers the note name, then the nickname, then the user name; with
                    // no note name and nickname N the title is N.
                    String convTitle;
                    if (!TextUtils.isEmpty(info.getNotename())) {
                        convTitle = info.getNotename();
                    } else if (!TextUtils.isEmpty(info.getNickname())) {
                        convTitle = info.getNickname();
                    } else {
                        convTitle = info.getUserName();
                    }
                    intent.putExtra("conv_title", convTitle);
                    // The storeType sent to the chat comes from the remote user's extras, not from
                    // this method's storeType argument.
                    intent.putExtra("storeType", info.getExtra("storeType"));
                    intent.putExtra("detailTitle", buyerName);
                    // A missing local conversation is created and announced on the JMessage
                    // EventBus as createConversation before the chat screen opens.
                    Conversation conversation = JMessageClient.getSingleConversation(info.getUserName(), info.getAppKey());
                    if (conversation == null) {
                        conversation = Conversation.createSingleConversation(info.getUserName(), info.getAppKey());
                        EventBus.getDefault().post(new Event.Builder()
                                .setType(EventType.createConversation)
                                .setConversation(conversation)
                                .build());
                    }
                    dissLoading();
                    startActivity(intent);
                } else if (responseCode == 898002) {
                    // Loading stays up here; registerJpushIm either calls this method again, which
                    // dismisses it, or dismisses it itself on failure.
                    registerJpushIm(data, storeType);
                } else if (responseCode == 871300) {
                    dissLoading();
                    OffLineNoticeDialog.getInstance(mContext, getSupportFragmentManager());
                } else {
                    HandleResponseCode.onHandle(mContext, responseCode, false);
                    dissLoading();
                }

            }
        });
    }

    /**
     * Registers the role as a JMessage user, then retries contactBuyer on success. On failure the
     * code goes to HandleResponseCode and loading is dismissed.
     */
    private void registerJpushIm(RoleResultBean.BodyBean.RoleBean buyer, String storeType) {
        String username = buyer.getUserName();
        String nickname = buyer.getName();
        // The password is derived from the user name by CreateSignUtils.passWord, so the same user
        // name always produces the same password.
        final String password = CreateSignUtils.passWord(username);
        final RegisterOptionalUserInfo userInfo = new RegisterOptionalUserInfo();
        Map<String, String> map = new HashMap<>();
        // The id of the signed-in worker, read from Constant.accountResult, which must already be
        // loaded; it goes into the extras as userId.
        final String userId = Constant.accountResult.getData().getWorker().getId();
        userInfo.setAddress("");
        // The nickname is set to the user name, while the display name goes in the detailTitle
        // extra.
        userInfo.setNickname(buyer.getUserName());
        map.put("detailTitle", buyer.getName());
        map.put("headUrl", buyer.getLogoUrl());
        // The role's single mobile is stored as both tel1 and tel2.
        map.put("tel1", buyer.getMobile());
        map.put("tel2", buyer.getMobile());
        map.put("storeType", storeType);
        map.put("userId", userId);

        userInfo.setExtras(map);
        // On success the new credentials are saved in SharePreferenceManager before contactBuyer
        // runs again with the same role and storeType.
        JMessageClient.register(username, password, userInfo, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    SharePreferenceManager.setRegisterName(username);
                    SharePreferenceManager.setRegistePass(password);
                    contactBuyer(buyer, storeType);
                } else {
                    HandleResponseCode.onHandle(mContext, responseCode, false);
                    dissLoading();
                }
            }
        });
    }

    /**
     * Bottom dialog showing the name and phone with cancel, call, copy and save-to-contacts
     * actions; each action dismisses the dialog after it runs.
     */
    private void showCallDialog(final String phone, final String name) {
        NiceDialog.init().setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvName = holder.getView(R.id.tvName);
                        tvName.setText(name);
                        TextView tvPhone = holder.getView(R.id.tvPhone);
                        tvPhone.setText(phone);
                        TextView tvCance = holder.getView(R.id.tvCance);
                        TextView tvCall = holder.getView(R.id.tvCall);
                        TextView tvCopy = holder.getView(R.id.tvCopy);
                        TextView tvSave = holder.getView(R.id.tvSave);
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callPhone(phone);
                                dialog.dismiss();
                            }
                        });
                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipDataUtils.getInstance(mContext).copy(phone);
                                dialog.dismiss();
                            }
                        });
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveAddressBook(phone, name);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidth(1)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Dials only when CALL_PHONE is already granted. Otherwise it shows a toast when the system
     * says a rationale should be shown, or else requests the permission with request code 9;
     * neither of those paths dials.
     */
    private void callPhone(final String phone) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //判断权限是否受权，未受则弹窗
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                        9);
            }
        } else {
            CallPhoneUtils.callPhone(phone, this);
        }
    }

    /**
     * Saves only when storage-read, contacts-read and contacts-write are all granted. If any is
     * missing, all three are requested together with request code 10 and nothing is saved in this
     * call.
     */
    private void saveAddressBook(final String phone, final String name) {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            CallPhoneUtils.saveAddressBook(phone, name, this);
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS
                    },
                    10
            );
        }
    }

    /**
     * Closes this screen when either of the two home navigation events arrives; other event codes
     * are ignored.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD || eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE) {
            finish();
        }
    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Unbinding comes after super.onDestroy and nulls every bound view field through the
     * ViewBinder.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * The presenter gets this activity as its CompanyView, so its results arrive through the
     * callbacks in this class.
     */
    @Override
    public CompanyPresenter createPresenter() {
        return new CompanyPresenter(this);
    }

    /**
     * These CompanyView callbacks are left empty because this screen takes its certificates and
     * team from the detail response.
     */
    @Override
    public void getCertificateListSuccuss(CertificateListBean bean) {

    }

    @Override
    public void getCertificateListFaild(String msg) {

    }

    @Override
    public void getTeamMemberSuccuss(TeamMemberListResult bean) {

    }

    @Override
    public void getTeamMemberFaild(String msg) {

    }

    /**
     * Opens WebLoadAct only when resultBean is set and the tapped banner entry has a non-empty
     * link. The position matches the order in which initBanner built images.
     */
    @Override
    public void OnBannerClick(int position) {
        if (resultBean != null && !StringUtil.isEmpty(resultBean.getBannerList().get(position).getLinkUrl())) {
            BaseUtils.with(getActivity())
                    .put("url", resultBean.getBannerList().get(position).getLinkUrl())
                    .into(WebLoadAct.class);
        }
    }

    /**
     * Shows one image in a dialog with a close button. The URL must already be complete, as the
     * certificate click builds it with the IMGOSS prefix.
     */
    private void showDialigLookbig(final String imgHeadUrl) {
        NiceDialog.init().setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final ImageView img = (ImageView) holder.getView(R.id.img);
                        ImageView close_ox = holder.getView(R.id.close_ox);
                        close_ox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        Glide.with(mContext).load(imgHeadUrl).into(img);
                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }
}
