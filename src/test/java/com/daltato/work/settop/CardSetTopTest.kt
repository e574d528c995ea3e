package com.daltato.work.settop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.base.FragmentParentActivity
import com.base.model.entity.SelectTypeEntity
import com.base.util.SharedPrefsUtil
import com.base.widget.SimpleTitleView
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.MainActivity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.work.R
import com.daltato.work.settop.findjob.FindJobInfoModifySetTopFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.Store.row
import java.util.concurrent.TimeUnit

/** Issue 8, job 3: my card on the 招工 tab -> 马上去置顶: the card goes on top in the chosen city for the chosen days, for points;
 * a card on top has its top moved and extended (修改置顶). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class CardSetTopTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun text(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun myCardIsSetOnTopInACityForPoints() {
        val store = TestServer.server.store()
        val member = store.insert("member", row("uid", "44", "token", "t44", "tel", "13800000044", "integral", "100"))
        UserDataModel.getInstance().setUser(UserEntity(uid = "44", token = "t44", tel = "13800000044"))
        store.insert("resume", row("uid", "44", "uuid", "r44", "username", "孙师傅", "check", "2", "is_end", "2"))
        SharedPrefsUtil.putBoolean(app, "Config_file", "PERMISSION_REQUEST_DIALOG_android.permission.ACCESS_FINE_LOCATION", true)
        val tab = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        (views(tab.window.decorView).filterIsInstance<SimpleTitleView>()[1]).performClick() // 招工
        settle { text(tab.window.decorView, "马上去置顶") != null }
        while (shadowOf(app).nextStartedActivity != null) Unit // what the tab opened at its start
        (text(tab.window.decorView, "马上去置顶") ?: error("no 马上去置顶")).performClick()

        val opened = shadowOf(app).nextStartedActivity
        val host = Robolectric.buildActivity(FragmentParentActivity::class.java, opened).setup().get()
        assertEquals(InfoSetTopFragment::class.java.name, opened.getStringExtra(FragmentParentActivity.KEY_FRAGMENT))
        val page = host.supportFragmentManager.fragments.filterIsInstance<InfoSetTopFragment>().single()
        settle { page.requireView().findViewById<RadioGroup>(R.id.rgDays).childCount > 0 }
        val city = SelectTypeEntity().apply { id = "301"; pid = "16"; name = "朝阳" }
        page.onActivityResult(291, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("KEY_DATA", arrayListOf(city)))
        page.requireView().findViewById<RadioGroup>(R.id.rgDays).check(3)
        page.requireView().findViewById<View>(R.id.tvSubmit).performClick()
        settle { ShadowToast.getTextOfLatestToast() == "置顶成功" }
        // 1 city x 10 points x 3 days
        assertEquals("70", member["integral"])
        assertEquals("301", store.findOne("resume_top", "resume_uuid", "r44")["city_ids"])
    }

    // A card on top opens 修改置顶 (as 找活记录 does): moved to another city (same price) and 3 days added, for 3 days' points.
    @Test
    fun myTopIsMovedAndExtended() {
        val store = TestServer.server.store()
        val member = store.insert("member", row("uid", "45", "token", "t45", "tel", "13800000045", "integral", "100"))
        UserDataModel.getInstance().setUser(UserEntity(uid = "45", token = "t45", tel = "13800000045"))
        store.insert("resume", row("uid", "45", "uuid", "r45"))
        val top = store.insert("resume_top", row("resume_uuid", "r45", "city_ids", "2001", "province_ids", "", "is_country", "0",
            "end_time", System.currentTimeMillis() / 1000 + 86400))
        FindJobInfoModifySetTopFragment.launch(Robolectric.buildActivity(Activity::class.java).get())
        val host = Robolectric.buildActivity(FragmentParentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = host.supportFragmentManager.fragments.filterIsInstance<FindJobInfoModifySetTopFragment>().single()
        val days = page.requireView().findViewById<RadioGroup>(R.id.rgDays)
        settle { days.childCount > 0 }
        val city = SelectTypeEntity().apply { id = "2002"; pid = "20"; name = "深圳" }
        page.onActivityResult(291, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("KEY_DATA", arrayListOf(city)))
        val score = page.requireView().findViewById<TextView>(R.id.tvNeedScore)
        settle { days.check(0); days.check(3); score.text == "需要积分：30" } // once the top now is loaded
        page.requireView().findViewById<View>(R.id.tvSubmit).performClick()
        settle { ShadowToast.getTextOfLatestToast() == "修改成功" }
        assertEquals(listOf("70", "2002"), listOf(member["integral"], top["city_ids"]))
    }
}
