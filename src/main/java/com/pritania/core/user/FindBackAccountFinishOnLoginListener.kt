package com.pritania.core.user

import com.pritania.core.login.LoginListener

/**
 * Closes the find-back screen once the user has logged in.
 */
class FindBackAccountFinishOnLoginListener(private val activity: FindBackAccountActivity) : LoginListener {
    override fun onLogin() {
        activity.finish()
    }
}
