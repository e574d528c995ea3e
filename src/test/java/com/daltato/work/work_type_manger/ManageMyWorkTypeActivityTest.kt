package com.daltato.work.work_type_manger

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltato.common.UserDataModel
import com.daltato.common.data.tips.PermissionTipsStore
import com.daltato.common.entity.UserEntity
import com.daltato.entry.MainActivity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.work.R
import com.daltato.work.work_type_manger.push.ManageMyWorkTypeActivity
import com.daltato.work.work_type_manger.push.PushSureDialog
import com.daltato.worknew.findworker.FindWorkerListFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Store.row
import java.time.Duration

/** Issue 9, job 6: 添加/删除我的工种 (opened from the 招工 tab's work-type picker) lists my work types; one deleted and saved leaves them on the server; a new push is confirmed (PushSureDialog). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class ManageMyWorkTypeActivityTest {

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun text(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /** Taps the view, or its nearest ancestor that takes clicks (a dialog's button row). */
    private fun tap(v: View?) {
        var at = v
        while (at != null && !at.hasOnClickListeners()) at = at.parent as? View
        at!!.performClick()
    }

    private fun waitFor(find: () -> View?): View {
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not shown")
    }

    @Test
    fun aDeletedWorkTypeIsSaved() {
        val store = TestServer.server.store()
        store.insert("member", row("uid", "41", "token", "t41", "integral", "0"))
        store.insert("my_type", row("uid", "41", "id", "12", "name", "木工", "type", 0))
        store.insert("my_type", row("uid", "41", "id", "13", "name", "钢筋工", "type", 0))
        store.insert("my_type", row("uid", "41", "id", "14", "name", "瓦工", "type", 0))
        UserDataModel.getInstance().setUser(UserEntity(uid = "41", token = "t41"))

        ManageMyWorkTypeActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), 1)
        val page = Robolectric.buildActivity(ManageMyWorkTypeActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().visible().get()
        val row = waitFor { text(page.window.decorView, "木工") }.parent as View
        row.findViewById<View>(R.id.ivDel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(text(ShadowDialog.getLatestDialog().window!!.decorView, "删除"))
        tap(text(page.window.decorView, "保存"))
        waitFor { ShadowDialog.getLatestDialog().window!!.decorView.let { text(it, "保存成功") } }
        assertEquals(listOf("13", "14"), store.find("my_type", "uid", "41").map { it["id"] })
    }

    // 管理我的工种推送 (opened from the 找活 tab's work-type picker): a work type newly pushed, with the push areas saved
    // before, asks to confirm (PushSureDialog); confirmed, the server keeps the pushed type and its areas
    @Test
    fun aNewPushIsConfirmedAndSaved() {
        val store = TestServer.server.store()
        store.insert("member", row("uid", "43", "token", "t43", "integral", "0", "push_city_id", "2001"))
        store.insert("my_type", row("uid", "43", "id", "12", "name", "木工", "type", 0))
        store.insert("my_type", row("uid", "43", "id", "13", "name", "钢筋工", "type", 0))
        UserDataModel.getInstance().setUser(UserEntity(uid = "43", token = "t43"))
        PermissionTipsStore.getInstance().save(true)

        // the 找活 tab's work-type picker (opened from its empty list) shows the server's 我的工种 group with its footer
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = main.supportFragmentManager.fragments.single { it is FindWorkerListFragment }.requireView()
        tab.findViewById<View>(R.id.emptyLayout).performClick()
        tap(waitFor { text(tab, "我的工种") })
        tap(waitFor { text(tab, "修改工种并推送") })
        val page = Robolectric.buildActivity(ManageMyWorkTypeActivity::class.java,
            generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == ManageMyWorkTypeActivity::class.java.name })
            .setup().visible().get()
        (waitFor { text(page.window.decorView, "木工") }.parent as View).findViewById<View>(R.id.tvPush).performClick()
        tap(text(page.window.decorView, "保存"))
        val sure = waitFor { page.supportFragmentManager.fragments.filterIsInstance<PushSureDialog>().firstOrNull()?.dialog?.window?.decorView }
        assertEquals("木工", sure.findViewById<TextView>(R.id.tvWorkType).text.toString())
        sure.findViewById<View>(R.id.tvOk).performClick()
        waitFor { ShadowDialog.getLatestDialog().window!!.decorView.let { text(it, "保存成功") } }
        assertEquals(listOf(1, 0), store.find("my_type", "uid", "43").map { it["is_push"] })
        assertEquals("2001", store.findOne("member", "uid", "43")["push_city_id"])
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
