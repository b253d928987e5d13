/*
 * Shows one purchase-order material passed in the intent and, for editable order states, lets the
 * user change its quantity and three remarks and submit them. onCreate reads the bean and the
 * order status, builds the image grid when there are file URLs, and fills the views through
 * initViewData. Only after that does it attach the quantity watcher, which recomputes the coloured
 * total line as the user types. Clicking save validates the quantity and hands it, with the
 * remarks, to the presenter. The presenter answers through updateMaterialsSuccuss or
 * updateMaterialsFail, and on success the activity posts a refresh event and closes. dataListBean
 * and orderStatus are set once in onCreate and read by the later steps.
 */
package supplier.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.MatrialInfoBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.CashierInputFilter;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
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

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import supplier.bean.SeeOrderMaterialsBean;
import supplier.presenter.SeePurchaseOrderMaterialsPresenter;
import supplier.view.SeePurchaseOrderMaterialsView;

/**
 * @Decrition:查看物料详情
 */
public class SeePurchaseOrderMaterialsActivity extends MvpActivity<SeePurchaseOrderMaterialsView, SeePurchaseOrderMaterialsPresenter> implements SeePurchaseOrderMaterialsView {

    /**
     * Filled by the ViewBinder during ButterKnife.bind. They are package-private so the binder can
     * assign them, and they are null before bind.
     */
    ImageView ivFinishSeePurchaseOrderMaterials;
    TextView tvSeePurchaseOrderMaterialsTitle;
    TextView tvSeePurchaseOrderMaterialsSave;
    TextView tvSeePurchaseOrderMaterialsPrice1;
    TextView tvSeePurchaseOrderMaterialsPrice2;
    TextView tvSeePurchaseOrderMaterialsPrice3;
    TextView tvSeePurchaseOrderMaterialsPrice4;
    EditText tvSeePurchaseOrderMaterialsRemarks1;
    EditText tvSeePurchaseOrderMaterialsRemarks2;
    EditText tvSeePurchaseOrderMaterialsRemarks3;
    RecyclerView recyclerSeePurchaseOrderMaterialsImage;
    EditText etSeePurchaseOrderMaterialsNumber;
    LinearLayout llSeePurchaseOrderMaterialsNumber;
    RelativeLayout rlSeePurchaseOrderMaterialsPrice1;
    RelativeLayout rlSeePurchaseOrderMaterialsPrice2;


    /**
     * One bean per comma-separated file name of the material. This list backs the image adapter.
     */
    private List<SeeOrderMaterialsBean> imageLists = new ArrayList<>();
    /**
     * Material passed in the intent under "materialsBean". onCreate dereferences it at once, so
     * the intent must carry it, and initViewData may shorten its count string.
     */
    private MatrialInfoBean dataListBean;
    /**
     * Order status from the intent, 0 when the extra is absent. Only 1 and 2 enable editing, so a
     * missing status gives the read-only layout.
     */
    private int orderStatus;
    /**
     * Created only by imageAdapter, so it stays null when the material has no file URLs.
     */
    private SingleReAdpt singleReAdpt;


    @Override
    public SeePurchaseOrderMaterialsPresenter createPresenter() {
        // The presenter takes this activity as its view, and its results arrive in
        // updateMaterialsSuccuss and updateMaterialsFail.
        return new SeePurchaseOrderMaterialsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields before any of them are used below.
        ButterKnife.bind(this);
        dataListBean = (MatrialInfoBean) getIntent().getSerializableExtra("materialsBean");
        orderStatus = getIntent().getIntExtra("orderStatus", 0);
        //活动类型为 2 时隐藏保存按钮
        if (dataListBean.getActivityType() == 2) {
            tvSeePurchaseOrderMaterialsSave.setVisibility(View.GONE);
        } else {
            // For other activity types the save button is shown here, but initViewData hides it
            // again when the order status is not 1 or 2.
            tvSeePurchaseOrderMaterialsSave.setVisibility(View.VISIBLE);
        }
        // The URL string is split into image entries only when it is non-empty; otherwise no
        // adapter is ever set on the grid.
        if (!TextUtils.isEmpty(dataListBean.getFileUrls()))
            initImgs(dataListBean.getFileUrls());

        // initViewData runs before initEditText, so its setText on the quantity field happens
        // before the watcher exists and does not trigger a recalculation.
        initViewData();

        initEditText();

    }

    //修改销售总价弹窗
    private void showUpdateMoneyDialog() {
        // Inflates the dialog layout without a parent and makes the window background transparent,
        // so only the inflated layout is drawn.
        View view = LayoutInflater.from(this).inflate(R.layout.update_money_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Window attributes are changed after show(). The width becomes the display width minus 80
        // pixels, centred.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth() - 80;
        window.setAttributes(params);
        final EditText money = (EditText) view.findViewById(R.id.et_update_service_money);
        final TextView tvMoney = (TextView) view.findViewById(R.id.tv_update_service_money);
        // Tapping the formatted text moves focus to the amount input and toggles the soft
        // keyboard.
        tvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                money.setFocusable(true);
                money.requestFocus();
                ((InputMethodManager) money.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        money.setFilters(new InputFilter[]{new CashierInputFilter()});
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty input is parsed, formatted by StringUtil.formatPrice and mirrored into
                // tvMoney. Empty input just clears tvMoney.
                if (s != null && !s.toString().equals("")) {
                    Double price = Double.parseDouble(s.toString());
                    String text = s.toString();
                    if (price != null) {
                        try {
                            Log.e("", "price:" + price);
                            text = StringUtil.formatPrice(price, false);
                            // Re-appends a trailing dot, so typing "12." still shows the dot while
                            // the parsed value is 12.0.
                            if (s.toString().endsWith(".")) {
                                text = text + ".";
                            }
                        } catch (Exception e) {
                            // If formatting throws, the Double's own toString is shown instead,
                            // for example 12.0.
                            text = price.toString();
                            Log.e("getPrice", "异常");
                        }
                    }
                    //根据千分位逗号个数调整字号
                    int countStr = StringUtil.countStr(text, ",");
                    // Text size follows the number of comma separators: one or two give 16, three
                    // or four give 17, and none or more than four leave the size unchanged.
                    if (countStr == 1 || countStr == 2) {
                        money.setTextSize(16.0F);
                    } else if (countStr == 3 || countStr == 4) {
                        money.setTextSize(17.0F);
                    }
                    tvMoney.setText(text);
                    return;
                }
                tvMoney.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The starting amount is the unit cost times the count string parsed as a float; for
        // example, 12.5 and "4" give 50.0.
        double v = dataListBean.getMoneyMaterialsCost() * Float.parseFloat(dataListBean.getMaterialsCount());
        String price = PriceNumberFormatUtils.getPrice2(v, true);
        // A price ending in ".0" is cut at its dot, so "50.0" becomes "50". The cursor is then put
        // after the last character.
        money.setText(price.endsWith(".0") ? price.substring(0, price.indexOf(".")) : price);
        money.setSelection(money.getText().toString().length());
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm_update_service_money);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel_update_service_money);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and negative values are refused with a toast and the dialog stays
                // open. Any other value just dismisses it.
                String s = money.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.show("请输入销售总价!");
                    return;
                }
                if (0.0 > Double.parseDouble(s)) {
                    ToastUtils.show("销售总价不得小于0!");
                    return;
                }
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initImgs(String files) {
        // String.split drops trailing empty pieces, so "a.jpg,b.jpg," gives two entries. An empty
        // piece between two commas still becomes an entry.
        String[] str = files.split(",");
        for (int i=0;i<str.length;i++){
            imageLists.add(new SeeOrderMaterialsBean(str[i]));
        }
        // The adapter is built after the list is filled and is handed this same list object.
        imageAdapter();
    }

    private void initViewData() {
        tvSeePurchaseOrderMaterialsTitle.setText(dataListBean.getMaterialsName());
        //状态 1、2 可修改 其他状态只读
        if (orderStatus == 1 || orderStatus == 2) {
            //判断物料单位类型 决定是否能输入小数
            if (!StringUtil.isEmpty(dataListBean.getMaterialsUnitType())) {
                String s = dataListBean.getMaterialsUnitType();
                // Only the four listed unit names allow a decimal quantity. Any other unit gets
                // whole-number input, and the stored count is cut at its dot, so "2.50" becomes
                // "2", the value the totals below then use.
                if (!StringUtil.isEmpty(s) && (s.equals("平方") || s.equals("米") || s.equals("公斤") || s.equals("立方"))) {
                    etSeePurchaseOrderMaterialsNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置只允许输入数字和小数点
                    etSeePurchaseOrderMaterialsNumber.setText(dataListBean.getMaterialsCount());

                } else {
                    etSeePurchaseOrderMaterialsNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    if (dataListBean.getMaterialsCount().contains("."))
                        dataListBean.setMaterialsCount(dataListBean.getMaterialsCount().substring(0, dataListBean.getMaterialsCount().indexOf(".")));
                    etSeePurchaseOrderMaterialsNumber.setText(dataListBean.getMaterialsCount());
                }
            }
            // When the unit type is empty neither branch runs, so the quantity field gets no input
            // type or text here and only its cursor is moved to the end.
            etSeePurchaseOrderMaterialsNumber.setSelection(etSeePurchaseOrderMaterialsNumber.getText().toString().length());

            switch (Constant.loginType) {
            case 1:
            case 4:
                tvSeePurchaseOrderMaterialsPrice2.setVisibility(View.GONE);
                tvSeePurchaseOrderMaterialsPrice4.setVisibility(View.GONE);

                // Activity type 2 shows the pay money as both the fixed price and the total, so
                // this total does not depend on the quantity.
                if (dataListBean.getActivityType() == 2) {
                    tvSeePurchaseOrderMaterialsPrice1.setText("一口价：" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataListBean.getPayMoney()), true));
                    String s = "总价：" + PriceNumberFormatUtils.getPrice2(dataListBean.getPayMoney(), true);
                    SpannableString str = new SpannableString(s);
                    // The three-character label stays uncoloured and the colour span covers the
                    // amount after it. A string of three characters or fewer is coloured whole.
                    if (s.length() > 3) {
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 3, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                    } else {
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                    }
                    tvSeePurchaseOrderMaterialsPrice3.setText(str);
                } else if (dataListBean.getActivityType() == 3) {
                    tvSeePurchaseOrderMaterialsPrice1.setText("特惠价：" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataListBean.getMaterialsMoney()), true));
                    // The total is the unit price times the count parsed as a float; for example,
                    // 12.5 times "4" gives 50.0 before formatting.
                    double v = dataListBean.getMaterialsMoney() * Float.parseFloat(dataListBean.getMaterialsCount());
                    String s = "总价：" + PriceNumberFormatUtils.getPrice2(v, true);
                    SpannableString str = new SpannableString(s);
                    if (s.length() > 3) {
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 3, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                    } else {
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                    }
                    tvSeePurchaseOrderMaterialsPrice3.setText(str);
                } else {
                    tvSeePurchaseOrderMaterialsPrice1.setText("会员价：" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataListBean.getMaterialsMoney()), true));
                    double v = dataListBean.getMaterialsMoney() * Float.parseFloat(dataListBean.getMaterialsCount());
                    String s = "总价：" + PriceNumberFormatUtils.getPrice2(v, true);
                    SpannableString str = new SpannableString(s);
                    if (s.length() > 3) {
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 3, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                    } else {
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                    }
                    tvSeePurchaseOrderMaterialsPrice3.setText(str);

                }

                break;
            case 2:
            case 3:
                tvSeePurchaseOrderMaterialsPrice2.setVisibility(View.GONE);
                tvSeePurchaseOrderMaterialsPrice4.setVisibility(View.GONE);
                if (dataListBean.getActivityType() == 2) {
                    tvSeePurchaseOrderMaterialsPrice1.setText("一口价：" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataListBean.getPayMoney()), true));
                    /*设置小计价格颜色*/
                    String s = "小计：" + PriceNumberFormatUtils.getPrice2(dataListBean.getPayMoney(), true);
                    SpannableString str = new SpannableString(s);
                    // Here the colour starts at index 5, so the first five characters stay
                    // uncoloured. A string of five characters or fewer is coloured whole.
                    if (s.length() > 5) {
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 5, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                    } else {
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                    }
                    tvSeePurchaseOrderMaterialsPrice3.setText(str);
                } else if (dataListBean.getActivityType() == 3) {//特惠价
                    tvSeePurchaseOrderMaterialsPrice1.setText("特惠价：" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataListBean.getMaterialsMoney()), true));
                    double v = dataListBean.getMoneyMaterialsCost() * Float.parseFloat(dataListBean.getMaterialsCount());
                    String s = "小计：" + PriceNumberFormatUtils.getPrice2(v, true);
                    SpannableString str = new SpannableString(s);
                    if (s.length() > 5) {
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 5, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                    } else {
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                    }
                    tvSeePurchaseOrderMaterialsPrice3.setText(str);
                } else {
                    tvSeePurchaseOrderMaterialsPrice1.setText("会员价：" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataListBean.getMoneyMaterialsCost()), true));
                    /*设置小计价格颜色*/
                    double price = dataListBean.getMoneyMaterialsCost();
                    double v = price * Float.parseFloat(dataListBean.getMaterialsCount());
                    String s = "小计：" + PriceNumberFormatUtils.getPrice2(v, true);
                    SpannableString str = new SpannableString(s);
                    if (s.length() > 5) {
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 5, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                    } else {
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                    }
                    tvSeePurchaseOrderMaterialsPrice3.setText(str);

                }
                break;
            }

            // Empty remarks are shown as "无". That text stays in the field and is sent on save
            // unless the user replaces it.
            tvSeePurchaseOrderMaterialsRemarks1.setText(TextUtils.isEmpty(dataListBean.getRemarks()) ? "无" : dataListBean.getRemarks());
            tvSeePurchaseOrderMaterialsRemarks2.setText(TextUtils.isEmpty(dataListBean.getRemarks2()) ? "无" : dataListBean.getRemarks2());
            tvSeePurchaseOrderMaterialsRemarks3.setText(TextUtils.isEmpty(dataListBean.getRemarks3()) ? "无" : dataListBean.getRemarks3());
        } else {
            // Read-only states hide the quantity row, both price rows and the save button,
            // whatever onCreate decided for the button.
            llSeePurchaseOrderMaterialsNumber.setVisibility(View.GONE);
            rlSeePurchaseOrderMaterialsPrice1.setVisibility(View.GONE);
            rlSeePurchaseOrderMaterialsPrice2.setVisibility(View.GONE);
            tvSeePurchaseOrderMaterialsSave.setVisibility(View.GONE);
            //备注不可编辑
            tvSeePurchaseOrderMaterialsRemarks1.setEnabled(false);
            tvSeePurchaseOrderMaterialsRemarks2.setEnabled(false);
            tvSeePurchaseOrderMaterialsRemarks3.setEnabled(false);

            // Same placeholder rule as the editable branch, but the fields are disabled, so the
            // shown text cannot be changed.
            tvSeePurchaseOrderMaterialsRemarks1.setText(TextUtils.isEmpty(dataListBean.getRemarks()) ? "无" : dataListBean.getRemarks());
            tvSeePurchaseOrderMaterialsRemarks2.setText(TextUtils.isEmpty(dataListBean.getRemarks2()) ? "无" : dataListBean.getRemarks2());
            tvSeePurchaseOrderMaterialsRemarks3.setText(TextUtils.isEmpty(dataListBean.getRemarks3()) ? "无" : dataListBean.getRemarks3());
        }

    }

    //显示适配器
    private void imageAdapter() {
        // Five images per row. Each cell loads from CommonUrl.IMGOSS joined with "/" and the
        // stored file name, and falls back to default_img when loading fails.
        NoSmoothGridLayoutManager layoutManager = new NoSmoothGridLayoutManager(this, 5);
        recyclerSeePurchaseOrderMaterialsImage.setLayoutManager(layoutManager);
        singleReAdpt = new SingleReAdpt<SeeOrderMaterialsBean>(this, imageLists, R.layout.see_purchase_order_mateials_img_layout) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, final SeeOrderMaterialsBean item) {
                ImageView imgPicture = (ImageView) holder.getView(R.id.imgPicture);
                Glide.with(SeePurchaseOrderMaterialsActivity.this)
                        .load(CommonUrl.IMGOSS + "/" + item.getImageUrl())
                        .error(R.drawable.default_img)
                        .into(imgPicture);
                // The listener captures this cell's item, so tapping a cell opens that image in
                // the large-image dialog.
                imgPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialigLookbig(item.getImageUrl());
                    }
                });
            }
        };
        recyclerSeePurchaseOrderMaterialsImage.setAdapter(singleReAdpt);
    }

    //大图展示
    private void showDialigLookbig(final String url) {
        // Shows the image from the same URL form in a NiceDialog with the look_big_img layout. The
        // close icon dismisses that dialog.
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img = (ImageView) holder.getView(R.id.img);
                        ImageView cloBtn = (ImageView) holder.getView(R.id.close_ox);
                        Glide.with(SeePurchaseOrderMaterialsActivity.this)
                                .load(CommonUrl.IMGOSS + "/" + url)
                                .into(img);
                        cloBtn.setOnClickListener(new View.OnClickListener() {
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
                .show(getSupportFragmentManager());
    }

    //修改编辑框监听
    private void initEditText() {
        // Recomputes the total line after each edit of the quantity, using the same price sources,
        // labels and colour spans as initViewData.
        etSeePurchaseOrderMaterialsNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves the last total in place. Text with more than one dot shows a
                // toast and also leaves the total unchanged.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (haveSameChar(s.toString())) {
                        Toast.makeText(SeePurchaseOrderMaterialsActivity.this, "请勿输入多个小数点", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        switch (Constant.loginType) {
                        case 1:
                        case 4:
                            // Activity type 2 keeps the pay money as the total whatever quantity
                            // is typed.
                            if (dataListBean.getActivityType() == 2) {
                                String allPrice = "总价：" + PriceNumberFormatUtils.getPrice2(dataListBean.getPayMoney(), true);
                                SpannableString spAllPrice = new SpannableString(allPrice);
                                if (allPrice.length() > 3) {
                                    spAllPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 3, allPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                                } else {
                                    spAllPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, allPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                                }
                                tvSeePurchaseOrderMaterialsPrice3.setText(spAllPrice);
                            } else {
                                // Other activity types multiply getMaterialsMoney by the typed
                                // quantity; "3" with a unit price of 10 gives 30.0.
                                double v = dataListBean.getMaterialsMoney() * Float.parseFloat(s.toString());
                                String allPrice = "总价：" + PriceNumberFormatUtils.getPrice2(v, true);
                                SpannableString spAllPrice = new SpannableString(allPrice);
                                if (allPrice.length() > 3) {
                                    spAllPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 3, allPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                                } else {
                                    spAllPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, allPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                                }
                                tvSeePurchaseOrderMaterialsPrice3.setText(spAllPrice);
                            }
                            break;
                        case 2:
                        case 3:
                            if (dataListBean.getActivityType() == 2) {
                                String allPrice = "小计：" + PriceNumberFormatUtils.getPrice2(dataListBean.getPayMoney(), true);
                                SpannableString spAllPrice = new SpannableString(allPrice);
                                if (allPrice.length() > 5) {
                                    spAllPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 5, allPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                                } else {
                                    spAllPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, allPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                                }
                                tvSeePurchaseOrderMaterialsPrice3.setText(spAllPrice);
                            } else {
                                // Logins 2 and 3 multiply getMoneyMaterialsCost by the typed
                                // quantity instead, matching initViewData.
                                double price = dataListBean.getMoneyMaterialsCost();
                                double v = price * Float.parseFloat(s.toString());
                                String allPrice = "小计：" + PriceNumberFormatUtils.getPrice2(v, true);
                                SpannableString spAllPrice = new SpannableString(allPrice);
                                if (allPrice.length() > 5) {
                                    spAllPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 5, allPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                                } else {
                                    spAllPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, allPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
                                }
                                tvSeePurchaseOrderMaterialsPrice3.setText(spAllPrice);
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * True only when the string has at least two dots. In "1.2.3" the first dot is at 1 and the
     * last at 3, so it is true; "1.5" and "12" give false.
     */
    public boolean haveSameChar(String str) {
        return str.indexOf(".") > -1 && str.indexOf(".") != str.lastIndexOf(".");
    }

    /**
     * Base-class hooks with no work here, because all setup happens in onCreate.
     */
    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    /**
     * Layout id handed to the base activity. The ids the ViewBinder looks up belong to this
     * layout.
     */
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_see_purchase_order_materials;
    }

    @Override
    public View getLoadingTargeView() {
        // Supplies no loading target view.
        return null;
    }


    @Override
    protected void onToLogin() {

    }

    /**
     * The back icon closes the screen. Save validates the quantity before any request is sent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_finish_see_purchase_order_materials:
            finish();
            break;
        case R.id.tv_see_purchase_order_materials_save:
            String num = etSeePurchaseOrderMaterialsNumber.getText().toString().trim();
            if (TextUtils.isEmpty(num)) {
                Toast.makeText(this, "请输入产品数量!", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // A quantity with a dot may have at most two digits after the first dot and only
                // one dot. "1.234" fails the length check (5 > 1 + 3), while "1.." passes it (3 ≤
                // 4) but fails the dot check.
                if (num.contains(".")) {
                    if (num.length() > num.indexOf(".") + 3) {
                        Toast.makeText(this, "最多保留两位小数!", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (num.indexOf(".")!=num.lastIndexOf(".")){
                        Toast.makeText(this, "请保留一位小数点!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Rejects a quantity that PriceNumberFormatUtils.getPrice2 turns into "0". The
                // result is compared as a string.
                if (PriceNumberFormatUtils.getPrice2(num,false).equals("0")) {
                    Toast.makeText(SeePurchaseOrderMaterialsActivity.this, "产品数量不能为0!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Caps the quantity at 999, so "999" passes and "999.5" is refused.
                if (Float.parseFloat(num)>999){
                    Toast.makeText(SeePurchaseOrderMaterialsActivity.this, "最多只能买999件哦~", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The view is attached just before the request, so the result callbacks below can
            // reach this activity.
            presenter.attachView(getMvpView());
            // Sends the order data id, the material id, the trimmed quantity, the three trimmed
            // remarks and the unit money converted to a string.
            presenter.updateMaterialsInfo(dataListBean.getOrderDataId(),dataListBean.getId(),
                    num,tvSeePurchaseOrderMaterialsRemarks1.getText().toString().trim(),tvSeePurchaseOrderMaterialsRemarks2.getText().toString().trim(),
                    tvSeePurchaseOrderMaterialsRemarks3.getText().toString().trim(),dataListBean.getMaterialsMoney()+"");
            break;

        }
    }

    //修改物料返回
    @Override
    public void updateMaterialsSuccuss(Active active) {
        // Error code "0" means success: the activity shows a toast, posts the materials refresh
        // event on EventBus for its subscribers, then closes. Any other code shows the returned
        // message and keeps the screen open.
        if (active.getErrorCode().equals("0")) {
            ToastUtil.showToast("修改产品成功！");
            EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_REFRESH_MATERILS_FOR_PRUCHASE));
            finish();
        }else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void updateMaterialsFail(String er) {
        // Shows the failure text as given. The screen stays open, so the user can save again.
        ToastUtil.showToast(er);
    }



    /**
     * Required by the view interface. Node updates need no action on this screen.
     */
    @Override
    public void updateNodesSuccuss(Active active,String nodeName1) {

    }

    @Override
    public void updateNodesFail(String er) {

    }

}
