package com.lanrotro.advertisement.callback

import android.view.View

interface AdCallBack {
    fun call(view: View)
    fun call(isSuccess: Boolean)
}
