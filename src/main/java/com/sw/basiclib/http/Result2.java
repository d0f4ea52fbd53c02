/*
 * Alternate envelope; its field names must match response keys for reflective parsing.
 */
package com.sw.basiclib.http;

/**
 * 接口返回：{code, message, data}
 */
public class Result2<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
