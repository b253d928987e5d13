/*
 * Binds product rows for a quick-adapter list: each row shows the name, the minimum supply price,
 * an image from the product image host and a badge when the subsidy flag is 1. Tapping a row opens
 * the material details screen for that product id, with the see-all and design-price flags both
 * off. selectPos is kept for callers through its getter and setter.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;

import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProductAdapter  extends BaseQuickAdapter<DataBean> {
    private int selectPos=0;
    public ProductAdapter(List<DataBean> data) {
        super(R.layout.item_store_list_product_,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DataBean dataBean) {
        LinearLayout ll_item = helper.convertView.findViewById(R.id.ll_item);

        TextView tvMaterName = helper.convertView.findViewById(R.id.tvMaterName);
        ImageView imgMain = helper.convertView.findViewById(R.id.imgMain);
        ImageView goods_img = helper.convertView.findViewById(R.id.goods_img);
        TextView tvPrice = helper.convertView.findViewById(R.id.tvPrice);
        // Badge visibility is set both ways because a recycled row could otherwise keep another
        // product's state.
        if (dataBean.getSubsidy() == 1) {
            goods_img.setVisibility(View.VISIBLE);
        } else {
            goods_img.setVisibility(View.GONE);

        }
        tvMaterName.setText(dataBean.getName());
        tvPrice.setText("" + PriceNumberFormatUtils.getPrice2(dataBean.getPriceSupplyMin(), true));

        // Images load from the product host base, unlike order rows; the default image covers
        // loading and failure.
        Glide.with(mContext)
                .load(CommonUrl.IMGOSSPro + "/" + dataBean.getImageUrl())
                .placeholder(R.drawable.default_materials_img)
                .error(R.drawable.default_materials_img)
                .into((imgMain));

        // The listener is replaced on every bind so it captures this row's dataBean and not one
        // from a recycled row.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseUtils.with(mContext).put("materialsId", dataBean.getId())
                        .put("seeAllMaterial", false)
                        .put("designSeePrice",false)
                        .into(MaterialsDetails3Activity.class);
            }
        });
    }
    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

}
