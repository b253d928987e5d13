/*
 * Holds one child classification entry: a name and a choice flag, nested two levels deep, with
 * choice false until set.
 */
package app.vision.com.zbb.fragment.bean;

import java.io.Serializable;

public class MaterialClassifyChildBean implements Serializable {

    public static class BodyBean implements Serializable {

        public static class DataBean implements Serializable {

            private boolean choice;
            private String name;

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
