/*
 * Holds one static, mutable setting that other code reads and writes.
 */
package com.pritania.config;

public class Config {
    //首页插屏广告间隔（秒），由服务端配置，0 为不弹
    public static int INSERT_TIME = 0;
}
