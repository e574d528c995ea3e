package com.apk.channel.turbo;

import android.content.Context;

/**
 * Stand-in for the APK channel reader of "adtt" builds (not served): the channel comes from the system property
 * {@code app.channel}; null when unset.
 */
public class TurboChannelReader {
    public static String getChannel(Context context) {
        return System.getProperty("app.channel");
    }
}
