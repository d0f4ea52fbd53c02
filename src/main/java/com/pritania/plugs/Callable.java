package com.pritania.plugs;

public interface Callable<T> {
    void call(T data);
}
