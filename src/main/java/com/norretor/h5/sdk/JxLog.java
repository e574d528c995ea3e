/*
 * Sends debug, error, info and warning messages to Android's Log, but only while NorreTorSDK
 * reports debug mode.
 */
package com.norretor.h5.sdk;

import android.util.Log;

public class JxLog {
    public static void d(String tag, String message) {
        // isDebug returns false when no config has been set, so calls made before init are
        // dropped.
        if (NorreTorSDK.isDebug()) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (NorreTorSDK.isDebug()) {
            Log.e(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (NorreTorSDK.isDebug()) {
            Log.i(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (NorreTorSDK.isDebug()) {
            Log.w(tag, message);
        }
    }
}
