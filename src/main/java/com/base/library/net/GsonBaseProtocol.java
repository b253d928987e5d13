/*
 * Base shape of a JSON reply: a message and a numeric code, which getErrorCode returns as a
 * decimal string, so 0 becomes "0".
 */
package com.base.library.net;

public class GsonBaseProtocol {
    public String msg;
    public int code;

    @Override
    public String toString() {
        return "GsonBaseProtocol{" +
                ", msg='" + msg + '\'' +
                '}';
    }

    public String getErrorCode() {
        return code + "";
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
