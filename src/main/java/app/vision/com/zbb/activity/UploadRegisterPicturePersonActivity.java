/*
 * Collects a person's name, ID number and both ID-card photos and submits them through
 * UpdateRegisterPresenter. Each photo runs through the picker, then Luban compression, then an
 * xUtils multipart upload, and the returned path is stored in dataBean for the side named by the
 * field type, which the tap sets before the picker opens. submitData validates the form and
 * requires both paths, then sends the account id, any third-party openId and registerType;
 * saveSuccuss closes any open audit-failure screen and opens the auditing screen. In edit mode the
 * stored photo paths are preloaded, so unchanged photos are resubmitted as they were.
 */
package app.vision.com.zbb.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.PlatformBean;
import app.vision.com.zbb.bean.RegisterBean;
import app.vision.com.zbb.bean.VipMoneyBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.UpdateRegisterPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.RegisterUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IUpdateRegisterView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import com.alibaba.fastjson.JSON;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人注册资料：姓名、身份证号和身份证正反面照片，提交后等待审核（与 UploadRegisterPictureActivity 的企业资料同一接口）。
 * extras：type（1 新注册，2 审核失败后修改并回填），registerType（默认 2：个人），NewLoginResult（RegisterBean），PlatformBean（可无）。
 */
public class UploadRegisterPicturePersonActivity extends MvpActivity<IUpdateRegisterView, UpdateRegisterPresenter> implements IUpdateRegisterView {
    private EditText edName;
    private EditText edIdcard;
    private ImageView imgCardOne;
    private ImageView imgCardTwo;

    /** 当前上传的照片：2 身份证正面，3 身份证背面 */
    private int type = 2;
    /**
     * Form sent on submit: photo paths are set as uploads finish, and the name and ID number only
     * at submit time.
     */
    private RegisterUtils dataBean = new RegisterUtils();
    /**
     * Account from the NewLoginResult extra; its id is what is submitted, and submitting stops
     * when it is missing.
     */
    private RegisterBean accountResult;
    private PlatformBean platformBean;
    /**
     * Passed unchanged to saveCompletionData; it is 2 unless the extra says otherwise.
     */
    private int registerType = 2;
    /**
     * Shown from the moment a photo is picked until the upload answers or compression fails.
     */
    private ProgressDialog waitDialog;
    /**
     * List handed to the picker on every call; this class does not read it itself.
     */
    private List<String> pathImg = new ArrayList<>();

    @Override
    public UpdateRegisterPresenter createPresenter() {
        return new UpdateRegisterPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.upload_register_picture_person;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人注册");
        edName = (EditText) findViewById(R.id.edName);
        edIdcard = (EditText) findViewById(R.id.edIdcard);
        imgCardOne = (ImageView) findViewById(R.id.imgCardOne);
        imgCardTwo = (ImageView) findViewById(R.id.imgCardTwo);
        // The wait dialog cannot be dismissed by tapping outside, so it stays until compression or
        // upload ends.
        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("正在上传...");
        waitDialog.setCanceledOnTouchOutside(false);
        registerType = getIntent().getIntExtra("registerType", 2);
        platformBean = (PlatformBean) getIntent().getSerializableExtra("PlatformBean");
        accountResult = (RegisterBean) getIntent().getSerializableExtra("NewLoginResult");
        // Only edit mode with an account prefills: the name and the stored photo paths, which go
        // into dataBean so that a submit without new photos passes the photo checks; the ID number
        // must be typed again. Previews load from CommonUrl.IMGOSS + "/" + the stored path.
        if (getIntent().getIntExtra("type", 1) == 2 && accountResult != null) {
            edName.setText(accountResult.getContacts());
            if (!StringUtil.isEmpty(accountResult.getIdcardpicUrlF())) {
                dataBean.setIdcardpicUrlF(accountResult.getIdcardpicUrlF());
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + accountResult.getIdcardpicUrlF()).into(imgCardOne);
            }
            if (!StringUtil.isEmpty(accountResult.getIdcardpicUrlB())) {
                dataBean.setIdcardpicUrlB(accountResult.getIdcardpicUrlB());
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + accountResult.getIdcardpicUrlB()).into(imgCardTwo);
            }
        }
    }

    @Override
    public void initListener() {
        // One listener sends all four views to onViewClicked.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.btn_left_back).setOnClickListener(listener);
        imgCardOne.setOnClickListener(listener);
        imgCardTwo.setOnClickListener(listener);
        findViewById(R.id.tvSumbit).setOnClickListener(listener);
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.imgCardOne:
                // type marks which side the next upload fills; it is read again when compression
                // and upload finish.
                type = 2;
                toPicture();
                break;
            case R.id.imgCardTwo:
                type = 3;
                toPicture();
                break;
            case R.id.tvSumbit:
                submitData();
                break;
        }
    }

    private void submitData() {
        // Checks run in order and stop at the first failure: account, name, ID length, front
        // photo, back photo.
        if (accountResult == null) {
            ToastUtils.show("用户信息未获取到，请重新返回登录！");
            return;
        }
        String name = edName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.show("姓名不能为空！");
            return;
        }
        String idcard = edIdcard.getText().toString().trim();
        // Only the length is checked, 15 or 18 characters; for example a 17-character entry is
        // rejected, while the characters themselves are not checked.
        if (!(idcard.length() == 15 || idcard.length() == 18)) {
            ToastUtils.show("身份证号只能为15位或18位");
            return;
        }
        // The photo checks look at the paths in dataBean, which a failed upload does not set.
        if (dataBean.getIdcardpicUrlF().isEmpty()) {
            ToastUtils.show("请上传身份证正面照片");
            return;
        }
        if (dataBean.getIdcardpicUrlB().isEmpty()) {
            ToastUtils.show("请上传身份证背面照片");
            return;
        }
        // 个人没有公司名，接口以联系人姓名代替
        dataBean.setContacts(name);
        dataBean.setIdcardNo(idcard);
        // A third-party openId in PlatformBean is sent with its type; otherwise both go as empty
        // strings.
        if (platformBean != null && !StringUtil.isEmpty(platformBean.getOpenId())) {
            presenter.saveCompletionData(platformBean.getOpenId(), platformBean.getType(), accountResult.getId(), dataBean, registerType);
        } else {
            presenter.saveCompletionData("", "", accountResult.getId(), dataBean, registerType);
        }
    }

    /** 相册或拍照 */
    private void toPicture() {
        // Bottom sheet with album (choicePicture 1), camera (0) and cancel entries; the
        // view-picture entry is hidden.
        NiceDialog.init().setLayoutId(R.layout.bottom_dialog_upload)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.tvPicture).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                choicePicture(1);
                            }
                        });
                        holder.getView(R.id.tvCrame).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                choicePicture(0);
                            }
                        });
                        holder.getView(R.id.tvCance).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.tvLookPic).setVisibility(View.GONE);
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * @param choicePicType 0 拍照 1 相册；存储与相机权限都已授予才打开，否则先申请
     */
    private void choicePicture(int choicePicType) {
        // Both storage and camera must already be granted; otherwise permissions are requested
        // with code 8 and the picker does not open on this tap, so the photo must be tapped again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, new IHandlerCallBack() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(List<String> photoList) {
                    // The dialog goes up before compression; only the first returned path is used.
                    waitDialog.show();
                    compress(photoList.get(0));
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
            }, pathImg, choicePicType);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 8);
        }
    }

    private void compress(String path) {
        // ignoreBy(10) leaves files under 10 KB uncompressed; on error the dialog closes with no
        // message and dataBean is unchanged.
        Luban.with(this).load(path).ignoreBy(10).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // The preview switches to the new photo before the upload, so it shows even if the
                // upload then fails and dataBean keeps the earlier path.
                Glide.with(UploadRegisterPicturePersonActivity.this).load(file).into(type == 2 ? imgCardOne : imgCardTwo);
                uploadImg(file);
            }

            @Override
            public void onError(Throwable e) {
                waitDialog.dismiss();
            }
        }).launch();
    }

    private void uploadImg(File file) {
        RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
        params.setMultipart(true);
        params.addBodyParameter("file", file);
        // The upload folder is built from "register" and "person"; the key goes as empty text when
        // Constant.key is empty or null.
        params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath("register", "person", "", ""));
        params.addBodyParameter("key", TextUtils.isEmpty(Constant.key) ? "" : Constant.key);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                waitDialog.dismiss();
                // The data field of the JSON reply is taken as the stored path, not a full URL,
                // matching the prefill that adds CommonUrl.IMGOSS in front.
                String imgUrl = (String) JSON.parseObject(s).get("data");
                // type is read when the reply arrives, not when the photo was picked.
                if (type == 2) {
                    dataBean.setIdcardpicUrlF(imgUrl);
                } else {
                    dataBean.setIdcardpicUrlB(imgUrl);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On failure dataBean keeps whatever path that side had before.
                waitDialog.dismiss();
                ToastUtils.show("图片上传失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void saveSuccuss() {
        // The audit-failure screen is reached through its static reference and finished if still
        // open, so it is not left behind the auditing screen.
        if (AuditingFailActivity.auditingFailActivity != null && !AuditingFailActivity.auditingFailActivity.isFinishing()) {
            AuditingFailActivity.auditingFailActivity.finish();
        }
        // Moves on to the auditing screen and closes this form.
        BaseUtils.with(this).into(AuditingActivity.class);
        finish();
    }

    @Override
    public void saveSuccuss(Active active) {
    }

    @Override
    public void saveFail(String msg) {
    }

    @Override
    public void getVipMoneySuccuss(VipMoneyBean vipMoneyBean) {
    }
}
