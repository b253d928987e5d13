/*
 * Fills order-detail rows of a ListView from ProductEntity items, but binds only entries that
 * report being a material: a Glide image, a name that opens a details screen, a sale price or a
 * struck-through market price, badges, unit, spec and quantity. A long remark is either collapsed
 * to one line with a trailing open icon or shown in full with a takeup icon. The choice comes from
 * the shared flag field, which each remark tap flips before calling notifyDataSetChanged, so every
 * row is rebound in the new state. Remark fitting is measured with StaticLayout at a width derived
 * from the screen width, and CenterAlignImageSpan draws the icons vertically centered on the text.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.bean.ProductEntity;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderDetailCombineAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProductEntity> mList;
    private LayoutInflater inflater;
    /**
     * Holds the views of the row bound most recently; getView reassigns it on every call, so it is
     * only meaningful within one getView call.
     */
    ViewHolder viewHolder;

    public OrderDetailCombineAdapter(Context context, List<ProductEntity> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * initCloseEnd reads the end of line maxLines - 1, so this must stay at least 1.
     */
    private int maxLines = 1;//要收缩为的行数
    /**
     * Zero until the first createWorkingLayout call computes it; any value under 100 is
     * recomputed.
     */
    private int initWidth = 0;//控件初始宽度
    /**
     * Shared by every row rather than stored per entity: true shows all remarks expanded, false
     * shows them collapsed. Starts false.
     */
    private boolean flag;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its views cached in a ViewHolder tag only when ListView offers no
        // recycled view; recycled rows reuse their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_order_details, parent, false);
            viewHolder.imgMain = (ImageView) convertView.findViewById(R.id.imgMain);
            viewHolder.tvMaterialsName = (TextView) convertView.findViewById(R.id.tvMaterialsName);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            viewHolder.tvPriceLine = (TextView) convertView.findViewById(R.id.tvPriceLine);
            viewHolder.tvUnitType = (TextView) convertView.findViewById(R.id.tvUnitType);
            viewHolder.tvBrand = (TextView) convertView.findViewById(R.id.tvBrand);
            viewHolder.tvCat = (TextView) convertView.findViewById(R.id.tvCat);
            viewHolder.tvRemark = (TextView) convertView.findViewById(R.id.tvRemark);
            viewHolder.tvAccount = (TextView) convertView.findViewById(R.id.tvAccount);
            viewHolder.tvPriceType = (TextView) convertView.findViewById(R.id.tvPriceType);
            viewHolder.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
            viewHolder.product_type = convertView.findViewById(R.id.product_type);
            viewHolder.ivBt = convertView.findViewById(R.id.ivBt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ProductEntity entity = (ProductEntity) getItem(position);
        // Rows whose entity is not a material skip all binding below and are returned as inflated
        // or recycled.
        if (entity.isMaterial()) {
            viewHolder.tvCat.setText("规格：");
            // Any value other than 2 shows the custom price as a plain sale price; 2 shows the
            // show price as a market price with a strike-through.
            if (entity.getIsOneSell() != 2) {
                viewHolder.goods_img.setVisibility(View.GONE);
                viewHolder.tvPriceType.setText("销售价：¥");
                // Clearing every paint flag removes a strike-through left by a recycled type-2
                // row; it clears anti-aliasing as well.
                viewHolder.tvPriceLine.getPaint().setFlags(0);
                viewHolder.tvPriceLine.setText(PriceNumberFormatUtils.getPrice2("" + entity.getProductPriceCustom(), true));
            } else {
                viewHolder.goods_img.setVisibility(View.VISIBLE);
                // The layout's own badge, in case a reused row still shows the type 2 one.
                viewHolder.goods_img.setImageResource(R.drawable.img_placeholder);
                viewHolder.tvPriceType.setText("市场价：¥");
                viewHolder.tvPriceLine.getPaint().setAntiAlias(true);//抗锯齿
                viewHolder.tvPriceLine.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                viewHolder.tvPriceLine.setText(PriceNumberFormatUtils.getPrice2("" + entity.getProductPriceShow(), true));
            }

            // Runs after the branch above, so materials type 2 always shows the zijian badge,
            // whatever isOneSell is.
            if (entity.getMaterialsType() == 2) {
                viewHolder.goods_img.setVisibility(View.VISIBLE);
                viewHolder.goods_img.setImageResource(R.drawable.zijian_img);
            }

            viewHolder.tvPriceLine.setVisibility(View.VISIBLE);
            viewHolder.tvPrice.setVisibility(View.GONE);
            // Both tags are hidden first so a recycled row loses its old badges. Self-support then
            // takes precedence, and the subsidy icon shows only when the item is not
            // self-supported.
            viewHolder.product_type.setVisibility(View.GONE);
            viewHolder.ivBt.setVisibility(View.GONE);
            if(entity.getIsSelfSupport()==1){
                viewHolder.product_type.setVisibility(View.VISIBLE);
                viewHolder.product_type.setText("自营");
                viewHolder.product_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ziying));
            }else if(entity.getSubsidy()==1){
                viewHolder.ivBt.setVisibility(View.VISIBLE);
            }

            Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + entity.getProductImg())
                    .placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img)
                    .into(viewHolder.imgMain);
            viewHolder.tvMaterialsName.setText(entity.getProductPackageName());
            // A new listener replaces the recycled row's one on each bind. It opens
            // MaterialsDetails3Activity with fromType 101 and the materials id, and does nothing
            // when the details URL is null.
            viewHolder.tvMaterialsName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(entity.getMaterDatailsUrl()!=null){
                        BaseUtils.with(mContext).put("fromType",101).put("materialsId", entity.getMaterialsId()).into(MaterialsDetails3Activity.class);
                    }

                }
            });

            String str = MyUtil.getUnitTypeStr("" + entity.getProductUnit());
            viewHolder.tvUnitType.setText(str);

            if (entity.getSkuAttr() == null) {
                viewHolder.tvBrand.setText("无");
            } else {
                viewHolder.tvBrand.setText(MyUtil.getSpecStr(entity.getSkuAttr()));
            }
            // A null or empty remark shows the fallback text and drops the listener, so a recycled
            // row stops toggling.
            if (entity.getProductRemark() == null || entity.getProductRemark().equals("")) {
                viewHolder.tvRemark.setText("无");
                viewHolder.tvRemark.setOnClickListener(null);
            } else {
                final TextView tvRemark = viewHolder.tvRemark;
                final String oringinText = entity.getProductRemark().toString();
                // An equal copy of the remark, so the offsets measured on it index the original
                // string directly.
                final String workingText = new StringBuilder(oringinText).toString();
                if (!flag) {
                    initCloseEnd(viewHolder.tvRemark, workingText, oringinText);
                } else {
                    initExpandEnd(viewHolder.tvRemark, workingText, oringinText);
                }
                viewHolder.tvRemark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // flag tells whether the remarks are shown expanded, so tapping
                        // collapses them then and expands them otherwise.
                        if (flag) {
                            initCloseEnd(tvRemark, workingText, oringinText);
                        } else {
                            initExpandEnd(tvRemark, workingText, oringinText);
                        }
                        flag = !flag;
                        // Rebinding every row applies the flipped flag to all rows, not only to
                        // the tapped one.
                        notifyDataSetChanged();
                    }
                });
            }
            viewHolder.tvAccount.setText("" + entity.getProductNum());
        }
        return convertView;
    }

    /**
     * Measures the text at the working width. If it needs more than maxLines lines, it cuts the
     * text at the end of line maxLines - 1, appends four dots and drops one character at a time
     * until the result fits, then draws the open icon over the last dot. Example with maxLines 1:
     * a remark wrapping onto 3 lines whose first line ends at offset 20 starts as its first 20
     * characters, trimmed, plus "....", and is shortened until that fits on one line. Text that
     * already fits is shown unchanged, without an icon.
     */
    private void initCloseEnd(TextView textView, String workingTextStr, String oringinTextStr) {
        String str = "";
        Layout tempLayout = createWorkingLayout(workingTextStr, textView);//创建工作用layout
        int allLinesCount = tempLayout.getLineCount();//当前文字行数

        if (allLinesCount > maxLines) {
            int endPosition = tempLayout.getLineEnd(maxLines - 1);
            String mText = oringinTextStr.substring(0, endPosition).trim();
            String getStr = mText.trim() + "....";
            Layout measureLayout = createWorkingLayout(getStr, textView);
            //逐字裁剪，直到加上后缀后不超过最大行数
            while (measureLayout.getLineCount() > maxLines) {
                int endPos = mText.length() - 1;
                // Stops when no character is left, since substring(0, -1) would throw; the result
                // is then just the dots.
                if (endPos == -1) {
                    break;
                }
                mText = mText.substring(0, endPos);
                String mStr = mText + "....";
                measureLayout = createWorkingLayout(mStr, textView);
            }

            str = mText + "....";
            SpannableString spannableString = new SpannableString(str);
            int index = spannableString.length();
            ImageSpan span;
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.open_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            span = new CenterAlignImageSpan(drawable);
            // The span covers only the final dot, so the icon replaces it and three dots remain
            // visible.
            spannableString.setSpan(span, index - 1, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            str = workingTextStr;
            textView.setText(str);
        }
    }

    /**
     * Shows the whole remark with one dot appended, then draws the takeup icon over that dot; the
     * text is not measured.
     */
    private void initExpandEnd(TextView textView, String workingTextStr, String oringinTextStr) {
        String str = "";
        str = oringinTextStr + ".";
        SpannableString spannableString = new SpannableString(str);
        int index = spannableString.length();
        ImageSpan span;
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.takeup_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        span = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(span, index - 1, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    private class ViewHolder {
        ImageView imgMain, goods_img,ivBt;
        TextView tvMaterialsName, tvPrice, tvPriceLine, tvUnitType, tvBrand, tvAccount;
        TextView tvCat, tvRemark, tvPriceType,product_type;
    }

    public class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable b) {
            super(b);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            Drawable d = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centers the drawable on the middle of the font's ascent-to-descent box around
            // baseline y. Example: y 100, ascent -40 and descent 10 give a middle of 85, so a
            // 30-pixel-high drawable is moved to 70 and spans 70 to 100.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2;
            // Saving and restoring keeps the translation from shifting anything drawn after the
            // span.
            canvas.save();
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Builds a throwaway layout that counts lines the way tvRemark would wrap the text, using its
     * paint and padding, without changing the view itself.
     */
    private Layout createWorkingLayout(String workingText, TextView tv) {
        // The width is computed once as the screen width minus 80dp and then cached. With a
        // 1080-pixel screen at density 3 that is 1080 - 240 = 840 pixels, before the padding is
        // subtracted.
        if (initWidth < 100) {
            initWidth = getScreenWidth(mContext);
            initWidth = initWidth - dip2px(mContext, 80);
        }
        Layout tempLayout = null;
        // getLineSpacingMultiplier and getLineSpacingExtra exist only from API 16, so older
        // systems measure with the default spacing of 1.0 and 0.
        if (Build.VERSION.SDK_INT >= 16) {//当系统版本为4.1或者大于4.1时,执行的代码
            tempLayout = new StaticLayout(workingText, tv.getPaint(), initWidth - tv.getPaddingLeft() - tv.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, tv.getLineSpacingMultiplier(), tv.getLineSpacingExtra(), false);
        } else {
            tempLayout = new StaticLayout(workingText, tv.getPaint(), initWidth - tv.getPaddingLeft() - tv.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        }
        return tempLayout;
    }

    /**
     * Returns the pixel width of the default display in its current orientation.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15dp at density 1.5 is 22.5,
        // which becomes 23.
        return (int) (dpValue * scale + 0.5f);
    }

}
