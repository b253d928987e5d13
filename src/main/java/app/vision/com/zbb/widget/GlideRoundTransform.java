/*
 * Works as a Glide bitmap transformation. transform() first center-crops the input to outWidth by
 * outHeight. It then paints that crop through a clamped BitmapShader into a rounded rectangle on a
 * second bitmap. Intermediate bitmaps go back to Glide's pool. getId folds the pixel radius into
 * the key, so differently rounded results are not mixed up.
 */
package app.vision.com.zbb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide transformation: crops the picture to fill the view, then rounds its corners by the given
 * dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private float radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Converts dp to pixels: at density 3, 8 dp gives a radius of 24 px.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap recycled = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Bitmap source = TransformationUtils.centerCrop(recycled, toTransform, outWidth, outHeight);
        // centerCrop may draw into the pooled bitmap or make its own. When it does not use the
        // pooled one, that bitmap is returned to the pool.
        if (recycled != null && recycled != source) {
            pool.put(recycled);
        }
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // With the shader, each source pixel lands at the same coordinates, and only the part
        // inside the rounded rectangle is painted.
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // The crop is returned to the pool only when it is a new intermediate. toTransform belongs
        // to Glide and is not put back here.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public String getId() {
        // Radii that round to the same whole pixel share one key.
        return getClass().getName() + Math.round(radius);
    }
}
