/*
 * Holds one address: two double coordinates, a title and text, province, city and ad names, and a
 * choice flag.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class AddressResult implements Serializable {

    private String adName;
    private boolean choice;
    private String cityName;
    private double lat;
    private double log;
    private String provinceName;
    private String text;
    private String title;

    /**
     * Leaves every string null, both coordinates 0.0 and choice false.
     */
    public AddressResult() {
    }

    /**
     * Parameters come in a different order from the field declarations, and the five strings are
     * positional, so swapping two of them still compiles and only shows up as wrong text.
     */
    public AddressResult(double lat, double log, String title, String text, String provinceName, String cityName, String adName, boolean choice) {
        this.lat = lat;
        this.log = log;
        this.title = title;
        this.text = text;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.choice = choice;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
