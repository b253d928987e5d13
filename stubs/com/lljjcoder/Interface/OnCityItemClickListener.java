// Stand-in for citypicker's com.lljjcoder.Interface.OnCityItemClickListener: told the chosen province, city and
// district (null for a level the wheel type leaves out), or that the picker was cancelled.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class OnCityItemClickListener {

    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
