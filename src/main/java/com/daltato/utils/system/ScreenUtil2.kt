package com.daltato.utils.system

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * Screen size and status bar height in px.
 */
object ScreenUtil2 {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

    /** Height of the activity's content area (below the status bar). */
    @JvmStatic
    fun getContentHeight(activity: Activity): Int =
        activity.window.decorView.findViewById<View>(android.R.id.content).height
}

/** The name some callers give ScreenUtil2. */
typealias ScreenUtils = ScreenUtil2
