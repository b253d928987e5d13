/*
 * Declares no members of its own; everything comes from GsonBaseProtocol.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

public class Active extends GsonBaseProtocol {
}
