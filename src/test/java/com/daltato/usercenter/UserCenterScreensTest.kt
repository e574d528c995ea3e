/*
 * Runs two user-center screens against the shared TestServer. The first is the real-name form,
 * opened through the router, with member/get-auth-info answering a rejected application. The
 * second is the permission request service found through the router. Submitting the form adds a
 * row to the server's real_name_auth table, which the test reads back. Each settle call is given
 * the condition that the next step depends on.
 */
package com.daltato.usercenter

import android.Manifest
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.base.FragmentParentActivity
import com.base.widget.LineTextView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.settle
import com.daltato.router.core.UriRouter
import com.daltato.router.router.usercenter.IRequestPermissionService
import com.daltato.usercenter.perssion.PermissionRequestDialog
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.StubServer

/** The real-name form sends a corrected application; the permission service explains before it asks. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class UserCenterScreensTest {

    // A rejected application comes back into the form (LoginNavigator code 2's page); the corrected address is sent.
    @Test
    fun rejectedRealNameIsCorrectedAndSent() {
        // The rejected application as member_ext holds it. Its image keys id_card_img and hand_img
        // come back in the sent row as idcard_img and hand_img.
        val ext = mapOf("user_name" to "张三", "sex" to "1", "birthday" to "1990-01-02", "nationality" to "汉族",
            "nation_id" to "1", "id_card" to "110101199001021234", "address" to "北京市朝阳区", "id_card_img" to "a.png",
            "hand_img" to "b.png", "idcard_check_failure_reason" to "照片不清晰")
        // Overrides this route for the test: a reply built with false, member status 1 and the
        // rejected application.
        TestServer.server.route("member/get-auth-info") { _ ->
            StubServer.Reply.of("fail_tip", "审核不通过", false, null).put("member", mapOf("status" to "1"))
                .put("member_ext", ext)
        }
        UriRouter.navigateUri("daltato://daltato/app/FragmentParentActivity?KEY_FRAGMENT=com.daltato.usercenter.RealNameAuthFragment")
        // The router starts the activity through the application. Robolectric records that start,
        // and its intent, with the KEY_FRAGMENT extra, is used to build the real screen.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(FragmentParentActivity::class.java, intent).setup().get()
        val address = screen.findViewById<LineTextView>(R.id.lvAddress)
        // Editing only after the prefilled address appears makes the value sent the edit, not the
        // loaded one.
        settle { address.getRightString() == "北京市朝阳区" }
        address.setRightString("北京市海淀区")
        screen.findViewById<TextView>(R.id.tvOk).performClick()
        settle { TestServer.server.store().table("real_name_auth").isNotEmpty() }

        // single() requires exactly one submission.
        val sent = TestServer.server.store().table("real_name_auth").single()
        // Only the address differs from the loaded application: the edit 北京市海淀区 is sent, while the
        // name, id card and images are sent as they were loaded.
        assertEquals(listOf("张三", "110101199001021234", "北京市海淀区", "a.png", "b.png"),
            listOf(sent["username"], sent["id_card"], sent["address"], sent["idcard_img"], sent["hand_img"]))
    }

    // /usercenter/request-permission, as the login screens find it, explains the permission before asking.
    @Test
    fun requestPermissionServiceExplainsFirst() {
        // A plain AppCompatActivity is enough because the dialog is looked up among its
        // supportFragmentManager's fragments.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The !! fails the test if no service is registered for the interface. The result callback
        // is ignored.
        UriRouter.getService(IRequestPermissionService::class.java)!!
            .show(screen, permission = Manifest.permission.READ_PHONE_STATE) { _, _ -> }
        // Idling runs the pending main-looper work so the dialog fragment is added before the
        // lookup.
        ShadowLooper.idleMainLooper()

        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<PermissionRequestDialog>().single()
        // For READ_PHONE_STATE the dialog's title is expected to read 申请设备标识.
        assertEquals("申请设备标识", dialog.dialog!!.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reads TestServer.url once before any test in the class. The value itself is not
            // used.
            TestServer.url
        }
    }
}
