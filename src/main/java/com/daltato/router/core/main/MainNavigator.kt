package com.daltato.router.core.main

import android.app.Activity
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 主模块页面跳转工具类
 */
class MainNavigator {
    companion object {

        /**
         * The activity is not passed to ARouter. The default index_code is the literal "nothing".
         */
        fun openMainActivity(activity: Activity, indexCode: String = "nothing") {
            // indexCode is appended without encoding, so characters like & change the query.
            val uri =  "daltato://daltato/main/MainActivity?index_code="+indexCode
            ARouter.getInstance().build(Uri.parse(uri)).navigation()
        }

        /**
         * Builds the same URI as openMainActivity, for callers without an Activity.
         */
        fun openMainActivityWithoutContext( indexCode: String) {
            val uri =  "daltato://daltato/main/MainActivity?index_code="+indexCode
            ARouter.getInstance().build(Uri.parse(uri)).navigation()
        }
    }
}
