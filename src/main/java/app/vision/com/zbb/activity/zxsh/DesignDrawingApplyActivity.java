/*
 * Lets a user apply for design drawing certification by entering a drawing name and attaching one
 * image, or view an existing application. An "id" extra loads the saved record into the form, and
 * "isOnlyView" locks the name and hides submit. Tapping the image opens a bottom sheet whose
 * options depend on mode and on whether an image URL exists; picking a file runs the picker
 * callback, then LuBan compresses it, then uploadImg posts it and stores the returned path.
 * authInfo and imgUrlOne hold that shared state, and submit sends authInfo through the presenter
 * only when both name and URL are set.
 */
package app.vision.com.zbb.activity.zxsh;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.zxsh.bean.BrandCertifiedBean;
import app.vision.com.zbb.activity.zxsh.bean.BrandMechartAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.CitySubsListBean;
import app.vision.com.zbb.activity.zxsh.bean.ConsumerAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawingListBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawrBean;
import app.vision.com.zbb.activity.zxsh.bean.MerchantPageBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderDetailBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderListBean;
import app.vision.com.zbb.activity.zxsh.presenter.CertifiedPresenter;
import app.vision.com.zbb.activity.zxsh.view.CertifiedlView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.image.avif.AVIFImageLoader;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Only the design drawing callbacks of CertifiedlView have bodies here; the other interface
 * methods are left empty.
 */
public class DesignDrawingApplyActivity extends MvpActivity<CertifiedlView, CertifiedPresenter> implements CertifiedlView {

    /**
     * Filled by the generated ViewBinder during onCreate and set back to null in onDestroy.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    EditText et_name;
    ImageView iv_zgzs;
    ImageView iv_btn_submit;

    private Context mContext;

    /**
     * Request code passed with the combined storage and camera permission request.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 0X8;
    /**
     * Recreated on every choicePicture call before the picker opens.
     */
    private IHandlerCallBack iHandlerCallBackOne;

    /**
     * Image most recently produced by LuBan; uploadImg reads it as the file to send.
     */
    private File fileImgOne;
    /**
     * Handed to the picker as its selection list.
     */
    private List<String> pathImgOne = new ArrayList<>();
    private ProgressDialog waitDialog;

    /**
     * Server path of the current image, set by a loaded record or a finished upload; whether it is
     * empty decides if the bottom sheet offers viewing the large image.
     */
    private String imgUrlOne;

    private boolean isOnlyView;

    @Override
    public CertifiedPresenter createPresenter() {
        return new CertifiedPresenter(getActivity());
    }

    /**
     * Request body for submit; its file name is copied from the text field and its file URL is set
     * together with imgUrlOne.
     */
    private DesignDrawrBean.DataBean authInfo = new DesignDrawrBean.DataBean();
    /**
     * Passed unchanged to saveDesignDrawingAuth, so it stays null when no "id" extra was given.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Binding has to happen before initialize, which writes to tvTitle, et_name and
        // iv_btn_submit.
        ButterKnife.bind(this);
        initialize();
    }

    public void initialize() {
        tvTitle.setText("设计图认证");

        isOnlyView = getIntent().getBooleanExtra("isOnlyView", false);
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            // The loaded record arrives later in getDesignDrawDataByIdSuccuss.
            presenter.getDesignDrawingDataById(id);
        }

        // Shown by the picker callback and dismissed by upload success, upload error or
        // compression failure; touches outside the dialog do not close it.
        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("正在上传...");
        waitDialog.setCanceledOnTouchOutside(false);

        // In view-only mode the name cannot be edited and submit is hidden, leaving only large
        // image viewing through the image tap.
        if (isOnlyView) {
            et_name.setEnabled(false);
            iv_btn_submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBrandMerchantListDataSuccuss(BrandCertifiedBean bean) {

    }

    @Override
    public void submitBrandMerchartAuthSuccuss(Active active) {

    }

    @Override
    public void getBrandMerchantAuthDataByIdSuccuss(BrandMechartAuthBean bean) {

    }

    @Override
    public void getServiceMerchantListDataSuccuss(ServiceProviderListBean bean) {

    }

    @Override
    public void submitServiceProviderAuthSuccuss(Active active) {

    }

    @Override
    public void getServiceProviderDataByIdSuccuss(ServiceProviderDetailBean bean) {

    }

    @Override
    public void getDesignDrawListDataSuccuss(DesignDrawingListBean bean) {

    }

    /**
     * An error code of "0" counts as success: a static flag tells the list screen to refresh and
     * this screen closes. Any other code shows the server message, or a fixed fallback text when
     * the message is empty.
     */
    @Override
    public void submitDesignDrawAuthSuccuss(Active active) {
        dissLoading();
        if (active.getErrorCode().equals("0")) {
            DesignDrawingRzActivity.needRefresh = true;
            finish();
        } else {
            Toast.makeText(mContext, TextUtils.isEmpty(active.getMsg()) ? "认证失败" : active.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the loaded record into the form and into authInfo so an unchanged resubmit sends the
     * same name and URL.
     */
    @Override
    public void getDesignDrawDataByIdSuccuss(DesignDrawrBean active) {
        dissLoading();
        if (active.getErrorCode().equals("0")) {
            DesignDrawrBean.DataBean data = active.getData();
            if (data != null) {
                et_name.setText(data.getFileName());
                // The name goes into authInfo through the text field, so both hold the same text.
                authInfo.setFileName(et_name.getText().toString());
                // Stores the path in imgUrlOne and authInfo in one step; for a path "a/b.png" the
                // image then loads from CommonUrl.IMGOSS + "/a/b.png".
                authInfo.setFileUrl(imgUrlOne = data.getFileUrl());
                Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + imgUrlOne).into(iv_zgzs);
            }
        } else {
            Toast.makeText(mContext, TextUtils.isEmpty(active.getMsg()) ? "获取详情失败" : active.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_design_drawing_apply;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getConsumerAuthDataByIdSuccuss(ConsumerAuthBean bean) {

    }

    @Override
    public void submitConsumerAuthSuccuss(Active active) {

    }

    @Override
    public void getCitySubsList(CitySubsListBean bean) {

    }

    @Override
    public void getRecognizeBusinessLicenseSuccuss(BrandMechartAuthBean bean) {

    }

    @Override
    public void getMerchantPage(MerchantPageBean bean) {

    }

    @Override
    public void initBefore(Bundle arg0) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Receives clicks for the back button, the submit button and the drawing image, as wired by
     * the ViewBinder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.iv_btn_submit:
                // The emptiness check uses the trimmed text, but the untrimmed text is stored, so
                // " plan " passes and is saved with its spaces.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastUtils.show("请输入图纸名称");
                    return;
                }
                authInfo.setFileName(et_name.getText().toString());
                // The URL is only present after a loaded record or a finished upload; while an
                // upload is still running, submit is refused unless an earlier URL exists.
                if (TextUtils.isEmpty(authInfo.getFileUrl())) {
                    ToastUtils.show("请上传图纸文件");
                    return;
                }
                presenter.saveDesignDrawingAuth(id, authInfo);
                break;
            case R.id.iv_zgzs:
                // lookType 3 offers only viewing, 1 offers only picking because there is no image
                // yet, and 2 offers both.
                if (isOnlyView) {
                    toPicture(3);
                } else {
                    if (TextUtils.isEmpty(imgUrlOne)) {
                        toPicture(1);
                    } else {
                        toPicture(2);
                    }
                }
                break;
        }
    }

    /**
     * Builds the bottom sheet each time; lookType chooses which rows are visible, and a value
     * other than 1, 2 or 3 leaves the layout's own visibility.
     */
    private void toPicture(int lookType) {
        NiceDialog.init().setLayoutId(R.layout.bottom_dialog_upload).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView tvPicture = holder.getView(R.id.tvPicture);         //系统相册
                tvPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Per the row comments, 1 picks from the album and 0 from the camera; the
                        // value is passed through to ChoPicUpload as its source.
                        choicePicture(1);
                        dialog.dismiss();
                    }
                });
                TextView tvCrame = holder.getView(R.id.tvCrame);          //照相机
                tvCrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choicePicture(0);
                        dialog.dismiss();
                    }
                });
                TextView tvCance = holder.getView(R.id.tvCance);          //取消
                tvCance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView tvLookPic = holder.getView(R.id.tvLookPic);          //查看大图
                tvLookPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Viewing is skipped when no image path is known yet; the sheet closes
                        // either way.
                        if (imgUrlOne != null) {
                            showDialigLookbig();
                        }
                        dialog.dismiss();
                    }
                });
                if (lookType == 1) {
                    tvCrame.setVisibility(View.VISIBLE);
                    tvPicture.setVisibility(View.VISIBLE);
                    tvLookPic.setVisibility(View.GONE);
                } else if (lookType == 2) {
                    tvCrame.setVisibility(View.VISIBLE);
                    tvPicture.setVisibility(View.VISIBLE);
                    tvLookPic.setVisibility(View.VISIBLE);
                } else if (lookType == 3) {
                    tvCrame.setVisibility(View.GONE);
                    tvPicture.setVisibility(View.GONE);
                    tvLookPic.setVisibility(View.VISIBLE);
                }
            }
        }).setDimAmount(0.3f).setShowBottom(true).show(getSupportFragmentManager());
    }

    /**
     * Opens the picker only when both storage and camera permissions are already granted; if
     * either is missing, this tap ends after the toast or the permission request and the picker is
     * not opened.
     */
    private void choicePicture(int i) {
        initGalleryOne();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // A true rationale means the user denied before, so a toast points to settings instead
            // of asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_STORAGE);
            }
        } else {
            // pathImgOne is the picker's selection list and i its source; iHandlerCallBackOne was
            // recreated just above.
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBackOne, pathImgOne, i);
        }
    }

    /**
     * Only onSuccess acts: it shows the wait dialog and passes the chosen paths to LuBan, which
     * leads to the upload.
     */
    private void initGalleryOne() {
        iHandlerCallBackOne = new IHandlerCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
                waitDialog.show();
                LuBan(photoList);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError() {
            }
        };
    }

    /**
     * Shows the current image full size: AVIF files go through the AVIF loader, any other
     * extension through Glide with a default image on error.
     */
    private void showDialigLookbig() {
        NiceDialog.init().setLayoutId(R.layout.look_big_img).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                ImageView imageView = holder.getView(R.id.img);
                if (imgUrlOne.endsWith(".avif")) {
                    // AVIF images are downloaded off the main thread and decoded by the AVIF loader
                    new Thread(() -> {
                        // The download blocks, so it runs on a new thread, and only the decoded
                        // display goes back to the UI thread; a failed download passes null to the
                        // loader.
                        byte[] imageAsByteArray = getImageAsByteArray(CommonUrl.IMGOSS + "/" + imgUrlOne);
                        runOnUiThread(() -> AVIFImageLoader.displayWithData(imageView, imageAsByteArray));
                    }).start();
                } else {
                    Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + imgUrlOne).error(R.drawable.default_img).into(imageView);
                }
                ImageView close_ox = holder.getView(R.id.close_ox);
                close_ox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setWidth(3).setHeight(1).setShowBottom(false).show(getSupportFragmentManager());
    }

    /**
     * Handles each chosen path separately: AVIF files skip compression, are shown through the AVIF
     * loader and uploaded directly, while others are compressed by Luban first; each path starts
     * its own upload, and fileImgOne keeps whichever file was handled last.
     */
    private void LuBan(List<String> photoList) {
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).endsWith(".avif")) {
                File file = new File(photoList.get(i));
                URI fileUri = file.toURI();
                AVIFImageLoader.displayWithFileUri(iv_zgzs, fileUri);
                fileImgOne = file;
                iv_zgzs.setClickable(true);
                uploadImg();
            } else {
                Luban.with(this)
                        .load(photoList.get(i))
                        .ignoreBy(10)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed file is previewed right away, before the upload
                                // returns its server path.
                                Glide.with(DesignDrawingApplyActivity.this).load(file).into(iv_zgzs);

                                fileImgOne = file;
                                iv_zgzs.setClickable(true);
                                uploadImg();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed compression closes the wait dialog and only logs;
                                // nothing is uploaded and the previous URL stays.
                                waitDialog.dismiss();
                                Log.e("pathImgOne", "压缩失败");
                            }
                        }).launch();
            }
        }
    }

    /**
     * Sends fileImgOne as a multipart POST with a target path from CreateUpLoadImgPath and the
     * key, or an empty string when Constant.key is empty. On success the JSON "data" field becomes
     * the new path in both imgUrlOne and authInfo; on error only the wait dialog closes and the
     * old path stays.
     */
    private void uploadImg() {
        File file = fileImgOne;
        RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
        params.setMultipart(true);
        params.addBodyParameter("file", file);
        params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath("register", "company", "", ""));
        params.addBodyParameter("key", !TextUtils.isEmpty(Constant.key) ? Constant.key : "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                waitDialog.dismiss();

                //解析返回的json数据，取出图片路径
                JSONObject jsonObject = JSON.parseObject(result);
                String imgUrls = (String) jsonObject.get("data");
                Log.e("result", String.valueOf(imgUrls));
                authInfo.setFileUrl(imgUrlOne = imgUrls);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                waitDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Reads the whole HTTP response body into memory and returns it, or null after printing the
     * stack trace of any failure. It does network I/O, so callers must run it off the main thread,
     * as showDialigLookbig does.
     */
    public byte[] getImageAsByteArray(String url) {
        try {
            URL decodedURL = new URL(url);
            URLConnection connection = decodedURL.openConnection();
            HttpURLConnection httpConn = (HttpURLConnection) connection;
            try {
                httpConn.setDoInput(true);
                httpConn.connect();
                InputStream is = httpConn.getInputStream();
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int len;
                    byte[] b = new byte[1024];
                    // read can return fewer than 1024 bytes, so only len bytes are written; a 2500
                    // byte body arrives as 1024, 1024 and 452, and -1 ends the loop.
                    while ((len = is.read(b, 0, b.length)) != -1) {
                        baos.write(b, 0, len);
                    }
                    baos.flush();
                    return baos.toByteArray();
                } finally {
                    is.close();
                }
            } finally {
                httpConn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has run its own destroy steps.
        ButterKnife.unbind(this);
    }
}
