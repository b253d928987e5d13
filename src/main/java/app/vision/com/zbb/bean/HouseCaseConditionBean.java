/*
 * Declares no fields itself. BodyBean holds no data and only scopes the nested DataBean, which
 * pairs a name with a choice flag.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class HouseCaseConditionBean extends GsonBaseProtocol implements Serializable {

    public static class BodyBean implements Serializable {

        public static class DataBean implements Serializable {

            private boolean choice;
            private String name;

            public DataBean() {
            }

            /**
             * Sets both fields at once; the no-arg constructor instead leaves choice false and
             * name null.
             */
            public DataBean(boolean choice, String name) {
                this.choice = choice;
                this.name = name;
            }

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
