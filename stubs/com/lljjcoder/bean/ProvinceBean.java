// Stand-in for citypicker's com.lljjcoder.bean.ProvinceBean: a province the city picker offers, by name.
package com.lljjcoder.bean;

public class ProvinceBean {

    private final String name;

    public ProvinceBean(String name) {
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
