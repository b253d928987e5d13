// Stand-in for citypicker's com.lljjcoder.bean.DistrictBean: a district the city picker offers, by name.
package com.lljjcoder.bean;

public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
