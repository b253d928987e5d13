/*
 * Binds a flat ListView over grouped purchase-order data. Each group contributes entity.size()
 * rows: the first is drawn as a header, the last as an editable remark footer and the rest as
 * material items. getCount, getItem and getItemViewType all walk mList in order, adding group
 * sizes, to map a flat position back to a group and an index within it. Item rows open a remarks
 * screen or a material detail screen. The check icon allows one selection across all groups and
 * then posts message 100 to the supplied Handler, while the footer opens a dialog that writes the
 * note back into its BottomEntity.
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

public class PurchaseOrderAdapter extends BaseAdapter {
    /**
     * Groups in display order. The adapter reads and changes this same list, so changes made
     * through getDataList show after the next notifyDataSetChanged.
     */
    private List<PurchaseOrderListEntity> mList;
    private LayoutInflater inflater;
    /**
     * Passed on unchanged as the "isAKey" extra when the remarks screen is opened.
     */
    private boolean isAKey;
    private Context mContext;
    /**
     * Previously saved remark beans. An item whose id matches one of these opens the remarks
     * screen with that bean instead of a freshly built one.
     */
    private List<MatrialInfoBean> mRemarkList = new ArrayList<>();
    /**
     * Receives a message with what = 100 after every check-icon click.
     */
    private Handler mHandler;
    /**
     * Forwarded as the "isShopCard" extra to the material detail screen.
     */
    private boolean isShopCard;

    public boolean isShopCard() {
        return isShopCard;
    }

    public void setShopCard(boolean shopCard) {
        isShopCard = shopCard;
    }


    /**
     * Keeps the caller's lists by reference; mRemarkList replaces the empty default list.
     */
    public PurchaseOrderAdapter(boolean isAKey, Context context, List<PurchaseOrderListEntity> mList, List<MatrialInfoBean> mRemarkList, Handler mHandler) {
        this.mContext = context;
        this.isAKey = isAKey;
        this.mList = mList;
        this.mRemarkList = mRemarkList;
        this.inflater = LayoutInflater.from(context);
        this.mHandler = mHandler;
    }


    /**
     * These three values must stay within 0..getViewTypeCount()-1 so ListView can recycle rows per
     * type.
     */
    private static final int TYPE_HEADER = 0;  //分组标题
    private static final int TYPE_ITEM = 1;      //组内Item项
    private static final int TYPE_BOTTOM = 2;    //备注   底部

    @Override
    public int getCount() {
        int i = 0;
        if (mList == null) {
            return i;
        }
        for (PurchaseOrderListEntity entity : mList) {
            i += entity.size();
        }
        return i;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Header rows are not clickable. Because areAllItemsEnabled returns false, ListView asks this
     * method for each row.
     */
    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_HEADER;
    }

    @Override
    public Object getItem(int position) {
        int n = 0;
        for (PurchaseOrderListEntity entity : mList) {
            int currentItemIndex = position - n;
            int size = entity.size();
            if (currentItemIndex < size) {
                return entity.getItem(currentItemIndex);
            }
            n += size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int n = 0;
        for (PurchaseOrderListEntity entity : mList) {
            int currentItemIndex = position - n;
            int size = entity.size();
            if (currentItemIndex == 0) {
                return TYPE_HEADER;
            } else if (position == n + size - 1) {
                return TYPE_BOTTOM;
            }
            n += size;
        }
        return TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_HEADER:
                ViewHolder tHolder;
                if (convertView == null) {
                    tHolder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.item_listview_purchase_header, parent, false);
                    tHolder.type_ll = (AutoLinearLayout) convertView.findViewById(R.id.type_ll);
                    tHolder.tvTypeName = (TextView) convertView.findViewById(R.id.tvTypeName);
                    tHolder.tvAddProduct = (TextView) convertView.findViewById(R.id.tvAddProduct);
                    tHolder.head_line = convertView.findViewById(R.id.head_line);
                    convertView.setTag(tHolder);
                } else {
                    tHolder = (ViewHolder) convertView.getTag();
                }
                // Visibility is reset on every bind because a recycled header view may carry
                // earlier state.
                tHolder.type_ll.setVisibility(View.VISIBLE);
                tHolder.head_line.setVisibility(View.GONE);
                // The first row of a group must be a TopEntity; any other type fails this cast
                // with a ClassCastException.
                TopEntity dataTop = (TopEntity) getItem(position);
                tHolder.tvTypeName.setText(dataTop.getTitle());

                tHolder.tvAddProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int j = 0; j < mList.size(); j++) {
                            if (mList.get(j).getTopEntity().getId().equals(((TopEntity) getItem(position)).getId())) {
                                mList.get(j).getmList().size();
                                break;
                            }
                        }
                    }
                });

                break;
            case TYPE_ITEM:
                ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.item_listview_purchase_adapter,
                            parent, false);
                    holder.imgCheck = (ImageView) convertView.findViewById(R.id.imgCheck);
                    holder.imgPic = (ImageView) convertView.findViewById(R.id.imgMain);
                    holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                    holder.tvUnit = (TextView) convertView.findViewById(R.id.tvUnit);
                    holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
                    holder.tvStandard = (TextView) convertView.findViewById(R.id.tvStandard);
                    holder.tvSpecifications = (TextView) convertView.findViewById(R.id.tvSpecifications);
                    holder.tvPriceSettlement = (TextView) convertView.findViewById(R.id.tvPriceSettlement);
                    holder.tvPriceTotal = (TextView) convertView.findViewById(R.id.tvPriceTotal);
                    holder.goods_img = convertView.findViewById(R.id.goods_img);
                    holder.ll_material_info = convertView.findViewById(R.id.ll_material_info);
                    holder.product_type = convertView.findViewById(R.id.product_type);
                    holder.ivBt = convertView.findViewById(R.id.ivBt);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Middle rows are cast to DataBean. The variable is final so the click listeners
                // below can capture it.
                final PurchaseOrderListResult.DataBean item = (PurchaseOrderListResult.DataBean) getItem(position);
                holder.ll_material_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //补差价不能到详情页
                        if (item.getId().startsWith("补差价")) {
                            for (int j = 0; j < mList.size(); j++) {
                                if (mList.get(j).getmList().contains(item)) {
                                    int indexOf = mList.get(j).getmList().indexOf(item);
                                    break;
                                }
                            }
                            return;
                        }
                        // Looks up a saved remark bean with the same id. If none matches, the new
                        // bean keeps a null id and is filled from the item below.
                        MatrialInfoBean bean = new MatrialInfoBean();
                        for (int i = 0; i < mRemarkList.size(); i++) {
                            if (mRemarkList.get(i).getId().equals(item.getId())) {
                                bean = mRemarkList.get(i);
                                break;
                            }
                        }
                        if (bean.getId() == null) {
                            bean.setIsOneSell(item.getMaterials().getIsOneSell());
                            bean.setFileUrls("");
                            bean.setMaterialsCount(item.getMaterials().getNum() + "");
                            bean.setId(item.getId());
                            bean.setMaterialsMoney(item.getPriceShow());
                            bean.setMaterialsName(item.getMaterials().getName());
                            bean.setMoneyMaterialsCost(Double.valueOf(item.getPrice()));
                            bean.setIndex(item.getIndex());
                            bean.setRemarks(item.getMaterials().getRemarks());
                            bean.setRemarks2(item.getMaterials().getRemarks2());
                            bean.setRemarks3(item.getMaterials().getRemarks3());
                        }
                        // Reads the unit label set during this bind. substring(3) drops the
                        // three-character prefix "单位：", so "单位：箱" passes "箱", and an empty label
                        // falls back to "单位：无", which passes "无".
                        String unitText = holder.tvUnit.getText().toString();
                        unitText = StringUtil.isEmpty(unitText) ? "单位：无" : unitText;
                        BaseUtils.with(mContext).put("isAKey", isAKey).put("materialsBean", bean)
                                .put("materialsUnit", unitText.substring(3)).put("orderStatus", 1)
                                .into(PurchaseOrderMaterialsRemarksActivity.class);
                    }
                });
                // The icon mirrors the model's choice flag, so a recycled row always shows the
                // state of its current item.
                boolean choice = item.getMaterials().isChoice();
                if (choice) {
                    holder.imgCheck.setImageResource(R.drawable.cart_select);
                } else {
                    holder.imgCheck.setImageResource(R.drawable.cart_unselect);
                }
                if (item != null) {
                    holder.tvName.setText(item.getMaterials().getName());
                    // Ids starting with "补差价" mark price-difference rows, which do not open the
                    // material detail screen. Other rows pass the material id with fromType 104.
                    holder.tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item != null) {
                                //补差价不能到详情页
                                if (item.getId().startsWith("补差价")) {
                                    for (int j = 0; j < mList.size(); j++) {
                                        if (mList.get(j).getmList().contains(item)) {
                                            int indexOf = mList.get(j).getmList().indexOf(item);
                                            break;
                                        }
                                    }
                                } else {
                                    BaseUtils.with(mContext).put("fromType", 104).put("materialsId", item.getMaterials().getId()).put("seeAllMaterial", false).put("designSeePrice", false)
                                            .put("isShopCard", isShopCard)
                                            .into(MaterialsDetails3Activity.class);
                                }
                            }

                        }
                    });
                    // Price-difference rows use a fixed local image. Other rows load from the
                    // image host, with a default image shown while loading and on error.
                    if (item.getId().startsWith("补差价")) {
                        if (!StringUtil.isEmpty(item.getUnitTypeName())) {
                            holder.tvUnit.setText("单位：" + item.getUnitTypeName());
                        } else {
                            holder.tvUnit.setText("单位：无");
                        }
                        Glide.with(mContext).load(R.drawable.pruchase_chajia_def).into(holder.imgPic);
                    } else {
                        if (!StringUtil.isEmpty(item.getUnitTypeName())) {
                            holder.tvUnit.setText("单位：" + item.getUnitTypeName());
                        } else {
                            holder.tvUnit.setText("单位：无");
                        }
                        Glide.with(mContext)
                                .load(CommonUrl.IMGOSSPro + "/" + item.getImage())
                                .placeholder(R.drawable.default_materials_img)
                                .error(R.drawable.default_materials_img)
                                .into(holder.imgPic);
                    }
                    Log.d("getView", "数量：" + item.getMaterials().getNum());
                    holder.tvNum.setText("数量：" + item.getMaterials().getNum());
                    if (!StringUtil.isEmpty(item.getBrandName())) {
                        holder.tvStandard.setText("品牌：" + item.getBrandName());
                    } else {
                        holder.tvStandard.setText("品牌：无");
                    }
                    // A null skuAttr shows "无"; otherwise MyUtil.getSpecStr formats the
                    // attributes.
                    if (item.getSkuAttr() == null) {
                        holder.tvSpecifications.setText("规格：无");
                    } else {
                        holder.tvSpecifications.setText("规格：" + MyUtil.getSpecStr(item.getSkuAttr()));
                    }
                    // The tag is hidden first so a recycled row does not keep it. Only
                    // self-supporting items (value 1) show it, and those always hide ivBt. Other
                    // items show ivBt only when subsidy is 1.
                    holder.product_type.setVisibility(View.GONE);
                    if (item.getIsSelfSupport() == 1) {
                        holder.product_type.setVisibility(View.VISIBLE);
                        holder.product_type.setText("自营");
                        holder.ivBt.setVisibility(View.INVISIBLE);
                        holder.product_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ziying));
                    } else {
                        if (item.getSubsidy() == 1) {
                            holder.ivBt.setVisibility(View.VISIBLE);
                        } else {
                            holder.ivBt.setVisibility(View.INVISIBLE);
                        }
                    }


                    // VIP type 1 shows a sales-price label; any other type shows a member-price
                    // label.
                    holder.goods_img.setVisibility(View.GONE);
                    String typeStr = SpUtils.getInstance(APP.getContext()).getVipType() == 1 ? "销售价：" : "会员价：";
                    //设置价格规则
                    holder.tvPriceSettlement.setText(typeStr + "¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPrice()), true));
                    // The total is unit price times quantity, both parsed as doubles: price "12.5"
                    // with num 4 gives 50.0 before getPrice2 formats it. A price string that is
                    // not numeric makes Double.valueOf throw NumberFormatException during binding.
                    holder.tvPriceTotal.setText("总价：¥" + PriceNumberFormatUtils.getPrice2((Double.valueOf(item.getPrice()) * Double.parseDouble(item.getMaterials().getNum() + "")), true));
                }
                // A new listener is attached on each bind so it holds the row's current item
                // rather than one from before recycling.
                holder.imgCheck.setOnClickListener(new MyOnClickCheckListener(holder.imgCheck, item));

                break;
            case TYPE_BOTTOM:
                ViewHolder holder1;
                if (convertView == null) {
                    holder1 = new ViewHolder();
                    convertView = inflater.inflate(R.layout.item_listview_purchase_bottom, parent, false);
                    holder1.ll_remark = (AutoLinearLayout) convertView.findViewById(R.id.ll_remark);
                    holder1.remark = (TextView) convertView.findViewById(R.id.remark);
                    convertView.setTag(holder1);
                } else {
                    holder1 = (ViewHolder) convertView.getTag();
                }
                // The last row of a group is cast to BottomEntity, and its note is the text shown.
                BottomEntity data = (BottomEntity) getItem(position);
                holder1.remark.setText(data.getNote());
                // The listener keeps both the entity and the TextView so the dialog can update the
                // model and the visible row together.
                holder1.remark.setOnClickListener(new MyOnClickRemarkListener(data, holder1.remark));

                break;
        }
        return convertView;
    }

    /**
     * Returns the index of the last group whose header title equals the argument. With no match it
     * returns 0, the same result as a match on the first group.
     */
    private int getCurrentIndex(String mNowMaterialsPlanId) {
        int tag = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getTopEntity().getTitle().equals(mNowMaterialsPlanId)) {
                tag = i;
            }
        }
        return tag;
    }

    /**
     * Opens a centred remark dialog for one footer row and saves the entered text when the user
     * completes it.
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
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_remark, null);
            final Dialog dialog = new AlertDialog.Builder(mContext)
                    .setView(view).create();
            // A transparent window background means only the dialog layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            /*
             * 获取对话框当前的参数值
             */
            WindowManager m = window.getWindowManager();
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            // The width is the display width less 80 pixels, which leaves a margin on both sides.
            p.width = d.getWidth() - 80;
            window.setAttributes(p);
            EditText remark_input = view.findViewById(R.id.remark_input);
            AutoLinearLayout back = view.findViewById(R.id.ll_back);
            AutoLinearLayout complete = view.findViewById(R.id.ll_complete);
            // An existing remark is copied into the input, with the cursor placed after its last
            // character.
            if (!remark.getText().toString().equals("")) {
                remark_input.setText(remark.getText().toString());
                remark_input.setSelection(remark_input.getText().length());
            }
            // Back closes the dialog without changing the note.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Writes the note into the entity as well as the TextView, so rebinding after
                    // notifyDataSetChanged shows the saved text instead of the old note.
                    bottomEntity.setNote(remark_input.getText().toString());
                    remark.setText(remark_input.getText().toString());
                    notifyDataSetChanged();
                }
            });


        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<PurchaseOrderListEntity> getDataList() {
        return mList;
    }

    /**
     * One holder type serves all three layouts; each branch of getView fills only the fields its
     * layout has.
     */
    private class ViewHolder {
        ImageView imgCheck;
        ImageView imgPic;
        TextView tvName;
        TextView tvUnit;
        TextView tvNum;
        TextView tvStandard;
        TextView tvSpecifications;
        TextView tvPriceSettlement;
        TextView tvPriceTotal;
        ImageView goods_img;
        TextView product_type;
        AutoLinearLayout type_ll;
        ImageView ivBt;
        TextView tvTypeName;
        TextView tvAddProduct;
        AutoLinearLayout ll_remark;
        TextView remark;
        View head_line;
        AutoLinearLayout ll_material_info;

    }

    /**
     * Allows a single chosen item across all groups and toggles the clicked one.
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
            // Read before the loop clears every flag. Otherwise the item would always appear
            // unchosen, and a second click could never deselect it.
            boolean wasChosen = item != null && item.getMaterials().isChoice();
            //全部取消选中
            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < mList.get(i).getmList().size(); j++) {
                    mList.get(i).getmList().get(j).getMaterials().setChoice(false);
                }
            }

            // Example: if A is chosen and B is clicked, everything is cleared and B becomes the
            // only choice. Clicking B again clears it and leaves nothing chosen.
            if (wasChosen) {
                ivCheck.setImageResource(R.drawable.cart_unselect);
                item.getMaterials().setChoice(false);
            } else {
                ivCheck.setImageResource(R.drawable.cart_select);
                item.getMaterials().setChoice(true);
            }
            // Redraws all rows so other rows' icons show the cleared flags, then posts what = 100
            // to the owner's handler.
            notifyDataSetChanged();
            Message message = Message.obtain();
            message.what = 100;
            mHandler.sendMessage(message);
        }

    }

}
