/*
 * Shows the brand hall: a list of brands grouped under index headers, or a no-data text when there
 * are none. onCreate binds the views and builds the indexable adapter. initData then asks the
 * presenter for brand data, and the presenter reports back through getBrandScreenSuccuss, which
 * fills the adapter and swaps visibility. Tapping a brand opens BrandDetailsActivity with its
 * details in the intent. The activity closes itself on the back button, on two home navigation
 * events, and on resume when the static isWatchOtherMat flag is set.
 */
package app.vision.com.zbb.activity.brand;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.brand.adapter.BrandHallAdapter;
import app.vision.com.zbb.activity.brand.bean.BannerResultBean;
import app.vision.com.zbb.activity.brand.presenter.BrandHallPresenter;
import app.vision.com.zbb.activity.brand.view.BrandHallView;
import app.vision.com.zbb.bean.BrandDetailsBean;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ActivityCollector;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 品牌馆首页展示
 */
public class NewBrandHallActivity extends MvpActivity<BrandHallView, BrandHallPresenter> implements BrandHallView {
    ImageView ivFinishBrandHall;
    IndexableLayout indexableLayout;
    TextView ivSupplierPurchaseNoData;
    /**
     * Public static flag read in onResume. onCreate resets it to false, so only a true value set
     * after this activity was created makes it finish when the user returns.
     */
    public static boolean isWatchOtherMat = false;
    /**
     * Derived in initData from the "isFz" intent extra minus one, and passed to the presenter's
     * banner request.
     */
    private int isFz;

    private BrandHallAdapter brandHallAdapter;
    /**
     * Backing list handed to the adapter; it is refilled in place on each successful response.
     */
    private List<BannerResultBean.DataBean> bannerList = new ArrayList<>();


    @Override
    public BrandHallPresenter createPresenter() {
        return new BrandHallPresenter(this);
    }



    @Override
    protected void onReceiverEvent(EventCenter event) {
        // Either navigation event closes this screen. A BrandDetailsActivity instance held in that
        // class's static field is first passed to ActivityCollector.removeActivity.
        if (event.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD || event.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE){
            if(BrandDetailsActivity.bandDetailsActivity!=null){
                ActivityCollector.removeActivity(BrandDetailsActivity.bandDetailsActivity);
            }
            this.finish();
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // With no "isFz" extra the default 0 gives -1; an extra of 2 gives 1.
        isFz = getIntent().getIntExtra("isFz", 0) - 1;
        presenter.getBannerData(isFz);
    }

    @Override
    public void initListener() {

    }

    public void initAdapter() {
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        brandHallAdapter = new BrandHallAdapter(this);
        indexableLayout.setAdapter(brandHallAdapter);

        // 设置快速侧边栏
        indexableLayout.setOverlayStyle_Center();
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        // 为Adapter设置点击事件
        brandHallAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<BannerResultBean.DataBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, final BannerResultBean.DataBean entity) {
                // A brand with no url shows a toast instead of opening details. Otherwise the url
                // is joined to the image host as CommonUrl.IMGOSS + "/" + url and sent as
                // "content", together with id, name, type and an empty category.
                if (entity.getUrl() != null) {

                    BaseUtils.with(NewBrandHallActivity.this)
                            .put("content", CommonUrl.IMGOSS + "/" + entity.getUrl())
                            .put("brandId", entity.getId())
                            .put("brandName", entity.getBrandName())
                            .put("brandType", entity.getBrandType())
                            .put("category", "")
                            .put("fromType", 1)
                            .put("isBrandHall", true)
                            .into(BrandDetailsActivity.class);
                } else {
                    ToastUtils.show("该品牌无详情介绍");
                }

            }
        });
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_brand_hall_new;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated ViewBinder. It must come before initAdapter,
        // which calls methods on indexableLayout.
        ButterKnife.bind(this);
        // Reset on every creation so a true value left by an earlier instance does not close this
        // one on its first resume.
        isWatchOtherMat = false;
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isWatchOtherMat == true) {
            this.finish();
        }
    }

    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void getBrandScreenSuccuss(BannerResultBean beans) {
        // Clearing first means a response with null or empty data leaves the list empty, which
        // then switches the screen to the no-data view below.
        bannerList.clear();
        if (beans.getData() != null && beans.getData().size() > 0) {
            bannerList.addAll(beans.getData());
        }
        brandHallAdapter.setDatas(bannerList);
        if (bannerList.size() == 0) {
            indexableLayout.setVisibility(View.GONE);
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
        } else {
            indexableLayout.setVisibility(View.VISIBLE);
            ivSupplierPurchaseNoData.setVisibility(View.GONE);
        }

    }

    @Override
    public void getBrandDetailsSuccuss(BrandDetailsBean bean) {
        // Only error code "0" counts as success; any other code shows the server message. The
        // content must also be non-empty text to open details; a null data object or blank content
        // shows a "no brand introduction" toast instead.
        if (bean.getErrorCode().equals("0")) {
            if (bean.getBody().getData() != null) {
                if (!TextUtils.isEmpty(bean.getBody().getData().getContent())) {
                    BaseUtils.with(this)
                            .put("content", bean.getBody().getData().getContent())
                            .put("fromType", 1)
                            .into(BrandDetailsActivity.class);
                } else {
                    ToastUtils.show("暂无品牌介绍!");
                }
            } else {
                ToastUtils.show("暂无品牌介绍!");
            }
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void getBrandDetailsFail(String beans) {
        ToastUtils.show(beans);
    }

}
