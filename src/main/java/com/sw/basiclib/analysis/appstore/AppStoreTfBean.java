/*
 * Holds a store binding's promotion channel, readable only through its getter.
 */
package com.sw.basiclib.analysis.appstore;

/**
 * 应用商店推广绑定结果：推广渠道
 */
public class AppStoreTfBean {
    private String channel;

    public String getChannel() {
        return channel;
    }
}
