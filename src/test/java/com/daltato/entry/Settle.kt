package com.daltato.entry

import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [until] holds, waiting up to 100 times 50 ms for the stand-in server's answers. */
fun settle(until: () -> Boolean) {
    repeat(100) {
        ShadowLooper.idleMainLooper()
        if (until()) return
        Thread.sleep(50)
    }
}

/** Taps [v] as a user can: it must be shown, have a width and a height and lie inside its window; then clicks it. */
fun tap(v: View) {
    ShadowLooper.idleMainLooper()
    val name = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { v.toString() }
    assertTrue("$name is not shown", v.isShown)
    assertTrue("$name has no size (${v.width}x${v.height})", v.width > 0 && v.height > 0)
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    val root = v.rootView
    assertTrue("$name lies outside its window (${at[0]},${at[1]} ${v.width}x${v.height} in ${root.width}x${root.height})",
        at[0] >= 0 && at[1] >= 0 && at[0] + v.width / 2 < root.width && at[1] + v.height / 2 < root.height)
    assertTrue("$name takes no tap", v.isClickable)
    v.performClick()
    ShadowLooper.idleMainLooper()
}
