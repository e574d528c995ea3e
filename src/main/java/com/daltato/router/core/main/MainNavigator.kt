package com.daltato.router.core.main

import android.app.Activity
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 主模块页面跳转工具类
 */
class MainNavigator {
    companion object {

        /** The companion under the name some callers use. */
        @JvmField
        val FACTORY = this

        fun open(activity: Activity, indexCode: String = "nothing") = openMainActivity(activity, indexCode)

        fun navigate(activity: Activity, indexCode: String = "nothing") = openMainActivity(activity, indexCode)

        fun openMainTab(activity: Activity, indexCode: String) = openMainActivity(activity, indexCode)

        /**
         * Uses the default index code "nothing".
         */
        fun start(activity: Activity) = openMainActivity(activity)

        fun openTab(indexCode: String) = openMainActivityWithoutContext(indexCode)

        fun openMainActivity(activity: Activity, indexCode: String = "nothing") {
            // indexCode is appended as is, so characters such as & or # in it are read as URI
            // syntax. With the default, the query is index_code=nothing.
            val uri =  "daltato://daltato/main/MainActivity?index_code="+indexCode
            ARouter.getInstance().build(Uri.parse(uri)).navigation()
        }

        fun openMainActivityWithoutContext( indexCode: String) {
            val uri =  "daltato://daltato/main/MainActivity?index_code="+indexCode
            ARouter.getInstance().build(Uri.parse(uri)).navigation()
        }
    }
}
