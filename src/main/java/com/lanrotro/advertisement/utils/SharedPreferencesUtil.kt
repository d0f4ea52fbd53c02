/*
 * Single shared wrapper over the private 'advertisement' preferences file, with string and int
 * getters and setters. Writes use apply(), so they return before the disk write finishes.
 */
package com.lanrotro.advertisement.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 广告层的 SharedPreferences 存取
 */
class SharedPreferencesUtil private constructor(context: Context) {

    private val sp: SharedPreferences = context.getSharedPreferences("advertisement", Context.MODE_PRIVATE)

    fun setString(key: String, value: String) = sp.edit().putString(key, value).apply()

    /**
     * The elvis fallback keeps the result non-null for Kotlin callers.
     */
    fun getString(key: String, defValue: String): String = sp.getString(key, defValue) ?: defValue

    fun setInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = sp.getInt(key, defValue)

    companion object {
        @Volatile
        private var instance: SharedPreferencesUtil? = null

        @JvmStatic
        fun getInstance(context: Context): SharedPreferencesUtil =
            instance ?: synchronized(this) {
                instance ?: SharedPreferencesUtil(context.applicationContext).also { instance = it }
            }
    }
}
