/*
 * A bottom sheet that shows one product's parameters, taken from the DataBean given to the
 * constructor. onCreate binds the views and attaches MyAdapter to the attribute list. onShow fills
 * every text field each time the sheet appears. The confirm button only dismisses it. Both phases
 * read mDataBean, so the bean has to be set through the constructor before the popup is shown.
 */
package com.lxj.xpopupdemo.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.AttrClassification;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.StringUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BottomPopup extends BottomPopupView {

    private TextView tv_param_brand;
    private TextView tv_param_spec;
    private TextView tv_param_unit;
    private TextView tv_param_weight;
    private TextView tv_param_spec_out;
    private TextView tv_param_volume;
    private TextView tv_param_rate;

    private RecyclerView rv_attr;
    private LinearLayout ll_applicableArea;
    private TextView tv_applicableArea;
    private TextView tv_confirm;

    private Context mContext;
    private DataBean mDataBean;
    private List<AttrClassification.AttrDataListBean> attrDataList;
    private MyAdapter myAdapter;

    public BottomPopup(Context context, DataBean mDataBean) {
        super(context);
        this.mContext = context;
        this.mDataBean = mDataBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tv_param_brand = findViewById(R.id.tv_param_brand);
        tv_param_spec = findViewById(R.id.tv_param_spec);
        tv_param_unit = findViewById(R.id.tv_param_unit);
        tv_param_weight = findViewById(R.id.tv_param_weight);
        tv_param_spec_out = findViewById(R.id.tv_param_spec_out);
        tv_param_volume = findViewById(R.id.tv_param_volume);
        tv_param_rate = findViewById(R.id.tv_param_rate);
        tv_confirm = findViewById(R.id.tv_confirm);

        rv_attr = findViewById(R.id.rv_attr);

        ll_applicableArea = findViewById(R.id.ll_applicableArea);
        tv_applicableArea = findViewById(R.id.tv_applicableArea);
        // The adapter is attached only when the bean has a classification with a non-empty
        // attribute list. Otherwise the RecyclerView gets no adapter and stays empty.
        if (mDataBean != null && mDataBean.getAttrClassification() != null) {
            attrDataList = mDataBean.getAttrClassification().getAttrDataList();
            if (attrDataList != null && attrDataList.size() > 0) {
                myAdapter = new MyAdapter(mContext, R.layout.item_attr_list_bottom_popup, attrDataList);
                rv_attr.setLayoutManager(new LinearLayoutManager(mContext));
                rv_attr.setAdapter(myAdapter);
            }
        }

    }

    @Override
    protected void onShow() {
        super.onShow();
        tv_param_brand.setText(mDataBean.getBrandName());
        if (mDataBean.getProductParamAttr() != null) {
            tv_param_spec.setText(StringUtil.isEmpty(mDataBean.getProductParamAttr()) ? "" : mDataBean.getProductParamAttr());
        } else {
            tv_param_spec.setText("");
        }

        // The numeric unit type is turned into a string by appending "" and then mapped to a label
        // by MyUtil. Only the label "箱" shows the rate row and the applicable-area row. The else
        // branch hides the rate row but leaves the area row as the layout declares it.
        if (MyUtil.getUnitTypeStr(mDataBean.getUnitType() + "").equals("箱")) {
            findViewById(R.id.ll_params_rate).setVisibility(View.VISIBLE);
            ll_applicableArea.setVisibility(View.VISIBLE);

            // The area text is set only when it is non-empty, with "㎡" appended; for example
            // "12.5" becomes "12.5㎡".
            if (!TextUtils.isEmpty(mDataBean.getApplicableArea())) {
                tv_applicableArea.setText(mDataBean.getApplicableArea() + "㎡");
            }

        } else {
            findViewById(R.id.ll_params_rate).setVisibility(View.GONE);
        }

        tv_param_unit.setText(MyUtil.getUnitTypeStr(mDataBean.getUnitType() + ""));
        // A non-empty weight gets "kg" appended, so "3" shows as "3kg". An empty weight clears the
        // field.
        tv_param_weight.setText(StringUtil.isEmpty(mDataBean.getWeight()) ? "" : mDataBean.getWeight() + "kg");
        // If any of the three outer dimensions is present, they are joined with "*" and a missing
        // one becomes an empty string. For example, long 600, wide null and high 50 give
        // "600**50mm". Only when all three are null is the field cleared.
        if (mDataBean.getExPackagingLong() != null || mDataBean.getExPackagingWide() != null || mDataBean.getExPackagingHigh() != null) {
            tv_param_spec_out.setText((mDataBean.getExPackagingLong() == null ? "" : mDataBean.getExPackagingLong()) + "*"
                    + (mDataBean.getExPackagingWide() == null ? "" : mDataBean.getExPackagingWide()) + "*"
                    + (mDataBean.getExPackagingHigh() == null ? "" : mDataBean.getExPackagingHigh()) + "mm");
        } else {
            tv_param_spec_out.setText("");
        }

        tv_param_volume.setText(mDataBean.getExPackagingSize() + "m³");

        // A non-empty capacity gets the per-box suffix, so "8" shows as "8片/箱".
        tv_param_rate.setText(StringUtil.isEmpty(mDataBean.getCapacity()) ? "" : (mDataBean.getCapacity() + "片/箱"));


        // The listener is set again on every show, and each call replaces the previous one, so
        // only one listener is ever active.
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // The sheet's height is capped at 85% of the window; for a 2000 px window the cap is 1700
        // px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }

    /**
     * Binds one row per attribute: the attribute's name, and its values joined into one line.
     */
    class MyAdapter extends CommonAdapter<AttrClassification.AttrDataListBean> {

        public MyAdapter(Context context, int layoutId, List<AttrClassification.AttrDataListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, AttrClassification.AttrDataListBean item, int position) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            TextView tv_value = (TextView) holder.getView(R.id.tv_value);
            tv_name.setText(item.getAttrName());
            List<AttrClassification.AttrDataListBean.AttrDataValueListBean> attrDataValueList = item.getAttrDataValueList();
            // Each value name is followed by a comma, and substring then drops the final comma, so
            // ["Red","Blue"] builds "Red,Blue," and shows "Red,Blue". A non-empty list always adds
            // at least one comma, so the length check always passes here.
            if (attrDataValueList != null && attrDataValueList.size() > 0) {
                StringBuffer stringbuffer = new StringBuffer();
                for (int i = 0; i < attrDataValueList.size(); i++) {
                    stringbuffer.append(attrDataValueList.get(i).getAttrName());
                    stringbuffer.append(",");
                }
                if (stringbuffer.length() > 0) {
                    tv_value.setText(stringbuffer.substring(0, stringbuffer.length() - 1));
                }
            } else {
                // The value is cleared explicitly because a recycled row view may still hold the
                // previous row's text.
                tv_value.setText("");
            }

        }
    }

}
