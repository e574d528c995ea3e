/*
 * Opens the quick-release find-job fragment route with two string extras, KEY_DATA and
 * KEY_DATA_TWO, both put even when null; if the route yields no Fragment, nothing starts.
 */
package com.daltato.router.router.work

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.daltato.router.fragment.FragmentIntentBuilder

/**
 * 快速发布找活
 */
object QuickReleaseRouter {

    fun openQuickRelease(dataOne: String?, dataTwo: String?) {
        val fragment = ARouter.getInstance()
            .build("/work/findJob/quickRelease")
            .navigation() as? Fragment
        fragment?.let {
            FragmentIntentBuilder().apply {
                putExtra("KEY_DATA", dataOne)
                putExtra("KEY_DATA_TWO", dataTwo)
            }.startFragment(it.javaClass)
        }
    }
}
