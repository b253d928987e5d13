/*
 * Lays out brands in a grid with full-width header rows between groups. Header positions and texts
 * live in a SparseArray keyed by adapter position and filled by addTitle, while dataList holds
 * only the brands. Each brand position is mapped back to a dataList index by subtracting the
 * headers above it. Tapping a brand opens BrandDetailsActivity with a detail URL built from the
 * brand id, its name and the current category. Titles must be added at the positions they will
 * occupy in the combined list.
 */
package app.vision.com.zbb.activity.brand.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.brand.BrandDetailsActivity;
import app.vision.com.zbb.activity.brand.bean.BannerResultCBean;
import app.vision.com.zbb.utils.BaseUtils;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 带分组行头的品牌网格适配器
 */
public class RcvGridTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //装行头的集合
    private SparseArray<String> titles = new SparseArray<>();
    /**
     * Holds brand entries only; headers are not stored here, so the row count is this size plus
     * the header count.
     */
    private List<BannerResultCBean.BodyBean.Data1Bean> dataList;
    /**
     * Sent as "category" on each click, so it should be set before rows are tapped.
     */
    private String category = "";

    public void setCategory(String category) {
        this.category = category;
    }

    private Context mContext;

    public RcvGridTitleAdapter(Context mContext, List<BannerResultCBean.BodyBean.Data1Bean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size() + titles.size();
    }

    @Override
    public int getItemViewType(int position) {

        //如果是行头，返回原值
        if (isTitle(position)) {
            // Header rows use their own position as view type and brand rows add 100000, so
            // onCreateViewHolder can tell them apart by calling isTitle on the view type alone.
            return position;
        } else {
            //否则，返回一个很大的数
            return position + 100000;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (isTitle(viewType)) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.act_brand_top, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_brand_hall, parent, false);
            return new MyViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (isTitle(position)) {
            TitleViewHolder holder1 = (TitleViewHolder) holder;
            holder1.tv.setText(titles.get(position));
            return;
        }

        // Starts as the raw position, which is the right index when there are no headers at all.
        int counter = position;

        // Example with headers at 0 and 4: position 2 lies between keys 0 and 4 at i = 0, so
        // counter = 2 - 1 = 1. Position 6 is past the last header, so counter = 6 - 2 = 4.
        for (int i = 0; i < titles.size(); i++) {

            int key = titles.keyAt(i);

            //说明在最后一个title的下方了
            if (position > titles.keyAt(titles.size() - 1)) {
                counter = position - titles.size();
                break;
            }

            //如果position大于这个title的key所在位置，且小于下一个title的位置
            if (key < position && position < titles.keyAt(i + 1)) {
                counter = position - (i + 1);
                break;
            }

        }
        // Final copy so the click listener reads the index this row was bound with.
        final int s = counter;
        MyViewHolder holder2 = (MyViewHolder) holder;
        holder2.tv.setText(dataList.get(counter).getBrandName());

        Glide.with(mContext)
                .load(CommonUrl.IMGOSS + "/" + dataList.get(counter).getBrandImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder2.iv);
        holder2.myItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail URL is built from the root URL and the brand id, not from the image
                // host.
                BaseUtils.with(mContext)
                        .put("content", CommonUrl.getRootUrl() + "jcdGys/merchantBrand/getMerchantIntoDetail?id=" + dataList.get(s).getId())
                        .put("brandName", dataList.get(s).getBrandName())
                        .put("category", category)

                        .put("fromType", 1)
                        .into(BrandDetailsActivity.class);
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Expects the RecyclerView to use a GridLayoutManager, and the cast fails otherwise.
        // Header rows span all columns, while each brand row takes one cell.
        final GridLayoutManager layoutManager= (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isTitle(position)?layoutManager.getSpanCount():1;
            }
        });
    }

    /**
     * 判断当前position位置是否应该显示title
     */
    private boolean isTitle(int position) {
        // A position counts as a header only if addTitle stored a non-null text for it.
        return titles.get(position) != null;
    }

    public void addTitle(int position, String title) {
        titles.put(position, title);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;
        View myItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
            iv = (ImageView) itemView.findViewById(R.id.img_avatar);
            myItemView = itemView;
        }
    }


    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tvTypeName);
        }
    }
}
