/*
 * Drives the job card details page through the real 招工 list, backed by the shared TestServer
 * store. openCard resets member 41 and the resume_look table, signs in as member 41 with 10
 * points, opens FindJobListFragment, and lays out the list so its first row can be clicked. It
 * then builds the activity that click started and waits until the details show 王师傅. The tests poll
 * with `until`, which idles the main looper between checks, and they read dialog text from showing
 * DialogFragments. The recommendations test adds store rows and a cached location, then removes
 * both in a finally block so the shared state is restored.
 */
package com.daltato.work.findjob.watch

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.common.share.ShareDialogFragment
import com.daltato.work.commend.FindJobCommendListFragment
import com.daltato.work.findworker.viewmodel.LocationLiveData
import com.daltato.worknew.findjob.entity.FindJobListInfo
import com.amap.api.location.AMapLocation
import com.base.FragmentParentActivity
import com.base.http.ApiResponse2
import com.base.util.SharedPrefsUtil
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.work.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store.row

/** A card's details: too few points leave its phone hidden, 分享 works, and its recommendations open
 * their full list (buying the phone, 收藏, 点赞 and 投诉: CardsRunTest). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class FindJobDetailsTest {

    /**
     * Returns once done() holds or 10 s pass. It does not fail on timeout itself, so the assertion
     * that follows reports the failure. Each round runs pending main-looper tasks and then sleeps
     * 20 ms so server threads can answer.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search for the RecyclerView holding this exact adapter instance (===). Returns
     * the first match, or null, in which case openCard's !! throws.
     */
    private fun list(v: View, adapter: Any): RecyclerView? = when {
        v is RecyclerView && v.adapter === adapter -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { list(v.getChildAt(it), adapter) }
        else -> null
    }

    /**
     * Collects every TextView's text in depth-first order; other leaf views add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Only DialogFragments with a live dialog window contribute, and the cast throws for a
     * non-FragmentActivity.
     */
    private fun dialogTexts(a: android.app.Activity) = (a as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().flatMap { d -> d.dialog?.window?.decorView?.let { texts(it) }.orEmpty() }

    /** Boss 41 opens the first card of the 招工 list; gives its details page. */
    private fun openCard(): android.app.Activity {
        val store = TestServer.server.store()
        val app = RuntimeEnvironment.getApplication()
        // The store is shared across tests, so member 41 is replaced and earlier looks are cleared
        // to give every run the same start.
        store.table("member").removeIf { it["uid"] == "41" }
        store.table("resume_look").clear()
        store.insert("member", row("uid", "41", "token", "t41", "tel", "13800000041", "integral", "10"))
        UserDataModel.getInstance().setUser(UserEntity(uid = "41", token = "t41", tel = "13800000041"))
        store.findOne("resume", "username", "王师傅")["tel"] = "13900000001"
        // the location permission was asked for before and refused
        SharedPrefsUtil.putBoolean(app, "Config_file", "PERMISSION_REQUEST_DIALOG_android.permission.ACCESS_FINE_LOCATION", true)
        val intent = Intent(app, FragmentParentActivity::class.java)
            .putExtra(FragmentParentActivity.KEY_FRAGMENT, FindJobListFragment::class.java.name)
        val tab = Robolectric.buildActivity(FragmentParentActivity::class.java, intent).setup().get()
        val fragment = tab.supportFragmentManager.fragments.filterIsInstance<FindJobListFragment>().single()
        until { fragment.findJobAdapter.data.isNotEmpty() }
        val rows = list(fragment.requireView(), fragment.findJobAdapter)!!
        // Data rows start after the header views, for example at position 1 with one header.
        val first = fragment.findJobAdapter.headerLayoutCount
        // Measuring unspecified and laying out 400×20000 gives the rows view holders without a
        // real window.
        rows.apply { scrollToPosition(first); measure(0, 0); layout(0, 0, 400, 20000) }
        // If the row was not laid out, the message shows the laid-out child count against the
        // adapter's item count.
        requireNotNull(rows.findViewHolderForAdapterPosition(first)) { "${rows.childCount} of ${rows.adapter?.itemCount}" }.itemView.performClick()

        // The click only queued an intent; building the activity from nextStartedActivity is what
        // opens the details page.
        val details = Robolectric.buildActivity(FragmentParentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val name = { details.findViewById<TextView>(R.id.tvUserName)?.text?.toString() }
        until { name() == "王师傅" }
        assertEquals("王师傅", name())
        return details
    }

    @Test
    fun tooFewPointsLeaveThePhoneHidden() {
        val details = openCard()
        // Lowered after opening, so the phone request meets 1 point where 2 are needed.
        TestServer.server.store().findOne("member", "uid", "41")["integral"] = "1"
        details.findViewById<View>(R.id.tvLookPhoneNumber).performClick()
        until { "积分不足" in dialogTexts(details) }
        assertTrue(dialogTexts(details).toString(), "查看电话需要2积分，您的积分不足" in dialogTexts(details))
        // The points are unchanged and no resume_look row was added, so nothing was charged or
        // recorded.
        assertEquals("1", TestServer.server.store().findOne("member", "uid", "41")["integral"])
        assertTrue(TestServer.server.store().table("resume_look").isEmpty())
    }

    @Test
    fun aBossSharesTheCardAndWechatIsMissing() {
        val details = openCard() as FragmentActivity
        details.findViewById<View>(R.id.itvShare).performClick()
        val fm = details.supportFragmentManager
        until { fm.fragments.any { it is ShareDialogFragment } }
        val share = fm.fragments.filterIsInstance<ShareDialogFragment>().single()
        assertEquals("resume", share.shareInfo!!.type)
        share.dialog!!.findViewById<View>(com.daltato.common.R.id.llShareWX).performClick()
        until { "您未安装该软件" in dialogTexts(details) }
        assertTrue("您未安装该软件" in dialogTexts(details))
    }

    @Test
    fun theCardsRecommendationsOpenTheirFullList() {
        val store = TestServer.server.store()
        // Each clone copies 赵师傅's row into a new HashMap, so the original row is left unchanged;
        // uuids run r1 to r15.
        val more = (1..15).map { n ->
            store.insert("resume", HashMap(store.findOne("resume", "username", "赵师傅")).apply { put("uuid", "r$n"); put("username", "李师傅$n") })
        }
        // the phone's place is known (the AMap SDK never answers under Robolectric)
        val fix = LocationLiveData::class.java.getDeclaredField("cachedLocation").apply { isAccessible = true }
        // The field is static (null receiver); errorCode 0 with coordinates 39.9, 116.4 stands as
        // a successful location fix.
        fix.set(null, ApiResponse2<AMapLocation>().apply { errorCode = 0; data = AMapLocation("").apply { latitude = 39.9; longitude = 116.4 } })
        try {
            val details = openCard()
            val shown = details.findViewById<RecyclerView>(R.id.rvContent).adapter as BaseQuickAdapter<*, *>
            until { shown.data.size == 15 }
            assertEquals("赵师傅", (shown.data[0] as FindJobListInfo).username)
            // The card being viewed is not among its own recommendations.
            assertTrue(shown.data.none { (it as FindJobListInfo).username == "王师傅" })
            // The footer follows the headers and the 15 rows, for example at position 16 with one
            // header.
            val foot = shown.headerLayoutCount + 15
            val rows = details.findViewById<RecyclerView>(R.id.rvContent).apply { scrollToPosition(foot); measure(0, 0); layout(0, 0, 400, 20000) }
            (rows.findViewHolderForAdapterPosition(foot)!!.itemView as ViewGroup).getChildAt(0).performClick()
            val app = RuntimeEnvironment.getApplication()
            val page = Robolectric.buildActivity(FragmentParentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            page.supportFragmentManager.fragments.filterIsInstance<FindJobCommendListFragment>().single()
            val all = page.findViewById<com.base.widget.recyclerview.XRecyclerView>(R.id.list).adapter as BaseQuickAdapter<*, *>
            // At least 15, because other resumes in the store may also be listed.
            until { all.data.size >= 15 }
            assertEquals("赵师傅", (all.data[0] as FindJobListInfo).username)
        } finally {
            store.table("resume").removeAll(more)
            fix.set(null, null)
        }
    }
}
