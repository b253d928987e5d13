/*
 * A name paired with a list of strings, set at construction or later.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;
import java.util.List;

public class CertificateBean implements Serializable {

    private List<String> datas;
    private String name;

    public CertificateBean() {
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up here.
     */
    public CertificateBean(String name, List<String> datas) {
        this.name = name;
        this.datas = datas;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
