package com.apk.channel.reader;

import android.content.Context;

/**
 * Stand-in for the APK channel reader (not served): the channel comes from the system property
 * {@code app.channel}; null when unset (the app then falls back to its own default).
 */
public class ChannelUtil {
    public static String getChannel(Context context) {
        return System.getProperty("app.channel");
    }
}
