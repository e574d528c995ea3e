/*
 * Reads and writes single String, int and boolean values in a private SharedPreferences file named
 * on each call; getString and putString forward to get and put. Writes use apply(), so a read that
 * follows sees the value at once while the disk write finishes in the background.
 */
package com.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in a named SharedPreferences file.
 */
public final class SharedPrefsUtil {

    private static SharedPreferences prefs(Context context, String fileName) {
        // The platform caches one SharedPreferences object per file name, so opening it on each
        // call reads from memory after the first load.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /** null when the key was never stored. */
    public static String get(Context context, String fileName, String key) {
        return prefs(context, fileName).getString(key, null);
    }

    public static void put(Context context, String fileName, String key, String value) {
        prefs(context, fileName).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String fileName, String key) {
        return get(context, fileName, key);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        put(context, fileName, key, value);
    }

    /** 0 when the key was never stored. */
    public static int getInt(Context context, String fileName, String key) {
        // A stored 0 and a missing key read the same. A key that holds another type makes getInt
        // throw ClassCastException.
        return prefs(context, fileName).getInt(key, 0);
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        prefs(context, fileName).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return prefs(context, fileName).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        prefs(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String fileName, String key) {
        // Also removes through apply(); afterwards get returns null and getInt returns 0.
        prefs(context, fileName).edit().remove(key).apply();
    }
}
