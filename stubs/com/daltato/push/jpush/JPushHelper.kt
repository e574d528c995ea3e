package com.daltato.push.jpush

import android.content.Context

/**
 * Stand-in for the push SDK's page reporting (not served): no push service runs here, so the pages
 * that pause and resume are not reported.
 */
object JPushHelper {
    @JvmStatic
    fun pauseFragment(context: Context, pageName: String?) {
    }

    @JvmStatic
    fun resumeFragment(context: Context, pageName: String?) {
    }
}
