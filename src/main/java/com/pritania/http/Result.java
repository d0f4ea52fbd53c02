package com.pritania.http;

/**
 * = com.sw.basiclib.http.Result
 */
public class Result<T> extends com.sw.basiclib.http.Result<T> {
}
