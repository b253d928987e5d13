/*
 * Shows one merchant qualification image whose path arrives in the intent extra
 * MerchantQualificationPicUrl. The image is loaded from CommonUrl.IMGOSS into the page and, when
 * tapped, into an enlarge dialog, while the close icon finishes the activity. The presenter's view
 * callbacks getQuaInfo and getQuaPicInfo are empty, so the image comes only from the intent.
 */
package supplier.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.MerchantQualificationBean;
import app.vision.com.zbb.bean.MerchantQualificationPicBean;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import supplier.presenter.SupplierCompanyPresenter;
import supplier.view.SupplierCompanyView;

public class SupplierQualificationActivity extends MvpActivity<SupplierCompanyView, SupplierCompanyPresenter>
        implements SupplierCompanyView {
    ImageView iv_finish;
    ImageView iv_qualification;

    /**
     * Set once in onCreate and read again by the enlarge dialog, so both load the same image.
     */
    private String picUrl;

    @Override
    public SupplierCompanyPresenter createPresenter() {
        return new SupplierCompanyPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_supplier_qualification;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This is null when the extra is missing. String concatenation then puts the text null
        // into the URL, and the page falls back to the error image if that load fails.
        picUrl = getIntent().getStringExtra("MerchantQualificationPicUrl");
        // The path is joined to the storage base with a slash. Nothing is written to the disk
        // cache, and default_materials_img is shown both while loading and on failure.
        Glide.with(this).load(CommonUrl.IMGOSS + "/" + picUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(iv_qualification);
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void getQuaInfo(MerchantQualificationBean quaInfoBan) {

    }

    @Override
    public void getQuaPicInfo(MerchantQualificationPicBean picBean) {

    }

    /**
     * Opens a look_big_img dialog that is not anchored to the bottom; its close icon dismisses
     * only the dialog.
     */
    private void showDialigLookbig() {
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img = holder.getView(R.id.img);
                        ImageView close_ox = holder.getView(R.id.close_ox);
                        // Unlike the page image, this load keeps Glide's default caching and sets
                        // no placeholder or error image.
                        Glide.with(SupplierQualificationActivity.this).load(CommonUrl.IMGOSS + "/" + picUrl).into(img);
                        close_ox.setOnClickListener(new View.OnClickListener() {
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

    /**
     * The id switch has no default branch, so taps from any other view routed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_qualification:
                showDialigLookbig();
                break;
        }
    }
}
