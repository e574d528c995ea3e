package com.daltato.utils

import android.os.Build

/**
 * Which status bar interface the ROM offers: 1 MIUI, 2 Flyme, 3 the system one (Android 6+),
 * 0 none.
 */
object RomDetector {

    @JvmStatic
    fun getRomType(): Int = when {
        Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) -> 1
        Build.MANUFACTURER.equals("Meizu", ignoreCase = true) -> 2
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> 3
        else -> 0
    }
}
