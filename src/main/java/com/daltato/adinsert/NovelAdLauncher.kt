/*
 * Builds a configuration from fixed identifiers plus the app's version name and code, then hands
 * it with the context to b_2.b.a. It is started from AdSdkInitializer once the TouTiao SDK reports
 * a successful init.
 */
package com.daltato.adinsert

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.novel.pangolin.a_2
import com.bytedance.novel.pangolin.b_2
import com.bytedance.novel.pangolin.c_2

class NovelAdLauncher {

    companion object {
        fun start(context: Context, versionName: String, versionCode: Int) {
            val config: a_2 = a_2.b_2()
                .a("YOUR_APP_ID")
                .b("exampleapp")
                .d(versionName)
                .c(versionCode)
                .g("exampleapp_android")
                .i(true)
                .j(false)
                .n("YOUR_SITE_ID")
                .m("YOUR_CODE_ID_1")
                .l("YOUR_CODE_ID_2")
                .h("YOUR_CODE_ID_3")
                .e("YOUR_CODE_ID_4")
                .k("YOUR_CODE_ID_5")
                .f()
            b_2.b.a(c_2(config), context)
        }

        /**
         * Each read calls b_2.b.b() again, and no Fragment is cached here.
         */
        val fragment: Fragment
            get() = b_2.b.b()
    }
}
