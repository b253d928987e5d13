/*
 * Screen that shows the signed-in staff member's profile from the shared Constant.accountResult
 * and lets them change sex, remark and head picture. Each change immediately sends the current
 * sex, QQ field, remark and head path through the presenter. A success code of "0" then re-fetches
 * the account through ReGetUserInfo. The head picture goes through a chain of steps: permission
 * tip, bottom chooser, gallery or camera picker, Luban compression, xUtils multipart upload, and
 * finally a save with the returned path. The fields sex, imgHeadUrl, picType, pathImg and
 * iHandlerCallBack carry state across these dialogs and callbacks.
 */
package app.vision.com.zbb.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.SaveStaffResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.StaffInfoChangePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CheckStringIsEmpty;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.ReGetUserInfo;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IChangeStaffInfoView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.CircleImageView;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Views are bound by resource id in onCreate, so none of them may be used before ButterKnife.bind
 * has run.
 */
public class StaffInfoAct extends MvpActivity<IChangeStaffInfoView, StaffInfoChangePresenter> implements IChangeStaffInfoView {

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    CircleImageView imgHead;
    TextView tvName;
    TextView tvUserName;
    TextView tvPhone;
    TextView tvSix;
    AutoRelativeLayout sex_rl;
    TextView tvBirth;
    AutoRelativeLayout layoutBirth;
    EditText edQQ;
    AutoRelativeLayout remark_rl;
    TextView tvRemark;
    private Context mContext;

    /**
     * Request code checked in onRequestPermissionsResult for the storage request. The camera
     * request uses the literal 10 instead.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;


    /**
     * The same list is passed to the picker on every launch and is refilled with the picked paths
     * in the picker's success callback.
     */
    private List<String> pathImg = new ArrayList<>();
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Relative path of the head image on the image host, which is always prefixed with
     * CommonUrl.IMGOSS plus "/" before loading. An empty value hides the "look" option in the
     * chooser.
     */
    private String imgHeadUrl = "";
    /**
     * picType is 1 for gallery and 0 for camera, and is replayed after a storage grant. sex is 1
     * for male, 2 for female and anything else for not set, and is shared by the label, the sex
     * dialog and every save.
     */
    private int picType, sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is expected to be set up by the MvpActivity base class from
        // getContentViewLayoutId, so binding comes after super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mContext = StaffInfoAct.this;
        // When no account data is loaded, init is skipped and the screen keeps its layout
        // defaults. sex also stays 0, so the label reads as not set later.
        if (Constant.accountResult != null && Constant.accountResult.getData() != null) {
            sex = Constant.accountResult.getData().getWorker().getSex();
            init();
        }

    }

    @Override
    public StaffInfoChangePresenter createPresenter() {
        return new StaffInfoChangePresenter(this);
    }


    /**
     * Fills the header and profile rows from the cached worker record. It relies on onCreate
     * having checked that getData() is non-null.
     */
    private void init() {
        tvTitle.setText("个人信息");
        if (Constant.accountResult != null) {
            // Seeds imgHeadUrl so the "look" option and later saves use the existing picture until
            // an upload replaces it.
            imgHeadUrl = Constant.accountResult.getData().getWorker().getHeadUrl();

            // Shows camera_img both while loading and when the load fails, for example when the
            // head URL is empty and the request resolves to the bare host plus "/".
            Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + Constant.accountResult.getData().getWorker().getHeadUrl()).error(R.drawable.camera_img)
                    .placeholder(R.drawable.camera_img)
                    .dontAnimate().into(imgHead);
            tvUserName.setText(Constant.accountResult.getData().getUserName());
            tvName.setText(Constant.accountResult.getData().getWorker().getRealName());
            tvPhone.setText(Constant.accountResult.getData().getWorker().getMobile());
            tvRemark.setText(Constant.accountResult.getData().getWorker().getIntro());
            // Values 1 and 2 map to male and female. Any other value, such as 0 for a missing
            // field, shows the not-set text.
            if (sex == 1) {
                tvSix.setText("男");
            } else if (sex == 2) {
                tvSix.setText("女");
            } else {
                tvSix.setText("未设置");
            }
        }
    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_personal;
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

    /**
     * Only four ids have cases here. Taps on the title-right text, the title row and the birth row
     * also reach this method but match no case, so nothing happens for them.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back://返回
                finish();
                break;
            case R.id.ll_user_head://头像
                toPicture();
                break;
            case R.id.remark_rl:
                // Passes the current remark text under the key "remark" and targets RemarkAct with
                // 100. The edited text comes back through onActivityResult.
                BaseUtils.with(mContext).put("remark", tvRemark.getText().toString()).into(RemarkAct.class, 100);
                break;
            case R.id.sex_rl:
                selectSexDialog();
                break;
        }

    }

    /**
     * Confirmation shown before leaving: the left button only closes the dialog, and the right
     * button closes it and finishes the activity.
     */
    private void showBackDialog() {
        TipDialogUtils.init(mContext, getSupportFragmentManager())
                .setTitle("提示", true)
                .setContest("当前信息未保存，是否返回上一页？")
                .setRightContest("返回")
                .setLeftContest("取消")

                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                        finish();
                    }
                })
                .show(false);
    }

    /**
     * 放大查看图片
     */
    private void showDialigLookbig() {
        // Full-size preview of the current head image, built from the same IMGOSS prefix as the
        // avatar.
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView view = holder.getView(R.id.img);
                        Glide.with(StaffInfoAct.this)
                                .load(CommonUrl.IMGOSS + "/" + imgHeadUrl)
                                .into(view);

                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    //弹出修改性别对话框
    private void selectSexDialog() {
        // Bottom sheet for picking sex, where a pick is saved at once with no separate confirm
        // step.
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_sex_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        // The current choice is drawn in the theme colour and the other in black.
                        // With sex unset, both keep the layout's colours.
                        TextView tvMan = holder.getView(R.id.tvMan);
                        TextView tvWoman = holder.getView(R.id.tvWoman);
                        //性别 1 男， 2 女
                        if (sex == 1) {
                            tvMan.setTextColor(getResources().getColor(R.color.colorTheme));
                            tvWoman.setTextColor(getResources().getColor(R.color.black));
                        } else if (sex == 2) {
                            tvWoman.setTextColor(getResources().getColor(R.color.colorTheme));
                            tvMan.setTextColor(getResources().getColor(R.color.black));
                        }


                        // Order matters: sex is updated before the save, because SaveAccountResult
                        // receives the new value rather than reading the label.
                        tvMan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sex = 1;

                                tvSix.setText("男");
                                dialog.dismiss();
                                // The birth, QQ and remark texts are passed through
                                // CheckStringIsEmpty.checkIsEmpty, and the remark is not trimmed,
                                // unlike the other two.
                                SaveAccountResult(sex, CheckStringIsEmpty.checkIsEmpty(tvBirth.getText()
                                        .toString().trim()), CheckStringIsEmpty.checkIsEmpty(edQQ.getText().toString().trim()), CheckStringIsEmpty.checkIsEmpty(tvRemark.getText().toString()));

                            }
                        });

                        tvWoman.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sex = 2;
                                tvSix.setText("女");
                                dialog.dismiss();
                                SaveAccountResult(sex, CheckStringIsEmpty.checkIsEmpty(tvBirth.getText()
                                        .toString().trim()), CheckStringIsEmpty.checkIsEmpty(edQQ.getText().toString().trim()), CheckStringIsEmpty.checkIsEmpty(tvRemark.getText().toString()));
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void toPicture() {
        // With both storage and camera already granted, the chooser opens directly. Otherwise a
        // notice is shown first, and its button opens the chooser regardless of the outcome. Each
        // chooser action then checks and requests its own permission.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showSelDialog();

        } else {
            TipDialogUtils.init(StaffInfoAct.this, getActivity().getSupportFragmentManager())
                    .setTitle("温馨提示", true)
                    .setShowChoiceBtn(false)
                    .setContest("将开启相机和储存权限，用于图片上传，如已开启，请忽略此提示")
                    .setBottomtest("确定")
                    .setShowBottom(true)
                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog baseNiceDialog) {
                            baseNiceDialog.dismiss();
                            showSelDialog();
                        }
                    })
                    .show(false);


        }


    }


    /**
     * Chooser sheet with four rows: look at the current picture, pick from the gallery, take a
     * photo, or cancel.
     */
    private void showSelDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvPicture = holder.getView(R.id.tvPicture);
                        TextView tvLookPic = holder.getView(R.id.tvLookPic);
                        // There is nothing to preview until some head path exists, either loaded
                        // in init or returned by an upload.
                        if (imgHeadUrl == null || imgHeadUrl.isEmpty()) {
                            tvLookPic.setVisibility(View.GONE);
                        } else {
                            tvLookPic.setVisibility(View.VISIBLE);
                        }
                        tvLookPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialigLookbig();
                                dialog.dismiss();
                            }
                        });
                        tvPicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoicePicture(1);
                                dialog.dismiss();

                            }
                        });

                        // The camera row leads to CodeMaterials, and the picture row above leads
                        // to ChoicePicture(1).
                        holder.getView(R.id.tvCrame).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CodeMaterials();
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.tvCance).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    //保存员工信息
    private void SaveAccountResult(int sex, String birth, String number, String remark) {
        // Falls back to the cached account's head path when no upload has set one. For example, if
        // the upload failed and imgHeadUrl was still "", the save keeps the stored picture.
        if ((imgHeadUrl == null || imgHeadUrl.isEmpty())
                && Constant.accountResult != null && Constant.accountResult.getData() != null) {
            imgHeadUrl = Constant.accountResult.getData().getWorker().getHeadUrl();
        }
        // Ensures the presenter never receives a null head path, even when the cached account has
        // none.
        if (imgHeadUrl == null) {
            imgHeadUrl = "";
        }

        // The birth argument is not part of this request. Only sex, the QQ text, the remark and
        // the head path are sent.
        presenter.changeStaffInfo(sex, number, remark, imgHeadUrl);


    }


    /**
     * Records the picture mode and builds a fresh picker callback before any permission check, so
     * a launch after a later grant still has a callback to use.
     */
    private void ChoicePicture(int i) {
        picType = i;
        initGallery();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // When the system says a rationale should be shown, the method only shows a toast
            // pointing to the app settings and does not ask again. In that case the picker does
            // not open.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(mContext, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_STORAGE);

            }
        } else {
            // Its last argument is 1, the same value as picType for the gallery path. The
            // storage-grant branch replays picType here.
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBack, pathImg, 1);

        }


    }


    //拍照
    private void CodeMaterials() {
        // The camera path marks picType 0 and also rebuilds the callback before checking the
        // camera permission.
        picType = 0;
        initGallery();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA)) {
                ToastUtils.show("未得到权限允许，请授权,否则将无法使用相机");
            } else {
                // Request code 10 is matched by the camera branch of onRequestPermissionsResult,
                // which then opens the picker with mode 0.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
            }
        } else {
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBack, pathImg, 0);

        }

    }

    /**
     * Only the first grant result is checked, which matches each request asking for a single
     * permission. A denial only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Storage grant resumes whichever mode started the request, gallery (1) or camera (0),
        // through the saved picType.
        if (requestCode == PERMISSIONS_REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBack, pathImg, picType);

            } else {
                ToastUtils.show("权限不允许！");
            }
        }
        //拍照
        if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBack, pathImg, 0);
            } else {
                ToastUtils.show("权限不允许！");
            }

        }
    }

    /**
     * Builds the picker callback that turns each picked file into a compressed upload and then a
     * profile save. Only onSuccess does any work.
     */
    private void initGallery() {

        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Clearing first keeps pathImg equal to the latest selection, not an accumulation
                // of earlier picks.
                pathImg.clear();
                for (String path : photoList) {
                    Log.e("pathImg", path);
                    // Each path is compressed and uploaded on its own. With several paths, the
                    // last upload to answer sets the saved head path.
                    pathImg.add(path);
                    //压缩图片并上传
                    Luban.with(StaffInfoAct.this)
                            .load(path)
                            .ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {

                                @Override
                                public void onStart() {

                                }

                                // Luban skips compressing files below its 100 KB threshold, so the
                                // file here may be the original or a compressed copy.
                                @Override
                                public void onSuccess(File file) {
                                    RequestParams params;
                                    params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
                                    // Multipart is needed because the request carries a file part
                                    // next to the text fields.
                                    params.setMultipart(true);
                                    params.addBodyParameter("file", file);
                                    // Upload folder built by CreateUpLoadImgPath from the store's
                                    // city id and the fixed segments "company", "worker" and
                                    // "header". This step needs Constant.accountResult to be
                                    // loaded.
                                    params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath(Constant.accountResult.getData().getStore().getCityId(), "company", "worker", "header"));

                                    // oldPath is sent only when the worker already has a head
                                    // path, so a first upload omits it.
                                    if (Constant.accountResult.getData().getWorker().getHeadUrl() != null) {

                                        params.addBodyParameter("oldPath", Constant.accountResult.getData().getWorker().getHeadUrl());
                                    }
                                    params.addBodyParameter("key", Constant.key);
                                    x.http().post(params, new Callback.CommonCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            Log.e("onSuccess", result);
                                            // The new relative path is read from the "data" field
                                            // of the JSON reply. It is shown at once and then
                                            // saved through SaveAccountResult.
                                            String data = (String) JSON.parseObject(result).get("data");
                                            imgHeadUrl = data;
                                            Glide.with(StaffInfoAct.this).load(CommonUrl.IMGOSS + "/" + imgHeadUrl).into(imgHead);
                                            SaveAccountResult(sex, CheckStringIsEmpty.checkIsEmpty(tvBirth.getText().toString()
                                                    .trim()), CheckStringIsEmpty.checkIsEmpty(edQQ.getText().toString().trim()), CheckStringIsEmpty.checkIsEmpty(tvRemark.getText().toString()));

                                        }

                                        @Override
                                        public void onError(Throwable ex, boolean isOnCallback) {
                                            // Upload failures are only logged: the avatar and
                                            // imgHeadUrl keep their previous values, and no save
                                            // is made.
                                            Log.e("onError", ex.toString());

                                        }

                                        @Override
                                        public void onCancelled(CancelledException cex) {

                                        }

                                        @Override
                                        public void onFinished() {

                                        }
                                    });

                                }

                                // A compression error is ignored, so that picked file is never
                                // uploaded.
                                @Override
                                public void onError(Throwable e) {

                                }
                            }).launch();

                }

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
     * A save counts as successful only when errorCode equals "0". Any other code shows the
     * server's msg.
     */
    @Override
    public void changeStaffInfoSuccuss(SaveStaffResult saveStaffResult) {
        if (saveStaffResult.getErrorCode().equals("0")) {
            SharedUtils.init(mContext, "loginType");
            // Reloads the account with the login type, id and key read from the "loginType" store,
            // so init data reflects the saved change. The 0, 99 and null arguments are passed
            // through as they stand.
            new ReGetUserInfo().reGetAccountInfo(this, SharedUtils.getInteger("isLoginType"), SharedUtils.getString("id"), SharedUtils.getString("key"), 0, mContext, 99, null);

        } else {
            ToastUtil.showToast(saveStaffResult.getMsg());
        }

    }

    @Override
    public void changeStaffInfoFail(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Any result with resultCode 100 is taken as the edited remark, without checking requestCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            // Expects data to carry a Bundle under "bundle" holding "remarkStr".
            Bundle bundle = data.getBundleExtra("bundle");
            tvRemark.setText(bundle.getString("remarkStr"));
            // The new remark is written to tvRemark first, because the save reads it from there.
            SaveAccountResult(sex, CheckStringIsEmpty.checkIsEmpty(tvBirth.getText().toString()
                    .trim()), CheckStringIsEmpty.checkIsEmpty(edQQ.getText().toString().trim()), CheckStringIsEmpty.checkIsEmpty(tvRemark.getText().toString()));

        }
    }
}
