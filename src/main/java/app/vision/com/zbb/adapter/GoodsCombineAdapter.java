/*
 * Binds a list of DataBean goods rows for a list view, and draws most of each row only when curPos
 * is 0. getView reuses each row's child views through a ViewHolder kept in the row's tag. It then
 * fills the badge, remark, unit, price, quantity, image and checkbox from the item's materials.
 * The check, quantity and remark listeners are created at bind time and edit the item at the same
 * position in both dataList and the first group of CombineOrderAct.mDataList, so the two lists
 * must stay in the same order. Quantity and check changes are then posted to mHandler. Edit mode
 * is read from the static CombineOrderAct.isEdit on every bind.
 */
package app.vision.com.zbb.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.order.CombineOrderAct;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.widget.GlideRoundTransform;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * <p>
 * description ：商品adapter
 */
public class GoodsCombineAdapter extends BaseAdapter {
    private Context context;
    private List<DataBean> dataList;
    private LayoutInflater layoutInflater;
    /**
     * Group index: it gates the bind and listener branches and indexes
     * CombineOrderAct.drugBeanList when the selection count is stored.
     */
    private int curPos;
    /**
     * Holder of the row being bound at the moment; getView reassigns it on every call.
     */
    ViewHolder holder = null;
    /**
     * Receives what=100 after a quantity step and what=101 after a check toggle.
     */
    private Handler mHandler;
    /**
     * Picks the price label and the price source in getView.
     */
    private int activityType;

    public GoodsCombineAdapter(Context context, List<DataBean> dataList,
                               Handler mHandler, int curPos, int activityType
                               ) {
        this.activityType = activityType;
        this.curPos = curPos;
        this.context = context;
        // The caller's list is kept as the same reference, so the listeners' edits are visible to
        // the caller and through getDataList.
        this.dataList = dataList;
        this.mHandler = mHandler;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent; the holder goes into the tag so reused rows skip every
            // findViewById.
            convertView = layoutInflater.inflate(R.layout.item_goods_new, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.tvPriceAll = (TextView) convertView.findViewById(R.id.tvPriceAll);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
            holder.tvNuit = (TextView) convertView.findViewById(R.id.tvNuit);
            holder.materialImg = (ImageView) convertView.findViewById(R.id.materialImg);
            holder.tvMaterialsName = (TextView) convertView.findViewById(R.id.tvBrandName);
            holder.tvToChoice = (TextView) convertView.findViewById(R.id.tvToChoice);
            holder.tvPriceText = (TextView) convertView.findViewById(R.id.tvPriceText);
            holder.layoutOperation = (AutoLinearLayout) convertView.findViewById(R.id.layoutOperation);
            holder.llBrandName = (AutoLinearLayout) convertView.findViewById(R.id.llBrandName);
            holder.imgCheck = (ImageView) convertView.findViewById(R.id.imgCheck);
            holder.tv_padding = (TextView) convertView.findViewById(R.id.tv_padding);
            holder.remark = (TextView) convertView.findViewById(R.id.remark);
            holder.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
            holder.product_type = (TextView) convertView.findViewById(R.id.product_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DataBean item = dataList.get(position);

        // When curPos is not 0, the badge, remark and unit are not set here, so a reused view
        // keeps what it showed before.
        if (curPos == 0) {
            holder.product_type.setVisibility(View.GONE);
            // isSelfSupport 1 takes priority; otherwise productTypeIdentification 0 picks the
            // second badge and any other value the third.
            if (item.getIsSelfSupport() == 1) {
                holder.product_type.setVisibility(View.VISIBLE);
                holder.product_type.setText("自营");
                holder.product_type.setBackground(context.getResources().getDrawable(R.drawable.shape_ziying));
            } else if (item.getProductTypeIdentification() == 0) {
                holder.product_type.setVisibility(View.VISIBLE);
                holder.product_type.setText("天网");
                holder.product_type.setBackground(context.getResources().getDrawable(R.drawable.shape_tianwang));
            } else {
                holder.product_type.setVisibility(View.VISIBLE);
                holder.product_type.setText("地网");
                holder.product_type.setBackground(context.getResources().getDrawable(R.drawable.shape_diwang));
            }

            // A null remark is set to an empty string so a reused row does not keep another item's
            // text.
            if (item.getMaterials().getRemarks() != null) {
                holder.remark.setText(item.getMaterials().getRemarks().toString());
            } else {
                holder.remark.setText("");
            }


            // Only positive unit types are mapped, passed as a string; 0 or below clears the
            // label.
            if (item.getMaterials().getUnitType() > 0) {
                String unitTypeStr = MyUtil.getUnitTypeStr(item.getMaterials().getUnitType() + "");
                holder.tvNuit.setText("单位：" + unitTypeStr);
            } else {
                holder.tvNuit.setText("");
            }
        }
        // Bound for every curPos, but the remark is saved into the lists only when curPos is 0.
        holder.remark.setOnClickListener(new MyOnClickRemarkListener(position, holder.remark));

        // In edit mode the checkbox replaces the padding view; its image follows isChoice only
        // when curPos is 0.
        if (CombineOrderAct.isEdit) {
            holder.imgCheck.setVisibility(View.VISIBLE);
            holder.tv_padding.setVisibility(View.GONE);
            if (curPos == 0) {
                if (item.getMaterials().isChoice()) {
                    holder.imgCheck.setImageResource(R.drawable.checked);
                } else {
                    holder.imgCheck.setImageResource(R.drawable.unchecked);
                }
            }

            holder.imgCheck.setOnClickListener(new MyOnClickCheckListener(position, holder.imgCheck));
        } else {
            holder.imgCheck.setVisibility(View.GONE);
            holder.tv_padding.setVisibility(View.VISIBLE);
        }
        if (curPos == 0) {
            holder.tvToChoice.setVisibility(View.VISIBLE);
            holder.tvPriceText.setText("市场价：");
            // A placeholder load; the item image load further down targets the same view and
            // replaces this request.
            Glide.with(context).load(R.drawable.material_default_img).into(holder.materialImg);
            holder.tvName.setText(item.getMaterials().getName());
            holder.tvToChoice.setText("切换");
            holder.tvToChoice.setBackgroundResource(R.drawable.bk_gray_shape);
            holder.llBrandName.setVisibility(View.VISIBLE);
            if (item.getSkuAttr() != null) {
                holder.tvMaterialsName.setText("规格：" + MyUtil.getSpecStr(item.getSkuAttr()));
            } else {
                holder.tvMaterialsName.setText("规格：");
            }
            // isOneSell 2 shows goods_img. Apart from activityType 1, its branches draw the price
            // struck through, and the final branch takes priceShow instead of the materials price.
            if (item.getMaterials().getIsOneSell() == 2) {
                holder.goods_img.setVisibility(View.VISIBLE);
                if (activityType == 1) {
                    holder.tvPriceText.setText("一口价：");
                    // Clearing all paint flags removes any strike-through left by a reused row,
                    // and also drops the anti-alias flag.
                    holder.tvPrice.getPaint().setFlags(0);
                    holder.tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getMaterials().getPrice()), true));
                } else if (activityType == 2) {  //特惠购
                    holder.tvPriceText.setText("特惠价：");
                    holder.tvPrice.getPaint().setAntiAlias(true);
                    // Sets strike-through and anti-alias together, because setFlags replaces every
                    // flag.
                    holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    holder.tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getMaterials().getPrice()), true));
                } else {
                    holder.tvPriceText.setText("市场价：");
                    holder.tvPrice.getPaint().setAntiAlias(true);
                    holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    holder.tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPriceShow()), true));
                }
            } else {
                holder.goods_img.setVisibility(View.GONE);
                // Cleared once for all branches, so a reused row that was struck through draws
                // plain text.
                holder.tvPrice.getPaint().setFlags(0);
                if (activityType == 1) {
                    holder.tvPriceText.setText("一口价：");
                    holder.tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getMaterials().getPrice()), true));
                } else if (activityType == 2) {  //特惠购
                    holder.tvPriceText.setText("特惠价：");
                    holder.tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getMaterials().getPrice()), true));
                } else if (activityType == 4) {
                    holder.tvPriceText.setText("销售价：");
                    holder.tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getMaterials().getPrice()), true));
                } else if (activityType == 5) {
                    holder.tvPriceText.setText("销售价：");
                    holder.tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getMaterials().getPrice()), true));
                } else {
                    holder.tvPriceText.setText("销售价：");
                    holder.tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPriceSell()), true));
                }
            }

            // A priceShow of 0 shows the fixed label instead of the quantity.
            if (item.getPriceShow() == 0) {
                holder.tvNum.setText("标配");
            } else {
                String numStr = item.getMaterials().getNum() + "";
                // Drops a trailing whole-number fraction: a num of 3.0 becomes "3.0" and then "3",
                // while "2.5" is kept.
                if (numStr.endsWith(".0") || numStr.endsWith(".00")) {
                    numStr = numStr.substring(0, numStr.indexOf("."));
                }
                holder.tvNum.setText("数量：" + numStr);
            }

            holder.tvMaterialsName.setVisibility(View.VISIBLE);
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the details screen for this item's materials id, with the listed
                    // extras set through BaseUtils.
                    BaseUtils.with(context).put("fromType", 100).put("materialsId", item.getMaterials().getId())
                            .put("seeAllMaterial", false).put("designSeePrice", false).into(MaterialsDetails3Activity.class);
                }
            });

            if (item.getImage() != null) {
                // The image path is joined to CommonUrl.IMGOSS with a slash; the placeholder and
                // error drawables cover loading and failure, and the corners are rounded with
                // radius 3.
                Glide.with(context)
                        .load(CommonUrl.IMGOSS + "/" + item.getImage())
                        .error(R.drawable.default_materials_img)
                        .placeholder(R.drawable.default_materials_img)
                        .transform(new GlideRoundTransform(context, 3))
                        .into(holder.materialImg);
            } else {
                Glide.with(context).load(R.drawable.material_default_img)
                        .transform(new GlideRoundTransform(context, 3))
                        .into(holder.materialImg);
            }
            holder.tvToChoice.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Child views of item_goods_new, looked up once per inflated row.
     */
    class ViewHolder {
        TextView tvName;//名称
        TextView tvPrice;//销售价
        TextView tvPriceAll;//总价
        TextView tvNum;//数量
        TextView tvNuit;//单位
        ImageView materialImg;//图片
        TextView tvMaterialsName;
        TextView tvToChoice;//去选配
        TextView tvPriceText;//价格类型
        AutoLinearLayout layoutOperation;//操作栏
        AutoLinearLayout llBrandName;//品牌
        ImageView imgCheck;//选中
        TextView tv_padding;
        TextView remark;
        ImageView goods_img;
        TextView product_type;
    }

    /**
     * Steps a quantity TextView by one and keeps the reduce icon in step with whether another step
     * down is allowed.
     */
    class MyOnClickNumListener implements View.OnClickListener {
        private int position;
        private TextView etNum;
        private ImageView ivReduce;
        private boolean isAdd;

        public MyOnClickNumListener(int position, TextView etNum, ImageView ivReduce, boolean isAdd) {
            this.position = position;
            this.etNum = etNum;
            this.ivReduce = ivReduce;
            this.isAdd = isAdd;
        }

        @Override
        public void onClick(View v) {

            try {
                // Text that does not parse throws; the catch below logs it and nothing is updated.
                float num = Float.parseFloat(etNum.getText().toString().trim());
                if (isAdd) {
                    num++;
                    // Going up is accepted only while the new value stays below 1000; from 999 the
                    // step to 1000 returns with no change and no message.
                    if (num > 1
                            && num < 1000) {
                        ivReduce.setImageResource(R.drawable.cart_reduce_phone);
                        etNum.setText(PriceNumberFormatUtils.getPrice2(Float.valueOf(num), false));
                    } else {
                        return;
                    }
                } else {
                    // Going down needs at least 2. For example, 2.5 becomes 1.5 after rounding to
                    // two decimals, and because 1.5 is below 2 the reduce icon switches to its
                    // light image.
                    if (num >= 2) {
                        num -= 1;
                        num = Math.round(num * 100) / 100.00f;
                        etNum.setText(PriceNumberFormatUtils.getPrice2(Float.valueOf(num), false));
                        if (num < 2) {
                            ivReduce.setImageResource(R.drawable.reduce_img_light);
                        }
                    } else {
                        return;
                    }
                }

                // Both lists are written at the same index, so they must hold the same items in
                // the same order.
                if (curPos == 0) {
                    dataList.get(position).getMaterials().setNum(num);
                    CombineOrderAct.mDataList.get(0).getmList().get(position).getMaterials().setNum(num);
                }
                // The list is redrawn before the handler is told, so the owner sees the new number
                // already stored.
                notifyDataSetChanged();
                Message message = Message.obtain();
                message.what = 100;
                mHandler.sendMessage(message);
            } catch (Exception e) {
                Log.e("", "MyAdapterListen Exception:" + e.getMessage());
            }

        }
    }

    /**
     * Toggles one row's choice, recounts the chosen rows and stores the count on this group's
     * left-menu bean.
     */
    class MyOnClickCheckListener implements View.OnClickListener {
        private int position;
        private ImageView ivCheck;

        public MyOnClickCheckListener(int position, ImageView ivCheck) {
            this.position = position;
            this.ivCheck = ivCheck;
        }

        @Override
        public void onClick(View v) {
            int selectNum = 0;
            // When curPos is not 0, nothing is toggled and a count of 0 is written.
            if (curPos == 0) {
                if (dataList.get(position).getMaterials().isChoice()) {
                    ivCheck.setImageResource(R.drawable.unchecked);
                    dataList.get(position).getMaterials().setChoice(false);
                    CombineOrderAct.mDataList.get(0).getmList().get(position).getMaterials().setChoice(false);
                } else {
                    ivCheck.setImageResource(R.drawable.checked);
                    dataList.get(position).getMaterials().setChoice(true);
                    CombineOrderAct.mDataList.get(0).getmList().get(position).getMaterials().setChoice(true);
                }
                // Counts from dataList only. For example, with three rows of which two are chosen
                // after the toggle, selectNum is 2.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getMaterials().isChoice()) {
                        selectNum++;
                    }
                }
            }
            CombineOrderAct.drugBeanList.get(curPos).setSelectNum(selectNum);
            Message message = Message.obtain();
            message.what = 101;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Opens a dialog that edits one row's remark and writes it back on confirm.
     */
    class MyOnClickRemarkListener implements View.OnClickListener {
        private int position;
        private TextView remark;

        public MyOnClickRemarkListener(int position, TextView remark) {
            this.position = position;
            this.remark = remark;
        }

        @Override
        public void onClick(View v) {
            View view = layoutInflater.inflate(R.layout.dialog_remark, null);
            final Dialog dialog = new AlertDialog.Builder(context).setView(view).create();
            // The transparent window background leaves the dialog layout's own background as the
            // only one shown.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            final EditText remark_input = (EditText) view.findViewById(R.id.remark_input);
            AutoLinearLayout backLayout = (AutoLinearLayout) view.findViewById(R.id.ll_back);
            AutoLinearLayout completeLayout = (AutoLinearLayout) view.findViewById(R.id.ll_complete);
            // Pre-fills the input with the current remark and puts the cursor at its end; an empty
            // remark leaves the input blank.
            if (!remark.getText().toString().equals("")) {
                remark_input.setText(remark.getText().toString());
                remark_input.setSelection(remark_input.getText().length());
            }
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back only closes the dialog; nothing is saved.
                    dialog.dismiss();
                }
            });
            completeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Both lists are written only for group 0, but the row's TextView is updated
                    // for any group.
                    if (curPos == 0) {
                        dataList.get(position).getMaterials().setRemarks(remark_input.getText().toString());
                        CombineOrderAct.mDataList.get(0).getmList().get(position).getMaterials().setRemarks(remark_input.getText().toString());
                    }
                    remark.setText(remark_input.getText().toString());
                }
            });
        }
    }

    public List<DataBean> getDataList() {
        // Returns the same list the adapter edits, including the listeners' changes.
        return dataList;
    }
}
