/*
 * Collects a company certification form (name, company type, legal person, license number) plus
 * four images, uploads each image, and submits everything through UpdateRegisterPresenter.
 * onCreateView binds the views and initView prefills them from the saved registration when
 * fromType is 1. Tapping an image slot sets the shared type field (1 license, 2 ID front, 3 ID
 * back, 4 logo) and opens a bottom dialog. Choosing a source runs the picker, then Luban
 * compression, then an xUtils multipart upload whose returned path lands in dataBean and the
 * matching imgUrl field. submitData validates those paths and fields, and saveSuccuss moves on to
 * AuditingActivity.
 */
package app.vision.com.zbb.activity.login.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.AuditingActivity;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.PlatformBean;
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
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.base.library.util.ViewUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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

public class EnterpriseAuthFragment extends MvpFragment<IUpdateRegisterView, UpdateRegisterPresenter> implements IUpdateRegisterView {

    /**
     * Slot selector shared by the whole image path: onViewClicked writes it, and the compression
     * callback, uploadImg and the preview dialog read it later, asynchronously, to pick their
     * target view, file and URL.
     */
    private int type=1;
    /**
     * Set to the argument given to choicePicture: 1 after the tvPicture button and 0 after the
     * tvCrame button.
     */
    private int choicePicType = 1;
    /**
     * Holds the server paths returned by uploads or prefilled from the saved registration;
     * submitData checks these paths and sends them, not the local files.
     */
    private RegisterUtils dataBean=new RegisterUtils();
    private RegisterBean accountResult;
    /**
     * initView overwrites this with the "fromType" argument whenever arguments exist, and that
     * read defaults to 0, so a Bundle without the key takes the non-prefill branch.
     */
    private int fromType=1;
    private IHandlerCallBack iHandlerCallBackOne;
    /**
     * Handed to ChoPicUpload together with the callback each time the picker starts.
     */
    private List<String> pathImgOne=new ArrayList<>();
    EditText edCompany;
    EditText edContacts;
    EditText etBusinessNumber;
    ImageView imgPermit;
    ImageView btnImgPermit;
    AutoLinearLayout layoutPermit;
    ImageView imgLogo;
    ImageView btnImgLogo;
    AutoLinearLayout layoutLogo;
    TextView tvIdcard;
    ImageView imgCardOne;
    ImageView btnImgCardOne;
    AutoLinearLayout layoutCardOne;
    ImageView imgCardTwo;
    ImageView btnImgCardTwo;
    AutoLinearLayout layoutCardTwo;
    AutoLinearLayout llIdcard;
    TextView tvNotSubmit;
    TextView tvSumbit;
    TextView tvCompanyType;
    /**
     * Latest compressed file for each slot, indexed the same way as type (One=1 … Four=4);
     * uploadImg reads the one matching type.
     */
    private File fileImgOne,fileImgTwo,fileImgThree,fileImgFour;
    private ProgressDialog waitDialog;

    /**
     * Server path per slot, with the same numbering; the preview action in toPicture only opens
     * when the selected slot's path is non-null.
     */
    private String imgUrlOne,imgUrlTwo,imgUrlThree,imgUrlFour;

    private Register register;
    private PlatformBean platformBean;
    /**
     * 0 means no company type chosen yet, which blocks submitData; 1 to 3 are the picker's
     * position plus one.
     */
    private int storeType;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.fm_enterprise_auth;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public UpdateRegisterPresenter createPresenter() {
        return new UpdateRegisterPresenter(getActivity());
    }

    /**
     * Request code passed with the storage and camera permission request in choicePicture.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;
    private int registerType=1;
    /**
     * List order defines the storeType codes: position 0 maps to 1, 1 to 2, and 2 to 3, matching
     * the cases in initView. Clearing first prevents duplicate entries if initData runs again.
     */
    @Override
    protected void initData() {
        companyTypeList.clear();
        companyTypeList.add("家装公司");
        companyTypeList.add("工装公司");
        companyTypeList.add("家装公司/工装公司");
    }

    /**
     * Success needs a non-null result whose error code equals the string "0". It then opens
     * AuditingActivity with a title, a message and isBackLogin false, and finishes the host
     * activity only while this fragment is still attached.
     */
    @Override
    public void saveSuccuss(Active active) {
        if (active!=null&&active.getErrorCode().equals("0")){
            BaseUtils.with(getActivity()).put("title", "会员认证").put("content", "你的资料已提交，审核结果将以短信形式通知您！ ").put("isBackLogin", false).into(AuditingActivity.class);
            if (isAdded()){
                getActivity().finish();
            }
        }else {
            ToastUtil.showToast("认证失败");
        }
    }

    @Override
    public void saveFail(String err) {
        ToastUtil.showToast("会员认证失败");
    }

    @Override
    public void getVipMoneySuccuss(VipMoneyBean vipMoneyBean) {

    }

    @Override
    public void saveSuccuss() {

    }

    /**
     * Binding has to happen before initView, because initView writes straight into the bound
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if (getArguments()!=null){
            fromType=getArguments().getInt("fromType",0);
        }
        waitDialog=new ProgressDialog(getActivity());
        waitDialog.setMessage("正在上传...");
        waitDialog.setCanceledOnTouchOutside(false);
        if (fromType==1){
            register=getRegister();
            if (register!=null&&register.getType()==1){
                edCompany.setText(register.getComName());
                // The cursor moves to the end of the text; the trimmed length never exceeds the
                // full length, so the index stays in range.
                edCompany.setSelection(edCompany.getText().toString().trim().length());
                etBusinessNumber.setText(register.getLicenseNo());
                etBusinessNumber.setSelection(etBusinessNumber.getText().toString().trim().length());
                edContacts.setText(register.getContacts());
                // A null or empty store type becomes "", which matches no case, so storeType stays
                // 0 and the user must pick a type before submitting.
                String  a=TextUtils.isEmpty(register.getStoreType())?"":register.getStoreType();
                switch (a) {
                    case "1":
                        tvCompanyType.setText("家装公司");
                        this.storeType=Integer.parseInt(a);
                        break;
                    case "2":
                        tvCompanyType.setText("工装公司");
                        this.storeType=Integer.parseInt(a);
                        break;
                    case "3":
                        tvCompanyType.setText("家装公司/工装公司");
                        this.storeType=Integer.parseInt(a);
                        break;
                }
                // Each stored image hides its upload-button layout, shows the remote image, and
                // sets both the preview URL and dataBean, so an image from an earlier registration
                // needs no new upload to pass validation.
                if (register.getLicenseUrl()!=null&&!register.getLicenseUrl().isEmpty()){
                    layoutPermit.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(CommonUrl.IMGOSS+"/"+register.getLicenseUrl()).into(imgPermit);
                    imgUrlOne=register.getLicenseUrl();
                    imgPermit.setClickable(true);
                    dataBean.setLicenseUrl(register.getLicenseUrl());
                }
                if (register.getStoreLogo()!=null&&!register.getStoreLogo().isEmpty()){
                    layoutLogo.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(CommonUrl.IMGOSS+"/"+register.getStoreLogo()).into(imgLogo);
                    imgUrlFour=register.getStoreLogo();
                    imgLogo.setClickable(true);
                    dataBean.setStoreLogo(register.getStoreLogo());
                }
                //imgCardOne 身份证正面   btnImgCardOne 上传按钮  layoutCardOne 按钮父布局
                if (register.getIdcardpicUrlF()!=null&&!register.getIdcardpicUrlF().isEmpty()){
                    layoutCardOne.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(CommonUrl.IMGOSS+"/"+register.getIdcardpicUrlF()).into(imgCardOne);
                    imgUrlTwo=register.getIdcardpicUrlF();
                    imgCardOne.setClickable(true);
                    dataBean.setIdcardpicUrlF(register.getIdcardpicUrlF());
                }
                //imgCardTwo 身份证反面   btnImgCardTwo 上传按钮  layoutCardTwo 按钮父布局
                if (register.getIdcardpicUrlB()!=null&&!register.getIdcardpicUrlB().isEmpty()){
                    layoutCardTwo.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(CommonUrl.IMGOSS+"/"+register.getIdcardpicUrlB()).into(imgCardTwo);
                    imgUrlThree=register.getIdcardpicUrlB();
                    imgCardTwo.setClickable(true);
                    dataBean.setIdcardpicUrlB(register.getIdcardpicUrlB());
                }
            }
        }else {
            // Without saved data both ID card upload layouts are shown explicitly.
            layoutCardOne.setVisibility(View.VISIBLE);
            layoutCardTwo.setVisibility(View.VISIBLE);
        }
    }
    // Only login types 1 and 4 carry saved registration data
    private Register getRegister() {
        int loginType= SpUtils.getInstance(getActivity()).getLoginType();
        if (loginType!=1&&loginType!=4){
            return null;
        }
        try {
            return register=Constant.accountResult.getData().getRegister();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Checks run in form order and stop at the first failure with a toast: name, type, legal
     * person, license number, then the license and both ID paths. The logo is not checked, so
     * storeLogo carries whatever dataBean holds.
     */
    private void submitData() {
        String companyName = ViewUtils.getTextValue(edCompany);
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showToast("请填写公司名称");
            return;
        }
        if (storeType==0){
            ToastUtil.showToast("请选择公司类型");
            return;
        }

        String personName = ViewUtils.getTextValue(edContacts);
        if (TextUtils.isEmpty(personName)) {
            ToastUtil.showToast("请填写法人名称");
            return;
        }

        String businessNumber = ViewUtils.getTextValue(etBusinessNumber);
        if (TextUtils.isEmpty(businessNumber)) {
            ToastUtil.showToast("请填写营业执照号");
            return;
        }

        if (dataBean.getLicenseUrl().isEmpty()){
            ToastUtils.show("请上传营业执照");
            return;
        }

        if (dataBean.getIdcardpicUrlF().isEmpty()){
            ToastUtils.show("请上传身份证正面照片");
            return;
        }

        if (dataBean.getIdcardpicUrlB().isEmpty()){
            ToastUtils.show("请上传身份证背面照片");
            return;
        }
        Map<String,Object> map=new HashMap<>();
        // The account id comes from the global Constant.userId, not from the form.
        map.put("id", Constant.userId);
        map.put("contacts", personName);
        map.put("idcardpicUrlF", dataBean.getIdcardpicUrlF());
        map.put("idcardpicUrlB", dataBean.getIdcardpicUrlB());
        // "type" is sent as the string "1", while storeType goes in as an int.
        map.put("type", "1");
        map.put("licenseNo", businessNumber);
        map.put("comName", companyName);
        map.put("licenseUrl", dataBean.getLicenseUrl());
        map.put("storeLogo", dataBean.getStoreLogo());
        map.put("storeType", storeType);
        presenter.submitData(map);
    }

    /**
     * Tapping an existing image calls toPicture(2), whose dialog includes the preview entry; the
     * upload buttons call toPicture(1), which hides it. type is set first so that the dialog and
     * every later async step know which slot is active.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgPermit:
                type=1;
                toPicture(2);
                break;
            case R.id.btnImgPermit:
                type=1;
                toPicture(1);
                break;
            case R.id.imgLogo:
                type=4;
                toPicture(2);
                break;
            case R.id.btnImgLogo:
                type=4;
                toPicture(1);
                break;
            case R.id.imgCardOne:
                type=2;
                toPicture(2);
                break;
            case R.id.btnImgCardOne:
                type=2;
                toPicture(1);
                break;
            case R.id.imgCardTwo:
                type=3;
                toPicture(2);
                break;
            case R.id.btnImgCardTwo:
                type=3;
                toPicture(1);
                break;
            case R.id.tvSumbit:
                submitData();
                break;
            case R.id.tvCompanyType:
                showOptionsPickerView();
                break;
        }
    }

    private List<String> companyTypeList=new ArrayList<>();

    private void showOptionsPickerView() {
        // The soft keyboard is hidden first, since the picker opens from the bottom while an
        // EditText may still have focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);  //强制隐藏键盘
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Position plus one gives the code; for example, choosing the third entry
                // (options1 = 2) sets storeType 3 and shows companyTypeList.get(2), matching case
                // "3" in initView.
                EnterpriseAuthFragment.this.storeType=options1+1;
                tvCompanyType.setText(companyTypeList.get(options1));
            }
        })
                .setLineSpacingMultiplier(2.0f)
                .build();
        pvOptions.setPicker(companyTypeList);//一级选择器
        pvOptions.show();
    }

    /**
     * The parameter hides the type field, so it is copied into lookType for the inner listener;
     * inside, EnterpriseAuthFragment.this.type refers to the slot field instead.
     */
    private void toPicture(int type) {
        final int lookType=type;
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_dialog_upload)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.tvPicture).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // choicePicture is called with 1 here and 0 from the tvCrame
                                // button, and that value is passed on to ChoPicUpload as its last
                                // argument.
                                choicePicture(1);
                                dialog.dismiss();
                                choicePicType=1;
                            }
                        });
                        holder.getView(R.id.tvCrame).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choicePicture(0);
                                dialog.dismiss();
                                choicePicType=0;
                            }
                        });
                        holder.getView(R.id.tvCance).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        TextView tvLookPic = (TextView) holder.getView(R.id.tvLookPic);
                        tvLookPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Preview opens only when the active slot already has a server
                                // path, whether prefilled or uploaded; otherwise the tap just
                                // closes the dialog.
                                switch (EnterpriseAuthFragment.this.type){
                                    case  1:
                                        if (imgUrlOne!=null){
                                            showDialigLookbig();
                                        }
                                        break;
                                    case 2:
                                        if (imgUrlTwo!=null){
                                            showDialigLookbig();
                                        }
                                        break;
                                    case 3:
                                        if (imgUrlThree!=null){
                                            showDialigLookbig();
                                        }
                                        break;
                                    case 4:
                                        if (imgUrlFour!=null){
                                            showDialigLookbig();
                                        }
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                        // Any lookType other than 1 or 2 leaves the preview entry with its
                        // layout-defined visibility.
                        if (lookType==1){
                            tvLookPic.setVisibility(View.GONE);
                        }else if (lookType==2){
                            tvLookPic.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getFragmentManager());
    }
    /*  选择图片*/
    private void choicePicture(int enableCrame) {
        // The callback is rebuilt on every attempt before it is handed to the picker, so the
        // picker always receives a current reference.
        initGalleryOne();  //判断存储卡权限
        // The picker starts only when both storage write and camera are granted. Otherwise a toast
        // is shown if Android asks for a rationale for storage, or else both permissions are
        // requested together.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ChoPicUpload.getInstance().setParamaterAndInit(getActivity(), false, 1, false, false, iHandlerCallBackOne, pathImgOne,enableCrame);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getActivity(), "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_STORAGE);
            }
        }
    }
    private void initGalleryOne() {
        // Only onSuccess does anything; a cancelled or failed pick leaves the wait dialog hidden
        // and all slot data unchanged.
        iHandlerCallBackOne = new IHandlerCallBack() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(List<String> photoList) {
                // Compression and upload both run asynchronously after this dialog appears. It is
                // dismissed when the upload succeeds or when either step fails.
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
     * The image is chosen by the type field, and the URL is built as CommonUrl.IMGOSS plus "/"
     * plus the stored relative path, the same form initView uses.
     */
    private void showDialigLookbig() {
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img= (ImageView) holder.getView(R.id.img);
                        switch (type){
                            case 1:
                                Glide.with(getActivity()).load(CommonUrl.IMGOSS+"/"+imgUrlOne).into(img);
                                break;
                            case 2:
                                Glide.with(getActivity()).load(CommonUrl.IMGOSS+"/"+imgUrlTwo).into(img);
                                break;
                            case 3:
                                Glide.with(getActivity()).load(CommonUrl.IMGOSS+"/"+imgUrlThree).into(img);
                                break;
                            case 4:
                                Glide.with(getActivity()).load(CommonUrl.IMGOSS+"/"+imgUrlFour).into(img);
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
     * Each path is compressed on its own, and each successful compression starts its own upload
     * for the slot the type field holds at that moment.
     */
    private void LuBan(List<String> pathImage) {
        for (int i = 0; i < pathImage.size(); i++) {
            Luban.with(getActivity())
                    .load(pathImage.get(i))                                   // 传人要压缩的图片
                    .ignoreBy(10)                                  // 忽略不压缩图片的大小
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(File file) {
                            // type is read when compression finishes, not when it started, so the
                            // file goes to whichever slot is active at that point.
                            switch (type){
                                case  1:
                                    // The local compressed file is shown right away and the upload
                                    // button is hidden, before the server has accepted the image.
                                    Glide.with(getActivity()).load(file).into(imgPermit);
                                    fileImgOne= file;
                                    imgPermit.setClickable(true);
                                    layoutPermit.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    Glide.with(getActivity()).load(file).into(imgCardOne);
                                    fileImgTwo=file;
                                    imgCardOne.setClickable(true);
                                    layoutCardOne.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    Glide.with(getActivity()).load(file).into(imgCardTwo);
                                    fileImgThree=file;
                                    imgCardTwo.setClickable(true);
                                    layoutCardTwo.setVisibility(View.GONE);
                                    break;
                                case 4:
                                    Glide.with(getActivity()).load(file).into(imgLogo);
                                    fileImgFour=file;
                                    imgLogo.setClickable(true);
                                    layoutLogo.setVisibility(View.GONE);
                                    break;
                            }
                            // Only a successful compression starts an upload; onError below ends
                            // the wait instead.
                            uploadImg();
                        }
                        @Override
                        public void onError(Throwable e) {
                            Log.e("pathImgOne", "压缩失败");
                            waitDialog.dismiss();
                            ToastUtil.showToast("图片压缩失败");
                        }
                    }).launch();
        }
    }
    private void uploadImg() {
        // The slot is captured before the request starts so the response is stored under that slot
        // even if type changes while the upload is in progress.
        final int uploadType = type;
        File file=null;
        switch (type){
            case  1:
                file=fileImgOne;
                break;
            case 2:
                file=fileImgTwo;
                break;
            case 3:
                file=fileImgThree;
                break;
            case 4:
                file=fileImgFour;
                break;
        }
        // A multipart POST with the compressed file, a server-side folder path built by
        // CreateUpLoadImgPath, and the account key, or an empty string when Constant.key is null
        // or empty.
        RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
        params.setMultipart(true);
        params.addBodyParameter("file", file);
        params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath("register", "company", "", ""));
        params.addBodyParameter("key", !TextUtils.isEmpty(Constant.key) ? Constant.key : "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                waitDialog.dismiss();
                // The response body is parsed as JSON, and its "data" string is taken as the
                // server path for the image.
                JSONObject jsonObject = JSON.parseObject(data);
                String result = (String) jsonObject.get("data");
                Log.e("result",String.valueOf(result));
                // The path goes into both dataBean, which submitData checks, and the imgUrl field,
                // which the preview uses, so the two stay in step for each slot.
                if (uploadType == 1) {
                    dataBean.setLicenseUrl(result);
                    imgUrlOne=result;
                } else if (uploadType == 2) {
                    dataBean.setIdcardpicUrlF(result);
                    imgUrlTwo=result;
                } else if (uploadType == 3) {
                    dataBean.setIdcardpicUrlB(result);
                    imgUrlThree=result;
                } else if (uploadType == 4) {
                    dataBean.setStoreLogo(result);
                    imgUrlFour=result;
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed upload leaves the slot's path unchanged, so submitData still blocks on
                // a required image that was never uploaded.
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
}
