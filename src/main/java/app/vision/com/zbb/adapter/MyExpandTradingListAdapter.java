/*
 * Shows trading records as an expandable list: each group is a month with its total amount, and
 * each child is one order with its type, creation date and paid amount. The group header calls the
 * current month "this month" and names any other month by its number. It replaces the total with a
 * no-turnover text when the month has no orders. Child rows show a divider between orders and hide
 * it on the last one.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.OrderRecordResult;
import app.vision.com.zbb.utils.DateUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交记录---列表
 */
public class MyExpandTradingListAdapter extends BaseExpandableListAdapter {
    private List<OrderRecordResult.DataBean> datas = new ArrayList<OrderRecordResult.DataBean>();
    private Context context;

    public MyExpandTradingListAdapter(Context context, List<OrderRecordResult.DataBean> datas) {
        super();
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getGroupCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null order list counts as no children, so such a month still shows its header and is
        // never asked for child rows.
        if (datas != null && datas.size() > 0 && datas.get(groupPosition).getOrderList() != null) {
            return datas.get(groupPosition).getOrderList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getOrderList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.item_trading_indictor, null);
        }
        TextView tvMoney = (TextView) convertView.findViewById(R.id.tvMoney);
        TextView tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
        ImageView iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);

        if (isExpanded) {
            iv_arrow.setImageResource(R.drawable.arrow_up_big_img);
        } else {
            iv_arrow.setImageResource(R.drawable.arrow_down_big_img);
        }

        //StringBuffer月份转化
        String currentTime = DateUtils.getCurrentTime();
        // Takes characters 5 and 6 of the current time string as the two-digit month.
        StringBuffer tideBuffer = new StringBuffer(currentTime);
        String currentMonth = tideBuffer.substring(5, 7);
        String headStr = currentMonth.charAt(0) + "";
        //如果月份是1位数
        if (headStr.equals("0")) {
            String tailStr = currentMonth.charAt(1) + "";
            String monthStr = datas.get(groupPosition).getMonth() + "";
            if (monthStr.equals(tailStr)) {
                tvMoney.setText("本月成交额：");
            } else {
                tvMoney.setText(datas.get(groupPosition).getMonth() + "月成交额：");
            }
        } else {
            String monthStr = datas.get(groupPosition).getMonth() + "";
            if (monthStr.equals(currentMonth)) {
                tvMoney.setText("本月成交额：");
            } else {
                tvMoney.setText(datas.get(groupPosition).getMonth() + "月成交额：");
            }

        }

        if (datas.get(groupPosition).getTotalAmount() > 0) {
            tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(datas.get(groupPosition).getTotalAmount(), true));
        } else {
            tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(datas.get(groupPosition).getTotalAmount(), true));
        }
        // An empty or null order list overrides the formatted total with the no-turnover text, so
        // a month with a zero total but some orders still shows an amount.
        if (datas.get(groupPosition).getOrderList() != null) {
            if (datas.get(groupPosition).getOrderList().size() == 0) {
                tvPrice.setText("暂无成交额");
            }
        } else {
            tvPrice.setText("暂无成交额");
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PlaceHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PlaceHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_record_layout, null);
            viewHolder.orderType = (TextView) convertView.findViewById(R.id.orderType);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            viewHolder.tvMoney = (TextView) convertView.findViewById(R.id.tvMoney);
            viewHolder.viewLine = convertView.findViewById(R.id.viewLine);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PlaceHolder) convertView.getTag();
        }
        // Hides the divider on the last order of the group and shows it on every other row,
        // resetting whatever a recycled row had before.
        if (datas.get(groupPosition).getOrderList().size() == 0 || datas.get(groupPosition).getOrderList().size() - 1 == childPosition) {
            viewHolder.viewLine.setVisibility(View.GONE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);

        }
        // Only types 1 and 3 set a label. Any other type shows an empty orderType.
        viewHolder.orderType.setText("");
        switch (datas.get(groupPosition).getOrderList().get(childPosition).getOrderType()) {
            case 1:
                viewHolder.orderType.setText("自由组合");
                break;
            case 2:
                break;
            case 3:
                viewHolder.orderType.setText("自由开单");
                break;
        }
        viewHolder.tvDate.setText(datas.get(groupPosition).getOrderList().get(childPosition).getCreateDate());

        // Positive amounts get a leading plus sign; zero or negative amounts are shown only as
        // getPrice2 formats them.
        if (datas.get(groupPosition).getOrderList().get(childPosition).getPayMoney() > 0) {
            viewHolder.tvMoney.setText("+" + PriceNumberFormatUtils.getPrice2(datas.get(groupPosition).getOrderList().get(childPosition).getPayMoney(), true));
        } else {
            viewHolder.tvMoney.setText("" + PriceNumberFormatUtils.getPrice2(datas.get(groupPosition).getOrderList().get(childPosition).getPayMoney(), true));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the child row's views in the row's tag so recycled rows skip findViewById.
     */
    private class PlaceHolder {
        private TextView orderType;//订单类型
        private TextView tvDate;//交易时间
        private TextView tvMoney;//交易金额
        private View viewLine;//分割线
    }
}
