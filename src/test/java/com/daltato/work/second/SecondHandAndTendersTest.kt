package com.daltato.work.second

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.FragmentParentActivity
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.widget.LineTextView
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.router.home.HomeFragmentRouter
import com.daltato.work.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Store.row
import java.time.Duration

/** Issue 9, job 5: 二手交易 and 招标采购 open from the 找工人 header's routes, list the server's posts, and a tapped row opens its details; 二手交易's 发布 publishes a post and 确定 leaves the form; a second tender visit offers the bidding app (GoBiddingDialogFragment). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class SecondHandAndTendersTest {

    private val store = TestServer.server.store()

    private fun open(intent: Intent, type: Class<out Activity> = FragmentParentActivity::class.java): Activity =
        Robolectric.buildActivity(type, intent).setup().visible().get()

    private fun next(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View): List<TextView> = views(v).filterIsInstance<TextView>()

    /** Waits for a view showing the text and returns it. */
    private fun shown(a: Activity, text: String): View {
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // the list's header fills the screen: bring the last row into view
            views(a.window.decorView).filterIsInstance<RecyclerView>().forEach { rv ->
                rv.adapter?.itemCount?.takeIf { it > 0 }?.let { rv.scrollToPosition(it - 1) }
            }
            texts(a.window.decorView).firstOrNull { it.text.toString() == text }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no \"$text\" in ${texts(a.window.decorView).map { it.text }}")
    }

    private fun tapRow(a: Activity, title: String) {
        var v: View? = shown(a, title)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        assertTrue(v!!.performClick())
    }

    @Test
    fun secondHandListThenDetails() {
        store.insert("flea", row("uid", "19", "title", "九成新电焊机出售", "detail", "用了半年，能开发票", "is_end", "1",
            "is_check", "2", "user_name", "王先生", "area_str", "北京"))
        HomeFragmentRouter.openSecondExchangeHome()
        val home = open(next())
        tapRow(home, "九成新电焊机出售")
        shown(open(next()), "用了半年，能开发票")
    }

    private fun settle(until: () -> Boolean) {
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** Picks the row, then the row of its children, in the picker the form opened. */
    private fun pick(form: FragmentActivity, vararg rows: Int) {
        val pickers = { form.supportFragmentManager.fragments.filterIsInstance<SingleSelectPickerDialogFragment>() }
        settle { pickers().isNotEmpty() }
        val picker = pickers().last()
        rows.forEachIndexed { i, row ->
            picker.dialog!!.findViewById<RecyclerView>(if (i == 0) R.id.rvOne else R.id.rvTwo).run {
                measure(0, 0); layout(0, 0, 400, 800)
                findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            }
        }
        settle { pickers().isEmpty() }
    }

    @Test
    fun aPostIsPublishedFromTheReleaseButton() {
        store.insert("member", row("uid", "71", "token", "t71", "tel", "13800000071", "username", "赵师傅"))
        UserManager.getInstance().setUser(UserEntity(uid = "71", token = "t71"))
        HomeFragmentRouter.openSecondExchangeHome()
        val home = open(next())
        views(home.window.decorView).first { it.id == R.id.tvRelease }.performClick() // above the list; its header has one too
        val form = open(shadowOf(home).nextStartedActivity) as FragmentActivity
        fun line(id: Int) = form.findViewById<LineTextView>(id)
        settle { line(R.id.lvPhone).rightString == "13800000071" }
        line(R.id.lvTitle).edRight.setText("九成新切割机转让")
        line(R.id.lvDetails).edRight.setText("用了三个月，功率足，配件齐全，自提")
        line(R.id.lvChooseClass).performClick()
        pick(form, 0, 0) // 二手设备 电焊机
        line(R.id.lvArea).performClick()
        pick(form, 0, 0) // 北京 北京
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.findViewById<View>(R.id.tvOk).performClick()
        fun success() = form.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }.firstOrNull { d -> texts(d).any { it.text.toString() == "提交成功" } }
        settle { success() != null }
        texts(success()!!).first { it.text.toString() == "确定" }.performClick() // leaves the form
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.isFinishing)
        UserManager.getInstance().clear()
        val post = store.findOne("flea", "title", "九成新切割机转让")
        assertEquals(listOf("71", "5", "51", "赵师傅", "13800000071", "2", "201", "1"), listOf("uid", "category_id",
            "attribute_id", "user_name", "user_mobile", "province_id", "city_id", "is_check").map { post[it] })
    }

    @Test
    fun tenderListThenDetails() {
        store.insert("callbid", row("title", "某小区外墙翻新工程招标", "area_name", "北京", "status_name", "招标中",
            "status", 1, "time", "1600000000", "content", "<p>工程概况</p>"))
        HomeFragmentRouter.openBidding()
        val home = open(next())
        tapRow(home, "某小区外墙翻新工程招标")
        val details = open(next(), com.daltato.work.tenderandshop.TenderAndShoppingDetailsActivity::class.java)
        shown(details, "2020-09-13")
    }

    @Test
    fun aSecondTenderVisitOffersTheBiddingApp() {
        store.insert("callbid", row("title", "某学校食堂设备采购", "area_name", "上海", "status_name", "招标中",
            "status", 1, "time", "1600000000", "content", "<p>采购清单</p>"))
        HomeFragmentRouter.openBidding()
        val home = open(next())
        tapRow(home, "某学校食堂设备采购")
        open(next(), com.daltato.work.tenderandshop.TenderAndShoppingDetailsActivity::class.java)
        assertTrue(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvOpen) == null)
        tapRow(home, "某学校食堂设备采购")
        val again = open(next(), com.daltato.work.tenderandshop.TenderAndShoppingDetailsActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("立即下载", dialog.findViewById<TextView>(R.id.tvOpen).text.toString())
        dialog.findViewById<View>(R.id.tvCancelA).performClick()
        assertTrue(again.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
