/*
 * Holds a list of entries, each with an id, a full name and a short name. The list is the data
 * field itself, with no wrapper object around it.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class CityResultBean extends GsonBaseProtocol implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The simple name DataBean here means this nested type, which shadows the package's top-level
     * DataBean.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String shortName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        /** What the region pickers show for the row. */
        @Override
        public String toString() {
            // Returns null, not the text "null", when name is unset; concatenating the object into
            // a string still prints null.
            return name;
        }
    }
}
