/*
 * Declares a serializable GsonBaseProtocol subclass that adds no fields or methods.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class ClassifyResult extends GsonBaseProtocol implements Serializable {
}
