/*
 * Flattens a list of groups into one list of rows, where the first row of each group is a header
 * that cannot be clicked and the rest are product rows. getCount, getItem and getItemViewType each
 * walk the groups adding up their sizes, so a global position maps to a group and an index inside
 * it. getView picks a layout by view type and reuses the ViewHolder kept in the view's tag. For
 * material products it fills in price, image, unit, brand and remark, with the price form chosen
 * by orderType. Long remarks are cut to one line with an open icon, and a tap switches to the full
 * text with a take-up icon, through initCloseEnd, initExpandEnd and createWorkingLayout, which
 * share the cached width in initWidth.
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
import android.widget.BaseAdapter;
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

import java.util.List;

public class OrderDetailListAdapter extends BaseAdapter {
    //定义区分两种View类型的标志
    private static final int TYPE_HEADER = 0;
    /**
     * Both type values must stay in 0..1, below the 2 returned by getViewTypeCount, because the
     * list uses them to hand back a recycled view of the same layout.
     */
    private static final int TYPE_ITEM = 1;

    private Context mContext;
    private List<OrderDetailListEntity> mList;
    private LayoutInflater inflater;
    private int selectServiceNum;
    private int selectMaterialNum;
    /**
     * Chooses how material prices are shown: 2 shows the custom price as an adjustment, and any
     * other value shows a sale price or a struck-through market price.
     */
    private int orderType;

    public OrderDetailListAdapter(Context mContext, List<OrderDetailListEntity> mList, int orderType) {
        this.mContext = mContext;
        this.mList = mList;
        this.orderType = orderType;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Adds up every group's size, and a null list gives zero rows; each size counts the header
        // too, since getItemViewType treats a group's first index as its header.
        int total = 0;
        if (null != mList) {
            for (OrderDetailListEntity bean : mList) {
                total += bean.size();
            }
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        // total is the global index of the current group's first row; e.g. sizes 3 and 2 with
        // position 4: 4-0 is not below 3, total becomes 3, 4-3=1 is below 2, so it returns the
        // second group's item 1. Positions past the end give null, and unlike getCount this needs
        // mList to be non-null.
        int total = 0;
        for (OrderDetailListEntity bean : mList) {
            int size = bean.size();
            if (position - total < size) {
                return bean.getItem(position - total);
            }
            total += size;
        }
        return null;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row, which is how headers become
        // unclickable.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_HEADER;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type decides the layout; with two view types a recycled convertView always comes
        // from the same type, so its tag holds the fields that layout filled in.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER:
                ViewHolder holderHeader = null;
                if (convertView == null) {
                    holderHeader = new ViewHolder();
                    convertView = inflater
                            .inflate(R.layout.item_listview_header, parent, false);
                    holderHeader.imgSelect = (ImageView) convertView.findViewById(R.id.imgSelect);
                    holderHeader.tvTypeName = (TextView) convertView.findViewById(R.id.tvTypeName);
                    convertView.setTag(holderHeader);
                } else {
                    holderHeader = (ViewHolder) convertView.getTag();
                }

                // Headers fill only imgSelect, hidden here, and tvTypeName; a group's first item
                // is used as the header text, so it must be a CharSequence.
                holderHeader.imgSelect.setVisibility(View.GONE);
                holderHeader.tvTypeName.setText((CharSequence) getItem(position));
                break;
            case TYPE_ITEM:
                final ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.item_order_details, parent, false);
                    holder.imgMain = (ImageView) convertView.findViewById(R.id.imgMain);
                    holder.tvMaterialsName = (TextView) convertView.findViewById(R.id.tvMaterialsName);
                    holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
                    holder.tvPriceLine = (TextView) convertView.findViewById(R.id.tvPriceLine);
                    holder.tvUnitType = (TextView) convertView.findViewById(R.id.tvUnitType);
                    holder.tvBrand = (TextView) convertView.findViewById(R.id.tvBrand);
                    holder.tvRemark = (TextView) convertView.findViewById(R.id.tvRemark);
                    holder.tvAccount = (TextView) convertView.findViewById(R.id.tvAccount);
                    holder.tvPriceType = (TextView) convertView.findViewById(R.id.tvPriceType);
                    holder.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
                    //给convertView添加标签,标签为holder
                    convertView.setTag(holder);

                } else {
                    //convertView非空，直接取标签
                    holder = (ViewHolder) convertView.getTag();
                }
                //设置图片、名字、价格、数量
                final ProductEntity productEntity = (ProductEntity) getItem(position);


                // Item rows must hold ProductEntity objects, given the cast above; only material
                // products are filled in.
                if (productEntity.isMaterial()) {
                    if (orderType == 2) {
                        if (productEntity.getIsOneSell() == 1) {
                            holder.goods_img.setVisibility(View.VISIBLE);
                            holder.tvPriceType.setText("销售价：");
                        } else {
                            holder.goods_img.setVisibility(View.GONE);
                            holder.tvPriceType.setText("加减价：");
                        }
                        // A custom price of 0 reads as the regular price; positive values get an
                        // explicit plus sign, and negative ones are printed as formatted.
                        if (productEntity.getProductPriceCustom() == 0) {
                            holder.tvPrice.setText("常规");
                        } else {
                            if (productEntity.getProductPriceCustom() > 0) {
                                holder.tvPrice.setText("+" + PriceNumberFormatUtils.getPrice2(productEntity.getProductPriceCustom(), true));
                            } else {
                                holder.tvPrice.setText("" + PriceNumberFormatUtils.getPrice2(productEntity.getProductPriceCustom(), true));
                            }
                        }
                        // Clears tvPrice's paint flags so it draws plainly; tvPriceLine, the one
                        // that may be struck through, is hidden in this mode.
                        holder.tvPrice.getPaint().setFlags(0);
                        holder.tvPriceLine.setVisibility(View.GONE);
                        holder.tvPrice.setVisibility(View.VISIBLE);
                    } else {
                        if (productEntity.getIsOneSell() == 1) {
                            holder.goods_img.setVisibility(View.VISIBLE);
                            holder.tvPriceType.setText("销售价：¥");
                            // Flags are reset because this recycled view may have been struck
                            // through by a market-price row in the branch below.
                            holder.tvPriceLine.getPaint().setFlags(0);
                            holder.tvPriceLine.setText(PriceNumberFormatUtils.getPrice2(productEntity.getProductPriceCustom() + "", true));
                        } else {
                            holder.goods_img.setVisibility(View.GONE);
                            holder.tvPriceType.setText("市场价：¥");
                            //设置原价显示中间横线
                            holder.tvPriceLine.getPaint().setAntiAlias(true);
                            // Strike-through marks the market price; anti-aliasing is listed again
                            // in the flags because setFlags replaces all of them.
                            holder.tvPriceLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            holder.tvPriceLine.setText("" + PriceNumberFormatUtils.getPrice2(productEntity.getProductPriceShow(), true));
                        }
                        holder.tvPriceLine.setVisibility(View.VISIBLE);
                        holder.tvPrice.setVisibility(View.GONE);
                    }

                    // The image path is appended to the image host base, and the default image
                    // shows while loading and on failure.
                    Glide.with(mContext)
                            .load(CommonUrl.IMGOSS + "/" + productEntity.getProductImg())
                            .placeholder(R.drawable.default_materials_img)
                            .error(R.drawable.default_materials_img)
                            .into((holder.imgMain));
                    holder.tvMaterialsName.setText(productEntity.getProductPackageName());

                    // A new listener is set on each bind so it captures this row's product; it
                    // opens the details screen with request code 9 only when a details URL exists.
                    holder.tvMaterialsName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (productEntity.getMaterDatailsUrl() != null) {
                                BaseUtils.with(mContext)
                                        .put("formtype", 1)
                                        .put("url", productEntity.getMaterDatailsUrl())
                                        .put("position", position)
                                        .put("materialName", productEntity.getProductPackageName())
                                        .into(MaterialsPlusDetailsAct.class, 9);
                            }
                        }
                    });
                    String materialUnit = MyUtil.getUnitTypeStr(productEntity.getProductUnit() + "");
                    //材料
                    holder.tvUnitType.setText(materialUnit);
                    // The literal text "null" is treated the same as a missing category.
                    if (productEntity.getProductCategory() == null || productEntity.getProductCategory().equals("null")) {
                        holder.tvBrand.setText("无");
                    } else {
                        holder.tvBrand.setText(productEntity.getProductCategory());
                    }

                    // An empty remark shows a placeholder and drops any click listener left behind
                    // by a recycled row.
                    if (productEntity.getProductRemark() == null || productEntity.getProductRemark().equals("")) {
                        holder.tvRemark.setText("无");
                        holder.tvRemark.setOnClickListener(null);
                    } else {
                        // workerContent copies the remark unchanged, so the collapsed and full
                        // texts start as the same string.
                        String informationContent = productEntity.getProductRemark().toString();
                        StringBuilder workerContent = new StringBuilder(informationContent);
                        final String finalWorkingContent = workerContent.toString();
                        final String finalInfomationContent = informationContent;
                        // Every bind starts the remark collapsed, whatever state the recycled view
                        // was in.
                        initCloseEnd(holder.tvRemark, workerContent.toString(), informationContent);
                        holder.tvRemark.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Collapsed text ends in "....", with its last dot covered by the
                                // open icon, so ending with "..." means collapsed and a tap
                                // expands, unless it is the expanded remark plus its icon dot.
                                // Any other text collapses.
                                if (!holder.tvRemark.getText().toString().endsWith("...") || holder.tvRemark.getText().toString().equals(finalInfomationContent + ".")) {
                                    initCloseEnd(holder.tvRemark, finalWorkingContent, finalInfomationContent);
                                } else {
                                    initExpandEnd(holder.tvRemark, finalWorkingContent, finalInfomationContent);
                                }
                            }
                        });
                    }
                    holder.tvAccount.setText(productEntity.getProductNum() + "");
                    holder.tvMaterialsName.setTextColor(mContext.getResources().getColor(R.color.text_blue));

                }

                break;
        }

        return convertView;
    }

    /**
     * 根据textview的显示内容将其初始化为收起状态
     *
     * @param tv                textview对象
     * @param workingContent    textview显示的内容
     * @param informationContent 源字符串
     */
    private void initCloseEnd(final TextView tv, final String workingContent, final String informationContent) {
        // Lays the text out at the cached width; if it needs more than maxLines lines, keeps the
        // characters up to the end of line maxLines, then drops one character at a time until text
        // plus "...." fits. E.g. with one line whose end is index 30, text starts at up to 30
        // trimmed characters and shrinks while the four dots still wrap.
        Layout layout = createWorkingLayout(workingContent, tv);
        String text;
        int lineCount = layout.getLineCount();
        if (lineCount > maxLines) {
            text = informationContent.substring(0, layout.getLineEnd(maxLines - 1)).trim();
            layout = createWorkingLayout(text + "....", tv);

            // 逐字截短，直到加上省略号后不超过最大行数
            while (layout.getLineCount() > maxLines) {
                // Stops once text is empty, so substring is never asked for a negative length.
                if (text.length() - 1 == -1) {
                    break;
                }
                text = text.substring(0, text.length() - 1);
                layout = createWorkingLayout(text + "....", tv);
            }
            text = text + "....";

            SpannableString spannable = new SpannableString(text);

            // The span covers only the last dot, which the open icon replaces on screen; the
            // string itself still ends with "....", which the remark click listener checks.
            int end = spannable.length();
            int start = end - 1;
            // 为字符串的一部分设置ImageSpan，就是一个图片
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.open_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannable.setSpan(new CenterAlignImageSpan(drawable),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannable);
        } else {
            // Text that fits within maxLines is shown plain, with no icon.
            tv.setText(workingContent);
        }
    }

    /**
     * Image span that draws its drawable centred on the middle of the text line instead of sitting
     * on the baseline.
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
            // Midpoint of ascent and descent around baseline y, minus half the drawable height;
            // e.g. y 100, ascent -40 and descent 10 give 85, so a 20 px drawable is drawn from 75
            // to 95.
            int transY = ((y + fm.descent + y + fm.ascent) / 2)
                    - b.getBounds().bottom / 2;
            // Save and restore keep the translation from affecting later drawing on this canvas.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }

    }

    /**
     * 初始化为展开状态
     *
     * @param tv                textview实例
     * @param workingContent    收起时显示的内容
     * @param informationContent 展开时显示的内容
     */
    private void initExpandEnd(final TextView tv, final String workingContent, final String informationContent) {
        int end = 0;
        int start = 0;
        // Adds one dot to the full remark and covers it with the take-up icon, so the expanded
        // text equals the remark plus ".", the form the click listener checks.
        SpannableString spannable = new SpannableString(informationContent + ".");
        end = spannable.length();
        start = end - 1;
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.takeup_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannable.setSpan(new CenterAlignImageSpan(drawable),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
    }

    // 显示的最大行数
    private int maxLines = 1;
    // 文本可用的宽度
    private int initWidth = 0;

    /**
     * 根据显示的字符串，和textview实例生成Layout
     *
     * @param text 显示字符串
     * @param tv   textview实例
     * @return 一个新的Layout实例
     */
    private Layout createWorkingLayout(String text, TextView tv) {
        // 计算Textview内容的宽度
        if (initWidth < 100) {

            // The width is computed while initWidth is below 100 px: screen width minus 80 dp,
            // e.g. 1080 px at density 3 gives 1080 - 240 = 840, and the padding is subtracted
            // below.
            int width = OrderDetailListAdapter.getScreenWidth(mContext) - (dip2px(mContext, 80));
            initWidth = width;
        }
        // The line-spacing getters exist from API 16, and older versions fall back to 1.0 and 0;
        // using the TextView's spacing keeps the measured line counts in step with what it draws.
        if (Build.VERSION.SDK_INT >= 16) {
            return new StaticLayout(text, tv.getPaint(), (initWidth - tv.getPaddingLeft() - tv
                    .getPaddingRight()), Layout.Alignment.ALIGN_NORMAL, tv.getLineSpacingMultiplier(), tv
                    .getLineSpacingExtra(), false);
        } else {
            return new StaticLayout(text, tv.getPaint(), (initWidth - tv.getPaddingLeft() - tv
                    .getPaddingRight()), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        }
    }


    // 屏幕宽度（像素）
    public static int getScreenWidth(Context context) {
        // Reads the full width of the default display in pixels, not the width of the list.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;

    }


    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; e.g. 80 dp at density 2.75 is
        // 220 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemViewType(int position) {
        // A position is a header when it equals the start offset of some group; e.g. sizes 3 and 2
        // make 0 and 3 headers and 1, 2 and 4 items. Every other position, including those past
        // the end, is an item.
        int total = 0;
        for (OrderDetailListEntity bean : mList) {
            int size = bean.size();
            if (position - total == 0) {
                return TYPE_HEADER;
            }
            total += size;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two types above, so convertView reuse never hands a header layout to an
        // item row.
        return 2;
    }

    /**
     * Shared by both layouts; headers fill only imgSelect and tvTypeName, and item rows fill the
     * rest.
     */
    private class ViewHolder {
        ImageView imgSelect;
        TextView tvTypeName;
        ImageView imgMain;
        TextView tvMaterialsName;
        TextView tvPrice;
        TextView tvPriceLine;
        TextView tvUnitType;
        TextView tvBrand;
        TextView tvAccount;
        TextView tvRemark;
        TextView tvPriceType;
        ImageView goods_img;
    }

}
