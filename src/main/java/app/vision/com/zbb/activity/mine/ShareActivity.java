/*
 * Shows a QR code for an invitation link built from the signed-in store's invitation code, and
 * lets the user save the page as a JPEG or share it as an image. Both actions snapshot llRoot
 * through its drawing cache. Saving writes into a fixed folder on external storage, records the
 * file in savedFile and then asks the media scanner to index it.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.vision.com.zbb.R;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.ShareUtils;
import app.vision.com.zbb.widget.zxing.encoding.EncodingHandler;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.base.BaseActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.DensityUtils;
import com.base.library.util.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xutils.common.util.LogUtil;

/**
 * 分享注册码
 */

public class ShareActivity extends BaseActivity {

    ImageView iv_qrcode;
    LinearLayout llSaveImg;
    LinearLayout llShare;
    LinearLayout llRoot;
    RelativeLayout rl_back;
    /**
     * Evaluated once when the class loads: the external storage root if it is mounted, otherwise a
     * fixed fallback path.
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)//判断是否插入SD卡
            ? Environment.getExternalStorageDirectory().getAbsolutePath()//获取根目录
            : "/mnt/sdcard";
    /**
     * Saved images are written to this directory.
     */
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/good/savePic";//保存的确切位置

    /**
     * Last file written by saveFile; notifi reads it, so it must run only after a successful save.
     */
    private File savedFile;

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    private void initView() {
        setStatusBarLightMode();
        // The QR side is 150 dp turned into pixels, e.g. 300 px on a screen with density 2.0; a
        // null bitmap leaves the image view as the layout set it.
        Bitmap qrBitmap = EncodingHandler.createQRcodeImage(getShareUrl(), DensityUtils.dp2px(this, 150), 1);
        if (qrBitmap != null) {
            iv_qrcode.setImageBitmap(qrBitmap);
        }
    }

    private String getShareUrl() {
        try {
            // Any exception on this chain, such as a missing store, is caught and yields an empty
            // string for the encoder.
            String accountId = Constant.accountResult.getData().getStore().getInvitationCode();
            String shtreUrl = CommonUrl.getBaseH5Url() + "other/jcd-active-h5/#/new-member?invitationCode=" + accountId;
            LogUtil.d("shareUrl:" + shtreUrl);
            return shtreUrl;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void saveImage() {
        Bitmap bm = createBitmap(llRoot);
        if (bm == null) {
            return;
        }
        // A millisecond timestamp name such as 1234567890123.jpg gives each save its own file
        // unless two land in the same millisecond; the empty pageRoute puts the file directly in
        // SAVE_REAL_PATH.
        String fileName = System.currentTimeMillis() + ".jpg";
        String pageRoute = "";//目录名称
        try {
            saveFile(bm, fileName, pageRoute);
            notifi();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用系统方法增量更新系统图库
     */
    private void notifi() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(savedFile));
        sendBroadcast(intent);
    }

    public void saveFile(Bitmap bm, String fileName, String pageRoute) throws IOException {
        // pageRoute is appended without a separator, so a non-empty value must start with "/".
        pageRoute = SAVE_REAL_PATH + pageRoute;
        File dirFile = new File(pageRoute);//目录转化成文件夹
        if (!dirFile.exists()) {//如果不存在，那就建立这个文件夹
            dirFile.mkdirs();
        }//文件夹有啦
        File file = new File(pageRoute, fileName);//在文件夹当中建立文件
        if (!file.exists()) {
            file.createNewFile();
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            // JPEG at quality 80; the finally block closes the stream even when compression or
            // flushing throws, and savedFile and the toast are reached only after a successful
            // write.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        savedFile = file;
        ToastUtil.showToast("保存图片成功");
    }

    /**
     * 分享
     */
    private void share() {
        Bitmap bitmap = createBitmap(llRoot);
        if (bitmap != null) {
            ShareUtils.getInstance().shareImage(this, bitmap);
        }
    }


    private Bitmap createBitmap(View mView) {
        // getDrawingCache can return null, for instance when the view has no size yet, which is
        // why both callers check for null.
        mView.buildDrawingCache();
        return mView.getDrawingCache();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_share;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_saveImg:
                saveImage();
                break;
            case R.id.ll_share:
                share();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
