package com.pritania.core.login

public interface LoginListener {
    fun onLogin()
}
