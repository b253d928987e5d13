/*
 * Binds order details into an expandable list, where each group is an OrderDetailListEntity
 * showing a title and an arrow, and each child is a ProductEntity taken from that group's
 * getmList(). getChildView fills a recycled row holder and sets the price labels from orderType
 * and isOneSell. It also loads the image with Glide, opens a detail screen when the name is
 * clicked, and shows the remark collapsed or expanded. Remark state lives in expandedRemarks.
 * Collapsing measures the text with a StaticLayout whose width comes from the screen width and is
 * cached in initWidth. CenterAlignImageSpan draws the expand or collapse icon at the end of the
 * text.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsPlusDetailsAct;
import app.vision.com.zbb.bean.OrderDetailListEntity;
import app.vision.com.zbb.bean.ProductEntity;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyExpandOrderDetailAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Replaced by the constructor's list reference, so later changes the caller makes to that list
     * show up after notifyDataSetChanged.
     */
    private List<OrderDetailListEntity> datas = new ArrayList<OrderDetailListEntity>();
    /**
     * Expanded remarks are keyed by entity rather than by row view, so a recycled view never
     * inherits another row's state; lookup relies on ProductEntity's equals and hashCode.
     */
    private Set<ProductEntity> expandedRemarks = new HashSet<ProductEntity>();
    /**
     * Reassigned on every getChildView call; click listeners use their own view argument instead
     * of this shared field.
     */
    PlaceHolder viewHolder;
    /**
     * Number of lines a collapsed remark may occupy, including the trailing dots and icon.
     */
    private int maxLines = 1;
    /**
     * Width in pixels used to measure remarks; it stays 0 until the first measurement and is
     * recomputed while it is below 100.
     */
    private int initWidth = 0;
    /**
     * The value 2 switches child rows to the signed price-adjustment display; any other value
     * shows a plain or struck-through price.
     */
    private int orderType;

    public MyExpandOrderDetailAdapter(Context context, List<OrderDetailListEntity> list, int orderType) {
        this.context = context;
        this.datas = list;
        this.orderType = orderType;

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is what hasStableIds reports as stable.
        return childPosition;
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int n = 0;
        // A null or empty group list yields 0 children; otherwise groupPosition must be a valid
        // index.
        if (datas != null && datas.size() > 0) {
            n = datas.get(groupPosition).getmList().size();
        }
        return n;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getmList().get(childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled view; the title and arrow are then rebound every
        // time.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_order_indictor, null);
        }
        final TextView groupTitle = (TextView) convertView.findViewById(R.id.tvRoomName);
        final ImageView arrowIV = (ImageView) convertView.findViewById(R.id.iv_arrow);


        if (isExpand) {
            arrowIV.setImageResource(R.drawable.arrow_up_big_img);
        } else {
            arrowIV.setImageResource(R.drawable.arrow_down_big_img);
        }

        groupTitle.setText(datas.get(groupPosition).getTitle());
        return convertView;
    }

    /**
     * Reuses the holder stored in the view's tag, then overwrites every field of a material row so
     * that no values from a recycled row remain.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ProductEntity entity;
        if (convertView == null) {
            viewHolder = new PlaceHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_details, null);

            viewHolder.imgMain = (ImageView) convertView.findViewById(R.id.imgMain);
            viewHolder.tvMaterialsName = (TextView) convertView.findViewById(R.id.tvMaterialsName);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            viewHolder.tvPriceLine = (TextView) convertView.findViewById(R.id.tvPriceLine);
            viewHolder.tvUnitType = (TextView) convertView.findViewById(R.id.tvUnitType);
            viewHolder.tvCat = (TextView) convertView.findViewById(R.id.tvCat);
            viewHolder.tvBrand = (TextView) convertView.findViewById(R.id.tvBrand);
            viewHolder.tvRemark = (TextView) convertView.findViewById(R.id.tvRemark);
            viewHolder.tvAccount = (TextView) convertView.findViewById(R.id.tvAccount);
            viewHolder.tvPriceType = (TextView) convertView.findViewById(R.id.tvPriceType);
            viewHolder.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PlaceHolder) convertView.getTag();
        }
        entity = datas.get(groupPosition).getmList().get(childPosition);

        if (entity.isMaterial()) {

            viewHolder.tvCat.setText("品牌：");

            // In adjustment mode tvPrice shows the custom price as a delta: 0 gives "常规", 15 gives
            // "+" followed by the formatted 15, and -15 keeps its own minus sign from formatting.
            if (orderType == 2) {
                if (entity.getIsOneSell() == 1) {
                    viewHolder.goods_img.setVisibility(View.VISIBLE);
                    viewHolder.tvPriceType.setText("销售价：");
                } else {
                    viewHolder.goods_img.setVisibility(View.GONE);
                    viewHolder.tvPriceType.setText("加减价：");
                }

                if (entity.getProductPriceCustom() == 0) {
                    viewHolder.tvPrice.setText("常规");
                } else if (entity.getProductPriceCustom() > 0) {
                    viewHolder.tvPrice.setText("+" + PriceNumberFormatUtils.getPrice2(Double.valueOf(entity.getProductPriceCustom()), true));
                } else {
                    viewHolder.tvPrice.setText("" + PriceNumberFormatUtils.getPrice2(Double.valueOf(entity.getProductPriceCustom()), true));
                }
                // Clears every paint flag on tvPrice; among these views, only tvPriceLine is ever
                // given strike-through.
                viewHolder.tvPrice.getPaint().setFlags(0);
                viewHolder.tvPriceLine.setVisibility(View.GONE);
                viewHolder.tvPrice.setVisibility(View.VISIBLE);
            } else {
                // Outside adjustment mode tvPriceLine carries the price: a one-sell item shows its
                // custom price plainly, and any other item shows its show price struck through as
                // a market price.
                if (entity.getIsOneSell() == 1) {
                    viewHolder.goods_img.setVisibility(View.VISIBLE);
                    viewHolder.tvPriceType.setText("销售价：¥");
                    // A recycled row may still carry the strike-through flag from a market-price
                    // row, so the flags are reset here.
                    viewHolder.tvPriceLine.getPaint().setFlags(0);
                    viewHolder.tvPriceLine.setText(PriceNumberFormatUtils.getPrice2(entity.getProductPriceCustom() + "", true));
                } else {
                    viewHolder.goods_img.setVisibility(View.GONE);
                    viewHolder.tvPriceType.setText("市场价：¥");
                    viewHolder.tvPriceLine.getPaint().setAntiAlias(true);//抗锯齿
                    viewHolder.tvPriceLine.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    viewHolder.tvPriceLine.setText("" + PriceNumberFormatUtils.getPrice2(Double.valueOf(entity.getProductPriceShow()), true));
                }
                viewHolder.tvPriceLine.setVisibility(View.VISIBLE);
                viewHolder.tvPrice.setVisibility(View.GONE);
            }

            // The image URL is CommonUrl.IMGOSS, a slash and the product image path; the same
            // drawable covers both loading and failure.
            Glide.with(context)
                    .load(CommonUrl.IMGOSS + "/" + entity.getProductImg())
                    .placeholder(R.drawable.default_materials_img)
                    .error(R.drawable.default_materials_img)
                    .into(viewHolder.imgMain);
            viewHolder.tvMaterialsName.setText(entity.getProductPackageName());
            // The listener is replaced on each bind, so it captures the current entity and
            // childPosition; nothing happens when the entity has no detail URL.
            viewHolder.tvMaterialsName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity.getMaterDatailsUrl() != null) {
                        // Passes formtype 1, the URL, the child position and the package name to
                        // BaseUtils, targeting MaterialsPlusDetailsAct with 9.
                        BaseUtils.with(context)
                                .put("formtype", 1)
                                .put("url", entity.getMaterDatailsUrl()).put("position", childPosition).put("materialName", entity.getProductPackageName())
                                .into(MaterialsPlusDetailsAct.class, 9);
                    }

                }
            });

            // The numeric unit code is turned into a string and mapped to display text by MyUtil.
            String unitToStr = MyUtil.getUnitTypeStr(entity.getProductUnit() + "");
            viewHolder.tvUnitType.setText(unitToStr);

            // A category that is null or is the literal text "null" is shown as "无".
            if (entity.getProductCategory() == null || entity.getProductCategory().equals("null"))
                viewHolder.tvBrand.setText("无");
            else
                viewHolder.tvBrand.setText(entity.getProductCategory());

            if (entity.getProductRemark() == null || entity.getProductRemark().equals("")) {
                viewHolder.tvRemark.setText("无");
            } else {
                String content = entity.getProductRemark().toString();
                // Same characters as content; the measured text and the displayed text both come
                // from the remark.
                String workingText = new StringBuilder(content).toString();
                // Each entry keeps its own expanded state.
                if (!expandedRemarks.contains(entity)) {
                    initCloseEnd(viewHolder.tvRemark, workingText, content);
                } else {
                    initExpandEnd(viewHolder.tvRemark, workingText, content);
                }
                // Expanding updates only the clicked view; collapsing also asks the list to
                // rebind, so getChildView redraws the rows from expandedRemarks.
                viewHolder.tvRemark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // v is the remark view of the clicked row
                        TextView remark = (TextView) v;
                        // The state of this entry decides whether to expand or collapse.
                        if (!expandedRemarks.contains(entity)) {
                            expandedRemarks.add(entity);
                            initExpandEnd(remark, workingText, content);
                        } else {
                            expandedRemarks.remove(entity);
                            initCloseEnd(remark, workingText, content);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
            // Quantity is shown as its decimal string.
            viewHolder.tvAccount.setText(entity.getProductNum() + "");
            viewHolder.tvMaterialsName.setTextColor(context.getResources().getColor(R.color.text_blue));

        }

        return convertView;
    }

    /**
     * Collapses the remark to maxLines. Collapsed text always ends in "....", whose last dot is
     * replaced by the open icon, so three dots stay readable.
     */
    private void initCloseEnd(final TextView tv, final String workingText, final String content) {
        // Measures the whole remark first; a remark that fits within maxLines is left untouched.
        Layout layout = createWorkingLayout(workingText, tv);
        if (layout.getLineCount() > maxLines) {
            // Takes the text up to the end of line maxLines-1 (the first line when maxLines is 1),
            // trimmed; lineText is the same string and is used only for the first trial layout.
            String subText = content.substring(0, layout.getLineEnd(maxLines - 1)).trim();
            String lineText = content.substring(0, layout.getLineEnd(maxLines - 1)).trim();
            layout = createWorkingLayout(lineText + "....", tv);
            // shorten the text until it fits into maxLines together with the trailing icon
            while (layout.getLineCount() > maxLines) {
                int lastSpace = subText.length() - 1;
                if (lastSpace == -1)
                    break;
                subText = subText.substring(0, lastSpace);
                layout = createWorkingLayout(subText + "....", tv);
            }
            subText = subText + "....";
            SpannableString ss = new SpannableString(subText);
            int end = ss.length();
            Drawable open = ContextCompat.getDrawable(context, R.drawable.open_icon);
            open.setBounds(0, 0, open.getIntrinsicWidth(), open.getIntrinsicHeight());
            ImageSpan span = new CenterAlignImageSpan(open);
            ss.setSpan(span, end - 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(ss);
        } else {
            // Short remarks are shown in full without dots.
            tv.setText(workingText);
        }
    }

    /**
     * Appends one extra "." for the takeup icon to cover, so the icon follows the full remark;
     * workingText is not read here.
     */
    private void initExpandEnd(final TextView tv, final String workingText, final String content) {
        SpannableString ss = new SpannableString(content + ".");
        int end = ss.length();
        Drawable pack = ContextCompat.getDrawable(context, R.drawable.takeup_icon);
        pack.setBounds(0, 0, pack.getIntrinsicWidth(), pack.getIntrinsicHeight());
        ImageSpan span = new CenterAlignImageSpan(pack);
        ss.setSpan(span, end - 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

    private Layout createWorkingLayout(String workingText, TextView tv) {
        //如果不指定width则文字无法左对齐
        if (initWidth < 100)
            initWidth = getScreenWidth(context) - dip2px(context, 80);//保留边距
        // TextView line-spacing getters exist from API 16 onward, so older devices measure with a
        // multiplier of 1 and no extra spacing, which can differ from the real view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return new StaticLayout(workingText, tv.getPaint(), initWidth - tv.getPaddingLeft() - tv.getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, tv.getLineSpacingMultiplier(), tv.getLineSpacingExtra(), false);
        } else {
            return new StaticLayout(workingText, tv.getPaint(), initWidth - tv.getPaddingLeft() - tv.getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, 1, 0.0f, false);
        }
    }

    /**
     * Returns the full display width in pixels from the default display, not the width of any
     * view.
     */
    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 3dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Centres the icon vertically on the text line instead of resting it on the baseline as
     * ImageSpan does.
     */
    public class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable b) {
            super(b);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // center the drawable vertically on the text line
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            // Save and restore keep the translation from shifting whatever the canvas draws next.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a child row's views in the row's tag so findViewById runs only when a row is
     * inflated.
     */
    private class PlaceHolder {
        TextView tvMaterialsName;//材料包名称
        TextView tvPrice;//材料包价格
        TextView tvPriceLine;
        TextView tvUnitType;//材料包单位
        ImageView imgMain;//材料包图片

        TextView tvCat;//品牌（类别）
        TextView tvBrand;//品类
        TextView tvRemark;//备注
        TextView tvAccount;//数量

        /**
         * Label placed before the price, naming which kind of price is shown.
         */
        TextView tvPriceType;

        /**
         * Visible only for items whose isOneSell is 1.
         */
        ImageView goods_img;
    }


}
