/*
 * Binds one grid section of a grouped list: a header row with a title and a hint, then content
 * tiles with a name and a logo. Header binding copies the section bean's showMore flag into
 * isShowMore and stores the bean and header holder in fields, which content binding and every
 * click listener read later, so a section's header must be bound before its tiles are clicked.
 * While isShowMore is true, position 8 becomes a more tile and later positions are not bound. The
 * hint and that tile flip the flag on both field and bean, then refresh an outer adapter held in a
 * static field so every row is bound again. No footer holder is created.
 */
package groupview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.NewMaterials3Activity;
import app.vision.com.zbb.utils.BaseUtils;

import com.jarvis.grouprecycler.CategoryBean;
import com.jarvis.grouprecycler.CategorySecordBean;
import com.jarvis.grouprecycler.SectionDelegateAdapter;
import com.lxj.xpopupdemo.custom.CustomDrawerPopupView;

import java.io.Serializable;

public class GridInfoSectionAdapter extends SectionDelegateAdapter {

    private Context mContext;
    /**
     * Mirrors the bound bean's showMore flag; content binding reads it to pick the more tile and
     * to skip later positions.
     */
    private boolean isShowMore;
    /**
     * Bean from the latest header bind; tile listeners read it when clicked, not when bound.
     */
    CategorySecordBean title;
    HeaderViewHolder headerViewHolder;
    private boolean designSeePrice;


    public GridInfoSectionAdapter(Context context, boolean designSeePrice) {
        this.mContext = context;
        this.designSeePrice = designSeePrice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_grid_detail_item, parent, false);
        return new GridInfoViewHolder(view);
    }

    /**
     * Net effect: the hint shows exactly when getItemCount() exceeds 10 and the bean is not marked
     * showMore. isShowMore ends true exactly when the bean is marked showMore. Example: 12 items in
     * an unmarked bean gives a visible hint and isShowMore false.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, Object o) {
        title = (CategorySecordBean) o;
        headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.render(title.getTitle());
        if (title.isShowMore()) {//是否是展开状态
            isShowMore = true;
            headerViewHolder.renderHintVisibility(View.GONE);
        } else {
            if (getItemCount() > 10) {
                isShowMore = false;
                headerViewHolder.renderHintVisibility(View.VISIBLE);
            } else {
                isShowMore = false;
                headerViewHolder.renderHintVisibility(View.GONE);
            }
        }
        // The listener is set again on each bind, replacing the one left on this reused hint view.
        headerViewHolder.header_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowMore = true;
                title.setShowMore(true);
                headerViewHolder.renderHintVisibility(View.GONE);
                // Ids of one character or empty refresh the drawer's adapter; longer ids refresh
                // whichever of the two screen adapters is non-null. Example: id "3" goes to the
                // drawer, id "12" to the screen adapters.
                if (!(title.getId().length() > 1)) {
                    CustomDrawerPopupView.groupAdapter.notifyDataSetChanged();
                } else {
                    if (app.vision.com.zbb.fragment.NewMaterialsFragment3.groupAdapter != null)
                        app.vision.com.zbb.fragment.NewMaterialsFragment3.groupAdapter.notifyDataSetChanged();//更新Adapter
                    if (app.vision.com.zbb.activity.NewMaterialsBuyer3Activity.groupAdapter != null)
                        app.vision.com.zbb.activity.NewMaterialsBuyer3Activity.groupAdapter.notifyDataSetChanged();//更新Adapter
                }
            }
        });
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final int contentPostion, Object o) {
        if (isShowMore & contentPostion > 8) { //不是展开状态时，显示前9个数据
            return;
        }
        final CategoryBean result = (CategoryBean) o;
        GridInfoViewHolder viewHolder = (GridInfoViewHolder) holder;
        // Position 8 is the ninth tile, so in this mode tiles 0 to 7 keep their data and the ninth
        // is replaced by the more tile.
        if (isShowMore & contentPostion == 8) {
            viewHolder.render("更多");
            viewHolder.renderImg(mContext, result.getLogoUrl(), true);
            // Sets the flag false on field and bean, shows the hint again, then refreshes the same
            // adapter the hint's click uses.
            viewHolder.img_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShowMore = false;
                    title.setShowMore(false);
                    headerViewHolder.renderHintVisibility(View.VISIBLE);
                    if (!(title.getId().length() > 1)) {
                        CustomDrawerPopupView.groupAdapter.notifyDataSetChanged();
                    } else {
                        if (app.vision.com.zbb.fragment.NewMaterialsFragment3.groupAdapter != null)
                            app.vision.com.zbb.fragment.NewMaterialsFragment3.groupAdapter.notifyDataSetChanged();//更新Adapter
                        if (app.vision.com.zbb.activity.NewMaterialsBuyer3Activity.groupAdapter != null)
                            app.vision.com.zbb.activity.NewMaterialsBuyer3Activity.groupAdapter.notifyDataSetChanged();//更新Adapter
                    }

                }
            });
        } else {
            // A null name renders an empty label.
            if (result.getName() != null)
                viewHolder.render(result.getName());
            else
                viewHolder.render("");
            viewHolder.renderImg(mContext, result.getLogoUrl(), false);
            viewHolder.img_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ids "1" to "3" cast mContext to NewMaterials3Activity unchecked, so the host
                    // must be that activity; the first argument is the id plus one. Example: id
                    // "2" at position 5 calls refreshFiltData(3, 5).
                    switch (title.getId()) {
                        case "1":
                            ((NewMaterials3Activity) mContext).refreshFiltData(2, contentPostion);
                            break;
                        case "2":
                            ((NewMaterials3Activity) mContext).refreshFiltData(3, contentPostion);
                            break;
                        case "3":
                            ((NewMaterials3Activity) mContext).refreshFiltData(4, contentPostion);
                            break;
                        default:
                            // Any other id hands BaseUtils keyed values, including the whole
                            // content list, whose cast fails at run time unless it is
                            // Serializable.
                            BaseUtils.with(mContext)
                                    .put("designSeePrice", designSeePrice)
                                    .put("isBrandHall", false)
                                    .put("secondCagoryId", title.getId())
                                    .put("contentData", (Serializable) getContentData())
                                    .put("contentPostion", contentPostion)
                                    .into(NewMaterials3Activity.class);
                    }
                }
            });
        }
    }

    /**
     * Returning null means this adapter supplies no footer holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, Object o) {

    }
}
