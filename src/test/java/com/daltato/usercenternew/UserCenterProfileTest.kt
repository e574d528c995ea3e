package com.daltato.usercenternew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.base.widget.LineTextView
import com.daltato.common.UserManager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.app
import com.daltato.entry.UserRun.back
import com.daltato.entry.UserRun.find
import com.daltato.entry.UserRun.follow
import com.daltato.entry.UserRun.idle
import com.daltato.entry.UserRun.login
import com.daltato.entry.UserRun.reveal
import com.daltato.entry.UserRun.start
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.entry.UserRun.texts
import com.daltato.entry.UserRun.top
import com.daltato.entry.UserRun.type
import com.daltato.entry.UserRun.view
import com.daltato.entry.settle
import com.daltato.gdzh.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * From the 个人中心 tab, signed in by SMS: editing the profile, points (the top-up order, the turntable, the
 * points log and a complaint), real-name, feedback, 工友查询.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class UserCenterProfileTest {

    private val store get() = TestServer.server.store()

    private fun signIn(uid: String, vararg more: Pair<String, Any>): MutableMap<String, Any> {
        val m = store.insert("member", mapOf("uid" to uid, "tel" to "1390000$uid", "username" to "李四", "integral" to "12") + more)
        UserManager.getInstance().clear() // signed out, as a new start of the app (the member store outlives a test)
        start(); login(m["tel"] as String)
        repeat(20) { if (find("会员编号:$uid") == null) { UserRun.follow(); idle() } } // the sign-in screens close
        tapText("个人中心")
        return m
    }

    private fun grid(name: String) {
        Thread.sleep(1100)
        reveal(find(name) ?: error("no $name in ${texts()}"))
        tapText(name)
        idle()
    }

    /** Hands a picked picture back to the screen that asked for it (the phone's gallery). */
    private fun pickPicture(name: String) {
        val pick = shadowOf(top).nextStartedActivityForResult ?: shadowOf(app).nextStartedActivityForResult
        val file = java.io.File(app.cacheDir, name).apply { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, 1), "png", this) }
        shadowOf(top).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
        idle()
    }

    @Test
    fun theProfileIsEditedFromTheHeadAndPersists() {
        val m = signIn("9201")
        Thread.sleep(1100) // the head takes one tap a second
        tapId("llUserCenterInfo")
        tapId("rlName")
        type("etContent", "王五")
        tapId("tvSure")
        settle { m["username"] == "王五" }

        tapId("rlPhone")
        type("etPhone", "13922223333")
        tapId("tvGetCode")
        settle { store.lastCode("13922223333") != null }
        type("edAuthCode", store.lastCode("13922223333")!!)
        tapId("tvOk")
        settle { m["tel"] == "13922223333" }
        tapId("flNegative") // 修改成功: its 确定 (the cancel side) closes the phone page

        tapId("rlPassword")
        type("edNew", "abc12345")
        type("edAgain", "abc12345")
        tapId("tvOk")
        settle { m["has_pwd"] == "1" }
        tapText("确定") // 设置成功: back on the profile page

        tapId("rlHead")
        pickPicture("head.jpg")
        settle { m["headimgurl"] != null }

        assertEquals(listOf("王五", "13922223333", "abc12345"), listOf(m["username"], m["tel"], m["password"]))
        assertTrue(m["headimgurl"].toString().startsWith("/android/"))
        assertEquals("王五", view<TextView>("tvName").text.toString())
    }

    // The top-up: the package picked is ordered through WeChat; the order stays unpaid and adds no points.
    @Test
    fun aTopUpOrdersThePickedPackageAndStaysUnpaid() {
        signIn("9202")
        grid("积分充值")
        settle { find("¥50") != null }
        tapText("¥50")
        tapText("立即支付")
        settle { store.table("pay_order").isNotEmpty() }
        idle()

        // WeChat answers that the member cancelled: its entry page hands that on, and the screen says so
        val cancelled = Bundle().also { PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }.toBundle(it) }
        cancelled.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; targetClassName = WXPayEntryActivity::class.java.name; content = "pay"; launchMode = 1; bundle = cancelled
        })
        follow()

        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("2", "wx", "unpaid"), store.table("pay_order").single().let { listOf(it["price_id"], it["pay"], it["status"]) })
        assertEquals("12", view<TextView>("tvResidueScore").text.toString())
    }

    @Test
    fun realNameSendsTheIdCardPhoto() {
        signIn("9205")
        grid("实名认证")
        tapId("idCardLayout")
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tapText("从相册选择")
        pickPicture("card.jpg")
        settle { store.find("uploads", "type", "1").isNotEmpty() }
        idle()
        tapText("提交认证")
        settle { store.table("real_name_auth").isNotEmpty() }

        val sent = store.table("real_name_auth").single()
        assertEquals(listOf("9205", "/auth/" + store.find("uploads", "type", "1").single()["id"] + ".png"), listOf(sent["uid"], sent["id_card_img"]))

        grid("实名认证") // reopened under review: the form shows the photo sent
        val photo = { view<android.widget.ImageView>("bottomIcon").drawable is android.graphics.drawable.BitmapDrawable }
        settle(photo)
        assertTrue(photo())
    }

    // 意见反馈 with nothing sent yet opens the form: the text reaches the server with the member's phone, and is thanked for
    @Test
    fun feedbackIsSentFromTheFormAndThanked() {
        signIn("9206")
        grid("意见反馈")
        type("edContent", "找活列表加载太慢了，希望能够尽快优化一下")
        tapText("提交")
        settle { find("提交成功，感谢您的反馈") != null }

        val sent = store.find("feedback", "uid", "9206").single()
        assertEquals(listOf("找活列表加载太慢了，希望能够尽快优化一下", "13900009206"), listOf(sent["content"], sent["tel"]))
        assertNotNull(find("提交成功，感谢您的反馈"))
    }

    // once one was sent, 意见反馈 lists the member's feedback; one opens its details with the reply
    @Test
    fun feedbackListsWhatWasSentAndItsReply() {
        store.insert("feedback", mapOf("uid" to "9209", "content" to "积分没到账", "is_answer" to 1, "send_msg" to "已补发", "look" to 0))
        signIn("9209")
        grid("意见反馈")
        settle { find("积分没到账") != null }
        tapText("积分没到账")
        settle { find("已补发", exact = false) != null }

        assertEquals("积分没到账", view<TextView>("tvTitle").text.toString())
        assertNotNull(find("已补发", exact = false))
    }

    @Test
    fun workerQueryFindsAWorkerByPhone() {
        store.insert("member", mapOf("uid" to "9208", "tel" to "13944445555", "username" to "赵六", "age" to "35"))
        signIn("9207", "check_degree" to "3")
        grid("工友查询")
        assertEquals("工友查询", view<TextView>("toolbar_title").text.toString())
        type("edPhoneNumber", "13944445555")
        tapId("tvFind")
        settle { view<LineTextView>("lvAge").getRightString() == "35" }

        assertEquals("13944445555", view<LineTextView>("lvPhone").getRightString())
    }

    // 投诉: a post the member spent points on (查看电话 of a sample post on 找活) is listed in the
    // 积分记录 spending log and complained about from its entry
    @Test
    fun aPostPaidForIsComplainedAboutFromThePointsLog() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val m = signIn("9210")
        tapText("找活")
        find("马上获取积分，快速找到好工作！")?.let { tapText("取消") }
        UserRun.scrollTo("急招木工5名，长期有活"); tapText("急招木工5名，长期有活")
        reveal("tvLookPhoneNumber"); tapId("tvLookPhoneNumber")
        assertEquals(listOf("13800000101", "10"), listOf(view<TextView>("tvPhoneNumber").text.toString(), m["integral"]))
        back()
        tapText("个人中心")
        grid("积分记录")
        tapId("rbScoreSpend")
        settle { find("急招木工5名，长期有活") != null }
        tapText("急招木工5名，长期有活")
        settle { find("投诉") != null }
        tapText("投诉")
        type("edContent", "这条招工信息是假的")
        tapId("btnCommit")
        settle { store.table("complaint").isNotEmpty() }

        val sent = store.table("complaint").single()
        val post = store.findOne("job", "title", "急招木工5名，长期有活")
        assertEquals(listOf(post["id"], "急招木工5名，长期有活", "这条招工信息是假的"), listOf(sent["id"], sent["title"], sent["content"]))
    }

    // 帮助中心: 个人中心's 二手交易, a post's 联系我们 notice, its 常见问题: a question of a group opens its answer; 没用 is kept
    // and opens the feedback form, whose text is sent
    @Test
    fun theHelpCentreAnswersAndItsNotSolvedSendsFeedback() {
        store.insert("flea", mapOf("uid" to "19", "title" to "九成新电焊机出售", "detail" to "用了半年，能开发票", "is_end" to "1",
            "is_check" to "2", "user_name" to "王先生", "area_str" to "北京"))
        signIn("9211")
        grid("二手交易")
        settle { find("九成新电焊机出售") != null }
        var row: android.view.View = find("九成新电焊机出售")!!
        while (!row.isClickable) row = row.parent as android.view.View
        reveal(row)
        tapText("九成新电焊机出售")
        reveal("contactUsNoticeView")
        tapId("contactUsNoticeView")
        tapId("questionTv")
        settle { find("积分问题") != null }
        tapText("积分问题")
        tapText("如何获取积分？")
        settle { view<TextView>("tvTitle").text.toString() == "如何获取积分？" }
        assertEquals("如何获取积分？", view<TextView>("tvTitle").text.toString())

        tapId("tvNotSolved")
        type("edContent", "按提示做了，积分还是没有到账，请帮忙查一下")
        tapText("提交")
        settle { store.find("feedback", "uid", "9211").isNotEmpty() }

        assertEquals("2", store.find("help_vote", "uid", "9211").single()["val"])
        assertEquals("按提示做了，积分还是没有到账，请帮忙查一下", store.find("feedback", "uid", "9211").single()["content"])
    }

    // 我的找活名片 of a member with a card opens that card, as the 招工 tab's does; its 刷新名片 refreshes it
    @Test
    fun myFindJobCardOpensTheMembersCard() {
        val card = store.insert("resume", mapOf("uid" to "9212", "user_id" to "9212", "uuid" to "r9212", "username" to "周师傅",
            "check" to "2", "is_end" to "2", "occupations" to listOf("木工"), "tel" to "13900009212"))
        signIn("9212")
        reveal("clUserCenterMyFindJob"); tapId("clUserCenterMyFindJob")
        tapText("刷新名片")

        assertEquals("刚刚活跃", card["active_time_str"])
        assertNotNull(find("周师傅"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
