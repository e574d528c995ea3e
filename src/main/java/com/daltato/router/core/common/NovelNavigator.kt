package com.daltato.router.core.common

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 小说页跳转
 */
class NovelNavigator {

    companion object {

        /** The companion under the name some callers use. */
        @JvmField
        val FACTORY = this

        fun open() = openNovel()
        /**
         * 打开小说页
         */
        fun openNovel() {
            // Navigates with no extras and no caller context.
            ARouter.getInstance()
                .build("/common/novelActivity")
                .navigation()
        }
    }
}
