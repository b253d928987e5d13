/*
 * Binds each BrandProductRecord to one RecyclerView row through CommonAdapter, whose convert
 * callback fills the row. It loads the brand image with GlideUtils and sets the name, the service
 * region behind a label, the merchant address, a fixed link caption, and the distance with a km
 * suffix. The adapter keeps no state of its own beyond what CommonAdapter holds.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.BrandProductRecord;
import app.vision.com.zbb.utils.GlideUtils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class AreaPrdAdapter extends CommonAdapter<BrandProductRecord> {
    public AreaPrdAdapter(Context context, int layoutId, List<BrandProductRecord> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, BrandProductRecord courseBean, int i) {

        ImageView img_pic= (ImageView) viewHolder.getView(R.id.img_pic);
        GlideUtils.load(mContext,courseBean.getBrandImg(),img_pic,0,0);

        TextView tv_name = (TextView) viewHolder.getView(R.id.tv_name);
        tv_name.setText(courseBean.getBrandName());

        TextView tv_serviceAddress = (TextView) viewHolder.getView(R.id.tv_serviceAddress);
        tv_serviceAddress.setText("服务区域："+courseBean.getServiceRegion());

        TextView tv_address = (TextView) viewHolder.getView(R.id.tv_address);
        tv_address.setText(courseBean.getMerchantAddress());

        TextView tv_see = (TextView) viewHolder.getView(R.id.tv_see);
        tv_see.setText("查看");

        TextView tv_distance = (TextView) viewHolder.getView(R.id.tv_distance);
        tv_distance.setText(courseBean.getDistance()+"km");
    }


    /**
     * Rounds a distance string half-up to one decimal with BigDecimal, so "3.46" gives 3.5; any
     * parse failure, including a null input, is caught and yields 0.
     */
    private double getDistance(String distance){
        try{
            double tmp=Double.parseDouble(distance);
            String dtistanceStr=String.format("%.1f",tmp);
            System.out.println(dtistanceStr);

            BigDecimal dis=new BigDecimal(distance);
            dis=dis.setScale(1, BigDecimal.ROUND_HALF_UP);//四舍五入保留一位小数点

            return dis.doubleValue();
        }catch (Exception e){
            return 0;
        }

    }

}
