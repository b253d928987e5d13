/*
 * Declares no members of its own; it only extends GsonBaseProtocol.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class GetBarndResult extends GsonBaseProtocol implements Serializable {
}
