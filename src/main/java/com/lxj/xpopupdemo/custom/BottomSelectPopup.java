/*
 * Shows a bottom-sliding popup where a product's SKU, displayed price, stock and purchase quantity
 * are chosen, and reports the quantity to a Handler when the popup closes. The constructor stores
 * the DataBean, a detail type, a source type and the Handler. onCreate binds the views and the
 * inline quantity buttons once. Each onShow rebuilds colorDatas from the bean's SKU list and picks
 * the header price from Constant.loginType, the activity type, isOneSell and fromType; when
 * skuFlag is not 2 it also builds a two-column SKU grid whose taps re-price and re-select.
 * productNum is shared by the inline buttons, the number dialog and dismiss, and isAddCart is
 * cleared on every show and set only by the action button.
 */
package com.lxj.xpopupdemo.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.SkuBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.GotoLoginUtil;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 自定义从底部弹出Popup
 */
public class BottomSelectPopup extends BottomPopupView {
    /**
     * imgReduce's image switches between a light form at quantity 1 and a normal form above it;
     * the inline listeners, the dialog's complete button and the plus buttons all change it.
     */
    private ImageView imgReduce;
    private ImageView imgAdd;
    /**
     * Position of the SKU last tapped in the grid; written by the item click listener.
     */
    private int selectColorIndex;
    private ImageView imgMain;
    private TextView tvMaterName, tvPriceShow;
    /**
     * Backing list of the grid adapter, holding the same SkuBean objects as onShow's local list in
     * the same order, so an index means the same SKU in both lists. Select flags are set on these
     * objects.
     */
    private List<SkuBean> colorDatas = new ArrayList<>();
    private SingleReAdpt colorAdpt;
    private RecyclerView rv_color;
    private TextView tvInventory;
    private TextView tvDeposit, tv_spec;
    private TextView tvSelected;
    private RelativeLayout rl_cart_num;
    private TextView tv_group_buy;
    private Context mContext;
    /**
     * Checked when the action button is tapped; while false the tap opens login instead of closing
     * the popup.
     */
    private boolean islogin;
    /**
     * Source type compared against 100, 104 and 105 to choose visibility, the button label and
     * whether activity prices are shown.
     */
    private int fromType;
    private TextView edNum;
    /**
     * Purchase quantity, starting at 1; the inline buttons keep it between 1 and 999, and dismiss
     * sends it out as arg1.
     */
    private int productNum = 1;
    /**
     * Values below 3 only set the selected-spec text, while 3 and above also fill the inventory
     * text and fall back to placeholder labels.
     */
    private int detailType;
    /**
     * Target of the message posted by dismiss; it is used without a null check, so the constructor
     * must receive a Handler.
     */
    private Handler handler;
    /**
     * isAddCart tells the Handler whether the popup closed through the action button; isBuyNow
     * only chooses the button label.
     */
    private boolean isAddCart, isBuyNow;
    private DataBean mDataBean;

    /**
     * Replaces the bean that onShow reads, so it takes effect from the next show.
     */
    public void setDataBean(DataBean dataBean) {
        mDataBean = dataBean;
    }

    /**
     * Read in onShow, so it must be set before the popup is shown to change the button label.
     */
    public void setIsBuyNow(boolean isBuyNow) {
        this.isBuyNow = isBuyNow;
    }

    /**
     * Stores what onShow and dismiss read later; no view exists yet, as views are bound in
     * onCreate.
     */
    public BottomSelectPopup(Context context, DataBean dataBean, int detailType, Handler handler, int fromType) {
        super(context);
        mContext = context;
        mDataBean = dataBean;
        this.detailType = detailType;
        this.fromType = fromType;
        this.handler = handler;
    }

    /**
     * Read only when the action button is tapped, so it can be updated while the popup is open.
     */
    public void setIslogin(boolean islogin) {
        this.islogin = islogin;
    }

    public DataBean getDataBean() {
        return mDataBean;
    }

    /**
     * Every close posts message 10, whether or not the user confirmed: arg1 carries productNum and
     * obj carries isAddCart boxed as a Boolean. The message is queued before the base class
     * closes, so the Handler processes it later on its own looper.
     */
    @Override
    public void dismiss() {
        Message message = Message.obtain();
        message.what = 10;
        message.arg1 = productNum;
        message.obj = isAddCart;
        handler.sendMessage(message);
        super.dismiss();
    }

    /**
     * Views are bound once here; onShow may run many times on the same views.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_select_popup;
    }

    /**
     * Both inline listeners get edNum and imgReduce, and only the boolean decides the direction,
     * so the two buttons change the same field and icon.
     */
    private void initView() {
        imgMain = findViewById(R.id.imgMain);
        imgReduce = findViewById(R.id.imgReduce);
        imgAdd = findViewById(R.id.imgAdd);
        tvMaterName = findViewById(R.id.tvMaterName);
        tvPriceShow = findViewById(R.id.tvPriceShow);
        tvDeposit = findViewById(R.id.tvDeposit);
        tvInventory = findViewById(R.id.tvInventory);
        tvSelected = findViewById(R.id.tvSelected);
        rl_cart_num = findViewById(R.id.rl_cart_num);
        edNum = findViewById(R.id.edNum);
        tv_group_buy = findViewById(R.id.tv_group_buy);
        rv_color = findViewById(R.id.rv_color);
        tv_spec = findViewById(R.id.tv_spec);
        imgAdd.setOnClickListener(new MyOnClickNumListener(edNum, imgReduce, true));
        imgReduce.setOnClickListener(new MyOnClickNumListener(edNum, imgReduce, false));
        edNum.setText(productNum + "");
        // Tapping the number opens the dialog instead of editing in place; the dialog writes its
        // result back into edNum and productNum.
        edNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示数量对话框
                showNumDialog();
            }
        });
    }

    @Override
    protected void onShow() {
        // isAddCart is cleared on each show so a confirm from an earlier opening is not reported
        // again by a later plain close.
        super.onShow();
        isAddCart = false;
        // For source 100 or login types 2, 99 and 3 both the action button and the quantity row
        // are hidden, so the popup can only close with isAddCart false.
        if (fromType == 100 || Constant.loginType == 2 || Constant.loginType == 99 || Constant.loginType == 3) {
            tv_group_buy.setVisibility(View.GONE);
            rl_cart_num.setVisibility(View.GONE);
        } else {
            // Activity type 2 hides the quantity row but keeps the action button.
            if (mDataBean.getActivityType() == 2) {
                rl_cart_num.setVisibility(View.GONE);
            } else
                rl_cart_num.setVisibility(View.VISIBLE);
            tv_group_buy.setVisibility(View.VISIBLE);
            // One of three labels: buy-now from source 104, buy-now from any other source, or
            // add-to-cart when isBuyNow is false.
            if (isBuyNow) {
                if (fromType == 104)
                    tv_group_buy.setText("确定");
                else
                    tv_group_buy.setText("立即购买");
            } else
                tv_group_buy.setText("加入购物车");
        }
        List<SkuBean> materialsSkuList = new ArrayList<>();
        // The SKU list is filled for every detailType. The get(0) calls below all read from it,
        // so they rely on the product having at least one SKU.
        if (detailType == 3) {
            // Only for detailType exactly 3: a bought count for activity type 2, otherwise the
            // inventory string with an empty count, and the deposit line hidden. Later branches
            // overwrite the inventory text once a SKU is known.
            if (mDataBean.getActivityType() == 2) {
                tvInventory.setText("数量" + mDataBean.getBuyCount());
            } else
                tvInventory.setText(getResources().getString(R.string.detail_inventory, ""));
            tvDeposit.setVisibility(View.GONE);
        }
        materialsSkuList.addAll(mDataBean.getMaterialsSkuList());
        // Cleared first because onShow runs on every opening and would otherwise append the SKUs
        // again.
        colorDatas.clear();
        for (int i = 0; i < materialsSkuList.size(); i++) {
            colorDatas.add(materialsSkuList.get(i));
        }

        // With skuFlag 2 there is no choice to make: the spec header and grid stay hidden and the
        // first SKU is marked selected.
        if (mDataBean.getSkuFlag() == 2) {
            tv_spec.setVisibility(View.GONE);
            rv_color.setVisibility(View.GONE);
            colorDatas.get(0).setSelect(true);
            // The product image path is appended to CommonUrl.IMGOSS with a slash; the same
            // drawable shows while loading and on failure.
            Glide.with(mContext)
                    .load(CommonUrl.IMGOSS + "/" + mDataBean.getImageUrl())
                    .placeholder(R.drawable.default_loading_img)
                    .error(R.drawable.default_loading_img)
                    .into(imgMain);
            //设置选中的价格
            if (Constant.loginType == 4) {
                // setFlags replaces the whole paint flag set, so passing 0 removes any
                // strike-through left on this view from an earlier show.
                tvMaterName.getPaint().setFlags(0);
                // Login type 4 masks the price when isOneSell is 2, uses the SKU's activity price
                // for source 105, and its plain price otherwise.
                if (mDataBean.getIsOneSell() == 2)
                    tvMaterName.setText("***");
                else if (fromType == 105) {
                    tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getActivityPrice(), true));

                } else {
                    tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getPrice(), true));
                }
            } else if (Constant.loginType == 2 || Constant.loginType == 99 || Constant.loginType == 3) {
                tvMaterName.getPaint().setFlags(0);
                tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getPrice(), true));
            } else {
                // For login types not named above, isOneSell 2 shows the SKU's priceShow struck
                // through with anti-aliasing kept.
                if (mDataBean.getIsOneSell() == 2) {
                    tvMaterName.getPaint().setAntiAlias(true);
                    tvMaterName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getPriceShow(), true));
                } else {
                    // Activity type 3 shows the product's selling minimum, with its supply minimum
                    // struck through in the second price view.
                    if (mDataBean.getActivityType() == 3) {
                        tvMaterName.getPaint().setFlags(0);
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getPriceSellMin(), true));
                        tvPriceShow.setVisibility(View.VISIBLE);
                        tvPriceShow.getPaint().setAntiAlias(true);
                        tvPriceShow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvPriceShow.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getPriceSupplyMin2(), true));
                    } else if (mDataBean.getActivityType() == 2) {
                        tvMaterName.getPaint().setFlags(0);
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getPrice(), true));
                    } else {
                        tvMaterName.getPaint().setFlags(0);
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getPriceSell(), true));
                    }
                }
            }
            // Below detail type 3 only the spec text is set. From 3 up the inventory comes from
            // the first SKU, and an empty spec string shows a default label.
            if (detailType < 3) {
                tvSelected.setText(MyUtil.getSpecStr(mDataBean.getMaterialsSkuList().get(0).getSkuAttr()));
            } else {
                if (mDataBean.getActivityType() == 2) {
                    tvInventory.setText("数量" + mDataBean.getBuyCount());
                } else
                    tvInventory.setText(getResources().getString(R.string.detail_inventory, materialsSkuList.get(0).getStockNum() + ""));
                String str = MyUtil.getSpecStr(materialsSkuList.get(0).getSkuAttr());
                tvSelected.setText(!StringUtil.isEmpty(str) ? str : "默认");
            }
        } else {
            // Any other skuFlag shows the spec header and grid, and the grid is built below for
            // one SKU as well as several.
            tv_spec.setVisibility(View.VISIBLE);
            rv_color.setVisibility(View.VISIBLE);
            // A single SKU is preselected and its own image is shown instead of the product image.
            if (mDataBean.getMaterialsSkuList().size() == 1) {
                //只有一个颜色
                colorDatas.get(0).setSelect(true);
                Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + mDataBean.getMaterialsSkuList().get(0).getImage())
                        .placeholder(R.drawable.default_loading_img)
                        .error(R.drawable.default_loading_img)
                        .into(imgMain);
                // Unlike the skuFlag 2 branch, activity types 2 and 3 are checked before the login
                // type here, so they decide the price for every login type.
                if (mDataBean.getActivityType() == 2) {
                    tvMaterName.getPaint().setFlags(0);
                    if (fromType == 105) {
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getActivityPrice(), true));
                    } else
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getPrice(), true));
                } else if (mDataBean.getActivityType() == 3) {
                    tvMaterName.getPaint().setFlags(0);
                    if (fromType == 105) {
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMin(), true));
                    } else {
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getPriceSellMin(), true));
                    }
                    tvPriceShow.setVisibility(View.VISIBLE);
                    tvPriceShow.getPaint().setAntiAlias(true);
                    tvPriceShow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvPriceShow.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getPriceSupplyMin2(), true));
                } else if (Constant.loginType == 4) {
                    tvMaterName.getPaint().setFlags(0);
                    if (mDataBean.getIsOneSell() == 2)
                        tvMaterName.setText("***");
                    else if (fromType == 105) {
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getActivityPrice(), true));

                    } else {
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getPrice(), true));
                    }
                } else if (Constant.loginType == 2 || Constant.loginType == 99 || Constant.loginType == 3) {
                    tvMaterName.getPaint().setFlags(0);
                    tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getPrice(), true));
                } else {
                    if (mDataBean.getIsOneSell() == 2) {
                        tvMaterName.getPaint().setAntiAlias(true);
                        tvMaterName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getPriceShow(), true));
                    } else {
                        tvMaterName.getPaint().setFlags(0);
                        // This overload is given fromType; the other branches call the
                        // argument-free getters.
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getPrice(fromType), true));
                    }
                }
                if (detailType < 3) {
                    tvSelected.setText(MyUtil.getSpecStr(mDataBean.getMaterialsSkuList().get(0).getSkuAttr()));
                } else {
                    if (mDataBean.getActivityType() == 2) {
                        tvInventory.setText("数量" + mDataBean.getBuyCount());
                    } else
                        tvInventory.setText(getResources().getString(R.string.detail_inventory, materialsSkuList.get(0).getStockNum() + ""));
                    String str = MyUtil.getSpecStr(materialsSkuList.get(0).getSkuAttr());
                    tvSelected.setText(!StringUtil.isEmpty(str) ? str : "默认");
                }
            } else {
                //有多个颜色
                Glide.with(mContext)
                        .load(CommonUrl.IMGOSS + "/" + mDataBean.getImageUrl())
                        .placeholder(R.drawable.default_loading_img)
                        .error(R.drawable.default_loading_img)
                        .into(imgMain);
                // With several SKUs the header shows a range: equal minimum and maximum show one
                // value, otherwise both joined by a hyphen, e.g. a minimum of 10 and a maximum of
                // 15 give the two values as their getters return them with a hyphen between.
                if (Constant.loginType == 4) {
                    tvMaterName.getPaint().setFlags(0);
                    if (mDataBean.getIsOneSell() == 2)
                        tvMaterName.setText("***");
                    else if (fromType == 105) {
                        if (mDataBean.getActivityPriceMin() == mDataBean.getActivityPriceMax()) {
                            tvMaterName.setText("¥" + mDataBean.getActivityPriceMin());
                        } else
                            tvMaterName.setText("¥" + mDataBean.getActivityPriceMin() + "-" + mDataBean.getActivityPriceMax());
                    } else {
                        if (mDataBean.getPriceSupplyMin2() == mDataBean.getPriceSupplyMax()) {
                            tvMaterName.setText("¥" + mDataBean.getPriceSupplyMin2());
                        } else
                            tvMaterName.setText("¥" + mDataBean.getPriceSupplyMin2() + "-" + mDataBean.getPriceSupplyMax());
                    }
                } else if (Constant.loginType == 2 || Constant.loginType == 99 || Constant.loginType == 3) {
                    tvMaterName.getPaint().setFlags(0);
                    if (mDataBean.getPriceSupplyMin2() == mDataBean.getPriceSupplyMax()) {
                        tvMaterName.setText("¥" + mDataBean.getPriceSupplyMin2());
                    } else
                        tvMaterName.setText("¥" + mDataBean.getPriceSupplyMin2() + "-" + mDataBean.getPriceSupplyMax());
                } else {
                    // Even with several SKUs, isOneSell 2 shows the first SKU's priceShow struck
                    // through rather than a range.
                    if (mDataBean.getIsOneSell() == 2) {
                        tvMaterName.getPaint().setAntiAlias(true);
                        tvMaterName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(0).getPriceShow(), true));
                    } else {
                        tvMaterName.getPaint().setFlags(0);
                        if (mDataBean.getPriceSellMin() == mDataBean.getPriceSellMax()) {
                            tvMaterName.setText("¥" + mDataBean.getPriceSellMin());
                        } else
                            tvMaterName.setText("¥" + MyUtil.getPriceStr(mDataBean.getPriceSellMin(), mDataBean.getPriceSellMax()));
                    }
                }
                // Below detail type 3 the spec text is taken from the first SKU even though none
                // may be marked selected.
                if (detailType < 3) {
                    tvSelected.setText(MyUtil.getSpecStr(mDataBean.getMaterialsSkuList().get(0).getSkuAttr()));
                } else {
                    // Takes the first SKU whose select flag is already set, and since both lists
                    // hold the same objects, index i reads the image from colorDatas and prices
                    // from the local list. With no flag set, the range price and the earlier texts
                    // remain.
                    for (int i = 0; i < materialsSkuList.size(); i++) {
                        if (materialsSkuList.get(i).isSelect()) {
                            Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + colorDatas.get(i).getImage())
                                    .placeholder(R.drawable.default_loading_img)
                                    .error(R.drawable.default_loading_img)
                                    .into(imgMain);
                            //设置选中的价格
                            if (Constant.loginType == 4) {
                                tvMaterName.getPaint().setFlags(0);
                                if (mDataBean.getIsOneSell() == 2)
                                    tvMaterName.setText("***");
                                else if (fromType == 105) {
                                    tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(i).getActivityPrice(), true));

                                } else {
                                    tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(i).getPrice(), true));
                                }
                            } else if (Constant.loginType == 2 || Constant.loginType == 99 || Constant.loginType == 3) {
                                tvMaterName.getPaint().setFlags(0);
                                tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(i).getPrice(), true));
                            } else {
                                if (mDataBean.getIsOneSell() == 2) {
                                    tvMaterName.getPaint().setAntiAlias(true);
                                    tvMaterName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(i).getPriceShow(), true));
                                } else {
                                    tvMaterName.getPaint().setFlags(0);
                                    tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsSkuList.get(i).getPriceSell(), true));
                                }
                            }
                            // Activity type 2 shows the bought count instead of that SKU's stock.
                            if (mDataBean.getActivityType() == 2) {
                                tvInventory.setText("数量" + mDataBean.getBuyCount());
                            } else
                                tvInventory.setText(getResources().getString(R.string.detail_inventory, materialsSkuList.get(i).getStockNum() + ""));
                            // Applied after the login-type price so that activity type 3 overrides
                            // it with the product minimum and a struck supply minimum.
                            if (mDataBean.getActivityType() == 3) {
                                tvMaterName.getPaint().setFlags(0);
                                if (fromType == 105)
                                    tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMin(), true));
                                else
                                    tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getPriceSellMin(), true));
                                tvPriceShow.setVisibility(View.VISIBLE);
                                tvPriceShow.getPaint().setAntiAlias(true);
                                tvPriceShow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                tvPriceShow.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getPriceSupplyMin2(), true));
                            }
                            String spec = MyUtil.getSpecStr(materialsSkuList.get(i).getSkuAttr());
                            // The action button only refuses an empty selection text, so this
                            // placeholder label lets it proceed.
                            tvSelected.setText(StringUtil.isEmpty(spec) ? "未选择" : spec);
                            break;
                        }
                    }
                }
            }
            // A new two-column manager and adapter are set on each show, replacing the previous
            // ones and their click listener.
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            rv_color.setLayoutManager(manager);
            colorAdpt = new SingleReAdpt<SkuBean>(mContext, colorDatas, R.layout.new_materials_screen_item_wrap) {
                @Override
                public void BindAdapterData(BaseReHolder holder, int position, SkuBean item) {
                    TextView textView = (TextView) holder.getView(R.id.tv_screen_item_content);
                    textView.setText(MyUtil.getSpecStr(item.getSkuAttr()));
                    if (item.isSelect()) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.red_text));
                        textView.setBackgroundResource(R.drawable.filt_selected_red_6dp);
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.black_tx));
                        textView.setBackgroundResource(R.drawable.filt_unselected_gray_6dp);
                    }
                }
            };
            rv_color.setAdapter(colorAdpt);
            colorAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View v, int position) {
                    // With one SKU taps are ignored, so the preselected SKU stays selected.
                    if (colorDatas.size() == 1)
                        return;
                    //设置选中的价格
                    if (Constant.loginType == 4) {
                        // Repeats the opening price rules for the tapped SKU; activity type 2 has
                        // no case of its own here.
                        tvMaterName.getPaint().setFlags(0);
                        if (mDataBean.getIsOneSell() == 2)
                            tvMaterName.setText("***");
                        else if (fromType == 105) {
                            tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(colorDatas.get(position).getActivityPrice(), true));

                        } else {
                            tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(colorDatas.get(position).getPrice(), true));
                        }
                    } else if (Constant.loginType == 2 || Constant.loginType == 99 || Constant.loginType == 3) {
                        tvMaterName.getPaint().setFlags(0);
                        tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(colorDatas.get(position).getPrice(), true));
                    } else {
                        if (mDataBean.getIsOneSell() == 2) {
                            tvMaterName.getPaint().setAntiAlias(true);
                            tvMaterName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(colorDatas.get(position).getPriceShow(), true));
                        } else {
                            tvMaterName.getPaint().setFlags(0);
                            tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(colorDatas.get(position).getPriceSell(), true));
                        }
                    }
                    Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + colorDatas.get(position).getImage())
                            .placeholder(R.drawable.default_loading_img)
                            .error(R.drawable.default_loading_img)
                            .into(imgMain);
                    // Clearing every flag before setting the tapped one keeps exactly one SKU
                    // selected; notifyDataSetChanged then redraws all cells, since the old one
                    // must lose its highlight too.
                    for (SkuBean sku : colorDatas) {
                        sku.setSelect(false);
                    }
                    selectColorIndex = position;
                    colorDatas.get(position).setSelect(true);
                    colorAdpt.notifyDataSetChanged();

                    // Inventory follows the tapped SKU unless activity type 2 shows the bought
                    // count.
                    if (mDataBean.getActivityType() == 2) {
                        tvInventory.setText("数量" + mDataBean.getBuyCount());
                    } else
                        tvInventory.setText(getResources().getString(R.string.detail_inventory, colorDatas.get(position).getStockNum() + ""));

                    // This runs after the login-type pricing, so for activity type 3 the product
                    // minimum price replaces the SKU price: the activity minimum for source 105,
                    // the selling minimum otherwise, as on opening.
                    if (mDataBean.getActivityType() == 3) {
                        tvMaterName.getPaint().setFlags(0);
                        if (fromType == 105)
                            tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMin(), true));
                        else
                            tvMaterName.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getPriceSellMin(), true));
                        tvPriceShow.setVisibility(View.VISIBLE);
                        tvPriceShow.getPaint().setAntiAlias(true);
                        tvPriceShow.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvPriceShow.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getPriceSupplyMin2(), true));
                    }

                    // The tapped SKU was just marked, so this search always ends at position.
                    for (int j = 0; j < colorDatas.size(); j++) {
                        if (colorDatas.get(j).isSelect()) {
                            String str = MyUtil.getSpecStr(colorDatas.get(j).getSkuAttr());
                            tvSelected.setText(StringUtil.isEmpty(str) ? "未选择" : str);
                            break;
                        }
                    }
                }
            });
        }
        // Set on each show, replacing the previous listener.
        tv_group_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login the user is sent to log in and the popup stays open with isAddCart
                // unchanged.
                if (!islogin) {
                    //登陆
                    GotoLoginUtil.gotoLogin(mContext);
                    return;
                }
                String str = tvSelected.getText().toString();
                if (str.equals(""))
                    ToastUtils.show("请选择规格");
                else {
                    // isAddCart must be set before dismiss, because dismiss reads it into the
                    // message it posts.
                    isAddCart = true;
                    dismiss();
                }
            }
        });
    }


    @Override
    protected int getMaxHeight() {
        // The popup is capped at 85 percent of the window height, e.g. 1700 pixels for a
        // 2000-pixel window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    //数量弹窗
    private void showNumDialog() {
        // The dialog has no parent, and its window background is made transparent so only the
        // inflated layout's own background shows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_num, null);
        final Dialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        final EditText remark_input = (EditText) view.findViewById(R.id.input_num);
        final ImageView view1 = (ImageView) view.findViewById(R.id.iv_add);
        final ImageView iv_reduce = (ImageView) view.findViewById(R.id.iv_reduce);
        AutoLinearLayout ll_back = (AutoLinearLayout) view.findViewById(R.id.ll_back);
        AutoLinearLayout ll_complete = (AutoLinearLayout) view.findViewById(R.id.ll_complete);
        // Starts from the current quantity with the cursor at the end of the text.
        remark_input.setText(productNum + "");
        remark_input.setSelection(remark_input.getText().length());
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field counts as 0, so one tap on plus gives 1; text that does not parse
                // as an int makes the tap do nothing.
                if (remark_input.getText().toString().equals(""))
                    remark_input.setText("0");
                int num;
                try {
                    num = Integer.parseInt(remark_input.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                num++;
                // Steps leaving the range 1 to 999 are undone and the old value is written back,
                // e.g. 999 becomes 1000 and returns to 999.
                if (num <= 0 || num >= 1000) {
                    // The plus and minus buttons change only the dialog's field. productNum and
                    // edNum are updated when the complete button is pressed.
                    num--;
                    remark_input.setText(num + "");
                    remark_input.setSelection(remark_input.getText().length());
                    return;
                }
                // Any valid step up leaves the value at 2 or more, so the minus icon takes its
                // normal form.
                iv_reduce.setImageResource(R.drawable.cart_reduce_phone);
                remark_input.setText(num + "");
                remark_input.setSelection(remark_input.getText().length());
            }
        });
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remark_input.getText().toString().equals(""))
                    remark_input.setText("0");
                int num;
                try {
                    num = Integer.parseInt(remark_input.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Minus never goes below 1; at 1 or below the tap does nothing, and reaching 1,
                // e.g. from 2, switches the icon to its light form.
                if (num < 2)
                    return;
                num--;
                remark_input.setText(num + "");
                remark_input.setSelection(remark_input.getText().length());
                if (num < 2)
                    iv_reduce.setImageResource(R.drawable.reduce_img_light);
            }
        });
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without touching productNum or edNum.
                dialog.dismiss();
            }
        });
        ll_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, then the field text is normalized: 0, 0.0 or blank
                // become 1 and the popup's minus icon turns light.
                dialog.dismiss();
                if (remark_input.getText().toString().equals("0") || remark_input.getText().toString().equals("0.0") || remark_input.getText().toString().trim().isEmpty()) {
                    remark_input.setText("1");
                    imgReduce.setImageResource(R.drawable.reduce_img_light);
                }
                try {
                    if (!remark_input.getText().toString().equals("")) {
                        int num = Integer.parseInt(remark_input.getText().toString());
                        // Values above 999 are capped to 999 with a notice.
                        if (num > 999) {
                            Toast.makeText(mContext, "数量最多为999", Toast.LENGTH_SHORT).show();
                            remark_input.setText("999");
                        }
                    }
                } catch (Exception e) {
                    Log.e("", "Exception:" + e.getMessage());
                    // A parse failure on digits only means the number is too large for an int,
                    // e.g. eleven nines, and it is also capped to 999; other text such as a
                    // decimal passes through to the next step.
                    if (remark_input.getText().toString().matches("\\d+")) {
                        Toast.makeText(mContext, "数量最多为999", Toast.LENGTH_SHORT).show();
                        remark_input.setText("999");
                    }
                }
                String paterStr = remark_input.getText().toString();
                remark_input.setText(paterStr);
                // A decimal is replaced by its integer part plus one, e.g. 2.5 becomes 3; this
                // relies on the text before the dot parsing as an int.
                if (paterStr.contains(".")) {
                    int index = paterStr.indexOf(".");
                    int res = Integer.parseInt(paterStr.substring(0, index)) + 1;
                    remark_input.setText(res + "");
                }
                // The settled value is copied back to the popup's own quantity field. The minus
                // icon shows its light form at 1 and its normal form otherwise.
                productNum = Integer.parseInt(remark_input.getText().toString());
                edNum.setText(productNum + "");
                imgReduce.setImageResource(productNum < 2 ? R.drawable.reduce_img_light : R.drawable.cart_reduce_phone);
            }
        });
    }

    @Override
    protected void onDismiss() {
    }

    //数字增减监听类
    class MyOnClickNumListener implements View.OnClickListener {
        /**
         * The shared quantity field and minus icon; the listener writes the new value both into
         * this field and into productNum.
         */
        private TextView etNum;
        private ImageView ivReduce;
        private boolean isAdd;

        public MyOnClickNumListener(TextView etNum, ImageView ivReduce, boolean isAdd) {
            this.etNum = etNum;
            this.ivReduce = ivReduce;
            this.isAdd = isAdd;
        }

        /**
         * Reads the trimmed field and, for plus, refuses results of 1 or less and 1000 or more,
         * e.g. 999 stays 999; for minus it refuses below 2 and turns the icon light on reaching 1,
         * e.g. 2 gives 1. Any parse or other exception is logged and the tap ignored.
         */
        @Override
        public void onClick(View v) {
            try {
                String numStr = etNum.getText().toString().trim();
                int num = Integer.parseInt(numStr);

                if (isAdd) {
                    num++;
                    if (num <= 1 || num >= 1000) {
                        return;
                    }
                    ivReduce.setImageResource(R.drawable.cart_reduce_phone);

                } else {
                    if (num < 2) {
                        return;
                    }
                    num--;
                    if (num < 2) {
                        ivReduce.setImageResource(R.drawable.reduce_img_light);
                    }
                }
                // The text is written through getPrice2 with false before productNum takes the
                // same value, so edNum and productNum stay in step.
                etNum.setText(PriceNumberFormatUtils.getPrice2(num, false));
                productNum = num;
            } catch (Exception e) {
                Log.e("", "MyAdapterListen Exception:" + e.getMessage());
            }
        }
    }
}
