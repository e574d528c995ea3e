/*
 * Resolves a route path to a Fragment through ARouter, then gives only that fragment's class to
 * FragmentIntentBuilder to start it. launch and launchFragment are aliases of openFragment.
 */
package com.daltato.router.core

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.daltato.router.fragment.FragmentIntentBuilder

/**
 * Fragment 启动工具
 */
object FragmentLauncher {

    /** The object under the name some callers use. */
    @JvmField
    val FACTORY = this

    /**
     * 通过路径打开 Fragment
     */
    fun openFragment(path: String) {
        // A null result or a non-Fragment fails the as? cast and returns early, so nothing starts.
        val fragment = ARouter.getInstance().build(path).navigation() as? Fragment ?: return
        FragmentIntentBuilder().start(fragment::class.java)
    }

    fun launch(path: String) = openFragment(path)

    fun launchFragment(path: String) = openFragment(path)

    /**
     * 带 ToolBar 的 Fragment
     */
    fun openFragmentWithToolbar(path: String) {
        val fragment = ARouter.getInstance().build(path).navigation() as? Fragment ?: return
        // Same flow as openFragment, plus a KEY_HAVE_TOOL_BAR extra set to true.
        FragmentIntentBuilder()
            .putExtra("KEY_HAVE_TOOL_BAR", true)
            .start(fragment::class.java)
    }
}
