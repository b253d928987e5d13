/*
 * Full-screen image preview. startActivity packs a title, a list of image URLs and a start index
 * into an Intent, initData reads them back, and initView fills a ViewPager with one page per URL.
 * MyPageAdapter inflates each page on demand and removes it when the pager discards it.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.utils.GlideUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ImgViewPagerActivity extends BaseActivity {

    ViewPager mViewPager;
    ImageView btnLeftBack;
    TextView tvTitle;

    private List<String> imgList;

    private int selectIndex;

    private String title;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_viewpager_img;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Missing extras leave imgList and title null and selectIndex 0; initView handles both.
        if (getIntent() != null) {
            imgList = getIntent().getStringArrayListExtra("imgList");
            selectIndex = getIntent().getIntExtra("selectIndex", 0);
            title = getIntent().getStringExtra("title");
        }
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Relies on initData having filled title and imgList. An empty or null title shows the
        // default text; a null or empty list leaves the pager with no adapter.
        tvTitle.setText(TextUtils.isEmpty(title) ? "图片预览" : title);

        if (imgList == null || imgList.size() == 0) {
            return;
        }
        MyPageAdapter adapter = new MyPageAdapter(this, imgList);
        mViewPager.setAdapter(adapter);
        // ViewPager clamps the index into the page range; for example, index 5 with 3 images opens
        // the third.
        mViewPager.setCurrentItem(selectIndex);
    }

    @Override
    protected void onToLogin() {

    }

    public static void startActivity(Context context, String title, ArrayList<String> imgList, int index) {
        // A null context starts nothing; the extra keys must match those read in initData.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, ImgViewPagerActivity.class);
        intent.putExtra("title", title);
        intent.putStringArrayListExtra("imgList", imgList);
        intent.putExtra("selectIndex", index);
        context.startActivity(intent);
    }


    public void onViewClicked() {
        finish();
    }

    class MyPageAdapter extends PagerAdapter {
        private Context context;
        private List<String> imgList;

        public MyPageAdapter(Context context, List<String> imgs) {
            this.context = context;
            this.imgList = imgs;

        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return imgList != null ? imgList.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page is the preview layout with its title bar hidden; default_img is passed for
            // both drawable arguments of the load.
            View itemVew = LayoutInflater.from(context).inflate(R.layout.act_preview_picture, null);
            itemVew.findViewById(R.id.title_bar).setVisibility(View.GONE);
            ImageView image = itemVew.findViewById(R.id.iv_pic);
            GlideUtils.load(context, imgList.get(position), image, R.drawable.default_img, R.drawable.default_img);
            container.addView(itemVew);
            // The page view itself is the key object: isViewFromObject compares it by identity and
            // destroyItem removes it.
            return itemVew;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }


}
