/*
 * Binds a list of ProductEntity rows, which are either package materials or services, into list
 * item views and writes every user edit back twice: into the row object and into the static order
 * model on PackageOrderNewAct. The model is reached through drugBeanList.get(roomIndex), whose
 * room type and pos pick a room entry in roomMap. Material rows update the package list entry at
 * fragment.getCurrentIndex(), and service rows update the service list entry at the row position.
 * Quantities change through the inline plus and minus buttons or through a number dialog opened by
 * tapping the count, and remarks change through a remark dialog. Committed quantity and check
 * changes send a Message with what 102 to the supplied Handler.
 */
package app.vision.com.zbb.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import app.vision.com.zbb.activity.MaterialsPlusDetailsAct;
import app.vision.com.zbb.activity.order.PackageOrderNewAct;
import app.vision.com.zbb.bean.LocationMaterialsResult;
import app.vision.com.zbb.bean.ProductEntity;
import app.vision.com.zbb.bean.packageList;
import app.vision.com.zbb.bean.serviceList;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.TabOrderFragment;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.GlideRoundTransform;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 套餐类目的二级
 */
public class GoodsPackageNewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Supplies getCurrentIndex(), which selects the package list entry that material edits are
     * written to.
     */
    private TabOrderFragment fragment;
    /**
     * The rows shown by this adapter. Listeners mutate these entries in place (quantity, remark,
     * check state), so the caller's list is kept and changed directly.
     */
    private List<ProductEntity> dataList;
    private LayoutInflater layoutInflater;
    /**
     * Index into PackageOrderNewAct.drugBeanList. That entry's getRoomType() and getPos() locate
     * the room entry in roomMap that every write-back targets.
     */
    private int roomIndex;
    /**
     * Receives a Message with what 102 after a quantity is committed or a check state changes.
     */
    private Handler mHandler;

    /**
     * Stores the given references as they are, so dataList is the same list object the caller
     * holds, and creates the inflater from the context once for reuse in getView and in the
     * dialogs.
     */
    public GoodsPackageNewAdapter(Context context, TabOrderFragment fragment, List<ProductEntity> dataList,
                                  int roomIndex, Handler mHandler) {
        this.context = context;
        this.fragment = fragment;
        this.dataList = dataList;
        this.roomIndex = roomIndex;
        this.mHandler = mHandler;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // dataList must be non-null, because its size is read directly.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as its id.
        return position;
    }

    /**
     * Reassigned on every getView call to the holder of the row being bound. The dialog confirm
     * handlers read holder.imgReduce from here, so they reach the holder of the most recently
     * bound row.
     */
    ViewHolder holder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates with a null parent and looks up all child views once, caching them in a
        // ViewHolder stored as the view's tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_goods, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tvNum);
            holder.tv_nomal = (TextView) convertView.findViewById(R.id.tv_nomal);
            holder.tvNuit = (TextView) convertView.findViewById(R.id.tvNuit);
            holder.tvNuit_mat = (TextView) convertView.findViewById(R.id.tvNuit_mat);
            holder.materialImg = (ImageView) convertView.findViewById(R.id.materialImg);
            holder.tvMaterialsName = (TextView) convertView.findViewById(R.id.tvBrandName);
            holder.tvToChoice = (TextView) convertView.findViewById(R.id.tvToChoice);
            holder.tvPriceText = (TextView) convertView.findViewById(R.id.tvPriceText);
            holder.layoutOperation = (AutoLinearLayout) convertView.findViewById(R.id.layoutOperation);
            holder.llBrandName = (AutoLinearLayout) convertView.findViewById(R.id.llBrandName);
            holder.imgCheck = (ImageView) convertView.findViewById(R.id.imgCheck);
            holder.tv_padding = (TextView) convertView.findViewById(R.id.tv_padding);
            holder.edNum = (TextView) convertView.findViewById(R.id.edNum);
            holder.imgAdd = (ImageView) convertView.findViewById(R.id.imgAdd);
            holder.imgReduce = (ImageView) convertView.findViewById(R.id.imgReduce);
            holder.layoutCount = (AutoLinearLayout) convertView.findViewById(R.id.layoutCount);
            holder.remark = (TextView) convertView.findViewById(R.id.remark);
            holder.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hidden on every bind. The material branch below sets this view's text and background but
        // never makes it visible again.
        holder.tvToChoice.setVisibility(View.GONE);
        final ProductEntity item = dataList.get(position);
        // Always writes the remark, falling back to empty when it is null, so a recycled row never
        // keeps the previous row's remark.
        if (item.getProductRemark() != null) {
            holder.remark.setText(item.getProductRemark().toString());
        } else {
            holder.remark.setText("");
        }
        // Dims the minus icon below 2 because the minus handlers only act at 2 or more. For
        // example, a quantity of 1.5 shows the light icon and a quantity of 2 shows the active
        // one.
        if (item.getProductNum() < 2) {
            holder.imgReduce.setImageResource(R.drawable.reduce_img_light);
        } else {
            holder.imgReduce.setImageResource(R.drawable.cart_reduce_phone);
        }
        // Listeners are rebuilt on every bind so they capture this call's position and this row's
        // views rather than those of the row the view showed before.
        holder.imgAdd.setOnClickListener(new MyOnClickNumListener(position, holder.edNum, holder.imgReduce, true));
        holder.imgReduce.setOnClickListener(new MyOnClickNumListener(position, holder.edNum, holder.imgReduce, false));
        holder.remark.setOnClickListener(new MyOnClickRemarkListener(position, holder.remark));
        // isAdd decides whether goods_img is shown and whether imgCheck is enabled at full alpha
        // (255) or disabled and half transparent (128). imgCheck is then hidden just after this,
        // whatever the branch.
        if (item.isAdd()) {
            holder.goods_img.setVisibility(View.VISIBLE);
            holder.imgCheck.setEnabled(true);
            holder.imgCheck.setClickable(true);
            holder.imgCheck.setAlpha(255);
        } else {
            holder.goods_img.setVisibility(View.GONE);
            holder.imgCheck.setImageResource(R.drawable.gray_check);
            holder.imgCheck.setEnabled(false);
            holder.imgCheck.setClickable(false);
            holder.imgCheck.setAlpha(128);
        }
        holder.imgCheck.setVisibility(View.GONE);
        holder.tv_padding.setVisibility(View.VISIBLE);
        // Material rows show the material unit label instead of tvNuit and tv_nomal and get a
        // price caption. The selected branch and the unselected branch both replace that caption
        // with the add-or-subtract price label.
        if (item.isMaterial()) {//是否是材料
            holder.tvNuit.setVisibility(View.GONE);
            holder.tvNuit_mat.setVisibility(View.VISIBLE);
            holder.tv_nomal.setVisibility(View.GONE);
            holder.tvPriceText.setText("市场价:");
            // Loads the default picture first so a recycled row never keeps another row's image. A
            // selected material with an image path replaces it further down.
            Glide.with(context).load(R.drawable.material_default_img).into(holder.materialImg);
            //套餐处理
            if (item.getPackageType() == "3") {
                holder.tvName.setText(item.getProductName());
            } else {
                holder.tvName.setText(item.getProductName());
            }
            // A material that has been chosen, or is custom, shows its unit, brand, price
            // difference and editable count. Otherwise the row prompts the user to pick a product.
            if (item.isSelectedMaterial() || item.isCustomMaterilas()) {
                String sqUnit = "";
                // Unit codes above zero are turned into a unit name by MyUtil.getUnitTypeStr,
                // using the code's decimal text. Zero or negative codes show no unit.
                if (item.getProductUnit() > 0 && item.getProductUnit() != 0) {
                    String unitTypeStr = MyUtil.getUnitTypeStr(item.getProductUnit() + "");
                    sqUnit = unitTypeStr;
                    holder.tvNuit_mat.setText("单位：" + sqUnit);
                } else {
                    holder.tvNuit_mat.setText("单位：无");
                }
                holder.tvToChoice.setText("切换");
                holder.tvToChoice.setBackgroundResource(R.drawable.bk_gray_shape);
                holder.llBrandName.setVisibility(View.VISIBLE);
                // A null brand shows the "none" text instead of the string "null".
                if (item.getBrandName() == null) {
                    holder.tvMaterialsName.setText("品牌：无");
                } else {
                    holder.tvMaterialsName.setText("品牌：" + item.getBrandName());
                }

                holder.tvPriceText.setText("加减价：");

                if (item.isAdd()) {
                    holder.goods_img.setVisibility(View.VISIBLE);
                } else {
                    holder.goods_img.setVisibility(View.GONE);
                }

                // A price of exactly zero shows the standard-configuration label. Positive prices
                // get a leading "¥+" before the formatted value, for example 12.5 becomes "¥+"
                // plus getPrice2's text. Other values get only "¥" before the formatted number.
                if (item.getProductPrice() == 0d) {
                    holder.tvPrice.setText("标配");
                } else if (item.getProductPrice() > 0) {
                    holder.tvPrice.setText("¥+" + PriceNumberFormatUtils.getPrice2(item.getProductPrice(), true));
                } else {
                    holder.tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(item.getProductPrice(), true));
                }
                // The count editor is shown and the plain count text hidden, so the count is
                // always edited through edNum and its plus and minus buttons.
                holder.layoutCount.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.GONE);
                if (item.getProductPrice() == 0d) {//标配时的处理
                    holder.edNum.setText(PriceNumberFormatUtils.getPrice2(item.getProductNum(), false));
                } else {
                    holder.edNum.setText(PriceNumberFormatUtils.getPrice2(item.getProductNum(), false));
                }
                holder.tvMaterialsName.setVisibility(View.VISIBLE);
                // For package types other than "3", tapping the picture opens
                // MaterialsPlusDetailsAct with formtype 1, the material details URL, the row
                // position and the product name, using request code 9. getPackageType() must be
                // non-null when tapped, since equals is called on it.
                holder.materialImg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (item.getPackageType().equals("3")) {
                            LocationMaterialsResult locationMaterialsResult1 = new LocationMaterialsResult();
                            locationMaterialsResult1.setImgUrl(item.getProductImg());
                            locationMaterialsResult1.setMaterialName(item.getProductName());
                            locationMaterialsResult1.setRemark(item.getProductRemark());
                            locationMaterialsResult1.setMaterialPrice(item.getProductPriceShow() + "");
                            locationMaterialsResult1.setUnitType(item.getProductUnit() + "");
                            locationMaterialsResult1.setUnitTypePosition(item.getProductUnit());//单位编号
                            locationMaterialsResult1.setCategorya(item.getCategory().getId());
                        } else {
                            BaseUtils.with(context).put("formtype", 1).put("url", item.getMaterDatailsUrl()).put("position", position).put("materialName", item.getProductName()).into(MaterialsPlusDetailsAct.class, 9);
                        }
                    }
                });
                // Tapping the name does exactly what tapping the picture does.
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getPackageType().equals("3")) {
                            LocationMaterialsResult locationMaterialsResult1 = new LocationMaterialsResult();
                            locationMaterialsResult1.setImgUrl(item.getProductImg());
                            locationMaterialsResult1.setMaterialName(item.getProductName());
                            locationMaterialsResult1.setRemark(item.getProductRemark());
                            locationMaterialsResult1.setMaterialPrice(item.getProductPriceShow() + "");
                            locationMaterialsResult1.setUnitType(item.getProductUnit() + "");
                            locationMaterialsResult1.setUnitTypePosition(item.getProductUnit());//单位编号
                            locationMaterialsResult1.setCategorya(item.getCategory().getId());
                        } else {
                            BaseUtils.with(context).put("formtype", 1).put("url", item.getMaterDatailsUrl()).put("position", position).put("materialName", item.getProductName()).into(MaterialsPlusDetailsAct.class, 9);
                        }
                    }
                });
                // Remote images are loaded from CommonUrl.IMGOSS joined to the stored path with
                // "/", shown with corners rounded by GlideRoundTransform(context, 3), and the
                // default materials image is used as both placeholder and error image.
                if (item.getProductImg() != null) {
                    Glide.with(context).load(CommonUrl.IMGOSS + "/" + item.getProductImg()).error(R.drawable.default_materials_img).placeholder(R.drawable.default_materials_img).transform(new BitmapTransformation[]{new GlideRoundTransform(context, 3)}).into(holder.materialImg);
                } else {
                    Glide.with(context).load(R.drawable.material_default_img).transform(new BitmapTransformation[]{new GlideRoundTransform(context, 3)}).into(holder.materialImg);
                }
            } else {
                // An unpicked material shows no unit, no price, a count of "0" and a "please
                // select a product" prompt. The minus icon stays dimmed to match the guard in
                // MyOnClickNumListener, which ignores taps on unselected materials.
                holder.tvNuit_mat.setText("单位：无");
                holder.tvToChoice.setText("选择");
                holder.tvToChoice.setBackgroundResource(R.drawable.bk_order_green_shape);
                holder.tvPriceText.setText("加减价：");
                holder.tvPrice.setText("");
                holder.edNum.setText("0");
                holder.llBrandName.setVisibility(View.VISIBLE);
                holder.tvMaterialsName.setText("请选择产品");
                holder.imgReduce.setImageResource(R.drawable.reduce_img_light);
                holder.layoutCount.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.GONE);
            }
            // The handler looks up the package list entry by this row's position, not by
            // fragment.getCurrentIndex(), and passes that entry's fields on to
            // packageChoiceMaterials.
            holder.tvToChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {// 切换  选择
                    int roomType = PackageOrderNewAct.drugBeanList.get(roomIndex).getRoomType();
                    int pos = PackageOrderNewAct.drugBeanList.get(roomIndex).getPos();
                    packageList itemPackage = PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(position);
                    // An entry without a packageId takes its own id as packageId. The change is
                    // made on the shared model entry, so it persists after this tap.
                    if (itemPackage.getPackageId() == null) {
                        itemPackage.setPackageId(itemPackage.getId());
                    }
                    packageChoiceMaterials(itemPackage.getMaterialsId(), roomType, pos, position, itemPackage.isAdd(),
                            itemPackage.getPackageId(), itemPackage.getCurrentMatPosition(), itemPackage.getToType(), itemPackage.getCategoryName());
                }
            });
        }
        // Opens the decimal quantity dialog for both kinds of row. For a chosen or custom material
        // with a unit code above zero, the unit name is passed along. Other materials pass an
        // empty unit. Services always pass the square-metre unit, which in showNumDialog allows up
        // to two decimals instead of rounding up.
        holder.edNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isMaterial()) {
                    String s = "";
                    if ((item.isSelectedMaterial() || item.isCustomMaterilas())) {
                        if (item.getProductUnit() > 0 && item.getProductUnit() != 0) {
                            s = MyUtil.getUnitTypeStr(item.getProductUnit() + "");
                        }
                    }
                    if (!StringUtil.isEmpty(s)) {
                        showNumDialog(item.getProductNum(), position, s);
                    } else {
                        //不确定单位
                        showNumDialog(item.getProductNum(), position, "");
                    }
                } else {
                    //服务,显示小数点后两位
                    showNumDialog(item.getProductNum(), position, "平方");
                }
            }
        });
        return convertView;
    }

    /**
     * Working value for the integer quantity dialog, shared by its plus and minus handlers.
     */
    private int productIntNum;

    /**
     * Integer version of the quantity dialog. The starting value is truncated, so 2.7 opens as 2.
     * The buttons step the text by one within 1 to 999, and confirming writes the parsed integer
     * to the row and the model and then notifies the handler.
     */
    private void showNumIntDialog(float productNum, final int position) {
        productIntNum = (int) productNum;
        final View view = layoutInflater.inflate(R.layout.dialog_num_int, null);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        final EditText remark_input = (EditText) view.findViewById(R.id.input_num);
        final ImageView ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        final ImageView iv_reduce = (ImageView) view.findViewById(R.id.iv_reduce);
        AutoLinearLayout layout = (AutoLinearLayout) view.findViewById(R.id.ll_back);
        AutoLinearLayout layout1 = (AutoLinearLayout) view.findViewById(R.id.ll_complete);

        remark_input.setText(productIntNum + "");
        // Puts the cursor after the pre-filled value so typing appends to it.
        remark_input.setSelection(remark_input.getText().length());

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击+按钮
                productIntNum = Integer.parseInt(remark_input.getText().toString());
                productIntNum = productIntNum + 1;
                // A stepped value is accepted only between 2 and 999. For example, 999 becomes
                // 1000, fails the check, and is set back to 999.
                if (productIntNum > 1 && productIntNum < 1000) {
                    iv_reduce.setImageResource(R.drawable.cart_reduce_phone);
                    remark_input.setText(productIntNum + "");
                    remark_input.setSelection(remark_input.getText().length());
                } else {
                    productIntNum = productIntNum - 1;
                    remark_input.setText(productIntNum + "");
                    remark_input.setSelection(remark_input.getText().length());
                }
            }
        });
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击-按钮
                productIntNum = Integer.parseInt(remark_input.getText().toString());
                // Decrements only from 2 upward, so the value never drops below 1. Reaching 1 dims
                // the minus icon.
                if (productIntNum >= 2) {
                    productIntNum = productIntNum - 1;
                    remark_input.setText(productIntNum + "");
                    remark_input.setSelection(remark_input.getText().length());
                    if (productIntNum < 2) {
                        iv_reduce.setImageResource(R.drawable.reduce_img_light);
                    }
                }
            }
        });
        // The back area closes the dialog without writing anything.
        layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Zero, "0.0" or blank input is replaced by "1" before validation, so a committed
                // quantity is at least 1.
                if (remark_input.getText().toString().equals("0") || remark_input.getText().toString().equals("0.0") || remark_input.getText().toString().trim().isEmpty()) {
                    remark_input.setText("1");
                    holder.imgReduce.setImageResource(R.drawable.reduce_img_light);
                }
                try {
                    // Values above 999 are capped at 999 with a toast. A number that cannot be
                    // parsed shows a toast and returns before dismiss, leaving the dialog open.
                    if (!remark_input.getText().toString().equals("") && Float.parseFloat(remark_input.getText().toString()) > 999) {
                        Toast.makeText(context, "数量最多为999", Toast.LENGTH_SHORT).show();
                        remark_input.setText("999");
                    }
                } catch (Exception e) {
                    Log.e("", "Exception:" + e.getMessage());
                    Toast.makeText(context, "请输入正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                int productInt = Integer.parseInt(remark_input.getText().toString());
                int roomType = PackageOrderNewAct.drugBeanList.get(roomIndex).getRoomType();
                int pos = PackageOrderNewAct.drugBeanList.get(roomIndex).getPos();
                // Materials write materialsCount to the package entry at
                // fragment.getCurrentIndex(). Services write serviceCount to the service entry at
                // this position.
                if (dataList.get(position).isMaterial()) {
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(fragment.getCurrentIndex()).setMaterialsCount(productInt);

                } else {
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getServiceLists().get(position).setServiceCount(productInt);

                }
                holder.imgReduce.setImageResource(R.drawable.cart_reduce_phone);
                // Updates the row and then calls notifyDataSetChanged, so getView redraws the
                // count and resets the minus icon from the new quantity.
                dataList.get(position).setProductNum(productInt);
                notifyDataSetChanged();

                Message message = Message.obtain();
                message.what = 102;
                mHandler.sendMessage(message);

            }
        });
    }

    /**
     * Decimal quantity dialog. The plus and minus buttons step the text by one. On confirm, zero
     * or blank becomes 1, the value is capped at 999, decimals are checked or rounded up depending
     * on unitStr, and the result is written to the row and the model before message 102 is sent.
     */
    private void showNumDialog(float productNum, final int position, String unitStr) {
        // Stores the starting value in the productNum field, which both button handlers then read
        // and overwrite.
        this.productNum = productNum;//点击时的值
        final View view = layoutInflater.inflate(R.layout.dialog_num, null);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        final EditText remark_input = (EditText) view.findViewById(R.id.input_num);
        final ImageView ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        final ImageView iv_reduce = (ImageView) view.findViewById(R.id.iv_reduce);
        AutoLinearLayout layout = (AutoLinearLayout) view.findViewById(R.id.ll_back);
        AutoLinearLayout layout1 = (AutoLinearLayout) view.findViewById(R.id.ll_complete);

        remark_input.setText(this.productNum + "");
        remark_input.setSelection(remark_input.getText().length());

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击+按钮
                if (remark_input.getText().toString().equals("")) {
                    remark_input.setText("0");
                }
                GoodsPackageNewAdapter.this.productNum = Float.parseFloat(remark_input.getText().toString());

                GoodsPackageNewAdapter.this.productNum = GoodsPackageNewAdapter.this.productNum + 1;
                // Accepts the stepped value only between 0 and 1000 exclusive. For example, 998.5
                // becomes 999.5 and is kept, while 999 becomes 1000 and is set back to 999.
                if (GoodsPackageNewAdapter.this.productNum > 0 && GoodsPackageNewAdapter.this.productNum < 1000) {
                    iv_reduce.setImageResource(R.drawable.cart_reduce_phone);
                    remark_input.setText(PriceNumberFormatUtils.getPrice2(GoodsPackageNewAdapter.this.productNum, false));
                    remark_input.setSelection(remark_input.getText().length());
                } else {
                    GoodsPackageNewAdapter.this.productNum = GoodsPackageNewAdapter.this.productNum - 1;
                    remark_input.setText(PriceNumberFormatUtils.getPrice2(GoodsPackageNewAdapter.this.productNum, false));
                    remark_input.setSelection(remark_input.getText().length());
                }
            }
        });
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击-按钮
                if (remark_input.getText().toString().equals("")) {
                    remark_input.setText("0");
                }
                GoodsPackageNewAdapter.this.productNum = Float.parseFloat(remark_input.getText().toString());

                // Decrements only from 2 upward, then rounds to two decimals through Math.round.
                // For example, 3.456 gives 2.456, times 100 is 245.6, which rounds to 246, giving
                // 2.46.
                if (GoodsPackageNewAdapter.this.productNum >= 2) {
                    GoodsPackageNewAdapter.this.productNum = GoodsPackageNewAdapter.this.productNum - 1;
                    GoodsPackageNewAdapter.this.productNum = Math.round(GoodsPackageNewAdapter.this.productNum * 100) / 100.0f;  //保留两位小数
                    remark_input.setText(PriceNumberFormatUtils.getPrice2(GoodsPackageNewAdapter.this.productNum, false));
                    remark_input.setSelection(remark_input.getText().length());
                    if (GoodsPackageNewAdapter.this.productNum < 2) {
                        iv_reduce.setImageResource(R.drawable.reduce_img_light);
                    }
                }
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Zero, "0.0" or blank input becomes "1" before the range and decimal checks run.
                if (remark_input.getText().toString().equals("0") || remark_input.getText().toString().equals("0.0") || remark_input.getText().toString().trim().isEmpty()) {
                    remark_input.setText("1");
                    holder.imgReduce.setImageResource(R.drawable.reduce_img_light);
                }
                try {
                    // Values above 999 are clamped to 999 with a toast. A parse failure here asks
                    // for a valid number and keeps the dialog open.
                    if (!remark_input.getText().toString().equals("") && Float.parseFloat(remark_input.getText().toString()) > 999) {
                        Toast.makeText(context, "数量最多为999", Toast.LENGTH_SHORT).show();
                        remark_input.setText("999");
                    }
                } catch (Exception e) {
                    Log.e("", "Exception:" + e.getMessage());
                    Toast.makeText(context, "请输入正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                //面积、长度、重量、体积单位最多保留两位小数
                if (!StringUtil.isEmpty(unitStr) && (unitStr.equals("平方") || unitStr.equals("米") || unitStr.equals("公斤") || unitStr.equals("立方"))) {
                    // Input with more than two decimals, or with more than one point, is refused
                    // with a toast. Returning here keeps the dialog open so the user can correct
                    // it.
                    if (haveSameChar(remark_input.getText().toString())) {
                        Toast.makeText(context, "请保留两位小数", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    //其他单位取整，有小数时进一
                    String stringPrice2 = PriceNumberFormatUtils.getPrice2(remark_input.getText().toString(), false);
                    remark_input.setText(stringPrice2);
                    if (stringPrice2.contains(".")) {
                        int lastPosition = Integer.parseInt(stringPrice2.substring(0, stringPrice2.indexOf(".")));
                        remark_input.setText((lastPosition + 1) + "");
                    }
                }

                // Dismisses only after every check has passed. The parse just after relies on the
                // text having been normalised to 1 or more and 999 or less.
                dialog.dismiss();
                float productInt = Float.parseFloat(remark_input.getText().toString());
                int roomType = PackageOrderNewAct.drugBeanList.get(roomIndex).getRoomType();
                int pos = PackageOrderNewAct.drugBeanList.get(roomIndex).getPos();
                if (dataList.get(position).isMaterial()) {// 套餐
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(fragment.getCurrentIndex()).setMaterialsCount(productInt);
                } else {
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getServiceLists().get(position).setServiceCount(productInt);
                }
                // Sets the row's new quantity and then notifies, so getView redraws the count and
                // the minus icon.
                holder.imgReduce.setImageResource(R.drawable.cart_reduce_phone);
                dataList.get(position).setProductNum(productInt);//修改数据
                notifyDataSetChanged();

                Message message = Message.obtain();
                message.what = 102;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Returns true when the text has more than one decimal point, or more than two characters
     * after its single point. For example, "1.234" has its point at index 1 and length 5, which is
     * greater than 4, so it returns true. "1.23" returns false, and "1..2" returns true.
     */
    public boolean haveSameChar(String searchText) {
        // 首先判断是不是包含点，如果不包含直接输出false
        if (searchText.indexOf(".") > -1) {
            // 判断是否有多个小数点
            if (searchText.indexOf(".") != searchText.lastIndexOf(".")) {
                return true;
            } else if (searchText.length() > searchText.indexOf(".") + 3) {//小数点后的位数
                return true;
            }
        }
        return false;
    }

    /**
     * Working value for showNumDialog, written when the dialog opens and by each plus or minus
     * tap.
     */
    private float productNum;

    /**
     * Steps a row's quantity in place from the list item's plus or minus button, updates the count
     * text directly and writes the new value to the row and the model. It does not call
     * notifyDataSetChanged, because the text and icon are already updated here.
     */
    class MyOnClickNumListener implements View.OnClickListener {
        private int position;
        private ImageView ivReduce;
        private TextView etNum;
        private boolean isAdd;

        public MyOnClickNumListener(final int position, TextView et, ImageView reduce, boolean isAdd) {
            this.position = position;
            this.etNum = et;
            this.ivReduce = reduce;
            this.isAdd = isAdd;
        }

        @Override
        public void onClick(View view) {
            try {
                // Materials that have not been selected ignore taps. This check looks only at
                // isSelectedMaterial, not at the custom flag.
                if (dataList.get(position).isMaterial() && !dataList.get(position).isSelectedMaterial()) {//没有选中材料的话，不允许点击
                    return;
                }
                // The current value is read from the displayed text. Parse failures and any lookup
                // failure below are caught at the end of the method and only logged.
                float number = Float.parseFloat(etNum.getText().toString().trim());
                if (isAdd) {
                    number = number + 1;
                    // An increment is kept only when the result is above 1 and below 1000. At 999
                    // the tap returns without any change.
                    if (number > 1 && number < 1000) {
                        ivReduce.setImageResource(R.drawable.cart_reduce_phone);
                        etNum.setText(PriceNumberFormatUtils.getPrice2(number, false));
                    } else {
                        return;
                    }
                } else {
                    // A decrement happens only from 2 upward and is rounded to two decimals. For
                    // example, 2.5 gives 1.5 and dims the minus icon, while 1.5 is left as it is.
                    if (number >= 2) {
                        number--;
                        number = Math.round(number * 100) / 100.0f;
                        etNum.setText(PriceNumberFormatUtils.getPrice2(number, false));
                        if (number < 2) {
                            ivReduce.setImageResource(R.drawable.reduce_img_light);
                        }
                    } else {
                        return;
                    }
                }
                // Writes to the model only after the value has passed its range check. Materials
                // go to the package entry at fragment.getCurrentIndex(), and services go to the
                // service entry at this position.
                int roomType = PackageOrderNewAct.drugBeanList.get(roomIndex).getRoomType();
                int pos = PackageOrderNewAct.drugBeanList.get(roomIndex).getPos();
                if (dataList.get(position).isMaterial()) {
                    //设置材料对于的值
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(fragment.getCurrentIndex()).setMaterialsCount(number);
                } else {
                    //设置服务对应的值
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getServiceLists().get(position).setServiceCount(number);
                }
                dataList.get(position).setProductNum(number);//修改数据
                Message message = Message.obtain();
                message.what = 102;
                mHandler.sendMessage(message);
            } catch (Exception e) {
                Log.e("", "MyAdapterListen Exception:" + e.getMessage());
            }
        }
    }

    /**
     * Only when isAdd is true does this read the package entry at currentMatPosition and store its
     * category name in Constant.scarnCategry. When isAdd is false nothing changes.
     */
    private void packageChoiceMaterials(String id, int roomType, int pos, int currentMatPosition, boolean isAdd, String packageId, int matPos, int toType, String categoryName) {
        if (isAdd) {
            packageList itemPackage = PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(currentMatPosition);
            if (itemPackage.getCategory() == null) {
                itemPackage.getPackageCategory();
            } else {
                itemPackage.getCategory();
            }

            Constant.scarnCategry = itemPackage.getCategoryName();
        }
    }

    /**
     * Toggles a row's check flag, shows the matching checked or unchecked image and mirrors the
     * flag into the model entry. It then counts all checked rows into selectNum on the
     * drugBeanList entry and sends message 102. For example, three rows with two checked store 2.
     */
    class MyOnClickCheckListener implements View.OnClickListener {
        private int position;
        private ImageView ivCheck;

        public MyOnClickCheckListener(final int position, ImageView check) {
            this.position = position;
            this.ivCheck = check;
        }

        @Override
        public void onClick(View view) {
            int roomType = PackageOrderNewAct.drugBeanList.get(roomIndex).getRoomType();
            int pos = PackageOrderNewAct.drugBeanList.get(roomIndex).getPos();
            if (dataList.get(position).isCheckType()) {
                ivCheck.setImageResource(R.drawable.unchecked);
                dataList.get(position).setCheckType(false);
                if (dataList.get(position).isMaterial()) {
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(fragment.getCurrentIndex()).setCheckType(false);
                } else {
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getServiceLists().get(position).setCheckType(false);
                }
            } else {
                ivCheck.setImageResource(R.drawable.checked);
                dataList.get(position).setCheckType(true);
                if (dataList.get(position).isMaterial()) {
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(fragment.getCurrentIndex()).setCheckType(true);
                } else {
                    PackageOrderNewAct.roomMap.get(roomType).get(pos).getServiceLists().get(position).setCheckType(true);
                }
            }

            // The count is rebuilt from every row after each toggle rather than adjusted by one,
            // so it always matches dataList.
            int selectNum = 0;
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isCheckType()) {
                    selectNum++;
                }
            }
            PackageOrderNewAct.drugBeanList.get(roomIndex).setSelectNum(selectNum);

            Message message = Message.obtain();
            message.what = 102;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Opens a remark dialog for a row. Unpicked materials that are not custom are refused with a
     * toast. The dialog is pre-filled with the current remark, and confirming writes the text to
     * the row, to the visible label and to the model's remarks.
     */
    class MyOnClickRemarkListener implements View.OnClickListener {
        private int position;
        private TextView remark;

        public MyOnClickRemarkListener(final int position, TextView remark) {
            this.position = position;
            this.remark = remark;
        }

        @Override
        public void onClick(View view) {
            if (!dataList.get(position).isSelectedMaterial() && !dataList.get(position).isCustomMaterilas() && dataList.get(position).isMaterial()) {//没有选中材料的话，不允许点击
                ToastUtils.show("请选择产品");
                return;
            }

            View view1 = layoutInflater.inflate(R.layout.dialog_remark, null);
            final Dialog dialog = new AlertDialog.Builder(context).setView(view1).create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            final EditText remark_input = (EditText) view1.findViewById(R.id.remark_input);
            AutoLinearLayout layout = (AutoLinearLayout) view1.findViewById(R.id.ll_back);
            AutoLinearLayout layout1 = (AutoLinearLayout) view1.findViewById(R.id.ll_complete);
            // Pre-fills only when a remark already exists and places the cursor at its end.
            // Otherwise the input starts empty.
            if (!remark.getText().toString().equals("")) {
                remark_input.setText(remark.getText().toString());
                remark_input.setSelection(remark_input.getText().length());
            }
            layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            layout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Confirm writes the typed text as it is, including empty text, which clears
                    // the remark. No handler message is sent for remark changes.
                    dialog.dismiss();
                    dataList.get(position).setProductRemark(remark_input.getText().toString());
                    remark.setText(remark_input.getText().toString());
                    int roomType = PackageOrderNewAct.drugBeanList.get(roomIndex).getRoomType();
                    int pos = PackageOrderNewAct.drugBeanList.get(roomIndex).getPos();
                    // Materials update the package entry at fragment.getCurrentIndex(), and
                    // services update the service entry at this position, matching how quantities
                    // are written.
                    if (dataList.get(position).isMaterial()) {
                        PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(fragment.getCurrentIndex()).setRemarks(remark_input.getText().toString());
                    } else {// 服务
                        PackageOrderNewAct.roomMap.get(roomType).get(pos).getServiceLists().get(position).setRemarks(remark_input.getText().toString());
                    }
                }
            });
        }
    }

    /**
     * Caches the child views of one inflated row. It is attached as the row view's tag so a
     * recycled view can be rebound without new lookups.
     */
    class ViewHolder {
        TextView edNum;
        ImageView goods_img;
        ImageView imgAdd;
        ImageView imgCheck;
        ImageView imgReduce;
        AutoLinearLayout layoutCount;
        AutoLinearLayout layoutOperation;
        AutoLinearLayout llBrandName;
        ImageView materialImg;
        TextView remark;
        TextView tvMaterialsName;
        TextView tvName;
        TextView tvNuit;
        TextView tvNuit_mat;
        TextView tvNum;
        TextView tvPrice;
        TextView tvPriceText;
        TextView tvToChoice;
        TextView tv_nomal;
        TextView tv_padding;
    }
}
