/*
 * Declares no members of its own: it carries only what GsonBaseProtocol provides, plus
 * Serializable.
 */
package supplier.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class PurchaseOrderDetailsBean extends GsonBaseProtocol implements Serializable {
}
