/*
 * Stores and reads values in one private SharedPreferences file, choosing the typed accessor from
 * the runtime type of the value or the default. Writes use apply(), which updates the in-memory
 * copy at once and writes to disk in the background, so a following get already sees the value.
 * All methods are JvmStatic, so Java calls them as SPUtils.put(...).
 */
package com.renmeria.liumayunli.utils

import android.content.Context

/**
 * SharedPreferences 工具类。值按类型存取（String、Int、Boolean、Float、Long）；其他类型（如经纬度的
 * Double）存为文本，用 String 默认值读回。Kotlin 里可写 SPUtils[context, key, default]。
 */
object SPUtils {
    private const val FILE_NAME = "share_data"

    /**
     * The !! throws NullPointerException on a null context, even though every method accepts one.
     */
    private fun sp(context: Context?) = context!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun put(context: Context?, key: String, value: Any?) {
        val editor = sp(context).edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    /**
     * The type of defaultObject picks the reader; a null or String default reads a String.
     */
    @JvmStatic
    operator fun get(context: Context?, key: String, defaultObject: Any?): Any? {
        val sp = sp(context)
        // The default must match the stored type: an Int key read with a Long default throws
        // ClassCastException. A Double stored as text comes back as a String such as "30.5" and
        // must be parsed by the caller.
        return when (defaultObject) {
            is Int -> sp.getInt(key, defaultObject)
            is Boolean -> sp.getBoolean(key, defaultObject)
            is Float -> sp.getFloat(key, defaultObject)
            is Long -> sp.getLong(key, defaultObject)
            else -> sp.getString(key, defaultObject?.toString())
        }
    }

    @JvmStatic
    fun remove(context: Context?, key: String) {
        sp(context).edit().remove(key).apply()
    }

    @JvmStatic
    fun clear(context: Context?) {
        sp(context).edit().clear().apply()
    }
}
