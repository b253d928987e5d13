/*
 * Binds each new-arrival record to one list row, filling in the material name, a minimum supplier
 * price, the merchant name, the material image and the brand image. The list library calls convert
 * once per row it shows. convert reads the name and price through two private helpers that fall
 * back to other values when the record or its materials object is null. Both images are loaded
 * through GlideUtils with the Context saved by the constructor.
 */
package app.vision.com.zbb.activity.supply.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;
import app.vision.com.zbb.utils.GlideUtils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NewArrivalAdapter extends CommonAdapter<NewArrivalInfo.DataBean.RecordsBean> {

    /**
     * Kept from the constructor so that convert can hand it to GlideUtils.load for every row.
     */
    private Context mContext;

    public NewArrivalAdapter(Context context, int layoutId, List<NewArrivalInfo.DataBean.RecordsBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, NewArrivalInfo.DataBean.RecordsBean record, int position) {

        // Any exception while binding is printed and swallowed, so the row keeps whatever earlier
        // steps set. With a null getMaterials() the name, price and merchant are set, and the
        // material image is loaded with a null url.
        try {
            TextView tvName = (TextView) holder.getView(R.id.tvName);
            String mateName = getName(record);
            tvName.setText(mateName);

            // 厂商价
            TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
            // The text is the currency sign, the double returned by getPriceSupplyMin, then the
            // suffix. A record without materials therefore shows the minimum as 0, which Java
            // string concatenation turns into "0.0".
            tvPrice.setText("￥" + getPriceSupplyMin(record) + "起");

            TextView unitTypeName = (TextView) holder.getView(R.id.tv_unitTypeName);
            String merchantName = record.getMerchantName();
            unitTypeName.setText(merchantName);

            // 物料图片
            ImageView ivBig = (ImageView) holder.getView(R.id.iv_big);
            String imageUrl = record.getMaterials() != null ? record.getMaterials().getImageUrl() : null;
            GlideUtils.load(mContext, imageUrl, ivBig, 0, 0);

            // 品牌图片
            ImageView ivSmall = (ImageView) holder.getView(R.id.iv_small);
            GlideUtils.load(mContext, record.getBrandImg(), ivSmall, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the materials object's name when that object exists, and otherwise getMaterialsName()
     * from the record itself. A null record gives an empty string.
     */
    private String getName(NewArrivalInfo.DataBean.RecordsBean cart) {
        if (cart != null) {
            if (cart.getMaterials() != null) {
                return cart.getMaterials().getName();
            }
            else {
                return cart.getMaterialsName();
            }
        }
        else {
            return "";
        }
    }


    /**
     * 厂商指导价的最小值
     */
    private double getPriceSupplyMin(NewArrivalInfo.DataBean.RecordsBean cart) {
        // The price comes from getPriceSupplyMin2 of the materials object. The method returns 0
        // when the record or its materials object is null.
        if (cart != null && cart.getMaterials() != null) {
            return cart.getMaterials().getPriceSupplyMin2();
        }
        else {
            return 0;
        }
    }


}
