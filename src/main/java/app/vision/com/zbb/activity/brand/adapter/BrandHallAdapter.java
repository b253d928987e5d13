/*
 * Adapter for the indexable brand list. The IndexableLayout library calls the title hooks for
 * index header rows and the content hooks for brand rows. Header rows inflate item_index_contact
 * and show the index string. Brand rows inflate item_brand_hall_new and show the brand name plus a
 * logo loaded by Glide from CommonUrl.IMGOSS + "/" + brandImg. The two private holder classes look
 * up their child views once, so binding only sets text and starts image loads.
 */
package app.vision.com.zbb.activity.brand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.brand.bean.BannerResultBean;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 品牌馆适配器
 */
public class BrandHallAdapter extends IndexableAdapter<BannerResultBean.DataBean> {
    private LayoutInflater mInflater;
    private Context mContext;

    public BrandHallAdapter(Context mContext) {
        // The inflater is taken once from the constructor's context and reused for every row.
        mInflater = LayoutInflater.from(mContext);

        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_brand_hall_new, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, BannerResultBean.DataBean entity) {
        // The cast holds because this adapter creates only ContentVH holders for content rows.
        ContentVH contentVH = (ContentVH) holder;
        contentVH.tvName.setText(entity.getBrandName());
        // DiskCacheStrategy.ALL keeps both the downloaded image and its resized version on disk,
        // so a recycled row can reload the logo from cache.
        Glide.with(mContext)
                .load(CommonUrl.IMGOSS + "/" + entity.getBrandImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(contentVH.imgAvatar);
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imgAvatar;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imgAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
        }
    }
}
