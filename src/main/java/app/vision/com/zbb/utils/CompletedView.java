/*
 * Draws a circular progress indicator: a filled circle and a full background ring just outside it.
 * Only when progress is above zero does it add a clockwise arc from the top and a centred
 * percentage label. Radius, stroke width and colours are read once from the TasksCompletedView
 * attributes in the constructor, and the paints are built from them before any drawing. onDraw
 * recomputes the centre from the current size each time.
 */
package app.vision.com.zbb.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.vision.com.zbb.R;

/**
 * 自定圆环进度条
 */
public class CompletedView extends View {
    /**
     * Fixed at 100, so progress acts as a percentage for both the arc and the label.
     */
    private int mTotalProgress = 100;// 总进度
    private int mProgress;// 当前进度
    private Paint mCirclePaint;// 大圆画笔
    private Paint mRingPaint;// 进度圆环画笔
    private Paint mRingPaintBg;// 实线背景画笔
    private Paint mTextPaint;// 写字画笔
    private float mTxtHeight;// 写的txt的高度
    private float mTxtWidth;// 写的txt的宽度
    private int mXCenter;// 圆心x轴坐标
    private int mYCenter;// 圆心y轴坐标
    private float mRadius;// 大圆半径
    private int mCircleColor;// 大圆背景图颜色
    private int mRingColor;// 进度圆环颜色
    private int mRingBgColor;// 实线背景色
    private float mStrokeWidth;// 画笔宽度
    private float mRingRadius;// 圆环半径

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);// 初始化属性
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,R.styleable.TasksCompletedView, 0, 0);// 获取attrs资源文件中的属性值
        // Radius and stroke fall back to 80 and 10 pixels, and all three colours to opaque white,
        // when the layout sets no value.
        mRadius =  typedArray.getDimension(R.styleable.TasksCompletedView_radius, 80);// 半径
        mStrokeWidth = typedArray.getDimension(R.styleable.TasksCompletedView_strokeWidth, 10);// 画笔宽度
        mCircleColor = typedArray.getColor(R.styleable.TasksCompletedView_circleColor, 0xFFFFFFFF);// 圆的颜色
        mRingColor = typedArray.getColor(R.styleable.TasksCompletedView_ringColor, 0xFFFFFFFF);// 圆环颜色
        mRingBgColor = typedArray.getColor(R.styleable.TasksCompletedView_ringBgColor, 0xFFFFFFFF);// 圆环背景颜色
        typedArray.recycle();
        // Centring the stroke half a width outside the circle puts its inner edge on the circle's
        // rim. The defaults give 80 + 5 = 85, so the ring spans 80 to 90.
        mRingRadius = mRadius + mStrokeWidth / 2;// 计算圆环所在圆的半径
    }

    private void initVariable() {
        // 绘制大圆画笔
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);
        // 绘制圆环背景的画笔
        mRingPaintBg = new Paint();
        mRingPaintBg.setAntiAlias(true);
        mRingPaintBg.setColor(mRingBgColor);
        mRingPaintBg.setStyle(Paint.Style.STROKE);
        mRingPaintBg.setStrokeWidth(mStrokeWidth);

        // 绘制进度圆环的画笔
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);

        // 绘制进度文字画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mRingColor);
        mTextPaint.setTextSize(mRadius / 2);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();// 获得字体的度量对象
        mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);// 计算出绘制文字所占区域的高度
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre follows the view's current size while the radii stay fixed from the
        // attributes.
        mXCenter = getWidth() / 2;// 获取圆心的x坐标
        mYCenter = getHeight() / 2;// 圆心y坐标
        //画圆
        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);
        RectF oval = new RectF();// RectF对象
        oval.left = (mXCenter - mRingRadius);// 左边
        oval.top = (mYCenter - mRingRadius);// 上边
        oval.right = mRingRadius * 2 + (mXCenter - mRingRadius);// 右边
        oval.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);// 下边
        //画环
        canvas.drawArc(oval, 0, 360, false, mRingPaintBg);// 绘制圆弧
        if(mProgress > 0){
            RectF oval2 = new RectF();// RectF对象
            oval2.left = (mXCenter - mRingRadius);// 左边
            oval2.top = (mYCenter - mRingRadius);// 上边
            oval2.right = mRingRadius * 2 + (mXCenter - mRingRadius);// 右边
            oval2.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);// 下边
            // Starts at -90 degrees, the top, and sweeps clockwise by progress / 100 * 360, so
            // progress 25 gives a 90-degree quarter ring.
            canvas.drawArc(oval2, -90, ((float)mProgress/mTotalProgress) * 360, false, mRingPaint); // 绘制进度变化
            //写字
            String txt = mProgress + "%";// 写出现在圆圈的进度是多少
            mTxtWidth = mTextPaint.measureText(txt, 0, txt.length()); // 测量字体宽度，
            // Shifting half the measured width left of centre centres the label horizontally, and
            // a quarter of the text height below centre approximates vertical centring.
            canvas.drawText(txt, mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 4, mTextPaint);
        }
    }

    /**
     * 设置进度并刷新
     */
    public void setProgress(int progress) {
        // The new value is drawn by the redraw that postInvalidate schedules, which may be
        // requested from any thread.
        this.mProgress = progress;
        //重新绘制view
        postInvalidate();
    }
}
