/*
 * Nests the types of a site answer: a body, then data with an id, a custom part holding an id, and
 * a plot holding lat and lon. The outer class and BodyBean declare no fields, so an instance
 * carries nothing beyond what GsonBaseProtocol holds; the nested classes serve only as types.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class AloneSiteResult extends GsonBaseProtocol implements Serializable {

    public static class BodyBean implements Serializable {

        public static class DataBean implements Serializable {

            private CustomBean custom;
            private String id;
            private PlotBean plot;

            public CustomBean getCustom() {
                return custom;
            }

            public void setCustom(CustomBean custom) {
                this.custom = custom;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public PlotBean getPlot() {
                return plot;
            }

            public void setPlot(PlotBean plot) {
                this.plot = plot;
            }

            public static class CustomBean implements Serializable {

                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            public static class PlotBean implements Serializable {

                /**
                 * Coordinates are strings here, unlike the doubles in AddressResult, so numeric
                 * use needs parsing and must handle a null or malformed value.
                 */
                private String lat;
                private String lon;

                public String getLat() {
                    return lat;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public String getLon() {
                    return lon;
                }

                public void setLon(String lon) {
                    this.lon = lon;
                }
            }
        }
    }
}
