/*
 * Carries one extended attribute of a purchase order as a type/value string pair inside the
 * inherited protocol envelope; getData returns the body, and both strings stay null until they are
 * set.
 */
package supplier.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class PurchaseOrderDetailsOtherBean extends GsonBaseProtocol implements Serializable {

    private BodyBean data;


    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    /**
     * Both strings are opaque here; nothing pairs, parses or validates them.
     */
    public static class BodyBean implements Serializable {

        private String orderExtendedType;
        private String orderExtendedValue;

        public String getOrderExtendedType() {
            return orderExtendedType;
        }

        public void setOrderExtendedType(String orderExtendedType) {
            this.orderExtendedType = orderExtendedType;
        }

        public String getOrderExtendedValue() {
            return orderExtendedValue;
        }

        public void setOrderExtendedValue(String orderExtendedValue) {
            this.orderExtendedValue = orderExtendedValue;
        }
    }
}
