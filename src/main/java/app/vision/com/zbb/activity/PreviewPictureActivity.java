/*
 * Shows one picture with a title, either a remote image loaded by URL or a drawable resource, both
 * taken from intent extras. initData copies the extras into fields, and initView applies those
 * fields to the views bound in onCreate, so initData must already have run when initView reads
 * them. When the big-image flag is set, the normal layout is hidden and a scrollable large view
 * shows the resource image instead.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.utils.GlideUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.base.BaseActivity;

public class PreviewPictureActivity extends BaseActivity {


    ImageView btnLeftBack;
    TextView tvTitle;
    ImageView ivPic;
    LinearLayout llNomarl;
    ImageView ivPicBig;
    NestedScrollView scrollviewBig;

    private String imgUrl;
    private int imgSrc;
    private String title;
    private boolean isLoadBigImg;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_preview_picture;
    }

    @Override
    public void initBefore(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which touches every bound view.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initListener() {

    }

    private void initView() {
        // A non-empty URL wins over the resource id, with the default drawable as both placeholder
        // and error image; otherwise imgSrc is shown directly.
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideUtils.load(this, imgUrl, ivPic, R.drawable.default_img, R.drawable.default_img);
        } else {
            ivPic.setImageResource(imgSrc);
        }
        tvTitle.setText(TextUtils.isEmpty(title) ? "图片预览" : title);
        // Only imgSrc feeds the large view, so with a URL and the flag both set, the large view
        // shows the resource, not the URL image.
        if (isLoadBigImg) {
            llNomarl.setVisibility(View.GONE);
            scrollviewBig.setVisibility(View.VISIBLE);
            ivPicBig.setImageResource(imgSrc);
        }
    }

    @Override
    public void initData() {
        imgUrl = getIntent().getStringExtra("imgUrl");
        // Falls back to the default drawable when the extra is absent, so imgSrc is always a real
        // resource id here.
        imgSrc = getIntent().getIntExtra("imgSrc", R.drawable.default_img);
        title = getIntent().getStringExtra("title");
        isLoadBigImg = getIntent().getBooleanExtra("isLoadBigImg", false);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Only the back button is handled; other clicks forwarded by the binder fall through the
     * switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
        }
    }
}
