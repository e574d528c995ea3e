package com.daltato.work.work_type_manger

import android.Manifest
import android.view.View
import android.widget.TextView
import com.daltato.common.UserManager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store.row

/** 我的工种 as a member runs it: from the 招工 tab's work-type picker one is deleted and saved; from the 找活
 * tab's picker (修改工种并推送) a type newly pushed is confirmed (PushSureDialog) and saved with the push area picked; a type
 * added there (+ 添加我的工种) and its push area are kept for the next visit. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class ManageMyWorkTypeActivityTest {

    private val store = TestServer.server.store()

    @Before
    fun clear() {
        UserManager.getInstance().clear()
    }

    private fun signedIn(phone: String, vararg types: Pair<String, String>): MutableMap<String, Any?> {
        // a member with saved work types, which the pickers read as the app starts
        val member = store.insert("member", row("uid", store.nextId(), "tel", phone, "integral", "0"))
        types.forEach { (id, name) -> store.insert("my_type", row("uid", member["uid"], "id", id, "name", name, "type", 0)) }
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.start()
        UserRun.login(phone)
        return member
    }

    /** The row of my work types that shows [name]. */
    private fun row(name: String): View = UserRun.find(name)!!.parent as View

    @Test
    fun aDeletedWorkTypeIsSaved() {
        val member = signedIn("13900002670", "12" to "木工", "13" to "钢筋工", "14" to "瓦工")
        UserRun.tapText("招工"); UserRun.tapId("llSelectTypeOfWork")
        UserRun.tapText("我的工种"); UserRun.tapText("修改工种")
        com.daltato.entry.tap(row("木工").findViewById(UserRun.id("ivDel"))); UserRun.idle()
        UserRun.tapText("删除")
        UserRun.tapText("保存")
        assertEquals(listOf("13", "14"), store.find("my_type", "uid", member["uid"]).map { it["id"] })
    }

    @Test
    fun aNewPushIsConfirmedAndSaved() {
        val member = signedIn("13900002671", "12" to "木工", "13" to "钢筋工")
        UserRun.tapText("找活")
        UserRun.find("马上获取积分，快速找到好工作！")?.let { UserRun.tapText("取消") }
        UserRun.tapId("emptyLayout")
        UserRun.tapText("我的工种"); UserRun.tapText("修改工种并推送")
        com.daltato.entry.tap(row("木工").findViewById(UserRun.id("tvPush"))); UserRun.idle()
        // no push area yet: the member picks one
        com.daltato.entry.tap(UserRun.all(UserRun.top.window.decorView, TextView::class.java).first { it.hint == "请选择推送地区" })
        UserRun.idle(); UserRun.tapText("广东"); UserRun.tapText("广州")
        UserRun.tapText("保存")
        assertEquals("木工", UserRun.view<TextView>("tvWorkType").text.toString())
        UserRun.tapId("tvOk")
        assertEquals(listOf(1, 0), store.find("my_type", "uid", member["uid"]).map { it["is_push"] })
        assertEquals("2001", member["push_city_id"])
    }

    // + 添加我的工种 adds 钢筋工, pushed in 广州; 保存 keeps both, and a second visit shows
    // them with the push area on its line
    @Test
    fun anAddedWorkTypeAndItsPushAreaAreKept() {
        val member = signedIn("13900002672", "11" to "木工")
        UserRun.tapText("找活")
        UserRun.find("马上获取积分，快速找到好工作！")?.let { UserRun.tapText("取消") }
        UserRun.tapId("emptyLayout")
        UserRun.tapText("我的工种"); UserRun.tapText("修改工种并推送")
        UserRun.tapText("+ 添加我的工种")
        UserRun.tapText("钢筋工"); UserRun.tapText("确定")
        com.daltato.entry.tap(row("钢筋工").findViewById(UserRun.id("tvPush"))); UserRun.idle()
        com.daltato.entry.tap(areaLine())
        UserRun.idle(); UserRun.tapText("广东"); UserRun.tapText("广州")
        UserRun.tapText("保存"); UserRun.tapId("tvOk")
        assertEquals(listOf("11" to 0, "12" to 1), store.find("my_type", "uid", member["uid"]).map { it["id"] to it["is_push"] })
        assertEquals("2001", member["push_city_id"])
        UserRun.tapText("返回")
        UserRun.tapText("修改工种并推送")
        assertTrue(UserRun.texts().toString(), "钢筋工" in UserRun.texts())
        assertEquals("广州", areaLine().text.toString())
    }

    /** The push area's line (its hint until an area is picked). */
    private fun areaLine() = UserRun.all(UserRun.top.window.decorView, TextView::class.java).first { it.hint == "请选择推送地区" }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
