package com.daltato.work.findworker

import android.Manifest
import com.base.widget.LineNormalTextView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store.row

/** 修改 on a post in 我的招工: the form opens with the post (its address from the server), the member changes the
 * details, picks the work type and names the contact; 发布招工 saves it for review (修改成功). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class ReleaseFindWorkerFragmentNewTest {

    private val store = TestServer.server.store()

    @org.junit.Before
    fun signedOut() = com.daltato.common.UserDataModel.getInstance().clear()

    @Test
    fun anEditedPostIsSavedForReview() = editsAndSaves("13900002660", "建国路工地")

    // A post with no address name shows its address; saving it still goes through.
    @Test
    fun anEditedPostWithNoAddressNameIsSaved() = editsAndSaves("13900002661", null)

    private fun editsAndSaves(tel: String, addressName: String?) {
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.start()
        UserRun.login(tel)
        val member = store.findOne("member", "tel", tel)
        val post = store.insert("job", row("uid", member["uid"], "title", "急招木工5名", "is_end", "1", "is_check", "2",
            "detail", "急招木工5名，包吃住", "province_id", "2", "city_id", "201", "user_mobile", tel,
            "tel", tel, "address_name", addressName, "address_info", "北京朝阳区建国路"))
        UserRun.tapText("个人中心"); UserRun.tapId("clUserCenterMyFindWorkerCheck")
        UserRun.reveal("tvModify"); UserRun.tapId("tvModify")
        UserRun.type("etDetails", "急招木工6名，包吃住，日结")
        UserRun.tapId("llWorkerType")
        UserRun.tapText("建筑工人"); UserRun.tapText("木工"); UserRun.tapId("tvConfirm")
        UserRun.view<LineNormalTextView>("lvName").edRight.setText("王老板")
        UserRun.idle()
        UserRun.tapId("tvOk")
        assertEquals(listOf("急招木工6名，包吃住，日结", "王老板", "201", "1"), listOf("detail", "user_name", "city_id", "is_check").map { post[it] })
        assertTrue(UserRun.texts().toString(), "修改成功" in UserRun.texts())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
