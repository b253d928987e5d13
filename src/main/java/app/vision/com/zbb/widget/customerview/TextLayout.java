/*
 * Builds a horizontal row of equal-width tappable titles from a comma-separated attribute and
 * reports taps to a listener. The constructor must first read the XML attributes, then create one
 * TextView per title, then attach click handlers, because each step depends on the state the
 * previous one fills in. The first title gets the left-edge style with white text, the last the
 * right-edge style, and any others the center style with black text. The view does not restyle
 * itself on a tap; the listener receives the list of TextViews and the tapped index.
 */
package app.vision.com.zbb.widget.customerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import java.util.ArrayList;
import java.util.List;

//实现现在布控的选中状态控件
public class TextLayout extends LinearLayout{
    //标题数量
    private int num = 3;

    /**
     * Drawable resource for the container itself, applied once in initView.
     */
    private int bgColor = R.drawable.bk_ground;
    //标题默认背景色
    private int itemBgColor = R.drawable.bk_center_ground;
    //标题选中时背景色
    private int itemIsCheckBgColor = R.drawable.bk_center_ground_true;
    //最右边标题背景色
    private int itemRightBgColor = R.drawable.bk_right_ground;
    //标题选中最左边背景色
    private int itemLeftBgColor = R.drawable.bk_left_ground_true;
    //标题的间距
    private int itemMagin = 1;
    //标题字体颜色
    private int textColor = Color.WHITE;
    //标题点击监听
    private itemClickListen itemClickListen;
    //标题文字大小
    private int tvSize = 13;
    private boolean itemIsLeft = false;
    private boolean itemIsRight = false;
    private int itemLayoutId = 0;
    //默认文字
    private String context = "男,女";
    //标题集合
    private List<TextView> viewList;
    /**
     * Kept so that init can read styled attributes and the create methods can construct TextViews
     * after the super call.
     */
    private Context mContext;
    //标题文字数组
    private String[] titles = "男,女".split(",");
    //构造方法
    public TextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // init sets titles and num, which initView loops over; setListen then needs viewList to be
        // filled.
        init(attrs);
        initView();
        setListen();
    }

    //点击回调接口
    public interface itemClickListen{
        /**
         * isCheck is the zero-based position of the tapped title, and listView is the same live
         * list this view holds.
         */
        void itemListen(List<TextView> listView, int isCheck);
    }

    //读取自定义属性
    private void init(AttributeSet attrs){
        TypedArray t = mContext.obtainStyledAttributes(attrs, R.styleable.TextLayout);
        // This value is later replaced by the number of split titles, so the num attribute has no
        // lasting effect.
        num = t.getInteger(R.styleable.TextLayout_num,num);
        bgColor = t.getResourceId(R.styleable.TextLayout_bgColor,bgColor);
        itemBgColor = t.getResourceId(R.styleable.TextLayout_itemBgColor,itemBgColor);
        itemIsCheckBgColor = t.getResourceId(R.styleable.TextLayout_itemIsCheckBgColor,itemIsCheckBgColor);
        itemRightBgColor = t.getResourceId(R.styleable.TextLayout_itemRightBgColor,itemRightBgColor);
        itemLeftBgColor = t.getResourceId(R.styleable.TextLayout_itemLeftBgColor,itemLeftBgColor);
        itemMagin = t.getDimensionPixelOffset(R.styleable.TextLayout_itemMagin,itemMagin);
        itemIsLeft = t.getBoolean(R.styleable.TextLayout_itemIsLeft,itemIsLeft);
        itemIsRight = t.getBoolean(R.styleable.TextLayout_itemIsRight,itemIsRight);
        tvSize = t.getInteger(R.styleable.TextLayout_tvSize,tvSize);
        // getString returns null when the attribute is absent, which keeps the default text.
        String text = t.getString(R.styleable.TextLayout_context);
        //未设置文字时使用默认文字
        if (text != null){
            context = text;
        }
        // The TypedArray must be recycled once every value has been read.
        t.recycle();
        titles = context.split(",");
        // For example, "A,B,C" gives three titles and num 3; an empty segment such as in "A,,B"
        // still counts as a title.
        num = titles.length;
    }
//初始化View
    private void initView() {
        // A fresh list is created here, so it must run before setListen iterates it.
        viewList = new ArrayList<>();
        setBackgroundResource(bgColor);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With three titles, index 0 goes left, 1 center and 2 right; a single title takes only
        // the left branch.
        for (int i = 0;i < num;i++){
            if (i == 0){
                creatLeftText();
            }else if(i == num-1){
                creatRightText();
            }else{
                creatCenterText(i);
            }
        }
    }
    //最左边的标题
    private void creatLeftText() {
        TextView tv = new TextView(mContext);
        // The default left drawable is the selected variant, so the first title appears chosen
        // before any tap.
        tv.setBackgroundResource(itemLeftBgColor);
        tv.setGravity(Gravity.CENTER);
        tv.setText(titles[0]);
        tv.setTextSize(tvSize);
        tv.setTextColor(textColor);
        viewList.add(tv);
        // Zero width with weight 1 splits the row width evenly among all titles.
        LayoutParams params = new LayoutParams(0,LayoutParams.MATCH_PARENT,1);
        params.setMargins(1,1,1,1);
        tv.setLayoutParams(params);
        addView(tv);
    }
//最右边的标题
    private void creatRightText() {
        TextView tv = new TextView(mContext);
        tv.setBackgroundResource(itemRightBgColor);
        tv.setGravity(Gravity.CENTER);
        tv.setText(titles[num-1]);
        tv.setTextSize(tvSize);
        tv.setTextColor(Color.BLACK);
        LayoutParams params = new LayoutParams(0,LayoutParams.MATCH_PARENT,1);
        params.setMargins(1,1,1,1);
        tv.setLayoutParams(params);
        viewList.add(tv);
        addView(tv);
    }
//中间的标题
    private void creatCenterText(int i) {
        TextView tv = new TextView(mContext);
        tv.setBackgroundResource(itemBgColor);
        tv.setGravity(Gravity.CENTER);
        tv.setText(titles[i]);
        tv.setTextSize(tvSize);
        tv.setTextColor(Color.BLACK);
        LayoutParams params = new LayoutParams(0,LayoutParams.MATCH_PARENT,1);
        params.setMargins(1,1,1,1);
        tv.setLayoutParams(params);
        addView(tv);
        viewList.add(tv);
    }
//设置字体大小
    public void setTvSize(float textSize){
        for (int i = 0;i < viewList.size();i++) {
            TextView tv = viewList.get(i);
            tv.setTextSize(textSize);
        }
    }
//设置点击监听
    public void setitemListen(itemClickListen itemClick){
        this.itemClickListen = itemClick;
    }
//获取TextView的集合
    public List<TextView> getTextViewList(){
        // Returns the internal list, not a copy, so changes to it affect this view.
        return viewList;
    }
    //为每个标题注册点击事件，回调点击的位置
    private void setListen() {
        for (int i = 0;i < viewList.size();i++){
            Log.e("eee","000");
            // A final copy is needed so each anonymous listener captures its own index.
            final int finalI = i;
            viewList.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time, so a listener set after construction still receives
                    // taps.
                    if (itemClickListen != null){
                        itemClickListen.itemListen(viewList, finalI);
                    }
                }
            });
        }
    }
}
