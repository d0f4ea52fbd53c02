package com.lanrotro.advertisement.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

import com.bytedance.hume.readapk.HumeSDK

object ChannelHelper {

    private var CHANNEL = ""

    @JvmStatic
    fun getChannel(context: Context): String {
        if (TextUtils.isEmpty(CHANNEL)) {
            val ai = context.packageManager.getApplicationInfo(getPackName(context), PackageManager.GET_META_DATA)
            CHANNEL = ai.metaData?.getString("UMENG_CHANNEL").orEmpty()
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
        val packageManager = context.packageManager
        val packageName: String
        packageName = try {
            packageManager.getPackageInfo(context.packageName, 0).packageName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        return packageName
    }
}
