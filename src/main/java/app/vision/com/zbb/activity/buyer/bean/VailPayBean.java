/*
 * Declares no members; it is only a Serializable type with nothing to carry.
 */
package app.vision.com.zbb.activity.buyer.bean;

import java.io.Serializable;

public class VailPayBean implements Serializable {
}
