package com.sw.basiclib.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils

import com.bytedance.hume.readapk.HumeSDK

object ChannelHelper {

    private var CHANNEL: String = ""
    private var mContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.mContext = context
    }

    @JvmStatic
    fun getChannel(): String {
        return if (mContext != null) {
            getChannel(mContext!!)
        } else {
            "android"
        }
    }

    @JvmStatic
    fun getSubChannel(): String {
        return if (mContext != null) {
            getSubChannel(mContext!!)
        } else {
            ""
        }
    }

    @JvmStatic
    fun getChannel(context: Context): String {
        if (TextUtils.isEmpty(CHANNEL)){
            val information = context.packageManager.getApplicationInfo(getPackName(context), PackageManager.GET_META_DATA)
            CHANNEL = information.metaData.getString("UMENG_CHANNEL").toString()
        }
        if (TextUtils.isEmpty(CHANNEL)) {
            CHANNEL = "android"
        }
        return CHANNEL
    }

    @JvmStatic
    fun getSubChannel(context: Context): String {
        return HumeSDK.getChannel(context)
    }

    fun getPackName(context: Context): String {
        val manager: PackageManager
        var info: PackageInfo? = null
        manager = context.packageManager
        try {
            info = manager.getPackageInfo(context.packageName, 0)
            return info.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }
}
