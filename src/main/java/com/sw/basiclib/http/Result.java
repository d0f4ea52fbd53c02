/*
 * Generic response envelope whose body type is the caller's T. With no setters, its fields are
 * filled only reflectively from the response.
 */
package com.sw.basiclib.http;

/**
 * 接口返回：{resultCode, resultMsg, resultBody}，resultCode 1 成功，-1 登录过期
 */
public class Result<T> {
    private int resultCode;
    private String resultMsg;
    private T resultBody;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getResultBody() {
        return resultBody;
    }
}
