/*
 * Shows a flat list of RightBean items that mixes section titles with detail rows. getItemViewType
 * maps isTitle to type 0 or type 1. getLayoutId picks the layout for that type, and ClassifyHolder
 * looks up only the views that exist in that layout. bindHolder works out the type again from the
 * position, then either sets the title text or loads an image with Glide and sets the name.
 */
package app.vision.com.zbb.widget.MyCusLinkList.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.widget.MyCusLinkList.base.BaseAdapter;
import app.vision.com.zbb.widget.MyCusLinkList.base.BaseHolder;
import app.vision.com.zbb.widget.MyCusLinkList.listener.RvItemClickListener;
import app.vision.com.zbb.widget.MyCusLinkList.model.RightBean;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * <pre>
 *     desc   : 右侧列表适配器
 * </pre>
 */
public class RightAdapter extends BaseAdapter<RightBean> {

    public RightAdapter(Context mContext, List<RightBean> list, RvItemClickListener listener) {
        super(mContext, list, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows map to 0 and all other rows map to 1. getLayoutId and both switches in
        // ClassifyHolder branch on these two values.
        if (list.get(position).isTitle()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    protected BaseHolder getHolder(View view, int viewType) {
        return new ClassifyHolder(view, viewType, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.item_right_title;
        } else {
            return R.layout.item_right_detail;
        }
    }

    public class ClassifyHolder extends BaseHolder<RightBean> {
        TextView tvTitle,tvCity;
        ImageView avatar;



        public ClassifyHolder(View itemView, int viewType, RvItemClickListener listener) {
            super(itemView, listener);
            // Only the views of the inflated layout are looked up, so the other type's fields stay
            // null. For that reason, binding must use the same type the holder was created with.
            switch (viewType) {
                case 0:
                    tvTitle = itemView.findViewById(R.id.tv_title);
                    break;
                case 1:
                    tvCity = itemView.findViewById(R.id.tvCity);
                    avatar = itemView.findViewById(R.id.ivAvatar);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void bindHolder(RightBean bean, int position) {
            // Reads the type again from the list at this position. This matches the creation type
            // as long as the item at that position has not changed kind since the holder was
            // created.
            switch (RightAdapter.this.getItemViewType(position)) {
                case 0:

                    tvTitle.setText(bean.getName());
                    break;
                case 1:

                    // The URL joins CommonUrl.IMGOSS, a slash and the bean's path. For example,
                    // the path "a/1.jpg" becomes IMGOSS + "/a/1.jpg". If loading fails,
                    // default_img is shown instead.
                    Glide.with(mContext).load(CommonUrl.IMGOSS+"/"+bean.getImgUrl()).error(R.drawable.default_img).into(avatar);
                    tvCity.setText(bean.getName());
                    break;
                default:
                    break;
            }
        }
    }
}
