/*
 * Wraps the Umeng share panel. Each method builds the content (text, bitmap image, image URL or
 * web link), attaches it to a ShareAction for the given activity and opens the panel. Every panel
 * lists the same four targets: SINA, QZONE, WEIXIN and WEIXIN_CIRCLE. All methods except the
 * overload that takes a listener report through a shared listener that logs each event and prompts
 * the user when the target app is missing. The instance keeps no per-call state, so the single
 * object from getInstance serves every caller.
 */
package app.vision.com.zbb.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟 分享功能实现类
 */
public final class ShareUtils {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ShareUtils instance;

    public static ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils();
        }
        return instance;
    }

    // 分享回调监听
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("umShareListener_onStart", share_media.getName());
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("umShareListener_Re", share_media.getName());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("umShareListener_onError", share_media.getName());
            // Only this exact message, error 2008 with the not-installed text, shows the install
            // prompt; every other error is only logged.
            if ("错误码：2008 错误信息：没有安装应用".equals(throwable.getMessage())){
                ToastUtils.show("请安装应用");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("umShareListener_Cancel", share_media.getName());
        }
    };

    /**
     * 分享文字
     *
     * @param mActivity Activity
     * @param content   被分享文字内容
     */
    public void shareText(Activity mActivity, String content) {
        new ShareAction(mActivity)
                .withText(content)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();
    }

    /**
     * 分享图片
     *
     * @param mActivity Activity
     * @param content   被分享图片内容
     */
    public void shareImage(Activity mActivity, Bitmap content) {
        // The thumbnail is a second UMImage over the same bitmap, so callers need no separate
        // small image.
        UMImage image = new UMImage(mActivity, content);
        // 设置分享小图片缩略图
        image.setThumb(new UMImage(mActivity, content));
        new ShareAction(mActivity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * Same as the two-argument version, but results go to the caller's listener, so the shared
     * listener's logging and install prompt do not run.
     */
    public void shareImage(Activity mActivity, Bitmap content,UMShareListener listener) {
        UMImage image = new UMImage(mActivity, content);
        // 设置分享小图片缩略图
        image.setThumb(new UMImage(mActivity, content));
        new ShareAction(mActivity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener)
                .open();
    }

    /**
     * Loads the image from a URL and sets no thumbnail.
     */
    public void shareImage(Activity mActivity, String imageUrl) {
        UMImage image = new UMImage(mActivity, imageUrl);
        new ShareAction(mActivity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * 分享网页
     *
     * @param mActivity Activity
     * @param targetUrl 被分享网址
     * @param title     分享标题
     * @param thumb     分享文字描述
     */
    public void share(Activity mActivity, String targetUrl, String title, String thumb) {
        //创建分享内容对象
        UMWeb web = new UMWeb(targetUrl);
        //分享标题
        web.setTitle(TextUtils.isEmpty(title) ? "标题" : title);
        //分享内容
        web.setDescription(TextUtils.isEmpty(thumb) ? "戳一下，查看详情！" : thumb);
        // TextUtils.isEmpty treats null as empty, so a null title or thumb also gets the fixed
        // default text before the link is shared.
        new ShareAction(mActivity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();
    }
}
