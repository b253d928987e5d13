/*
 * Lets the user pick or shoot one payment-credential photo, compresses it, uploads it and keeps
 * the returned server path for submission. A tap on the add button or on the preview opens a
 * bottom sheet. Its gallery and camera entries check storage and camera permissions and start the
 * picker, whose success callback shows a progress dialog and hands the chosen paths to Luban. Each
 * compressed file is stored in the slot picked by the shared type field, shown in the preview, and
 * posted as a multipart form with xUtils. The path in the JSON response is then saved in dataBean
 * and in the matching imgUrl field. type must not change between choosing a photo and the upload
 * response, because the compress and upload callbacks read it again instead of receiving it.
 */
package app.vision.com.zbb.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.UpdatePayCredentPresenter;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.PreventClickUtils;
import app.vision.com.zbb.utils.RegisterUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IUpdatePayCredentView;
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
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传支付凭证
 */
public class UploadPayCredentialsPictureActivity extends MvpActivity<IUpdatePayCredentView, UpdatePayCredentPresenter> implements IUpdatePayCredentView {
    /**
     * These package-private fields are assigned by the generated view binder during
     * ButterKnife.bind in onCreate, so they are null before that call and after unbind.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    ImageView imgPermit;
    AutoLinearLayout layoutPermit;
    TextView tvSumbit;
    ImageView btnImgPermit;
    TextView tvNotSubmit;

    /**
     * Chooses which slot (file field, imgUrl field and dataBean setter) the compress and upload
     * results go to; in this class it is only ever set to 1.
     */
    private int type = 1;//1营业执照  2身份证正面  3身份照反面
    private IHandlerCallBack iHandlerCallBackOne;
    /**
     * Recorded after the sheet calls choicePicture: 0 for the camera entry, 1 for the gallery
     * entry.
     */
    private int choicePicType = 1;//0拍照1相册
    /**
     * Comes from the launching intent's "type" extra in initData, with 1 when the extra is absent.
     */
    private int fromType = 1;
    /**
     * Handed to the picker as its list of selected paths.
     */
    private List<String> pathImgOne = new ArrayList<>();
    private File fileImgOne;
    private File fileImgTwo;
    private File fileImgThree;

    /**
     * 动态申请相机权限
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;
    /**
     * Server paths returned by successful uploads for slots 1 to 3; each stays null until its
     * slot's upload succeeds, and the sheet opens the large view only when the current slot's path
     * is non-null.
     */
    private String imgUrlOne, imgUrlTwo, imgUrlThree;
    /**
     * Collects the uploaded paths; submitData reads getLicenseUrl from it to decide whether a
     * credential has been uploaded.
     */
    private RegisterUtils dataBean;
    private int registerType = 1;
    /**
     * Shown when the picker returns photos, and dismissed by a compression error or by the
     * upload's success or error callback.
     */
    private ProgressDialog waitDialog;

    @Override
    public UpdatePayCredentPresenter createPresenter() {
        return new UpdatePayCredentPresenter(this);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {
        StatusBarUtil.setStatusBarLightMode(getWindow());//黑色
        dataBean = new RegisterUtils();
        fromType = getIntent().getIntExtra("type", 1);

        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("正在上传...");
        // Touches outside do not close the dialog, so it stays up until one of those callbacks
        // dismisses it.
        waitDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are null until this call, so the title text and the clickable change
        // must come after it.
        ButterKnife.bind(this);
        tvTitle.setText("开通会员");
        // The preview starts out not clickable; the slot 1 branch of the compress callback enables
        // it once an image is shown there.
        imgPermit.setClickable(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.upload_pay_credentials_picture;
    }

    /**
     * Shared click handler for every view wired in the binder; an id without a case matches
     * nothing and the click has no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnImgPermit://营业执照
                type = 1;
                // Opened from the add button, the sheet hides the view-large entry because
                // lookType is 1.
                toPicture(1);
                break;
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.imgPermit:
                type = 1;
                // Opened from the preview, which is clickable only after an image is shown, the
                // sheet also offers the view-large entry.
                toPicture(2);
                break;
            case R.id.tvSumbit://提交
                // Submission goes ahead only when PreventClickUtils.isFastClick(1500) returns true
                // for this tap.
                if (PreventClickUtils.isFastClick(1500)) {
                    submitData();
                }
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {

        // Without an account result in Constant, nothing is submitted and no message is shown.
        if (Constant.accountResult == null) {
            return;
        }

        // The credential counts as uploaded only after an upload response has stored its path
        // through setLicenseUrl.
        if (dataBean.getLicenseUrl().isEmpty()) {
            ToastUtils.show("请上传支付凭证照片");
            return;
        }


        // The order number is read from the launching intent's "orderNo" extra.
        String orderNo = getIntent().getStringExtra("orderNo");
        if (StringUtil.isEmpty(orderNo)) {

        }
    }

    /**
     * 适用 营业执照，身份证正反面照片
     */
    private void toPicture(final int lookType) {//1、隐藏查看大图  2、显示查看大图
        // Builds a bottom sheet with gallery, camera, cancel and view-large entries; convertView
        // sets up its listeners each time the sheet is shown.
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_dialog_upload)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvPicture = (TextView) holder.getView(R.id.tvPicture);//图库
                        tvPicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Argument 1 makes choicePicture use the gallery; the picker is
                                // started before the sheet closes.
                                choicePicture(1);
                                dialog.dismiss();
                                choicePicType = 1;
                            }
                        });
                        TextView tvCrame = (TextView) holder.getView(R.id.tvCrame);//拍照
                        tvCrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Argument 0 makes choicePicture use the camera.
                                choicePicture(0);
                                dialog.dismiss();
                                choicePicType = 0;
                            }
                        });
                        TextView tvCance = (TextView) holder.getView(R.id.tvCance);
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        final TextView tvLookPic = (TextView) holder.getView(R.id.tvLookPic);
                        tvLookPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the large view only when the current slot already has an
                                // uploaded path; the sheet closes in either case.
                                switch (type) {
                                    case 1:
                                        if (imgUrlOne != null) {
                                            showDialigLookbig();
                                        }
                                        break;
                                    case 2:
                                        if (imgUrlTwo != null) {
                                            showDialigLookbig();
                                        }
                                        break;
                                    case 3:
                                        if (imgUrlThree != null) {
                                            showDialigLookbig();
                                        }
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                        // A lookType other than 1 or 2 leaves the entry's visibility as the layout
                        // set it.
                        if (lookType == 1) {
                            tvLookPic.setVisibility(View.GONE);
                        } else if (lookType == 2) {
                            tvLookPic.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 选择图片  0、拍照 1、图库
     */
    private void choicePicture(int type) {
        // A new picker callback is built on every choice, so the callback passed to the picker
        // below is the current one.
        initGalleryOne();
        // The picker opens only when both storage and camera are granted; the rationale branch
        // just shows a toast, so nothing opens on that tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            // The parameter type here is the picture source (0 camera, 1 gallery) and shadows the
            // slot field type; pathImgOne and the callback go to ChoPicUpload with it.
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBackOne, pathImgOne, type);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
        } else {
            // Asks for both permissions at once under request code PERMISSIONS_REQUEST_STORAGE.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    PERMISSIONS_REQUEST_STORAGE);
        }
    }

    private void initGalleryOne() {
        iHandlerCallBackOne = new IHandlerCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
                // The progress dialog opens before compression starts and stays up until a
                // compression error or the upload's callbacks close it.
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
     * 查看大图
     */
    private void showDialigLookbig() {
        // The large view loads the current slot's server path appended to CommonUrl.IMGOSS with a
        // "/" between them, for example IMGOSS + "/" + imgUrlOne for slot 1.
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img = (ImageView) holder.getView(R.id.img);
                        switch (type) {
                            case 1:
                                Glide.with(UploadPayCredentialsPictureActivity.this).load(CommonUrl.IMGOSS + "/" + imgUrlOne).into(img);
                                break;
                            case 2:
                                Glide.with(UploadPayCredentialsPictureActivity.this).load(CommonUrl.IMGOSS + "/" + imgUrlTwo).into(img);
                                break;
                            case 3:
                                Glide.with(UploadPayCredentialsPictureActivity.this).load(CommonUrl.IMGOSS + "/" + imgUrlThree).into(img);
                                break;
                        }
                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 鲁班压缩图片
     *
     * @param paths
     */
    private void LuBan(List<String> paths) {
        // Each picked path is compressed on its own, and each successful compression starts its
        // own upload, so two paths would mean two uploads into the same slot.
        for (int i = 0; i < paths.size(); i++) {
            // launch starts the compression, and the result comes back through the listener below
            // instead of as a return value.
            Luban.with(this)
                    .load(paths.get(i))                                    // 传人要压缩的图片
                    .ignoreBy(10)//小于10k不压缩
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            switch (type) {
                                // For slot 1 the compressed file is shown in the preview, the
                                // preview becomes clickable and the placeholder layout is hidden.
                                case 1:
                                    Glide.with(UploadPayCredentialsPictureActivity.this).load(file).into(imgPermit);
                                    fileImgOne = file;
                                    imgPermit.setClickable(true);
                                    layoutPermit.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    fileImgTwo = file;
                                    break;
                                case 3:
                                    fileImgThree = file;
                                    break;
                            }
                            // The upload starts only after the file is stored, because uploadImg
                            // takes the file from the slot selected by type.
                            uploadImg();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            Log.e("pathImgOne", "压缩失败");
                            // A compression failure starts no upload, so the dialog is closed
                            // here.
                            waitDialog.dismiss();
                            ToastUtils.show("图片压缩失败");
                        }
                    }).launch();    //启动压缩
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        // file stays null when type is outside 1 to 3.
        File file = null;
        switch (type) {
            case 1:
                file = fileImgOne;
                break;
            case 2:
                file = fileImgTwo;
                break;
            case 3:
                file = fileImgThree;
                break;
        }
        RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
        params.setMultipart(true);//有上传文件时使用multipart表单, 否则上传原始文件流.
        params.addBodyParameter("file", file);//file为路径文件
        if (Constant.accountResult != null) {
            if (Constant.accountResult.getData() != null) {
                if (Constant.accountResult.getData().getStore() != null) {
                    if (Constant.accountResult.getData().getStore().getCityId() != null) {
                        Constant.accountResult.getData().getStore().getCityId();
                    }
                    Constant.accountResult.getData().getStore().getId();
                }
            }
        }
        // The storage path sent with the upload is built by CreateUpLoadImgPath from fixed
        // segments.
        params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath("register", "company", "", ""));//oss路径
        // The key parameter is always sent; it is the empty string when Constant.key is null or
        // empty.
        String key = "";
        if (!TextUtils.isEmpty(Constant.key)) {
            key = Constant.key;
        }
        params.addBodyParameter("key", key);//验证key
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                waitDialog.dismiss();
                // 解析result
                JSONObject jsonObject = JSON.parseObject(result);
                // The uploaded path is read from the "data" member of the JSON response.
                String imgUrl = (String) jsonObject.get("data");
                Log.e("result", imgUrl);
                // Stores the path in the same slot that uploadImg took the file from, again chosen
                // by type.
                if (type == 1) {
                    dataBean.setLicenseUrl(imgUrl);
                    imgUrlOne = imgUrl;
                } else if (type == 2) {
                    dataBean.setIdcardpicUrlF(imgUrl);
                    imgUrlTwo = imgUrl;
                } else if (type == 3) {
                    dataBean.setIdcardpicUrlB(imgUrl);
                    imgUrlThree = imgUrl;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error the dialog closes and any path saved earlier for the slot stays in
                // place.
                waitDialog.dismiss();
                ToastUtils.show("上传失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void saveSuccuss() {
        ToastUtils.show("上传成功！");
        finish();
        // Also finishes CompletionDataActivity and AuditingFailActivity through their static
        // references, but only when a reference is set and that activity is not already finishing.
        if (CompletionDataActivity.completionDataAct != null) {
            if (!CompletionDataActivity.completionDataAct.isFinishing()) {
                CompletionDataActivity.completionDataAct.finish();
            }
        }
        if (AuditingFailActivity.auditingFailActivity != null) {
            if (!AuditingFailActivity.auditingFailActivity.isFinishing()) {
                AuditingFailActivity.auditingFailActivity.finish();
            }
        }
    }

    @Override
    public void saveOrderSuccuss() {
        // Unlike saveSuccuss, only this screen is closed.
        ToastUtils.show("上传成功！");
        finish();
    }

}
