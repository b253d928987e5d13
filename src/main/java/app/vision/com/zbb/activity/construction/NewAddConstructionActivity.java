package app.vision.com.zbb.activity.construction;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MapActivity;
import app.vision.com.zbb.activity.MyCustomerActivity;
import app.vision.com.zbb.activity.construction.presetner.NewAddConstructionPresenter;
import app.vision.com.zbb.activity.construction.view.NewAddConstructionView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.AddSiteResult;
import app.vision.com.zbb.bean.AddressResult;
import app.vision.com.zbb.bean.AloneSiteResult;
import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CustomerResult;
import app.vision.com.zbb.bean.GetSiteListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CheckMobileUtils;
import app.vision.com.zbb.utils.CheckStringIsEmpty;
import app.vision.com.zbb.utils.ChoPicUpload;
import app.vision.com.zbb.utils.CreateUpLoadImgPath;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.customerview.CircleImageView;
import app.vision.com.zbb.widget.customerview.TextLayout;
import app.vision.com.zbb.widget.customerview.UpdateTextLayoutUtils;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ActivityCollector;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jiguang.chat.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class NewAddConstructionActivity extends MvpActivity<NewAddConstructionView, NewAddConstructionPresenter> implements NewAddConstructionView, View.OnFocusChangeListener {

    ImageView ivFinishNewAddConstruction;
    TextView tvNewAddConstructionTitle;
    RelativeLayout rlNewAddConstructionTitle;
    View viewNewAddConstructionLine;
    CircleImageView imgHead;
    AutoRelativeLayout layoutAddHead;
    EditText edName;
    EditText edPhone;
    TextLayout textlayout;
    EditText edRemark;
    TextView tvLatLog;
    AutoRelativeLayout layoutMapAddress;
    EditText edAddress;
    EditText edPlot;
    AutoRelativeLayout layoutPlot;
    EditText edBuildRoom;
    EditText edArea;
    AutoLinearLayout layoutDetails;
    TextView tvBtn;
    AutoLinearLayout llAddConstructionCustomer;
    View viewLayoutMapAddressLine;
    ScrollView svAddConstruction;
    EditText etBuyerConsigneeName;
    EditText etBuyerConsigneePhone;
    EditText et_buyer_consignee_call;
    EditText tvBuyerConsigneeAddress;
    RelativeLayout llBuyerConsigneeAddress;
    LinearLayout llBuyerConstruction;
    TextView tvShowProvinceCity;
    AutoRelativeLayout layoutSelectAddress;
    /**
     * Screen mode: 0 adds a site, 1 edits the site in dataBean, and 2 only changes the title to
     * the edit text while leaving initViewData's fields as laid out.
     */
    private int fromWhere = 0;
    /**
     * Existing customer passed in; when present, name and phone checks are skipped and the site is
     * attached to this customer.
     */
    private CustomerResult.BodyBean.DataBean customerResult;
    private GetSiteListResult.DataBean dataBean;
    /**
     * Relative path of the head image on the image host; it is prefixed with CommonUrl.IMGOSS and
     * a slash whenever it is displayed.
     */
    private String imgHeadUrl = "";
    /**
     * One-based gender choice; the TextLayout uses zero-based positions, so 1 maps to position 0.
     */
    private int sex = 1;
    private AloneSiteResult.BodyBean.DataBean aloneDataBean;
    /**
     * Last result from the map screen, replaced on every accepted pick and passed unchanged to
     * every presenter save call.
     */
    private AddressResult addressResult;
    private String idSite;
    private View activityRootView;
    private boolean isActivity;
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    private int screenHeight = 0;//获取屏幕的高度

    private Handler handler = new Handler();

    @Override
    public NewAddConstructionPresenter createPresenter() {
        return new NewAddConstructionPresenter(this);
    }

    @Override
    public void initData() {
        // Only reads the intent; fromWhere falls back to 0, so a missing extra means add mode.
        isActivity = getIntent().getBooleanExtra("isActivity", false);
        fromWhere = getIntent().getIntExtra("fromWhere", 0);
        idSite = getIntent().getStringExtra("id");
        customerResult = (CustomerResult.BodyBean.DataBean) getIntent().getSerializableExtra("CustomerDataBean");
        // Seeding imgHeadUrl from the customer makes the "view large" option appear in the image
        // dialog; a null head URL stays null, which showSelDialog treats the same as empty.
        if (customerResult != null)
            imgHeadUrl = customerResult.getHeadUrl();
        // Provinces load up front so the first tap on the region row can open the picker without
        // waiting for a fetch.
        presenter.getProviceList();
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The later checks read isActivity and fromWhere, which only initData assigns; if initData
        // has not run inside super.onCreate, they see false and 0.
        super.onCreate(savedInstanceState);
        // Every view field stays null until this bind, so it must come before any of the setup
        // below.
        ButterKnife.bind(this);
        activityRootView = findViewById(R.id.ll_add_construction_root_view);
        //获取屏幕高度
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        //阀值设置为屏幕高度的1/3
        keyHeight = screenHeight / 3;
        // The same condition selects the consignee branch on submit, so the section is visible
        // exactly when its fields are validated.
        if (Constant.loginType == 4 || isActivity)
            llBuyerConstruction.setVisibility(View.VISIBLE);
        if (fromWhere == 0) {
            tvNewAddConstructionTitle.setText("新增客户工地");
        } else if (fromWhere == 1 || fromWhere == 2) {
            tvNewAddConstructionTitle.setText("修改客户工地");
        }
        // initViewData reads fromWhere again from the intent and may override the title set just
        // above with the customer's name.
        initViewData();
        init();
        // Must run after binding, because it walks the bound scroll view to collect its EditTexts.
        initKeyBoardListener(svAddConstruction);
    }

    /**
     * 初始页面
     */
    private void initViewData() {
        // The room field starts unfocused; a tap then gives it focus and makes the cursor visible
        // explicitly.
        edBuildRoom.clearFocus();
        edBuildRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edBuildRoom.requestFocus();
                edBuildRoom.setCursorVisible(true);
            }
        });
        fromWhere = getIntent().getIntExtra("fromWhere", 0);//0 和我的客户直接添加的 1 修改
        if (fromWhere == 0) {
            showOrHind(View.GONE);
            // With a known customer, the customer block is hidden and the title shows that
            // customer's name.
            if (customerResult != null) {
                llAddConstructionCustomer.setVisibility(View.GONE);
                tvNewAddConstructionTitle.setText(customerResult.getRealName() + "的工地");
            }
        } else if (fromWhere == 1) {
            // Edit mode requires dataBean in the intent; it is dereferenced right away.
            dataBean = (GetSiteListResult.DataBean) getIntent().getSerializableExtra("dataBean");
            llAddConstructionCustomer.setVisibility(View.GONE);
            tvNewAddConstructionTitle.setText(dataBean.getCustomName() + "的工地");
            // An empty latitude leaves the label blank; otherwise it shows "lat，lon" with a
            // full-width comma, for example "30.1，120.2".
            if (StringUtil.isEmpty(dataBean.getLat())) {
                tvLatLog.setText("");
            } else {
                tvLatLog.setText(dataBean.getLat() + "，" + dataBean.getLon());
            }
            // The stored coordinates are copied so the map screen opens at the saved position.
            lat = dataBean.getLat();
            log = dataBean.getLon();
            edAddress.setText(dataBean.getAddress());
            edPlot.setText(dataBean.getPlotName());
            edBuildRoom.setText(dataBean.getRoomNo());
            // Concatenating with an empty string turns the area value into text for the EditText.
            edArea.setText(dataBean.getSpace() + "");

            etBuyerConsigneeName.setText(dataBean.getExpressName());
            etBuyerConsigneePhone.setText(dataBean.getExpressTel());
            et_buyer_consignee_call.setText(dataBean.getExpressPhone());
            tvBuyerConsigneeAddress.setText(dataBean.getExpressAdd());
            // The region text appears only when all three names exist, as "Prov,City,Area". The
            // ids sent on submit are still only those chosen in the picker.
            if (!TextUtils.isEmpty(dataBean.getProvinceName()) && !TextUtils.isEmpty(dataBean.getCityName()) && !TextUtils.isEmpty(dataBean.getAreaName())) {
                StringBuffer stringBuffer = new StringBuffer()
                        .append(dataBean.getProvinceName()+",")
                        .append(dataBean.getCityName()+",")
                        .append(dataBean.getAreaName());
                tvShowProvinceCity.setText(stringBuffer.toString().trim());
            }
            showOrHind(View.VISIBLE);
        }
    }

    /**
     * The address field and its divider follow the argument, while layoutDetails is hidden in
     * every case.
     */
    private void showOrHind(int visibilty) {
        edAddress.setVisibility(visibilty);
        layoutDetails.setVisibility(View.GONE);//默认影藏
        viewLayoutMapAddressLine.setVisibility(visibilty);
    }

    /**
     * Handles the four views bound to this method, telling them apart by view ID.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_new_add_construction:
                // Leaving discards unsaved input, so a confirm dialog appears first and only its
                // left button finishes the activity.
                TipDialogUtils.init(NewAddConstructionActivity.this, getSupportFragmentManager())
                        .setTitle("退出提示", true)
                        .setContest("当前信息未保存，是否返回上一页？")
                        .setRightContest("取消")
                        .setLeftContest("返回")
                        .setLeftBkColor(R.drawable.shape_dialog_right_left)
                        .setRightBkColor(R.drawable.shape_dialog_left_right)
                        .setLeftTextColor(getResources().getColor(R.color.white))
                        .setRightTextColor(getResources().getColor(R.color.black))
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog baseNiceDialog) {
                                baseNiceDialog.dismiss();
                                finish();

                            }

                            @Override
                            public void btnRight(BaseNiceDialog baseNiceDialog) {
                                baseNiceDialog.dismiss();
                            }
                        })
                        .show(false);
                break;
            case R.id.layoutAddHead:
                toPicture();
                break;
            case R.id.layoutMapAddress:
                // false marks this pick as the site address rather than the consignee address; the
                // flag returns from the map screen as "type".
                initPermision(false);
                break;
            case R.id.tv_btn:
                // The button is disabled before validation to block repeat submits. Every early
                // return below and every failure callback re-enables it, while success finishes
                // the screen.
                tvBtn.setClickable(false);
                // Name and phone are required only when a new customer is being created, that is,
                // with no customer passed in and not in edit mode.
                if (customerResult == null && fromWhere != 1) {
                    if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                        ToastUtils.show("请输入客户姓名");
                        tvBtn.setClickable(true);
                        return;
                    } else if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                        ToastUtils.show("请输入手机号码");
                        tvBtn.setClickable(true);
                        return;
                    }
                }
                // Plain login path with no consignee section: it saves the customer and site
                // together when no customer exists, and the site alone otherwise.
                if (Constant.loginType == 1 && !isActivity) {
                    if (customerResult == null && fromWhere != 1) {
                        if (fromWhere == 1) {
                            presenter.updateConstructionAndCustomer(customerResult,
                                    fromWhere,
                                    addressResult,
                                    edAddress.getText().toString().trim(),
                                    edPlot.getText().toString().trim(),
                                    edBuildRoom.getText().toString().trim(),
                                    edArea.getText().toString().trim(),
                                    dataBean, aloneDataBean,
                                    idSite,
                                    edPhone.getText().toString().trim(),
                                    imgHeadUrl,
                                    edName.getText().toString().trim(),
                                    "",
                                    edRemark.getText().toString().trim(),
                                    sex, "", "", "", "", mProvId, mCityId, mAreaId);
                        } else {
                            // The four empty strings after sex fill the consignee address, name,
                            // mobile and telephone slots, which this path never collects.
                            presenter.saveConstructionAndCustomer(customerResult,
                                    fromWhere,
                                    addressResult,
                                    edAddress.getText().toString().trim(),
                                    edPlot.getText().toString().trim(),
                                    edBuildRoom.getText().toString().trim(),
                                    edArea.getText().toString().trim(),
                                    dataBean, aloneDataBean,
                                    idSite,
                                    edPhone.getText().toString().trim(),
                                    imgHeadUrl,
                                    edName.getText().toString().trim(),
                                    "",
                                    edRemark.getText().toString().trim(),
                                    sex, "", "", "", "", mProvId, mCityId, mAreaId);
                        }
                    } else if (fromWhere == 1) {
                        // Edit of an existing site only; no customer fields are sent.
                        presenter.updateConstruction(customerResult,
                                fromWhere,
                                addressResult,
                                CheckStringIsEmpty.checkIsEmpty(edAddress.getText().toString().trim()),
                                CheckStringIsEmpty.checkIsEmpty(edPlot.getText().toString().trim()),
                                CheckStringIsEmpty.checkIsEmpty(edBuildRoom.getText().toString().trim()),
                                CheckStringIsEmpty.checkIsEmpty(edArea.getText().toString().trim()),
                                dataBean, aloneDataBean, idSite, "", "", "", "");
                    } else {
                        // New site for the customer passed in.
                        presenter.saveConstruction(customerResult,
                                fromWhere,
                                addressResult,
                                CheckStringIsEmpty.checkIsEmpty(edAddress.getText().toString().trim()),
                                CheckStringIsEmpty.checkIsEmpty(edPlot.getText().toString().trim()),
                                CheckStringIsEmpty.checkIsEmpty(edBuildRoom.getText().toString().trim()),
                                CheckStringIsEmpty.checkIsEmpty(edArea.getText().toString().trim()),
                                dataBean, aloneDataBean, idSite, "", "", "", "");
                    }
                } else if (Constant.loginType == 4 || isActivity) {
                    if (etBuyerConsigneeName.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("请填写收货人姓名");
                        tvBtn.setClickable(true);
                        return;
                    }
                    if (etBuyerConsigneePhone.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("请填写收货人手机号");
                        tvBtn.setClickable(true);
                        return;
                    }
                    if (!CheckMobileUtils.isPhoneNumber(etBuyerConsigneePhone.getText().toString().trim())) {
                        ToastUtils.show("收货人手机号格式有误");
                        tvBtn.setClickable(true);
                        return;
                    }
                    if (TextUtils.isEmpty(tvShowProvinceCity.getText().toString().trim())) {
                        ToastUtils.show("请选择省市区");
                        tvBtn.setClickable(true);
                        return;
                    }
                    if (tvBuyerConsigneeAddress.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("请填写详细信息");
                        tvBtn.setClickable(true);
                        return;
                    }
                    if (fromWhere == 1) {//修改收货人信息并且同步到客户和工地
                        // Editing without a customer object builds a minimal one from dataBean's
                        // id and customer mobile, so the phone fallback below always has an object
                        // to read.
                        if (customerResult == null) {
                            customerResult = new CustomerResult.BodyBean.DataBean();
                            customerResult.setId(dataBean.getId());
                            customerResult.setMobile(dataBean.getCustomMobile());
                        }
                        presenter.updateConstructionAndCustomer(customerResult,
                                fromWhere,
                                addressResult,
                                edAddress.getText().toString().trim(),
                                edPlot.getText().toString().trim(),
                                edBuildRoom.getText().toString().trim(),
                                edArea.getText().toString().trim(),
                                dataBean, aloneDataBean,
                                idSite,
                                edPhone.getText().toString().trim().equals("") ? customerResult.getMobile() : edPhone.getText().toString().trim(),
                                imgHeadUrl,
                                edName.getText().toString().trim(),
                                "",
                                edRemark.getText().toString().trim(),
                                sex,
                                tvBuyerConsigneeAddress.getText().toString().trim(),
                                etBuyerConsigneeName.getText().toString().trim(),
                                etBuyerConsigneePhone.getText().toString().trim(),
                                et_buyer_consignee_call.getText().toString().trim(), mProvId, mCityId, mAreaId);
                    } else {
                        // A blank contact name falls back to the existing customer's real name;
                        // with no customer, the blank name is sent as is.
                        String contactName = edName.getText().toString().trim();
                        if (StringUtil.isEmpty(contactName) && customerResult != null) {
                            contactName = customerResult.getRealName();
                        }
                        presenter.saveConstructionAndCustomer(customerResult,
                                fromWhere,
                                addressResult,
                                edAddress.getText().toString().trim(),
                                edPlot.getText().toString().trim(),
                                edBuildRoom.getText().toString().trim(),
                                edArea.getText().toString().trim(),
                                dataBean, aloneDataBean,
                                idSite,
                                edPhone.getText().toString().trim().equals("") ? customerResult.getMobile() : edPhone.getText().toString().trim(),
                                imgHeadUrl,
                                contactName,
                                "",
                                edRemark.getText().toString().trim(),
                                sex,
                                tvBuyerConsigneeAddress.getText().toString().trim(),
                                etBuyerConsigneeName.getText().toString().trim(),
                                etBuyerConsigneePhone.getText().toString().trim(),
                                et_buyer_consignee_call.getText().toString().trim(), mProvId, mCityId, mAreaId);
                    }
                }
                break;
        }
    }

    /**
     * With storage and camera both granted, the chooser opens at once. Otherwise a notice explains
     * the need and then opens the chooser too, and ChoicePicture asks for the permissions.
     */
    private void toPicture() {
        if (ContextCompat.checkSelfPermission(NewAddConstructionActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(NewAddConstructionActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showSelDialog();
        } else {
            TipDialogUtils.init(NewAddConstructionActivity.this, getActivity().getSupportFragmentManager())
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
     * Bottom sheet with choices; the "view large" item shows only when an image path is set.
     */
    private void showSelDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvPicture = holder.getView(R.id.tvPicture);
                        TextView tvLookPic = holder.getView(R.id.tvLookPic);
                        if (imgHeadUrl != null && !imgHeadUrl.isEmpty()) {
                            tvLookPic.setVisibility(View.VISIBLE);
                        } else {
                            tvLookPic.setVisibility(View.GONE);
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
                                // tvPicture passes type 1 and tvCrame passes type 0; the value is
                                // handed to ChoPicUpload, which decides the source.
                                ChoicePicture(1);
                                dialog.dismiss();
                            }
                        });
                        TextView tvCrame = holder.getView(R.id.tvCrame);
                        tvCrame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoicePicture(0);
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
     * Shared with the gallery helper and refilled by each successful pick, so it holds only the
     * latest selection.
     */
    private List<String> pathImg = new ArrayList<>();

    private int picType;
    /**
     * The callback must be built before the picker starts, because setParamaterAndInit receives
     * iHandlerCallBack.
     */
    private void ChoicePicture(int type) {
        picType = type;
        initGallery();
        if (ContextCompat.checkSelfPermission(NewAddConstructionActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(NewAddConstructionActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ChoPicUpload.getInstance().setParamaterAndInit(NewAddConstructionActivity.this, false, 1, false, false, iHandlerCallBack, pathImg, type);
        } else {
            /**
             * 判断用户是否曾经拒绝过该权限，如果拒绝过，返回true
             * 如果是第一次申请，或者用户选择了拒绝并且不再提示，返回false
             */
            if (ActivityCompat.shouldShowRequestPermissionRationale(NewAddConstructionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(NewAddConstructionActivity.this, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_STORAGE);
            }
        }

    }

    /**
     * Shows the stored image at full size from the host path; for example, a path "a/b.jpg" loads
     * IMGOSS + "/a/b.jpg".
     */
    private void showDialigLookbig() {
        NiceDialog.init().setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img = holder.getView(R.id.img);
                        Glide.with(NewAddConstructionActivity.this)
                                .load(CommonUrl.IMGOSS + "/" + imgHeadUrl)
                                .into(img);
                    }
                })
                .setWidth(3)
                .setHeight(1).setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Current coordinates as text, seeded from edit data or the map result and passed to the map
     * screen so it opens there.
     */
    private String lat, log;

    /**
     * Opens the map only after location permission is granted; a denial leaves the screen
     * unchanged. Request code 999 must match the check in onActivityResult.
     */
    private void initPermision(final boolean isBuyer) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        BaseUtils.with(NewAddConstructionActivity.this)
                                .put("lat", lat)
                                .put("log", log)
                                .put("type", isBuyer)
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
        // Only request 999 with result code 666 is handled; cancellations and other results leave
        // all fields untouched.
        if (requestCode == 999 && resultCode == 666) {
            // addressResult is replaced for both kinds of pick, so a consignee pick also changes
            // what is later submitted as addressResult.
            addressResult = (AddressResult) data.getSerializableExtra("address");
            boolean isBuyer = data.getBooleanExtra("type", false);
            if (isBuyer) {
                if (null != addressResult)
                    tvBuyerConsigneeAddress.setText(addressResult.getTitle() + "  " + addressResult.getText());
            } else {
                if (null != addressResult) {
                    tvLatLog.setText(addressResult.getLat() + "，" + addressResult.getLog());
                    edAddress.setText(addressResult.getTitle() + "  " + addressResult.getText());
                    edPlot.setText(addressResult.getTitle());
                    // Numeric coordinates become strings here, so the next map launch and the edit
                    // state both use text.
                    lat = addressResult.getLat() + "";
                    log = addressResult.getLog() + "";
                }

                // In add mode the address field is hidden until the first site pick, and this
                // reveals it.
                showOrHind(View.VISIBLE);
            }
        }
    }

    private void init() {
        // Preselects the position for the current sex (1 selects position 0); a tap at position 1
        // then stores sex 2.
        UpdateTextLayoutUtils.getInstance().UpdateTextLayout(textlayout.getTextViewList(), sex - 1);
        textlayout.setitemListen(new TextLayout.itemClickListen() {
            @Override
            public void itemListen(List<TextView> textViewList, int position) {
                UpdateTextLayoutUtils.getInstance().UpdateTextLayout(textViewList, position);
                sex = position + 1;
            }
        });
    }

    @Override
    public void saveSuccuss(AddSiteResult result, int type) {
        // Success is an error code of "0"; any other code shows the server message and re-enables
        // the button.
        if (result.getErrorCode().equals("0")) {
            GetSiteListResult.DataBean btd = null;
            // Only an add builds a payload: it uses the nested house record when present, filling
            // customer name and mobile from the response and region names from the picker, and
            // otherwise uses the response data with names from customerResult.
            if (type == 0) {
                ToastUtils.show("添加成功");
                if (result.getData().getHouse() != null) {
                    btd = result.getData().getHouse();
                    btd.setCustomName(result.getData().getRealName());
                    btd.setCustomMobile(result.getData().getMobile());
                    btd.setProvinceName(mProvName);
                    btd.setCityName(mCityName);
                    btd.setAreaName(mAreaName);
                    btd.setExpressAdd(btd.getExpressAdd());
                    btd.setShippingAddress(btd.getShippingAddress());
                } else {
                    btd = result.getData();
                    if (customerResult != null) {
                        btd.setCustomName(customerResult.getRealName());
                        btd.setCustomMobile(customerResult.getMobile());
                    }
                }
                // After an add, the customer list activity is dropped from the collector when it
                // exists.
                if (MyCustomerActivity.myCustomerActivity != null)
                    ActivityCollector.removeActivity(MyCustomerActivity.myCustomerActivity);
            } else if (type == 1) {
                ToastUtils.show("修改成功");
            } else if (type == 2) {
                ToastUtils.show("修改成功");
            }
            // Edits (type 1 or 2) post a null payload, so listeners must handle both a new site
            // record and null.
            EventBus.getDefault().post(new EventCenter<GetSiteListResult.DataBean>(EventConstant.EVENT_ADD_CONSTRUCTION_SUCCUSS, btd));
            finish();
        } else {
            ToastUtils.show(result.getMsg());
            tvBtn.setClickable(true);
        }
    }

    /**
     * Same flow as saveSuccuss, but the event payload is always null for every type.
     */
    @Override
    public void saveActiveSuccuss(Active result, int type) {
        if (result.getErrorCode().equals("0")) {
            if (type == 0) {
                ToastUtils.show("添加成功");
                if (MyCustomerActivity.myCustomerActivity != null)
                    ActivityCollector.removeActivity(MyCustomerActivity.myCustomerActivity);
            } else if (type == 1) {
                ToastUtils.show("修改成功");
            } else if (type == 2) {
                ToastUtils.show("修改成功");
            }
            EventBus.getDefault().post(new EventCenter<GetSiteListResult.DataBean>(EventConstant.EVENT_ADD_CONSTRUCTION_SUCCUSS, null));
            finish();
        } else {
            ToastUtils.show(result.getMsg());
            tvBtn.setClickable(true);
        }
    }

    @Override
    public void saveFail(String msg) {
        ToastUtils.show(msg);
        tvBtn.setClickable(true);
    }


    /**************************************************************************************/
    /*******************    地区选取器     *************************/
    private List<CityResultBean.DataBean> mProvList;//省
    private List<CityResultBean.DataBean> mCityList;//市
    private List<CityResultBean.DataBean> mAreaList;//区
    /**
     * Region ids are set only by picker selections and stay null until then; they are sent to the
     * presenter exactly as they are.
     */
    private String mAreaId;
    private String mCityId;
    private String mProvId;

    /**
     * Region names feed the displayed text and the payload of a newly added site.
     */
    private String mProvName;
    private String mCityName;
    private String mAreaName;

    @Override
    public void getProviceSuccuss(CityResultBean result) {
        // Each entry's name is overwritten with its short name before it is stored. An empty or
        // missing list shows the response message and keeps the old list.
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            // Unlike the city and area callbacks, this one does not open the picker; the selector
            // opens only from onViewClickedNew once this list has entries.
            if (mProvList == null) {
                mProvList = new ArrayList<>();
            }
            mProvList.clear();
            for (int i = 0; i < result.getData().size(); i++) {
                result.getData().get(i).setName(result.getData().get(i).getShortName());
                mProvList.add(result.getData().get(i));
            }
        } else {
            ToastUtil.shortToast(NewAddConstructionActivity.this, result.getMsg());
        }
    }

    @Override
    public void getCitySuccuss(CityResultBean result) {
        // Replaces the city list for the chosen province and reopens the picker at level 2; a
        // failure leaves the previous cities in place.
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            if (mCityList == null) {
                mCityList = new ArrayList<>();
            }
            mCityList.clear();
            for (int i = 0; i < result.getData().size(); i++) {
                result.getData().get(i).setName(result.getData().get(i).getShortName());
                mCityList.add(result.getData().get(i));
            }
            showOptionsPickerView(2);
        } else {
            ToastUtil.shortToast(NewAddConstructionActivity.this, result.getMsg());
        }
    }

    @Override
    public void getAreaSuccess(CityResultBean result) {
        // Replaces the area list for the chosen city and opens the picker at level 3, the last
        // step in the chain.
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            if (mAreaList == null) {
                mAreaList = new ArrayList<>();
            }
            mAreaList.clear();
            for (int i = 0; i < result.getData().size(); i++) {
                result.getData().get(i).setName(result.getData().get(i).getShortName());
                mAreaList.add(result.getData().get(i));
            }
            showOptionsPickerView(3);
        } else {
            ToastUtil.shortToast(NewAddConstructionActivity.this, result.getMsg());
        }
    }

    @Override
    public void getAloneSuccuss(AloneSiteResult result) {
    }


    /**
     * Rebuilt by initGallery every time a pick starts; the gallery helper calls it with the chosen
     * paths.
     */
    private IHandlerCallBack iHandlerCallBack;

    /**
     * Request code for the combined storage and camera permission request.
     */
    private final int PERMISSIONS_REQUEST_STORAGE = 8;

    private void initGallery() {
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Each chosen file is compressed and then uploaded on its own. Each finished
                // upload overwrites imgHeadUrl, so when several photos are chosen, the last
                // response to arrive decides the image.
                pathImg.clear();
                for (String s : photoList) {
                    pathImg.add(s);
                    //将图片进行压缩
                    Luban.with(NewAddConstructionActivity.this).load(s)     //传待压缩的图片
                            .ignoreBy(100)                                 //不压缩的阈值，单位为K
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    RequestParams params = new RequestParams(CommonUrl.UPLOADIMAGEURL);
                                    // Multipart upload of the file, a storage path built from the
                                    // logged-in store's city id and id, and Constant.key;
                                    // Constant.accountResult and its store must already be set.
                                    params.setMultipart(true);
                                    params.addBodyParameter("file", file);
                                    params.addBodyParameter("url", CreateUpLoadImgPath.getImgPath(Constant.accountResult.getData().getStore().getCityId(), "company", Constant.accountResult.getData().getStore().getId(), "custom"));
                                    params.addBodyParameter("key", Constant.key);
                                    x.http().post(params, new Callback.CommonCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            // The response's "data" field is taken as the new
                                            // relative image path and shown at once in the head
                                            // image.
                                            JSONObject object = JSON.parseObject(result);
                                            String imgUrl = (String) object.get("data");
                                            imgHeadUrl = imgUrl;
                                            Glide.with(NewAddConstructionActivity.this)
                                                    .load(CommonUrl.IMGOSS + "/" + imgHeadUrl)
                                                    .into(imgHead);
                                        }

                                        @Override
                                        public void onError(Throwable ex, boolean isOnCallback) {
                                            // A failed upload is only logged; imgHeadUrl keeps its
                                            // previous value.
                                            Log.e("onSuccess", ex.toString());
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
                                public void onError(Throwable e) {
                                }
                            }).launch();    //启动压缩
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        };
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_new_add_construction;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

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
     * State for the keyboard-avoidance scrolling set up in initKeyBoardListener and onResume.
     */
    private ScrollView mainScrollView;//主ScrollView
    private List<EditText> editTexts;//存放EditText的集合
    private EditText currentFocusEt;//当前有焦点的EditText
    /**
     * Starts true and latches: it is rechecked on each layout only while still true, and once the
     * scroll view cannot scroll down it stays false.
     */
    private boolean normalCanScroll = true;
    /**
     * Extra scroll distance in pixels; it stays 0 unless the two-argument initKeyBoardListener is
     * used.
     */
    private int offset;
    private Runnable scrollRunnable;
    private View.OnLayoutChangeListener layoutChangeListener;

    /**
     * 初始化键盘监听
     *
     * @param mainScrollView 主UI
     */
    protected void initKeyBoardListener(ScrollView mainScrollView) {
        this.mainScrollView = mainScrollView;
        editTexts = new ArrayList<>();
        findEditText(mainScrollView);
        setFoucesListener();
    }

    /**
     * 初始化键盘监听
     *
     * @param mainScrollView 主UI
     * @param offset         滚动偏移量
     */
    protected void initKeyBoardListener(ScrollView mainScrollView, int offset) {
        this.mainScrollView = mainScrollView;
        editTexts = new ArrayList<>();
        findEditText(mainScrollView);
        setFoucesListener();
        this.offset = offset;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The old listener is removed first, so resuming several times leaves exactly one listener
        // on the root view.
        if (layoutChangeListener != null) {
            getContentView().removeOnLayoutChangeListener(layoutChangeListener);
        }
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, final int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A change in the root's bottom edge larger than a third of the display height
                // counts as the keyboard moving, for example more than 640 pixels on a 1920-pixel
                // display.
                int heightThreshold = getWindowManager().getDefaultDisplay().getHeight() / 3;//定义虚拟键盘显示或者隐藏的判断标准，这里用的是1/3屏幕高度
                if (mainScrollView != null && normalCanScroll) {
                    normalCanScroll = mainScrollView.canScrollVertically(1);
                    Log.e(TAG, "mainScrollView:canScroll:" + normalCanScroll);
                }
                // A zero bottom on either side is skipped, which excludes the first layout pass.
                if (oldBottom != 0 && bottom != 0) {
                    // The bottom rising by more than the threshold means the keyboard opened; for
                    // example, 1800 to 1000 is a change of 800, which exceeds 640.
                    if (oldBottom - bottom > heightThreshold) {
                        Log.e(TAG, "弹起");
                        if (currentFocusEt != null) {
                            Log.e(TAG, currentFocusEt.getText().toString());
                            int[] location = new int[2];
                            currentFocusEt.getLocationOnScreen(location);
                            final int finalX = location[0];
                            // finalY is the screen position of the focused field's lower edge, so
                            // a field ending below the new bottom is hidden by the keyboard.
                            final int finalY = location[1] + currentFocusEt.getHeight();//高度加上目标控件高度
                            Log.e(TAG, "bottom:" + bottom + " currentFocusEt.bottom:" + finalY);
                            if (finalY > bottom && mainScrollView != null) {
                                if (normalCanScroll) {
                                    //延迟后再滚动
                                    scrollRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // For example, finalY 1300, bottom 1000 and offset 0
                                            // give a scroll of 1300 - 1000 + 0 + 500 = 800 pixels.
                                            mainScrollView.scrollBy(0, finalY - bottom + offset + 500);
                                        }
                                    };
                                    // The delayed scroll is kept in scrollRunnable so onDestroy
                                    // can cancel it if the screen closes within the 100 ms delay.
                                    mainScrollView.postDelayed(scrollRunnable, 100);
                                } else {
                                    mainScrollView.scrollBy(0, finalY - bottom + offset + 500);
                                }
                            }
                        }
                    } else if (bottom - oldBottom > heightThreshold) {
                        Log.e(TAG, "收回");
                    }
                }
            }
        };
        getContentView().addOnLayoutChangeListener(layoutChangeListener);
    }

    /**
     * The first child of the content frame is the root of this activity's layout, and the keyboard
     * listener is attached to it.
     */
    public View getContentView() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only a gain of focus updates the field, so after focus leaves all EditTexts the last one
        // is still remembered.
        if (hasFocus && v instanceof EditText) {
            currentFocusEt = (EditText) v;
        }
    }

    /**
     * Depth-first walk. An EditText is not a ViewGroup, so the second branch catches it, and other
     * leaf views are ignored.
     */
    private void findEditText(View rootView) {
        if (rootView instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) rootView;
            for (int i = 0; i < root.getChildCount(); i++) {
                findEditText(root.getChildAt(i));
            }
        } else if (rootView instanceof EditText) {
            editTexts.add((EditText) rootView);
        }
    }

    private void setFoucesListener() {
        for (EditText et : editTexts) {
            et.setOnFocusChangeListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending keyboard scroll so it cannot run on a destroyed screen.
        if (mainScrollView != null) {
            mainScrollView.removeCallbacks(scrollRunnable);
        }
    }


    /**
     * 条件选择器
     *
     * @param type
     */
    private void showOptionsPickerView(final int type) {
        // Missing lists are created empty, so setPicker never receives null.
        if (mProvList == null)
            mProvList = new ArrayList<>();
        if (mCityList == null)
            mCityList = new ArrayList<>();
        if (mAreaList == null)
            mAreaList = new ArrayList<>();

        // 隐藏软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The keyboard is hidden first so it does not cover the picker.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // options1 indexes the single list shown at this level. A province choice requests
                // cities and a city choice requests areas, and each callback reopens the picker
                // one level down. Earlier city and area values are not cleared and remain until
                // replaced.
                if (type == 1) {//省
                    String provId = mProvList.get(options1).getId();
                    mProvId = provId;
                    mProvName = mProvList.get(options1).getShortName();
                    presenter.getCityByProviceId(provId);
                } else if (type == 2) {//市
                    String cityId = mCityList.get(options1).getId();
                    mCityId = cityId;
                    mCityName = mCityList.get(options1).getShortName();
                    presenter.getAreaByCityId(cityId);
                } else if (type == 3) {//区
                    String areaId = mAreaList.get(options1).getId();
                    mAreaId = areaId;
                    mAreaName = mAreaList.get(options1).getShortName();
                    //显示地址
                    setProvCityAreaInfo();
                }
            }
        }).setLineSpacingMultiplier(2.0f)
                .build();
        if (type == 1) {
            pvOptions.setPicker(mProvList);
        } else if (type == 2) {
            pvOptions.setPicker(mCityList);
        } else if (type == 3) {
            pvOptions.setPicker(mAreaList);
        }
        pvOptions.show();
    }

    /**
     * Joins the non-empty names with commas; for example P, C and A give "P,C,A". With no area,
     * the result is "P,C," because trim removes only whitespace.
     */
    private void setProvCityAreaInfo() {
        StringBuffer mStringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(mProvName)) {
            mStringBuffer.append(mProvName);
            mStringBuffer.append(",");
        }
        if (!TextUtils.isEmpty(mCityName)) {
            mStringBuffer.append(mCityName);
            mStringBuffer.append(",");
        }
        if (!TextUtils.isEmpty(mAreaName)) {
            mStringBuffer.append(mAreaName);
        }
        tvShowProvinceCity.setText(mStringBuffer.toString().trim());
    }

    /**
     * If provinces have not loaded, this fetches them without opening the picker; otherwise it
     * opens the picker at the province level.
     */
    public void onViewClickedNew(View view) {
        if (view.getId() == R.id.layoutSelectAddress) {
            if (mProvList == null || mProvList.size() == 0) {
                presenter.getProviceList();
            } else {
                showOptionsPickerView(1);
            }
        }
    }
}
