/*
 * Backs a sectioned shopping-cart ListView, where offset 0 of each CartListEntity section is its
 * header and the following offsets are its items; getCount, getItem and getItemViewType turn a
 * flat position into a section and offset by subtracting the sizes of earlier sections. getView
 * binds header rows to a select-all icon and item rows to a check icon, badge, prices and quantity
 * controls, and it attaches fresh listeners on every bind. Taps on the check icons, the plus and
 * minus buttons and the quantity dialog change the DataBean or section flags held in mList, call
 * notifyDataSetChanged and post a message to the Handler given to the constructor: what 100 after
 * a selection change, and what 101 with the item id and amount after a quantity change. The
 * quantity dialog shares the productNum and dialogReduce fields with its click handlers, so only
 * the most recently opened dialog's state is kept.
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
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.bean.CartListEntity;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StringUtil;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * Positions run through the sections in list order, and offset 0 inside a section is its header.
 * With sections of size 3 and 4, positions 0 and 3 are headers, and 1, 2, 4, 5 and 6 are items.
 */
public class CartListAdapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;//固定：代表分类标题，相当于分组，自定义类型
    private static final int TYPE_ITEM = 1;//固定：代表普通条目，相当于分组中的item，自定义类型
    private List<CartListEntity> mList;//所有的数据
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Holds the holder of the row bound most recently. The dialog's complete handler uses
     * dialogReduce instead.
     */
    ViewHolder viewHolder;
    /**
     * Receives what 100 after selection changes, and what 101 after quantity changes, with the
     * item id in obj and the amount cast to int in arg2. It must be non-null, because those click
     * paths post to it without a check.
     */
    private Handler mHandler;
    //记录选中材料和服务的数量
    private int selectMaterialNum;
    /**
     * Counts chosen items of the 施工 section. The select-all listener sets it to 0 or to that
     * section's item list size, and resetSelectNum clears it.
     */
    private int selectServiceNum;
    /**
     * Working amount of the open quantity dialog, read and written by its plus and minus handlers.
     * showNumDialog seeds it from the item, so opening another dialog overwrites it.
     */
    private float productNum;
    //数量弹窗所属行的减号
    private ImageView dialogReduce;

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes the caller makes
     * to that list show up once notifyDataSetChanged is called.
     */
    public CartListAdapter(Context context, List<CartListEntity> list, Handler handler) {
        mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(context);
        mHandler = handler;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the ListView ask isEnabled for each position, which is how header
        // rows are kept out of item clicks.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are disabled, so list item clicks reach only item rows. The select-all icon
        // inside a header still gets its own click listener in getView.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_HEADER) {//如果当前是头部类型，就不可点击
            return false;
        } else {
            return true;
        }
    }


    @Override
    public int getCount() {
        // Sums the section sizes, and a null list gives 0 rows. Each size also counts the
        // section's header slot, because getItemViewType treats offset 0 of every section as a
        // header.
        int counter = 0;
        if (mList != null) {
            for (CartListEntity section : mList) {//累加每一组占的位置数
                counter += section.size();//item数量
            }
        }
        return counter;
    }

    @Override
    public Object getItem(int position) {
        // Subtracts earlier section sizes until the offset fits. With sizes 3 and 4, position 5
        // gives offset 5 in the first section, which is not below 3, and then offset 2 in the
        // second, so that section's getItem(2) is returned. A position past the total gives null.
        int counter = 0;
        for (CartListEntity section : mList) {
            int size = section.size();//获取段落数量
            int index = position - counter;//每一组第一个位置的下标为0，根据这个标志判断是否为标题
            if (index < size) {//在当前段中
                return section.getItem(index);//获取当前item的数据对象
            }
            counter += size;//下一个段
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        //分类标题和段落，必须是2
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A position is a header only when it equals the start offset of some section. Any other
        // position, including one past the end, is reported as an item. For position 3 with sizes
        // 3 and 4, the offsets checked are 3 and then 0, so it is a header.
        int counter = 0;
        for (CartListEntity section : mList) {
            int size = section.size();
            int index = position - counter;
            if (index == 0) {               //每一组的第一个是设置为分类标题类型
                return TYPE_HEADER;
            }
            counter += size;
        }
        return TYPE_ITEM;                   //否则设置为段落类型
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row type keeps its views in a ViewHolder stored as the view's tag. Because the two
        // types are separated by getItemViewType, a recycled convertView has the same type, and
        // its tag holds a holder filled for that layout.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_HEADER:               //当前是标题类型
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.item_listview_header, parent, false);
                    viewHolder.type_ll = convertView.findViewById(R.id.type_ll);
                    viewHolder.viewLine = convertView.findViewById(R.id.viewLine);
                    viewHolder.imgSelect = convertView.findViewById(R.id.imgSelect);
                    viewHolder.tvTypeName = convertView.findViewById(R.id.tvTypeName);
                    viewHolder.head_line = convertView.findViewById(R.id.head_line);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                //判断当前数据是主材还是服务
                if (getItem(position).equals("施工")) {
                    int index = getCurrentIndex("施工");
                    if (!mList.get(index).isSelectAll()) {
                        viewHolder.imgSelect.setImageResource(R.drawable.cart_unselect);
                    } else {
                        viewHolder.imgSelect.setImageResource(R.drawable.cart_select);
                    }
                } else {
                    int index = getCurrentIndex("主材");
                    if (!mList.get(index).isSelectAll()) {
                        viewHolder.imgSelect.setImageResource(R.drawable.cart_unselect);
                    } else {
                        viewHolder.imgSelect.setImageResource(R.drawable.cart_select);
                    }
                }
                // Whether the select-all row shows depends on the first section's item list,
                // whichever header is being bound. head_line is hidden in both branches.
                if (mList.get(0).getmList().size() == 0) {
                    viewHolder.type_ll.setVisibility(View.INVISIBLE);
                    viewHolder.head_line.setVisibility(View.GONE);
                } else {
                    viewHolder.type_ll.setVisibility(View.VISIBLE);
                    viewHolder.head_line.setVisibility(View.GONE);
                }
                viewHolder.tvTypeName.setText("全选");
                // A new listener is created on each bind and captures this position and icon, so a
                // recycled header view acts for the row it now shows.
                viewHolder.imgSelect.setOnClickListener(new MyOnClickCheckAllListener(position, viewHolder.imgSelect));
                break;
            case TYPE_ITEM:                 //当前是段落类型
                if (convertView == null) {      //显示段落的基本布局文件
                    viewHolder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.item_listview_adapter, parent, false);
                    viewHolder.imgCheck = convertView.findViewById(R.id.imgCheck);
                    viewHolder.imgPic = convertView.findViewById(R.id.imgMain);
                    viewHolder.tvName = convertView.findViewById(R.id.tvName);
                    viewHolder.tvPrice = convertView.findViewById(R.id.tvPrice);
                    viewHolder.tvPrice2 = convertView.findViewById(R.id.tvPrice2);
                    viewHolder.tvUnit = convertView.findViewById(R.id.tvUnit);
                    viewHolder.tvStandard = convertView.findViewById(R.id.tvStandard);
                    viewHolder.tvRemark = convertView.findViewById(R.id.tvRemark);
                    viewHolder.price_show = convertView.findViewById(R.id.price_show);
                    viewHolder.goods_img = convertView.findViewById(R.id.goods_img);
                    viewHolder.edNum = convertView.findViewById(R.id.edNum);
                    viewHolder.imgAdd = convertView.findViewById(R.id.imgAdd);
                    viewHolder.imgReduce = convertView.findViewById(R.id.imgReduce);
                    viewHolder.layoutCount = convertView.findViewById(R.id.layoutCount);
                    viewHolder.product_type = convertView.findViewById(R.id.product_type);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Item positions resolve to a DataBean. Its materials' choice flag sets the check
                // icon, so the icon follows the data and not the state of the recycled view.
                final DataBean item = (DataBean) getItem(position);
                if (item.getMaterials().isChoice()) {
                    viewHolder.imgCheck.setImageResource(R.drawable.cart_select);
                } else {
                    viewHolder.imgCheck.setImageResource(R.drawable.cart_unselect);
                }
                // The badge is hidden first, and then exactly one branch shows it. A self-support
                // value of 1 wins, then a product type identification of 0, and anything else gets
                // the third label.
                viewHolder.product_type.setVisibility(View.GONE);
                if (item.getIsSelfSupport() == 1) {
                    viewHolder.product_type.setVisibility(View.VISIBLE);
                    viewHolder.product_type.setText("自营");
                    viewHolder.product_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ziying));
                } else if (item.getProductTypeIdentification() == 0) {
                    viewHolder.product_type.setVisibility(View.VISIBLE);
                    viewHolder.product_type.setText("天网");
                    viewHolder.product_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tianwang));
                } else {
                    viewHolder.product_type.setVisibility(View.VISIBLE);
                    viewHolder.product_type.setText("地网");
                    viewHolder.product_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_diwang));
                }
                if (item.getMaterials() != null) {
                    // The image path is joined to CommonUrl.IMGOSS with a slash. The default
                    // materials drawable shows while the image loads and when loading fails.
                    Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + item.getImage())
                            .placeholder(R.drawable.default_materials_img)
                            .error(R.drawable.default_materials_img)
                            .into(viewHolder.imgPic);
                    viewHolder.tvName.setText(item.getMaterials().getName());
                    // Opens MaterialsDetails3Activity through BaseUtils with the materials id,
                    // fromType 100, and both see flags set to false.
                    viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getMaterials() != null)
                                BaseUtils.with(mContext).put("fromType", 100)
                                        .put("materialsId", item.getMaterials().getId()).put("seeAllMaterial", false).put("designSeePrice", false).into(MaterialsDetails3Activity.class);
                        }
                    });
                    if (!StringUtil.isEmpty(item.getUnitTypeName())) {
                        viewHolder.tvUnit.setText("单位：" + item.getUnitTypeName());
                    } else {
                        viewHolder.tvUnit.setText("单位：" + "无");
                    }
                    // The minus icon is dimmed below 2, because minus does nothing under 2. For
                    // example, an amount of 1.5 shows it dimmed and an amount of 2 shows it
                    // normal.
                    if (item.getMaterials().getNum() < 2) {
                        viewHolder.imgReduce.setImageResource(R.drawable.reduce_img_light);
                    } else {
                        viewHolder.imgReduce.setImageResource(R.drawable.cart_reduce_phone);
                    }
                    viewHolder.tvStandard.setText("规格：" + MyUtil.getSpecStr(item.getSkuAttr()));
                    if (item.getMaterials().getRemarks() != null) {
                        viewHolder.tvRemark.setText("已备注");
                    } else {
                        viewHolder.tvRemark.setText("未备注");
                    }
                    // When isOneSell is 2, a single struck-through show price appears under the
                    // market-price label and tvPrice2 is blanked. Any other value puts the sell
                    // price in tvPrice2 with the struck-through show price beside it. Both
                    // branches set the strike flag, so a recycled row has it either way.
                    if (item.getMaterials().getIsOneSell() == 2) {// 市场价
                        viewHolder.goods_img.setVisibility(View.VISIBLE);
                        viewHolder.price_show.setText("市场价");
                        viewHolder.tvPrice2.setText("");
                        viewHolder.tvPrice.getPaint().setAntiAlias(true);//抗锯齿
                        viewHolder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        viewHolder.tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPriceShow()), true));
                    } else {// 销售价
                        viewHolder.goods_img.setVisibility(View.GONE);
                        viewHolder.price_show.setText("销售价");
                        viewHolder.tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPriceSell()), true));
                        viewHolder.tvPrice.getPaint().setAntiAlias(true);//抗锯齿
                        viewHolder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        viewHolder.tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPriceShow()), true));
                    }
                }
                // Listeners are rebuilt on every bind with this row's position and views, and they
                // replace the ones left from whatever row the view showed before.
                viewHolder.imgAdd.setOnClickListener(new MyOnClickNumListener(position, viewHolder.edNum, viewHolder.imgReduce, true));
                viewHolder.imgReduce.setOnClickListener(new MyOnClickNumListener(position, viewHolder.edNum, viewHolder.imgReduce, false));
                viewHolder.imgCheck.setOnClickListener(new MyOnClickCheckListener(viewHolder.imgCheck, viewHolder.imgSelect, item));
                // The amount is a float, so 3.0 gives the text 3.0, which is cut to 3, while 2.5
                // stays 2.5 before formatting.
                String num = item.getMaterials().getNum() + "";
                if (num.endsWith(".0")) {
                    num = num.substring(0, num.length() - 2);
                }
                viewHolder.edNum.setText(PriceNumberFormatUtils.getPrice2(num, false));
                viewHolder.layoutCount.setVisibility(View.VISIBLE);
                // Captured so the dialog can dim or restore this row's minus icon. dialogReduce is
                // overwritten on each tap, so it tracks only the row of the latest dialog.
                final ImageView rowReduce = viewHolder.imgReduce;
                viewHolder.edNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogReduce = rowReduce;
                        String unitTypeName="";
                        // A unit name is looked up only for a positive unit type. Otherwise it
                        // stays empty, and the dialog then applies the whole-number rule on
                        // Complete.
                        if (item.getMaterials().getUnitType() > 0) {
                             unitTypeName = MyUtil.getUnitTypeStr(item.getMaterials().getUnitType() + "");
                        }
                        if(!StringUtil.isEmpty(unitTypeName)){
                            showNumDialog(item.getMaterials().getNum(),position,unitTypeName);
                        }else{
                            showNumDialog(item.getMaterials().getNum(),position,"");
                        }
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * 展示数量
     */
    private void showNumDialog(float num, int position, String unitName) {
        // Seeds the shared working amount. The input shows the float's text, so an amount of 3
        // appears as 3.0 until a button reformats it.
        productNum = num;
        View dialogRemark = LayoutInflater.from(mContext).inflate(R.layout.dialog_num, null);
        // A fresh layout and dialog are built on each call. Only Complete writes back to the item,
        // and Back just dismisses.
        Dialog dialog = new AlertDialog.Builder(mContext).setView(dialogRemark).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        EditText remark_input = dialogRemark.findViewById(R.id.input_num);
        ImageView ivAdd = dialogRemark.findViewById(R.id.iv_add);
        ImageView iv_reduce = dialogRemark.findViewById(R.id.iv_reduce);
        AutoLinearLayout llBack = dialogRemark.findViewById(R.id.ll_back);
        AutoLinearLayout llComplete = dialogRemark.findViewById(R.id.ll_complete);
        remark_input.setText(productNum + "");
        remark_input.setSelection(remark_input.getText().length());
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0. The increment is kept only when the result lies
                // strictly between 0 and 1000, and otherwise it is undone, so 999 stays 999.
                if (remark_input.getText().toString().equals("")) {
                    remark_input.setText("0");
                }
                productNum = Float.parseFloat(remark_input.getText().toString());
                productNum++;
                if (productNum > 0 && productNum < 1000) {
                    iv_reduce.setImageResource(R.drawable.cart_reduce_phone);
                    remark_input.setText(PriceNumberFormatUtils.getPrice2(productNum, false) + "");
                    remark_input.setSelection(remark_input.getText().length());
                } else {
                    productNum--;
                    remark_input.setText(PriceNumberFormatUtils.getPrice2(productNum, false) + "");
                    remark_input.setSelection(remark_input.getText().length());
                }
            }
        });
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0, and minus acts only from 2 upward, so the amount
                // never drops below 1. Rounding to two decimals absorbs float error: 2.3 minus 1
                // shows as 1.3 and dims the icon.
                if (remark_input.getText().toString().equals("")) {
                    remark_input.setText("0");
                }
                productNum = Float.parseFloat(remark_input.getText().toString());
                if (productNum >= 2) {
                    productNum = productNum - 1;
                    productNum = (float) (Math.round(productNum * 100)) / 100;
                    remark_input.setText(PriceNumberFormatUtils.getPrice2(productNum, false) + "");
                    remark_input.setSelection(remark_input.getText().length());
                    if (productNum < 2) {
                        iv_reduce.setImageResource(R.drawable.reduce_img_light);
                    }
                }
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        llComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero or blank input becomes 1 before the checks below, and the row's minus icon
                // is dimmed to match.
                if (remark_input.getText().toString().equals("0") || remark_input.getText().toString().equals("0.0") || remark_input.getText().toString().trim().isEmpty()) {
                    remark_input.setText("1");
                    dialogReduce.setImageResource(R.drawable.reduce_img_light);

                }
                try {
                    // Amounts above 999 are capped at 999 with a toast. A parse failure here asks
                    // for a valid number and keeps the dialog open.
                    if (!remark_input.getText().toString().equals("") && Float.parseFloat(remark_input.getText().toString()) > 999) {
                        Toast.makeText(mContext, "数量最多为999", Toast.LENGTH_SHORT).show();
                        remark_input.setText("999");
                    }
                } catch (Exception e) {
                    Log.e("", "Exception:" + e.getMessage());
                    Toast.makeText(mContext, "请输入正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For area, length, weight and volume units a fractional amount is accepted, but
                // only with one decimal point and at most two decimals. Otherwise the handler
                // returns without saving, and the dialog stays open.
                if(!StringUtil.isEmpty(unitName)&&(unitName.equals("平方")||unitName.equals("米")||
                        unitName.equals("公斤")||unitName.equals("立方"))){
                    // The text already parsed as a float above, so only its dots and decimal
                    // places remain to check. For example, 2.5 passes and 2.555 is refused.
                    boolean result=haveSameChar(remark_input.getText().toString());
                    if(result){
                        Toast.makeText(mContext, "请保留两位小数", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }else{
                    // Other units need whole numbers. A formatted value that contains a decimal
                    // point is rounded up by taking its integer part plus one, so 2.3 becomes 3.
                    String num=PriceNumberFormatUtils.getPrice2(remark_input.getText().toString(),false);
                    remark_input.setText(num+"");
                    if(num.contains(".")){
                        int subNum=Integer.parseInt(num.substring(0,num.indexOf(".")));
                        remark_input.setText(subNum+1+"");
                    }
                }

                // The dialog is dismissed only after every check passes, so each early return
                // above leaves it open for correction.
                dialog.dismiss();
                float productNumGet = Float.parseFloat(remark_input.getText().toString());
                // The item is looked up again from the position captured at bind time, and its
                // materials amount is replaced.
                final DataBean item = (DataBean) getItem(position);
                item.getMaterials().setNum(productNumGet);
                dialogReduce.setImageResource(R.drawable.cart_reduce_phone);
                CartListAdapter.this.notifyDataSetChanged();
                Message message = Message.obtain();
                message.obj = item.getId();
                // arg2 carries the amount cast to int, so 2.5 is sent as 2 while the item keeps
                // 2.5.
                message.arg2 = (int) productNumGet;
                message.what = 101;
                mHandler.sendMessage(message);
            }
        });
    }

    //多于一个小数点或多于两位小数时返回true
    public boolean haveSameChar(String str) {
        // Returns true when the string has more than one dot, or more than two characters after
        // the first dot. For 1.23 the length 4 is not over 1 plus 3, so it passes, while 1.234
        // fails. A string without a dot always returns false.
        boolean result=true;
        if(str.indexOf(".")>-1){
            //有两个.
            if(str.indexOf(".")!=str.lastIndexOf(".")){
                return  result;

            }
            //小数超过两位的情况
            if(str.length()>str.indexOf(".")+3){
                return  result;
            }


        }

        return false;

    }

    //根据传入的标题，找到在集合中的下标
    private int getCurrentIndex(String title) {
        // Checks every section and keeps the last one whose title matches, so with duplicate
        // titles the later section wins. No match returns 0, the first section.
        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getTitle().equals(title)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * One class serves both layouts. Header rows fill type_ll, viewLine, imgSelect, tvTypeName and
     * head_line, item rows fill the other fields, and the fields of the other layout stay null.
     */
    private class ViewHolder {
        ImageView imgPic;    //商品图片
        ImageView goods_img;    //报价单
        ImageView imgCheck;    //选择
        ImageView imgSelect;    //头部全选
        TextView price_show;
        TextView tvName;   //商品名称
        TextView tvPrice;  //商品价格
        TextView tvPrice2;  //商品价格
        TextView tvUnit;  //商品单位
        TextView tvStandard;  //商品规格
        TextView tvRemark;  //商品备注
        TextView product_type;  //商品类型
        TextView tvTypeName;   //头部选择的名称 如有全选
        /**
         * Shown as plain text, and tapping it opens the quantity dialog instead of editing in
         * place.
         */
        TextView edNum;    //商品数量
        AutoLinearLayout layoutCount;
        ImageView imgAdd;    //商品数量-加号
        ImageView imgReduce;    //商品数量-减号
        AutoLinearLayout type_ll;    //头部全选布局
        View viewLine;
        View head_line;    //头部分割线


    }

    //点击选中主材/服务/包的监听事件
    class MyOnClickCheckListener implements View.OnClickListener {
        private ImageView ivCheck;//当前item的选择
        private DataBean item;//当前item对应的数据
        private ImageView ivMaterials;

        public MyOnClickCheckListener(ImageView ivCheck, ImageView ivMaterials, DataBean item) {
            this.ivCheck = ivCheck;
            this.ivMaterials = ivMaterials;
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // Toggles the item's choice flag and check icon. The counter step here is replaced by
            // the recount that follows.
            if (item.getMaterials() != null && item.getMaterials().isChoice()) {
                selectMaterialNum--;
                ivCheck.setImageResource(R.drawable.cart_unselect);
                item.getMaterials().setChoice(false);
            } else {
                selectMaterialNum++;
                ivCheck.setImageResource(R.drawable.cart_select);
                item.getMaterials().setChoice(true);
            }
            //根据名称获取分类后的类型在集合中的下标位置
            int index = getCurrentIndex("主材");
            // selectMaterialNum is recounted here from the choice flags of the "主材" section's
            // items. Select-all is recomputed only for the "主材" section.
            selectMaterialNum = 0;
            for (int i = 0; i < mList.get(index).getmList().size(); i++) {
                if (mList.get(index).getmList().get(i).getMaterials() != null
                        && mList.get(index).getmList().get(i).getMaterials().isChoice()) {
                    selectMaterialNum++;
                }
            }
            // Select-all is set only when every item in the 主材 section is chosen. An empty item
            // list gives a count of 0 equal to a size of 0, so it also counts as select-all.
            if (selectMaterialNum == mList.get(index).getmList().size()) {
                mList.get(index).setSelectAll(true);
            } else {
                mList.get(index).setSelectAll(false);
            }

            notifyDataSetChanged();
            Message message = Message.obtain();
            // Carries no payload and only signals that the selection changed.
            message.what = 100;
            mHandler.sendMessage(message);
        }


    }

    //点击加号/减号的监听事件
    class MyOnClickNumListener implements View.OnClickListener {
        private TextView etNum;//当前item的数量
        private ImageView ivReduce;
        private int position;//当前item的下标
        private boolean isAdd;//是不是加号

        public MyOnClickNumListener(int position, TextView etNum, ImageView ivReduce, boolean isAdd) {
            this.position = position;
            this.etNum = etNum;
            this.ivReduce = ivReduce;
            this.isAdd = isAdd;
        }

        @Override
        public void onClick(View view) {
            try {
                // The amount is read from the row's text rather than from the model, so a step
                // starts from what the row shows.
                float productNum = Float.parseFloat(etNum.getText().toString().trim());
                if (isAdd) {   //加
                    productNum = productNum + 1;
                    // Plus is kept only when the result is above 1 and below 1000, so 999 cannot
                    // reach 1000. A rejected step returns before the model or the handler is
                    // touched.
                    if (productNum > 1 && productNum < 1000) {
                        ivReduce.setImageResource(R.drawable.cart_reduce_phone);
                        etNum.setText(PriceNumberFormatUtils.getPrice2(productNum, false) + "");
                    } else {
                        return;
                    }
                } else {   //减
                    // Minus works as it does in the dialog: only from 2 upward, rounded to two
                    // decimals, and the icon is dimmed once the result falls below 2.
                    if (productNum >= 2) {
                        productNum = productNum - 1;
                        productNum = (float) (Math.round(productNum * 100)) / 100;
                        etNum.setText(PriceNumberFormatUtils.getPrice2(productNum, false) + "");
                        if (productNum < 2) {
                            ivReduce.setImageResource(R.drawable.reduce_img_light);
                        }
                    } else {
                        return;
                    }

                }
                // The item is fetched again by the bind-time position, and the same what 101
                // message as the dialog's Complete is sent, with the amount truncated to int in
                // arg2.
                final DataBean item = (DataBean) getItem(position);
                item.getMaterials().setNum(productNum);
                notifyDataSetChanged();
                Message message = Message.obtain();
                message.obj = item.getId();
                message.arg2 = (int) productNum;
                message.what = 101;
                mHandler.sendMessage(message);
            } catch (Exception e) {
                Log.e("", "MyAdapterListen Exception:" + e.getMessage());
            }

        }
    }

    //分类标题上全选的监听事件
    class MyOnClickCheckAllListener implements View.OnClickListener {

        private ImageView imgSelect;
        private int position;  //分类标题的位置

        public MyOnClickCheckAllListener(int position, ImageView imgSelect) {
            this.position = position;
            this.imgSelect = imgSelect;

        }

        /**
         * Flips the section's select-all flag and icon. For 施工, only the flag and selectServiceNum
         * change. For 主材, the new flag is then copied into the choice flag of each item whose
         * materials is not null. Both paths redraw and post what 100.
         */
        @Override
        public void onClick(View view) {

            //根据点击的item，判断是主材还是服务
            if (getItem(position).equals("施工")) {
                //得到分组的下标
                int index = getCurrentIndex("施工");
                //获取当前集合是不是全选
                if (mList.get(index).isSelectAll()) {
                    selectServiceNum = 0;
                    //说明是全选，设置全选为false，设置界面不选择
                    mList.get(index).setSelectAll(false);
                    imgSelect.setImageResource(R.drawable.cart_unselect);
                } else {
                    //点击前是非全选状态，则设置成全选
                    mList.get(index).setSelectAll(true);
                    //获取list中集合，得到它的长度
                    selectServiceNum = mList.get(index).getmList().size();
                    imgSelect.setImageResource(R.drawable.cart_select);
                }
            } else {

                //得到分组的下标
                int index = getCurrentIndex("主材");
                //获取当前集合是不是全选
                if (mList.get(index).isSelectAll()) {
                    selectMaterialNum = 0;
                    //说明是全选，设置全选为false，设置界面不选择
                    mList.get(index).setSelectAll(false);
                    imgSelect.setImageResource(R.drawable.cart_unselect);
                } else {
                    //点击前是非全选状态，则设置成全选
                    selectMaterialNum = mList.get(index).getmList().size();
                    mList.get(index).setSelectAll(true);
                    imgSelect.setImageResource(R.drawable.cart_select);
                }
                // Runs after the flip, so each item takes the new state: turning select-all off
                // clears every choice, and turning it on sets every one.
                for (int i = 0; i < mList.get(index).getmList().size(); i++) {
                    if (mList.get(index).getmList().get(i).getMaterials() != null) {
                        mList.get(index).getmList().get(i).getMaterials().setChoice(mList.get(index).isSelectAll());
                    }
                }
            }

            notifyDataSetChanged();
            Message message = Message.obtain();
            message.what = 100;
            mHandler.sendMessage(message);
        }


    }

    /**
     * Clears both counters and leaves the choice and select-all flags in the data as they are.
     */
    public void resetSelectNum() {
        selectMaterialNum = 0;
        selectServiceNum = 0;
    }


    /**
     * Returns the adapter's own list, the one given to the constructor, and edits made through it
     * appear only after notifyDataSetChanged.
     */
    public List<CartListEntity> getDataList() {
        return mList;
    }

}
