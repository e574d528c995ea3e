package com.daltato.work.collect

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.FragmentParentActivity
import com.base.util.SharedPrefsUtil
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.usercenternew.UserCenterFragment
import com.daltato.work.findjob.watch.FindJobDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.Store.row
import java.util.concurrent.TimeUnit

/** Issue 8, job 4: 个人中心 -> 我的收藏 -> 找活信息 lists the cards the member collected; a row opens its card. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class], qualifiers = "w360dp-h2000dp")
class MyCollectActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) // frames lay the lists out
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun text(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aCollectedCardIsListedUnderItsTabAndOpens() {
        val store = TestServer.server.store()
        store.insert("member", row("uid", "43", "token", "t43", "tel", "13800000043"))
        UserManager.getInstance().setUser(UserEntity(uid = "43", token = "t43"))
        // the row 收藏 on the card's details page keeps (WorkcardPaths)
        store.insert("collect", row("uid", "43", "resume_uuid", store.findOne("resume", "username", "赵师傅")["uuid"]))
        SharedPrefsUtil.putBoolean(app, "Config_file", "PERMISSION_REQUEST_DIALOG_android.permission.ACCESS_FINE_LOCATION", true)
        val center = Robolectric.buildActivity(FragmentParentActivity::class.java, Intent(app, FragmentParentActivity::class.java)
            .putExtra(FragmentParentActivity.KEY_FRAGMENT, UserCenterFragment::class.java.name)).setup().visible().get()
        var opened: Intent? = null
        settle {
            center.findViewById<View>(com.daltato.usercenter.R.id.llUserCenterMyCollect).performClick()
            opened = shadowOf(app).nextStartedActivity
            opened != null
        }
        val collect = Robolectric.buildActivity(MyCollectActivity::class.java, opened).setup().visible().get()
        text(collect.window.decorView, "找活信息")!!.performClick()
        settle { text(collect.window.decorView, "赵师傅") != null }
        var row: View = text(collect.window.decorView, "赵师傅") ?: error("no 赵师傅")
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        assertEquals(FindJobDetailsFragment::class.java.name,
            shadowOf(app).nextStartedActivity?.getStringExtra(FragmentParentActivity.KEY_FRAGMENT))
    }
}
