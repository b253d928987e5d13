/*
 * Holds one node's values in String fields plus an int status, each behind a plain getter and
 * setter with no validation. percent and nodeMoney are text, so any arithmetic needs parsing by
 * the caller, and status reads 0 when never set.
 */
package supplier.bean;

import java.io.Serializable;

public class NodesBean implements Serializable {

    private String nodeName;
    private String percent;
    private String nodeType;
    /**
     * An int, so 0 is both the default and a possible real value.
     */
    private int status;
    private String id;
    /**
     * One String, not parsed or split here.
     */
    private String fileUrls;
    private String nodeMoney;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileUrls() {
        return fileUrls;
    }

    public void setFileUrls(String fileUrls) {
        this.fileUrls = fileUrls;
    }

    public String getNodeMoney() {
        return nodeMoney;
    }

    public void setNodeMoney(String nodeMoney) {
        this.nodeMoney = nodeMoney;
    }
}
