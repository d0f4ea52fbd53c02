package com.pritania.plugs;

public interface CallBack<T> {
    void call(T data);
}
