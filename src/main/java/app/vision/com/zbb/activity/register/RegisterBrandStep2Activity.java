/*
 * Runs the second brand-registration step, collecting legal representative name, ID number,
 * business license number, three required photos, an optional store logo and a map-picked address,
 * then handing them to the presenter. Each photo goes from the picker dialog to a permission
 * check, the gallery/camera callback, Luban compression, a preview, and a multipart upload whose
 * returned path is stored in dataBean. The shared type field records which of the four slots (1
 * license, 2 ID front, 3 ID back, 4 logo) is being handled, and every async callback reads it when
 * it fires. When launched with extra type 2, existing account data prefills the form. A successful
 * save closes related screens and opens the auditing screen.
 */
package app.vision.com.zbb.activity.register;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.AuditingActivity;
import app.vision.com.zbb.activity.AuditingFailActivity;
import app.vision.com.zbb.activity.CompletionDataActivity;
import app.vision.com.zbb.activity.MapActivity;
import app.vision.com.zbb.activity.order.PaySelectAct;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.AddressResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.PlatformBean;
import app.vision.com.zbb.bean.VipMoneyBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.UpdateRegisterPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.RegisterUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IUpdateRegisterView;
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
import com.base.library.util.JsonUtil;
import com.bumptech.glide.Glide;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements IUpdateRegisterView so the presenter created in createPresenter can report save
 * results and the VIP fee back to this screen.
 */
public class RegisterBrandStep2Activity extends MvpActivity<IUpdateRegisterView, UpdateRegisterPresenter> implements IUpdateRegisterView {
    // 当前操作的图片：1 营业执照，2 身份证正面，3 身份证反面，4 门店Logo
    private int type = 1;
    /**
     * Set to 1 for album or 0 for camera, but only after choicePicture has already been called
     * with the same value. Nothing in this class reads it.
     */
    private int choicePicType = 1;
    /**
     * Holds the server paths of uploaded or prefilled images. submitData checks them and copies
     * them into the request map.
     */
    private RegisterUtils dataBean = new RegisterUtils();
    /**
     * From the intent extra "type", defaulting to 1. Only 2 triggers prefilling from accountResult
     * in onCreate.
     */
    private int fromType = 1;

    /**
     * Assigned by the generated ViewBinder during ButterKnife.bind and cleared on unbind. They are
     * null before onCreate binds them.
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
    TextView tv_idcard;
    LinearLayout ll_idcard;
    EditText etName;
    EditText etIdcard;
    EditText etBusinessNumber;
    AutoLinearLayout layoutIdCard;
    AutoLinearLayout layoutCompanyCard;
    TextView tvAddress;
    RelativeLayout llAddress;


    /**
     * List handed to ChoPicUpload along with the callback. It is created once and reused for every
     * pick.
     */
    private List<String> pathImgOne = new ArrayList<>();
    /**
     * Rebuilt by initGalleryOne on every choicePicture call before it is passed to the picker.
     */
    private IHandlerCallBack iHandlerCallBackOne;
    /**
     * Shown when the picker returns photos. Dismissed when compression fails or the upload
     * finishes either way.
     */
    private ProgressDialog waitDialog;
    /**
     * Compressed files per slot, numbered like type: One for the license, Two for the ID front,
     * Three for the ID back, Four for the logo. uploadImg picks one by type.
     */
    private File fileImgOne;
    private File fileImgTwo;
    private File fileImgThree;
    private File fileImgFour;
    /**
     * Server-relative image paths per slot. A non-null value lets the preview option open a large
     * view, loaded from CommonUrl.IMGOSS + "/" + path.
     */
    private String imgUrlOne;
    private String imgUrlTwo;
    private String imgUrlThree;
    private String imgUrlFour;


    private PlatformBean platformBean;
    /**
     * Account data passed in as the serializable extra "NewLoginResult". It supplies the id sent
     * on submit and the starting map coordinates. submitData refuses to continue while it is null.
     */
    private NewLoginServiceResult.DataBean accountResult;


    /**
     * Request code passed to requestPermissions when asking for storage and camera access in
     * choicePicture.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 0x08;
    private int registerType = 1;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_register_brand_step_2;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * The presenter gets this activity as its view. The result of registeBrandLast arrives back
     * through saveSuccuss.
     */
    @Override
    public UpdateRegisterPresenter createPresenter() {
        return new UpdateRegisterPresenter(this);
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    /**
     * Reads the launch mode from the "type" extra and prepares the upload progress dialog, which
     * touches outside the dialog cannot dismiss.
     */
    @Override
    public void initData() {
        StatusBarUtil.setStatusBarLightMode(getWindow());
        fromType = getIntent().getIntExtra("type",1);
        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("正在上传...");
        waitDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListener() {

    }

    /**
     * ButterKnife.bind has to come before any field use here, because the view fields are null
     * until it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvTitle.setText("注册");

        // Image views start non-clickable so tapping an empty slot cannot open the dialog that
        // offers a large preview. Until a picture exists, only the separate add buttons open the
        // picker.
        imgPermit.setClickable(false);
        imgLogo.setClickable(false);
        imgCardOne.setClickable(false);
        imgCardTwo.setClickable(false);

        accountResult = (NewLoginServiceResult.DataBean) getIntent().getSerializableExtra("NewLoginResult");

        // fromType is read right after super.onCreate, so this branch runs only if initData has
        // already stored 2 by then.
        if (fromType == 2) {
            if (accountResult != null) {
                etName.setText(accountResult.getLegalRepresentative());
                etIdcard.setText(accountResult.getIdCard());
                etBusinessNumber.setText(accountResult.getCertCode());

                // Each stored image path hides the slot's placeholder layout, loads the picture
                // from IMGOSS plus "/" plus the path, and copies the path into both imgUrl and
                // dataBean so submit accepts it without a re-upload. For example, "a/b.jpg" loads
                // IMGOSS + "/a/b.jpg". The address is not prefilled, so the map still has to be
                // used before submitting.
                if (accountResult.getCertpicUrl() != null && !accountResult.getCertpicUrl().isEmpty()) {
                    layoutPermit.setVisibility(View.GONE);
                    Glide.with(this).load(CommonUrl.IMGOSS + "/" + accountResult.getCertpicUrl()).into(imgPermit);
                    imgUrlOne = accountResult.getCertpicUrl();
                    imgPermit.setClickable(true);
                    dataBean.setLicenseUrl(accountResult.getCertpicUrl());
                }

                if (accountResult.getLogoUrl() != null && !accountResult.getLogoUrl().isEmpty()) {
                    layoutLogo.setVisibility(View.GONE);
                    Glide.with(this).load(CommonUrl.IMGOSS + "/" + accountResult.getLogoUrl()).into(imgLogo);
                    imgUrlFour = accountResult.getLogoUrl();
                    imgLogo.setClickable(true);
                    dataBean.setStoreLogo(accountResult.getLogoUrl());
                }

                if (accountResult.getIdcardpicUrlF() != null && !accountResult.getIdcardpicUrlF().isEmpty()) {
                    layoutCardOne.setVisibility(View.GONE);
                    Glide.with(this).load(CommonUrl.IMGOSS + "/" + accountResult.getIdcardpicUrlF()).into(imgCardOne);
                    imgUrlTwo = accountResult.getIdcardpicUrlF();
                    imgCardOne.setClickable(true);
                    dataBean.setIdcardpicUrlF(accountResult.getIdcardpicUrlF());
                }

                if (accountResult.getIdcardpicUrlB() != null && !accountResult.getIdcardpicUrlB().isEmpty()) {
                    layoutCardTwo.setVisibility(View.GONE);
                    Glide.with(this).load(CommonUrl.IMGOSS + "/" + accountResult.getIdcardpicUrlB()).into(imgCardTwo);
                    imgUrlThree = accountResult.getIdcardpicUrlB();
                    imgCardTwo.setClickable(true);
                    dataBean.setIdcardpicUrlB(accountResult.getIdcardpicUrlB());
                }
            }
        }
    }

    /**
     * Dispatches by view id. Tapping an existing picture opens the dialog with the preview option
     * (lookType 2), while the add buttons hide it (lookType 1). type is set first because the
     * dialog, picker, compression and upload callbacks all read it later.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_left_back:
                finish();
                break;
            case R.id.imgLogo:
                type = 4;
                toPicture(2);
                break;
            case R.id.imgPermit:
                type = 1;
                toPicture(2);
                break;
            case R.id.imgCardOne:
                type = 2;
                toPicture(2);
                break;
            case R.id.imgCardTwo:
                type = 3;
                toPicture(2);
                break;

            case R.id.btnImgLogo:
                type = 4;
                toPicture(1);
                break;
            case R.id.btnImgPermit:
                type = 1;
                toPicture(1);
                break;
            case R.id.btnImgCardOne:
                type = 2;
                toPicture(1);
                break;
            case R.id.btnImgCardTwo:
                type = 3;
                toPicture(1);
                break;
            case R.id.tvSumbit:

                submitData();
                break;
            case R.id.ll_address:
                showAddress();
                break;
        }
    }

    /**
     * Coordinates kept as strings. They are seeded from accountResult when the map opens and
     * replaced by the map result.
     */
    private String lat, log;

    private void showAddress() {
        initPermision(false);
    }

    /**
     * Asks for coarse and fine location through Acp. Once granted, it opens MapActivity with
     * request code 999, passing the current coordinates and isBuyer under "type". Denial does
     * nothing.
     */
    private void initPermision(final boolean isBuyer) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).build(), new AcpListener() {
            @Override
            public void onGranted() {
                // Any exception here, such as a null accountResult, is swallowed, and lat and log
                // keep their earlier values, so the map still opens.
                try {
                    lat = accountResult.getLatitude();
                    log = accountResult.getLongitude();
                } catch (Exception e) {

                }
                BaseUtils.with(RegisterBrandStep2Activity.this).put("lat", lat)
                        .put("log", log).put("type", isBuyer)
                        .into(MapActivity.class, 999);
            }

            @Override
            public void onDenied(List<String> permissions) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map's request code 999 together with result code 666 is handled. Other results
        // leave address and coordinates unchanged.
        if (requestCode == 999 && resultCode == 666) {
            AddressResult addressResult = (AddressResult) data.getSerializableExtra("address");
            if (addressResult != null) {
                // The title and the text are joined with two spaces. Numeric coordinates become
                // strings by concatenation, for example 31.2 becomes "31.2".
                address = addressResult.getTitle() + "  " + addressResult.getText();
                tvAddress.setText(address);
                lat = addressResult.getLat() + "";
                log = addressResult.getLog() + "";
            }
        }
    }

    /**
     * Null until the map returns a result. submitData blocks while it is empty, even in prefill
     * mode.
     */
    private String address;

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. The order
     * is: account present, name, ID number, ID length, license number, ID front photo, ID back
     * photo, license photo, address. The logo is optional.
     */
    private void submitData() {
        if (accountResult == null) {
            ToastUtils.show("用户信息未获取到，请重新返回登录！");
            return;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请填写法人姓名");
            return;
        }
        String idcard = etIdcard.getText().toString().trim();
        if (TextUtils.isEmpty(idcard)) {
            ToastUtils.show("请填写法人身份证号");
            return;
        }

        // Only lengths 15 or 18 pass. For example, a 17-character entry is rejected, and the
        // characters themselves are not checked.
        if (!(idcard.length() == 15 || idcard.length() == 18)) {
            ToastUtils.show("身份证号只能为15位或18位");
            return;
        }
        String licenseNumber = etBusinessNumber.getText().toString().trim();
        if (TextUtils.isEmpty(licenseNumber)) {
            ToastUtils.show("请填写营业执照号");
            return;
        }
        if (dataBean.getIdcardpicUrlF().isEmpty()) {
            ToastUtils.show("请上传身份证正面照片");
            return;
        }
        if (dataBean.getIdcardpicUrlB().isEmpty()) {
            ToastUtils.show("请上传身份证反面照片");
            return;
        }
        if (dataBean.getLicenseUrl().isEmpty()) {
            ToastUtils.show("请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请选择门店地址");
            return;
        }

        // Keys are the names the presenter's request expects. logoUrl is sent even when no logo
        // was uploaded.
        Map<String, Object> map = new HashMap<>();

        map.put("id", accountResult.getId());
        map.put("legalRepresentative", name);
        map.put("idCard", idcard);
        map.put("certCode", licenseNumber);
        if (!dataBean.getLicenseUrl().isEmpty()) {
            map.put("certpicUrl", dataBean.getLicenseUrl());
        }
        map.put("logoUrl", dataBean.getStoreLogo());
        map.put("idcardpicUrlF", dataBean.getIdcardpicUrlF());
        map.put("idcardpicUrlB", dataBean.getIdcardpicUrlB());
        map.put("longitude", log);
        map.put("latitude", lat);
        map.put("address", address);
        Log.d("=========", JsonUtil.parseMapToJson(map));
        // The outcome arrives asynchronously through saveSuccuss. saveFail here shows nothing.
        presenter.registeBrandLast(map);
    }

    /**
     * 选择图片
     *
     * @param lookType
     */
    private void toPicture(final int lookType) {
        // Builds the bottom sheet with album, camera, cancel and large-preview options. lookType 1
        // hides the preview and 2 shows it. Each option dismisses the sheet after acting.
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_dialog_upload)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvPhoto = (TextView) holder.getView(R.id.tvPicture);
                        tvPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //相册
                                choicePicture(1);
                                dialog.dismiss();
                                choicePicType = 1;
                            }
                        });
                        TextView tvCraeme = (TextView) holder.getView(R.id.tvCrame);
                        tvCraeme.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //拍照
                                choicePicture(0);
                                dialog.dismiss();
                                choicePicType = 0;
                            }
                        });
                        TextView tvCanel = (TextView) holder.getView(R.id.tvCance);
                        tvCanel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        TextView tvLook = (TextView) holder.getView(R.id.tvLookPic);
                        tvLook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The preview opens only if the slot named by type already has a
                                // server path. For example, with type 2 and imgUrlTwo null, the
                                // tap just closes the sheet.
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

                        switch (lookType) {
                            case 1:
                                tvLook.setVisibility(View.GONE);
                                break;
                            case 2:
                                tvLook.setVisibility(View.VISIBLE);
                                break;
                        }

                    }
                })
                .setDimAmount(0.3f)

                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 选择图片
     *
     * @param type
     */
    private void choicePicture(int type) {
        // A fresh callback is built first so the picker always reports to the current one. The
        // picker opens only when both storage and camera are granted. If storage was denied
        // before, a toast points the user to settings. Otherwise both permissions are requested.
        // Here type is 1 for album and 0 for camera, as the dialog passes it.
        initGalleryOne();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                ) {
            // 已授权
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBackOne, pathImgOne, type);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
            //拒绝授权
            Toast.makeText(this, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.CAMERA},
                    PERMISSIONS_REQUEST_STORAGE);
        }
    }

    /**
     * On success the wait dialog appears and every returned path is compressed. Start, cancel,
     * finish and error do nothing.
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
     * Shows the current slot's server image in a centered dialog with a close button. The slot is
     * chosen by type at the moment the dialog view is built.
     */
    private void showDialigLookbig() {
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView ivLook = (ImageView) holder.getView(R.id.img);
                        switch (type) {
                            case 1:
                                Glide.with(RegisterBrandStep2Activity.this).load(CommonUrl.IMGOSS + "/" + imgUrlOne).into(ivLook);
                                break;
                            case 2:
                                Glide.with(RegisterBrandStep2Activity.this).load(CommonUrl.IMGOSS + "/" + imgUrlTwo).into(ivLook);
                                break;
                            case 3:
                                Glide.with(RegisterBrandStep2Activity.this).load(CommonUrl.IMGOSS + "/" + imgUrlThree).into(ivLook);
                                break;
                            case 4:
                                Glide.with(RegisterBrandStep2Activity.this).load(CommonUrl.IMGOSS + "/" + imgUrlFour).into(ivLook);
                                break;
                        }

                        ImageView ivClose = (ImageView) holder.getView(R.id.close_ox);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidth(3)//屏幕宽的比例
                .setHeight(1)//屏幕高的比例
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 鲁班压图片
     */
    private void LuBan(List<String> list) {
        // Each path is compressed separately. Each success previews, stores and uploads into the
        // slot named by type at callback time, so several results would all land in the same slot.
        for (int i = 0; i < list.size(); i++) {
            Luban.with(this)
                    .load(list.get(i))                                   // 传入要压缩的图片
                    .ignoreBy(10)  // 忽略不压缩图片的大小
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Shows the compressed file at once, keeps it for upload, makes the
                            // image tappable for later previews and hides the slot's placeholder.
                            switch (type) {
                                case 1:
                                    Glide.with(RegisterBrandStep2Activity.this).load(file).into(imgPermit);
                                    fileImgOne = file;
                                    imgPermit.setClickable(true);
                                    layoutPermit.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    Glide.with(RegisterBrandStep2Activity.this).load(file).into(imgCardOne);
                                    fileImgTwo = file;
                                    imgCardOne.setClickable(true);
                                    layoutCardOne.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    Glide.with(RegisterBrandStep2Activity.this).load(file).into(imgCardTwo);
                                    fileImgThree = file;
                                    imgCardTwo.setClickable(true);
                                    layoutCardTwo.setVisibility(View.GONE);
                                    break;
                                case 4:
                                    Glide.with(RegisterBrandStep2Activity.this).load(file).into(imgLogo);
                                    fileImgFour = file;
                                    imgLogo.setClickable(true);
                                    layoutLogo.setVisibility(View.GONE);
                                    break;
                            }
                            uploadImg();
                        }

                        @Override
                        public void onError(Throwable e) {
                            waitDialog.dismiss();
                            Log.e("pathImgOne", "压缩失败");
                        }
                    }).launch();    //启动压缩
        }
    }

    /**
     * Posts the current slot's compressed file as multipart along with a generated storage path
     * and Constant.key, or "" when the key is empty. The server's "data" string becomes the slot's
     * path in both dataBean and imgUrl.
     */
    private void uploadImg() {
        File uploadFile = null;
        switch (type) {
            case 1:
                uploadFile = fileImgOne;
                break;
            case 2:
                uploadFile = fileImgTwo;
                break;
            case 3:
                uploadFile = fileImgThree;
                break;
            case 4:
                uploadFile = fileImgFour;
                break;
        }
        RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
        params.setMultipart(true);
        params.addBodyParameter("file", uploadFile);
        String uploadPath = CreateUpLoadImgPath.getImgPath("register", "company", "", "");
        params.addBodyParameter("url", uploadPath);
        params.addBodyParameter("key", !TextUtils.isEmpty(Constant.key) ? Constant.key : "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // Upload errors only close the dialog, so a required slot stays empty and
                // submitData blocks until a later upload succeeds.
                waitDialog.dismiss();
            }

            @Override
            public void onSuccess(String arg0) {
                waitDialog.dismiss();
                JSONObject object = JSON.parseObject(arg0);
                // The response is expected to be a JSON object whose "data" field is a string. The
                // cast fails if it is any other type.
                String result = (String) object.get("data");
                Log.e("result", result);
                if (type == 1) {
                    dataBean.setLicenseUrl(result);
                    imgUrlOne = result;
                } else if (type == 2) {
                    dataBean.setIdcardpicUrlF(result);
                    imgUrlTwo = result;
                } else if (type == 3) {
                    dataBean.setIdcardpicUrlB(result);
                    imgUrlThree = result;
                } else if (type == 4) {
                    dataBean.setStoreLogo(result);
                    imgUrlFour = result;
                }
            }
        });
    }

    /**
     * This presenter callback variant is not acted on by this screen.
     */
    @Override
    public void saveSuccuss(Active active) {

    }

    /**
     * Finishes the completion-data and audit-failure screens through their static instances if
     * they are still alive, so going back cannot return to them. It then opens AuditingActivity
     * and closes this screen.
     */
    @Override
    public void saveSuccuss() {
        if (CompletionDataActivity.completionDataAct != null &&
                !CompletionDataActivity.completionDataAct.isFinishing()) {
            CompletionDataActivity.completionDataAct.finish();
        }
        if (AuditingFailActivity.auditingFailActivity != null &&
                !AuditingFailActivity.auditingFailActivity.isFinishing()) {
            AuditingFailActivity.auditingFailActivity.finish();
        }
        BaseUtils.with(this).into(AuditingActivity.class);
        finish();
    }

    @Override
    public void saveFail(String msg) {

    }


    /**
     * Only errorCode "0" opens the payment screen. The body's data string is parsed with
     * Double.valueOf, for example "99.00" becomes 99.0 and a non-numeric value throws
     * NumberFormatException. It is passed as payOrderMoney with quickType 2.
     */
    @Override
    public void getVipMoneySuccuss(VipMoneyBean vipInfo) {
        if (vipInfo.getErrorCode().equals("0")) {
            BaseUtils.with(this)
                    .put("payOrderMoney", Double.valueOf(vipInfo.getBody().getData()))
                    .put("quickType", 2)
                    .into(PaySelectAct.class);
        }
    }

}
