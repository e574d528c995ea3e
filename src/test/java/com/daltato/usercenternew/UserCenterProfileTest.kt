package com.daltato.usercenternew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.FragmentParentActivity
import com.base.widget.LineTextView
import com.daltato.common.UserManager
import com.daltato.common.dialog.ContactUsDialogFragment
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.gdzh.wxapi.WXPayEntryActivity
import com.daltato.usercenter.R
import com.daltato.usercenter.feedback.HelpDetailsFragment
import com.daltato.usercenter.score.ScoreExpandCommonDialogFragment
import com.daltato.usercenternew.customer_service.CustomerServiceActivity
import com.daltato.work.findjob.watch.FindJobListFragment
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Issue 11 from the 个人中心 tab: profile edits (and that they persist), 工友查询, feedback, customer service, account deletion. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class], qualifiers = "w360dp-h2000dp")
class UserCenterProfileTest {

    private val app = RuntimeEnvironment.getApplication()
    private val store get() = TestServer.server.store()

    private fun settle(times: Int = 100, until: () -> Boolean = { false }) {
        repeat(times) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun next(from: Activity): Intent? = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    private fun host(intent: Intent?): FragmentParentActivity =
        Robolectric.buildActivity(FragmentParentActivity::class.java, intent).setup().get().also { settle(10) }

    private fun tab() = host(Intent(app, FragmentParentActivity::class.java)
        .putExtra(FragmentParentActivity.KEY_FRAGMENT, UserCenterFragment::class.java.name))

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun tap(screen: Activity, name: String) {
        settle { views(screen.window.decorView).any { it is TextView && it.text.toString() == name } }
        var item: View = views(screen.window.decorView).first { it is TextView && it.text.toString() == name }
        while (item.parent !is RecyclerView) item = item.parent as View
        Thread.sleep(1100)
        item.performClick()
        settle(10)
    }

    private fun signIn(uid: String, vararg more: Pair<String, Any>): MutableMap<String, Any> {
        val m = store.insert("member", mapOf("uid" to uid, "token" to "t$uid", "tel" to "1390000$uid", "username" to "李四") + more)
        UserManager.getInstance().setUser(UserEntity(uid = uid, token = "t$uid", username = m["username"] as String, tel = m["tel"] as String))
        return m
    }

    /** The tab's header (once the member is loaded) opens the profile screen. */
    private fun profile(): FragmentParentActivity {
        val tab = tab()
        settle(20)
        tab.findViewById<View>(R.id.llUserCenterInfo).performClick()
        return host(next(tab) ?: error("the header opened nothing"))
    }

    @Test
    fun nameAndAvatarEditedFromTheHeaderPersist() {
        val m = signIn("41")
        val screen = profile()
        settle { screen.supportFragmentManager.fragments.isNotEmpty() }
        screen.findViewById<View>(R.id.rlName).performClick()
        settle(5)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText("王五")
        dialog.findViewById<View>(R.id.tvSure).performClick()
        settle { m["username"] == "王五" }

        screen.findViewById<View>(R.id.rlHead).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        val file = java.io.File(app.cacheDir, "head.jpg").apply { writeBytes(ByteArray(8)) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
        settle { m["headimgurl"] != null }

        assertTrue(m["headimgurl"].toString().startsWith("/android/")) // the object key, not the phone's file
        assertEquals("王五", profile().findViewById<TextView>(R.id.tvName).text.toString()) // read back from the server
    }

    @Test
    fun phoneChangesWithItsCodeAndAPasswordIsSet() {
        val m = signIn("42")
        val screen = profile()
        screen.findViewById<View>(R.id.rlPhone).performClick()
        val phone = host(next(screen))
        phone.findViewById<EditText>(R.id.etPhone).setText("13922223333")
        phone.findViewById<View>(R.id.tvGetCode).performClick()
        settle { store.lastCode("13922223333") != null }
        phone.findViewById<EditText>(R.id.edAuthCode).setText(store.lastCode("13922223333"))
        phone.findViewById<View>(R.id.tvOk).performClick()
        settle { m["tel"] == "13922223333" }

        screen.findViewById<View>(R.id.rlPassword).performClick()
        val password = host(next(screen))
        password.findViewById<EditText>(R.id.edNew).setText("abc12345")
        password.findViewById<EditText>(R.id.edAgain).setText("abc12345")
        password.findViewById<View>(R.id.tvOk).performClick()
        settle { m["has_pwd"] == "1" }

        assertEquals("13922223333", m["tel"])
        assertEquals("abc12345", m["password"])
    }

    @Test
    fun workerQueryFindsAWorkerByPhone() {
        store.insert("member", mapOf("uid" to "44", "tel" to "13944445555", "username" to "赵六", "age" to "35"))
        signIn("43", "check_degree" to "3")
        val tab = tab()
        tap(tab, "工友查询")
        val screen = host(next(tab))
        screen.findViewById<EditText>(R.id.edPhoneNumber).setText("13944445555")
        screen.findViewById<View>(R.id.tvFind).performClick()
        val age = screen.findViewById<LineTextView>(R.id.lvAge)
        settle { age.getRightString() == "35" }

        assertEquals("13944445555", screen.findViewById<LineTextView>(R.id.lvPhone).getRightString())
    }

    @Test
    fun feedbackListsWhatWasSentAndItsReply() {
        signIn("45")
        store.insert("feedback", mapOf("uid" to "45", "content" to "积分没到账", "is_answer" to 1, "send_msg" to "已补发", "look" to 0))
        val tab = tab()
        tap(tab, "意见反馈")
        val list = host(next(tab))
        settle { views(list.window.decorView).any { it is TextView && it.text.toString() == "积分没到账" } }
        var item: View = views(list.window.decorView).first { it is TextView && it.text.toString() == "积分没到账" }
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        val details = host(next(list))
        val reply = details.findViewById<TextView>(R.id.tvReply)
        settle { reply.text.contains("已补发") }

        assertEquals("积分没到账", details.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    // 意见反馈 with nothing sent yet opens the form: the text reaches the server with the member's name and phone, and is thanked for
    @Test
    fun feedbackIsSentFromTheFormAndThanked() {
        signIn("49", "tel" to "13900000049")
        val tab = tab()
        tap(tab, "意见反馈")
        val form = host(next(tab))
        form.findViewById<EditText>(R.id.edContent).setText("找活列表加载太慢了，希望能够尽快优化一下")
        form.findViewById<View>(R.id.btnCommit).performClick()
        settle { store.find("feedback", "uid", "49").isNotEmpty() }
        settle(10)

        val sent = store.find("feedback", "uid", "49").single()
        assertEquals(listOf("找活列表加载太慢了，希望能够尽快优化一下", "李四", "13900000049"), listOf(sent["content"], sent["username"], sent["tel"]))
        assertEquals("提交成功，感谢您的反馈", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())
    }

    // 常见问题 in the 招工 list's contact dialog opens the help centre; a question of a group opens its answer
    @Test
    fun helpCentreFromTheContactDialogOpensAnAnswer() {
        val main = host(Intent(app, FragmentParentActivity::class.java).putExtra(FragmentParentActivity.KEY_FRAGMENT, FindJobListFragment::class.java.name))
        main.supportFragmentManager.fragments.filterIsInstance<FindJobListFragment>().single().contactUsNoticeView.performClick()
        settle(5)
        main.supportFragmentManager.fragments.filterIsInstance<ContactUsDialogFragment>().single().dialog!!.findViewById<View>(R.id.questionTv).performClick()
        val help = host(next(main))
        tap(help, "积分问题")
        tap(help, "如何获取积分？")
        val answer = host(next(help))
        val title = answer.supportFragmentManager.fragments.filterIsInstance<HelpDetailsFragment>().single().requireView().findViewById<TextView>(R.id.tvTitle)
        settle { title.text.isNotEmpty() }

        assertEquals("如何获取积分？", title.text.toString())
    }

    @Test
    fun customerServiceOpensTheChatPageAndDeletionOffersItsPhone() {
        signIn("46")
        val tab = tab()
        tab.findViewById<View>(R.id.ivKf2).performClick()
        val chat = Robolectric.buildActivity(CustomerServiceActivity::class.java, next(tab)).setup().get()
        assertTrue(shadowOf(chat.findViewById<android.webkit.WebView>(R.id.wv)).lastLoadedUrl.contains("visitorId=46"))

        tap(tab, "系统设置")
        val settings = host(next(tab))
        settings.findViewById<View>(R.id.rlAccountManagement).performClick()
        val account = host(next(settings))
        account.findViewById<View>(R.id.rlDelAccount).performClick()
        val deletion = host(next(account))
        deletion.findViewById<View>(R.id.tvOk).performClick()
        settle(5)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.flPositive).performClick()

        assertEquals(Intent.ACTION_DIAL, next(deletion)!!.action)
    }

    // 投诉: a post the member spent points on is complained about from its entry in the 积分记录 spending log.
    @Test
    fun aPostPaidForIsComplainedAboutFromThePointsLog() {
        signIn("48")
        store.insert("score_spend", mapOf("uid" to "48", "info_id" to "77", "title" to "招木工", "type" to "2", "type_name" to "查看招工",
            "expense_integral" to "-8", "time" to "1700000000", "date" to "2026-12-01", "tips" to "", "icon" to ""))
        val tab = tab()
        tap(tab, "积分记录")
        val log = Robolectric.buildActivity(com.daltato.usercenter.score.ScoreLogActivity::class.java, next(tab)).setup().get()
        log.findViewById<View>(R.id.rbScoreSpend).performClick()
        settle { views(log.window.decorView).any { it is TextView && it.text.toString() == "招木工" } }
        var item: View = views(log.window.decorView).first { it is TextView && it.text.toString() == "招木工" }
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        settle { log.supportFragmentManager.fragments.any { it is ScoreExpandCommonDialogFragment } }
        val dialog = log.supportFragmentManager.fragments.filterIsInstance<ScoreExpandCommonDialogFragment>().single()
        val texts = views(dialog.dialog!!.window!!.decorView).filterIsInstance<TextView>()
        (texts.firstOrNull { it.text.toString() == "投诉" } ?: error("no 投诉 in " + texts.map { it.text })).performClick()
        val complaint = Robolectric.buildActivity(com.daltato.usercenter.complaint.ComplaintCommitActivity::class.java, next(log)).setup().get()
        complaint.findViewById<EditText>(R.id.edContent).setText("这条招工信息是假的")
        complaint.findViewById<View>(R.id.btnCommit).performClick()
        settle { store.table("complaint").isNotEmpty() }

        val sent = store.table("complaint").single()
        assertEquals(listOf("77", "招木工", "这条招工信息是假的"), listOf(sent["id"], sent["title"], sent["content"]))
    }

    // The rule: a top-up whose order is left unpaid (WeChat is not there to pay it, or answers cancelled) adds no points.
    @Test
    fun anUnpaidTopUpAddsNoPoints() {
        signIn("47", "integral" to "5")
        val tab = tab()
        tap(tab, "积分充值")
        val screen = host(next(tab))
        val residue = screen.findViewById<TextView>(R.id.tvResidueScore)
        settle { residue.text.toString() == "5" }
        screen.findViewById<View>(R.id.tvOk).performClick()
        settle { store.table("pay_order").isNotEmpty() }
        settle(10)

        // WeChat answers that the member cancelled: its entry page hands that on, and the screen says so
        val cancelled = Bundle().also { PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }.toBundle(it) }
        cancelled.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; targetClassName = WXPayEntryActivity::class.java.name; content = "pay"; launchMode = 1; bundle = cancelled
        })
        Robolectric.buildActivity(WXPayEntryActivity::class.java,
            generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == WXPayEntryActivity::class.java.name }).setup()
        settle(5)

        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("1", "wx", "unpaid"), store.table("pay_order").single().let { listOf(it["price_id"], it["pay"], it["status"]) })
        assertEquals("5", residue.text.toString())
        assertTrue(screen.supportFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
