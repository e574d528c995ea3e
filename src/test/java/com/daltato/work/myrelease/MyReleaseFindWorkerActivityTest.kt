package com.daltato.work.myrelease

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.FragmentParentActivity
import com.base.util.dialog.CommonDialog
import androidx.viewpager.widget.ViewPager
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.settle
import com.daltato.work.R
import com.daltato.work.findworker.fragment.ReleaseFindWorkerFragmentNew
import com.daltato.work.model.entity.FindWorkerInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.Store.row

/** Issue 9, job 4: my posts load per tab from the server; a post ended in 正在招 leaves that tab; 刷新 spends points; 修改 opens the post for editing. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class MyReleaseFindWorkerActivityTest {

    private val store = TestServer.server.store()
    private val uid = store.nextId()
    private val post = store.insert("job", row("uid", uid, "title", "急招木工5名", "is_end", "1", "is_check", "2",
        "detail", "急招木工5名，包吃住", "city_id", "110100"))

    @Before
    fun start() {
        store.insert("member", row("uid", uid, "token", "t$uid", "integral", "0"))
        UserDataModel.getInstance().setUser(UserEntity(uid = uid, token = "t$uid"))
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

    private fun allTab(): MyReleaseFindWorkerInfoFragment {
        val activity = Robolectric.buildActivity(MyReleaseFindWorkerActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val all = activity.supportFragmentManager.fragments.filterIsInstance<MyReleaseFindWorkerInfoFragment>()
            .single { it.arguments?.getString("KEY_TYPE") == "all" }
        settle { all.adapter24.data.isNotEmpty() }
        return all
    }

    private fun tap(tab: MyReleaseFindWorkerInfoFragment, id: Int) =
        tab.adapter24.onItemChildClickListener.onItemChildClick(tab.adapter24, View(tab.requireContext()).apply { this.id = id }, 0)

    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    private fun dialogText(tab: MyReleaseFindWorkerInfoFragment, text: String): TextView? = tab.parentFragmentManager.fragments
        .filterIsInstance<CommonDialog>().mapNotNull { it.dialog }.flatMap { texts(it.window!!.decorView) }.firstOrNull { it.text.startsWith(text) }

    @Test
    fun refreshingAPostSpendsPoints() {
        store.findOne("member", "token", "t$uid")["integral"] = "12"
        val all = allTab()
        tap(all, R.id.tvRefresh)
        ShadowLooper.idleMainLooper()
        dialogText(all, "去刷新")!!.performClick()
        settle { dialogText(all, "刷新成功") != null }
        assertEquals("7", store.findOne("member", "token", "t$uid")["integral"])
    }

    @Test
    fun modifyOpensThePostForEditing() {
        tap(allTab(), R.id.tvModify)
        val edit = Robolectric.buildActivity(FragmentParentActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val page = edit.supportFragmentManager.fragments.filterIsInstance<ReleaseFindWorkerFragmentNew>().single()
        settle { !page.viewModel!!.buildFindWorkerInfo().detail.isNullOrEmpty() }
        assertEquals("急招木工5名，包吃住", page.viewModel!!.buildFindWorkerInfo().detail)
        assertEquals("110100", page.viewModel!!.selectedArea.cityId)
    }
}
