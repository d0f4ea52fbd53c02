// Stand-in for Umeng share (com.umeng.socialize), a share and sign-in service not rebuilt: the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("qq"),
    QZONE("qzone"),
    SINA("sina"),
    WEIXIN("wxsession"),
    WEIXIN_CIRCLE("wxtimeline");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
