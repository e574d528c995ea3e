package com.daltato.work.findworker

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.UserManager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store.row

/** A post's details (招工详情) opened from the 找活 tab: its phone for points, collecting it, complaining about
 * it, its work address on the map and sharing it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class FindWorkerDetailsRunTest {

    private val store = TestServer.server.store()
    private val post = store.find("job", "title", "急招瓦工3名").firstOrNull() ?: store.insert("job", row("uid", "18", "title", "急招瓦工3名", "detail", "急招瓦工3名，工期半月",
        "tel", "13800000000", "is_end", "1", "is_check", "2", "area_str", "北京 朝阳", "user_name", "李老板",
        "time_str", "刚刚", "view_count", 1, "show_address", "北京朝阳区建国路", "location", "116.46,39.91", "city_id", "110100"))

    @Before
    fun clear() {
        UserManager.getInstance().clear()
    }

    /** Signs in, sets the member's points and opens the post from the 找活 tab. */
    private fun details(phone: String, points: String): MutableMap<String, Any?> {
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.start()
        UserRun.login(phone)
        val member = store.findOne("member", "tel", phone)
        member["integral"] = points
        UserRun.tapText("找活")
        UserRun.find("马上获取积分，快速找到好工作！")?.let { UserRun.tapText("取消") }
        UserRun.scrollTo("急招瓦工3名"); UserRun.tapText("急招瓦工3名")
        return member
    }

    // short of points, 查看电话 tells the server's message under 积分不足, and 获取积分 opens the points page
    @Test
    fun seeingThePhoneWithoutPointsAsksToGetPoints() {
        val member = details("13900002640", "1")
        UserRun.reveal("tvLookPhoneNumber"); UserRun.tapId("tvLookPhoneNumber")
        assertTrue(UserRun.texts().toString(), "查看电话需要2积分，您的积分不足" in UserRun.texts())
        assertEquals("1", member["integral"])
        val page = UserRun.top
        UserRun.tapId("tvPositive")
        assertTrue(page != UserRun.top)
    }

    // 收藏 collects the post and a second tap takes it back; 投诉 keeps the complaint and turns itself off
    @Test
    fun aPostIsCollectedAndComplainedAbout() {
        details("13900002641", "10")
        UserRun.reveal("tvCollect"); UserRun.tapId("tvCollect")
        assertEquals("已收藏", UserRun.view<android.widget.TextView>("tvCollect").text.toString())
        assertEquals(1, store.find("collect", "job_id", post["id"]).size)
        UserRun.tapId("tvCollect")
        assertEquals(0, store.find("collect", "job_id", post["id"]).size)
        UserRun.reveal("tvComplain"); UserRun.tapId("tvComplain")
        UserRun.type("etContent", "电话打不通，工地不存在")
        UserRun.tapId("tvSure")
        assertEquals("电话打不通，工地不存在", store.find("complain", "id", post["id"]).single()["content"])
        assertFalse(UserRun.view<android.widget.TextView>("tvComplain").isEnabled)
    }

    // the work address opens on the map page with the post's title and address
    @Test
    fun theAreaOpensTheWorkAddressOnTheMap() {
        details("13900002642", "10")
        UserRun.reveal("tvArea"); UserRun.tapId("tvArea")
        assertEquals("北京朝阳区建国路", UserRun.view<android.widget.TextView>("tvDetails").text.toString())
    }

    // 分享 asks the server for the post's share text and opens the share dialog with it
    @Test
    fun sharingThePostOpensTheShareDialog() {
        details("13900002643", "10")
        UserRun.reveal("tvShare"); UserRun.tapId("tvShare")
        val share = (UserRun.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().single()
        assertTrue(UserRun.texts().toString(), "微信" in UserRun.texts())
        assertEquals("job", share.shareInfo?.type)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
