package com.daltato.loginnew

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.daltato.common.errorhandler.ErrorHandler
import com.daltato.common.UserManager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.settle
import com.daltato.loginnew.databinding.LoginFragmentAuthCodeLoginBinding
import com.daltato.loginnew.databinding.LoginFragmentBindTelBinding
import com.daltato.loginnew.dialog.LoginPhoneInputDialog
import com.daltato.loginnew.dialog.LoginVerifyCodeInputDialog
import com.daltato.loginnew.databinding.LoginFragmentForgetPasswordBinding
import com.daltato.loginnew.databinding.LoginFragmentAccountLoginBinding
import com.daltato.router.core.login.LoginNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The SMS-code tab of the phone login signs in, a wrong code is refused; a
 * forgotten password is reset by SMS code and then signs in; one-key login is not available, so its page asks for the
 * phone and the code and signs in; WeChat is not installed, so its entry is hidden; a WeChat member binds a phone;
 * a login-expiry answer brings the login screen back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class LoginTest {

    @Before
    fun signedOut() {
        UserManager.getInstance().clear()
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    // From the start: 个人中心's head opens sign-in; one-key login is not available, so the phone login opens
    @Test
    fun smsCodeSignsInAndAWrongCodeIsRefused() {
        val store = TestServer.server.store()
        UserRun.start()
        UserRun.tapText("个人中心")
        UserRun.tapId("llUserCenterInfo")
        assertTrue(UserRun.top is PhoneLoginActivity)
        // WeChat is not installed here: its entry stays hidden
        assertEquals(View.GONE, UserRun.top.findViewById<View>(R.id.rlOtherLogin).visibility)
        UserRun.tapId("checkboxPrivacy")
        UserRun.type("etPhone", "13912345678")
        UserRun.tapId("tvGetCode")
        settle { store.lastCode("13912345678") != null }
        val code = store.lastCode("13912345678")!!

        UserRun.type("etAuthCode", if (code == "0000") "1111" else "0000")
        UserRun.tapId("tvLogin")
        settle { UserRun.find("验证码错误") != null }
        UserRun.tapText("确定")
        assertFalse(UserManager.getInstance().isLoggedIn)

        UserRun.type("etAuthCode", code)
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        UserRun.tapId("tvLogin")
        settle { UserManager.getInstance().isLoggedIn }
        UserRun.idle(); UserRun.follow()
        assertTrue(UserManager.getInstance().isLoggedIn)
        assertTrue(UserRun.top.javaClass.simpleName, UserRun.top is com.daltato.entry.MainActivity)
    }

    @Test
    fun forgottenPasswordIsResetThenThePasswordSignsIn() {
        val store = TestServer.server.store()
        store.insert("member", mapOf("uid" to store.nextId(), "tel" to "13800001111", "has_pwd" to "0"))
        UserRun.start()
        UserRun.tapText("个人中心")
        UserRun.tapId("llUserCenterInfo")
        UserRun.tapText("密码登录")
        UserRun.tapId("tvForgetPassword")
        assertTrue(UserRun.top is ForgotPasswordActivity)
        UserRun.type("etPhone", "13800001111")
        UserRun.tapId("tvGetCode") // the phone is checked, then the code is sent
        settle { store.lastCode("13800001111") != null }
        UserRun.type("etCode", store.lastCode("13800001111")!!)
        UserRun.type("etPassword", "abc12345")
        UserRun.tapId("tvSubmit")
        // the reset closes the login screens; the new password then signs in
        settle { UserRun.top is com.daltato.entry.MainActivity }
        assertTrue(UserRun.top.javaClass.simpleName, UserRun.top is com.daltato.entry.MainActivity)
        UserRun.tapId("llUserCenterInfo")
        UserRun.tapText("密码登录")
        UserRun.type("etPhone", "13800001111")
        UserRun.type("etPassword", "abc12345")
        UserRun.tapId("checkboxPrivacy")
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        UserRun.tapId("tvLogin")
        settle { UserManager.getInstance().isLoggedIn }
        assertTrue(UserManager.getInstance().isLoggedIn)
    }

    @Test
    fun oneKeyLoginIsNotAvailableSoThePhoneAndCodeDialogsSignIn() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginNavigator.openOneKeyLogin(from)
        val intent = shadowOf(from).nextStartedActivity
        val screen = Robolectric.buildActivity(OneKeyLoginActivity::class.java, intent).setup().get()
        val dialogs = screen.supportFragmentManager
        settle { dialogs.fragments.any { it is LoginPhoneInputDialog } }
        val phone = dialogs.fragments.filterIsInstance<LoginPhoneInputDialog>().single().dialog!!
        phone.findViewById<EditText>(R.id.edPhoneInput).setText("13600003333")
        phone.findViewById<View>(R.id.tvOk).performClick()
        settle { dialogs.fragments.any { it is LoginVerifyCodeInputDialog } }
        val code = dialogs.fragments.filterIsInstance<LoginVerifyCodeInputDialog>().single().dialog!!
        code.findViewById<EditText>(R.id.edVerifyCodeInput).setText(TestServer.server.store().lastCode("13600003333"))
        code.findViewById<View>(R.id.tvOk).performClick()
        settle { UserManager.getInstance().isLoggedIn }
        assertTrue(UserManager.getInstance().isLoggedIn)
    }

    @Test
    fun weChatMemberBindsAPhoneAndSignsIn() {
        val store = TestServer.server.store()
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // as the login screens call it: nickname, unionid, openid, avatar
        BindTelActivity.start(from, "微信用户", "union-1", "openid-1", "https://img.example/a.png", -1, null)
        val screen = Robolectric.buildActivity(BindTelActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        val form = screen.binding as LoginFragmentBindTelBinding
        form.phoneEdit.setText("13700002222")
        form.sendCodeView.performClick()
        settle { store.lastCode("13700002222") != null }
        form.authCodeEdit.setText(store.lastCode("13700002222"))
        form.submitView.performClick()
        settle { UserManager.getInstance().isLoggedIn }

        assertTrue(UserManager.getInstance().isLoggedIn)
        val member = store.findOne("member", "tel", "13700002222")
        assertEquals(listOf("openid-1", "union-1", "微信用户", "https://img.example/a.png"),
            listOf(member["openid"], member["unionid"], member["nickname"], member["headimgurl"]))
    }

    // A member whose sign-in the server no longer knows opens the app: its request answers login_over_time, the dialog's
    // 确定 brings the login screen back
    @Test
    fun loginExpiryOpensTheLoginScreen() {
        UserRun.start()
        UserRun.login("13500004444")
        assertTrue(UserManager.getInstance().isLoggedIn)
        val store = TestServer.server.store()
        store.table("member").remove(store.findOne("member", "tel", "13500004444"))
        UserRun.start() // the app is opened again
        settle { UserRun.find("登录已过期，请重新登录") != null }
        UserRun.tapId("flPositive")
        assertFalse(UserManager.getInstance().isLoggedIn)
        assertTrue(UserRun.top.javaClass.simpleName, UserRun.top is PhoneLoginActivity)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url // before the app starts: it reads the server's address once
        }
    }
}
