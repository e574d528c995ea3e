package com.base.util;

import android.os.Build;

/**
 * Which vendor ROM the device runs, for the status bar icon tint.
 */
public final class RomUtils {

    /** 1: MIUI, 2: Flyme, 3: other. */
    public static int getRomType() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) return 1;
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) return 2;
        return 3;
    }
}
