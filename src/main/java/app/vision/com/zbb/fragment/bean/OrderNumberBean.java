/*
 * Declares a response type that adds nothing to GsonBaseProtocol's common fields.
 */
package app.vision.com.zbb.fragment.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class OrderNumberBean extends GsonBaseProtocol implements Serializable {
}
