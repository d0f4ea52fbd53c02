/*
 * Carries one ip string, filled only reflectively since nothing sets it.
 */
package com.sw.basiclib.entity;

/**
 * 客户端IP
 */
public class NetIpBean {
    private String ip;

    public String getIp() {
        return ip;
    }
}
