/*
 * Gives a lazily created key-value wrapper over one private SharedPreferences file named mmkv,
 * shared by every flag class using getMmkv. Each write commits synchronously and returns whether
 * it reached storage. Reads fall back to the default passed in.
 */
package com.sw.basiclib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储（MMKV 的读写方式，存放在 SharedPreferences 中）
 */
public class MmkvHelper {
    private static Mmkv mMmkv;

    public static Mmkv getMmkv() {
        if (mMmkv == null) {
            // Reads SPUtils.mContext, so SPUtils.initContext must have run first; otherwise this
            // throws a NullPointerException.
            mMmkv = new Mmkv(SPUtils.mContext.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
        }
        return mMmkv;
    }

    public static class Mmkv {
        private final SharedPreferences sp;

        Mmkv(SharedPreferences sp) {
            this.sp = sp;
        }

        public boolean encode(String key, String value) {
            return sp.edit().putString(key, value).commit();
        }

        public boolean encode(String key, boolean value) {
            return sp.edit().putBoolean(key, value).commit();
        }

        public boolean encode(String key, double value) {
            // Doubles are stored as their raw bits in a long slot, for example 1.5 as
            // 0x3FF8000000000000, and only decodeDouble reads them back correctly. An unset key
            // decodes to 0.0.
            return sp.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
        }

        public String decodeString(String key, String defaultValue) {
            return sp.getString(key, defaultValue);
        }

        public boolean decodeBool(String key, boolean defaultValue) {
            return sp.getBoolean(key, defaultValue);
        }

        public double decodeDouble(String key) {
            return Double.longBitsToDouble(sp.getLong(key, Double.doubleToRawLongBits(0d)));
        }
    }
}
