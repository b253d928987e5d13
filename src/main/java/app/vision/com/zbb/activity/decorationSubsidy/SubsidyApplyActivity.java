/*
 * Runs a subsidy application form for the order whose id arrives in the intent. onCreate binds the
 * views, then asks the presenter for any saved application, which fills the form through
 * getApplySubsidyInfoSuccuss. Tapping one of six photo slots opens a bottom dialog; a chosen
 * picture is compressed, shown, uploaded, and its returned path stored in imgUrls at the slot's
 * index. An upload to the invoice slot also triggers recognition that fills the invoice fields.
 * submit checks the form in a fixed order and sends everything to presenter.applySubsidy, whose
 * result either closes the screen or shows the server message.
 */
package app.vision.com.zbb.activity.decorationSubsidy;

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
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.decorationSubsidy.bean.InvoiceInfoBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyApplyInfo;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyApplyInfoBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyOrderBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyPolicyBean;
import app.vision.com.zbb.activity.decorationSubsidy.presenter.DecorationSubsidyPresenter;
import app.vision.com.zbb.activity.decorationSubsidy.view.DecorationSubsidyView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ProductBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.CheckMobileUtils;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.ToastUtils;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 装修补贴：申请补贴（补贴订单 id）。上传发票后识别发票信息，识别不到时手动填写。
 */
public class SubsidyApplyActivity extends MvpActivity<DecorationSubsidyView, DecorationSubsidyPresenter> implements DecorationSubsidyView {

    /**
     * Filled by ButterKnife in onCreate through SubsidyApplyActivity$$ViewBinder and cleared in
     * onDestroy; package-visible so that binder can assign them.
     */
    ImageView ivBack;
    EditText et_name;
    EditText et_phone;
    EditText et_idcard;
    EditText et_address;
    ImageView iv_area;
    ImageView iv_unit;
    ImageView iv_indoor;
    ImageView iv_invoice;
    ImageView iv_outbound;
    ImageView iv_to_house;
    EditText et_payee;
    EditText et_payer;
    EditText et_invoice_amount;
    EditText et_invoice_time;
    TextView tv_submit;

    /**
     * Photos in the order of IMG_NAMES: area, unit, indoor, invoice, outbound order, to house.
     */
    private static final String[] IMG_NAMES = {"房屋面积证明", "单元楼照片", "室内照片", "发票", "出库单", "送货到户照片"};
    /**
     * Slot of the invoice in IMG_NAMES, imageViews and imgUrls; an upload into this slot sends the
     * stored path for recognition.
     */
    private static final int INVOICE = 3;
    /**
     * Built after binding, in the same order as IMG_NAMES, so a tapped view's position is its slot
     * index.
     */
    private ImageView[] imageViews;
    /**
     * Server paths of uploaded or saved photos, one per slot; an empty entry means that photo is
     * still missing, which submit reports.
     */
    private String[] imgUrls = new String[IMG_NAMES.length];
    /**
     * Slot of the photo dialog last opened; the upload flow copies it before compressing so a
     * later tap cannot redirect the result.
     */
    private int imgIndex;

    /**
     * Request code passed with the storage and camera permission request.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 0X8;
    private IHandlerCallBack iHandlerCallBack;
    /**
     * List handed to ChoPicUpload with each picker start; this class never reads it.
     */
    private List<String> pathImg = new ArrayList<>();
    private ProgressDialog waitDialog;
    /**
     * Subsidy order id from the intent extra "id"; used both to load saved data and to submit.
     */
    private String id;

    @Override
    public DecorationSubsidyPresenter createPresenter() {
        return new DecorationSubsidyPresenter(getActivity());
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_subsidy_apply;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the array below is built, or it would hold nulls.
        ButterKnife.bind(this);
        imageViews = new ImageView[]{iv_area, iv_unit, iv_indoor, iv_invoice, iv_outbound, iv_to_house};
        // Shown from compression until the upload ends; tapping outside does not close it.
        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("正在上传...");
        waitDialog.setCanceledOnTouchOutside(false);
        id = getIntent().getStringExtra("id");
        // Fills the form with what was entered before for this order, if anything.
        presenter.getApplySubsidyInfo(id);
    }

    /**
     * Back and submit are matched by id; any other click is matched against imageViews by
     * identity. The dialog then offers viewing only once the slot has a stored path, e.g. the
     * invoice slot with imgUrls[3] set opens with type 2.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                for (int i = 0; i < imageViews.length; i++) {
                    if (view == imageViews[i]) {
                        imgIndex = i;
                        toPicture(TextUtils.isEmpty(imgUrls[i]) ? 1 : 2);
                    }
                }
                break;
        }
    }

    /**
     * Stops at the first failing check and shows its message. The order is the four text fields,
     * then the phone format, then the photos in IMG_NAMES order, then payee, payer and amount,
     * then the date pattern; e.g. a form complete except the outbound order photo shows 请上传出库单.
     */
    private void submit() {
        String[] texts = {et_name.getText().toString().trim(), et_phone.getText().toString().trim(), et_idcard.getText().toString().trim(),
                et_address.getText().toString().trim()};
        String[] tips = {"请输入姓名", "请输入手机号", "请输入身份证号", "请输入房屋地址"};
        for (int i = 0; i < texts.length; i++) {
            if (TextUtils.isEmpty(texts[i])) {
                ToastUtils.show(tips[i]);
                return;
            }
        }
        if (!CheckMobileUtils.isPhoneNumber(texts[1])) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        for (int i = 0; i < imgUrls.length; i++) {
            if (TextUtils.isEmpty(imgUrls[i])) {
                ToastUtils.show("请上传" + IMG_NAMES[i]);
                return;
            }
        }
        if (TextUtils.isEmpty(et_payee.getText().toString().trim()) || TextUtils.isEmpty(et_payer.getText().toString().trim())
                || TextUtils.isEmpty(et_invoice_amount.getText().toString().trim())) {
            ToastUtils.show("请填写发票信息");
            return;
        }
        // Accepts exactly four, two and two digits joined by dashes, so a value with a time part
        // attached is refused.
        String time = et_invoice_time.getText().toString().trim();
        if (!time.matches("\\d{4}-\\d{2}-\\d{2}")) {
            ToastUtils.show("请输入开票日期，格式如2024-01-01");
            return;
        }
        // Photo paths are copied by slot, so the index order of imgUrls decides which setter
        // receives which picture.
        SubsidyApplyInfo info = new SubsidyApplyInfo();
        info.setName(texts[0]);
        info.setMobile(texts[1]);
        info.setIdCard(texts[2]);
        info.setAddress(texts[3]);
        info.setAreaUrl(imgUrls[0]);
        info.setUnitUrl(imgUrls[1]);
        info.setIndoorUrl(imgUrls[2]);
        info.setInvoiceUrl(imgUrls[3]);
        info.setOutboundOrderUrl(imgUrls[4]);
        info.setToHouseUrl(imgUrls[5]);
        info.setPayee(et_payee.getText().toString().trim());
        info.setPayer(et_payer.getText().toString().trim());
        info.setInvoiceAmount(et_invoice_amount.getText().toString().trim());
        info.setInvoiceTime(time);
        presenter.applySubsidy(id, info);
    }

    /**
     * lookType 1 offers upload only, 2 upload and viewing.
     */
    private void toPicture(int lookType) {
        // Builds the bottom sheet on each call so the view-large entry reflects lookType; every
        // entry dismisses the dialog after acting.
        NiceDialog.init().setLayoutId(R.layout.bottom_dialog_upload).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView tvPicture = holder.getView(R.id.tvPicture);         //系统相册
                tvPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                tvLookPic.setVisibility(lookType == 2 ? View.VISIBLE : View.GONE);
                tvLookPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the photo of the slot that opened this dialog, read from imgUrls
                        // when tapped.
                        showDialigLookbig(imgUrls[imgIndex]);
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.3f).setShowBottom(true).show(getSupportFragmentManager());
    }

    /**
     * Creates a fresh callback first, then opens the picker only when both storage and camera
     * permissions are granted. If either is missing, no picker opens in this call: the user sees a
     * toast when the storage rationale applies, or the system request otherwise.
     */
    private void choicePicture(int type) {
        initGallery();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_STORAGE);
            }
        } else {
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, false, false, iHandlerCallBack, pathImg, type);
        }
    }

    private void initGallery() {
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
                waitDialog.show();
                // Copies the slot now, because imgIndex changes if another slot is tapped before
                // compression finishes.
                final int index = imgIndex;
                // Only the first picked photo is used; Luban leaves files under 100 KB
                // uncompressed, and the dialog stays up until the upload callback or a compression
                // error.
                Luban.with(SubsidyApplyActivity.this).load(photoList.get(0)).ignoreBy(100).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The preview appears before the upload finishes; if the upload then
                        // fails, imgUrls keeps its earlier value for this slot.
                        Glide.with(SubsidyApplyActivity.this).load(file).into(imageViews[index]);
                        uploadImg(file, index);
                    }

                    @Override
                    public void onError(Throwable e) {
                        waitDialog.dismiss();
                        ToastUtils.show("上传失败");
                    }
                }).launch();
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
     * Posts the file as multipart with a target folder path and the stored key. The key is always
     * sent, falling back to an empty value when Constant.key is unset.
     */
    private void uploadImg(File file, final int index) {
        RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
        params.setMultipart(true);
        params.addBodyParameter("file", file);
        params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath("subsidy", "order", "", ""));
        params.addBodyParameter("key", !TextUtils.isEmpty(Constant.key) ? Constant.key : "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                waitDialog.dismiss();
                // The response's data field is taken as the stored path; it replaces any earlier
                // path of this slot.
                imgUrls[index] = (String) JSON.parseObject(result).get("data");
                // The invoice is read by the server; what it recognises fills the invoice fields.
                if (index == INVOICE) {
                    presenter.getInvoiceInfo(imgUrls[index]);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                waitDialog.dismiss();
                ToastUtils.show("上传失败");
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
     * Stored paths are relative, joined to CommonUrl.IMGOSS with a slash; a load failure shows the
     * default image.
     */
    private void showDialigLookbig(final String url) {
        NiceDialog.init().setLayoutId(R.layout.look_big_img).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                ImageView imageView = holder.getView(R.id.img);
                Glide.with(SubsidyApplyActivity.this).load(CommonUrl.IMGOSS + "/" + url).error(R.drawable.default_img).into(imageView);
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

    @Override
    public void getApplySubsidyInfoSuccuss(SubsidyApplyInfoBean bean) {
        // An error code other than "0", or no data, leaves the form as it is, with no message to
        // the user.
        if (!bean.getErrorCode().equals("0") || bean.getData() == null) {
            return;
        }
        SubsidyApplyInfo info = bean.getData();
        et_name.setText(info.getName());
        et_phone.setText(info.getMobile());
        et_idcard.setText(info.getIdCard());
        et_address.setText(info.getAddress());
        // Same order as IMG_NAMES, so each saved url lands in its slot; empty ones keep the slot's
        // current state.
        String[] urls = {info.getAreaUrl(), info.getUnitUrl(), info.getIndoorUrl(), info.getInvoiceUrl(), info.getOutboundOrderUrl(), info.getToHouseUrl()};
        for (int i = 0; i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                imgUrls[i] = urls[i];
                Glide.with(this).load(CommonUrl.IMGOSS + "/" + urls[i]).error(R.drawable.default_img).into(imageViews[i]);
            }
        }
        fillInvoice(info);
    }

    @Override
    public void getInvoiceInfoSuccuss(InvoiceInfoBean bean) {
        // Recognition failure keeps whatever the user typed and asks for manual entry, preferring
        // the server's message.
        if (bean.getErrorCode().equals("0") && bean.getData() != null) {
            fillInvoice(bean.getData());
        } else {
            ToastUtils.show(TextUtils.isEmpty(bean.getMsg()) ? "发票无法识别，请手动填写" : bean.getMsg());
        }
    }

    /**
     * Only the invoice values that are present replace what is in the fields.
     */
    private void fillInvoice(SubsidyApplyInfo info) {
        // Shared by saved data and invoice recognition, both delivered as SubsidyApplyInfo.
        if (!TextUtils.isEmpty(info.getPayee())) {
            et_payee.setText(info.getPayee());
        }
        if (!TextUtils.isEmpty(info.getPayer())) {
            et_payer.setText(info.getPayer());
        }
        if (!TextUtils.isEmpty(info.getInvoiceAmount())) {
            et_invoice_amount.setText(info.getInvoiceAmount());
        }
        // Keeping the first ten characters turns a value of the form yyyy-MM-dd HH:mm:ss into the
        // yyyy-MM-dd that submit's pattern accepts; shorter values are shown unchanged.
        if (!TextUtils.isEmpty(info.getInvoiceTime())) {
            // Only the date part is shown; the submit adds the time of day again.
            et_invoice_time.setText(info.getInvoiceTime().length() > 10 ? info.getInvoiceTime().substring(0, 10) : info.getInvoiceTime());
        }
    }

    @Override
    public void applySubsidySuccuss(Active bean) {
        // Success closes the form; on failure it stays open with the entered data, showing the
        // server message or a fallback.
        if (bean.getErrorCode().equals("0")) {
            ToastUtils.show("申请已提交，请等待审核");
            finish();
        } else {
            ToastUtils.show(TextUtils.isEmpty(bean.getMsg()) ? "申请失败" : bean.getMsg());
        }
    }

    /**
     * This screen calls only getApplySubsidyInfo, getInvoiceInfo and applySubsidy on the
     * presenter, so this and the next two view callbacks have nothing to handle.
     */
    @Override
    public void getListByTypeSuccuss(ProductBean productBean) {

    }

    @Override
    public void getSubsidyPolicySuccuss(SubsidyPolicyBean subsidyPolicyBean) {

    }

    @Override
    public void getSubsidyOrderSuccuss(SubsidyOrderBean subsidyOrderBean, int requestType) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the view fields set in onCreate through the matching ViewBinder.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
