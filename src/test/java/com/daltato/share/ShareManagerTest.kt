/*
 * Checks that ShareManager reports a missing target app through the callback's onError, using a
 * bare Robolectric environment where no share apps are installed.
 */
package com.daltato.share

import android.app.Activity
import android.app.Application
import com.daltato.share.data.WebData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareManagerTest {

    /**
     * Builds a fresh activity for each call and returns onError's message, or null if it never
     * fired. This relies on onError running before share returns.
     */
    private fun shareTo(channel: Int): String? {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var error: String? = null
        ShareManager.ShareClient.with(activity)
            .builder()
            .setChannel(channel)
            .setWebData(WebData("标题", "描述", "https://example.com", null))
            .setCallback(object : ShareCallback {
                override fun onError(platform: Int, msg: String) {
                    error = msg
                }
            })
            .share()
        return error
    }

    @Test
    fun shareWithoutAppsAnswersNotInstalled() {
        // Channel 3 is expected to answer with the 微信 message and channel 1 with the QQ one.
        assertEquals("微信未安装", shareTo(3))
        assertEquals("QQ未安装", shareTo(1))
    }
}
