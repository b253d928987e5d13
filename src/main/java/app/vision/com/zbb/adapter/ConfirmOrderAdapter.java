/*
 * Shows an order-confirmation list built from groups, where each group contributes a header row,
 * its material rows and a bottom remark row, all flattened into one ListView position range.
 * getCount, getItem and getItemViewType walk the groups in order, adding up each group's size() to
 * turn a flat position into a group-relative index, and getView binds one of three layouts from
 * that. Tapping a check icon flips the material's choice flag, redraws and notifies the supplied
 * Handler. Tapping a material opens its remark or detail screen. Tapping the bottom remark opens a
 * dialog that writes the text back into the group's BottomEntity.
 */
package app.vision.com.zbb.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.APP;
import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.bean.BottomEntity;
import app.vision.com.zbb.bean.MatrialInfoBean;
import app.vision.com.zbb.bean.PurchaseOrderListEntity;
import app.vision.com.zbb.bean.PurchaseOrderListResult;
import app.vision.com.zbb.bean.TopEntity;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import supplier.activity.PurchaseOrderMaterialsRemarksActivity;

/**
 * 订单确认Adapter
 */
public class ConfirmOrderAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType; they must stay in 0..getViewTypeCount()-1 so
     * ListView can keep a separate recycle pool per layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_BOTTOM = 2;

    /**
     * Needed for inflation, Glide, resources, dialogs and starting activities through BaseUtils.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Groups in display order; every position calculation walks this list from the start, so its
     * order decides where headers and bottoms land.
     */
    private List<PurchaseOrderListEntity> mList;
    /**
     * Remark beans already edited by the user, matched by id when a material row is tapped; the
     * constructor replaces this empty default with the caller's list.
     */
    private List<MatrialInfoBean> mRemarkList = new ArrayList<>();
    /**
     * Receives message 100 each time a row's check state is toggled.
     */
    private Handler mHandler;
    /**
     * Passed unchanged to the remarks screen as "isAKey".
     */
    private boolean isAKey;
    /**
     * Passed unchanged to the material details screen as "isShopCard".
     */
    private boolean isShopCard;

    /**
     * Keeps the caller's lists and handler by reference rather than copying them, so the caller
     * can change the groups and then call notifyDataSetChanged to refresh.
     */
    public ConfirmOrderAdapter(boolean isAKey, Context context, List<PurchaseOrderListEntity> list, List<MatrialInfoBean> remarkList, Handler handler) {
        mContext = context;
        this.isAKey = isAKey;
        mList = list;
        mRemarkList = remarkList;
        inflater = LayoutInflater.from(context);
        mHandler = handler;
    }

    public boolean isShopCard() {
        return isShopCard;
    }

    public void setShopCard(boolean shopCard) {
        isShopCard = shopCard;
    }

    /**
     * Total rows is the sum of each group's size(), which is expected to already include that
     * group's header and bottom rows; a null list gives 0.
     */
    @Override
    public int getCount() {
        int i = 0;
        if (mList != null) {
            for (PurchaseOrderListEntity list : mList) {
                i += list.size();
            }
        }
        return i;
    }

    /**
     * Subtracts each group's size in turn until the position falls inside one, then asks that
     * group for its relative item. Example with sizes 4 and 3: position 5 gives pos 5 in the first
     * group (not under 4), n becomes 4, then pos 1 in the second group. A position past the total
     * returns null.
     */
    @Override
    public Object getItem(int position) {

        Object obj = null;
        int n = 0;
        for (PurchaseOrderListEntity list : mList) {
            int pos = position - n;
            int size = list.size();
            if (pos < size) {
                obj = list.getItem(pos);
                break;
            }
            n += size;
        }
        return obj;
    }

    /**
     * Three layouts: header, material item and bottom remark.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * A position is a header when it is the first row of a group and a bottom when it is the last
     * row; everything else is an item. With sizes 4 and 3: 0 header, 1–2 items, 3 bottom, 4
     * header, 5 item, 6 bottom. The header test runs first, so a group of size 1 yields only a
     * header.
     */
    @Override
    public int getItemViewType(int position) {

        int type = TYPE_ITEM;
        int n = 0;
        for (PurchaseOrderListEntity list : mList) {
            int size = list.size();
            if (position - n == 0) {
                type = TYPE_HEADER;
                break;
            }
            n += size;
            if (position == n - 1) {
                type = TYPE_BOTTOM;
                break;
            }
        }
        return type;
    }

    /**
     * Headers cannot be selected; ListView only consults this because areAllItemsEnabled returns
     * false.
     */
    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_HEADER;
    }

    /**
     * The flat position doubles as the id, so ids are not stable when groups change.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Each branch relies on the group returning the matching type at that relative index
     * (TopEntity for headers, DataBean for items, BottomEntity for bottoms); the casts below fail
     * otherwise.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

        switch (type) {
            case TYPE_HEADER:
                ViewHolder viewHolder1;
                // One ViewHolder class serves all three layouts, and only the fields of the
                // inflated layout are filled; reuse is safe because ListView only hands back a
                // convertView of the same view type.
                if (convertView == null) {
                    viewHolder1 = new ViewHolder();
                    convertView = inflater.inflate(R.layout.item_listview_purchase_header, parent, false);
                    viewHolder1.type_ll = (AutoLinearLayout) convertView.findViewById(R.id.type_ll);
                    viewHolder1.tvTypeName = (TextView) convertView.findViewById(R.id.tvTypeName);
                    viewHolder1.tvAddProduct = (TextView) convertView.findViewById(R.id.tvAddProduct);
                    viewHolder1.head_line = convertView.findViewById(R.id.head_line);
                    convertView.setTag(viewHolder1);
                } else {
                    viewHolder1 = (ViewHolder) convertView.getTag();
                }
                // Visibility is reset on every bind since the view may be recycled from another
                // header.
                viewHolder1.type_ll.setVisibility(View.VISIBLE);
                viewHolder1.head_line.setVisibility(View.GONE);
                final TopEntity topEntity = (TopEntity) getItem(position);
                viewHolder1.tvTypeName.setText(topEntity.getTitle());
                viewHolder1.tvAddProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getTopEntity().getId().equals(((TopEntity) getItem(position)).getId())) {
                                int currentCount = mList.get(i).getmList().size();
                                break;
                            }
                        }
                    }
                });
                break;
            case TYPE_ITEM:
                ViewHolder viewHolder2;
                if (convertView == null) {
                    viewHolder2 = new ViewHolder();
                    convertView = inflater.inflate(R.layout.item_listview_confirm_adapter, parent, false);
                    viewHolder2.ivBt = (ImageView) convertView.findViewById(R.id.ivBt);
                    viewHolder2.imgCheck = (ImageView) convertView.findViewById(R.id.imgCheck);
                    viewHolder2.imgPic = (ImageView) convertView.findViewById(R.id.imgMain);
                    viewHolder2.tvName = (TextView) convertView.findViewById(R.id.tvName);
                    viewHolder2.tvUnit = (TextView) convertView.findViewById(R.id.tvUnit);
                    viewHolder2.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
                    viewHolder2.tvStandard = (TextView) convertView.findViewById(R.id.tvStandard);
                    viewHolder2.tvSpecifications = (TextView) convertView.findViewById(R.id.tvSpecifications);
                    viewHolder2.tvPriceSettlement = (TextView) convertView.findViewById(R.id.tvPriceSettlement);
                    viewHolder2.tvPriceTotal = (TextView) convertView.findViewById(R.id.tvPriceTotal);
                    viewHolder2.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
                    viewHolder2.ll_material_info = (AutoLinearLayout) convertView.findViewById(R.id.ll_material_info);
                    viewHolder2.product_type = (TextView) convertView.findViewById(R.id.product_type);
                    convertView.setTag(viewHolder2);
                } else {
                    viewHolder2 = (ViewHolder) convertView.getTag();
                }
                // The captured item is used by the click listeners below, so they act on the row
                // that was bound, not on whatever the recycled view shows later.
                final PurchaseOrderListResult.DataBean item = (PurchaseOrderListResult.DataBean) getItem(position);

                viewHolder2.ll_material_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String itemType = item.getId();
                        if (itemType.startsWith("补差价")) {
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getmList().contains(item)) {
                                    int index = mList.get(i).getmList().indexOf(item);
                                    break;
                                }
                            }
                        } else {
                            // Starts from an empty bean; if an existing remark with the same id is
                            // found it is reused so earlier edits are kept, otherwise its id stays
                            // null and it is filled from the item.
                            MatrialInfoBean matrialsBean = new MatrialInfoBean();
                            for (int i = 0; i < mRemarkList.size(); i++) {
                                if (mRemarkList.get(i).getId().equals(item.getId())) {
                                    matrialsBean = mRemarkList.get(i);
                                    break;
                                }
                            }
                            if (matrialsBean.getId() == null) {
                                matrialsBean.setIsOneSell(item.getMaterials().getIsOneSell());
                                matrialsBean.setFileUrls("");
                                matrialsBean.setMaterialsCount(item.getMaterials().getNum() + "");
                                matrialsBean.setId(item.getId());
                                matrialsBean.setMaterialsMoney(item.getPriceShow());
                                matrialsBean.setMaterialsName(item.getMaterials().getName());
                                // Double.valueOf throws if the price string is not numeric.
                                matrialsBean.setMoneyMaterialsCost(Double.valueOf(item.getPrice()));
                                matrialsBean.setIndex(item.getIndex());
                                matrialsBean.setRemarks(item.getMaterials().getRemarks());
                                matrialsBean.setRemarks2(item.getMaterials().getRemarks2());
                                matrialsBean.setRemarks3(item.getMaterials().getRemarks3());
                            }
                            // The unit is taken from the text already shown in the row, so it
                            // depends on tvUnit having been bound with the "单位：" prefix below.
                            String sUnit = viewHolder2.tvUnit.getText().toString();
                            if (StringUtil.isEmpty(sUnit)) {
                                sUnit = "单位：无";
                            }
                            // substring(3) drops the three-character "单位：" prefix, e.g. "单位：箱"
                            // becomes "箱" and the fallback "单位：无" becomes "无".
                            BaseUtils.with(mContext)
                                    .put("isAKey", isAKey)
                                    .put("materialsBean", matrialsBean)
                                    .put("materialsUnit", sUnit.substring(3))
                                    .put("orderStatus", 1)
                                    .into(PurchaseOrderMaterialsRemarksActivity.class);
                        }
                    }
                });


                // Check icon mirrors the material's choice flag on each bind, so recycled rows
                // never show a stale state.
                if (item.getMaterials().isChoice()) {
                    viewHolder2.imgCheck.setImageResource(R.drawable.cart_select);
                } else {
                    viewHolder2.imgCheck.setImageResource(R.drawable.cart_unselect);
                }
                if (item != null) {
                    viewHolder2.tvName.setText(item.getMaterials().getName());
                    viewHolder2.tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item == null) return;
                            String itemType = item.getId();
                            if (itemType.startsWith("补差价")) {
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mList.get(i).getmList().contains(item)) {
                                        int index = mList.get(i).getmList().indexOf(item);
                                        break;
                                    }
                                }
                            } else {
                                // Opens the material details screen for the item's materials id,
                                // using the fixed fromType 104 and with full-material and price
                                // views turned off.
                                BaseUtils.with(mContext)
                                        .put("fromType", 104)
                                        .put("materialsId", item.getMaterials().getId())
                                        .put("seeAllMaterial", false)
                                        .put("designSeePrice", false)
                                        .put("isShopCard", isShopCard)
                                        .into(MaterialsDetails3Activity.class);
                            }
                        }
                    });
                    // Rows whose id starts with "补差价" show a bundled drawable instead of a remote
                    // image; both branches label the unit the same way.
                    if (item.getId().startsWith("补差价")) {
                        if (!StringUtil.isEmpty(item.getUnitTypeName())) {
                            viewHolder2.tvUnit.setText("单位：" + item.getUnitTypeName());
                        } else {
                            viewHolder2.tvUnit.setText("单位：无");
                        }
                        Glide.with(mContext).load(R.drawable.pruchase_chajia_def)
                                .into(viewHolder2.imgPic);
                    } else {
                        if (!StringUtil.isEmpty(item.getUnitTypeName())) {
                            viewHolder2.tvUnit.setText("单位：" + item.getUnitTypeName());
                        } else {
                            viewHolder2.tvUnit.setText("单位：无");
                        }
                        // Remote image path is the CommonUrl.IMGOSSPro base joined to the item's
                        // image with "/", with the default material drawable while loading and on
                        // error.
                        Glide.with(mContext).load(CommonUrl.IMGOSSPro + "/" + item.getImage())
                                .placeholder(R.drawable.default_materials_img)
                                .error(R.drawable.default_materials_img)
                                .into(viewHolder2.imgPic);
                    }
                    Log.d("getView", "数量：" + item.getMaterials().getNum());
                    viewHolder2.tvNum.setText("x" + item.getMaterials().getNum());
                    if (!StringUtil.isEmpty(item.getBrandName())) {
                        viewHolder2.tvStandard.setText("品牌：" + item.getBrandName());
                    } else {
                        viewHolder2.tvStandard.setText("品牌：无");
                    }
                    // A null SKU attribute shows "无"; otherwise MyUtil.getSpecStr formats it.
                    if (item.getSkuAttr() == null) {
                        viewHolder2.tvSpecifications.setText("规格：无");
                    } else {
                        viewHolder2.tvSpecifications.setText("规格：" + MyUtil.getSpecStr(item.getSkuAttr()));
                    }
                    // Both badges are hidden first so a recycled row does not keep the previous
                    // row's badge; self-support takes priority, so a subsidy badge only shows when
                    // the item is not self-supported.
                    viewHolder2.product_type.setVisibility(View.GONE);
                    viewHolder2.ivBt.setVisibility(View.GONE);
                    if (item.getIsSelfSupport() == 1) {
                        viewHolder2.product_type.setVisibility(View.VISIBLE);
                        viewHolder2.product_type.setText("自营");
                        viewHolder2.product_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ziying));
                    } else if (item.getSubsidy() == 1) {
                        viewHolder2.ivBt.setVisibility(View.VISIBLE);
                    }
                    viewHolder2.goods_img.setVisibility(View.GONE);
                    // Price label depends on the stored VIP type: 1 shows "销售价：", any other value
                    // "会员价：".
                    String ticket = (SpUtils.getInstance(APP.getContext()).getVipType() == 1) ? "销售价：" : "会员价：";
                    viewHolder2.tvPriceSettlement.setText(ticket + "¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPrice()), true));
                    // Total is unit price times quantity, e.g. price "12.5" with num 4 gives 50.0,
                    // then formatted by getPrice2.
                    viewHolder2.tvPriceTotal.setText("总价：" + "¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPrice()) * Double.parseDouble(item.getMaterials().getNum() + ""), true));
                }
                // A new listener is attached on each bind so it always refers to this position's
                // item.
                viewHolder2.imgCheck.setOnClickListener(new MyOnClickCheckListener(viewHolder2.imgCheck, item));
                break;
            case TYPE_BOTTOM:
                ViewHolder viewHolder3;
                if (convertView == null) {
                    viewHolder3 = new ViewHolder();
                    convertView = inflater.inflate(R.layout.item_listview_purchase_bottom, parent, false);
                    viewHolder3.ll_remark = (AutoLinearLayout) convertView.findViewById(R.id.ll_remark);
                    viewHolder3.remark = (TextView) convertView.findViewById(R.id.remark);
                    convertView.setTag(viewHolder3);
                } else {
                    viewHolder3 = (ViewHolder) convertView.getTag();
                }
                final BottomEntity bottomEntity = (BottomEntity) getItem(position);
                viewHolder3.remark.setText(bottomEntity.getNote());
                // Remark text and entity are passed to the listener so the dialog can write the
                // new note back to both.
                viewHolder3.remark.setOnClickListener(new MyOnClickRemarkListener(bottomEntity, viewHolder3.remark));

                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Returns the index of the last group whose header title equals shopName, or 0 when none
     * match, which is the same result as a match on the first group.
     */
    private int getCurrentIndex(String shopName) {
        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getTopEntity().getTitle().equals(shopName)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Toggles one material's choice flag and icon, then tells the owning screen through the
     * Handler so it can react to the change.
     */
    class MyOnClickCheckListener implements View.OnClickListener {

        private ImageView ivCheck;
        private PurchaseOrderListResult.DataBean item;

        public MyOnClickCheckListener(ImageView ivCheck, PurchaseOrderListResult.DataBean item) {
            this.ivCheck = ivCheck;
            this.item = item;
        }

        @Override
        public void onClick(View v) {

            // Already chosen becomes unchosen; anything else, including a null item, takes the
            // select branch.
            if (item != null && item.getMaterials().isChoice()) {
                ivCheck.setImageResource(R.drawable.cart_unselect);
                item.getMaterials().setChoice(false);
            } else {
                ivCheck.setImageResource(R.drawable.cart_select);
                item.getMaterials().setChoice(true);
            }
            // Redraw first so every bound row reflects the new flag before the Handler message is
            // handled.
            notifyDataSetChanged();
            // Message.obtain reuses pooled messages; what = 100 is the code the Handler's owner
            // reacts to.
            Message msg = Message.obtain();
            msg.what = 100;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Shared holder for all three layouts; each layout fills only its own fields and leaves the
     * rest null.
     */
    private class ViewHolder {

        ImageView imgCheck;
        ImageView imgPic;
        TextView tvName;
        TextView tvUnit;
        TextView tvNum;
        TextView tvStandard;
        TextView tvSpecifications;
        TextView tvPriceTotal;
        TextView tvPriceSettlement;
        AutoLinearLayout ll_remark;
        AutoLinearLayout ll_material_info;
        AutoLinearLayout type_ll;
        ImageView goods_img;
        TextView remark;
        TextView tvTypeName;
        TextView tvAddProduct;
        ImageView ivBt;
        TextView product_type;
        View head_line;
    }

    /**
     * Returns the live group list, not a copy, so changes through it affect this adapter directly.
     */
    public List<PurchaseOrderListEntity> getDataList() {
        return mList;
    }

    /**
     * Opens a centred dialog to edit a group's bottom note and saves the result into the entity
     * and its TextView.
     */
    class MyOnClickRemarkListener implements View.OnClickListener {

        private BottomEntity bottomEntity;
        private TextView remark;

        public MyOnClickRemarkListener(BottomEntity bottomEntity, TextView remark) {
            this.bottomEntity = bottomEntity;
            this.remark = remark;
        }

        @Override
        public void onClick(View v) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_remark, null);
            Dialog dialog = new AlertDialog.Builder(mContext).setView(contentView).create();
            // Transparent window background lets the dialog layout draw its own shape.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();

            // Window gravity and width are set after show(), on the window the shown dialog is
            // using.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            // Width is the screen width minus 80 pixels, leaving a margin around the dialog.
            p.width = d.getWidth() - 80;
            window.setAttributes(p);
            final EditText remark_input = (EditText) contentView.findViewById(R.id.remark_input);
            AutoLinearLayout backLayout = (AutoLinearLayout) contentView.findViewById(R.id.ll_back);
            AutoLinearLayout completeLayout = (AutoLinearLayout) contentView.findViewById(R.id.ll_complete);
            // Pre-fills the current note and puts the cursor at its end so the user continues
            // typing after it.
            if (!remark.getText().toString().equals("")) {
                remark_input.setText(remark.getText().toString());
                remark_input.setSelection(remark_input.getText().length());
            }
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Saving updates the BottomEntity, so the note survives recycling;
            // notifyDataSetChanged then rebinds every row from the entities.
            completeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    bottomEntity.setNote(remark_input.getText().toString());
                    remark.setText(remark_input.getText().toString());
                    notifyDataSetChanged();
                }
            });
        }

    }
}
