/*
 * Holds a grid tile's label, image and more-text views, scales the label's text size by its
 * length, and loads either a fixed more image or a remote logo with Glide.
 */
package groupview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GridInfoViewHolder extends RecyclerView.ViewHolder {
    public TextView labelView;
    public ImageView img_avatar;
    public TextView tv_more;

    public GridInfoViewHolder(View view) {
        super(view);
        img_avatar = view.findViewById(R.id.img_avatar);
        tv_more = view.findViewById(R.id.tv_more);
        labelView = (TextView) view.findViewById(R.id.tv_name);
    }

    /**
     * Text size steps down with length: over 12 chars gives 8, 5 to 12 gives 10, up to 4 gives 12.
     * Example: "更多分类" has 4 chars and gets 12. A null string throws.
     */
    public void render(String s) {

        labelView.setText(s);
        if (s.length() > 12) {
            labelView.setTextSize(8);
        } else if (s.length() > 4) {
            labelView.setTextSize(10);
        } else {
            labelView.setTextSize(12);
        }
    }

    public void renderImg(Context context, String url, boolean isMore) {
        if (isMore) {
            tv_more.setText("点击\n加载");
            Glide.with(context)
                    .load(R.drawable.img_more)
                    .into(img_avatar);
        } else {
            // Clearing tv_more keeps a recycled tile from showing the more text left by an earlier
            // bind.
            tv_more.setText("");
            // The address is CommonUrl.IMGOSS, a slash, then url; a null url is joined as the text
            // null.
            Glide.with(context)
                    .load(CommonUrl.IMGOSS + "/" + url)
                    .error(R.color.gray_default)//异常时候显示的图片
                    .placeholder(R.color.gray_default)//加载成功前显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                    .into(img_avatar);
        }
    }

    /**
     * Copies the input with Bitmap.createBitmap, blurs it with ScriptIntrinsicBlur on U8_4 pixels,
     * copies the result out, and creates and destroys a RenderScript context on every call.
     */
    private Bitmap blur(Context context, Bitmap inBitmap, float radius) {
        Bitmap outBitmap = Bitmap.createBitmap(inBitmap);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allIn = Allocation.createFromBitmap(rs, inBitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
        blurScript.setRadius(radius);//0-25
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        allOut.copyTo(outBitmap);
        rs.destroy();
        return outBitmap;
    }
}
