package com.bun.miitmdid.core;

import android.content.Context;

/** Stand-in for the OAID SDK (not served): nothing to load. */
public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
