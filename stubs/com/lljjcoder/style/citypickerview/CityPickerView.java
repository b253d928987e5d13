// Stand-in for citypicker's com.lljjcoder.style.citypickerview.CityPickerView: a bottom dialog with province,
// city and district wheels (NumberPicker) over a small built-in list of places, starting at the configured
// names; confirm reports the chosen ones, cancel reports onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Offers only the ten provinces in PLACES, or thirteen with setShowGAT(true), each with one or two
 * cities and a few districts, whereas the library's picker reads data covering the whole country
 * from its bundled assets; a configured default province, city or district that is not in this
 * short list selects the first entry of its wheel instead.
 */
public class CityPickerView {

    /** province|city:district,district;city:district,... */
    private static final String[] PLACES = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区",
            "天津市|天津市:和平区,河西区,南开区",
            "上海市|上海市:黄浦区,徐汇区,长宁区,浦东新区",
            "广东省|广州市:天河区,越秀区,海珠区;深圳市:福田区,罗湖区,南山区",
            "江苏省|南京市:玄武区,秦淮区,鼓楼区;苏州市:姑苏区,吴中区,虎丘区",
            "浙江省|杭州市:上城区,西湖区,滨江区;宁波市:海曙区,江北区,鄞州区",
            "山东省|济南市:历下区,市中区,槐荫区;青岛市:市南区,市北区,崂山区",
            "河南省|郑州市:中原区,二七区,金水区",
            "湖北省|武汉市:江岸区,武昌区,洪山区",
            "四川省|成都市:锦江区,青羊区,武侯区",
    };
    /** Hong Kong, Macao and Taiwan, shown with setShowGAT(true). */
    private static final String[] GAT = {
            "香港特别行政区|香港:中西区,湾仔区,九龙城区",
            "澳门特别行政区|澳门:花地玛堂区,大堂区",
            "台湾省|台北市:中正区,大安区",
    };

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final List<String> places = new ArrayList<>(Arrays.asList(PLACES));
        if (config.isShowGAT()) {
            places.addAll(Arrays.asList(GAT));
        }
        final String[] provinces = new String[places.size()];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = places.get(i).split("\\|")[0];
        }
        final NumberPicker provinceWheel = wheel(provinces, indexOf(provinces, config.getDefaultProvinceName()),
                config.isProvinceCyclic());
        final NumberPicker cityWheel = wheel(new String[]{""}, 0, config.isCityCyclic());
        final NumberPicker districtWheel = wheel(new String[]{""}, 0, config.isDistrictCyclic());
        final NumberPicker.OnValueChangeListener onCity = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                String[] districts = cities(places.get(provinceWheel.getValue()))[newVal].split(":")[1].split(",");
                fill(districtWheel, districts, indexOf(districts, config.getDefaultDistrict()));
            }
        };
        NumberPicker.OnValueChangeListener onProvince = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                String[] cities = cities(places.get(newVal));
                String[] names = new String[cities.length];
                for (int i = 0; i < cities.length; i++) {
                    names[i] = cities[i].split(":")[0];
                }
                fill(cityWheel, names, indexOf(names, config.getDefaultCityName()));
                onCity.onValueChange(cityWheel, 0, cityWheel.getValue());
            }
        };
        provinceWheel.setOnValueChangedListener(onProvince);
        cityWheel.setOnValueChangedListener(onCity);
        onProvince.onValueChange(provinceWheel, 0, provinceWheel.getValue());
        CityConfig.WheelType type = config.getWheelType();
        final boolean withCity = type != CityConfig.WheelType.PRO;
        final boolean withDistrict = type == CityConfig.WheelType.PRO_CITY_DIS;

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Button cancel = button(config.getCancelText(), config.getCancelTextColor(), config.getCancelTextSize());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        Button confirm = button(config.getConfirmText(), config.getConfirmTextColor(), config.getConfirmTextSize());
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(new ProvinceBean(provinces[provinceWheel.getValue()]),
                            withCity ? new CityBean(cityWheel.getDisplayedValues()[cityWheel.getValue()]) : null,
                            withDistrict ? new DistrictBean(districtWheel.getDisplayedValues()[districtWheel.getValue()]) : null);
                }
            }
        });
        TextView title = new TextView(context);
        title.setText(config.getTitle());
        title.setTextSize(config.getTitleTextSize());
        title.setTextColor(Color.parseColor(config.getTitleTextColor()));
        title.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(config.getTitleBackgroundColor()));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (withCity) {
            wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (withDistrict) {
            wheels.addView(districtWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static String[] cities(String place) {
        return place.split("\\|")[1].split(";");
    }

    private static int indexOf(String[] names, String name) {
        return Math.max(Arrays.asList(names).indexOf(name), 0);
    }

    private NumberPicker wheel(String[] names, int value, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        fill(wheel, names, value);
        wheel.setWrapSelectorWheel(cyclic);
        return wheel;
    }

    private static void fill(NumberPicker wheel, String[] names, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(value);
    }

    private Button button(String text, String color, int size) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(size);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }
}
