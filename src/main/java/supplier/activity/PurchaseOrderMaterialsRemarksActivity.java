/*
 * Shows one material line of a purchase order, received as the "materialsBean" intent extra, and
 * lets the user change its quantity, three remarks and a small set of attached photos. onCreate
 * reads the extras, shows a loading indicator, builds the photo grid and fills the views; the
 * indicator is dismissed once the grid binds its last cell. The photo list ends with a "photoPic"
 * placeholder tile while it has room. A tap on that tile leads through a permission check, the
 * gallery or camera callback, Luban compression and a multipart upload, and each returned path is
 * put at the front of the list. Save writes the count, remarks and photo paths back into the bean
 * and posts it over EventBus.
 */
package supplier.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.housecase.adapter.SpaceItemDecoration;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.MatrialInfoBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.NoSmoothGridLayoutManager;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import supplier.bean.SeeOrderMaterialsBean;
import supplier.presenter.SeePurchaseOrderMaterialsPresenter;
import supplier.view.SeePurchaseOrderMaterialsView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The activity is also the presenter's view, so the presenter's update callbacks at the bottom
 * arrive here.
 */
public class PurchaseOrderMaterialsRemarksActivity extends MvpActivity<SeePurchaseOrderMaterialsView, SeePurchaseOrderMaterialsPresenter> implements SeePurchaseOrderMaterialsView {
    /**
     * The view fields are filled by the view binder during ButterKnife.bind in onCreate and
     * cleared again by its unbind.
     */
    ImageView ivFinishSeePurchaseOrderMaterials;
    TextView tvSeePurchaseOrderMaterialsTitle;
    TextView tvSeePurchaseOrderMaterialsSave;
    TextView tvSeePurchaseOrderMaterialsPrice1;
    TextView tvSeePurchaseOrderMaterialsPrice3;
    EditText tvSeePurchaseOrderMaterialsRemarks1;
    EditText tvSeePurchaseOrderMaterialsRemarks2;
    EditText tvSeePurchaseOrderMaterialsRemarks3;
    RecyclerView recyclerSeePurchaseOrderMaterialsImage;
    TextView etSeePurchaseOrderMaterialsNumber;
    LinearLayout llSeePurchaseOrderMaterialsNumber;
    RelativeLayout rlSeePurchaseOrderMaterialsPrice1;
    RelativeLayout rlSeePurchaseOrderMaterialsPrice2;

    /**
     * The bean from the intent. Save changes it in place and then sends it as the event payload.
     */
    private MatrialInfoBean dataListBean;
    /**
     * Holds the uploaded image paths plus at most one "photoPic" placeholder at the end. The grid
     * adapter, the delete handler, the upload callback and save all work on this same list.
     */
    private List<SeeOrderMaterialsBean> imageLists = new ArrayList<>();

    /**
     * A value of 1 or 2 selects the editable layout. Any other value, including the default 0 when
     * the extra is absent, gives the read-only layout.
     */
    private int orderStatus;
    private SingleReAdpt singleReAdpt;
    /**
     * Used both as the grid's column count and as the largest size the upload callback lets the
     * list reach.
     */
    private int picNum = 5;

    /**
     * The presenter receives this activity as its view.
     */
    @Override
    public SeePurchaseOrderMaterialsPresenter createPresenter() {
        return new SeePurchaseOrderMaterialsPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_purchase_order_materials_remarks;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * These setup hooks are empty; all setup runs in onCreate after the base class's onCreate
     * returns.
     */
    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
    }

    /**
     * The order of steps matters here. ButterKnife.bind must run before any view field is used.
     * The bean extra must be present, because getFileUrls is called on it at once. showLoading
     * comes before initImgs because the indicator is dismissed from the adapter when it binds the
     * last cell.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        dataListBean = (MatrialInfoBean) getIntent().getSerializableExtra("materialsBean");
        orderStatus = getIntent().getIntExtra("orderStatus", 0);
        showLoading(this);
        initImgs(dataListBean.getFileUrls());
        initViewData();
    }

    /**
     * 初始化imgs
     */
    private void initImgs(String fileUrls) {
        // An empty or null string adds no images, so the list holds only the placeholder. For
        // example, "a.jpg,b.jpg" gives [a.jpg, b.jpg, photoPic].
        if (!StringUtil.isEmpty(fileUrls)) {
            String[] fileUrl = fileUrls.split(",");
            for (int i = 0; i < fileUrl.length; i++) {
                imageLists.add(new SeeOrderMaterialsBean(fileUrl[i]));
            }
        }
        // The placeholder is appended whatever the count, so five stored paths give six entries
        // here.
        imageLists.add(new SeeOrderMaterialsBean("photoPic"));
        imageAdapter();
    }

    @Override
    public void initListener() {
    }

    /**
     * 初始化View并绑定数据
     */

    private void initViewData() {
        tvSeePurchaseOrderMaterialsTitle.setText(dataListBean.getMaterialsName());
        // Status 1 or 2 shows the count, prices and editable remarks. Other values hide those rows
        // and lock the remarks.
        if (orderStatus == 1 || orderStatus == 2) {
            etSeePurchaseOrderMaterialsNumber.setText(dataListBean.getMaterialsCount());
            // When getIsOneSell returns 2, both the unit price and the total are masked as "***".
            // The label depends on the VIP type: any type other than 1 gets the member-price
            // label, and type 1 gets the sale-price label.
            if (dataListBean.getIsOneSell() == 2) {
                if (SpUtils.getInstance(this).getVipType() != 1)
                    tvSeePurchaseOrderMaterialsPrice1.setText("会员价：***");
                else
                    tvSeePurchaseOrderMaterialsPrice1.setText("销售价：***");
                tvSeePurchaseOrderMaterialsPrice3.setText("***");
            } else {
                if (SpUtils.getInstance(this).getVipType() != 1)
                    tvSeePurchaseOrderMaterialsPrice1.setText("会员价：" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataListBean.getMoneyMaterialsCost()), true));
                else
                    tvSeePurchaseOrderMaterialsPrice1.setText("销售价：" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataListBean.getMoneyMaterialsCost()), true));
                // The total is the count string parsed as a double times the unit cost; for
                // example, "3" times 12.5 gives 37.5 before getPrice2 formats it. A count that is
                // not numeric makes parseDouble throw here.
                String disPlayPrice = "总价：" + PriceNumberFormatUtils.getPrice2(Double.parseDouble(dataListBean.getMaterialsCount()) * dataListBean.getMoneyMaterialsCost(), true);
                SpannableString sstring = new SpannableString(disPlayPrice);
                ForegroundColorSpan label1 = new ForegroundColorSpan(Color.parseColor("#FF4C0B"));
                // The colour span starts at index 3 because the label "总价：" is three characters
                // long, so only the amount is coloured.
                sstring.setSpan(label1, 3, disPlayPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvSeePurchaseOrderMaterialsPrice3.setText(sstring);
            }
            // Empty or null remarks are shown as "无" rather than left blank. The read-only branch
            // below applies the same rule.
            tvSeePurchaseOrderMaterialsRemarks1.setText(TextUtils.isEmpty(dataListBean.getRemarks()) ? "无" : dataListBean.getRemarks());
            tvSeePurchaseOrderMaterialsRemarks2.setText(TextUtils.isEmpty(dataListBean.getRemarks2()) ? "无" : dataListBean.getRemarks2());
            tvSeePurchaseOrderMaterialsRemarks3.setText(TextUtils.isEmpty(dataListBean.getRemarks3()) ? "无" : dataListBean.getRemarks3());
        } else {
            // Read-only mode hides the quantity row, both price rows and the save button, and
            // disables the remark fields so they cannot be edited.
            llSeePurchaseOrderMaterialsNumber.setVisibility(View.GONE);
            rlSeePurchaseOrderMaterialsPrice1.setVisibility(View.GONE);
            rlSeePurchaseOrderMaterialsPrice2.setVisibility(View.GONE);
            tvSeePurchaseOrderMaterialsSave.setVisibility(View.GONE);
            tvSeePurchaseOrderMaterialsRemarks1.setEnabled(false);
            tvSeePurchaseOrderMaterialsRemarks2.setEnabled(false);
            tvSeePurchaseOrderMaterialsRemarks3.setEnabled(false);
            tvSeePurchaseOrderMaterialsRemarks1.setText(TextUtils.isEmpty(dataListBean.getRemarks()) ? "无" : dataListBean.getRemarks());
            tvSeePurchaseOrderMaterialsRemarks2.setText(TextUtils.isEmpty(dataListBean.getRemarks2()) ? "无" : dataListBean.getRemarks2());
            tvSeePurchaseOrderMaterialsRemarks3.setText(TextUtils.isEmpty(dataListBean.getRemarks3()) ? "无" : dataListBean.getRemarks3());
        }
    }

    private void imageAdapter() {
        // The grid uses picNum columns, so one row of cells can show the whole capped list.
        NoSmoothGridLayoutManager gridLayoutManager = new NoSmoothGridLayoutManager(this, picNum);
        recyclerSeePurchaseOrderMaterialsImage.setLayoutManager(gridLayoutManager);
        recyclerSeePurchaseOrderMaterialsImage.addItemDecoration(new SpaceItemDecoration(24, 0));
        // The adapter is built on imageLists itself, so any change to the list shows up once
        // notifyDataSetChanged is called.
        singleReAdpt = new SingleReAdpt<SeeOrderMaterialsBean>(this, imageLists, R.layout.see_purchase_order_mateials_img_layout) {

            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, final SeeOrderMaterialsBean item) {
                ImageView ivPic = holder.getView(R.id.imgPicture);
                ImageView deleteImg = holder.getView(R.id.delete_img);

                // The placeholder cell shows the add-photo drawable and hides its delete button.
                // Every other cell loads CommonUrl.IMGOSS + "/" + path, falling back to a default
                // picture if the load fails.
                if (item.getImageUrl().equals("photoPic")) {
                    deleteImg.setVisibility(View.GONE);
                    Glide.with(PurchaseOrderMaterialsRemarksActivity.this).load(R.drawable.photo_pic).into(ivPic);
                } else {
                    deleteImg.setVisibility(View.VISIBLE);
                    Glide.with(PurchaseOrderMaterialsRemarksActivity.this).load(CommonUrl.IMGOSS + "/" + item.getImageUrl()).error(R.drawable.purchase_order_details_goods_def_bg).into(ivPic);
                }

                ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the placeholder opens the album/camera sheet, and a tap on a
                        // real image opens a full-size preview.
                        if (item.getImageUrl().equals("photoPic")) {
                            toPicture();
                        } else {
                            showDialigLookbig(item.getImageUrl());
                        }
                    }
                });
                deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index captured when this cell was bound; the full
                        // refresh that follows rebinds every cell, so later taps see the new
                        // indices. The placeholder is then restored if it is missing. For example,
                        // five images with no placeholder, after deleting one, become four images
                        // plus the placeholder.
                        imageLists.remove(position);
                        if (!imageLists.get(imageLists.size() - 1).getImageUrl().equals("photoPic")) {
                            imageLists.add(new SeeOrderMaterialsBean("photoPic"));
                        }
                        singleReAdpt.notifyDataSetChanged();
                        notifyDataSetChanged();
                    }
                });

                // The list always holds at least one entry, so the first full bind reaches the
                // last position and dismisses the loading indicator started in onCreate.
                if (position == imageLists.size() - 1) {
                    dissLoading();
                }
            }

        };
        recyclerSeePurchaseOrderMaterialsImage.setAdapter(singleReAdpt);
    }

    /**
     * The working quantity shared by the add, reduce and complete handlers of the quantity dialog.
     */
    private double productNum;

    /**
     * 输入数量
     */
    private void showNumDialog(double num) {
        // Opens a quantity editor seeded with num. Only the complete button writes the result back
        // to the number field and the total price; cancel discards it.
        productNum = num;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_num, null);
        final Dialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth() - 80; // 宽度设置为屏幕宽度减80
        dialogWindow.setAttributes(p);
        final EditText remark_input = (EditText) dialogView.findViewById(R.id.input_num);
        final ImageView ivAdd = (ImageView) dialogView.findViewById(R.id.iv_add);
        final ImageView iv_reduce = (ImageView) dialogView.findViewById(R.id.iv_reduce);
        AutoLinearLayout ll_back = (AutoLinearLayout) dialogView.findViewById(R.id.ll_back);
        AutoLinearLayout ll_complete = (AutoLinearLayout) dialogView.findViewById(R.id.ll_complete);
        // The double is converted straight to text, so a starting value of 3 appears as "3.0".
        remark_input.setText(productNum + "");
        remark_input.setSelection(remark_input.getText().length());
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field is treated as 0 before parsing, so the first tap on add gives 1.
                if (remark_input.getText().toString().equals(""))
                    remark_input.setText("0");

                productNum = Double.parseDouble(remark_input.getText().toString());

                productNum += 1;
                // The result must stay inside 1 to 999. For example, 999 plus one is 1000, which
                // fails the check, so the value drops back to 999 and is redisplayed.
                if (productNum > 0 && productNum < 1000) {
                    iv_reduce.setImageResource(R.drawable.cart_reduce_phone);
                    remark_input.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(productNum), false) + "");
                    remark_input.setSelection(remark_input.getText().length());
                } else {
                    productNum -= 1;
                    remark_input.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(productNum), false) + "");
                    remark_input.setSelection(remark_input.getText().length());
                }
            }
        });
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remark_input.getText().toString().equals(""))
                    remark_input.setText("0");

                productNum = Double.parseDouble(remark_input.getText().toString());

                // The value is reduced only from 2 upward, so this button never takes it below 1.
                // It is then rounded to two decimals; for example, 2.75 becomes 1.75.
                if (productNum >= 2) {
                    productNum -= 1;
                    productNum = ((double) Math.round(productNum * 100)) / 100;

                    remark_input.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(productNum), false) + "");
                    remark_input.setSelection(remark_input.getText().length());

                    // Below 2 the reduce icon switches to its light image; the add handler
                    // switches it back.
                    if (productNum < 2)
                        iv_reduce.setImageResource(R.drawable.reduce_img_light);
                }
            }
        });
        //取消
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //完成
        ll_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is closed before any check runs, so each early return simply leaves
                // the current count unchanged. The inputs "0", "0.0" and blank text are ignored in
                // this way.
                dialog.dismiss();

                if (remark_input.getText().toString().equals("0")) {
                    return;
                } else if (remark_input.getText().toString().equals("0.0")) {
                    return;
                } else if (remark_input.getText().toString().trim().isEmpty()) {
                    return;
                }
                try {
                    // Values above 999 are reset to 999 with a toast. A parse error is only
                    // logged, and the code carries on.
                    if (!remark_input.getText().toString().equals("") && Double.parseDouble(remark_input.getText().toString()) > 999) {
                        Toast.makeText(PurchaseOrderMaterialsRemarksActivity.this, "数量最多为999", Toast.LENGTH_SHORT).show();
                        remark_input.setText("999");
                    }
                } catch (Exception e) {
                    Log.e("", "Exception:" + e.getMessage());
                }
                // For the square-metre, metre, kilogram and cubic-metre units, decimals are
                // allowed but rejected by haveSameChar if badly formed. Any other unit, including
                // a missing one, is rounded up to a whole number.
                String materialsUnit = getIntent().getStringExtra("materialsUnit");
                if (!StringUtil.isEmpty(materialsUnit) && (materialsUnit.equals("平方")
                        || materialsUnit.equals("米") || materialsUnit.equals("公斤") || materialsUnit.equals("立方"))) {
                    if (haveSameChar(remark_input.getText().toString())) {
                        Toast.makeText(PurchaseOrderMaterialsRemarksActivity.this, "最多保留两位小数", Toast.LENGTH_SHORT).show();
                        return;
                    }

                } else {
                    String priceStr1 = PriceNumberFormatUtils.getPrice2(remark_input.getText().toString(), false);
                    remark_input.setText(priceStr1);
                    // Any formatted text that contains a dot goes to its integer part plus one;
                    // for example, if the formatted text is 2.50, the result is 3.
                    if (priceStr1.contains(".")) {
                        String beforeNum = priceStr1.substring(0, priceStr1.indexOf("."));
                        int priceIntW1 = Integer.parseInt(beforeNum);
                        remark_input.setText(priceIntW1 + 1 + "");
                    }
                }

                // The accepted text becomes both the shown count and productNum, and the total is
                // recomputed from it. It stays masked when getIsOneSell is 2.
                etSeePurchaseOrderMaterialsNumber.setText(remark_input.getText().toString());
                productNum = Double.parseDouble(remark_input.getText().toString());
                String disPlayPrice = "总价：" + PriceNumberFormatUtils.getPrice2(dataListBean.getMoneyMaterialsCost() * productNum, true);
                SpannableString sstring = new SpannableString(disPlayPrice);
                ForegroundColorSpan label1 = new ForegroundColorSpan(Color.parseColor("#FF4C0B"));
                sstring.setSpan(label1, 3, disPlayPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (dataListBean.getIsOneSell() == 2) {
                    tvSeePurchaseOrderMaterialsPrice3.setText("***");
                } else {
                    tvSeePurchaseOrderMaterialsPrice3.setText(sstring);
                }
            }
        });
    }

    /**
     * Returns true when the text has more than one dot or more than two digits after its dot. For
     * example, "1.2.3" and "1.234" are true, while "1.23" and "12" are false.
     */
    public boolean haveSameChar(String s) {
        if (s.indexOf(".") > -1) {
            if (s.indexOf(".") != s.lastIndexOf(".")) {
                return true;
            } else if (s.length() > (s.indexOf(".") + 3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells the three bound views apart by id: the back icon closes the screen, save checks the
     * input and posts the bean, and the quantity field opens the quantity dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_see_purchase_order_materials:
                finish();
                break;
            case R.id.tv_see_purchase_order_materials_save:

                // The count must be non-empty, non-zero and at most 999. parseDouble throws on
                // text that is not numeric.
                String count = etSeePurchaseOrderMaterialsNumber.getText().toString().trim();
                if (TextUtils.isEmpty(count)) {
                    Toast.makeText(this, "请输入产品数量!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Double.parseDouble(count) == 0) {
                    Toast.makeText(this, "产品数量不能为0!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Double.parseDouble(count) > 999) {
                    Toast.makeText(this, "最多只能买999件哦~", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Joins the real image paths with commas, leaving out the placeholder; for
                // example, [a, b, photoPic] gives "a,b", and a list holding only the placeholder
                // gives "".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < imageLists.size(); i++) {
                    if (!imageLists.get(i).getImageUrl().equals("photoPic"))
                        sb.append(imageLists.get(i).getImageUrl() + ",");
                }
                if (sb.length() > 0)
                    sb.delete(sb.length() - 1, sb.length());
                dataListBean.setFileUrls(sb.toString());
                dataListBean.setMaterialsCount(count);
                dataListBean.setRemarks(tvSeePurchaseOrderMaterialsRemarks1.getText().toString().trim());
                dataListBean.setRemarks2(tvSeePurchaseOrderMaterialsRemarks2.getText().toString().trim());
                dataListBean.setRemarks3(tvSeePurchaseOrderMaterialsRemarks3.getText().toString().trim());
                // The isAKey extra chooses which of the two event constants is posted. Either way,
                // the receiver gets the bean changed above.
                if (!getIntent().getBooleanExtra("isAKey", false))
                    EventBus.getDefault().post(new EventCenter<MatrialInfoBean>(EventConstant.EVENT_REFRESH_MATERILS_REMARKS_FOR_PRUCHASE, dataListBean));
                else
                    EventBus.getDefault().post(new EventCenter<MatrialInfoBean>(EventConstant.EVENT_REFRESH_MATERILS_REMARKS_FOR_PRUCHASE_KEY, dataListBean));
                finish();
                break;
            case R.id.et_see_purchase_order_materials_number:
                // Opens the dialog with the current count, or with 0 when the field is empty.
                String materialsNumber = etSeePurchaseOrderMaterialsNumber.getText().toString().trim();
                if (!StringUtil.isEmpty(materialsNumber))
                    showNumDialog(Double.parseDouble(materialsNumber));
                else
                    showNumDialog(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    /**
     * picType is stored so that the permission callback can pass it on. initGallery also shows the
     * loading indicator. In the rationale case, the user is pointed to settings and the indicator
     * is dismissed; otherwise the request continues in onRequestPermissionsResult under code 8.
     * With permission already granted, the picker opens directly with a last argument of 1.
     */
    private void ChoicePicture(int picType) {
        this.picType = picType;
        initGallery();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
                dissLoading();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_REQUEST_STORAGE);
            }
        } else {
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, true, false, iHandlerCallBack, pathImg, 1);
        }
    }

    /**
     * This is the camera path: it checks the CAMERA permission and requests it with code 10, which
     * onRequestPermissionsResult matches. When granted, it opens the picker with a last argument
     * of 0.
     */
    private void CodeMaterials() {
        initGallery();
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA)) {
                ToastUtils.show("未得到权限允许，请授权,否则将无法使用相机");
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);
            }
        } else {
            ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, true, false, iHandlerCallBack, pathImg, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSIONS_REQUEST_STORAGE (8) is the storage request made in ChoicePicture, and
        // 10 is the camera request.
        if (requestCode == PERMISSIONS_REQUEST_STORAGE) {
            // An empty grantResults array counts as a denial, which dismisses the loading
            // indicator shown by initGallery. A grant opens the picker with the same arguments the
            // direct path would have used.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChoPicUpload.getInstance().setParamaterAndInit(this, false, 1, true, false, iHandlerCallBack, pathImg, picType);
            } else {
                ToastUtils.show("权限不允许！");
                dissLoading();
            }
        }else if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChoPicUpload.getInstance().setParamaterAndInit(this,false,1,true,false,iHandlerCallBack,pathImg,0);
            } else {
                ToastUtils.show("权限不允许！");
                dissLoading();
            }
        }
    }

    /**
     * Set by ChoicePicture and read back when the storage permission is granted.
     */
    private int picType;

    /**
     * 查看大图
     */
    private void showDialigLookbig(final String imgUrl) {
        // Shows the image full size in a NiceDialog, loading the same IMGOSS-based URL as the grid
        // cell.
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        ImageView ivLookBig = holder.getView(R.id.img);
                        Glide.with(PurchaseOrderMaterialsRemarksActivity.this).load(CommonUrl.IMGOSS + "/" + imgUrl).into(ivLookBig);
                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    private final int PERMISSIONS_REQUEST_STORAGE = 8;
    /**
     * Rebuilt on every initGallery call and handed to ChoPicUpload; its onFinish is what dismisses
     * the loading indicator.
     */
    private IHandlerCallBack iHandlerCallBack;
    private boolean isEdit = true;
    /**
     * Holds the paths from the most recent successful pick; it is cleared at the start of each
     * success.
     */
    private List<String> pathImg = new ArrayList<>();

    /**
     * Shows the loading indicator and builds the picker callback. Each selected photo is
     * compressed and uploaded on its own, so several uploads can finish in any order.
     */
    private void initGallery() {
        showLoading(this);
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(final List<String> photoList) {
                pathImg.clear();
                for (String pathUrl : photoList) {
                    Log.e("pathImg", pathUrl);
                    pathImg.add(pathUrl);
                    // Luban leaves files under 100 KB uncompressed and writes its output to the
                    // app cache directory.
                    Luban.with(PurchaseOrderMaterialsRemarksActivity.this).load(pathUrl).ignoreBy(100).setTargetDir(getCacheDir().getAbsolutePath()).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // A multipart POST that sends the compressed file, a target folder
                            // built from the store's city id, the key and, when present, the
                            // worker's current head URL as oldPath.
                            RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
                            params.setMultipart(true);
                            params.addBodyParameter("file", file);
                            params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath(Constant.accountResult.getData().getStore().getCityId(), "company", "worker", "header"));
                            if (Constant.accountResult.getData().getWorker().getHeadUrl() != null)
                                params.addBodyParameter("oldPath", Constant.accountResult.getData().getWorker().getHeadUrl());
                            params.addBodyParameter("key", Constant.key);
                            x.http().post(params, new Callback.CommonCallback<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    Log.e("onSuccess", s);
                                    // The response's "data" field holds the stored path, which is
                                    // put at the front of the list. Past picNum entries, the last
                                    // one is dropped: four images plus the placeholder, plus one
                                    // new image, gives six, so the placeholder is removed.
                                    // Otherwise the placeholder is added back if it is missing.
                                    String headUrl = (String) JSON.parseObject(s).get("data");
                                    imgHeadUrl = headUrl;
                                    imageLists.add(0, new SeeOrderMaterialsBean(imgHeadUrl));
                                    if (imageLists.size() > picNum) {
                                        imageLists.remove(imageLists.size() - 1);
                                    } else {
                                        if (!imageLists.get(imageLists.size() - 1).getImageUrl().equals("photoPic"))
                                            imageLists.add(new SeeOrderMaterialsBean("photoPic"));
                                    }
                                    singleReAdpt.notifyDataSetChanged();
                                }

                                @Override
                                public void onError(Throwable throwable, boolean b) {
                                    // A failed upload is only logged, and the list stays as it
                                    // was.
                                    Log.e("onError", throwable.toString());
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
                        public void onError(Throwable e) {
                            // A compression failure is shown to the user as a toast, and no upload
                            // is started for that photo.
                            Log.e("onError", e.toString());
                            showToast(e.toString());
                        }
                    }).launch();
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
                // This runs when the picker finishes, so uploads still under way continue after
                // the indicator is gone.
                dissLoading();
            }
        };
    }

    /**
     * 拍照／相册提示框
     */
    private void toPicture() {
        // A bottom sheet with album, camera and cancel options; the look option is hidden. Each
        // button closes the sheet after starting its action.
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvPicture = holder.getView(R.id.tvPicture);
                        TextView tvLookPic = holder.getView(R.id.tvLookPic);
                        tvLookPic.setVisibility(View.GONE);
                        tvPicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoicePicture(1);
                                dialog.dismiss();
                            }
                        });
                        TextView tvCrame = holder.getView(R.id.tvCrame);
                        tvCrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CodeMaterials();
                                dialog.dismiss();
                            }
                        });
                        TextView tvCance = holder.getView(R.id.tvCance);
                        tvCance.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Holds the path returned by the most recent successful upload.
     */
    private String imgHeadUrl = "";

    /**
     * The node-update callbacks from the presenter have no effect on this screen.
     */
    @Override
    public void updateNodesSuccuss(Active active, String msg) {
    }

    @Override
    public void updateNodesFail(String msg) {
    }

    /**
     * An error code of "0" means success: a toast is shown, a refresh event is posted without a
     * payload, chosen by isAKey, and the screen closes. Any other code shows the server's message.
     */
    @Override
    public void updateMaterialsSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
            ToastUtil.showToast("修改产品成功！");
            if (!getIntent().getBooleanExtra("isAKey", false))
                EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_REFRESH_MATERILS_REMARKS_FOR_PRUCHASE));
            else
                EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_REFRESH_MATERILS_REMARKS_FOR_PRUCHASE_KEY));
            finish();
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void updateMaterialsFail(String msg) {
        // The presenter's failure message is shown as is, and the screen stays open.
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onToLogin() {

    }
}
