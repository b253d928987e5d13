/*
 * Shows a read-only detail screen for a record passed in the intent. onCreate binds the views,
 * reads the record, and opens a loading dialog. It then turns the record's comma-separated file
 * names into a three-column thumbnail grid. The adapter closes the loading dialog when it binds
 * the last thumbnail, and tapping a thumbnail opens a dialog with a larger copy. Of the
 * presenter's view callbacks, only the materials-failure one does anything: it shows a toast.
 */
package supplier.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.housecase.adapter.SpaceItemDecoration;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.MatrialInfoBean;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.NoSmoothGridLayoutManager;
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

import java.util.ArrayList;
import java.util.List;

import supplier.bean.SeeOrderMaterialsBean;
import supplier.presenter.SeePurchaseOrderMaterialsPresenter;
import supplier.view.SeePurchaseOrderMaterialsView;

public class SubsidyDetailActivity extends MvpActivity<SeePurchaseOrderMaterialsView, SeePurchaseOrderMaterialsPresenter>
        implements SeePurchaseOrderMaterialsView {

    /**
     * These view fields are package-visible so that the generated binder in this package can
     * assign them.
     */
    ImageView iv_back;
    TextView tv_title;
    TextView tv_name;
    TextView tv_status;
    TextView tv_money;
    TextView tv_idcard;
    TextView tv_mobile;
    TextView tv_address;
    TextView tv_file;
    RecyclerView rv_images;
    RecyclerView rv_images2;
    RecyclerView rv_images3;
    /**
     * Read from the "materialsBean" intent extra. onCreate calls getFileUrls on it right away, so
     * the extra must be present.
     */
    private MatrialInfoBean dataListBean;
    /**
     * Holds one entry per file name. The grid adapter is built over this same list, so the list's
     * size decides when the loading dialog is closed.
     */
    private List<SeeOrderMaterialsBean> imageLists = new ArrayList<>();
    private SingleReAdpt singleReAdpt;

    private int picNum = 3;//列表图片张数


    @Override
    public SeePurchaseOrderMaterialsPresenter createPresenter() {
        return new SeePurchaseOrderMaterialsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before initImgs runs, because imageAdapter uses rv_images.
        ButterKnife.bind(this);
        dataListBean = (MatrialInfoBean) getIntent().getSerializableExtra("materialsBean");
        // The loading dialog opened here is closed from the adapter once the last thumbnail is
        // bound, or at once when there is none.
        showLoading(this);
        initImgs(dataListBean.getFileUrls());
        initViewData();
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_subsidy_detail;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {
    }

    /**
     * Splits the names on commas. For example, "a.jpg,b.jpg" gives two entries, while null or
     * empty input gives none. Java's split drops trailing empty pieces, so "a.jpg," gives one
     * entry, but ",a.jpg" keeps an empty first entry. The adapter is set up either way.
     */
    private void initImgs(String fileUrls) {
        if (!StringUtil.isEmpty(fileUrls)) {
            String[] split = fileUrls.split(",");
            for (int i = 0; i < split.length; i++) {
                imageLists.add(new SeeOrderMaterialsBean(split[i]));
            }
        }

        imageAdapter();
    }

    private void imageAdapter() {
        // picNum sets the number of grid columns, so the thumbnails are laid out three per row.
        NoSmoothGridLayoutManager gridLayoutManager = new NoSmoothGridLayoutManager(this, picNum);
        rv_images.setLayoutManager(gridLayoutManager);
        rv_images.addItemDecoration(new SpaceItemDecoration(10, 10));
        singleReAdpt = new SingleReAdpt<SeeOrderMaterialsBean>(this, imageLists, R.layout.see_purchase_order_mateials_img_layout) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, SeeOrderMaterialsBean person) {
                ImageView img = (ImageView) holder.getView(R.id.imgPicture);
                // The name "photoPic" is treated as a marker: it shows the bundled drawable
                // instead of fetching a file.
                if (person.getImageUrl().equals("photoPic")) {
                    Glide.with(SubsidyDetailActivity.this).load(R.drawable.photo_pic).into(img);
                } else {
                    // The remote address is the base image URL, then "/", then the stored name. If
                    // loading fails, the default goods drawable is shown instead.
                    Glide.with(SubsidyDetailActivity.this).load(CommonUrl.IMGOSSPro + "/" + person.getImageUrl())
                            .error(R.drawable.purchase_order_details_goods_def_bg).into(img);
                }
                // The listener is set again on every bind, so a recycled row always opens the
                // image it now shows.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialigLookbig(person.getImageUrl());
                    }
                });
                // 最后一张图绑定后关闭加载框
                if (position == imageLists.size() - 1) {
                    dissLoading();
                }
            }
        };
        rv_images.setAdapter(singleReAdpt);
        // With no images there is no last thumbnail to close the loading dialog.
        if (imageLists.isEmpty()) {
            // For example, with an empty file list the adapter binds nothing, so the loading
            // dialog is closed here instead.
            dissLoading();
        }
    }


    @Override
    public void initListener() {

    }

    @Override
    public void updateMaterialsSuccuss(Active active) {
    }

    @Override
    public void updateMaterialsFail(String errorMsg) {
        // Shows the error text exactly as the presenter reported it.
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void updateNodesSuccuss(Active active, String packType) {

    }

    @Override
    public void updateNodesFail(String errorMsg) {

    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Only the back image is wired to this handler, and tapping it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The dialog loads the same base-URL-plus-name address that the thumbnail uses, and the close
     * image inside it dismisses the dialog.
     */
    private void showDialigLookbig(final String imgHeadUrl) {
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img = (ImageView) holder.getView(R.id.img);
                        final ImageView imgBack = (ImageView) holder.getView(R.id.close_ox);
                        Glide.with(SubsidyDetailActivity.this).load(CommonUrl.IMGOSSPro + "/" + imgHeadUrl)
                                .into(img);
                        imgBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getSupportFragmentManager());

    }

    private void initViewData() {

    }

}
