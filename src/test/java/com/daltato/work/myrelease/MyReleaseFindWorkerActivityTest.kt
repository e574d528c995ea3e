package com.daltato.work.myrelease

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.work.R
import com.daltato.work.model.entity.FindWorkerInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.Store.row

/** Issue 9, job 4: my posts load per tab from the server; a post ended in 正在招 is ended there and leaves that tab. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class MyReleaseFindWorkerActivityTest {

    private val store = TestServer.server.store()
    private val post = store.insert("job", row("uid", "17", "title", "急招木工5名", "is_end", "1", "is_check", "2"))

    @Before
    fun start() {
        store.insert("member", row("uid", "17", "token", "t17", "integral", "0"))
        UserDataModel.getInstance().setUser(UserEntity(uid = "17", token = "t17"))
    }

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun postsLoadAndAnEndedPostLeavesTheBeingTab() {
        val activity = Robolectric.buildActivity(MyReleaseFindWorkerActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MyReleaseFindWorkerInfoFragment>()
            .associateBy { it.arguments?.getString("KEY_TYPE") }
        settle { tabs["all"]!!.adapter24.data.isNotEmpty() }
        assertEquals("急招木工5名", (tabs["all"]!!.adapter24.data.single() as FindWorkerInfo).title)

        // 正在招 loads when its tab is first shown
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val being = tabs["being"]!!
        settle { being.adapter24.data.isNotEmpty() }
        assertEquals(1, being.adapter24.data.size)
        being.adapter24.onItemChildClickListener.onItemChildClick(being.adapter24, View(activity).apply { id = R.id.tvSetInfoEnd }, 0)
        settle { being.adapter24.data.isEmpty() }
        assertEquals("2", post["is_end"])
        assertEquals(0, being.adapter24.data.size)
    }
}
