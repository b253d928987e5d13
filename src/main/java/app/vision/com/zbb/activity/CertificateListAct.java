/*
 * Shows a company's certificates in titled sections, each holding a vertical list of images loaded
 * from the image host. onCreate binds the views, builds the outer adapter over the certificateBean
 * list and sets up pull-to-refresh. initData reads the storeId extra and asks the presenter for
 * the list, and each pull repeats that same request. The presenter answers through
 * getCertificateListSuccuss, which rebuilds certificateBean and notifies the adapter, or through
 * getCertificateListFaild. Tapping an image opens a dialog with that picture at full size.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.CertificateBean;
import app.vision.com.zbb.bean.CertificateListBean;
import app.vision.com.zbb.bean.CompanyDetailBean;
import app.vision.com.zbb.bean.TeamMemberListResult;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.CompanyPresenter;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.view.CompanyView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CertificateListAct extends MvpActivity<CompanyView, CompanyPresenter> implements CompanyView {

    ImageView iv_back;
    TextView tv_title;
    SmartRefreshLayout homeSrl;
    RecyclerView rv_data;
    LinearLayout ll_nodata;

    /**
     * Set in onCreate before initPackageRecycler, which passes it to both adapters and to the
     * layout managers, so that order must hold.
     */
    private Context mContext;
    private String storeId;
    private SingleReAdpt singleReAdpt3;
    /**
     * The outer adapter is built over this list instance, and the success callback only clears and
     * refills it in place before notifying the adapter. Each element is one section: a title plus
     * its image paths.
     */
    private List<CertificateBean> certificateBean = new ArrayList<>();

    @Override
    public CompanyPresenter createPresenter() {
        return new CompanyPresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Either of these two event codes closes this screen.
        if(eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD || eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE) {
            finish();
        }
    }

    @Override
    public void initData() {
        //得到intent对象
        storeId = getIntent().getStringExtra("storeId");
        // storeId is passed through unchecked, so a missing extra sends null to the presenter.
        presenter.getCertificateList(storeId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the next lines, since setText, initPackageRecycler and
        // initRefresh all use the bound views.
        ButterKnife.bind(this);
        mContext = this;
        tv_title.setText("企业证书");
        initPackageRecycler();
        initRefresh();
    }

    private void initRefresh() {
        // Load-more is turned off, so the pull-to-refresh listener is the only gesture that
        // triggers a new request.
        homeSrl.setEnableLoadmore(false);
        //刷新
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getCertificateList(storeId);
            }
        });
    }

    private void initPackageRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_data.setLayoutManager(linearLayoutManager);
        // The outer adapter has one row per section. Each row shows the section name and its own
        // nested RecyclerView of images.
        singleReAdpt3 = new SingleReAdpt<CertificateBean>(mContext, certificateBean, R.layout.item_certificate_list) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, CertificateBean entity) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                RecyclerView rv_data = (RecyclerView) holder.getView(R.id.rv_data);
                tv_name.setText(entity.getName());

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv_data.setLayoutManager(linearLayoutManager);
                // A new inner adapter and layout manager are made on every bind, over the datas
                // list of the section at this position, so a recycled row always shows the images
                // of the section it now holds.
                SingleReAdpt<String> singleReAdp = new SingleReAdpt<String>(mContext, certificateBean.get(position).getDatas(), R.layout.item_certificate) {
                    @Override
                    public void BindAdapterData(BaseReHolder holder, int position, String entity) {
                        ImageView imgMain = (ImageView) holder.getView(R.id.imgMain);
                        // Thumbnail URL is CommonUrl.IMGOSS + "/" + the stored path. Disk caching
                        // is off, and the same default drawable serves as both placeholder and
                        // error image.
                        Glide.with(CertificateListAct.this.getActivity()).load(CommonUrl.IMGOSS + "/"+ entity).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
                    }
                };
                rv_data.setAdapter(singleReAdp);
                singleReAdp.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View itemView, int itemPosition) {
                        // The outer position, captured as final, picks the section, and
                        // itemPosition picks the image inside it. For example, section 1, item 2
                        // opens IMGOSS + "/" + certificateBean.get(1).getDatas().get(2), the same
                        // URL as that thumbnail.
                        showDialigLookbig(CommonUrl.IMGOSS + "/" +certificateBean.get(position).getDatas().get(itemPosition));
                    }
                });
            }
        };
        rv_data.setAdapter(singleReAdpt3);
    }

    @Override
    public int getContentViewLayoutId() {
        // The act_team_members layout must contain all five ids the binder looks up.
        return R.layout.act_team_members;
    }

    @Override
    public void initListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getCertificateListSuccuss(CertificateListBean result) {
        dissLoading();
        // Stops whichever indicator is running. With load-more disabled, the refresh branch is the
        // one a pull reaches.
        if (homeSrl.isRefreshing()) {
            //刷新
            homeSrl.finishRefresh();
        } else if (homeSrl.isLoading()) {
            //加载更多
            homeSrl.finishLoadmore();
        }
        // The list is cleared before errorCode is checked. A non-"0" response therefore leaves the
        // screen empty, then shows the message.
        certificateBean.clear();
        if (result.getErrorCode().equals("0")) {
            //营业执照
            if(!StringUtil.isEmpty(result.getData().getLicenseUrl())){
                List<String> licenseUrl = new ArrayList<>();
                licenseUrl.add(result.getData().getLicenseUrl());
                certificateBean.add(new CertificateBean("营业执照", licenseUrl));
            }
            //资质证书
            if(result.getData().getQualificationCertificate() != null && result.getData().getQualificationCertificate().size() > 0){
                List<String> qualificationCertificateurl = new ArrayList<>();
                for(int i = 0; i < result.getData().getQualificationCertificate().size(); i++){
                    qualificationCertificateurl.add(result.getData().getQualificationCertificate().get(i).getFileUrl());
                }
                certificateBean.add(new CertificateBean("资质证书", qualificationCertificateurl));
            }
            //其它
            if(result.getData().getOther() != null && result.getData().getOther().size() > 0){
                List<String> otherurl = new ArrayList<>();
                for(int i = 0; i < result.getData().getOther().size(); i++){
                    otherurl.add(result.getData().getOther().get(i).getFileUrl());
                }
                certificateBean.add(new CertificateBean("其他", otherurl));
            }

            singleReAdpt3.notifyDataSetChanged();
        } else {
            singleReAdpt3.notifyDataSetChanged();
            ToastUtil.showToast(result.getMsg());
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void getDetailsSuccuss(CompanyDetailBean result) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getTeamMemberSuccuss(TeamMemberListResult result) {

    }

    @Override
    public void getTeamMemberFaild(String msg) {

    }

    /**
     * A failed request stops the pull-to-refresh and shows the error. The list keeps what it had.
     */
    @Override
    public void getCertificateListFaild(String msg) {
        // Only the refresh indicator is finished here, and certificateBean is not touched, so the
        // rows already shown stay.
        if (homeSrl.isRefreshing()) {
            homeSrl.finishRefresh();
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * 查看大图
     */
    private void showDialigLookbig(final String imgHeadUrl) {
        // Opens a dialog holding the full-size image at the given URL, with a close icon that
        // dismisses it.
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img = (ImageView) holder.getView(R.id.img);
                        ImageView close_ox = (ImageView) holder.getView(R.id.close_ox);
                        close_ox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // This load uses Glide's default caching, unlike the thumbnails, which
                        // turn disk caching off.
                        Glide.with(mContext).load(imgHeadUrl).into(img);
                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }
}
