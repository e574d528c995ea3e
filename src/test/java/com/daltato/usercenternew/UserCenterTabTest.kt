package com.daltato.usercenternew

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.FragmentParentActivity
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.loginnew.AuthCodeLoginFragment
import com.daltato.loginnew.LoginActivity
import com.daltato.loginnew.PhoneLoginActivity
import com.daltato.usercenter.R
import com.daltato.usercenter.update.UpdateDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import server.StubServer

/**
 * The 个人中心 tab as MainActivity makes it (its fourth page, UserCenterFragment): issue 7's sign-in by phone and
 * code from the tab and sign-out from its settings; issue 11's function grid opens each of its screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class], qualifiers = "w360dp-h2000dp")
class UserCenterTabTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun settle(times: Int = 100, until: () -> Boolean = { false }) {
        repeat(times) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) // frames draw too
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

    private fun text(screen: Activity, text: String) =
        views(screen.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: error("no $text in " + views(screen.window.decorView).filterIsInstance<TextView>().map { it.text })

    /** Taps the function grid's item of this name (the grid takes one tap a second). */
    private fun tap(screen: Activity, name: String) {
        settle { views(screen.window.decorView).any { it is TextView && it.text.toString() == name } }
        var item: View = text(screen, name)
        while (item.parent !is RecyclerView) item = item.parent as View
        Thread.sleep(1100)
        item.performClick()
        settle(10)
    }

    private fun signIn(uid: String) {
        TestServer.server.store().insert("member", mapOf("uid" to uid, "token" to "t$uid", "tel" to "1390000$uid"))
        UserManager.getInstance().setUser(UserEntity(uid = uid, token = "t$uid"))
    }

    // Issue 7, done when: a new user signs in by phone and code from the tab, and signs out from its settings.
    @Test
    fun newUserSignsInByCodeFromTheTabAndSignsOut() {
        val store = TestServer.server.store()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        UserManager.getInstance().clear()
        val tab = tab()
        tab.findViewById<View>(R.id.llUserCenterInfo).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, next(tab)).setup().get()
        val phone = Robolectric.buildActivity(PhoneLoginActivity::class.java, next(login)).setup().get()
        settle(10)
        val form = phone.supportFragmentManager.fragments.filterIsInstance<AuthCodeLoginFragment>().single().requireView()
        form.findViewById<EditText>(R.id.etPhone).setText("13911112222")
        form.findViewById<View>(R.id.tvGetCode).performClick()
        settle { store.lastCode("13911112222") != null }
        form.findViewById<EditText>(R.id.etAuthCode).setText(store.lastCode("13911112222"))
        form.findViewById<View>(R.id.tvLogin).performClick()
        settle { phone.isFinishing }

        assertTrue(phone.isFinishing)
        assertEquals(store.findOne("member", "tel", "13911112222")["uid"], UserManager.getInstance().uid)
        settle { store.table("mac_user").isNotEmpty() }
        assertEquals("13911112222", store.table("mac_user").single()["phone"]) // the machinery side knows the user

        tap(tab, "系统设置")
        val settings = host(next(tab)!!)
        settings.findViewById<View>(R.id.rlAccountManagement).performClick()
        val account = host(next(settings)!!)
        account.findViewById<View>(R.id.rlLogOut).performClick()
        settle(5)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.flNegative).performClick() // 退出
        settle(5)

        assertFalse(UserManager.getInstance().isLoggedIn)
        assertEquals(LoginActivity::class.java.name, next(account)!!.component!!.className)
    }

    // Issue 11: each function of the grid opens its screen, and the screen comes up.
    @Test
    fun theFunctionGridOpensItsScreens() {
        signIn("31")
        val tab = tab()
        val screens = linkedMapOf(
            "积分充值" to "com.daltato.usercenter.score.RechargeScoreFragmentOld",
            "获取积分" to "com.daltato.usercenter.score.GetScoreFragment",
            "积分记录" to "com.daltato.usercenter.score.ScoreLogActivity",
            "二手交易" to "com.daltato.work.findjob.editinfo.MyFindJobHomeFragment",
            "系统设置" to "com.daltato.usercenter.SettingFragment")
        for ((name, screen) in screens) {
            tap(tab, name)
            val intent = next(tab) ?: error("$name opened nothing")
            val opened = intent.getStringExtra(FragmentParentActivity.KEY_FRAGMENT) ?: intent.component!!.className
            assertEquals(name, screen, opened)
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            settle(5)
            assertFalse(name, activity.isFinishing)
        }
    }

    // Issue 11, settings: a newer version on the server brings the update dialog.
    @Test
    fun settingsCheckTheVersionAndOfferTheUpdate() {
        TestServer.server.route("index/version") { _ ->
            StubServer.Reply.ok(null).put("version", "99.0.0").put("desc", "修复问题")
                .put("package_path", "http://127.0.0.1/app.apk").put("update_type", "1")
        }
        signIn("32")
        val tab = tab()
        tap(tab, "系统设置")
        val settings = host(next(tab)!!)
        settings.findViewById<View>(R.id.rlCheckVersion).performClick()
        settle { settings.supportFragmentManager.fragments.any { it is UpdateDialogFragment } }

        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().single()
        assertEquals("1.修复问题\n", dialog.dialog!!.findViewById<TextView>(R.id.tvLog).text.toString())
    }

    // Issue 11, real name: a photo picked from the form's picker (started from the host activity) reaches the form.
    @Test
    fun realNamePhotoPickComesBackToTheForm() {
        signIn("33")
        TestServer.server.route("member/get-auth-info") { _ ->
            StubServer.Reply.ok(null).put("member", mapOf("status" to "1")).put("member_ext", mapOf<String, Any>())
        }
        val screen = host(Intent(app, FragmentParentActivity::class.java)
            .putExtra(FragmentParentActivity.KEY_FRAGMENT, "com.daltato.usercenter.RealNameAuthFragment"))
        screen.findViewById<View>(R.id.iv_upload_hand).performClick()
        settle(5)
        (screen.supportFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment).dialog!!
            .findViewById<View>(R.id.tvSelect).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        val file = java.io.File(app.cacheDir, "hand.jpg").apply { writeBytes(ByteArray(8)) }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
        settle { TestServer.server.store().table("uploads").isNotEmpty() }

        assertEquals("infoimage", TestServer.server.store().table("uploads").single()["type"])
    }

    // Issue 7, games: the tab's banner that names /game/share opens the invite page with the member's code.
    @Test
    fun bannerOpensTheInvitePage() {
        TestServer.server.store().insert("member_ad", mapOf("self_url" to "/game/share", "is_on" to "1", "need_login" to "1", "type" to "0", "image_url" to ""))
        signIn("34")
        val tab = tab()
        val banner = tab.findViewById<View>(R.id.ivUserCenterBanner)
        settle { banner.visibility == View.VISIBLE }
        banner.performClick()
        val screen = Robolectric.buildActivity(com.daltato.game.ShareActivity::class.java, next(tab)).setup().get()
        val web = shadowOf(screen.findViewById<android.webkit.WebView>(R.id.webView))
        settle { web.lastLoadedUrl != null }

        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("/invite-gift/?uid=MzQuYW56aHVv"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
