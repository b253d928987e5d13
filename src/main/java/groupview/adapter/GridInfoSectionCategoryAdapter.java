/*
 * Binds one section of a filter grid: a header with title and hint, then text labels whose color
 * and background show whether each item is chosen. Header binding stores the bean and header
 * holder in fields and copies the bean's showMore flag into isShowMore; content binding and click
 * listeners read those fields later. While isShowMore is true, position 8 turns into a more label
 * and later positions are not bound. Toggling refreshes either the fragment's or the drawer's
 * static adapter, chosen by id length. Clicking a regular label sends the pick to the hosting
 * activity for ids "1" to "4", or hands values for NewMaterials3Activity to BaseUtils otherwise.
 */
package groupview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.NewMaterials3Activity;
import app.vision.com.zbb.activity.NewMaterialsBrand3Activity;
import app.vision.com.zbb.fragment.NewMaterialsFragment3;
import app.vision.com.zbb.utils.BaseUtils;

import com.jarvis.grouprecycler.CategoryBean;
import com.jarvis.grouprecycler.CategorySecordBean;
import com.jarvis.grouprecycler.SectionDelegateAdapter;
import com.lxj.xpopupdemo.custom.CustomDrawerPopupView;

import java.io.Serializable;

public class GridInfoSectionCategoryAdapter extends SectionDelegateAdapter {

    private Context mContext;
    /**
     * Mirrors the bound bean's showMore flag; content binding reads it to place the more label and
     * skip later positions.
     */
    private boolean isShowMore;
    /**
     * Bean from the latest header bind; listeners read its id when clicked, not when bound.
     */
    CategorySecordBean title;
    HeaderViewHolder headerViewHolder;

    public GridInfoSectionCategoryAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_materials_filt_item, parent, false);
        return new GridInfoViewHolder(view);
    }

    /**
     * The hint shows when getItemCount() exceeds 10 and the bean is not marked showMore. isShowMore
     * ends true exactly when the bean is marked showMore.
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
        headerViewHolder.header_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowMore = true;
                title.setShowMore(true);
                headerViewHolder.renderHintVisibility(View.GONE);
                // Ids longer than one character refresh NewMaterialsFragment3's adapter, which
                // must be non-null then; shorter or empty ids refresh the drawer's. Example: "12"
                // goes to the fragment, "2" to the drawer.
                if (title.getId().length() > 1) {
                    NewMaterialsFragment3.groupAdapter.notifyDataSetChanged();//更新Adapter
                } else {
                    CustomDrawerPopupView.groupAdapter.notifyDataSetChanged();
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
        // Position 8 is the ninth label, so in this mode labels 0 to 7 keep their data and the
        // ninth becomes the more label.
        if (isShowMore & contentPostion == 8) {
            // Long ids get "更多" and ids of one character or fewer get "更多分类".
            if (title.getId().length() > 1) {
                viewHolder.render("更多");
            } else {
                viewHolder.render("更多分类");
            }
            // Clicking sets the flag false on field and bean, shows the hint, and refreshes the
            // same adapter the header's hint uses.
            viewHolder.labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShowMore = false;
                    title.setShowMore(false);
                    headerViewHolder.renderHintVisibility(View.VISIBLE);
                    if (title.getId().length() > 1) {
                        NewMaterialsFragment3.groupAdapter.notifyDataSetChanged();//更新Adapter
                    } else {
                        CustomDrawerPopupView.groupAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            if (result.getName() != null)
                viewHolder.render(result.getName());
            else
                viewHolder.render("");
            // Both branches set color and background so a recycled label never keeps the previous
            // item's chosen styling.
            if (result.isChoice()) {
                viewHolder.labelView.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                viewHolder.labelView.setBackgroundResource(R.drawable.filt_unclick_green);
            } else {
                viewHolder.labelView.setTextColor(mContext.getResources().getColor(R.color.text_black_color2));
                viewHolder.labelView.setBackground(null);
            }
            // The listener captures the final contentPostion, so each label reports the position
            // it was bound at.
            viewHolder.labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ids "1"–"4" call refreshFiltData with the id plus one and the position.
                    switch (title.getId()) {
                        case "1":
                            refreshFiltData(2, contentPostion);
                            break;
                        case "2":
                            refreshFiltData(3, contentPostion);
                            break;
                        case "3":
                            refreshFiltData(4, contentPostion);
                            break;
                        case "4":
                            refreshFiltData(5, contentPostion);
                            break;
                        // Other ids pass storeType 0, the bean id and the whole content list,
                        // which must be Serializable for the cast to succeed.
                        default:
                            BaseUtils.with(mContext)
                                    .put("isBrandHall", false)
                                    .put("storeType", 0)
                                    .put("secondCagoryId", title.getId())
                                    .put("contentData", (Serializable) getContentData())
                                    .put("contentPostion", contentPostion)
                                    .into(NewMaterials3Activity.class);
                    }
                }
            });
        }
    }

    /** Passes a pick to the screen that hosts the drawer: the brand list or the material list. */
    private void refreshFiltData(int type, int position) {
        // Any host that is not a NewMaterialsBrand3Activity is cast to NewMaterials3Activity, so
        // any other host type throws a ClassCastException.
        if (mContext instanceof NewMaterialsBrand3Activity) {
            ((NewMaterialsBrand3Activity) mContext).refreshFiltData(type, position);
        } else {
            ((NewMaterials3Activity) mContext).refreshFiltData(type, position);
        }
    }

    /**
     * Returning null means no footer holder is supplied.
     */
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, Object o) {

    }
}
