package com.daltato.machine

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.FragmentParentActivity
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.widget.ImageTextView
import com.base.widget.LineTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.machine.common.fragment.MacReportFragment
import com.daltato.machine.dialogFragment.GoMacHintDialogFragment
import com.daltato.machine.model.entity.CompanyReleaseInfo
import com.daltato.machine.provider.ProviderDetailsActivity
import com.daltato.machine.share.ShareMacDialogFragment
import com.daltato.machine.usercenter.release.MyReleaseActivity
import com.liulishuo.filedownloader.services.FileDownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Issue 14, jobs 1 and 5: a listing opened from the machinery home shows its phone under the code's gates (revealed
 * on a tap, shared first on a 303, seen in the machinery app when get_full, whose APK is then downloaded), and is
 * reported once the phone is seen; job 3: a listing is published from 发布信息 (with a phone other than the account's
 * and its SMS code), the owner edits it and ends it from 我的发布; job 4: a provider opens from the home, 我的公司 registers
 * the user's company and then shows it, and a refused one is changed; job 2: the user centre's other rows open their screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class], qualifiers = "w360dp-h2000dp")
class MachineListingTest {

    private val store = TestServer.server.store()

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) // frames draw too
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun find(screen: Activity, text: String) =
        views(screen.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    private fun next(from: Activity): Intent =
        shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun dialog(screen: FragmentActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    private fun tap(screen: Activity, text: String) {
        settle { find(screen, text) != null }
        find(screen, text)!!.performClick()
    }

    /** Taps the list row that shows this text. */
    private fun open(screen: Activity, text: String) {
        settle { find(screen, text) != null }
        var item: View = find(screen, text)!!
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
    }

    /** The machinery home, as MacFragmentRouter.openMac opens it (MachineStartTest: ARouter keeps the first app). */
    private fun machineHome() = Robolectric.buildActivity(MachineMainActivity::class.java).setup().get()

    /** The machinery home, then the listing tapped in its list. */
    private fun openListing(row: Map<String, Any>): FragmentParentActivity {
        val title = store.insert("mac_info", mapOf("mode" to "2", "status" to "1", "phon" to "13912345678") + row)["title"] as String
        val main = machineHome()
        open(main, title)
        return Robolectric.buildActivity(FragmentParentActivity::class.java, next(main)).setup().get()
            .also { details -> settle { find(details, "获取联系方式") != null || dialog(details) != null } }
    }

    /** The rows the screen's lists hold. */
    private fun rows(screen: Activity) = views(screen.window.decorView).filterIsInstance<RecyclerView>()
        .flatMap { (it.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty() }

    private fun phone(details: Activity) = details.findViewById<TextView>(R.id.tvPhoneNumber).text.toString()

    @Test
    fun phoneIsRevealedOnATapThenTheListingIsReported() {
        val details = openListing(mapOf("title" to "三一泵车出租"))
        assertNotEquals("13912345678", phone(details))
        tap(details, "获取联系方式")
        settle { phone(details) == "13912345678" }
        assertEquals("13912345678", phone(details))

        details.findViewById<View>(R.id.llReport).performClick()
        val report = Robolectric.buildActivity(FragmentParentActivity::class.java, next(details)).setup().get()
        settle { report.supportFragmentManager.fragments.any { it is MacReportFragment } }
        report.findViewById<View>(R.id.tvOk).performClick()
        settle { store.table("mac_report").isNotEmpty() }
        assertEquals(listOf(store.findOne("mac_info", "title", "三一泵车出租")["id"], "2", "completed"),
            store.table("mac_report").map { listOf(it["info"], it["mode"], it["reason"]) }.single())
    }

    @Test
    fun aListingThatAsksForAShareGivesItsPhoneOnceShared() {
        val details = openListing(mapOf("title" to "徐工吊车出租", "share_first" to "1"))
        tap(details, "获取联系方式")
        settle { dialog(details) != null }
        dialog(details)!!.dialog!!.findViewById<View>(R.id.tvPositive).performClick() // 分享后即可查看当前电话号码
        settle { dialog(details) is ShareMacDialogFragment }
        dialog(details)!!.dialog!!.findViewById<View>(R.id.llShareWX).performClick()
        settle { store.table("mac_share").isNotEmpty() && find(details, "获取联系方式") != null }
        tap(details, "获取联系方式")
        settle { phone(details) == "13912345678" }
        assertEquals("13912345678", phone(details))
    }

    @Test
    fun aFullListingSendsToTheMachineryAppWhichIsDownloaded() {
        // the downloader's service, bound in this process as the system would bind it
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))
        val details = openListing(mapOf("title" to "柳工装载机出租", "get_full" to "1"))
        settle { dialog(details) is GoMacHintDialogFragment }
        val hint = dialog(details)!!.dialog!!
        assertEquals("立即下载", hint.findViewById<TextView>(R.id.tvOpen).text.toString()) // the app is not installed
        hint.findViewById<View>(R.id.tvOpen).performClick()
        settle { shadowOf(details).peekNextStartedActivity()?.type != null }
        val install = shadowOf(details).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.daltato.mac.apk", File(install.data!!.path!!).takeIf { it.isFile }?.name) // downloaded
    }

    /** Picks the row (then the row of its children) in the picker the form opened. */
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

    // Job 3: the home's 发布信息 offers the four kinds; 机械出租 opens the form, which publishes the listing
    @Test
    fun aListingIsPublishedFromTheReleaseButton() {
        UserManager.getInstance().setUser(UserEntity(uid = "61", token = "t61", phoneNumber = "13800000061"))
        val main = machineHome()
        main.findViewById<View>(R.id.llAdd).performClick()
        settle { dialog(main) is MacReleaseDialogFragment }
        dialog(main)!!.dialog!!.findViewById<View>(R.id.simpleLeft).performClick() // 机械出租
        val form = Robolectric.buildActivity(FragmentParentActivity::class.java, next(main)).setup().get()
        form.findViewById<LineTextView>(R.id.lvTitle).edRight.setText("小松挖掘机出租")
        form.findViewById<LineTextView>(R.id.lvContacts).edRight.setText("王师傅")
        form.findViewById<LineTextView>(R.id.lvDetails).tvRight.text = "小松二百型挖掘机出租，车况良好，带司机"
        form.findViewById<View>(R.id.lvMacType).performClick()
        pick(form, 0) // 挖掘机
        form.findViewById<View>(R.id.lvArea).performClick()
        pick(form, 0, 0) // 北京 北京
        form.findViewById<LineTextView>(R.id.lvPhone).edRight.setText("13911112222") // not the account's: a code is asked
        settle { form.findViewById<View>(R.id.llSendCode).isShown }
        form.findViewById<View>(R.id.tvGetCode).performClick()
        settle { store.lastCode("13911112222") != null }
        form.findViewById<TextView>(R.id.edAuthCode).text = store.lastCode("13911112222")
        ShadowLooper.idleMainLooper()
        form.findViewById<View>(R.id.tvOk).performClick()
        settle { store.find("mac_info", "title", "小松挖掘机出租").isNotEmpty() }
        UserManager.getInstance().clear()
        val row = store.findOne("mac_info", "title", "小松挖掘机出租")
        assertEquals(listOf("2", "1", "2", "201", "13911112222"), listOf(row["mode"], row["type"], row["area"], row["city"], row["phon"]))
    }

    @Test
    fun theOwnerOpensTheEditFormThenEndsAListingFromMyListings() {
        val row = store.insert("mac_info", mapOf("mode" to "1", "title" to "求租挖掘机一台", "owner" to "", "type" to "1",
            "area" to "2", "city" to "201", "user" to "王先生", "phon" to "13912345678", "meth" to "1",
            "desc" to "求租一台二十吨挖掘机，工期三个月，价格面议"))
        val main = machineHome()
        main.selectTab(3)
        settle { main.findViewById<View>(R.id.lvMyRelease)?.isShown == true }
        main.findViewById<View>(R.id.lvMyRelease).performClick()
        val mine = Robolectric.buildActivity(MyReleaseActivity::class.java, next(main)).setup().get()
        settle { find(mine, "求租中") != null }
        mine.findViewById<View>(R.id.imgTvLeft).performClick() // 编辑
        val form = Robolectric.buildActivity(FragmentParentActivity::class.java, next(mine)).setup().get()
        val title = form.findViewById<LineTextView>(R.id.lvTitle)
        settle { title.rightString == "求租挖掘机一台" }
        assertEquals(listOf("求租挖掘机一台", "挖掘机", "王先生"), listOf(title.rightString,
            form.findViewById<LineTextView>(R.id.lvMacType).rightString, form.findViewById<LineTextView>(R.id.lvContacts).rightString))
        title.edRight.setText("求租挖掘机两台")
        ShadowLooper.idleMainLooper() // the form reads its fields on the main thread
        form.findViewById<View>(R.id.tvOk).performClick() // 提交: modify_mac_info
        settle { row["title"] == "求租挖掘机两台" }
        assertEquals("求租挖掘机两台", row["title"])

        var center: View = find(mine, "求租中")!!
        while (center !is ImageTextView) center = center.parent as View
        center.performClick()
        settle { row["end"] == "2" }
        assertEquals("2", row["end"])
        settle { find(mine, "已租到") != null }
        assertEquals(true, find(mine, "已租到") != null)
    }

    // Job 4: the home's 供应商家 icon lists the providers; one opens with its listings.
    @Test
    fun aProviderOpensFromTheHomeWithItsListings() {
        val company = store.insert("mac_company", mapOf("cname" to "鑫达机械租赁有限公司", "uname" to "李经理",
            "contact" to 13800002222, "addr" to "朝阳区", "area" to 1, "city" to 0, "scale" to 1, "desc" to "挖掘机出租"))
        store.insert("mac_info", mapOf("mode" to "2", "title" to "鑫达挖掘机出租", "company" to company["id"]!!, "status" to "1"))
        val main = machineHome()
        open(main, "供应商家")
        val list = Robolectric.buildActivity(FragmentParentActivity::class.java, next(main)).setup().get()
        open(list, "鑫达机械租赁有限公司")
        val provider = Robolectric.buildActivity(ProviderDetailsActivity::class.java, next(list)).setup().get()
        settle { rows(provider).any { (it as? CompanyReleaseInfo)?.title == "鑫达挖掘机出租" } }
        assertEquals("鑫达机械租赁有限公司", provider.findViewById<TextView>(R.id.tvCompanyName).text.toString())
        assertEquals(listOf("鑫达挖掘机出租"), rows(provider).map { (it as CompanyReleaseInfo).title })
    }

    /** The machinery home's user centre tab (个人中心). */
    private fun userCentre() = machineHome().also { main ->
        main.selectTab(3)
        settle { main.findViewById<View>(R.id.lvCollect)?.isShown == true }
    }

    /** Taps a row of the user centre and opens the screen it starts. */
    @Suppress("UNCHECKED_CAST")
    private fun openRow(main: Activity, row: Int): Activity {
        main.findViewById<View>(row).performClick()
        settle { shadowOf(main).peekNextStartedActivity() != null }
        val intent = next(main)
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    // Job 4: 我的公司 without a company opens the form, which registers it; then it opens the company's page, under review.
    @Test
    fun myCompanyIsRegisteredThenShown() {
        val main = userCentre()
        val form = openRow(main, R.id.lvEnterprise) as FragmentActivity
        form.findViewById<LineTextView>(R.id.lvName).edRight.setText("鑫源机械设备租赁有限公司")
        form.findViewById<View>(R.id.lvArea).performClick()
        pick(form, 1, 1) // 北京 北京
        form.findViewById<LineTextView>(R.id.lvAreaDetails).edRight.setText("朝阳区建国路88号")
        form.findViewById<LineTextView>(R.id.lvDetails).tvRight.text = "挖掘机、吊车出租，十年经验"
        form.findViewById<LineTextView>(R.id.lvContacts).edRight.setText("赵经理")
        form.findViewById<LineTextView>(R.id.lvPhone).edRight.setText("13800003333")
        ShadowLooper.idleMainLooper() // the form reads its fields on the main thread
        form.findViewById<View>(R.id.tvOk).performClick()
        settle { dialog(form) != null }
        dialog(form)!!.dialog!!.findViewById<View>(R.id.tvNegative).performClick() // 提交成功！ 确定
        assertEquals(true, form.isFinishing)
        val row = store.findOne("mac_company", "owner", "")
        assertEquals(listOf("鑫源机械设备租赁有限公司", "2", "201", "13800003333"), listOf(row["cname"], row["area"], row["city"], row["contact"]))

        val page = openRow(main, R.id.lvEnterprise)
        settle { page.findViewById<TextView>(R.id.tvCompanyName)?.text?.isNotEmpty() == true }
        assertEquals(listOf("鑫源机械设备租赁有限公司", "信息审核中", "北京北京"), listOf(page.findViewById<TextView>(R.id.tvCompanyName).text.toString(),
            page.findViewById<TextView>(R.id.tvStatue).text.toString(), page.findViewById<LineTextView>(R.id.lvArea).rightString))
    }

    // Job 4: a refused company (check 2) shows 修改 on 我的公司, which opens the form filled with it; a changed name is kept.
    @Test
    @Suppress("UNCHECKED_CAST")
    fun myRefusedCompanyIsChanged() {
        store.table("mac_company").removeIf { it["owner"] == "" }
        store.insert("mac_company", mapOf("owner" to "", "cname" to "鑫源机械", "uname" to "赵经理", "contact" to "13800003333",
            "addr" to "朝阳区建国路88号", "area" to "2", "city" to "201", "scale" to "1", "desc" to "吊车出租", "check" to "2"))
        val page = openRow(userCentre(), R.id.lvEnterprise)
        settle { page.findViewById<View>(R.id.tvModify)?.isShown == true }
        page.findViewById<View>(R.id.tvModify).performClick()
        val intent = next(page)
        val form = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get() as FragmentActivity
        assertEquals("朝阳区建国路88号", form.findViewById<LineTextView>(R.id.lvAreaDetails).edRight.text.toString())
        form.findViewById<LineTextView>(R.id.lvName).edRight.setText("鑫源重工机械有限公司")
        ShadowLooper.idleMainLooper()
        form.findViewById<View>(R.id.tvOk).performClick()
        settle { dialog(form) != null }
        val row = store.findOne("mac_company", "owner", "")
        store.table("mac_company").removeIf { it["owner"] == "" } // the registering test starts without a company
        assertEquals(listOf("鑫源重工机械有限公司", "13800003333", 1), listOf(row["cname"], row["contact"], row["check"]))
    }

    // Job 2: the user centre's rows: 我的收藏 (a collection is listed, then cancelled), 我的积分, 意见反馈, 联系我们, 用户服务协议.
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's height: ten placeholder score rows don't fit, so no load-more loop
    fun userCentreRowsOpenTheirScreens() {
        val info = store.insert("mac_info", mapOf("mode" to "1", "title" to "求租汽车吊一台", "area" to "北京", "time" to "昨天", "meth" to "1", "status" to "1"))
        store.insert("mac_collect", mapOf("user" to "", "mode" to "1", "info" to info["id"]!!))
        val main = userCentre()
        val collect = openRow(main, R.id.lvCollect) as FragmentActivity
        settle { find(collect, "求租汽车吊一台") != null }
        collect.findViewById<View>(R.id.tvCancelCollect).performClick()
        settle { dialog(collect) != null }
        dialog(collect)!!.dialog!!.findViewById<View>(R.id.tvPositive).performClick() // 是否取消收藏: 确定
        settle { find(collect, "求租汽车吊一台") == null }
        assertEquals(listOf(true, null), listOf(store.table("mac_collect").isEmpty(), find(collect, "求租汽车吊一台")))

        val score = openRow(main, R.id.lvScore)
        settle { find(score, "1231") != null }
        assertTrue(find(score, "鱼泡币消耗记录") != null && find(score, "1231") != null)

        val feedback = openRow(main, R.id.lvFeedBack) as FragmentActivity
        feedback.findViewById<TextView>(R.id.etAdvice).text = "发布信息后电话一直打不通，希望尽快处理一下"
        feedback.findViewById<View>(R.id.tvOk).performClick()
        settle { store.table("mac_feedback").isNotEmpty() && dialog(feedback) != null }
        assertEquals("发布信息后电话一直打不通，希望尽快处理一下", store.table("mac_feedback").single()["msg"])
        dialog(feedback)!!.dialog!!.findViewById<View>(R.id.tvNegative).performClick() // 确定 leaves
        assertEquals(true, feedback.isFinishing)

        val contact = openRow(main, R.id.lvContactsUs)
        settle { contact.findViewById<TextView>(R.id.tvPhone).text.isNotEmpty() }
        contact.findViewById<View>(R.id.llPhone).performClick()
        assertEquals(listOf("service@mac.example", "tel:400-800-1234"),
            listOf(contact.findViewById<TextView>(R.id.tvEmail).text.toString(), next(contact).data.toString()))

        val service = openRow(main, R.id.lvService)
        assertEquals("http://m.site.example/user/protocol/", shadowOf(service.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
