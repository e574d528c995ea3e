package com.daltato.entry

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [until] holds, waiting up to 100 times 50 ms for the stand-in server's answers. */
fun settle(until: () -> Boolean) {
    repeat(100) {
        ShadowLooper.idleMainLooper()
        if (until()) return
        Thread.sleep(50)
    }
}
