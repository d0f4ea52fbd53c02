package com.lanrotro.advertisement.callback

interface DislikeCallBack {
    fun onDislike()
}
