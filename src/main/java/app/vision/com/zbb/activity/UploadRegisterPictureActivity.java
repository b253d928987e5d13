/*
 * Registers a company: the user enters a company name and a contact name, then supplies four
 * pictures (license, ID front, ID back and logo). Each slot opens a bottom dialog offering
 * gallery, camera or, for filled slots, a full-size preview. The chosen file is compressed with
 * Luban, shown at once, and then posted as multipart through xUtils. The returned server path goes
 * into both the slot's imgUrl field and dataBean. The shared type field picks the slot that every
 * later async step writes to, so it has to stay unchanged until the upload answers. submitData
 * validates the form and hands dataBean to the presenter, and saveSuccuss closes the earlier
 * screens and opens AuditingActivity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.order.PaySelectAct;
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
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IUpdateRegisterView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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

public class UploadRegisterPictureActivity extends MvpActivity<IUpdateRegisterView, UpdateRegisterPresenter> implements IUpdateRegisterView {
    /**
     * Filled by the ViewBinder in the same package, so these fields must stay non-private and
     * non-final.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    ImageView imgPermit;
    AutoLinearLayout layoutPermit;
    ImageView imgCardOne;
    AutoLinearLayout layoutCardOne;
    ImageView imgCardTwo;
    AutoLinearLayout layoutCardTwo;
    ImageView imgLogo;
    AutoLinearLayout layoutLogo;
    ImageView btnImgLogo;
    TextView tvSumbit;
    ImageView btnImgPermit;
    ImageView btnImgCardOne;
    ImageView btnImgCardTwo;
    TextView tvNotSubmit;

    /**
     * Compressed local files, one per slot, kept only so that uploadImg can pick the one for the
     * current type.
     */
    private File fileImgOne;
    private File fileImgTwo;
    private File fileImgThree;
    private File fileImgFour;
    /**
     * Server-side paths, one per slot. Each stays null until prefilled or until an upload
     * succeeds, and a non-null value is what lets the look option open a preview. They are
     * relative, so display code prepends CommonUrl.IMGOSS and "/".
     */
    private String imgUrlOne;
    private String imgUrlTwo;
    private String imgUrlThree;
    private String imgUrlFour;
    /**
     * Written by onViewClicked before the picker opens, and read later by the compression
     * callback, uploadImg, the upload response and the preview dialog.
     */
    private int type = 1;//1：营业执照 2：身份证正面 3：身份证背面 4：Logo

    private int choicePicType = 1;//0：拍照 1：相册
    /**
     * Read from the "NewLoginResult" extra. submitData refuses to save while it is null, and its
     * id identifies the account being saved.
     */
    private RegisterBean accountResult;
    /**
     * Optional "PlatformBean" extra. When present with a non-empty openId, its openId and type are
     * sent with the save; otherwise empty strings are sent.
     */
    private PlatformBean platformBean;
    /**
     * Collects the typed names and every uploaded path, then goes to the presenter as one object.
     */
    private RegisterUtils dataBean = new RegisterUtils();
    /**
     * Taken from the "type" extra, defaulting to 1. The value 2 makes onCreate prefill the form
     * from accountResult.
     */
    private int fromType=1;
    /**
     * Passed unchanged to every saveCompletionData call; nothing in this class reassigns it.
     */
    private int registerType = 1;
    EditText edCompany;
    EditText edPhone;
    TextView tv_idcard;
    LinearLayout ll_idcard;


    /**
     * Gives the presenter this activity as the view it reports back to through saveSuccuss,
     * saveFail and getVipMoneySuccuss.
     */
    @Override
    public UpdateRegisterPresenter createPresenter() {
        return new UpdateRegisterPresenter(this);
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.upload_register_picture;
    }

    /**
     * fromType selects the prefill branch in onCreate. waitDialog is shown when a picture is
     * chosen and dismissed when its upload succeeds; a touch outside it does not close it.
     */
    @Override
    public void initData() {
        StatusBarUtil.setStatusBarLightMode(getWindow());
        fromType=getIntent().getIntExtra("type",1);
        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("正在上传...");
        waitDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields. Every view access below would throw a NullPointerException if it
        // came before this call.
        ButterKnife.bind(this);
        tvTitle.setText("公司注册");
        platformBean= (PlatformBean) getIntent().getSerializableExtra("PlatformBean");
        if(Constant.loginType==99){
            tv_idcard.setVisibility(View.VISIBLE);
            ll_idcard.setVisibility(View.VISIBLE);
        }else {
            tv_idcard.setVisibility(View.VISIBLE);
            ll_idcard.setVisibility(View.VISIBLE);
        }
        // Picture views start unclickable, so an empty slot can only be filled through its btnImg
        // button; they become clickable once prefilled or after compression.
        imgPermit.setClickable(false);
        imgLogo.setClickable(false);
        imgCardOne.setClickable(false);
        imgCardTwo.setClickable(false);
        accountResult = (RegisterBean) getIntent().getSerializableExtra("NewLoginResult");
        // Prefill: each non-empty stored path hides its placeholder and loads the picture. The
        // path is also copied into the slot's imgUrl field and into dataBean, so resubmitting
        // without new uploads still passes validation. For example, a license path "a.jpg" loads
        // IMGOSS + "/a.jpg" and sets imgUrlOne to "a.jpg".
        if (fromType == 2) {
            if (accountResult != null) {
                edCompany.setText(accountResult.getComName());
                // Moves the cursor to the end of the prefilled text; the trimmed length is used as
                // the index.
                edCompany.setSelection(edCompany.getText().toString().trim().length());
                edPhone.setText(accountResult.getContacts());
                edPhone.setSelection(edPhone.getText().toString().trim().length());
                if (accountResult.getLicenseUrl()!=null&&!accountResult.getLicenseUrl().isEmpty()){
                    layoutPermit.setVisibility(View.GONE);
                    Glide.with(this).load(CommonUrl.IMGOSS+"/"+accountResult.getLicenseUrl()).into(imgPermit);
                    imgUrlOne=accountResult.getLicenseUrl();
                    imgPermit.setClickable(true);
                    dataBean.setLicenseUrl(accountResult.getLicenseUrl());
                }
                if (accountResult.getStoreLogo()!=null&&!accountResult.getStoreLogo().isEmpty()){
                    layoutLogo.setVisibility(View.GONE);
                    Glide.with(this).load(CommonUrl.IMGOSS+"/"+accountResult.getStoreLogo()).into(imgLogo);
                    imgUrlFour=accountResult.getStoreLogo();
                    imgLogo.setClickable(true);
                    dataBean.setStoreLogo(accountResult.getStoreLogo());
                }
                if (accountResult.getIdcardpicUrlF()!=null&&!accountResult.getIdcardpicUrlF().isEmpty()){
                    layoutCardOne.setVisibility(View.GONE);
                    Glide.with(this).load(CommonUrl.IMGOSS+"/"+accountResult.getIdcardpicUrlF()).into(imgCardOne);
                    imgUrlTwo=accountResult.getIdcardpicUrlF();
                    imgCardOne.setClickable(true);
                    dataBean.setIdcardpicUrlF(accountResult.getIdcardpicUrlF());
                }
                if (accountResult.getIdcardpicUrlB()!=null&&!accountResult.getIdcardpicUrlB().isEmpty()){
                    layoutCardTwo.setVisibility(View.GONE);
                    Glide.with(this).load(CommonUrl.IMGOSS+"/"+accountResult.getIdcardpicUrlB()).into(imgCardTwo);
                    imgUrlThree=accountResult.getIdcardpicUrlB();
                    imgCardTwo.setClickable(true);
                    dataBean.setIdcardpicUrlB(accountResult.getIdcardpicUrlB());
                }
            }
        } else {
            // Without prefill, both ID-card placeholders stay visible so the user can add those
            // pictures.
            layoutCardOne.setVisibility(View.VISIBLE);
            layoutCardTwo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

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
     * Each slot has two entries. Tapping the filled picture calls toPicture(2), which adds the
     * look option; the btnImg button calls toPicture(1), which omits it. type is set first because
     * the dialog and all later callbacks read it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.imgPermit:
                type = 1;
                toPicture(2);
                break;
            case R.id.btnImgPermit:
                type = 1;
                toPicture(1);
                break;
            case R.id.imgCardOne:
                type = 2;
                toPicture(2);
                break;
            case R.id.btnImgCardOne:
                type = 2;
                toPicture(1);
                break;
            case R.id.imgCardTwo:
                type = 3;
                toPicture(2);
                break;
            case R.id.btnImgCardTwo:
                type = 3;
                toPicture(1);
                break;
            case R.id.imgLogo:
                type = 4;
                toPicture(2);
                break;
            case R.id.btnImgLogo:
                type = 4;
                toPicture(1);
                break;
            case R.id.tvSumbit:
                submitData();
                break;
            // Opens a confirmation and then saves without any of the checks submitData makes.
            case R.id.tvNotSubmit:
                showDialog();
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops: account, company name,
     * contact name, license, ID back, ID front. The names are tested after trimming, so whitespace
     * alone is rejected. The company name is stored untrimmed, while the contact name is stored
     * trimmed.
     */
    private void submitData() {
        if (accountResult==null){
            ToastUtils.show("用户信息未获取到，请重新返回登录！");
            return;
        }
        if (edCompany.getText().toString().trim().isEmpty()){
            ToastUtils.show("公司名不能为空！");
            return;
        }else {
            dataBean.setComName(edCompany.getText().toString());
        }
        if (edPhone.getText().toString().trim().isEmpty()){
            ToastUtils.show("姓名不能为空！");
            return;
        }else {
            dataBean.setContacts(edPhone.getText().toString().trim());
        }
        Log.e("submitData", dataBean.getLicenseUrl() + "   " + dataBean.getIdcardpicUrlB() + "  " + dataBean.getIdcardpicUrlF());
        if (dataBean.getLicenseUrl().isEmpty()) {
            ToastUtils.show("请上传营业执照");
            return;
        }
        if (dataBean.getIdcardpicUrlB().isEmpty()) {
            ToastUtils.show("请上传身份证背面照片");
            return;
        }
        if (dataBean.getIdcardpicUrlF().isEmpty()) {
            ToastUtils.show("请上传身份证正面照片");
            return;
        }

        // ID number and company address are always sent as empty strings from this screen.
        dataBean.setIdcardNo("");
        dataBean.setComAddress("");
        // openId and type come from platformBean only when it exists and its openId is non-empty;
        // otherwise empty strings take their place.
        if(platformBean!=null&&!StringUtil.isEmpty(platformBean.getOpenId())){
            presenter.saveCompletionData(platformBean.getOpenId(),platformBean.getType(),accountResult.getId(), dataBean,registerType);
        }else {
            presenter.saveCompletionData("","",accountResult.getId(), dataBean,registerType);
        }
    }

    //照片添加不完全时，确认是否继续提交
    private void showDialog() {
        // The right button saves whenever platformBean is non-null, even when its openId is empty,
        // unlike submitData. The left button only closes the dialog.
        TipDialogUtils.init(this,getSupportFragmentManager())
                .setTitle("",false)
                .setShowBottom(false)
                .setContest("照片添加不完全，是否继续提交？")
                .setRightContest("确定")
                .setLeftContest("取消")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog dialog) {
                        if (platformBean != null) {
                            presenter.saveCompletionData(platformBean.getOpenId(),platformBean.getType(),accountResult.getId(), dataBean,registerType);
                        } else {
                            presenter.saveCompletionData("","",accountResult.getId(), dataBean,registerType);
                        }
                        dialog.dismiss();
                    }
                })
                .show(true);
    }


    /**
     * lookType 1 hides the look option and 2 shows it; any other value keeps the layout's default.
     * Gallery passes 1 and camera passes 0 to choicePicture, matching its documented codes.
     */
    private void toPicture(final int lookType) {
        final NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.bottom_dialog_upload)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.tvPicture)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choicePicture(1);
                                dialog.dismiss();
                                choicePicType = 1;
                            }
                        });
                        ((TextView) holder.getView(R.id.tvCrame)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choicePicture(0);
                                dialog.dismiss();
                                choicePicType = 0;
                            }
                        });
                        ((TextView) holder.getView(R.id.tvCance)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        final TextView tvLookPic = (TextView) holder.getView(R.id.tvLookPic);
                        tvLookPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The preview opens only when the current slot already has a
                                // server path, so a picture still uploading cannot be viewed yet.
                                // The bottom dialog closes either way.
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
                                    case 4:
                                        if (imgUrlFour != null) {
                                            showDialigLookbig();
                                        }
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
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
     * Handed to ChoPicUpload on every pick; the same list instance is reused across picks.
     */
    private List<String> pathImgOne = new ArrayList<>();
    /**
     * Request code passed with the combined storage and camera permission request.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;

    /**
     * 选择照片
     *
     * @param choicePicType 0 拍照 1 相册
     */
    private void choicePicture(final int choicePicType) {
        // Builds a fresh callback before each pick, so the picker always reports to a listener
        // created for this call.
        initGalleryOne();
        int hasPermission1 = ContextCompat.checkSelfPermission(UploadRegisterPictureActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasPermission2 = ContextCompat.checkSelfPermission(UploadRegisterPictureActivity.this, Manifest.permission.CAMERA);

        // The picker opens only when both storage and camera permission are granted.
        if (hasPermission1 == PackageManager.PERMISSION_GRANTED && hasPermission2 == PackageManager.PERMISSION_GRANTED) {
            ChoPicUpload.getInstance().setParamaterAndInit(UploadRegisterPictureActivity.this, false, 1, false, false,
                    iHandlerCallBackOne, pathImgOne, choicePicType);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(UploadRegisterPictureActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(UploadRegisterPictureActivity.this, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
        } else {
            ActivityCompat.requestPermissions(UploadRegisterPictureActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_STORAGE);
        }
    }

    private IHandlerCallBack iHandlerCallBackOne;

    /**
     * 获取图片
     */
    private void initGalleryOne() {
        iHandlerCallBackOne = new IHandlerCallBack() { // 监听接口
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
                // The wait dialog goes up before compression; only a successful upload dismisses
                // it.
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

    private ProgressDialog waitDialog;

    /**
     * 显示图片
     */
    private void showDialigLookbig() {
        // Loads IMGOSS + "/" + the path for the current type. A type outside 1 to 4 leaves the
        // image empty.
        final NiceDialog niceDialog = NiceDialog.init().setLayoutId(R.layout.look_big_img).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                ImageView img = (ImageView) holder.getView(R.id.img);
                switch (type) {
                    case 1:
                        Glide.with(UploadRegisterPictureActivity.this).load(CommonUrl.IMGOSS + "/" + imgUrlOne).into(img);
                        break;
                    case 2:
                        Glide.with(UploadRegisterPictureActivity.this).load(CommonUrl.IMGOSS + "/" + imgUrlTwo).into(img);
                        break;
                    case 3:
                        Glide.with(UploadRegisterPictureActivity.this).load(CommonUrl.IMGOSS + "/" + imgUrlThree).into(img);
                        break;
                    case 4:
                        Glide.with(UploadRegisterPictureActivity.this).load(CommonUrl.IMGOSS + "/" + imgUrlFour).into(img);
                        break;
                }

                ImageView imageView = (ImageView) holder.getView(R.id.close_ox);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setWidth(3).setHeight(1).setShowBottom(false);
        niceDialog.show(getSupportFragmentManager());
    }

    /**
     * 压缩图片
     */
    private void LuBan(List<String> imageUrl) {
        // Starts one compression per returned path. Each success fills the slot of the current
        // type and starts its own upload, so several paths would all overwrite the same slot.
        for (int i = 0; i < imageUrl.size(); i++) {
            Luban.with(UploadRegisterPictureActivity.this)
                    .load(imageUrl.get(i))//传入要压缩的图片路径
                    .ignoreBy(10)//设置忽略压缩大小
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {

                            // The local file is shown before the upload finishes. The picture also
                            // becomes clickable and its placeholder is hidden, so the slot looks
                            // filled at once.
                            switch (type) {
                                case 1:
                                    Glide.with(UploadRegisterPictureActivity.this).load(file).into(imgPermit);
                                    fileImgOne = file;
                                    imgPermit.setClickable(true);
                                    layoutPermit.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    Glide.with(UploadRegisterPictureActivity.this).load(file).into(imgCardOne);
                                    fileImgTwo = file;
                                    imgCardOne.setClickable(true);
                                    layoutCardOne.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    Glide.with(UploadRegisterPictureActivity.this).load(file).into(imgCardTwo);
                                    fileImgThree = file;
                                    imgCardTwo.setClickable(true);
                                    layoutCardTwo.setVisibility(View.GONE);
                                    break;
                                case 4:
                                    Glide.with(UploadRegisterPictureActivity.this).load(file).into(imgLogo);
                                    fileImgFour = file;
                                    imgLogo.setClickable(true);
                                    layoutLogo.setVisibility(View.GONE);
                                    break;
                            }
                            // Runs after every successful compression and reads type again to
                            // choose which stored file to send.
                            uploadImg();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed compression is only logged, and no upload starts for that
                            // picture.
                            Log.e("pathImgOne", "压缩失败");
                        }
                    }).launch();    //启动压缩
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        // type selects which compressed file to send; a value outside 1 to 4 leaves file null.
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
            case 4:
                file = fileImgFour;
                break;
            default:
                break;
        }
        RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
        params.setMultipart(true);
        params.addBodyParameter("file", file);
        // The target folder comes from CreateUpLoadImgPath. The key is sent as an empty string
        // when Constant.key is null or empty, because TextUtils.isEmpty treats both alike.
        params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath("register", "company", "", ""));
        params.addBodyParameter("key", TextUtils.isEmpty(Constant.key) ? "" : Constant.key);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                waitDialog.dismiss();
                // The response's "data" value is the stored path. It is written into dataBean for
                // validation and saving, and into imgUrl for preview, for the slot named by type
                // at response time.
                String imgUrl = (String) JSON.parseObject(s).get("data");
                Log.e("result", imgUrl);
                if (type == 1) {
                    dataBean.setLicenseUrl(imgUrl);
                    imgUrlOne = imgUrl;
                } else if (type == 2) {
                    dataBean.setIdcardpicUrlF(imgUrl);
                    imgUrlTwo = imgUrl;
                } else if (type == 3) {
                    dataBean.setIdcardpicUrlB(imgUrl);
                    imgUrlThree = imgUrl;
                } else if (type == 4) {
                    dataBean.setStoreLogo(imgUrl);
                    imgUrlFour = imgUrl;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Finishes the CompletionDataActivity and AuditingFailActivity instances held in their static
     * fields if they are still running. It then opens AuditingActivity and closes this screen, so
     * Back does not return to the registration forms.
     */
    @Override
    public void saveSuccuss() {
        if (CompletionDataActivity.completionDataAct!=null&&!CompletionDataActivity.completionDataAct.isFinishing()){
            CompletionDataActivity.completionDataAct.finish();
        }
        if (AuditingFailActivity.auditingFailActivity!=null&&!AuditingFailActivity.auditingFailActivity.isFinishing()){
            AuditingFailActivity.auditingFailActivity.finish();
        }
        BaseUtils.with(this).into(AuditingActivity.class);
        finish();
    }

    @Override
    public void saveFail(String errorMsg) {

    }

    /**
     * Only errorCode "0" opens payment. The data string is parsed with Double.valueOf, which
     * throws NumberFormatException for non-numeric text, and is passed as payOrderMoney together
     * with quickType 2.
     */
    @Override
    public void getVipMoneySuccuss(VipMoneyBean vipMoneyBean) {
        if (vipMoneyBean.getErrorCode().equals("0")){
            BaseUtils.with(this).put("payOrderMoney",Double.valueOf(vipMoneyBean.getBody().getData())).put("quickType",2).into(PaySelectAct.class);
        }
    }

    @Override
    public void saveSuccuss(Active active) {

    }
}
