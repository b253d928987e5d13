package com.base.library.model;

/**
 * Reply to an image upload. HttpLoader treats Msg_code "0" as success.
 */
public class ImageEntity {
    private String Msg_code;

    public String getMsg_code() {
        return Msg_code;
    }
}
