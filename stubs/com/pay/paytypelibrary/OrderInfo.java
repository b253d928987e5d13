// Stand-in for the Sandpay cashier's com.pay.paytypelibrary.OrderInfo: the payment details the
// cashier returns (extra "orderInfo"); the PayUtil stand-in never returns one.
package com.pay.paytypelibrary;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    private String tradeNo;
    private String tokenId;
    private String wxAppId;
    private String pathUrl;
    private String miniProgramType;
    private String ghOriId;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public String getGhOriId() {
        return ghOriId;
    }
}
