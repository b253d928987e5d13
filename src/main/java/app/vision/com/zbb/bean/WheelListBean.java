package app.vision.com.zbb.bean;

import java.io.Serializable;

public class WheelListBean implements Serializable {

    public static class BodyBean implements Serializable {

        public static class DataBean implements Serializable {
        }
    }
}
