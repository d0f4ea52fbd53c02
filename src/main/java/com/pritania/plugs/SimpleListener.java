package com.pritania.plugs;

public interface SimpleListener {
    void onListen();
}
