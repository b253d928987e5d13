// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA: the share platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), SINA("新浪微博"), QZONE("QQ空间");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
