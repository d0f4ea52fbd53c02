/*
 * Stores and reads single values in the private SharedPreferences file share_data. The typed call
 * is chosen by the runtime class of the value on write and of the default on read. The overloads
 * without a context use the application context saved by initContext, which must run before them
 * and which MmkvHelper also reads. Writes use apply, so they return before reaching disk.
 */
package com.sw.basiclib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取：按默认值的类型读取，按值的类型保存
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";
    static Context mContext;

    public static void initContext(Context context) {
        // Keeping the application context instead of the one passed avoids holding an activity in
        // this static field.
        mContext = context.getApplicationContext();
    }

    public static void put(String key, Object object) {
        put(mContext, key, object);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as Double, is stored as its toString text, so reading it back
            // needs a String default. A null object reaches this branch and throws.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        return get(mContext, key, defaultObject);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            // A Long default reads with getLong. If the key holds a different type, such as an
            // Integer, SharedPreferences throws ClassCastException.
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default type, including null, returns null without reading.
        return null;
    }

    public static void remove(String key) {
        remove(mContext, key);
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
