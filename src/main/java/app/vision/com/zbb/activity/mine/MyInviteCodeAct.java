/*
 * Shows the invite code screen: onCreate binds the views, registers the activity with
 * ActivityCollector, lightens the status bar and sets the title. A click on the back button
 * finishes the screen. A click on the save area decodes the bundled QR code drawable and passes it
 * to saveImageToGallery, which writes a JPEG, adds it to the system gallery and reports the
 * outcome in a toast. A VersionPresenter is created for the screen, but all six IVersionView
 * callbacks have empty bodies.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.AppStartPageResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.VersionCodeResult;
import app.vision.com.zbb.presenter.VersionPresenter;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.view.IVersionView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ActivityCollector;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 我的邀请码
 */
public class MyInviteCodeAct extends MvpActivity<IVersionView, VersionPresenter> implements IVersionView {


    /**
     * Package-private rather than private so MyInviteCodeAct$$ViewBinder, in the same package, can
     * assign and clear these views.
     */
    ImageView btnLeftBack;
    TextView tvTitle;
    private Context mContext;

    private void getNewVersionCode() {
        presenter.getVersionCode();
    }
    @Override
    public VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, which reads tvTitle; the binder assigns that field here.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mContext = this;
        init();

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_invite_code;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void init() {
        // Skips setting the title when the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        tvTitle.setText("我的邀请码");
    }


    @Override
    public void getVersionSuccuss(VersionCodeResult versionCodeResult) {

    }

    @Override
    public void getVersionFail(String msg) {

    }

    @Override
    public void getStartPageSuccuss(AppStartPageResult appStartPageResult) {

    }

    @Override
    public void getStartPageFail(String msg) {

    }

    @Override
    public void userInfoSuccuss(LoginResult loginResult) {

    }

    @Override
    public void userInfoFail(String msg) {

    }

    public void onViewClicked(View view) {
        // Only the back button and the save area route here, as wired by the binder; any other id
        // falls through with no action.
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.layoutSave:
                // Each click decodes a fresh bitmap from the drawable, and the timestamp file name
                // means saves made in different milliseconds yield separate files.
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.qr_code);
                saveImageToGallery(this, bm);
                break;
        }
    }
    /**
     * Saves in three steps: write a JPEG under external storage, copy it into MediaStore, then ask
     * the media scanner to index the file. Exceptions are printed and end the save with a failure
     * toast, never thrown to the caller.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "住保保");
        // mkdir creates only this one level under the external storage root. If the folder cannot
        // be made, the FileOutputStream below throws FileNotFoundException and the failure toast
        // shows.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name comes from the current time in milliseconds, so a clock value of 1234 gives
        // 1234.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, trading file size for the least loss.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into MediaStore with fileName as the title and no
            // description; the URI string it returns is not used.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(context, "已保存到本地", Toast.LENGTH_SHORT).show();
    }
}
