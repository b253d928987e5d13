// Stand-in for citypicker's com.lljjcoder.bean.CityBean: a city the city picker offers, by name.
package com.lljjcoder.bean;

public class CityBean {

    private final String name;

    public CityBean(String name) {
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
