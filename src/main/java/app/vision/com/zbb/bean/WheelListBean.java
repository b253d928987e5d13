/*
 * Declares a GsonBaseProtocol response type with nested BodyBean and DataBean classes that hold no
 * fields.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class WheelListBean extends GsonBaseProtocol implements Serializable {

    public static class BodyBean implements Serializable {

        public static class DataBean implements Serializable {
        }
    }
}
