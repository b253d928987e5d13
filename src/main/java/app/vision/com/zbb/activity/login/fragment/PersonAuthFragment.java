/*
 * Runs a personal identity verification form: the user types a name and ID number and supplies
 * front and back ID photos. Tapping a photo slot sets the shared field type (2 front, 3 back) and
 * opens a bottom dialog for album, camera or full-size preview. A chosen photo is compressed with
 * Luban, shown in its slot and posted as multipart form data. The server path it returns is stored
 * in dataBean and in imgUrlTwo or imgUrlThree. Submit validates the form, builds a map for the
 * presenter and, on a success result, opens AuditingActivity and closes the host activity. With
 * fromType 1 the form is prefilled from a stored Register.
 */
package app.vision.com.zbb.activity.login.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.AuditingActivity;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.Register;
import app.vision.com.zbb.bean.RegisterBean;
import app.vision.com.zbb.bean.VipMoneyBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.UpdateRegisterPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.RegisterUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IUpdateRegisterView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.Event.EventCenter;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.base.library.util.ViewUtils;
import com.bumptech.glide.Glide;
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
 * Acts as its own IUpdateRegisterView, so the presenter created in createPresenter reports results
 * through the saveSuccuss and saveFail methods below.
 */
public class PersonAuthFragment extends MvpFragment<IUpdateRegisterView, UpdateRegisterPresenter> implements IUpdateRegisterView {
    /**
     * The bound view fields are package-private so the binder in the same package can assign them;
     * they are null again after onDestroyView.
     */
    @Bind(R.id.ed_name)
    EditText edName;
    @Bind(R.id.ed_idcard)
    EditText edIdcard;
    @Bind(R.id.tv_idcard)
    TextView tvIdcard;
    @Bind(R.id.imgCardOne)
    ImageView imgCardOne;
    @Bind(R.id.btnImgCardOne)
    ImageView btnImgCardOne;
    @Bind(R.id.layoutCardOne)
    AutoLinearLayout layoutCardOne;
    @Bind(R.id.imgCardTwo)
    ImageView imgCardTwo;
    @Bind(R.id.btnImgCardTwo)
    ImageView btnImgCardTwo;
    @Bind(R.id.layoutCardTwo)
    AutoLinearLayout layoutCardTwo;
    @Bind(R.id.ll_idcard)
    AutoLinearLayout llIdcard;
    @Bind(R.id.layout_id_card)
    AutoLinearLayout layoutIdCard;
    @Bind(R.id.imgPermit)
    ImageView imgPermit;
    @Bind(R.id.btnImgPermit)
    ImageView btnImgPermit;
    @Bind(R.id.layoutPermit)
    AutoLinearLayout layoutPermit;
    @Bind(R.id.imgLogo)
    ImageView imgLogo;
    @Bind(R.id.btnImgLogo)
    ImageView btnImgLogo;
    @Bind(R.id.layoutLogo)
    AutoLinearLayout layoutLogo;
    @Bind(R.id.layout_company_card)
    AutoLinearLayout layoutCompanyCard;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_address)
    RelativeLayout llAddress;
    @Bind(R.id.tvNotSubmit)
    TextView tvNotSubmit;
    @Bind(R.id.tvSumbit)
    TextView tvSumbit;
    /**
     * Written by onViewClicked before each dialog opens and read again by compression, upload and
     * preview, so one slot choice drives the whole chain.
     */
    private int type = 1;  //1 营业执照，2 身份证正面 ， 3 身份证反面
    private int choicePicType = 1;//0相机 1相册
    private IHandlerCallBack iHandlerCallBackOne;
    /**
     * Passed to the picker together with iHandlerCallBackOne.
     */
    private List<String> pathImgOne = new ArrayList<>();

    /**
     * Holds the server paths of uploaded photos; submitData checks the front and back paths here
     * before sending.
     */
    private RegisterUtils dataBean = new RegisterUtils();

    /**
     * Shown when the picker returns photos and closed by the upload callbacks or by a compression
     * error.
     */
    private ProgressDialog waitDialog;
    /**
     * Request code sent with the storage and camera permission request in choicePicture.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;
    private int registerType = 2;
    private int fromType;//1: 修改

    private Context mContext;
    private final int FLAG_WX_ALIPAY = 1;
    private final int FLAG_ID_CARD = 0;
    /**
     * Server paths for the front and back slots; a non-null value lets the preview option open
     * that slot's image.
     */
    private String imgUrlTwo;
    private String imgUrlThree;
    /**
     * Compressed files that uploadImg sends for slots 2 and 3.
     */
    private File fileImgTwo;
    private File fileImgThree;


    private int FLAG_AUTH = 0;
    private boolean isAuth = false;

    private String authLoginType = "";

    private String imgUrlOne;

    @Override
    public UpdateRegisterPresenter createPresenter() {
        return new UpdateRegisterPresenter(getActivity());
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fm_person_auth;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Bind comes before initView because initView writes into the bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if (getArguments() != null) {
            // A missing key or absent arguments leave fromType at 0, which skips the prefill
            // below.
            fromType = getArguments().getInt("fromType", 0);
        }
        waitDialog = new ProgressDialog(getActivity());
        waitDialog.setMessage("正在上传...");
        waitDialog.setCanceledOnTouchOutside(false);
        if (fromType == 1) {
            register = getRegister();
            // Only a register of type 2 is used for prefill; a null from getRegister leaves the
            // form empty.
            if (register != null && register.getType() == 2) {
                edName.setText(register.getContacts());
                edIdcard.setText(register.getIdcardNo());
                if (register.getIdcardpicUrlF() != null && !register.getIdcardpicUrlF().isEmpty()) {
                    // The placeholder layout is hidden and the stored image is shown in its slot;
                    // for a stored path "a/b.jpg" Glide loads CommonUrl.IMGOSS + "/a/b.jpg".
                    layoutCardOne.setVisibility(View.GONE);
                    Glide.with(getActivity())
                            .load(CommonUrl.IMGOSS + "/" + register.getIdcardpicUrlF())
                            .into(imgCardOne);
                    imgUrlTwo = register.getIdcardpicUrlF();
                    // Copying the stored path into dataBean lets submitData pass its photo checks
                    // without a new upload.
                    dataBean.setIdcardpicUrlF(register.getIdcardpicUrlF());

                }
                if (register.getIdcardpicUrlB() != null && !register.getIdcardpicUrlB().isEmpty()) {
                    layoutCardTwo.setVisibility(View.GONE);
                    Glide.with(getActivity())
                            .load(CommonUrl.IMGOSS + "/" + register.getIdcardpicUrlB())
                            .into(imgCardTwo);
                    imgUrlThree = register.getIdcardpicUrlB();
                    dataBean.setIdcardpicUrlB(register.getIdcardpicUrlB());
                }
            }
        }

    }

    private Register register;

    /**
     * Returns the register only for login types 4 and 1, read from the static
     * Constant.accountResult; any exception along that chain, such as a null link, yields null. It
     * also stores the result in the register field.
     */
    private Register getRegister() {
        if (SpUtils.getInstance(getActivity()).getLoginType() == 4 || SpUtils.getInstance(getActivity()).getLoginType() == 1) {
            try {
                register = Constant.accountResult.getData().getRegister();
                return register;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    private RegisterBean accountResult;

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the base class is done with the views before the binder nulls the
        // fields.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }


    /**
     * lookType 1 hides the preview entry and lookType 2 shows it; onViewClicked passes 1 for the
     * add buttons and 2 for the image views. The album and camera entries call choicePicture with
     * flag 1 or 0 and record that flag in choicePicType.
     */
    private void toPicture(final int lookType) {
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_dialog_upload)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvPicture = holder.getView(R.id.tvPicture);
                        tvPicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choicePicture(1);
                                dialog.dismiss();
                                choicePicType = 1;
                            }
                        });
                        TextView tvCrame = holder.getView(R.id.tvCrame);
                        tvCrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choicePicture(0);
                                dialog.dismiss();
                                choicePicType = 0;
                            }
                        });

                        TextView tvCance = holder.getView(R.id.tvCance);
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        TextView tvLookPic = holder.getView(R.id.tvLookPic);
                        tvLookPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The preview opens only if the current slot already has an
                                // uploaded path; the menu is dismissed either way.
                                switch (type) {
                                    case 1:
                                        //营业执照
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
                        if (lookType == 1) {
                            tvLookPic.setVisibility(View.GONE);
                        } else if (lookType == 2) {
                            tvLookPic.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getFragmentManager());
    }

    /**
     * 查看大图
     */
    private void showDialigLookbig() {
        // Loads the server image of the slot picked by type into a centered dialog, using the same
        // IMGOSS + "/" + path form as the prefill; the close_ox view dismisses it.
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView imageView = holder.getView(R.id.img);
                        switch (type) {
                            case 1:
                                Glide.with(getActivity())
                                        .load(CommonUrl.IMGOSS + "/" + imgUrlOne)
                                        .into(imageView);
                                break;
                            case 2:
                                Glide.with(getActivity())
                                        .load(CommonUrl.IMGOSS + "/" + imgUrlTwo)
                                        .into(imageView);
                                break;
                            case 3:
                                Glide.with(getActivity())
                                        .load(CommonUrl.IMGOSS + "/" + imgUrlThree)
                                        .into(imageView);
                                break;
                        }

                        holder.getView(R.id.close_ox).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getFragmentManager());
    }


    /**
     * Rebuilds the picker callback on each call, then opens the picker only if both storage and
     * camera permissions are granted. Otherwise it either shows a toast pointing to the settings,
     * when a rationale should be shown for storage, or requests both permissions. The picker is
     * not opened in the same call, so the user must choose again after granting.
     */
    private void choicePicture(int flag) {
        initGalleryOne();
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ChoPicUpload.getInstance().setParamaterAndInit(getActivity(), false, 1, false, false,
                    iHandlerCallBackOne, pathImgOne, flag);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getActivity(), "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();

            } else {
                //进行权限请求
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        PERMISSIONS_REQUEST_STORAGE);
            }
        }
    }

    /**
     * 图片
     */
    private void initGalleryOne() {
        iHandlerCallBackOne = new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // The wait dialog stays up across compression and upload. It is closed when the
                // upload ends or when compression fails.
                waitDialog.show();
                // Compression, preview and upload all key off the current value of type.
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
     * 压缩
     */
    private void LuBan(List<String> photoList) {
        // Each returned path is compressed on its own; ignoreBy(10) tells Luban to leave files
        // under 10 KB uncompressed.
        for (int i = 0; i < photoList.size(); i++) {
            Luban.with(getActivity())
                    .load(photoList.get(i))
                    .ignoreBy(10)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Slot 2 shows the compressed file in imgCardOne and stores it in
                            // fileImgTwo, slot 3 does the same with imgCardTwo and fileImgThree;
                            // the placeholder layout is hidden and the image becomes tappable for
                            // the preview menu.
                            switch (type) {
                                case 1:
                                    //营业执照
                                    break;
                                case 2:
                                    Glide.with(getActivity()).load(file).into(imgCardOne);
                                    fileImgTwo = file;
                                    imgCardOne.setClickable(true);
                                    layoutCardOne.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    Glide.with(getActivity()).load(file).into(imgCardTwo);
                                    fileImgThree = file;
                                    imgCardTwo.setClickable(true);
                                    layoutCardTwo.setVisibility(View.GONE);
                                    break;
                            }
                            // Each successful compression starts its own upload, which reads the
                            // file stored above.
                            uploadImg();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("pathImgOne", "压缩失败");
                            // No upload follows a failed compression, so the dialog must be closed
                            // here.
                            waitDialog.dismiss();
                            // 当压缩过程出现问题时调用
                        }
                    }).launch();
        }
    }


    private void uploadImg() {
        // Copied into a final local so the callback still writes the result to this slot even if a
        // later tap changes type while the request runs.
        final int uploadType = type;
        File file = null;
        switch (type) {
            case 1:
                //营业执照
                break;
            case 2:
                file = fileImgTwo;
                break;
            case 3:
                file = fileImgThree;
                break;
        }

        RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
        //设置multipart/form-data
        params.setMultipart(true);
        params.addBodyParameter("file", file);//"file"是上传文件的参数名
        // The same "url" value, built from "register" and "company", is sent for every slot; the
        // server reply, not this value, is what gets stored.
        String imgPath = CreateUpLoadImgPath.getImgPath("register", "company", "", "");
        params.addBodyParameter("url", imgPath);
        // A null or empty Constant.key is sent as an empty string rather than being left out.
        String key = TextUtils.isEmpty(Constant.key) ? "" : Constant.key;
        params.addBodyParameter("key", key);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog closes before the reply is parsed, so an empty data field still ends
                // the wait.
                waitDialog.dismiss();
                JSONObject object = JSON.parseObject(result);
                String data = (String) object.get("data");
                Log.e("result", String.valueOf(data));
                // A reply without a string data field leaves the slot's earlier path, if any,
                // unchanged.
                if (data == null) return;

                // The slot is the one chosen when this upload started.
                if (uploadType == 1) {
                    //营业执照地址
                    dataBean.setLicenseUrl(data);
                    imgUrlOne = data;
                } else if (uploadType == 2) {
                    //身份证正
                    dataBean.setIdcardpicUrlF(data);
                    imgUrlTwo = data;
                } else if (uploadType == 3) {
                    //身份证反
                    dataBean.setIdcardpicUrlB(data);
                    imgUrlThree = data;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the slot keeps any earlier path while its preview image already shows
                // the new file.
                waitDialog.dismiss();
                ToastUtil.showToast("图片上传失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Checks run in order (name, ID number, front path, back path), and the first gap shows its
     * toast and returns without a request; for example, a filled name with a blank ID number stops
     * at the second check. When all pass, the user id, name, photo paths, type "2" and ID number
     * go to the presenter.
     */
    private void submitData() {
        String nameStr = ViewUtils.getTextValue(edName);
        String idCardNumStr = ViewUtils.getTextValue(edIdcard);

        if (TextUtils.isEmpty(nameStr)) {
            ToastUtil.showToast("请填写真实姓名");
            return;
        } else if (TextUtils.isEmpty(idCardNumStr)) {
            ToastUtil.showToast("请输入身份证号");
            return;
        } else if (dataBean.getIdcardpicUrlF().isEmpty()) {
            ToastUtils.show("请上传身份证正面照片");
            return;
        } else if (dataBean.getIdcardpicUrlB().isEmpty()) {
            ToastUtils.show("请上传身份证背面照片");
            return;
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("id", Constant.userId);
            //真实姓名
            map.put("contacts", nameStr);
            //身份证正面
            if (!StringUtil.isEmpty(dataBean.getIdcardpicUrlF()))
                map.put("idcardpicUrlF", dataBean.getIdcardpicUrlF());
            //身份证反面
            if (!StringUtil.isEmpty(dataBean.getIdcardpicUrlB()))
                map.put("idcardpicUrlB", dataBean.getIdcardpicUrlB());
            map.put("type", "2");
            //身份证号
            map.put("idcardNo", idCardNumStr);
            presenter.submitData(map);
        }
    }


    @Override
    public void getVipMoneySuccuss(VipMoneyBean vipDate) {

    }

    @Override
    public void saveSuccuss() {
        // isAdded guards the finish, since getActivity returns null once the fragment is detached.
        if (isAdded()) getActivity().finish();
    }


    @Override
    public void saveSuccuss(Active model) {
        // Error code "0" counts as success: AuditingActivity opens with a title, message and
        // isBackLogin false, then the host activity finishes; any other code or a null model shows
        // a failure toast.
        if (model != null && model.getErrorCode().equals("0")) {
            BaseUtils.with(getActivity())
                    .put("title", "会员认证")
                    .put("content", "你的资料已提交，审核结果将以短信形式通知您！ ")
                    .put("isBackLogin", false)
                    .into(AuditingActivity.class);
            if (isAdded()) getActivity().finish();
        } else {
            ToastUtil.showToast("认证失败");
        }
    }

    @Override
    public void saveFail(String msg) {
        // The server message in msg is not shown; the user always sees the same fixed text.
        ToastUtil.showToast("会员认证失败");
    }
    @OnClick({R.id.btnImgCardOne, R.id.imgCardOne, R.id.btnImgCardTwo, R.id.imgCardTwo, R.id.tvSumbit})
    public void onViewClicked(View view) {
        // The add buttons open the menu without the preview entry, and the images open it with
        // that entry; slot 2 is the front card and slot 3 the back.
        switch (view.getId()) {
            case R.id.btnImgCardOne:
                type = 2;
                toPicture(1);
                break;
            case R.id.imgCardOne:
                type = 2;
                toPicture(2);
                break;
            case R.id.btnImgCardTwo:
                type = 3;
                toPicture(1);
                break;
            case R.id.imgCardTwo:
                type = 3;
                toPicture(2);
                break;
            case R.id.tvSumbit:
                submitData();
                break;
        }
    }
}
