/*
 * Adds no members, so it exposes only what GsonBaseProtocol holds.
 */
package app.vision.com.zbb.activity.buyer.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class PaySuccussBean extends GsonBaseProtocol implements Serializable {
}
