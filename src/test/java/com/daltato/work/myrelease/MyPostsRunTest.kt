package com.daltato.work.myrelease

import android.Manifest
import com.base.widget.LineNormalTextView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 26, point 2: 我要招工 from 个人中心, as a member runs it: the form's phone takes another number and its SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class MyPostsRunTest {

    private val store = TestServer.server.store()

    private fun signedIn(phone: String): MutableMap<String, Any?> {
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.start()
        UserRun.login(phone)
        return store.findOne("member", "tel", phone)
    }

    // 我要招工: another phone than the member's asks for its SMS code, which the server sends to that phone
    @Test
    fun theFormsPhoneTakesAnotherNumberAndAsksForItsCode() {
        signedIn("13900002603")
        UserRun.tapText("个人中心"); UserRun.tapId("clUserCenterMyFindWorker")
        UserRun.type("etDetails", "招木工两名，工期十天，包吃住")
        UserRun.view<LineNormalTextView>("lvPhone").edRight.setText("13911112222")
        UserRun.idle()
        UserRun.tapId("tvGetCode")
        UserRun.idle(20)
        assertTrue(store.lastCode("13911112222") != null)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
