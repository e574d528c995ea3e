package com.daltato.work.myrelease

import android.Manifest
import android.widget.TextView
import com.daltato.common.UserManager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store.row

/** 我的招工 (个人中心 → 我的招工) as a member runs it: a post ended (已招满) and 刷新 for points. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class MyReleaseFindWorkerActivityTest {

    private val store = TestServer.server.store()

    @Before
    fun clear() {
        UserManager.getInstance().clear()
    }

    /** Signs in with [points], gives the member a reviewed post and opens 我的招工. */
    private fun myPosts(phone: String, points: String): Pair<MutableMap<String, Any?>, MutableMap<String, Any?>> {
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.start()
        UserRun.login(phone)
        val member = store.findOne("member", "tel", phone)
        member["integral"] = points
        val post = store.insert("job", row("uid", member["uid"], "title", "急招木工5名", "is_end", "1", "is_check", "2",
            "detail", "急招木工5名，包吃住", "city_id", "110100"))
        UserRun.tapText("个人中心"); UserRun.tapId("clUserCenterMyFindWorkerCheck")
        return member to post
    }

    // 已招满 ends the post: the server keeps it ended and its row offers 重新招工
    @Test
    fun anEndedPostOffersToRecruitAgain() {
        val (_, post) = myPosts("13900002650", "0")
        UserRun.reveal("tvSetInfoEnd"); UserRun.tapId("tvSetInfoEnd")
        assertEquals("2", post["is_end"])
        assertEquals("重新招工", UserRun.view<TextView>("tvSetInfoEnd").text.toString())
    }

    // 刷新 asks first, then spends the server's refresh points
    @Test
    fun refreshingAPostSpendsPoints() {
        val (member, _) = myPosts("13900002651", "12")
        UserRun.reveal("tvRefresh"); UserRun.tapId("tvRefresh")
        UserRun.tapText("去刷新", exact = false)
        assertTrue(UserRun.texts().toString(), UserRun.texts().any { it.startsWith("刷新成功") })
        assertEquals("7", member["integral"])
    }

    // 修改 opens the edit form again after the member comes back from it
    @Test
    fun editOpensTheFormAgainAfterComingBack() {
        myPosts("13900002652", "0")
        val list = UserRun.top
        UserRun.reveal("tvModify"); UserRun.tapId("tvModify")
        assertNotSame(list, UserRun.top)
        UserRun.back()
        assertSame(list, UserRun.top)
        UserRun.reveal("tvModify"); UserRun.tapId("tvModify")
        assertNotSame(list, UserRun.top)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
