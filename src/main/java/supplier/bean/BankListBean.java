/*
 * Adds nothing to GsonBaseProtocol except marking itself Serializable.
 */
package supplier.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class BankListBean extends GsonBaseProtocol implements Serializable {
}
